/*
 * Binds EditSignatureActivity's title, editor and counter fields, and sends clicks on the back
 * icon and the save button to its onViewClicked. The constructor does all the binding. unbind
 * clears the fields and detaches both listeners, and may run only once.
 */
package pelvevio.zpchat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvevio.zpchat.R;

public class EditSignatureActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind. A null here means the bindings were already cleared.
   */
  private EditSignatureActivity target;

  private View backIvClick;

  private View saveTvClick;

  @UiThread
  public EditSignatureActivity_ViewBinding(EditSignatureActivity target) {
    // Searches the whole window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditSignatureActivity_ViewBinding(final EditSignatureActivity target, View source) {
    this.target = target;

    View view;
    target.actionBarTitleTv = Utils.findRequiredViewAsType(source, R.id.action_bar_title_tv, "field 'actionBarTitleTv'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    // The back and save views have no activity fields. These references exist only so unbind can
    // remove their listeners.
    view = Utils.findRequiredView(source, R.id.action_bar_back_iv, "method 'onViewClicked'");
    backIvClick = view;
    // The debounced listener keeps a quick double tap on save from being delivered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_tv, "method 'onViewClicked'");
    saveTvClick = view;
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
    EditSignatureActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBarTitleTv = null;
    target.editText = null;
    target.numTv = null;

    backIvClick.setOnClickListener(null);
    backIvClick = null;
    saveTvClick.setOnClickListener(null);
    saveTvClick = null;
  }
}
