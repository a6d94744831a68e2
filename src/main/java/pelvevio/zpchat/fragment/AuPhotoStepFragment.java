/*
 * Base for a wizard step that takes one photo. Subclasses pass the layout, the ids of the photo
 * view and the next button, the page to move to and the text for a missing photo, and decide
 * through hasPhoto and keepPhoto where the photo is stored. Tapping the photo opens the image
 * picker for a single uncropped image. Its result is turned, stored through keepPhoto and shown.
 * Tapping next moves the pager only when hasPhoto is true.
 */
package pelvevio.zpchat.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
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

import pelvevio.zpchat.ZPApplication;
import pelvevio.zpchat.util.BitmapUtil;
import pelvevio.zpchat.util.PhotoUtil;

import static android.app.Activity.RESULT_OK;

/**
 * A wizard step that picks one photo through the image picker; the bitmap and file path are kept on
 * the activity for the upload in step 5, and "next" needs the photo.
 */
public abstract class AuPhotoStepFragment extends AuBaseFragment implements View.OnClickListener {

    private final int layoutId;
    private final int photoId;
    private final int submitId;
    /**
     * The pager page that the next button moves to once a photo is there.
     */
    private final int nextIndex;
    private final String missingCue;
    private ImageView photoIv;

    AuPhotoStepFragment(int layoutId, int photoId, int submitId, int nextIndex, String missingCue) {
        this.layoutId = layoutId;
        this.photoId = photoId;
        this.submitId = submitId;
        this.nextIndex = nextIndex;
        this.missingCue = missingCue;
    }

    /**
     * Answers from the state the subclass stores, not from the ImageView.
     */
    abstract boolean hasPhoto();

    abstract void keepPhoto(Bitmap bitmap, String path);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId, container, false);
        photoIv = view.findViewById(photoId);
        photoIv.setOnClickListener(this);
        view.findViewById(submitId).setOnClickListener(this);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // auStepActivity can still be null when the hint comes before the fragment is attached, so
        // the title is set only once it exists.
        if (isVisibleToUser && auStepActivity != null) {
            auStepActivity.setActionBarTitle("身份认证");
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == photoId) {
            // The picker is shared through the application object, so its limit and crop settings
            // are set again before each launch.
            ZPApplication.imagePicker.setSelectLimit(1);
            ZPApplication.imagePicker.setCrop(false);
            // Request code 1 is the one that onActivityResult checks for.
            startActivityForResult(new Intent(auStepActivity, ImageGridActivity.class), 1);
        } else if (view.getId() == submitId) {
            if (hasPhoto())
                auStepActivity.setPagerIndex(nextIndex);
            else
                Toast.makeText(auStepActivity, missingCue, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            // Only the first returned item is used.
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (images != null && images.size() > 0) {
                String path = images.get(0).path;
                try {
                    // The bitmap is turned by the degree read from the file before it is stored
                    // and shown, so the stored copy and the displayed one match.
                    Bitmap bitmap = PhotoUtil.rotaingImageView(PhotoUtil.readPictureDegree(path),
                            BitmapUtil.fileToBitmap(new File(path)));
                    keepPhoto(bitmap, path);
                    photoIv.setImageBitmap(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(auStepActivity, "图片读取失败，请重新选择", Toast.LENGTH_LONG).show();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
