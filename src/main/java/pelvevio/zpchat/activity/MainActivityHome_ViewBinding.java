/*
 * Binds MainActivityHome's pager, the icon and label of each of its five bottom tabs (home, chat,
 * news, mine and guide), and the chat dot view, all by id. Each tab's container layout gets a
 * DebouncingOnClickListener that passes the clicked view to onViewClicked(View), which tells the
 * tab by its id. Only the guide container is also stored as a field, llBottomGuide. unbind clears
 * every field and listener, and it may run only once for each binding.
 */
package pelvevio.zpchat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvevio.zpchat.R;

public class MainActivityHome_ViewBinding implements Unbinder {
    private MainActivityHome target;

    /**
     * The five tab containers, kept only so unbind can detach their listeners; their names carry
     * nothing but the ids.
     */
    private View view7f080337;
    private View view7f08033a;
    private View view7f080334;
    private View view7f080340;
    private View view7f08033d;

    @UiThread
    public MainActivityHome_ViewBinding(MainActivityHome target) {
        // Binds against the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivityHome_ViewBinding(final MainActivityHome target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so
        // the layout must contain every one of these views.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.main_content_vp, "field 'viewPager'", ViewPager.class);
        target.homeIv = Utils.findRequiredViewAsType(source, R.id.main_bottom_home_iv, "field 'homeIv'", ImageView.class);
        target.homeTv = Utils.findRequiredViewAsType(source, R.id.main_bottom_home_tv, "field 'homeTv'", TextView.class);
        target.chatIv = Utils.findRequiredViewAsType(source, R.id.main_bottom_chat_iv, "field 'chatIv'", ImageView.class);
        target.chatTv = Utils.findRequiredViewAsType(source, R.id.main_bottom_chat_tv, "field 'chatTv'", TextView.class);
        target.newsIv = Utils.findRequiredViewAsType(source, R.id.main_bottom_news_iv, "field 'newsIv'", ImageView.class);
        target.newsTv = Utils.findRequiredViewAsType(source, R.id.main_bottom_news_tv, "field 'newsTv'", TextView.class);
        target.mineIv = Utils.findRequiredViewAsType(source, R.id.main_bottom_mine_iv, "field 'mineIv'", ImageView.class);
        target.mineTv = Utils.findRequiredViewAsType(source, R.id.main_bottom_mine_tv, "field 'mineTv'", TextView.class);
        target.guideIv = Utils.findRequiredViewAsType(source, R.id.main_bottom_guide_iv, "field 'guideIv'", ImageView.class);
        target.guideTv = Utils.findRequiredViewAsType(source, R.id.main_bottom_guide_tv, "field 'guideTv'", TextView.class);
        // chatDotView is stored as a plain View, with no type cast.
        target.chatDotView = Utils.findRequiredView(source, R.id.bottom_chat_dot_view, "field 'chatDotView'");
        // The guide container is both a field and a click source, so one lookup serves both and
        // castView checks that it is a LinearLayout.
        view = Utils.findRequiredView(source, R.id.main_bottom_guide_ll, "field 'llBottomGuide' and method 'onViewClicked'");
        target.llBottomGuide = Utils.castView(view, R.id.main_bottom_guide_ll, "field 'llBottomGuide'", LinearLayout.class);
        view7f080337 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so onViewClicked can tell which tab was tapped.
                target.onViewClicked(p0);
            }
        });
        // The home, chat, news and mine containers only get click handlers; the activity stores no
        // field for them.
        view = Utils.findRequiredView(source, R.id.main_bottom_home_ll, "method 'onViewClicked'");
        view7f08033a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_bottom_chat_ll, "method 'onViewClicked'");
        view7f080334 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_bottom_news_ll, "method 'onViewClicked'");
        view7f080340 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_bottom_mine_ll, "method 'onViewClicked'");
        view7f08033d = view;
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
        MainActivityHome target = this.target;
        // A second call fails here, before it reaches the view fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared, so the activity no longer points at views
        // from this layout.
        target.viewPager = null;
        target.homeIv = null;
        target.homeTv = null;
        target.chatIv = null;
        target.chatTv = null;
        target.newsIv = null;
        target.newsTv = null;
        target.mineIv = null;
        target.mineTv = null;
        target.guideIv = null;
        target.guideTv = null;
        target.chatDotView = null;
        target.llBottomGuide = null;

        // The listeners are detached before the references are dropped, so no container keeps the
        // activity alive through its anonymous listener.
        view7f080337.setOnClickListener(null);
        view7f080337 = null;
        view7f08033a.setOnClickListener(null);
        view7f08033a = null;
        view7f080334.setOnClickListener(null);
        view7f080334 = null;
        view7f080340.setOnClickListener(null);
        view7f080340 = null;
        view7f08033d.setOnClickListener(null);
        view7f08033d = null;
    }
}
