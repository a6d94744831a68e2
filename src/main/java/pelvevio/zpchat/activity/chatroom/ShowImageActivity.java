/*
 * Shows one image full screen. The URL comes from the "image_url" extra, and Glide loads it into
 * show_image_iv, using the bg_my_show drawable when loading fails. The close icon and a
 * LoginOutEvent delivered on the main thread both finish the activity.
 */
package pelvevio.zpchat.activity.chatroom;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pelvevio.zpchat.R;
import pelvevio.zpchat.base.BaseActivity;
import pelvevio.zpchat.evnt.LoginOutEvent;

/**
 *  描述：展示图片的Activity
 */
public class ShowImageActivity extends BaseActivity {

    @BindView(R.id.show_image_iv)
    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_show_image);
        ButterKnife.bind(this);
        String imageUrl = this.getIntent().getStringExtra("image_url");
        Glide.with(this)
                .load(imageUrl)
                .apply(
                        new RequestOptions()
                                .error(R.drawable.bg_my_show)
                ).into(imageView);
    }

    /**
     * Wired to the close icon by ShowImageActivity_ViewBinding through a debouncing listener.
     */
    @OnClick(R.id.show_image_close_iv)
    public void onViewClicked() {
        finish();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginOutEvent postingThreadEvent) {
        finish();

    }
}
