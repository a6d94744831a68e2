/*
 * Looks up AnswerFragment's RecyclerView and SwipeRefreshLayout by id and assigns them to its
 * fields. Unbind nulls both fields and the target, so calling it a second time throws
 * IllegalStateException.
 */
package pelvevio.zpchat.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pelvevio.zpchat.R;

public class AnswerFragment_ViewBinding implements Unbinder {
    private AnswerFragment target;

    @UiThread
    public AnswerFragment_ViewBinding(AnswerFragment target, View source) {
        this.target = target;

        // Utils throws if the id is absent or the view has another type, naming the field in the
        // message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.answer_rv, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.answer_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnswerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
