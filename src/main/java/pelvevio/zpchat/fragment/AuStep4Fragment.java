/*
 * Fourth photo step of identification: gives the photo-step base its layout, image and submit view
 * ids, step number 4 and prompt text.
 */
package pelvevio.zpchat.fragment;

import android.graphics.Bitmap;

import pelvevio.zpchat.R;

/**
 * Step 4: pick the business card photo.
 */
public class AuStep4Fragment extends AuPhotoStepFragment {

    public AuStep4Fragment() {
        super(R.layout.fragment_au_step4, R.id.au_step4_iv, R.id.au_step4_submit_tv, 4, "请上传名片照片");
    }

    @Override
    boolean hasPhoto() {
        return auStepActivity.step4Bitmap != null;
    }

    /**
     * Both the bitmap and its file path are kept; step five uploads the path.
     */
    @Override
    void keepPhoto(Bitmap bitmap, String path) {
        auStepActivity.step4Bitmap = bitmap;
        auStepActivity.businessFilePath = path;
    }
}
