/* Stand-in for dou361 ijkplayer's PlayerView (not served here; its native player can't run): plays the source
 * with android.widget.VideoView and a MediaController, in views it builds in code inside the given root view
 * (a ViewGroup): a title bar with back, title and a menu button that switches between fitting and filling the
 * screen, and a thumbnail (in a LinearLayout) covering the video until it is ready. A PlayerView built again
 * over the same root replaces the earlier one's views. */
package com.dou361.ijkplayer.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.dou361.ijkplayer.listener.OnShowThumbnailListener;

public class PlayerView {

    private static final String BOX_TAG = "com.dou361.ijkplayer.widget.PlayerView";
    /** Scale type: the whole video shows, keeping its aspect ratio. */
    private static final int SCALE_FIT_PARENT = 0;
    /** Scale type: the video is stretched over the whole player. */
    private static final int SCALE_FILL_PARENT = 1;

    private final Activity activity;
    private final ScaledVideoView videoView;
    private final LinearLayout thumbnailLayout;
    private final ImageView thumbnail;
    private final TextView titleView;
    private final TextView menuView;
    private String url;
    private boolean netWorkTypeTie = true;
    private boolean forbidTouch;
    private int pausedPosition;
    private boolean playingWhenPaused;

    public PlayerView(Activity activity, View rootView) {
        this.activity = activity;
        ViewGroup root = (ViewGroup) rootView;
        View previous = root.findViewWithTag(BOX_TAG);
        if (previous != null) {
            root.removeView(previous);
        }

        FrameLayout box = new FrameLayout(activity);
        box.setTag(BOX_TAG);
        box.setBackgroundColor(Color.BLACK);

        videoView = new ScaledVideoView(activity);
        videoView.setMediaController(new MediaController(activity));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                thumbnailLayout.setVisibility(View.GONE);
            }
        });
        videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // consumed here, the touch never reaches the VideoView and its controls stay hidden
                return forbidTouch;
            }
        });
        box.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        thumbnailLayout = new LinearLayout(activity);
        thumbnailLayout.setOrientation(LinearLayout.VERTICAL);
        thumbnailLayout.setGravity(Gravity.CENTER);
        thumbnailLayout.setVisibility(View.GONE);
        thumbnail = new ImageView(activity);
        thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        thumbnailLayout.addView(thumbnail, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        box.addView(thumbnailLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout titleBar = new LinearLayout(activity);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(Color.argb(0x80, 0, 0, 0));
        TextView backView = createBarText("返回");
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayerView.this.activity.onBackPressed();
            }
        });
        titleBar.addView(backView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        titleView = createBarText("");
        titleView.setSingleLine(true);
        titleBar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        menuView = createBarText("");
        menuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setScaleType(videoView.scaleType == SCALE_FIT_PARENT ? SCALE_FILL_PARENT : SCALE_FIT_PARENT);
            }
        });
        titleBar.addView(menuView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        box.addView(titleBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48), Gravity.TOP));

        root.addView(box, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setScaleType(SCALE_FIT_PARENT);
    }

    public PlayerView setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    /** True: on a mobile network, playback waits until the user agrees to use mobile data. */
    public PlayerView setNetWorkTypeTie(boolean tie) {
        this.netWorkTypeTie = tie;
        return this;
    }

    /** 0 fits the whole video in the player keeping its aspect ratio; any other value stretches it over the player. */
    public PlayerView setScaleType(int scaleType) {
        videoView.scaleType = scaleType;
        videoView.requestLayout();
        menuView.setText(scaleType == SCALE_FIT_PARENT ? "全屏" : "适应");
        return this;
    }

    /** Hides the menu button of the title bar. */
    public PlayerView hideMenu(boolean hide) {
        menuView.setVisibility(hide ? View.GONE : View.VISIBLE);
        return this;
    }

    /** True: touches on the video are ignored, so the playback controls never show. */
    public PlayerView forbidTouch(boolean forbid) {
        this.forbidTouch = forbid;
        return this;
    }

    /** Shows the thumbnail over the video until playback is ready; the listener fills it. */
    public PlayerView showThumbnail(OnShowThumbnailListener listener) {
        thumbnailLayout.setVisibility(View.VISIBLE);
        listener.onShowThumbnail(thumbnail);
        return this;
    }

    /** The stream to play; its name labels a quality choice, which this player does not offer. */
    public PlayerView setPlaySource(String streamName, String url) {
        this.url = url;
        return this;
    }

    public PlayerView startPlay() {
        if (netWorkTypeTie && isMobileNetwork()) {
            new AlertDialog.Builder(activity)
                    .setMessage("当前为移动网络，继续播放将消耗流量")
                    .setPositiveButton("继续播放", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            play();
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        } else {
            play();
        }
        return this;
    }

    private void play() {
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }

    public void onPause() {
        pausedPosition = videoView.getCurrentPosition();
        playingWhenPaused = videoView.isPlaying();
        videoView.pause();
    }

    public void onResume() {
        if (playingWhenPaused) {
            videoView.seekTo(pausedPosition);
            videoView.start();
        }
    }

    public void onDestroy() {
        videoView.stopPlayback();
    }

    /** Landscape shows the player full screen (no status bar); portrait brings the status bar back. */
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** In landscape, back turns the screen to portrait and is consumed (true); otherwise it is not (false). */
    public boolean onBackPressed() {
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return true;
        }
        return false;
    }

    private boolean isMobileNetwork() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    private TextView createBarText(String text) {
        TextView textView = new TextView(activity);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setPadding(dp(16), 0, dp(16), 0);
        return textView;
    }

    private int dp(float value) {
        return (int) (value * activity.getResources().getDisplayMetrics().density);
    }

    /** A VideoView that either keeps the video's aspect ratio (its own sizing) or takes the whole space. */
    private static class ScaledVideoView extends VideoView {
        int scaleType;

        ScaledVideoView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            if (scaleType == SCALE_FIT_PARENT) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            } else {
                setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
            }
        }
    }
}
