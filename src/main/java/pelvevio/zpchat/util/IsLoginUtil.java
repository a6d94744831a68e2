/*
 * Treats the user as logged in when the uid stored under "key_pass_uid" is not empty.
 */
package pelvevio.zpchat.util;

import android.content.Context;

import pelvevio.zpchat.dao.SPHelper;

public class IsLoginUtil {

    /*
     * 判断用户是否登录
     * */
    public static boolean isLogin(Context context) {
        String uid = SPHelper.getString(context, "key_pass_uid");
        return !StringUtil.isEmpty(uid);
    }

}
