/*
 * Binds HomeFragment's views with Butter Knife. The constructor finds the list and the release
 * button by id and stores them in the fragment's fields. It also routes clicks from five views to
 * onViewClicked, passing the clicked view so the fragment can tell them apart. Each clicked view
 * is kept in a field so unbind can remove its listener, and unbind throws if it is called twice.
 */
package pelvevio.zpchat.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvevio.zpchat.R;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private HomeFragment target;

    /**
     * Each of these view fields is kept only so unbind can drop that view's click listener and its
     * reference.
     */
    private View view2131231757;

    private View view2131231504;

    private View view2131232026;

    private View view2131231503;

    private View view2131232025;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with the quoted description when the id is missing from source,
        // so the layout must contain every bound id.
        target.dtRv = Utils.findRequiredViewAsType(source, R.id.dt_rv, "field 'dtRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.release_dt_iv, "field 'imgReleaseDt' and method 'onViewClicked'");
        target.imgReleaseDt = Utils.castView(view, R.id.release_dt_iv, "field 'imgReleaseDt'", ImageView.class);
        view2131231757 = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a
        // fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no field are still required and only get the click handler.
        view = Utils.findRequiredView(source, R.id.load_again_tv, "method 'onViewClicked'");
        view2131231504 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_top_notice_btn, "method 'onViewClicked'");
        view2131232026 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_top_notice, "method 'onViewClicked'");
        view2131231503 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_top_notice, "method 'onViewClicked'");
        view2131232025 = view;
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
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dtRv = null;
        target.imgReleaseDt = null;

        // Removing the listeners stops these views from holding the fragment through the anonymous
        // click classes.
        view2131231757.setOnClickListener(null);
        view2131231757 = null;
        view2131231504.setOnClickListener(null);
        view2131231504 = null;
        view2131232026.setOnClickListener(null);
        view2131232026 = null;
        view2131231503.setOnClickListener(null);
        view2131231503 = null;
        view2131232025.setOnClickListener(null);
        view2131232025 = null;
    }
}
