package pelvevio.zpchat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import pelvevio.zpchat.R;
import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.util.BitmapUtil;
import pelvevio.zpchat.util.PhotoUtil;

import static android.app.Activity.RESULT_OK;

/**
 * Step 4: pick the business card photo. The bitmap and file path are kept on the activity for the
 * upload in step 5.
 */
public class AuStep4Fragment extends AuBaseFragment implements View.OnClickListener {

    private ImageView auStep4Iv;

    public AuStep4Fragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_au_step4, container, false);
        auStep4Iv = view.findViewById(R.id.au_step4_iv);
        auStep4Iv.setOnClickListener(this);
        view.findViewById(R.id.au_step4_submit_tv).setOnClickListener(this);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && auStepActivity != null) {
            auStepActivity.setActionBarTitle("身份认证");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.au_step4_iv:
                ZPApplication.imagePicker.setSelectLimit(1);
                ZPApplication.imagePicker.setCrop(false);
                startActivityForResult(new Intent(auStepActivity, ImageGridActivity.class), 1);
                break;
            case R.id.au_step4_submit_tv:
                if (auStepActivity.step4Bitmap != null)
                    auStepActivity.setPagerIndex(4);
                else
                    Toast.makeText(auStepActivity, "请上传名片照片", Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (images != null && images.size() > 0) {
                String path = images.get(0).path;
                try {
                    auStepActivity.step4Bitmap = PhotoUtil.rotaingImageView(PhotoUtil.readPictureDegree(path),
                            BitmapUtil.fileToBitmap(new File(path)));
                    auStepActivity.businessFilePath = path;
                    auStep4Iv.setImageBitmap(auStepActivity.step4Bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
