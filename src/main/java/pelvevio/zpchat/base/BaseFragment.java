/*
 * Base fragment of the main screens: the fragment counterpart of HomeBaseActivity's helpers (view
 * lookup in main_layout, toasts, dialogs, images, starting activities with extras pairs) plus the
 * account-review dialog and the posting dialog.
 */
package pelvevio.zpchat.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import pelvevio.zpchat.activity.login.AuthenticationActivity;
import pelvevio.zpchat.dao.SPHelper;
import pelvevio.zpchat.manager.ActivityStartManager;
import pelvevio.zpchat.util.CommonUtils;
import pelvevio.zpchat.util.ImageLoader;
import pelvevio.zpchat.util.StringUtil;
import pelvevio.zpchat.widget.dialog.SubmittingDialog;

public class BaseFragment extends Fragment implements View.OnClickListener {

    /**
     * The host activity, set when the fragment is attached.
     */
    protected Activity context;
    /**
     * The fragment's root view; subclasses inflate it once and keep it across view re-creation.
     */
    protected View main_layout;
    private SubmittingDialog postingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = getActivity();
    }

    public void toast(CharSequence t) {
        CommonUtils.toast(context, t);
    }

    public void setOnClickListener(View view) {
        CommonUtils.setOnClickListener(view, this);
    }

    public Dialog createDialog(int view, int style, boolean... match_parent) {
        return CommonUtils.createDialog(context, view, style, match_parent);
    }

    public View inflateView(int res, ViewGroup... parent) {
        return CommonUtils.inflateView(context, res, parent);
    }

    public void loadImage(ImageView imageView, String url, int... placeholder) {
        ImageLoader.loadImage(imageView, url, placeholder);
    }

    protected <T extends View> T fv(int id, View... parent) {
        // With a parent view the search runs inside that view; without one it runs over this
        // fragment's root layout.
        if (parent.length > 0) return parent[0].findViewById(id);
        return main_layout.findViewById(id);
    }

    public Drawable getDrawable_(int id) {
        return CommonUtils.getDrawable_(context, id);
    }

    public void startActivity(Class<? extends Activity> aClass, Object... data) {
        ActivityStartManager.startActivity(context, aClass, data);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Tells the user that the account is still under review; the positive button opens the
     * authentication screen at the stored review stage.
     */
    public void showAuDialog(String title, String msg) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("去认证", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(context, AuthenticationActivity.class);
                        String progress = SPHelper.getString(context, "key_zygw_au_progress");
                        if (StringUtil.isNotEmpty(progress)) {
                            intent.putExtra("status", Integer.parseInt(progress));
                        }
                        startActivity(intent);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    public void showPostingDialog() {
        if (postingDialog == null) {
            postingDialog = new SubmittingDialog(context);
        }
        if (!postingDialog.isShowing()) {
            postingDialog.show();
        }
    }

    public void dismissPostingDialog() {
        if (postingDialog != null && postingDialog.isShowing()) {
            postingDialog.dismiss();
        }
    }
}
