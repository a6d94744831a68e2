/*
 * Static helpers over the preferences file dream_ut_sp: typed getters, one-value setters, and
 * cache, which either writes many key and value pairs in one commit or removes a key. Objects are
 * stored as text. The logged-in User and BaseModel values go through fastjson under a key, and
 * reads parse them back, giving an empty User or null when the text is missing or unreadable.
 * Emoticon lists are converted to and from JSON with Gson, and those two methods do not touch
 * preferences themselves.
 */
package pelvevio.zpchat.dao;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import pelvevio.zpchat.base.BaseModel;
import pelvevio.zpchat.config.Constants;
import pelvevio.zpchat.model.Emoticon;
import pelvevio.zpchat.model.User;
import pelvevio.zpchat.util.CommonUtils;

/**
 * 描述:Android零散数据存储工具类.appension采用了默认文件名称存储
 */

public class SharePreferenceUtil {

    /**
     * SharedPreferences文件名称
     */
    private final static String SP_NAME = "dream_ut_sp";

    // ///////////////////////////////构造方法///////////////////////////////////
    private SharePreferenceUtil() {

    }

    // ///////////////////////////////参数相关///////////////////////////////////

    /**
     * 获取SharedPreferences
     *
     * @param context
     * @return
     */
    public static SharedPreferences getSharePreference(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    // ////////////////////////////////内部使用方法//////////////////////////////////
    /**
     * @param context Context
     * @param tags Objects
     */
    public static boolean cache(Context context, Object... tags) {
        // With no arguments there is nothing to write, so false is returned and the file is left
        // untouched.
        if (tags.length <= 0) {
            return false;
        }
        SharedPreferences sharePreference = getSharePreference(context);
        Editor editor = sharePreference.edit();
        // A single argument is a key to remove, and the commit result is returned. A lone argument
        // that is not a String returns false.
        if (tags.length == 1) {
            if (tags[0] instanceof String) {
                return editor.remove((String) tags[0]).commit();
            }
            return false;
        }
        // Arguments come in key, value order, and i moves by two: once here and once at the
        // bottom. For example, cache(ctx, "a", 1, "b", "x") stores a as int 1 and b as string x. A
        // pair whose key is not a String is skipped. An odd count above one reads past the end and
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < tags.length; i++) {
            if (tags[i] instanceof String) {
                String key = (String) tags[i];
                cacheObject(key, editor, tags[i + 1]);
            }

            i++;
        }
        // All pairs are written by this single commit, and its result is returned.
        return editor.commit();
    }

    /**
     *
     * @param context Context
     * @param key key
     * @param defValue defValue
     * @return String
     */
    public static String getString(Context context, String key,
                                   String defValue) {
        SharedPreferences share = getSharePreference(context);
        return share.getString(key, defValue);
    }

    /**
     *
     * @param context Context
     * @param key key
     * @param defValue defValue
     * @return int
     */
    public static int getInt(Context context, String key, int defValue) {
        SharedPreferences share = getSharePreference(context);
        return share.getInt(key, defValue);
    }

    public static float getFloat(Context context, String key, float defValue) {
        SharedPreferences share = getSharePreference(context);
        return share.getFloat(key, defValue);
    }

    /**
     *
     * @param context Context
     * @param key key
     * @param defValue defValue
     * @return long
     */
    public static long getLong(Context context, String key, long defValue) {
        SharedPreferences share = getSharePreference(context);
        return share.getLong(key, defValue);
    }

    /**
     *
     * @param context Context
     * @param key key
     * @param defValue defValue
     * @return boolean
     */
    public static boolean getBoolean(Context context, String key,
                                     boolean defValue) {
        SharedPreferences share = getSharePreference(context);
        return share.getBoolean(key, defValue);
    }

    /**
     *
     * @param context Context
     * @return Map<String, ?>
     */
    public static Map<String, ?> getAll(Context context) {
        SharedPreferences share = getSharePreference(context);
        return share.getAll();
    }

