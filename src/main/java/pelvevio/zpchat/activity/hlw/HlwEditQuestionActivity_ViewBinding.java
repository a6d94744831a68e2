/*
 * Connects the question screen's view fields and click handling to its layout. The constructor
 * finds each view by id under the given root view, stores it in the activity's fields, and sends
 * clicks on the submit, back and message views to onViewClicked through debouncing listeners.
 * unbind clears the fields and listeners, and it may only be called once. The one-argument
 * constructor uses the activity window's decor view as the root.
 */
package pelvevio.zpchat.activity.hlw;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvevio.zpchat.R;

public class HlwEditQuestionActivity_ViewBinding implements Unbinder {
    private HlwEditQuestionActivity target;

    /**
     * The views that carry click listeners, kept so that unbind can detach them.
     */
    private View submitTvView;
    private View backRlView;
    private View msgRlView;

    @UiThread
    public HlwEditQuestionActivity_ViewBinding(HlwEditQuestionActivity target) {
        // The decor view is the root of the whole window, so every id in the content layout can be
        // found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HlwEditQuestionActivity_ViewBinding(final HlwEditQuestionActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has the wrong type, so
        // a layout mismatch fails when binding.
        target.actionBarTitleTv = Utils.findRequiredViewAsType(source, R.id.action_bar_title_tv, "field 'actionBarTitleTv'", TextView.class);
        target.titleEt = Utils.findRequiredViewAsType(source, R.id.title_et, "field 'titleEt'", EditText.class);
        target.titleNumTv = Utils.findRequiredViewAsType(source, R.id.title_num_tv, "field 'titleNumTv'", TextView.class);
        target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", EditText.class);
        target.contentNumTv = Utils.findRequiredViewAsType(source, R.id.content_num_tv, "field 'contentNumTv'", TextView.class);
        // The submit view is both a field and a click target, so it is looked up once and then
        // cast for the field.
        View view = Utils.findRequiredView(source, R.id.hlw_edit_question_submit_tv, "field 'submitTv' and method 'onViewClicked'");
        target.submitTv = Utils.castView(view, R.id.hlw_edit_question_submit_tv, "field 'submitTv'", TextView.class);
        submitTvView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not post the
        // question twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_bar_back_rl, "method 'onViewClicked'");
        backRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_bar_msg_rl, "method 'onViewClicked'");
        msgRlView = view;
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
        HlwEditQuestionActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The view fields are cleared so the activity no longer holds onto the views after
        // unbinding.
        target.actionBarTitleTv = null;
        target.titleEt = null;
        target.titleNumTv = null;
        target.contentEt = null;
        target.contentNumTv = null;
        target.submitTv = null;

        // Listeners are removed so the views stop calling into the activity.
        submitTvView.setOnClickListener(null);
        submitTvView = null;
        backRlView.setOnClickListener(null);
        backRlView = null;
        msgRlView.setOnClickListener(null);
        msgRlView = null;
    }
}
