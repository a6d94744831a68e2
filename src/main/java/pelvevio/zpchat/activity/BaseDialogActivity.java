/*
 * Base of the screens shown in dialog style: BaseActivity (event bus, posting dialog, back button)
 * plus short and long toasts.
 */
package pelvevio.zpchat.activity;

import pelvevio.zpchat.base.BaseActivity;
import pelvevio.zpchat.util.ToastUtil;

public class BaseDialogActivity extends BaseActivity {

    public void toastShort(String msg) {
        ToastUtil.showShort(this, msg);
    }

    public void toastLong(String msg) {
        ToastUtil.showLong(this, msg);
    }
}
