/*
 * Connects ShowImageActivity to its layout. The constructor looks up show_image_iv into the
 * activity's imageView field and attaches a debouncing click listener on show_image_close_iv that
 * calls onViewClicked. unbind reverses both steps, clearing the field and the listener. It may run
 * only once: a second call finds target null and throws IllegalStateException.
 */
package pelvevio.zpchat.activity.chatroom;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvevio.zpchat.R;

public class ShowImageActivity_ViewBinding implements Unbinder {
  private ShowImageActivity target;

  private View view7f080451;

  @UiThread
  public ShowImageActivity_ViewBinding(ShowImageActivity target) {
    // Without an explicit root view, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowImageActivity_ViewBinding(final ShowImageActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups fail when the id is missing from the layout, and the quoted text
    // names the field or method in that error.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.show_image_iv, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.show_image_close_iv, "method 'onViewClicked'");
    view7f080451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;

    view7f080451.setOnClickListener(null);
    view7f080451 = null;
  }
}
