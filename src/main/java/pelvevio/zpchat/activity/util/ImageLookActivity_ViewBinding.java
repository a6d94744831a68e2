/*
 * Wires ImageLookActivity's views for ButterKnife. The constructor looks up the PhotoView and the
 * back_rl view in the given root and sends back_rl clicks to onViewClicked. unbind releases both
 * and may run only once.
 */
package pelvevio.zpchat.activity.util;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;

import pelvevio.zpchat.R;

public class ImageLookActivity_ViewBinding implements Unbinder {
	private ImageLookActivity target;

	private View backRl;

	@UiThread
	public ImageLookActivity_ViewBinding(ImageLookActivity activity) {
		// Uses the window's decor view as the search root, so both ids must exist in the
		// activity's content layout.
		this(activity, activity.getWindow().getDecorView());
	}

	@UiThread
	public ImageLookActivity_ViewBinding(final ImageLookActivity target, View source) {
		this.target = target;

		View view;
		target.photoView = Utils.findRequiredViewAsType(source, R.id.image_look_photo_view, "field 'photoView'", PhotoView.class);
		view = Utils.findRequiredView(source, R.id.back_rl, "method 'onViewClicked'");
		backRl = view;
		// DebouncingOnClickListener drops rapid repeated clicks, so a double tap calls
		// onViewClicked only once.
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
		ImageLookActivity target = this.target;
		// A second unbind throws, because the first one already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.photoView = null;

		backRl.setOnClickListener(null);
		backRl = null;
	}
}
