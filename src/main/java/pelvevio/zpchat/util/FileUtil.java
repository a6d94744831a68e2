package pelvevio.zpchat.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 上传前压缩图片。结果写成 JPEG 临时文件（java.io.tmpdir，在应用里即缓存目录）。
 */
public class FileUtil {

    /** 压缩后最长边 */
    private static final int COMPRESS_MAX_SIDE = 1280;
    /** 压缩后大小上限 */
    private static final int COMPRESS_MAX_BYTES = 300 * 1024;
    /** scaleBitmapFile 的最大宽度 */
    private static final int SCALE_MAX_WIDTH = 1080;

    /**
     * Scales the image down to at most 1280 px on its longer side and lowers the JPEG quality
     * until it fits in 300 KB (or quality 30). A file that is no image, or a failed write, gives
     * back the original file.
     */
    public static File compress(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        options.inSampleSize = sampleSize(Math.max(options.outWidth, options.outHeight), COMPRESS_MAX_SIDE);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            return file;
        }
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side > COMPRESS_MAX_SIDE) {
            float ratio = (float) COMPRESS_MAX_SIDE / side;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * ratio),
                    Math.round(bitmap.getHeight() * ratio), true);
            bitmap.recycle();
            bitmap = scaled;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > COMPRESS_MAX_BYTES && quality > 30) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        bitmap.recycle();
        try {
            File result = File.createTempFile("compress_", ".jpg");
            FileOutputStream fos = new FileOutputStream(result);
            try {
                out.writeTo(fos);
            } finally {
                fos.close();
            }
            return result;
        } catch (IOException e) {
            e.printStackTrace();
            return file;
        }
    }

    /**
     * Scales the image to at most 1080 px wide (keeping its ratio) and writes it as JPEG.
     *
     * @throws IOException when the file can't be decoded as an image or the result can't be
     *                     written
     */
    public static File scaleBitmapFile(File file) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        options.inSampleSize = sampleSize(options.outWidth, SCALE_MAX_WIDTH);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            throw new IOException("not an image: " + file);
        }
        if (bitmap.getWidth() > SCALE_MAX_WIDTH) {
            int height = Math.round(bitmap.getHeight() * (float) SCALE_MAX_WIDTH / bitmap.getWidth());
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, SCALE_MAX_WIDTH, height, true);
            bitmap.recycle();
            bitmap = scaled;
        }
        File result = File.createTempFile("scale_", ".jpg");
        FileOutputStream fos = new FileOutputStream(result);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fos);
        } finally {
            fos.close();
            bitmap.recycle();
        }
        return result;
    }

    /**
     * Largest power of two that keeps size / sample at or above max.
     */
    private static int sampleSize(int size, int max) {
        int sample = 1;
        while (size / (sample * 2) >= max) {
            sample *= 2;
        }
        return sample;
    }
}
