/*
 * Base of the points-mall fragments: keeps the host activity in `activity` from attachment on.
 */
package pelvevio.zpchat.fragment.integral;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

public class IntegralBaseFragment extends Fragment {

    protected Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }
}
