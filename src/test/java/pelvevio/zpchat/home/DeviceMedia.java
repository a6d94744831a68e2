package pelvevio.zpchat.home;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The device's media store ("media") for the tests: the pictures and videos the pickers list (files
 * in the app's cache) and the pictures the app saves to the gallery.
 */
public class DeviceMedia extends ContentProvider {

    private final List<String> images = new ArrayList<>();
    private final List<String> videos = new ArrayList<>();
    /** The pictures the app saved to the gallery, as written. */
    final List<ByteArrayOutputStream> saved = new ArrayList<>();

    static DeviceMedia install() {
        return Robolectric.setupContentProvider(DeviceMedia.class, MediaStore.AUTHORITY);
    }

    /** A picture of the size, as a PNG file on the device. */
    String addImage(String name, int width, int height) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        images.add(0, file.getPath());
        return file.getPath();
    }

    /** A file on the device that the picker lists as a picture but which holds the given bytes. */
    String addFile(String name, byte[] bytes) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), bytes);
        images.add(0, file.getPath());
        return file.getPath();
    }

    String addVideo(String name, byte[] bytes) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), bytes);
        videos.add(0, file.getPath());
        return file.getPath();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> paths = uri.getPath().contains("images") ? images : videos;
        MatrixCursor cursor = new MatrixCursor(projection);
        for (int i = 0; i < paths.size(); i++) {
            Object[] row = new Object[projection.length];
            for (int c = 0; c < projection.length; c++) {
                row[c] = projection[c].equals(MediaStore.MediaColumns._ID) ? (Object) (i + 1)
                        : projection[c].equals(MediaStore.MediaColumns.DATA) ? paths.get(i) : (Object) 15000L;
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    /** A new picture: what the app writes to its Uri is kept (Robolectric's own stream cannot close a file here). */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        saved.add(picture);
        Uri item = Uri.withAppendedPath(uri, "" + saved.size());
        shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(item, () -> picture);
        return item;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
