package pelvevio.zpchat.activity.news.news.android.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.Locale;

import pelvevio.zpchat.R;

/**
 * The trim screen's view: plays the video, lets the user pick a start and an end with two seek
 * bars, and loops playback inside that range. Tapping the video pauses or resumes it.
 * <p>
 * Cutting the range out needs FFmpeg, and the FFmpeg here is a stand-in that reports itself as
 * not supported, so "完成" hands the video on whole: the chosen range is shown and previewed but
 * not cut.
 */
public class VideoTrimmerView extends LinearLayout {
    /**
     * The shortest range that can be chosen, in ms (shorter videos allow their full length).
     */
    private static final int MIN_RANGE_MS = 1000;
    /**
     * How often playback is checked against the range end, in ms.
     */
    private static final long LOOP_CHECK_MS = 100;

    private VideoView mVideoView;
    private TextView mPlayTv;
    private TextView mRangeTv;
    private SeekBar mStartSb;
    private SeekBar mEndSb;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnTrimVideoListener mListener;
    private String mVideoPath;
    private int mDuration;
    private int mStartMs;
    private int mEndMs;

    /**
     * While playing, jumps back to the range start once playback passes the range end.
     */
    private final Runnable mLoopChecker = new Runnable() {
        @Override
        public void run() {
            if (mVideoView.getCurrentPosition() >= mEndMs) {
                mVideoView.seekTo(mStartMs);
            }
            mHandler.postDelayed(this, LOOP_CHECK_MS);
        }
    };

    public VideoTrimmerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoTrimmerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.video_trimmer_view, this, true);
        mVideoView = findViewById(R.id.trimmer_video_view);
        mPlayTv = findViewById(R.id.trimmer_play_tv);
        mRangeTv = findViewById(R.id.trimmer_range_tv);
        mStartSb = findViewById(R.id.trimmer_start_sb);
        mEndSb = findViewById(R.id.trimmer_end_sb);

        findViewById(R.id.trimmer_video_ly).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mVideoView.isPlaying()) {
                    onVideoPause();
                } else {
                    play();
                }
            }
        });
        findViewById(R.id.trimmer_cancel_tv).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onCancel();
            }
        });
        findViewById(R.id.trimmer_finish_tv).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onVideoPause();
                // FFmpeg is not supported here (see the class comment), so the whole file goes on.
                mListener.onFinishTrim(mVideoPath);
            }
        });

        mStartSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                // The start stays at least the minimum range before the end.
                int max = mEndMs - minRange();
                if (progress > max) {
                    progress = max;
                    seekBar.setProgress(progress);
                }
                mStartMs = progress;
                mVideoView.seekTo(mStartMs);
                showRange();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        mEndSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                int min = mStartMs + minRange();
                if (progress < min) {
                    progress = min;
                    seekBar.setProgress(progress);
                }
                mEndMs = progress;
                showRange();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void setOnTrimVideoListener(OnTrimVideoListener listener) {
        mListener = listener;
    }

    /**
     * Loads the video; once it is prepared the range covers the whole video and playback starts.
     */
    public void initVideoByPath(String videoPath) {
        mVideoPath = videoPath;
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mDuration = mp.getDuration();
                mStartMs = 0;
                mEndMs = mDuration;
                mStartSb.setMax(mDuration);
                mEndSb.setMax(mDuration);
                mStartSb.setProgress(mStartMs);
                mEndSb.setProgress(mEndMs);
                showRange();
                play();
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mVideoView.seekTo(mStartMs);
                play();
            }
        });
        mVideoView.setVideoPath(videoPath);
    }

    public void onVideoPause() {
        mHandler.removeCallbacks(mLoopChecker);
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
        }
        mPlayTv.setVisibility(View.VISIBLE);
    }

    public void onDestroy() {
        mHandler.removeCallbacks(mLoopChecker);
        mVideoView.stopPlayback();
    }

    private void play() {
        if (mVideoView.getCurrentPosition() < mStartMs || mVideoView.getCurrentPosition() >= mEndMs) {
            mVideoView.seekTo(mStartMs);
        }
        mVideoView.start();
        mPlayTv.setVisibility(View.GONE);
        mHandler.removeCallbacks(mLoopChecker);
        mHandler.postDelayed(mLoopChecker, LOOP_CHECK_MS);
    }

    private int minRange() {
        return Math.min(MIN_RANGE_MS, mDuration);
    }

    /**
     * e.g. start 2000 and end 17500 show "0:02 - 0:17，共15秒".
     */
    private void showRange() {
        mRangeTv.setText(String.format(Locale.getDefault(), "%s - %s，共%d秒",
                formatTime(mStartMs), formatTime(mEndMs), (mEndMs - mStartMs) / 1000));
    }

    private String formatTime(int ms) {
        int seconds = ms / 1000;
        return String.format(Locale.getDefault(), "%d:%02d", seconds / 60, seconds % 60);
    }

    public interface OnTrimVideoListener {
        void onFinishTrim(String videoPath);

        void onCancel();
    }
}
