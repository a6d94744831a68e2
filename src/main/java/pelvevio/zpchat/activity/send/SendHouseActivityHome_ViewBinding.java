/*
 * Binds SendHouseActivityHome's seven view fields by id under a given root view. Taps on the back,
 * retry, send and search views reach onViewClicked through DebouncingOnClickListener. The
 * one-argument constructor binds against the activity's decor view. unbind reverses all of it: it
 * nulls the fields, removes each listener, and can run only once.
 */
package pelvevio.zpchat.activity.send;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelvevio.zpchat.R;

public class SendHouseActivityHome_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A later unbind finds it null and throws instead of clearing twice.
     */
    private SendHouseActivityHome target;

    /**
     * The four clicked views are held only so that unbind can clear their listeners, each of which
     * captures target.
     */
    private View view2131230768;
    private View view2131231504;
    private View view2131231810;
    private View view2131230797;

    @UiThread
    public SendHouseActivityHome_ViewBinding(SendHouseActivityHome target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SendHouseActivityHome_ViewBinding(final SendHouseActivityHome target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if its id is missing under the root or the view is of another type.
        // The quoted text names the field in that error.
        target.actionBarTitleTv = Utils.findRequiredViewAsType(source, R.id.action_bar_title_tv, "field 'actionBarTitleTv'", TextView.class);
        target.loadingLl = Utils.findRequiredViewAsType(source, R.id.loading_ll, "field 'loadingLl'", LinearLayout.class);
        target.loadErrorLl = Utils.findRequiredViewAsType(source, R.id.load_error_ll, "field 'loadErrorLl'", LinearLayout.class);
        target.initAllLl = Utils.findRequiredViewAsType(source, R.id.init_all_ll, "field 'initAllLl'", LinearLayout.class);
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
        target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
        target.chooseNumTv = Utils.findRequiredViewAsType(source, R.id.choose_num_tv, "field 'chooseNumTv'", TextView.class);
        // All four clicks go to the single onViewClicked, which tells them apart by view id. A new
        // clickable view needs both a listener here and a case there.
        view = Utils.findRequiredView(source, R.id.action_bar_back_iv, "method 'onViewClicked'");
        view2131230768 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.load_again_tv, "method 'onViewClicked'");
        view2131231504 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The send view triggers the activity's post-then-finish path, so the debounce also guards
        // against a double send from fast repeated taps.
        view = Utils.findRequiredView(source, R.id.send_tv, "method 'onViewClicked'");
        view2131231810 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_search_tv, "method 'onViewClicked'");
        view2131230797 = view;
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
        SendHouseActivityHome target = this.target;
        // Reading target into a local before nulling the field lets the method keep clearing the
        // activity's fields afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBarTitleTv = null;
        target.loadingLl = null;
        target.loadErrorLl = null;
        target.initAllLl = null;
        target.searchEt = null;
        target.contentRv = null;
        target.chooseNumTv = null;

        // After each listener is removed, its view no longer refers to the activity through it,
        // and the field is dropped as well.
        view2131230768.setOnClickListener(null);
        view2131230768 = null;
        view2131231504.setOnClickListener(null);
        view2131231504 = null;
        view2131231810.setOnClickListener(null);
        view2131231810 = null;
        view2131230797.setOnClickListener(null);
        view2131230797 = null;
    }
}