    /**
     * 缓存对象
     *
     * @param key
     * @param editor
     * @param value
     */
    public static void cacheObject(String key, Editor editor, Object value) {

        // Picks the put method by the value's runtime type. Any other type is stored as its
        // toString text, so a Double 1.5 becomes the string 1.5 and must be read with getString. A
        // null value matches no branch and fails on toString.
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value.toString());
        }
    }

    /**
     * 获取当前登录用户信息
     *
     * @param context
     * @return
     */
    public static User getCacheUser(Context context) {

        // Always returns a User object, empty when nothing usable is stored, so callers never get
        // null here.
        User user = new User();
        String loginKey1 = getString(context, Constants.USER_INFO, null);

        User user1 = null;
        // Missing text skips parsing, and a fastjson parse failure is printed and leaves user1
        // null.
        if (!CommonUtils.isEmpty(loginKey1)) {
            try {
                user1 = JSON.parseObject(loginKey1, User.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Only these ten fields are copied into the returned User; any other field in the stored
        // JSON is not carried over.
        if (user1 != null) {
            user.setName(user1.getName());
            user.setMajorBusiness(user1.getMajorBusiness());
            user.setSignature(user1.getSignature());
            user.setSex(user1.getSex());
            user.setPhone(user1.getPhone());
            user.setPhoto(user1.getPhoto());
            user.setId(user1.getId());
            user.setQq(user1.getQq());
            user.setWx(user1.getWx());
            user.setIp(user1.getIp());
        }

        return user;
    }

    /**
     * 保存整个用户信息
     *
     * @param context
     * @param info
     */
    public static void saveCacheUser(Context context, User info) {
        // Passes one key and one value, so cache takes its pair branch and overwrites USER_INFO.
        cache(context, Constants.USER_INFO, JSON.toJSONString(info));
    }

    /**
     * 保存自定义对象
     * @param context
     * @param Key
     * @param info
     */
    public static void saveCache(Context context, String Key, BaseModel info) {
        // Same pair write as saveCacheUser, but under a key the caller chooses.
        cache(context, Key, JSON.toJSONString(info));
    }

    /**
     * 获取自定义对象
     * @param context
     * @param Key
     * @return
     */
    public static BaseModel getCache(Context context, String Key, Class CALL) {

        // Returns null when nothing is stored or parsing fails. The cast sits inside the try, so a
        // class that is not a BaseModel also ends in a caught exception and null.
        String loginKey1 = getString(context, Key, null);
        BaseModel user1 = null;
        if (!CommonUtils.isEmpty(loginKey1)) {
            try {
                user1 = (BaseModel) JSON.parseObject(loginKey1,CALL);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return user1;
    }

    /**
     * 缓存字符串
     *
     * @param context Context
     * @param key key
     * @param value value
     */
    public static void setSPString(Context context, String key, String value) {
        SharedPreferences share = context.getSharedPreferences(SP_NAME,
                Context.MODE_PRIVATE);
        Editor edit = share.edit();
        // Commits at once. A null value removes the key, which is how SPHelper.clearLoginData
        // clears LoginKey.
        edit.putString(key, value).commit();
    }

    public static void setInt(Context context, String key, int value) {
        SharedPreferences share = context.getSharedPreferences(SP_NAME,
                Context.MODE_PRIVATE);
        Editor edit = share.edit();
        edit.putInt(key, value).commit();

    }

    public static String getSPString(Context context, String key, String def) {

        SharedPreferences sp = context.getSharedPreferences(SP_NAME,
                Context.MODE_PRIVATE);
        return sp.getString(key, def);

    }

    /**
     * @param context
     *            Context
     * @param key
     *            key
     * @param b
     *            b
     */
    public static void setSpBoolean(Context context, String key, boolean b) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME,
                Context.MODE_PRIVATE);
        sp.edit().putBoolean(key, b).commit();
    }

    /**
     * @param context
     *            Context
     * @param key
     *            key
     * @param b
     *            b
     */
    public static boolean getSpBoolean(Context context, String key, boolean b) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME,
                Context.MODE_PRIVATE);
        return sp.getBoolean(key, b);
    }

    /**
     * 获取LoginKey
     *
     * @param context Context
     * @return LoginKey
     */
    public static String getLoginKey(Context context) {
        // Reads LoginKey with an empty default, so an unset or removed key comes back as an empty
        // string, never null.
        return SharePreferenceUtil.getSPString(context, "LoginKey", "");
    }

    /**
     * 把ben转换为json字符串存储
     * @param benList
     */
    public static String setBenToString(List<Emoticon>benList){
        String json = null;
        Gson gson = new Gson();
        // Gson writes the list as a JSON array, and a null list gives the text null.
        json = gson.toJson(benList);
        return json;
    }

    /**
     * 把json字符串转换为ben
     * @param json
     */
    public static List<Emoticon> GetStringToben(String json){
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps List<Emoticon> at runtime, so Gson builds
        // Emoticon elements instead of generic maps.
        Type listType = new TypeToken<List<Emoticon>>() {
        }.getType();
        // A null or empty string yields null rather than an empty list, and malformed JSON throws
        // JsonSyntaxException.
        List<Emoticon>benList = gson.fromJson(json,  listType);
        return benList;
    }
}
