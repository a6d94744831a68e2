package pelvevio.zpchat.chat;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pelvevio.zpchat.evnt.H5Event;
import pelvevio.zpchat.service.ChatService;

/**
 * Plays ChatHubs.html, whose script the WebView does not run here: it records each javascript: call
 * ChatService makes (read from its WebView right after the service handled the H5Event), and on
 * {@link #run()} / {@link #poll()} does what the page does: posts the call to the stand-in server's
 * chat hub and makes the window.android calls the hub answers with.
 */
public class ChatPage {

    public final List<String> calls = new ArrayList<>();
    /** The page's query: the user's IM id and the chat hub's URL. */
    public final String id;
    public String hub;
    private final ChatService service;
    private String seen;
    private Boolean online;

    public ChatPage(ChatService service) throws Exception {
        this.service = service;
        Uri page = Uri.parse(shadowOf((WebView) field("webView")).getLastLoadedUrl());
        id = page.getQueryParameter("id");
        hub = page.getQueryParameter("hub");
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = -1)
    public void onH5Event(H5Event event) throws Exception {
        String url = shadowOf((WebView) field("webView")).getLastLoadedUrl();
        if (url != seen && url.startsWith("javascript:")) {
            calls.add(url);
        }
        seen = url;
    }

    /** Sends the recorded calls the way the page does, in order. */
    public void run() throws Exception {
        List<String> pending = new ArrayList<>(calls);
        calls.clear();
        for (String js : pending) {
            String fn = js.substring("javascript:".length(), js.indexOf('('));
            List<String> args = new ArrayList<>();
            StringBuilder arg = null;
            String list = js.substring(js.indexOf('(') + 1, js.lastIndexOf(')'));
            for (int i = 0; i < list.length(); i++) {
                char c = list.charAt(i);
                if (arg == null) {
                    arg = c == '\'' ? new StringBuilder() : null;
                } else if (c == '\\') {
                    char e = list.charAt(++i);
                    arg.append(e == 'n' ? '\n' : e == 'r' ? '\r' : e);
                } else if (c == '\'') {
                    args.add(arg.toString());
                    arg = null;
                } else {
                    arg.append(c);
                }
            }
            try {
                answer(hub(id, fn, args.toArray(new String[0])));
            } catch (java.io.IOException e) {
                // no connection: the page calls nothing back
            }
        }
    }

    /** One poll of the hub for the page's user, telling the service when the connection comes and goes. */
    public void poll() throws Exception {
        JsonArray answer = null;
        try {
            answer = request("GET", hub + "poll?id=" + id, null).getAsJsonArray();
        } catch (java.io.IOException e) {
            if (Boolean.TRUE.equals(online)) {
                service.reconnecting();
            }
        }
        if (answer != null && !Boolean.TRUE.equals(online)) {
            service.onon();
            service.reconnected();
        }
        online = answer != null;
        if (answer != null) {
            answer(answer);
        }
    }

    /** A hub call as the page of user {@code id} makes it; returns the window.android calls. */
    public JsonArray hub(String id, String fn, String... args) throws Exception {
        JsonArray a = new JsonArray();
        for (String s : args) {
            a.add(s);
        }
        String form = "id=" + URLEncoder.encode(id, "UTF-8") + "&args=" + URLEncoder.encode(a.toString(), "UTF-8");
        return request("POST", hub + fn, form).getAsJsonArray();
    }

    /** Makes the window.android calls on the service. */
    public void answer(JsonArray answer) throws Exception {
        for (JsonElement e : answer) {
            JsonArray c = e.getAsJsonArray();
            for (Method m : ChatService.class.getMethods()) {
                if (m.getName().equals(c.get(0).getAsString()) && m.getParameterCount() == c.size() - 1) {
                    Object[] values = new Object[m.getParameterCount()];
                    for (int i = 0; i < values.length; i++) {
                        Class<?> t = m.getParameterTypes()[i];
                        JsonElement v = c.get(i + 1);
                        values[i] = t == int.class ? v.getAsInt() : t == boolean.class ? v.getAsBoolean() : v.getAsString();
                    }
                    m.invoke(service, values);
                }
            }
        }
    }

    public void close() {
        EventBus.getDefault().unregister(this);
    }

    private Object field(String name) throws Exception {
        Field f = ChatService.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(service);
    }

    /** An HTTP request to the stand-in server; the JSON it answers. */
    public static JsonElement request(String method, String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return JsonParser.parseString(bytes.toString(StandardCharsets.UTF_8));
        }
    }
}
