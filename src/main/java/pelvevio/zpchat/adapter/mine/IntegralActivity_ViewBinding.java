/*
 * Wires IntegralActivity to its layout. It looks up the ViewPager and the eight bottom-bar icon
 * and label views into the activity's fields, and attaches click listeners to the four bottom-bar
 * containers that forward to onViewClicked. The containers are kept in fields so unbind can remove
 * their listeners later. unbind reverses all of this once and refuses a second call.
 */
package pelvevio.zpchat.adapter.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvevio.zpchat.R;

public class IntegralActivity_ViewBinding implements Unbinder {
    private IntegralActivity target;

    private View view2131231356;
    private View view2131231359;
    private View view2131231362;
    private View view2131231365;

    @UiThread
    public IntegralActivity_ViewBinding(IntegralActivity target) {
        // Searches from the window's decor view, so it must run after setContentView has installed
        // the layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or the view is not of the
        // expected class; the string names the field in that error.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.integral_content_vp, "field 'viewPager'", ViewPager.class);
        target.homeIv = Utils.findRequiredViewAsType(source, R.id.integral_bottom_home_iv, "field 'homeIv'", ImageView.class);
        target.homeTv = Utils.findRequiredViewAsType(source, R.id.integral_bottom_home_tv, "field 'homeTv'", TextView.class);
        target.chatIv = Utils.findRequiredViewAsType(source, R.id.integral_bottom_chat_iv, "field 'chatIv'", ImageView.class);
        target.chatTv = Utils.findRequiredViewAsType(source, R.id.integral_bottom_chat_tv, "field 'chatTv'", TextView.class);
        target.newsIv = Utils.findRequiredViewAsType(source, R.id.integral_bottom_news_iv, "field 'newsIv'", ImageView.class);
        target.newsTv = Utils.findRequiredViewAsType(source, R.id.integral_bottom_news_tv, "field 'newsTv'", TextView.class);
        target.mineIv = Utils.findRequiredViewAsType(source, R.id.integral_bottom_mine_iv, "field 'mineIv'", ImageView.class);
        target.mineTv = Utils.findRequiredViewAsType(source, R.id.integral_bottom_mine_tv, "field 'mineTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.integral_bottom_home_ll, "method 'onViewClicked'");
        view2131231359 = view;
        // The debouncing listener suppresses rapid repeat taps, then forwards the clicked view,
        // whose id onViewClicked switches on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.integral_bottom_chat_ll, "method 'onViewClicked'");
        view2131231356 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.integral_bottom_news_ll, "method 'onViewClicked'");
        view2131231365 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.integral_bottom_mine_ll, "method 'onViewClicked'");
        view2131231362 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IntegralActivity target = this.target;
        // A second unbind finds target already null and fails at once instead of silently clearing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so this instance holds no reference to the activity while
        // the rest of the teardown runs.
        this.target = null;

        target.viewPager = null;
        target.homeIv = null;
        target.homeTv = null;
        target.chatIv = null;
        target.chatTv = null;
        target.newsIv = null;
        target.newsTv = null;
        target.mineIv = null;
        target.mineTv = null;

        // Removing each listener drops the anonymous class's hold on the activity, so the views
        // cannot keep it alive after unbinding.
        view2131231359.setOnClickListener(null);
        view2131231359 = null;
        view2131231356.setOnClickListener(null);
        view2131231356 = null;
        view2131231365.setOnClickListener(null);
        view2131231365 = null;
        view2131231362.setOnClickListener(null);
        view2131231362 = null;
    }
}
