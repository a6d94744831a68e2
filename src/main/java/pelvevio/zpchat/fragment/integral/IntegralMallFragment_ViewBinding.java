/*
 * Connects IntegralMallFragment to its inflated layout. The constructor finds each required view
 * by ID, stores it in the fragment's matching field, and sends clicks on the back, exchange and
 * retry views to onViewClicked. unbind reverses this: it nulls every field and removes the three
 * click listeners, so that neither the fragment nor the destroyed views keep references to each
 * other. The fragment holds this object as its Unbinder and calls unbind once, from onDestroyView.
 */
package pelvevio.zpchat.fragment.integral;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import pelvevio.zpchat.R;

public class IntegralMallFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; null afterwards marks the bindings as
     * already released.
     */
    private IntegralMallFragment target;

    /**
     * Each clickable view is kept only so unbind can remove the listener installed on it.
     */
    private View view2131230768;
    private View view2131231504;
    private View view2131231002;

    @UiThread
    public IntegralMallFragment_ViewBinding(final IntegralMallFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field when the ID is missing from
        // the layout or the view has a different type, so a layout mismatch shows up here instead
        // of as a later null.
        target.actionBarTitleTv = Utils.findRequiredViewAsType(source, R.id.action_bar_title_tv, "field 'actionBarTitleTv'", TextView.class);
        target.loadingLl = Utils.findRequiredViewAsType(source, R.id.loading_ll, "field 'loadingLl'", LinearLayout.class);
        target.loadErrorLl = Utils.findRequiredViewAsType(source, R.id.load_error_ll, "field 'loadErrorLl'", LinearLayout.class);
        target.initAllLl = Utils.findRequiredViewAsType(source, R.id.init_all_ll, "field 'initAllLl'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", ImageView.class);
        target.integralNumTv = Utils.findRequiredViewAsType(source, R.id.integral_num_tv, "field 'integralNumTv'", TextView.class);
        target.getIntegralCueTv = Utils.findRequiredViewAsType(source, R.id.get_integral_cue_tv, "field 'getIntegralCueTv'", TextView.class);
        target.benefitRv = Utils.findRequiredViewAsType(source, R.id.benefit_rv, "field 'benefitRv'", RecyclerView.class);
        target.hotRv = Utils.findRequiredViewAsType(source, R.id.hot_rv, "field 'hotRv'", RecyclerView.class);
        target.newRv = Utils.findRequiredViewAsType(source, R.id.new_rv, "field 'newRv'", RecyclerView.class);
        target.adRl = Utils.findRequiredViewAsType(source, R.id.ad_banner_rl, "field 'adRl'", RelativeLayout.class);
        target.adBanner = Utils.findRequiredViewAsType(source, R.id.ad_banner, "field 'adBanner'", Banner.class);
        // Click targets are looked up without a type check because only setOnClickListener is
        // needed. The debouncing listener drops repeat taps that arrive before the previous click
        // is handled, then passes the view to onViewClicked, which switches on its ID.
        view = Utils.findRequiredView(source, R.id.action_bar_back_iv, "method 'onViewClicked'");
        view2131230768 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.load_again_tv, "method 'onViewClicked'");
        view2131231504 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.can_exchange_tv, "method 'onViewClicked'");
        view2131231002 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IntegralMallFragment target = this.target;
        // A second unbind throws instead of doing nothing, because the first call already cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding the destroyed view tree; this is why
        // the fragment's late callbacks check refreshLayout for null.
        target.actionBarTitleTv = null;
        target.loadingLl = null;
        target.loadErrorLl = null;
        target.initAllLl = null;
        target.refreshLayout = null;
        target.banner = null;
        target.avatarIv = null;
        target.integralNumTv = null;
        target.getIntegralCueTv = null;
        target.benefitRv = null;
        target.hotRv = null;
        target.newRv = null;
        target.adRl = null;
        target.adBanner = null;

        // Each anonymous listener captures target, so removing it stops the views from keeping the
        // fragment alive.
        view2131230768.setOnClickListener(null);
        view2131230768 = null;
        view2131231504.setOnClickListener(null);
        view2131231504 = null;
        view2131231002.setOnClickListener(null);
        view2131231002 = null;
    }
}
