/*
 * Binds auStep1Iv and routes clicks on both the image and the submit view to
 * AuStep1Fragment.onViewClicked through DebouncingOnClickListener. Both views are kept so that
 * unbind can remove their listeners. Unbind also nulls the field and the target, and a second call
 * throws IllegalStateException.
 */
package pelvevio.zpchat.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvevio.zpchat.R;

public class AuStep1Fragment_ViewBinding implements Unbinder {
    private AuStep1Fragment target;

    private View ivView;
    private View submitView;

    @UiThread
    public AuStep1Fragment_ViewBinding(final AuStep1Fragment target, View source) {
        this.target = target;

        View view;
        // A single lookup serves both the field and the click; castView then requires an
        // ImageView.
        view = Utils.findRequiredView(source, R.id.au_step1_iv, "field 'auStep1Iv' and method 'onViewClicked'");
        target.auStep1Iv = Utils.castView(view, R.id.au_step1_iv, "field 'auStep1Iv'", ImageView.class);
        ivView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The submit view has no field on the fragment; it is kept here only so that unbind can
        // clear its listener.
        view = Utils.findRequiredView(source, R.id.au_step1_submit_tv, "method 'onViewClicked'");
        submitView = view;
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
        AuStep1Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a repeated unbind reaches the throw above.
        this.target = null;

        target.auStep1Iv = null;

        ivView.setOnClickListener(null);
        ivView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
