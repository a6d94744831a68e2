/*
 * Collects a complaint about another user and submits it through FeedbackPresenter. The complaint
 * is a description of at least 15 trimmed characters plus up to eight images picked from the
 * gallery. The target's nickname and key come from the starting Intent. bitmapList feeds the
 * thumbnail grid and ends with an add-image tile while fewer than eight images are chosen, and
 * fileList holds the file paths used for upload. Submitting with images first uploads the files,
 * then postFileSuccess joins the returned URLs into imgUrlStr and calls postComment to send the
 * JSON body; without images postComment runs directly.
 */
package pelvevio.zpchat.activity.chatroom;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;
import java.util.List;

import pelvevio.zpchat.R;
import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.adapter.DpEditChoseImgRvAdapter;
import pelvevio.zpchat.base.BaseActivity;
import pelvevio.zpchat.model.BitmapInfo;
import pelvevio.zpchat.model.UploadFileData;
import pelvevio.zpchat.model.User;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.network.presenter.FeedbackPresenter;
import pelvevio.zpchat.network.view.chat_room.FeedbackView;
import pelvevio.zpchat.util.CommonUtils;
import pelvevio.zpchat.util.KeyboardUtil;
import pelvevio.zpchat.util.ToastUtil;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener, FeedbackView{
    private List<BitmapInfo> bitmapList = new ArrayList<>();
    private List<String> fileList = new ArrayList<>();
    private DpEditChoseImgRvAdapter mAdapter;
    /**
     * True once eight images are chosen and the add tile has been dropped from bitmapList, so the
     * grid has no trailing tile to tap.
     */
    private boolean isAddImgHide;

    private EditText editText;
    private RecyclerView imgRv;

    private FeedbackPresenter mPresenter;

    /**
     * Comma-separated URLs of the uploaded images, sent as ImgPath; reset to empty for a report
     * without images.
     */
    private String imgUrlStr = "";
    private String targetKey = "";
    private String targetNickName = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        setTitleStr("投诉举报");

        mPresenter = new FeedbackPresenter(this);
        targetNickName = getIntent().getStringExtra("target_name");
        targetKey = getIntent().getStringExtra("target_key");

        TextView tv = findViewById(R.id.name_tv);
        tv.setText(targetNickName);

        editText = findViewById(R.id.edit_view);
        findViewById(R.id.submit_tv).setOnClickListener(this);

        final TextView tvTextNum = (TextView) findViewById(R.id.text_num_tv);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable editData) {
                String tContent = editData.toString();
                // The counter shows the trimmed length, e.g. "  abc " shows 3/200; nothing here
                // stops input beyond 200.
                tvTextNum.setText(tContent.trim().length() + "/200");
            }
        });

        imgRv = findViewById(R.id.dp_edit_img_rv);

        // The add tile is a BitmapInfo flagged false and kept as the last item; picked images are
        // inserted in front of it.
        Bitmap addBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.addto);
        BitmapInfo bitmapInfo1 = new BitmapInfo(addBitmap,false);
        bitmapList.add(bitmapInfo1);
        mAdapter = new DpEditChoseImgRvAdapter(bitmapList);

        imgRv.setLayoutManager(new GridLayoutManager(this,4));
        imgRv.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a tap on the last cell while the add tile is showing opens the gallery;
                // taps on thumbnails do nothing.
                if(!isAddImgHide&&position == bitmapList.size()-1){
                    openAlbum();
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A child tap removes that thumbnail and its path together, so the two lists stay
                // the same length apart from the tile.
                bitmapList.remove(position);
                // bitmapList holds the images in reverse order of fileList
                fileList.remove(fileList.size() - 1 - position);
                // If eight images had hidden the add tile, removing one makes room again, so the
                // tile is appended back at the end.
                if(isAddImgHide){
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.addto);
                    bitmapList.add(new BitmapInfo(bitmap,false));
                    isAddImgHide = false;
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
    private void openAlbum() {
        // The limit is the room left out of eight. For example, the tile plus three images gives
        // size 4, so the picker allows 8 - (4 - 1) = 5 more.
        if (bitmapList.size() == 1){
            ZPApplication.imagePicker.setSelectLimit(8);
        } else if(bitmapList.size()<=8){
            if (!isAddImgHide) {
                ZPApplication.imagePicker.setSelectLimit(8 - (bitmapList.size() - 1));
            }
        } else {
            ZPApplication.imagePicker.setSelectLimit(0);
        }
        Intent intent = new Intent(FeedbackActivity.this, ImageGridActivity.class);
        // Request code 1 is the one onActivityResult checks for.
        startActivityForResult(intent, 1);
    }
    @Override
    protected void onPause() {
        super.onPause();
        KeyboardUtil.hideKeyboard(editText);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (data != null) {
                // Each picked path is appended to fileList while its bitmap is inserted at index
                // 0. Within a batch the grid therefore shows the last pick first.
                ArrayList<ImageItem> list = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (list != null && list.size() > 0) {
                    for (int i = 0; i<list.size(); i++){
                        fileList.add(list.get(i).path);
                        Bitmap bitmap = BitmapFactory.decodeFile(list.get(i).path);
                        BitmapInfo info = new BitmapInfo(bitmap,true);
                        bitmapList.add(0,info);
                    }
                    // Nine items means eight images plus the add tile, which then sits at index 8
                    // and is dropped. Example: 3 images + tile, pick 5, giving 9 items; the tile
                    // is removed and isAddImgHide is set.
                    if (bitmapList.size() >= 9){
                        bitmapList.remove(8);
                        isAddImgHide = true;
                    }
                    mAdapter.notifyDataSetChanged();
                }
            } else {
                // A null result Intent only shows a toast; both lists stay unchanged.
                Toast.makeText(this, "没有选中数据", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds the body from the logged-in user's phone (left empty when CommonUtils.isEmpty reports
     * no user), the trimmed text, imgUrlStr and a Source string naming sender and target, then
     * posts it. Any exception is only printed.
     */
    private void postComment() {
        try {
            JSONObject jsonObject = new JSONObject();
            User user = ZPApplication.getLoginUser();
            String phone = "";
            if (!CommonUtils.isEmpty(user)) {
                phone = user.getPhone();
            }
            jsonObject.put("Phone", phone);
            jsonObject.put("Content", editText.getText().toString().trim());
            jsonObject.put("ImgPath", imgUrlStr);
            jsonObject.put("Source", "住朋聊APP聊天窗口举报模块--"
                    + "来源用户："+phone+"；"
                    + "目标用户id " + targetKey + "，"
                    + "目标用户昵称：" + targetNickName);
            mPresenter.postFeedback(jsonObject.toJSONString());
            showPostingDialog();

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.submit_tv:
                // The 15-character minimum counts the trimmed text, so leading or trailing spaces
                // do not help reach it.
                if (editText.getText().toString().trim().length() < 15) {
                    ToastUtil.showShort(this, "请描述具体信息，不少于15个字符");
                    return;
                }
                // With images, the report waits for the upload; postFileSuccess calls postComment
                // once the URLs arrive.
                if(fileList.size() > 0){
                    //上传图片
                    mPresenter.postFile(fileList);
                    showPostingDialog();
                } else {
                    // Cleared so URLs from an earlier upload are not sent with a text-only report.
                    imgUrlStr = "";
                    postComment();
                }
                break;
        }
    }

    @Override
    public void postFileSuccess(Response<UploadFileData> data) {
        if(data ==null){
            dismissPostingDialog();
            return;
        }
        // Only files whose state is true contribute. For example, three results where the second
        // failed give "url1,url3". If the server returns no entries, the dialog closes and the
        // report is not sent.
        if(data.getContent().getFileMesList().size()>0){
            imgUrlStr = "";
            for(int i = 0;i < data.getContent().getFileMesList().size();i++){
                UploadFileData.FileMesListBean bean =
                        data.getContent().getFileMesList().get(i);
                if(bean.isState()){
                    if(imgUrlStr.isEmpty()){
                        imgUrlStr = bean.getUrl();
                    }else {
                        imgUrlStr += ","+bean.getUrl();
                    }
                }
            }
            postComment();
        }else {
            dismissPostingDialog();
        }
    }

    @Override
    public void postFileError(String error) {
        dismissPostingDialog();
        ToastUtil.showShort(this, "上传图片失败");
    }

    @Override
    public void postFeedbackSuccess(Response data) {
        dismissPostingDialog();
        ToastUtil.showShort(this, "反馈已提交");
        // The activity closes 1800 ms after the toast, through the application-wide handler.
        ZPApplication.getHandler().postDelayed(() -> {
            FeedbackActivity.this.finish();
        }, 1800);
    }

    @Override
    public void postFeedbackError(String error) {
        dismissPostingDialog();
        ToastUtil.showShort(this, error);
    }
}
