/* Stand-in server for tests (not the product's back-end): replaces the app's back-end servers on one local port. */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URISyntaxException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A local HTTP server answering the app's API paths from in-memory state
 * seeded by stubserver/seed.json. One handler on "/" routes by lower-cased path (the app spells some
 * paths in different case) to endpoints registered with {@link #on}; endpoint groups register
 * themselves in the constructor. Requests are handled one at a time.
 */
public class StubServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Store store;
    /** The Mine tab's endpoints and their state. */
    public final MineEndpoints mine;
    /** The Home tab's state (dynamics, bound houses, uploads...), for tests to check. */
    public final HomeEndpoints home;
    /** Files served at their own path (such as "upload/head/1.png"), for the paths no endpoint answers. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, Endpoint> routes = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService executor;

    private StubServer(int port) throws IOException {
        store = new Store();
        AccountEndpoints.register(this);
        new UploadHouseEndpoints(this);
        FindEndpoints.register(this);
        mine = new MineEndpoints(this);
        home = HomeEndpoints.register(this);
        ChatEndpoints.register(this);
        seedPictures();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::dispatch);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
    }

    /** Starts a server with fresh state on the port (0 = any free port). */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public Store store() {
        return store;
    }

    /** The SMS code last sent to the phone, or null. */
    public String lastCode(String phone) {
        synchronized (store) {
            return store.lastCode(phone);
        }
    }

    /** Registers an endpoint for a path such as "api/Login/IMLoginNew" (any method, any case). */
    public void on(String path, Endpoint endpoint) {
        routes.put(key(path), endpoint);
    }

    /** The endpoint registered for the path, or null. */
    public Endpoint route(String path) {
        return routes.get(key(path));
    }

    private static String key(String path) {
        String k = path.toLowerCase(Locale.ROOT);
        while (k.startsWith("/")) {
            k = k.substring(1);
        }
        while (k.endsWith("/")) {
            k = k.substring(0, k.length() - 1);
        }
        return k;
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        String json;
        byte[] raw = null;
        try {
            Endpoint endpoint = routes.get(key(path));
            String file = path.replaceFirst("^/+", "");
            if (endpoint == null && files.containsKey(file)) {
                endpoint = req -> files.get(file);
            }
            if (endpoint == null) {
                status = 404;
                json = GSON.toJson(Reply.fail("接口不存在: " + path));
            } else {
                synchronized (store) {
                    Object result = endpoint.handle(new StubRequest(exchange, store));
                    // an endpoint answering bytes serves a file (an uploaded image or video, a page)
                    raw = result instanceof byte[] ? (byte[]) result : null;
                    json = raw != null ? raw.length + " bytes" : GSON.toJson(result);
                }
            }
        } catch (Exception e) {
            e.printStackTrace(System.out);
            status = 500;
            json = GSON.toJson(Reply.fail("服务器错误: " + e));
        }
        log(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status + " "
                + (json.length() > 400 ? json.substring(0, 400) + "..." : json));
        byte[] bytes = raw != null ? raw : json.getBytes(StandardCharsets.UTF_8);
        String type = raw != null ? URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(raw)) : null;
        exchange.getResponseHeaders().set("Content-Type", raw == null ? "application/json; charset=utf-8"
                : type == null ? "application/octet-stream" : type);
        exchange.getResponseHeaders().set("Access-Control-Allow-Origin", "*");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Each picture path (upload/...) named in the seed data is served as a plain generated picture. */
    private void seedPictures() throws IOException {
        Pattern path = Pattern.compile("upload/[^\"',\\s]+?\\.(?:jpg|jpeg|png|gif)");
        File dir;
        try {
            dir = new File(Store.class.getClassLoader().getResource(Store.SEED).toURI()).getParentFile();
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
        for (File data : dir.listFiles((d, name) -> name.endsWith(".json"))) {
            Matcher m = path.matcher(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8));
            while (m.find()) {
                files.put(m.group(), picture(m.group()));
            }
        }
    }

    /** A plain generated picture in one colour taken from the name, so each name has its own. */
    static byte[] picture(String name) {
        BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(name.hashCode() & 0xffffff));
        g.fillRect(0, 0, 120, 120);
        g.dispose();
        try {
            return png(image);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] png(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static void log(String line) {
        System.out.println("[stubserver] " + line);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("stubserver listening on " + server.url());
    }
}
