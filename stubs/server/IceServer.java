// Stand-in for the app's backend server, which can't be had here: a small working replacement, a plain JDK HTTP
// server on loopback over a store seeded from stubs/server/seed.json. Answers use the app's envelope
// {"status": "success" | other, "message": ..., "data": ...}; the domain classes beside this file add the paths.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class IceServer {

    /** One path's work: returns the answer's data (wrapped as a success) or a {@link Reply}. */
    public interface Route {
        Object handle(Request request) throws Exception;
    }

    /** A whole answer with its own status, for failures and for answers whose shape is not the envelope. */
    public static class Reply {
        final String status;
        final String message;
        final Object data;
        final String raw;
        byte[] body;
        String contentType;

        Reply(String status, String message, Object data, String raw) {
            this.status = status;
            this.message = message;
            this.data = data;
            this.raw = raw;
        }
    }

    public static Reply fail(String message) {
        return new Reply("failed", message, null, null);
    }

    public static Reply expired() {
        return new Reply("403", "登录已过期，请重新登录", null, null);
    }

    public static Reply raw(String body) {
        return new Reply(null, null, null, body);
    }

    /** An answer that is not JSON at all, such as an image. */
    public static Reply bytes(byte[] body, String contentType) {
        Reply reply = new Reply(null, null, null, null);
        reply.body = body;
        reply.contentType = contentType;
        return reply;
    }

    /** What a request carries: query, form, multipart and JSON fields in one map (the first value of a name wins). */
    public class Request {
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public JsonObject json = new JsonObject();
        String headerToken;

        Request(String path) {
            this.path = path;
        }

        public String get(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        public int getInt(String name, int fallback) {
            try {
                return Integer.parseInt(get(name).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        public String token() {
            if (headerToken != null && !headerToken.isEmpty()) return headerToken;
            String t = get("authtoken");
            return t.isEmpty() ? get("token") : t;
        }

        /** The member whose token the app sent, or null. */
        public JsonObject member() {
            return store.memberByToken(token());
        }
    }

    public final Store store;
    public final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer http;
    private Front front;

    public IceServer(Store store) {
        this.store = store;
        new HomeApi(this);
        new AccountApi(this);
        new TicketApi(this);
        new CourseApi(this);
    }

    public void route(String path, Route route) {
        routes.put(normalize(path), route);
    }

    /** Starts on loopback; port 0 takes a free one. */
    public static IceServer start(int port) throws IOException {
        IceServer server = new IceServer(Store.load(new File("stubs/server/seed.json")));
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.http.createContext("/", server::serve);
        server.http.start();
        server.front = Front.start(port, server.http.getAddress().getPort());
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + front.port() + "/";
    }

    public void stop() {
        front.stop();
        http.stop(0);
    }

    static String normalize(String path) {
        String p = path.replaceAll("/+", "/");
        return p.startsWith("/") ? p.substring(1) : p;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Request request = new Request(normalize(exchange.getRequestURI().getPath()));
        request.headerToken = exchange.getRequestHeaders().getFirst("authtoken");
        parseQuery(exchange.getRequestURI().getRawQuery(), request.params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), request.params);
        } else if (type.startsWith("multipart/form-data")) {
            Multipart.parse(body, type, request.params, request.files);
        } else if (body.length > 0) {
            parseJson(new String(body, StandardCharsets.UTF_8), request);
        }
        byte[] out;
        String contentType = "application/json; charset=utf-8";
        int code = 200;
        Route route = routes.get(request.path);
        if (route == null) {
            byte[] file = store.file(request.path);
            if (file != null) {
                out = file;
                contentType = request.path.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
            } else {
                code = 404;
                out = gson.toJson(fail("no such path: " + request.path)).getBytes(StandardCharsets.UTF_8);
            }
        } else {
            Object result;
            try {
                synchronized (store) {
                    result = route.handle(request);
                }
            } catch (Exception e) {
                result = fail(String.valueOf(e.getMessage()));
            }
            if (result instanceof Reply && ((Reply) result).body != null) {
                out = ((Reply) result).body;
                contentType = ((Reply) result).contentType;
            } else {
                out = envelope(result).getBytes(StandardCharsets.UTF_8);
            }
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private String envelope(Object result) {
        JsonObject answer = new JsonObject();
        if (result instanceof Reply) {
            Reply reply = (Reply) result;
            if (reply.raw != null) return reply.raw;
            answer.addProperty("status", reply.status);
            answer.addProperty("message", reply.message);
            answer.add("data", gson.toJsonTree(reply.data));
        } else {
            answer.addProperty("status", "success");
            answer.addProperty("message", "操作成功");
            answer.add("data", result instanceof JsonElement ? (JsonElement) result : gson.toJsonTree(result));
        }
        return gson.toJson(answer);
    }

    private static void parseJson(String text, Request request) {
        try {
            JsonElement element = new JsonParser().parse(text);
            if (!element.isJsonObject()) return;
            request.json = element.getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : request.json.entrySet()) {
                if (e.getValue().isJsonPrimitive()) request.params.putIfAbsent(e.getKey(), e.getValue().getAsString());
            }
        } catch (RuntimeException ignored) {
            // not JSON: the path reads nothing from the body
        }
    }

    static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            if (!value.isEmpty() || !into.containsKey(name)) {
                if (!into.containsKey(name) || into.get(name).isEmpty()) into.put(name, value);
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static String readFile(File f) throws IOException {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }
}
