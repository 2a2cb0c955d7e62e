/*
 * A replacement of the estate's backend, for running the app here: the real server cannot be had.
 * A small HTTP server on a loopback port (JDK com.sun.net.httpserver) that answers the endpoints of
 * config.ApiUrls and config.ServerHosts from data kept in memory, loaded from a seed JSON file and
 * changed by what the app posts. Each area of endpoints registers its handlers in its own class.
 */
package stubs.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.config.ServerHosts;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class BackendServer {

    /** The envelope an endpoint answers in: ResponseEntity, HttpResultEntity, or its data as is (HTML: a web page). */
    public enum Kind { R, H, RAW, HTML, IMAGE }

    /** Computes an endpoint's answer from the request and the data. */
    public interface Handler {
        Answer answer(Req req);
    }

    private static class Endpoint {
        final Kind kind;
        final Handler handler;

        Endpoint(Kind kind, Handler handler) {
            this.kind = kind;
            this.handler = handler;
        }
    }

    private final JSONObject data;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private HttpServer http;
    private RequestLineFront front;
    /** The server last started for the app; a new start replaces it, so one left running can't hold the port. */
    private static BackendServer forApp;

    BackendServer(String seedJsonText) {
        data = JSON.parseObject(seedJsonText);
        AccountArea.register(this);
        PersonalArea.register(this);
        HomeArea.register(this);
        FeeArea.register(this);
        StoreArea.register(this);
        HouseArea.register(this);
        NoticeRepairArea.register(this);
        PublishArea.register(this);
        CircleArea.register(this);
        MallArea.register(this);
        MallOrderArea.register(this);
        // The pictures the seed names ("img/banner-1.jpg"): a plain placeholder each, one solid colour of its name.
        on(ServerHosts.SERVER + "img/", Kind.IMAGE, req -> Answer.ok(placeholder(req.id)));
    }

    /** A 160x100 picture of one solid colour that tells its name from the others, in the format of its extension. */
    static byte[] placeholder(String name) {
        BufferedImage picture = new BufferedImage(160, 100, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = picture.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
        g.fillRect(0, 0, 160, 100);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(picture, name.endsWith(".png") ? "png" : "jpg", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** Starts a server on the loopback port given, with the data of the seed JSON text. */
    public static BackendServer start(int port, String seedJsonText) throws IOException {
        BackendServer server = new BackendServer(seedJsonText);
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.http.createContext("/", server::serve);
        server.http.start();
        server.front = new RequestLineFront(port, server.http.getAddress().getPort());
        return server;
    }

    /**
     * Starts a server where the app looks for it: the port of ServerHosts.SERVER. When the setting
     * "fookii.server" is not given and the app has not read it yet, a free loopback port is chosen
     * for it first.
     */
    public static BackendServer startForApp(String seedJsonText) throws IOException {
        if (System.getProperty("fookii.server") == null) {
            try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                System.setProperty("fookii.server", "http://127.0.0.1:" + socket.getLocalPort() + "/");
            }
        }
        if (forApp != null) forApp.stop();
        forApp = start(URI.create(ServerHosts.SERVER).getPort(), seedJsonText);
        return forApp;
    }

    public void stop() {
        try {
            front.close();
        } catch (IOException ignored) {
        }
        http.stop(0);
    }

    /** The data the server holds; tests read what the app stored. */
    public JSONObject data() {
        return data;
    }

    /** Usage: BackendServer PORT SEED_JSON_FILE */
    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        String seed = new String(Files.readAllBytes(Paths.get(args[1])), StandardCharsets.UTF_8);
        start(port, seed);
        System.out.println("backend replacement on http://127.0.0.1:" + port + "/ (seed " + args[1] + ")");
    }

    /** Registers the handler of the endpoint whose full URL (an ApiUrls/ServerHosts constant) is given. */
    void on(String url, Kind kind, Handler handler) {
        endpoints.put(URI.create(url.replace("?", "")).getPath(), new Endpoint(kind, handler));
    }

    /** The handler registered before for that URL, so that another URL can answer the same way. */
    Handler handlerOf(String url) {
        return endpoints.get(URI.create(url.replace("?", "")).getPath()).handler;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            String path = uri.getPath();
            // A page of a record ("web/news/1") is answered by the endpoint of its folder ("web/news/").
            Endpoint endpoint = endpoints.getOrDefault(path, endpoints.get(path.substring(0, path.lastIndexOf('/') + 1)));
            if (endpoint == null) {
                send(exchange, 404, "{\"error\":\"not found\"}");
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            readQuery(uri.getRawQuery(), params);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(exchange.getRequestBody());
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                readForm(new String(body, StandardCharsets.UTF_8), params);
            }
            Req req = new Req(this, exchange.getRequestMethod(), params, "http://" + exchange.getRequestHeaders().getFirst("Host") + "/",
                    path.substring(path.lastIndexOf('/') + 1), type, body);
            Answer answer;
            synchronized (data) {
                try {
                    answer = endpoint.handler.answer(req);
                } catch (Answer.Refusal refusal) {
                    answer = refusal.answer;
                }
            }
            if (endpoint.kind == Kind.HTML) exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
            if (endpoint.kind == Kind.IMAGE) {
                exchange.getResponseHeaders().add("Content-Type", "image/" + (path.endsWith(".png") ? "png" : "jpeg"));
                send(exchange, 200, (byte[]) answer.data);
                return;
            }
            send(exchange, 200, answer.render(endpoint.kind));
        } catch (RuntimeException e) {
            send(exchange, 500, "{\"error\":\"" + e + "\"}");
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        send(exchange, status, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        if (!exchange.getResponseHeaders().containsKey("Content-Type")) {
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * The query as HttpUtils.getUrl builds it ("?&k=v&k2=v2", values not URL-encoded by the app):
     * only the %XX escapes added on the way are undone, a '+' stays a '+' (Base64 cipher text).
     */
    private static void readQuery(String raw, Map<String, String> params) {
        if (raw == null) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(percentDecode(pair.substring(0, eq)), percentDecode(pair.substring(eq + 1)));
            }
        }
    }

    private static String percentDecode(String s) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); ) {
            if (s.charAt(i) == '%' && i + 2 < s.length()
                    && Character.digit(s.charAt(i + 1), 16) >= 0 && Character.digit(s.charAt(i + 2), 16) >= 0) {
                out.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
                i += 3;
            } else {
                int cp = s.codePointAt(i);
                byte[] b = new String(Character.toChars(cp)).getBytes(StandardCharsets.UTF_8);
                out.write(b, 0, b.length);
                i += Character.charCount(cp);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** A form body as okhttp's FormBody encodes it. */
    private static void readForm(String body, Map<String, String> params) {
        try {
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- the data: named lists of records, ids kept as text ----

    /** The list of that name, made empty if the seed has none. */
    public JSONArray list(String name) {
        JSONArray list = data.getJSONArray(name);
        if (list == null) {
            list = new JSONArray();
            data.put(name, list);
        }
        return list;
    }

    /** The first record of the list whose field has that value (compared as text), or null. */
    public JSONObject find(String list, String field, String value) {
        List<JSONObject> found = all(list, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The records of the list whose field has that value (compared as text). */
    public List<JSONObject> all(String list, String field, String value) {
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; i < list(list).size(); i++) {
            JSONObject record = list(list).getJSONObject(i);
            if (value != null && value.equals(record.getString(field))) {
                found.add(record);
            }
        }
        return found;
    }

    /** One more than the largest numeric id of that field in the list. */
    public String nextId(String list, String field) {
        long max = 0;
        for (int i = 0; i < list(list).size(); i++) {
            try {
                max = Math.max(max, Long.parseLong(list(list).getJSONObject(i).getString(field)));
            } catch (NumberFormatException ignored) {
            }
        }
        return String.valueOf(max + 1);
    }

    /** The user of a session token, or null. */
    public JSONObject userByToken(String token) {
        return token == null || token.isEmpty() ? null : find("users", "token", token);
    }
}
