/*
 * Server replacement (stub) for the app's one HTTP backend, http/HttpClient.java, whose real server can't be had.
 * Not part of the app: a test-side stand-in started in-process by the tests and the start command, on a loopback port.
 * It does the real work on in-memory state (Store) seeded from stubs/server/seed/*.json; each domain class
 * (UserApi, MallApi, MoneyApi, ...) registers the endpoints of its part of HttpClient.java.
 * Plain Java 17: the JDK's com.sun.net.httpserver and Gson.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    /** One endpoint: returns the object sent as JSON, a String sent as is, or byte[] sent raw. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
            .disableHtmlEscaping().create();

    public final Store store;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final HttpServer http;
    private final ExecutorService worker;

    private StubServer(HttpServer http) {
        this.http = http;
        this.store = new Store(baseUrl());
        // One worker thread: handlers and the store never run concurrently.
        this.worker = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
    }

    /** Starts on 127.0.0.1:port (0 = a free port), with the seed data loaded and every domain registered. */
    public static StubServer start(int port) {
        HttpServer http;
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException("Stub server: cannot listen on 127.0.0.1:" + port, e);
        }
        StubServer s = new StubServer(http);
        // The Alipay notify URL, posted by the app itself after the SDK reports success: marks the trade paid.
        s.on("Zfbyz/zfbwymdurl", r -> {
            if ("TRADE_SUCCESS".equals(r.p("trade_status"))) {
                s.store.paid(r.p("out_trade_no"));
            }
            return "\"success\"";
        });
        // Domains: one line each (mall/goods/cart/orders/shops and merchant/agent/money go below).
        UserApi.register(s);
        PubApi.register(s);
        AccountApi.register(s);
        MallApi.register(s);
        ShopApi.register(s);
        MoneyApi.register(s);
        MerchantApi.register(s);
        http.createContext("/", s::serve);
        http.setExecutor(s.worker);
        http.start();
        System.out.println("Stub server at " + s.baseUrl());
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        worker.shutdownNow();
    }

    /**
     * Registers a route by its path as HttpClient.java writes it, e.g. "Pub/login"; "{x}" matches any one segment.
     * Returns the handler it replaces, if any.
     */
    public Handler on(String path, Handler h) {
        return routes.put(path, h);
    }

    private Handler route(String path) {
        Handler h = routes.get(path);
        if (h != null) {
            return h;
        }
        String[] segs = path.split("/", -1);
        for (Map.Entry<String, Handler> e : routes.entrySet()) {
            if (!e.getKey().contains("{")) {
                continue;
            }
            String[] want = e.getKey().split("/", -1);
            boolean same = want.length == segs.length;
            for (int i = 0; same && i < want.length; i++) {
                same = want[i].startsWith("{") || want[i].equals(segs[i]);
            }
            if (same) {
                return e.getValue();
            }
        }
        return null;
    }

    /** The seed data's pictures ("{base}img/<name>.png"): a plain square, its colour taken from the name. */
    private static byte[] placeholder(String name) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), StandardCharsets.UTF_8);
            path = path.startsWith("/") ? path.substring(1) : path;
            Object out;
            int code = 200;
            if (path.startsWith("uploads/") && store.upload(path.substring(8)) != null) {
                out = store.upload(path.substring(8));
            } else if (path.startsWith("img/")) {
                out = placeholder(path.substring(4));
            } else {
                Handler h = route(path);
                if (h == null) {
                    System.out.println("Stub server: no endpoint " + ex.getRequestMethod() + " /" + path);
                    code = 404;
                    out = Reply.fail("没有这个接口: " + path);
                } else {
                    Req r = Req.parse(path, ex);
                    try {
                        out = h.handle(r);
                    } catch (Exception e) {
                        System.out.println("Stub server: " + path + " failed: " + e);
                        e.printStackTrace(System.out);
                        code = 500;
                        out = Reply.fail("服务器错误");
                    }
                }
            }
            byte[] body;
            if (out instanceof byte[]) {
                body = (byte[]) out;
                ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
            } else {
                body = (out instanceof String ? (String) out : GSON.toJson(out)).getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            }
            ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        } finally {
            ex.close();
        }
    }
}
