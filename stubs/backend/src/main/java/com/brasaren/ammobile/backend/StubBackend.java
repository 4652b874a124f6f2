// Stand-in for the app's REST backend (the server behind every Retrofit interface's flaskapp/ base URL):
// a JDK HttpServer that serves every path under /flaskapp/ from in-memory state, plus uploaded files and
// generated images.
package com.brasaren.ammobile.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubBackend {
    static final String ECN = "ecommerce_customer_new/EcommerceCustomerNew/";
    static final int PAGE_SIZE = 10;
    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool(task -> {
        Thread t = new Thread(task, "backend-stub");
        t.setDaemon(true);
        return t;
    });
    private final String baseUrl;
    final Data data;
    final Customers customers;
    final Shop shop;
    final Services services;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private int uploadSeq;

    interface Handler { Object handle(Req r); }

    private static class Route { String method; String[] segments; Handler handler; }

    private static class Upload { String contentType; byte[] bytes; }

    /** One file part of a multipart/form-data body. */
    static class Part { String name; String filename = "file"; String contentType = "application/octet-stream"; byte[] bytes; }

    /** A request: its decoded path parameters ({} segments), its JSON body (keys compared without case or '_'), its file part. */
    static class Req {
        final List<String> params = new ArrayList<>();
        final Map<String, List<JsonElement>> body = new HashMap<>();
        Part file;

        String s(int i) { return params.get(i); }

        int i(int i) { return toInt(params.get(i)); }

        private static String norm(String key) { return key.replace("_", "").toLowerCase(Locale.ROOT); }

        private JsonElement first(String key, boolean array) {
            for (JsonElement e : body.getOrDefault(norm(key), List.of()))
                if (!e.isJsonNull() && e.isJsonArray() == array) return e;
            return null;
        }

        String bs(String key) {
            JsonElement e = first(key, false);
            return e == null ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        int bi(String key) { return toInt(bs(key)); }

        List<Integer> bl(String key) {
            List<Integer> out = new ArrayList<>();
            JsonElement e = first(key, true);
            if (e != null) {
                for (JsonElement x : e.getAsJsonArray()) if (x.isJsonPrimitive()) out.add(toInt(x.getAsString()));
            } else if (!bs(key).isEmpty()) {
                out.add(bi(key));
            }
            return out;
        }
    }

    private StubBackend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        data = Data.load(baseUrl);
        customers = new Customers(this);
        shop = new Shop(this);
        services = new Services(this);
        server.createContext("/", this::serve);
        server.setExecutor(pool);
    }

    /** Starts a server on the port (0 = a free port). */
    public static StubBackend start(int port) throws IOException {
        StubBackend b = new StubBackend(port);
        b.server.start();
        log("listening on " + b.baseUrl + " (the app's base URL is " + b.baseUrl + "flaskapp/)");
        return b;
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return baseUrl; }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The last OTP sent to this phone number (the SMS the app would receive), or null. */
    public synchronized String lastOtp(String phone) { return customers.lastOtp(phone); }

    /** The push token last saved for this customer (saveDeviceToken), or null. */
    public synchronized String deviceToken(int userId) {
        Customers.Customer c = customers.get(userId);
        return c == null ? null : c.deviceToken;
    }

    /** The organisation's sign-up setting: whether a user must log in before using the app. */
    public synchronized void setSignupMandatory(boolean mandatory) { data.signup_mandatory = mandatory ? 1 : 0; }

    /** The EMI call-back requests stores have received (brand chosen on a bank), oldest first. */
    public synchronized List<Map<String, Object>> emiRequests() { return new ArrayList<>(services.emiRequests); }

    /** The store closes a submitted exchange with a comment to the customer; false if there is no such submitted exchange. */
    public synchronized boolean closeExchange(int exchangeId, String comment) { return services.closeExchange(exchangeId, comment); }

    /** The store redeems a customer's points at the counter; false if the customer is unknown or has too few. */
    public synchronized boolean redeem(int userId, int points, String remarks) {
        Customers.Customer c = customers.get(userId);
        if (c == null || c.wallet < points) return false;
        customers.credit(c, points, "redeem", remarks, null, null);
        return true;
    }

    /** The store closes an open enquiry; false if there is no such open enquiry. */
    public synchronized boolean closeEnquiry(int enquiryId) { return services.closeEnquiry(enquiryId); }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    static void log(String message) { System.out.println("[backend] " + message); }

    // ---- routing ----

    /** Registers a handler; the pattern is a path under flaskapp/ ("ECN/" for ecommerce_customer_new/EcommerceCustomerNew/), {} matching one segment. */
    void route(String method, String pattern, Handler handler) {
        Route r = new Route();
        r.method = method;
        r.segments = pattern.replace("ECN/", ECN).split("/", -1);
        r.handler = handler;
        routes.add(r);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", image(path.substring(5)));
            } else if (path.startsWith("/files/")) {
                Upload u;
                synchronized (this) { u = uploads.get(path.substring(7)); }
                if (u == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, u.contentType, u.bytes);
            } else if (path.startsWith("/pay/")) {
                String page;
                synchronized (this) { page = shop.paymentPage(decode(path.substring(5))); }
                send(ex, page == null ? 404 : 200, "text/html; charset=utf-8", String.valueOf(page).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/flaskapp/")) {
                api(ex, path.substring("/flaskapp/".length()));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            sendJson(ex, 500, fail("Server error: " + e));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String rest) throws IOException {
        String[] segments = rest.split("/", -1);
        for (int k = 0; k < segments.length; k++) segments[k] = decode(segments[k]);
        String method = ex.getRequestMethod();
        for (Route route : routes) {
            if (!route.method.equals(method) || route.segments.length != segments.length) continue;
            Req req = new Req();
            boolean match = true;
            for (int k = 0; k < segments.length && match; k++) {
                if (route.segments[k].equals("{}")) req.params.add(segments[k]);
                else match = route.segments[k].equals(segments[k]);
            }
            if (!match) continue;
            readBody(ex, req);
            Object result;
            synchronized (this) { result = route.handler.handle(req); }
            sendJson(ex, 200, result);
            return;
        }
        sendJson(ex, 404, fail("No such API: " + method + " " + rest));
    }

    private static void readBody(HttpExchange ex, Req req) throws IOException {
        byte[] bytes;
        try (InputStream in = ex.getRequestBody()) { bytes = in.readAllBytes(); }
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            req.file = multipartFile(bytes, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        } else if (bytes.length > 0) {
            JsonElement json = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : ((JsonObject) json).entrySet())
                    req.body.computeIfAbsent(Req.norm(e.getKey()), k -> new ArrayList<>()).add(e.getValue());
            }
        }
    }

    /** The first part of a multipart body that carries a file name (else the first part). */
    static Part multipartFile(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        Part first = null;
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int headStart = pos + delim.length;
            if (headStart + 1 < body.length && body[headStart] == '-' && body[headStart + 1] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = indexOf(body, delim, headStart);
            if (headEnd < 0 || next < 0) break;
            Part p = new Part();
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            boolean named = false;
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    p.name = line.replaceAll(".*[; ]name=\"([^\"]*)\".*", "$1");
                    if (lower.contains("filename=")) { p.filename = line.replaceAll(".*filename=\"([^\"]*)\".*", "$1"); named = true; }
                } else if (lower.startsWith("content-type:")) {
                    p.contentType = line.substring(13).trim();
                }
            }
            int end = next - 2;
            p.bytes = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, end));
            if (named) return p;
            if (first == null) first = p;
            pos = next;
        }
        return first;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Percent-decoding of one path segment ('+' stays '+', as in a URL path). */
    static String decode(String s) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '%' && i + 2 < s.length() && s.substring(i + 1, i + 3).matches("[0-9A-Fa-f]{2}")) {
                out.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
                i += 2;
            } else {
                out.writeBytes(String.valueOf(c).getBytes(StandardCharsets.UTF_8));
            }
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    private static void sendJson(HttpExchange ex, int code, Object body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    // ---- files ----

    /** Keeps an uploaded file and returns the absolute URL that serves it back. */
    String saveUpload(Part p) {
        Upload u = new Upload();
        u.contentType = p.contentType;
        u.bytes = p.bytes;
        String key = (++uploadSeq) + "/" + p.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        uploads.put(key, u);
        return baseUrl + "files/" + key;
    }

    /** A small PNG whose colour is derived from its name, so every image URL in the data resolves. */
    private synchronized byte[] image(String name) throws IOException {
        byte[] png = images.get(name);
        if (png == null) {
            BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
            int rgb = new Color(name.hashCode() | 0x404040).getRGB();
            for (int y = 0; y < 48; y++) for (int x = 0; x < 48; x++) img.setRGB(x, y, (x / 12 + y / 12) % 2 == 0 ? rgb : 0xFFFFFF);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            png = out.toByteArray();
            images.put(name, png);
        }
        return png;
    }

    // ---- JSON helpers ----

    /** A JSON object from alternating keys and values; null values are left out. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static Map<String, Object> ok(Object responseList) { return ok(responseList, m()); }

    static Map<String, Object> ok(Object responseList, Map<String, Object> attributes) {
        Map<String, Object> attrs = m("status", "success", "message", "Success");
        attrs.putAll(attributes);
        return m("attributes", attrs, "responseList", responseList);
    }

    static Map<String, Object> fail(String message) { return fail(message, null); }

    static Map<String, Object> fail(String message, Object responseList) {
        return m("attributes", m("status", "failure", "message", message), "responseList", responseList);
    }

    /** One page (1-based pageNo) of a list; page, current_page and page_count go into attrs. */
    static <T> List<T> page(List<T> all, String pageNo, Map<String, Object> attrs) {
        int page = Math.max(1, toInt(pageNo));
        int count = (all.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        attrs.put("page", page);
        attrs.put("current_page", page);
        attrs.put("page_count", count);
        attrs.put("total_count", all.size());
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    static int toInt(String s) {
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")); }
}
