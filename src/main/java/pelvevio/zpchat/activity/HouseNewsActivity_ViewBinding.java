/*
 * Binds HouseNewsActivity's title text, tab indicator, pager and search box by id. Clicks on the
 * back button go to onViewClicked(), which takes no view argument. unbind clears those fields and
 * the back button's listener, and it throws if it is called a second time.
 */
package pelvevio.zpchat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import pelvevio.zpchat.R;

public class HouseNewsActivity_ViewBinding implements Unbinder {
    private HouseNewsActivity target;

    /**
     * The back button, kept only so unbind can remove its listener.
     */
    private View view7f080030;

    @UiThread
    public HouseNewsActivity_ViewBinding(HouseNewsActivity target) {
        // Binds against the window's decor view, so the layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HouseNewsActivity_ViewBinding(final HouseNewsActivity target, View source) {
        this.target = target;

        View view;
        target.actionBarTitleTv = Utils.findRequiredViewAsType(source, R.id.action_bar_title_tv, "field 'actionBarTitleTv'", TextView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.news_tab_layout, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.news_vp, "field 'viewPager'", ViewPager.class);
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.action_bar_back_iv, "method 'onViewClicked'");
        view7f080030 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // No view is passed, because this is the only click the handler receives.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HouseNewsActivity target = this.target;
        // A second call fails here before it reaches any field that is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBarTitleTv = null;
        target.magicIndicator = null;
        target.viewPager = null;
        target.searchEt = null;

        // Removing the listener drops the back button's reference to the activity before the view
        // reference itself is cleared.
        view7f080030.setOnClickListener(null);
        view7f080030 = null;
    }
}
