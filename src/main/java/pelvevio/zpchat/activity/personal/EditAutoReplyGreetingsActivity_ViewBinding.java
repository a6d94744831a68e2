/*
 * Connects EditAutoReplyGreetingsActivity's annotated fields and click handler to real views. The
 * constructor finds the title and input views and assigns them into the activity. It then wires
 * the back icon and the submit button to onViewClicked through debouncing listeners. The two
 * clicked views are kept in fields so that unbind can remove their listeners and clear every
 * reference. Unbind may run only once.
 */
package pelvevio.zpchat.activity.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvevio.zpchat.R;

public class EditAutoReplyGreetingsActivity_ViewBinding implements Unbinder {
  private EditAutoReplyGreetingsActivity target;

  private View view2131230768;

  private View view2131231171;

  @UiThread
  public EditAutoReplyGreetingsActivity_ViewBinding(EditAutoReplyGreetingsActivity target) {
    // Binding against the decor view searches the whole window for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAutoReplyGreetingsActivity_ViewBinding(EditAutoReplyGreetingsActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or has the wrong type, and names the quoted
    // field in the message.
    target.actionBarTitleTv = Utils.findRequiredViewAsType(source, R.id.action_bar_title_tv, "field 'actionBarTitleTv'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_greetings_et, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.action_bar_back_iv, "method 'onViewClicked'");
    view2131230768 = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the click to
    // onViewClicked, so a double tap on submit does not post twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_greetings_submit_tv, "method 'onViewClicked'");
    view2131231171 = view;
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
    EditAutoReplyGreetingsActivity target = this.target;
    // The target is cleared on the first unbind, so a second call fails here instead of touching
    // views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBarTitleTv = null;
    target.editText = null;

    // Removing the listener drops the anonymous listener, which holds a reference to the activity.
    view2131230768.setOnClickListener(null);
    view2131230768 = null;
    view2131231171.setOnClickListener(null);
    view2131231171 = null;
  }
}
