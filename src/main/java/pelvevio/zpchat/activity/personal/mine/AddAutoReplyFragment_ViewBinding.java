/*
 * Fills the fragment's recycler view and top notice fields from the inflated layout, failing at
 * bind time if either id is missing or has the wrong type, and sets both fields back to null on
 * unbind.
 */
package pelvevio.zpchat.activity.personal.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pelvevio.zpchat.R;

public class AddAutoReplyFragment_ViewBinding implements Unbinder {
    private AddAutoReplyFragment target;

    @UiThread
    public AddAutoReplyFragment_ViewBinding(AddAutoReplyFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tvTopNoti = Utils.findRequiredViewAsType(source, R.id.tv_top_noti, "field 'tvTopNoti'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddAutoReplyFragment target = this.target;
        // The target is cleared first, so a second unbind on the same binding throws instead of
        // silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvTopNoti = null;
    }
}
