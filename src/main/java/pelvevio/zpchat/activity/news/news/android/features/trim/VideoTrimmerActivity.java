package pelvevio.zpchat.activity.news.news.android.features.trim;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import xiaofei.library.hermeseventbus.HermesEventBus;

import pelvevio.zpchat.R;
import pelvevio.zpchat.activity.news.news.android.widget.VideoTrimmerView;
import pelvevio.zpchat.base.BaseActivity;
import pelvevio.zpchat.databinding.ActivityVideoTrimBinding;
import pelvevio.zpchat.evnt.EditVideoEvent;

/**
 * Trim screen for the video chosen in VideoSelectActivity (path in the VIDEO_PATH_KEY extra).
 * "完成" posts EditVideoEvent(3, path) for EditVideoNewsActivity and closes with RESULT_OK, so the
 * select screen closes too; back or "取消" returns to the select screen.
 */
public class VideoTrimmerActivity extends BaseActivity implements VideoTrimmerView.OnTrimVideoListener {
    public static final String VIDEO_PATH_KEY = "video_path";

    private ActivityVideoTrimBinding mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_video_trim);
        mBinding.trimmerView.setOnTrimVideoListener(this);
        mBinding.trimmerView.initVideoByPath(getIntent().getStringExtra(VIDEO_PATH_KEY));
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBinding.trimmerView.onVideoPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBinding.trimmerView.onDestroy();
    }

    @Override
    public void onFinishTrim(String videoPath) {
        HermesEventBus.getDefault().post(new EditVideoEvent(3, videoPath));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCancel() {
        finish();
    }
}
