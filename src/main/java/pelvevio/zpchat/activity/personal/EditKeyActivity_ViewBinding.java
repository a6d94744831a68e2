/*
 * Connects EditKeyActivity's four annotated fields and its onViewClicked handler to views found by
 * id. The constructor assigns the title, count label, list and answer field into the activity. It
 * then wires the back, add and submit views through debouncing listeners. Each clicked view is
 * kept in a field so unbind can detach its listener. Unbind clears all references and may run only
 * once.
 */
package pelvevio.zpchat.activity.personal;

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

public class EditKeyActivity_ViewBinding implements Unbinder {
  private EditKeyActivity target;

  private View view2131230768;

  private View view2131231172;

  private View view2131231176;

  @UiThread
  public EditKeyActivity_ViewBinding(EditKeyActivity target) {
    // Using the decor view lets the lookups reach every view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditKeyActivity_ViewBinding(EditKeyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws at bind time if the id is missing or the view is not the
    // expected type, and names the quoted field.
    target.actionBarTitleTv = Utils.findRequiredViewAsType(source, R.id.action_bar_title_tv, "field 'actionBarTitleTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.edit_key_num_tv, "field 'numTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.edit_key_rv, "field 'recyclerView'", RecyclerView.class);
    target.cueEt = Utils.findRequiredViewAsType(source, R.id.edit_key_et, "field 'cueEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.action_bar_back_iv, "method 'onViewClicked'");
    view2131230768 = view;
    // Each click passes through a debouncing listener, so rapid repeat taps on add or submit are
    // filtered before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_key_add_tv, "method 'onViewClicked'");
    view2131231172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_key_submit_tv, "method 'onViewClicked'");
    view2131231176 = view;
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
    EditKeyActivity target = this.target;
    // Because target is set to null on the first call, a repeated unbind throws instead of acting
    // on released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBarTitleTv = null;
    target.numTv = null;
    target.recyclerView = null;
    target.cueEt = null;

    // Each listener is an anonymous class that holds the activity, so it is cleared along with the
    // stored view.
    view2131230768.setOnClickListener(null);
    view2131230768 = null;
    view2131231172.setOnClickListener(null);
    view2131231172 = null;
    view2131231176.setOnClickListener(null);
    view2131231176 = null;
  }
}
