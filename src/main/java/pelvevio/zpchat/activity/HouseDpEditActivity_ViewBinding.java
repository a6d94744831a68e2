/*
 * Connects a HouseDpEditActivity to its layout through ButterKnife. The constructor finds the edit
 * text, the text-size label, the image list and the submit button by id and stores them in the
 * activity's fields. Clicks on the submit, back and top-message views all go to the one
 * onViewClicked(View) method. unbind reverses all of this and may run only once, after the
 * constructor.
 */
package pelvevio.zpchat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvevio.zpchat.R;

public class HouseDpEditActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the activity's fields; it is set to null in unbind, which also
     * marks this binding as released.
     */
    private HouseDpEditActivity target;

    /**
     * The three clickable views are kept only so unbind can detach their listeners; nothing but
     * their ids tells them apart.
     */
    private View view7f0801ba;
    private View view7f0801b7;
    private View view7f0801bc;

    @UiThread
    public HouseDpEditActivity_ViewBinding(HouseDpEditActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HouseDpEditActivity_ViewBinding(final HouseDpEditActivity target, View source) {
        this.target = target;

        View view;
        target.editText = Utils.findRequiredViewAsType(source, R.id.dp_edit_et, "field 'editText'", EditText.class);
        target.textSizeTv = Utils.findRequiredViewAsType(source, R.id.dp_edit_text_size_tv, "field 'textSizeTv'", TextView.class);
        target.imgRv = Utils.findRequiredViewAsType(source, R.id.dp_edit_img_rv, "field 'imgRv'", RecyclerView.class);
        // submitTv needs both a field and a click handler, so one lookup serves both, and castView
        // then checks that it is a TextView.
        view = Utils.findRequiredView(source, R.id.dp_edit_submit_tv, "field 'submitTv' and method 'onViewClicked'");
        target.submitTv = Utils.castView(view, R.id.dp_edit_submit_tv, "field 'submitTv'", TextView.class);
        view7f0801ba = view;
        // DebouncingOnClickListener ignores a repeat click that arrives before the previous one
        // has been let through, so a quick double tap on submit calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so onViewClicked can tell the three sources apart
                // by their id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dp_edit_back_iv, "method 'onViewClicked'");
        view7f0801b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dp_edit_top_msg_iv, "method 'onViewClicked'");
        view7f0801bc = view;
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
        HouseDpEditActivity target = this.target;
        // A second unbind fails here at once, before it reaches the view fields that are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editText = null;
        target.textSizeTv = null;
        target.imgRv = null;
        target.submitTv = null;

        // Each listener is removed before its reference is dropped, so the view no longer holds
        // the activity through the anonymous listener.
        view7f0801ba.setOnClickListener(null);
        view7f0801ba = null;
        view7f0801b7.setOnClickListener(null);
        view7f0801b7 = null;
        view7f0801bc.setOnClickListener(null);
        view7f0801bc = null;
    }
}
