/*
 * Connects BindHouseActivity's view fields to views found by id under a given root view, and
 * routes taps on the back and retry views to onViewClicked. unbind undoes all of it. The
 * one-argument constructor uses the activity's decor view as the root.
 */
package pelvevio.zpchat.activity.send;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvevio.zpchat.R;

public class BindHouseActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind. A null value marks the bindings as already released, so a second
     * unbind throws.
     */
    private BindHouseActivity target;

    /**
     * These two clicked views are kept only so that unbind can remove their listeners.
     */
    private View view2131230768;
    private View view2131231504;

    @UiThread
    public BindHouseActivity_ViewBinding(BindHouseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindHouseActivity_ViewBinding(final BindHouseActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when its id is missing under the root or the view is of another type.
        // The quoted text names the field in that error.
        target.actionBarTitleTv = Utils.findRequiredViewAsType(source, R.id.action_bar_title_tv, "field 'actionBarTitleTv'", TextView.class);
        target.loadingLl = Utils.findRequiredViewAsType(source, R.id.loading_ll, "field 'loadingLl'", LinearLayout.class);
        target.loadErrorLl = Utils.findRequiredViewAsType(source, R.id.load_error_ll, "field 'loadErrorLl'", LinearLayout.class);
        target.initAllLl = Utils.findRequiredViewAsType(source, R.id.init_all_ll, "field 'initAllLl'", LinearLayout.class);
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
        target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.action_bar_back_iv, "method 'onViewClicked'");
        view2131230768 = view;
        // Back and retry share onViewClicked, which tells them apart by view id.
        // DebouncingOnClickListener filters taps before passing them on.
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
    }

    @Override
    @CallSuper
    public void unbind() {
        BindHouseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes any later call fail at the null check above.
        this.target = null;

        target.actionBarTitleTv = null;
        target.loadingLl = null;
        target.loadErrorLl = null;
        target.initAllLl = null;
        target.searchEt = null;
        target.contentRv = null;

        // Removing the listeners matters because each one captures the activity. Afterwards these
        // views no longer refer to it.
        view2131230768.setOnClickListener(null);
        view2131230768 = null;
        view2131231504.setOnClickListener(null);
        view2131231504 = null;
    }
}
