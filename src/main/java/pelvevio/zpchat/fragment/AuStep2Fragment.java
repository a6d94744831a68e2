/*
 * ID card photo step: the photo is stored as step2Bitmap with its path in cardFilePath, and next
 * moves to page 2.
 */
package pelvevio.zpchat.fragment;

import android.graphics.Bitmap;

import pelvevio.zpchat.R;

/**
 * Step 2: pick the ID card photo.
 */
public class AuStep2Fragment extends AuPhotoStepFragment {

    public AuStep2Fragment() {
        super(R.layout.fragment_au_step2, R.id.au_step2_iv, R.id.au_step2_submit_tv, 2, "请上传身份证照片");
    }

    @Override
    boolean hasPhoto() {
        return auStepActivity.step2Bitmap != null;
    }

    @Override
    void keepPhoto(Bitmap bitmap, String path) {
        auStepActivity.step2Bitmap = bitmap;
        auStepActivity.cardFilePath = path;
    }
}
