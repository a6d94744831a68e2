package pelvevio.zpchat.util;

import com.alibaba.fastjson.JSON;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * JSON 解析
 */
public class Util {

    /**
     * Follows the keys of path through nested objects and parses the array under the last key,
     * e.g. path {"Content"} parses response.Content, {"Content", "List"} parses
     * response.Content.List.
     */
    public static <T> List<T> parseArray(JSONObject response, Class<T> clazz, String[] path) throws JSONException {
        JSONObject object = response;
        for (int i = 0; i < path.length - 1; i++) {
            object = object.getJSONObject(path[i]);
        }
        return JSON.parseArray(object.getJSONArray(path[path.length - 1]).toString(), clazz);
    }
}
