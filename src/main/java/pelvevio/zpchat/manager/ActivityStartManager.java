/*
 * Starts activities with extras built from a varargs list, with an optional login check first.
 * Each startActivity path calls checkLogin before anything else and returns early once it has
 * opened LoginActivity. Otherwise it builds an Intent, lets putExtra copy the key-value pairs into
 * it, and starts it. The varargs may begin with a Boolean flag, where true turns on the login
 * check; putExtra skips that leading Boolean whatever its value.
 */
package pelvevio.zpchat.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import java.io.Serializable;

import pelvevio.zpchat.activity.login.LoginActivity;
import pelvevio.zpchat.base.BaseFragment;
import pelvevio.zpchat.dao.SharePreferenceUtil;

/**
 * 描述：界面跳转管理
 */
public class ActivityStartManager {
	/**
	 * 界面跳转
	 * 参数：可选的首个布尔值表示是否拦截，true 时根据 "LoginKey" 判断是否转到登录界面；
	 * 其后为 key、value 成对的附加数据
	 */
	public static void startActivity(Context from, Class<? extends Activity> to, Object... keyValue){
		if (checkLogin(from, keyValue)) {
			return;
		}
        Intent intent = new Intent(from, to);
        putExtra(intent, keyValue);
        from.startActivity(intent);
    }

    /**
     * Starts an activity for a result from an Activity or a BaseFragment, and silently ignores any
     * other caller. The fragment branch calls the fragment's own startActivityForResult, so the
     * result goes back to that fragment.
     */
    public static void startActivity(int requestCode, Object from, Class<? extends Activity> to, Object... keyValue){
        if (!(from instanceof Activity) && !(from instanceof BaseFragment)) {
            return;
        }

        if (from instanceof Activity) {
            Activity activity = (Activity) from;
            if (checkLogin(activity, keyValue)) {
                return;
            }
            Intent intent = new Intent(activity, to);
            putExtra(intent, keyValue);
            activity.startActivityForResult(intent, requestCode);
        } else if (from instanceof BaseFragment) {
            BaseFragment fragment = (BaseFragment) from;
            if (checkLogin(fragment.getActivity(), keyValue)) {
                return;
            }
            Intent intent = new Intent(fragment.getActivity(), to);
            putExtra(intent, keyValue);
            fragment.startActivityForResult(intent, requestCode);
        }
    }

	/**
	 * Returns true only when the first argument is Boolean true and the stored "LoginKey" is
	 * empty (getSPString's default), i.e. no user is logged in. In that case it has already launched LoginActivity. Any
	 * other first argument, or no arguments, returns false.
	 */
	public static boolean checkLogin(Context from, Object... keyValue){
		if (keyValue.length > 0 && (keyValue[0] instanceof Boolean) && ((boolean)keyValue[0])) {
		    String userKey = SharePreferenceUtil.getSPString(from, "LoginKey", "");
		    if ("".equals(userKey)) {
		    	Intent intent = new Intent(from, LoginActivity.class);
		    	from.startActivity(intent);
		    	return true;
		    }
		}
		return false;
	}
	
	public static void putExtra(Intent intent, Object... keyValue){
		// Index 1 when the list begins with a Boolean flag, else 0, so the flag is never read as a
		// key.
		int startIndex = (keyValue.length > 0 && (keyValue[0] instanceof Boolean)) ? 1 : 0;
		if (keyValue.length < 2) {
			return;
		}
		// Subtracting startIndex keeps the last pair in range: for (true, "a", 1, "b", 2) the
		// length is 5 and the bound 4, so i takes the values 1 and 3 and reads both pairs.
		for (int i = startIndex; i < (keyValue.length - startIndex); i+=2) {
			// A pair whose key is not a String is skipped whole, and i still moves on by two.
			if (!(keyValue[i] instanceof String)) {
				continue;
			}
			String key = (String) keyValue[i];
	        Object value = keyValue[i + 1];
	        if (value instanceof String) {
	        	intent.putExtra(key, (String) value);
			} else if (value instanceof Integer) {
				intent.putExtra(key, (int) value);
			} else if (value instanceof Long) {
				intent.putExtra(key, (long) value);
			} else if (value instanceof Double) {
				intent.putExtra(key, (double) value);
			} else if (value instanceof Serializable) {
				intent.putExtra(key, (Serializable)value);
			} else if (value instanceof Parcelable) {
				intent.putExtra(key, (Parcelable)value);
			} else if (value instanceof String[]) {
				intent.putExtra(key, (String[])value);
	        } else {
				intent.putExtra(key, value.toString());
			}
		}
    }
}
