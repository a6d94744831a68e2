package pelvevio.zpchat.model;

import android.graphics.Bitmap;

/**
 * One cell of an image picker grid: a chosen picture (deletable) or the "add" cell (not
 * deletable). A picture already on the server has no bitmap but an image URL.
 */
public class BitmapInfo {
    private Bitmap bitmap;
    private boolean canDelete;
    private String imageUrl;

    public BitmapInfo(Bitmap bitmap, boolean canDelete) {
        this.bitmap = bitmap;
        this.canDelete = canDelete;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
