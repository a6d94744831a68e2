/*
 * Plays one video with the ijkplayer PlayerView, reading the stream URL, title and thumbnail URL
 * from intent extras. onCreate inflates the player layout and keeps the screen on. onStart builds
 * the player over that root view and starts playback. The remaining lifecycle callbacks forward to
 * the player when it exists and switch audio focus through MediaUtils. Back presses go to the
 * player first.
 */
package pelvevio.zpchat.activity.video;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.dou361.ijkplayer.listener.OnShowThumbnailListener;
import com.dou361.ijkplayer.widget.PlayerView;

import pelvevio.zpchat.R;
import pelvevio.zpchat.util.DensityUtil;
import pelvevio.zpchat.util.MediaUtils;

public class VideoPlayerActivity extends AppCompatActivity {

    private PlayerView player;
    private String video_url;
    private String imageUrl;
    private String titleStr;
    private View rootView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater();
        // The root view is kept in a field because PlayerView is built over this same view in
        // onStart.
        rootView = LayoutInflater.from(this).inflate(R.layout.simple_player_view_player, null);
        setContentView(rootView);
        // Keeps the display awake for as long as this window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        video_url = getIntent().getStringExtra("video_url");
        titleStr=getIntent().getStringExtra("title");
        imageUrl=getIntent().getStringExtra("image_url");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new PlayerView is built each time the activity starts, replacing whatever instance the
        // field held before.
        if (player != null) {
            player.onDestroy();
        }
        player = new PlayerView(this, rootView)
                .setTitle(titleStr)
                .setNetWorkTypeTie(false)
                .setScaleType(0)
                .hideMenu(true)
                .forbidTouch(false)
                .showThumbnail(new OnShowThumbnailListener() {
                    @Override
                    public void onShowThumbnail(ImageView ivThumbnail) {
                        // The cast requires the thumbnail's parent to be a LinearLayout; the
                        // thumbnail is then forced to full width and 180dp height, centered
                        // vertically.
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivThumbnail.getLayoutParams();
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        layoutParams.height = DensityUtil.dip2px(VideoPlayerActivity.this, 180.0F);
                        layoutParams.gravity = Gravity.CENTER_VERTICAL;
                        ivThumbnail.setLayoutParams(layoutParams);
                        Glide.with(VideoPlayerActivity.this)
                                .load(imageUrl)
                                .into(ivThumbnail);
                    }
                })
                .setPlaySource("", video_url)
                .startPlay();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            player.onPause();
        }
        // Called with false on pause and true on resume, so audio focus follows the foreground
        // state.
        MediaUtils.muteAudioFocus(this,false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            player.onResume();
        }
        MediaUtils.muteAudioFocus(this,true);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.onDestroy();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (player != null) {
            player.onConfigurationChanged(newConfig);
        }
    }


    @Override
    public void onBackPressed() {
        // The player handles back first, and the activity closes only when the player returns
        // false.
        if (player != null && player.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
