/*
 * Binds each model-room image with an editable description and a delete icon. The description is
 * written into the item on each text change, but only while the field has focus. The watcher made
 * on each bind is stored in the field's tag, so the next bind of the same view can detach it
 * before calling setText. Image and delete clicks are forwarded through the base adapter's child
 * click listener for the host to pick or remove images.
 */
package pelvevio.zpchat.adapter.upload_house;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.model.upload_house.ModelRoomImgsData;
import pelvevio.zpchat.util.StringUtil;

//选择样板间图片-图片和描述列表
public class SelectModelRoomImgAdapter extends BaseQuickAdapter<ModelRoomImgsData, BaseViewHolder> {
    /**
     * Used only to fetch the placeholder drawable.
     */
    private Context mContext;

    public SelectModelRoomImgAdapter(Context context, @Nullable List<ModelRoomImgsData> data) {
        super(R.layout.item_select_model_room_img, data);

        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ModelRoomImgsData item) {
        ImageView iamge = helper.getView(R.id.content_img);
        if (StringUtil.isNotEmpty(item.getImageUrl())) {
            Glide.with(iamge.getContext()).load(item.getImageUrl()).into(iamge);
        } else {
            Glide.with(iamge.getContext()).load(mContext.getResources().getDrawable(R.drawable.addto)).into(iamge);
        }

        EditText editText = helper.getView(R.id.edt_content);
        // The tag holds the watcher from this view's last bind; removing it before setText keeps
        // the new text out of that earlier item.
        Object oldWatcher = editText.getTag(R.id.edt_content);
        if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        if (StringUtil.isNotEmpty(item.getContent())) {
            editText.setText(item.getContent());
        } else {
            editText.setText("");
        }
        //editText添加完文字监听
        TextWatcher titleWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Writing in onTextChanged updates the item's content on every keystroke,
                // including to an empty string.
                item.setContent("" + s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // The watcher is tied to focus so setText during binding does not overwrite the item. A
        // field that stays focused while its view is rebound gets the new item's watcher.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    editText.addTextChangedListener(titleWatcher);
                } else {
                    editText.removeTextChangedListener(titleWatcher);
                }
            }
        });
        // Stored on every bind, attached or not, so the next bind can always remove it; removing a
        // watcher that was never added does nothing.
        editText.setTag(R.id.edt_content, titleWatcher);
        if (editText.hasFocus()) {
            editText.addTextChangedListener(titleWatcher);
        }

        ImageView imageView = helper.getView(R.id.item_img_delete_iv);
        // GONE rather than hidden in place, so items that can't be deleted take no space for the
        // icon.
        if (item.isCanDelete())
            imageView.setVisibility(View.VISIBLE);
        else
            imageView.setVisibility(View.GONE);

        helper.addOnClickListener(R.id.item_img_delete_iv);//删除
        helper.addOnClickListener(R.id.content_img);//点击图片
    }
}
