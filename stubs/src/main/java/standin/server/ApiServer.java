// Stand-in for the app's backend: the HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver), its routing and its JSON/form plumbing.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's backend on this machine. Paths are routed through a map (exact paths, then path
 * prefixes); a handler reads the request's parameters (query string and form body, UTF-8) and
 * answers a JSON tree, which goes out as application/json. Each group of endpoints registers
 * itself from its own class (see {@link StartEndpoints}); the state they share is the {@link Store},
 * seeded from standin/server/seed.json.
 */
public final class ApiServer {

    /** One endpoint: answers a JsonElement (sent with HTTP 200) or a ready {@link Reply}. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** A request: method, path without the leading slash, its parameters (query + form), content type and body. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final String type;
        public final byte[] body;

        Request(String method, String path, Map<String, String> params, String type, byte[] body) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.type = type == null ? "" : type;
            this.body = body;
        }

        /** The parameter, trimmed; "" when absent. */
        public String get(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        /** The first of the named parameters that holds a number, else def. */
        public int getInt(int def, String... names) {
            for (String name : names) {
                try {
                    return Integer.parseInt(get(name));
                } catch (NumberFormatException ignored) {
                }
            }
            return def;
        }
    }

    /** A raw answer: status code, content type and body. */
    public static final class Reply {
        final int code;
        final String type;
        final byte[] body;

        public Reply(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }

        public static Reply json(int code, JsonElement json) {
            return new Reply(code, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        }
    }

    static final Gson GSON = new Gson();

    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Map<String, Handler> prefixes = new LinkedHashMap<>();
    private final HttpServer server;
    private final ExecutorService executor;
    private final String baseUrl;
    private final Store store;

    private ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        store = Store.load(baseUrl);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        StartEndpoints.register(this, store);
        DetailEndpoints.register(this, store);
        UserEndpoints.register(this, store);
        CommentEndpoints.register(this, store);
        CollectionEndpoints.register(this, store);
        ChannelEditEndpoints.register(this, store);
        AccountEndpoints.register(this, store);
        MediaEndpoints.register(this, store);
        SceneEndpoints.register(this, store);
        TopicEndpoints.register(this, store);
        PushEndpoints.register(this, store);
        PolicyEndpoints.register(this, store);
        UpdateEndpoints.register(this, store);
    }

    /** Starts the server on the port (0: any free port) with a fresh state from the seed. */
    public static ApiServer start(int port) {
        try {
            ApiServer api = new ApiServer(port);
            api.server.start();
            return api;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server: cannot listen on port " + port, e);
        }
    }

    /** "http://127.0.0.1:&lt;port&gt;/", the value for the app's system property api.base.url. */
    public String baseUrl() {
        return baseUrl;
    }

    /** The server's state, for a look at what the app did. */
    public Store store() {
        return store;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Serves the path (as in ApiPaths: no leading slash). */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Serves every path that starts with the prefix. */
    public void routePrefix(String prefix, Handler handler) {
        prefixes.put(prefix, handler);
    }

    /** {"status":200,"msg":"success","message":"success"}; the endpoint adds its fields. */
    public static JsonObject ok() {
        return result(200, "success");
    }

    /** The base result with data. */
    public static JsonObject ok(JsonElement data) {
        JsonObject o = ok();
        o.add("data", data);
        return o;
    }

    /** The base result with the fields beside status (a detail entity that extends the base result). */
    public static JsonObject okWith(JsonObject fields) {
        JsonObject o = ok();
        for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
            o.add(field.getKey(), field.getValue());
        }
        return o;
    }

    /** A result the app reads as failed (status other than 200), with its message. */
    public static JsonObject result(int status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        o.addProperty("message", msg);
        return o;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("/{2,}", "/").replaceFirst("^/", "");
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(exchange.getRequestBody());
            if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            Handler handler = routes.get(path);
            if (handler == null) {
                for (Map.Entry<String, Handler> e : prefixes.entrySet()) {
                    if (path.startsWith(e.getKey())) {
                        handler = e.getValue();
                        break;
                    }
                }
            }
            if (handler == null) {
                reply = Reply.json(404, result(404, "no such path: /" + path));
            } else {
                Object answer;
                synchronized (store) {
                    answer = handler.handle(new Request(exchange.getRequestMethod(), path, params, type, body));
                }
                reply = answer instanceof Reply ? (Reply) answer : Reply.json(200, (JsonElement) answer);
            }
        } catch (Exception e) {
            reply = Reply.json(500, result(500, "server error: " + e));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Starts on the port of the system property standin.port (default 8765) and prints the base URL. */
    public static void main(String[] args) {
        ApiServer api = start(Integer.getInteger("standin.port", 8765));
        System.out.println(api.baseUrl());
    }
}
