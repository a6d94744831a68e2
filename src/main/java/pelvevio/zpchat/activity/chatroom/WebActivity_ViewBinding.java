/*
 * Looks up the title text, web view and progress bar of a WebActivity and stores them in its
 * fields, and routes clicks on the back and close areas to its onViewClicked method. Calling
 * unbind clears those fields and click listeners, and a second call throws.
 */
package pelvevio.zpchat.activity.chatroom;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvevio.zpchat.R;

public class WebActivity_ViewBinding implements Unbinder {
	private WebActivity target;

	/**
	 * Kept only so unbind can remove the click listeners set on the back and close views.
	 */
	private View actionBarBackView;
	private View actionBarCloseView;

	@UiThread
	public WebActivity_ViewBinding(WebActivity target) {
		// Uses the window's decor view as the root, so every id is searched in the whole activity
		// layout.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public WebActivity_ViewBinding(final WebActivity target, View source) {
		this.target = target;

		View view;
		// Each required lookup fails with the quoted field or method name when the id is missing
		// or has the wrong view type.
		target.actionBarTitleTv = Utils.findRequiredViewAsType(source, R.id.action_bar_title_tv, "field 'actionBarTitleTv'", TextView.class);
		target.webView = Utils.findRequiredViewAsType(source, R.id.web_wv, "field 'webView'", WebView.class);
		target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
		view = Utils.findRequiredView(source, R.id.action_bar_back_rl, "method 'onViewClicked'");
		actionBarBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.action_bar_close_rl, "method 'onViewClicked'");
		actionBarCloseView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		WebActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.actionBarTitleTv = null;
		target.webView = null;
		target.progressBar = null;

		actionBarBackView.setOnClickListener(null);
		actionBarBackView = null;
		actionBarCloseView.setOnClickListener(null);
		actionBarCloseView = null;
	}
}
