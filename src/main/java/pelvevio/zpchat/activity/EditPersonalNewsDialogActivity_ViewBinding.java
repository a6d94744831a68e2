/*
 * Wires the views of the EditPersonalNewsDialogActivity layout into that activity's fields and
 * routes clicks on five of them to its single onViewClicked handler, which tells them apart by
 * view id. All binding happens once in the constructor. unbind then reverses it by nulling the
 * activity's fields and detaching every listener, so the two must run in that order and unbind
 * only once.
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

public class EditPersonalNewsDialogActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private EditPersonalNewsDialogActivity target;

  /**
   * Clickable views are kept here, apart from the activity's fields, so unbind can still detach
   * their listeners after those fields are cleared.
   */
  private View classTvClick;

  private View tagTvClick;

  private View houseTvClick;

  private View submitTvClick;

  private View backIvClick;

  /**
   * Uses the window's decor view as the search root, so every bound id must exist somewhere in the
   * activity's content.
   */
  @UiThread
  public EditPersonalNewsDialogActivity_ViewBinding(EditPersonalNewsDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPersonalNewsDialogActivity_ViewBinding(final EditPersonalNewsDialogActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing or the view has another
    // type. A layout change therefore fails at bind time instead of as a later null.
    target.actionBarTitleTv = Utils.findRequiredViewAsType(source, R.id.action_bar_title_tv, "field 'actionBarTitleTv'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    // The description names both the field and the method because this one view serves as both.
    view = Utils.findRequiredView(source, R.id.class_tv, "field 'classTv' and method 'onViewClicked'");
    target.classTv = Utils.castView(view, R.id.class_tv, "field 'classTv'", TextView.class);
    classTvClick = view;
    // A debouncing listener drops a rapid repeat tap, so a quick double tap does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tag_tv, "field 'tagTv' and method 'onViewClicked'");
    target.tagTv = Utils.castView(view, R.id.tag_tv, "field 'tagTv'", TextView.class);
    tagTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_tv, "field 'houseTv' and method 'onViewClicked'");
    target.houseTv = Utils.castView(view, R.id.house_tv, "field 'houseTv'", TextView.class);
    houseTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageRv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'imageRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    submitTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bottomView is bound as a plain View, with no type cast and no listener.
    target.bottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
    // The back icon has no activity field. This local reference is the only handle unbind has on
    // it.
    view = Utils.findRequiredView(source, R.id.action_bar_back_iv, "method 'onViewClicked'");
    backIvClick = view;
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
    EditPersonalNewsDialogActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBarTitleTv = null;
    target.editText = null;
    target.numTv = null;
    target.classTv = null;
    target.tagTv = null;
    target.houseTv = null;
    target.imageRv = null;
    target.submitTv = null;
    target.bottomView = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which
    // reference the activity.
    classTvClick.setOnClickListener(null);
    classTvClick = null;
    tagTvClick.setOnClickListener(null);
    tagTvClick = null;
    houseTvClick.setOnClickListener(null);
    houseTvClick = null;
    submitTvClick.setOnClickListener(null);
    submitTvClick = null;
    backIvClick.setOnClickListener(null);
    backIvClick = null;
  }
}
