/*
 * Binds an editable image row for the upload form. It loads the image URL with Glide, or an add
 * icon when there is none, and shows the caption in an EditText. It also toggles the delete icon
 * by canDelete and shows the image type name or a prompt. Caption edits are written straight into
 * the bound item through a TextWatcher that is kept as a tag on the EditText and attached only
 * while the field has focus. Taps on the delete icon, the image and the type label go to the base
 * adapter's child-click listener.
 */
package pelvevio.zpchat.adapter.upload_house;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.model.upload_house.UploadHouseImageData;
import pelvevio.zpchat.util.StringUtil;

public class UploadHouseImageAdapter extends BaseQuickAdapter<UploadHouseImageData, BaseViewHolder> {

    private Context mContext;

    public UploadHouseImageAdapter(Context context, @Nullable List<UploadHouseImageData> data) {
        super(R.layout.item_upload_house_image, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper,final UploadHouseImageData item) {
        //获取ImageView
        ImageView imageView = helper.getView(R.id.content_img);
        //有图片地址则加载图片，否则显示添加图标
        if (StringUtil.isNotEmpty(item.getImageUrl())) {
            Glide.with(imageView.getContext()).load(item.getImageUrl()).into(imageView);
        } else {
            // With a null or empty URL, the addto drawable is loaded into the same view instead.
            Glide.with(imageView.getContext()).load(mContext.getResources().getDrawable(R.drawable.addto)).into(imageView);
        }

        // 图片简介文字
        final EditText editText = helper.getView(R.id.edt_content);
        // The watcher from the previous bind is removed before setText. Otherwise setting this
        // item's text would fire it and overwrite the previously bound item's content.
        Object oldWatcher = editText.getTag(R.id.edt_content);
        if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        if (StringUtil.isNotEmpty(item.getContent())) {
            editText.setText(item.getContent());
        } else {
            editText.setText("");
        }
        //设置 EditText 的监听 动态保存当前图片的介绍信息
        final TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Writes into the item object held in the adapter's list, so the caption is kept
                // without any separate save step.
                item.setContent("" + editable.toString());
            }
        };
        editText.setTag(R.id.edt_content, textWatcher);
        // When the field already has focus at bind time, no focus change will arrive, so the
        // watcher is attached here directly.
        if (editText.hasFocus()) {
            editText.addTextChangedListener(textWatcher);
        }

        //焦点监听
        //得到焦点 添加监听 失去焦点 移除监听
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Attaching only on focus means text set by code while the field is unfocused
                // never reaches the item.
                if(hasFocus){
                    editText.addTextChangedListener(textWatcher);
                }else {
                    editText.removeTextChangedListener(textWatcher);
                }
            }
        });

        ImageView deleteIv = helper.getView(R.id.item_img_delete_iv);
        if (item.isCanDelete()) {
            deleteIv.setVisibility(View.VISIBLE);
        } else {
            deleteIv.setVisibility(View.GONE);
        }

        TextView imageTypeTv = helper.getView(R.id.image_type_tv);
        if (StringUtil.isNotEmpty(item.getImgTypeName())){
            imageTypeTv.setText(item.getImgTypeName());
        }else {
            imageTypeTv.setText("请选择图片类型");
        }

        helper.addOnClickListener(R.id.item_img_delete_iv);
        helper.addOnClickListener(R.id.content_img);
        helper.addOnClickListener(R.id.image_type_tv);
    }

}
