/*
 * Shows a fragment in a container by replacing whatever is there now. The transaction is committed
 * with state loss allowed, so it does not throw after the host's state has been saved.
 */
package pelvevio.zpchat.manager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentManagerUtil {

    public static void setForegroundFragment(FragmentManager fragmentManager, Fragment showFragment, int layoutId) {
        FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
        fragmentTransaction.replace(layoutId,showFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }
}
