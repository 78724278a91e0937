// Replaces the app's backend (the /capi/... API, which can't be had here) with a small
// HTTP server on 127.0.0.1 and a free port, keeping users, posts, comments, likes, follows, circles,
// products, wish list, show case, addresses, orders and messages in memory and computing every
// answer from the requests it got. It reads the signed body's "param" (or a plain JSON body) and
// does not check "sign". Paths with an "open" or "public" segment work without a token (except
// .../open/user/blacklist and .../open/user/notinterested); every other path answers 1511541
// without a valid Authorization token, and 1511542 with one that a later login of its user replaced.
//
// Login: /capi/push/open/captcha keeps a 4-digit code per uid (PNG image, base64); sendcode checks
// it (case-insensitive, single use) and keeps a 6-digit SMS code per area code + mobile, readable by
// tests through lastSmsCode(mobile); login checks that code (single use), creates the user on first
// login and issues a token. One-key login: the first run of 7-15 digits in the loginToken is the
// phone number (e.g. "onekey-13912345678"); a token without one maps to the seed user 13800000000.
// Uploads: /capi/file/open/token and /capi/community/posting/open/gettoken hand out tokens whose
// domain is this server's /files/; POST /upload (also /qiniu/upload), multipart (token, key, file)
// or raw bytes with ?key=, stores the bytes, served back at GET /files/<key> (unknown keys get a
// placeholder PNG); a multipart token whose policy deadline has passed is refused with 401. GET /web/<name> serves a plain HTML page (policies, banners, share pages).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
    /** One endpoint: computes the envelope's data from the request and the store. */
    interface Api {
        Object call(Req r);
    }

    private static final Map<String, String> TITLES = Map.of("userpolicy", "用户协议", "privacypolicy", "隐私政策",
            "communitypolicy", "社区规范", "coupon", "我的优惠券", "activity", "新品活动", "buyertips", "购买须知");
    private static final String[] FONT = {"111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
            "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store = new Store();
    private final Shop shop = new Shop(store);
    private final Map<String, Api> routes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Gson gson = new Gson();

    private BackendServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        store.base = "http://127.0.0.1:" + http.getAddress().getPort();
        store.seed();
        new Account(store).register(routes);
        Community community = new Community(store, shop);
        community.register(routes);
        new CirclesNews(store, community).register(routes);
        shop.register(routes);
    }

    public static BackendServer start() throws IOException {
        BackendServer s = new BackendServer();
        s.http.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start().baseUrl());
    }

    public String baseUrl() {
        return store.base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    // ---------------------------------------------------------------- test helpers

    /** The SMS code last sent to this mobile (any area code), or null. */
    public String lastSmsCode(String mobile) {
        synchronized (store) {
            String code = null;
            for (Map.Entry<String, String> e : store.smsCodes.entrySet()) if (e.getKey().endsWith("|" + mobile)) code = e.getValue();
            return code;
        }
    }

    /** The code drawn in the captcha image of this uid, or null. */
    public String captchaCode(String uid) {
        synchronized (store) {
            return store.captchas.get(uid);
        }
    }

    /** Logs the +86 user of this mobile in directly (created on first use) and returns a valid token. */
    public String login(String mobile) {
        synchronized (store) {
            return store.issueToken(store.userByPhone("86", mobile));
        }
    }

    /** Marks an unpaid order paid (status 5), as a payment would; the pay stand-in never pays. */
    public void payOrder(String orderno) {
        synchronized (store) {
            shop.pay(orderno);
        }
    }

    /** Ships a paid order (status 10) with an express number and tracking events. */
    public void shipOrder(String orderno) {
        synchronized (store) {
            shop.ship(orderno);
        }
    }

    /** Posts a plain JSON body to a path with the given token (may be null) and returns the answer's text. */
    public String post(String path, String token, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(store.base + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        if (token != null) c.setRequestProperty("Authorization", token);
        try (OutputStream o = c.getOutputStream()) {
            o.write((json == null ? "{}" : json).getBytes(StandardCharsets.UTF_8));
        }
        try {
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            c.disconnect();
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI(); // a request line starting with "//" parses as an authority
            String path = ((uri.getScheme() == null && uri.getRawAuthority() != null ? "/" + uri.getRawAuthority() + "/" : "") + uri.getRawPath()).replaceAll("/+", "/");
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/files/")) {
                String key = URLDecoder.decode(path.substring(7), StandardCharsets.UTF_8);
                byte[] data;
                synchronized (files) {
                    data = files.get(key);
                }
                boolean known = data != null;
                send(ex, 200, known ? type(key) : "image/png", known ? data : png(key.hashCode(), null));
            } else if (path.equals("/upload") || path.equals("/qiniu/upload")) {
                String stored = upload(ex, body);
                send(ex, stored == null ? 401 : 200, "application/json",
                        (stored == null ? "{\"error\":\"expired token\"}" : stored).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/web/")) {
                String name = path.substring(5), title = TITLES.getOrDefault(name, name);
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                        + title + "</h1><p>" + title + " (" + name + ")</p></body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(api(path, body, ex)).getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private Map<String, Object> api(String path, byte[] body, HttpExchange ex) {
        JsonObject p = new JsonObject();
        try {
            JsonElement root = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (root.isJsonObject()) p = root.getAsJsonObject();
        } catch (RuntimeException notJson) {
            // an empty or non-JSON body carries no fields
        }
        if (p.has("param") && p.get("param").isJsonObject()) p = p.getAsJsonObject("param");
        Map<String, String> headers = new HashMap<>();
        ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
        int code = Store.OK;
        String msg = "ok";
        Object data = null;
        synchronized (store) {
            String uid = store.tokens.get(headers.getOrDefault("authorization", ""));
            Api api = routes.get(path);
            List<String> segs = List.of(path.split("/"));
            boolean open = (segs.contains("open") || segs.contains("public")) && !path.endsWith("/open/user/blacklist")
                    && !path.endsWith("/open/user/notinterested");
            if (api == null) {
                code = 1511404;
                msg = "no such api: " + path;
            } else if (uid == null && !open) {
                code = store.replaced.containsKey(headers.getOrDefault("authorization", "")) ? Store.ELSEWHERE : Store.EXPIRED;
                msg = "token timeout, please log in again";
            } else {
                try {
                    data = api.call(new Req(p, headers, uid));
                } catch (ApiError e) {
                    code = e.code;
                    msg = e.getMessage();
                } catch (RuntimeException e) {
                    code = 1511500;
                    msg = String.valueOf(e);
                }
            }
        }
        return Store.m("code", code, "msg", msg, "data", data, "expiretime", 0, "servertime", Store.fmt(Store.now()));
    }

    /**
     * Stores a Qiniu-style upload (multipart token/key/file, or raw bytes with ?key=) and answers
     * {key, hash}, or null when the token's deadline has passed.
     */
    private String upload(HttpExchange ex, byte[] body) {
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")), key = "";
        String query = ex.getRequestURI().getRawQuery();
        if (query != null)
            for (String kv : query.split("&")) if (kv.startsWith("key=")) key = URLDecoder.decode(kv.substring(4), StandardCharsets.UTF_8);
        byte[] data = body;
        int b = ct.indexOf("boundary=");
        if (ct.startsWith("multipart/") && b > 0) {
            String fileName = "";
            byte[] sep = ("--" + ct.substring(b + 9).replace("\"", "").split(";")[0]).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, sep, 0);
            while (at >= 0) {
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), at), next = headEnd < 0 ? -1 : indexOf(body, sep, headEnd);
                if (next < 0) break;
                String head = new String(body, at, headEnd - at, StandardCharsets.UTF_8);
                byte[] part = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
                if (head.contains("name=\"key\"")) key = new String(part, StandardCharsets.UTF_8).trim();
                if (head.contains("name=\"token\"") && expired(new String(part, StandardCharsets.UTF_8).trim())) return null;
                if (head.contains("name=\"file\"")) {
                    data = part;
                    int f = head.indexOf("filename=\"");
                    if (f > 0) fileName = head.substring(f + 10, head.indexOf('"', f + 10));
                }
                at = next;
            }
            if (key.isEmpty()) key = fileName;
        }
        if (key.isEmpty()) key = "upload/" + Long.toHexString(Store.now()) + "-" + Integer.toHexString(System.identityHashCode(data));
        synchronized (files) {
            files.put(key, data);
        }
        return gson.toJson(Store.m("key", key, "hash", Integer.toHexString(java.util.Arrays.hashCode(data))));
    }

    /** Whether an "ak:sign:policy" token's policy has a deadline (in seconds) that has passed. */
    private static boolean expired(String token) {
        String[] parts = token.split(":");
        if (parts.length < 3) return false;
        try {
            JsonObject policy = JsonParser.parseString(new String(java.util.Base64.getUrlDecoder().decode(parts[2]), StandardCharsets.UTF_8)).getAsJsonObject();
            return policy.has("deadline") && policy.get("deadline").getAsLong() < Store.now() / 1000;
        } catch (RuntimeException notAPolicy) {
            return false;
        }
    }

    private static int indexOf(byte[] a, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (a[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String type(String key) {
        String k = key.toLowerCase();
        return k.endsWith(".png") ? "image/png" : k.endsWith(".jpg") || k.endsWith(".jpeg") ? "image/jpeg"
                : k.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        ex.getResponseBody().write(data);
    }

    /** A small PNG: a plain tile coloured by seed, or the digits drawn large (the captcha). */
    static byte[] png(int seed, String digits) {
        System.setProperty("java.awt.headless", "true");
        int w = digits == null ? 64 : 100, h = digits == null ? 48 : 40;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int bg = digits == null ? 0x808080 | (seed & 0x7f7f7f) : 0xf0f0f0;
        for (int x = 0; x < w; x++) for (int y = 0; y < h; y++) img.setRGB(x, y, bg);
        for (int d = 0; digits != null && d < digits.length(); d++) {
            String glyph = FONT[digits.charAt(d) - '0'];
            for (int k = 0; k < 15; k++)
                if (glyph.charAt(k) == '1')
                    for (int x = 0; x < 5; x++) for (int y = 0; y < 5; y++) img.setRGB(10 + d * 22 + (k % 3) * 5 + x, 7 + (k / 3) * 5 + y, 0x203080);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
