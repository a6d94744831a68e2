/* Stand-in server for tests (not the product's back-end): the app's response envelope. */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/**
 * Builds the envelope {"Success":..,"ret":..,"Result":"..","Content":..} (key casing as the app's
 * network/Response). The result is a JsonObject, so an endpoint can add keys such as "page".
 * Result is always present: the IM screens read it with org.json getString.
 */
public final class Reply {

    private Reply() {
    }

    public static JsonObject ok(String result, Object content) {
        return envelope(true, 0, result, content);
    }

    public static JsonObject ok(Object content) {
        return envelope(true, 0, "成功", content);
    }

    public static JsonObject fail(String result) {
        return envelope(false, 1, result, null);
    }

    public static JsonObject envelope(boolean success, int ret, String result, Object content) {
        JsonObject o = new JsonObject();
        o.addProperty("Success", success);
        o.addProperty("ret", ret);
        o.addProperty("Result", result == null ? "" : result);
        JsonElement c = content == null ? JsonNull.INSTANCE
                : content instanceof JsonElement ? (JsonElement) content : StubServer.GSON.toJsonTree(content);
        o.add("Content", c);
        return o;
    }
}
