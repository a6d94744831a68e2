/*
 * Static read and write helpers over the preferences file zp_net, plus the key names stored in it.
 * Every write commits synchronously before returning. Reads fall back to the given default, or to
 * null for strings and 0 for ints when no default is given. clearLoginData logs the user out by
 * clearing LoginKey in SharePreferenceUtil's separate file and then nulling the login, uid, photo
 * and ZYGW keys here.
 */
package pelvevio.zpchat.dao;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * 控制SP 相关内容的类
 */
public class SPHelper {

    /**
     * This is a different file from SharePreferenceUtil's dream_ut_sp, so the same key name in
     * each file holds separate values.
     */
    private static final String SP_NAME = "zp_net";
    //是否第一次打开app
    public static final String IS_START_FIRST="is_start_first";
    public static final String KEY_passUid = "key_pass_uid";
    public static final String KEY_uid = "key_uid";
    public static final String KEY_pass_id = "key_pass_id";
    public static final String KEY_loginToken = "key_login_token";
    public static final String KEY_PersonalId = "key_personal_id";
    public static final String KEY_ZYGW_AU_MSG = "key_zygw_au_msg";
    public static final String KEY_ZYGW_AU_PROGRESS = "key_zygw_au_progress";
    public static final String KEY_ZYGW_STATE = "key_zygw_state";
    public static final String KEY_netName = "key_net_name";
    public static final String KEY_photo = "key_photo";
    public static final String KEY_PERSONAL_STAR_IMG = "key_personal_star_img";
    public static final String KEY_phone = "key_phone";
    public static final String KEY_CHAT_SERVICE_START_TIME = "key_chat_time";
    public static final String KEY_DEVICE_ID = "key_device_id";
    public static final String KEY_SearchHistory = "search_history";//搜索记录

    /**
     * Uses commit rather than apply, which blocks until the value is written, and the lint warning
     * for that is suppressed. The boolean result of commit is ignored.
     */
    @SuppressLint("ApplySharedPref")
    public static void putString(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(key, value);
        edit.commit();
    }

    public static String getString(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getString(key, null);
    }

    public static String getString(Context context, String key, String def) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getString(key, def);
    }

    public static boolean getSpBoolean(Context context, String key, boolean defValue) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getBoolean(key, defValue);
    }

    public static void setSpBoolean(Context context, String key, boolean value) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        sp.edit().putBoolean(key, value).commit();
    }

    public static void putInt(Context context, String key, int value) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt(key, value);
        edit.commit();
    }

    /**
     * A missing key reads as 0, which cannot be told apart from a stored 0.
     */
    public static int getInt(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getInt(key, 0);
    }

    /**
     * This getString overload reads an int: its int default picks it over the String overload, and
     * it calls getInt.
     */
    public static int getString(Context context, String key, int def) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getInt(key, def);
    }

    /**
     * 清除登录的数据
     */
    public static void clearLoginData(Context context) {
        // Writing null to a SharedPreferences key removes that key, so each line here deletes one
        // key. KEY_netName, KEY_phone and the other keys not listed stay in place.
        SharePreferenceUtil.setSPString(context, "LoginKey", null);
        putString(context, KEY_loginToken, null);
        putString(context, KEY_passUid, null);
        putString(context, KEY_uid, null);
        putString(context, KEY_PersonalId, null);
        putString(context, KEY_photo, null);
        putString(context, KEY_pass_id, null);
        putString(context, KEY_ZYGW_AU_MSG, null);
        putString(context, KEY_ZYGW_AU_PROGRESS, null);
        putString(context, KEY_ZYGW_STATE, null);
    }
}
