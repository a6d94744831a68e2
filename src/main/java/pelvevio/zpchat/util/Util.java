package pelvevio.zpchat.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * JSON 解析
 */
public class Util {

    /**
     * Same as {@link Util_0#parseArray}: the array at the end of path, parsed with fastjson.
     */
    public static <T> List<T> parseArray(JSONObject response, Class<T> clazz, String[] path) throws JSONException {
        return Util_0.parseArray(response, clazz, path);
    }
}
