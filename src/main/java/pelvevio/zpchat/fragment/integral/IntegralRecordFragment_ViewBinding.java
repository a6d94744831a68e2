/*
 * Connects IntegralRecordFragment to its layout. The constructor looks up the four required views
 * into the fragment's fields, and sends clicks on the back, help and rules views to onViewClicked
 * through debounced listeners. unbind, called from onDestroyView, nulls those fields and removes
 * the listeners so the fragment and the destroyed views stop referencing each other. A second call
 * to unbind throws.
 */
package pelvevio.zpchat.fragment.integral;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvevio.zpchat.R;

public class IntegralRecordFragment_ViewBinding implements Unbinder {
    /**
     * Cleared at the start of unbind; a null value means the bindings are already released.
     */
    private IntegralRecordFragment target;

    /**
     * Kept only so unbind can remove the click listener installed on this view.
     */
    private View view2131230768;
    private View view2131231242;
    private View view2131231772;

    @UiThread
    public IntegralRecordFragment_ViewBinding(final IntegralRecordFragment target, View source) {
        this.target = target;

        View view;
        // A missing or wrongly typed view throws right away, with the field name in the message.
        target.actionBarTitleTv = Utils.findRequiredViewAsType(source, R.id.action_bar_title_tv, "field 'actionBarTitleTv'", TextView.class);
        target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.action_bar_back_iv, "method 'onViewClicked'");
        view2131230768 = view;
        // Repeat taps that arrive before the previous click is handled are dropped; onViewClicked
        // then tells the three views apart by ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.help_tv, "method 'onViewClicked'");
        view2131231242 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rule_tv, "method 'onViewClicked'");
        view2131231772 = view;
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
        IntegralRecordFragment target = this.target;
        // Because target was cleared on the first call, calling unbind again fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBarTitleTv = null;
        target.totalTv = null;
        target.refreshLayout = null;
        target.recyclerView = null;

        // The listeners capture target, so they are removed to stop the views from keeping the
        // fragment alive.
        view2131230768.setOnClickListener(null);
        view2131230768 = null;
        view2131231242.setOnClickListener(null);
        view2131231242 = null;
        view2131231772.setOnClickListener(null);
        view2131231772 = null;
    }
}
