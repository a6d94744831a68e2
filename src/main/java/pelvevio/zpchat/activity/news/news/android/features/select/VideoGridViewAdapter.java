package pelvevio.zpchat.activity.news.news.android.features.select;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.Locale;

import pelvevio.zpchat.R;

/**
 * Grid cells for the videos an ILoader found: a frame of the video as thumbnail and its length as
 * m:ss. The cursor belongs to the loader, so it is swapped in and out, never closed here.
 */
public class VideoGridViewAdapter extends CursorAdapter {

    public VideoGridViewAdapter(Context context) {
        super(context, null, 0);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_video_select_grid, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ImageView thumbIv = view.findViewById(R.id.video_thumb_iv);
        TextView durationTv = view.findViewById(R.id.video_duration_tv);
        String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
        long duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
        // Glide takes the thumbnail from a frame of the video file.
        Glide.with(context).load(Uri.fromFile(new File(path))).centerCrop().into(thumbIv);
        // e.g. 75000 ms shows "1:15".
        long seconds = duration / 1000;
        durationTv.setText(String.format(Locale.getDefault(), "%d:%02d", seconds / 60, seconds % 60));
    }

    /**
     * Path of the video in the given grid cell.
     */
    public String getVideoPath(int position) {
        Cursor cursor = (Cursor) getItem(position);
        return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
    }
}
