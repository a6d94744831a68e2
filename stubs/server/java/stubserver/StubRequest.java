/* Stand-in server for tests (not the product's back-end): a request as the stand-in server's endpoints see it. */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One request: params from the query string, a form body, a JSON object body and multipart text parts,
 * merged into one lookup by exact name (body values win over the query); multipart files; the raw body;
 * the Authorization header and the account it identifies.
 */
public class StubRequest {

    /** One multipart part. */
    public static class Part {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        Part(String name, String filename, String contentType, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?:^|;)\\s*filename=\"([^\"]*)\"");

    private final HttpExchange exchange;
    private final Store store;
    private final byte[] body;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final List<Part> parts = new ArrayList<>();
    private JsonElement json;

    StubRequest(HttpExchange exchange, Store store) throws IOException {
        this.exchange = exchange;
        this.store = store;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        parseForm(exchange.getRequestURI().getRawQuery());
        String type = contentType();
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(body());
        } else if (type.startsWith("application/json") || (type.isEmpty() && looksLikeJson())) {
            json = JsonParser.parseString(body());
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    if (!v.isJsonNull()) {
                        params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                    }
                }
            }
        } else if (type.startsWith("multipart/")) {
            parseMultipart();
        }
    }

    public String method() {
        return exchange.getRequestMethod();
    }

    /** The path as sent, e.g. "/api/Login/IMLoginNew". */
    public String path() {
        return exchange.getRequestURI().getPath();
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    public String param(String name) {
        return params.get(name);
    }

    public String param(String name, String orElse) {
        String v = params.get(name);
        return v == null ? orElse : v;
    }

    public int intParam(String name, int orElse) {
        String v = params.get(name);
        return v == null || v.trim().isEmpty() ? orElse : Integer.parseInt(v.trim());
    }

    public Map<String, String> params() {
        return params;
    }

    /** The JSON body, or null when the body is not JSON. */
    public JsonElement json() {
        return json;
    }

    /** The JSON body as an object, or null. */
    public JsonObject jsonObject() {
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : null;
    }

    public String body() {
        return new String(body, StandardCharsets.UTF_8);
    }

    public byte[] bodyBytes() {
        return body;
    }

    public Part part(String name) {
        for (Part p : parts) {
            if (p.name.equals(name)) {
                return p;
            }
        }
        return null;
    }

    public List<Part> parts() {
        return parts;
    }

    public String authorization() {
        return header("Authorization");
    }

    /** The token of "Authorization: Bearer  <token>" (the app puts two spaces), or null. */
    public String token() {
        String auth = authorization();
        if (auth == null) {
            return null;
        }
        auth = auth.trim();
        if (auth.regionMatches(true, 0, "Bearer", 0, 6)) {
            auth = auth.substring(6).trim();
        }
        return auth.isEmpty() ? null : auth;
    }

    /** The account logged in with the request's token, or null. */
    public Account account() {
        return store.accountByToken(token());
    }

    public Store store() {
        return store;
    }

    private String contentType() {
        String type = header("Content-Type");
        return type == null ? "" : type.trim().toLowerCase();
    }

    private boolean looksLikeJson() {
        String s = body().trim();
        return s.startsWith("{") || s.startsWith("[");
    }

    private void parseForm(String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart() {
        String boundary = null;
        for (String piece : header("Content-Type").split(";")) {
            piece = piece.trim();
            if (piece.toLowerCase().startsWith("boundary=")) {
                boundary = piece.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            pos += delimiter.length;
            if (pos + 1 < body.length && body[pos] == '-' && body[pos + 1] == '-') {
                break;
            }
            pos += 2; // CRLF after the delimiter
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), pos);
            if (headerEnd < 0) {
                break;
            }
            int end = indexOf(body, next, headerEnd + 4);
            if (end < 0) {
                break;
            }
            String name = null;
            String filename = null;
            String partType = null;
            for (String line : new String(body, pos, headerEnd - pos, StandardCharsets.UTF_8).split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                String key = line.substring(0, colon).trim();
                String value = line.substring(colon + 1).trim();
                if (key.equalsIgnoreCase("Content-Disposition")) {
                    Matcher m = NAME.matcher(value);
                    name = m.find() ? m.group(1) : null;
                    m = FILENAME.matcher(value);
                    filename = m.find() ? m.group(1) : null;
                } else if (key.equalsIgnoreCase("Content-Type")) {
                    partType = value;
                }
            }
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, end);
            if (name != null) {
                parts.add(new Part(name, filename, partType, content));
                if (filename == null) {
                    params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = end + 2;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
