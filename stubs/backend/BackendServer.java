// Stand-in for the app's backend (the real REST server can't be had): an HTTP server on 127.0.0.1
// that checks the request signature and token, parses the request and routes it to Backend; it also
// serves Backend's files under /files/ and the seed's web pages under /pages/.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class BackendServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** The key the app's interceptor signs with (OkHttp3Utils). */
    static final String SIGN_KEY = "YOUR_SIGN_KEY";
    /** The common parameters the app signs, in TreeMap order. */
    static final String[] SIGNED = {"app_id", "app_ver", "device_id", "device_os", "device_ver", "timestamp"};

    interface H {
        Object go(Req r);
    }

    static class Route {
        String method;
        String[] segs;
        boolean open;
        H h;
    }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend");
        t.setDaemon(true);
        return t;
    });
    private final List<Route> routes = new ArrayList<>();
    final Backend backend;

    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        String text = new String(readAll(seed()), StandardCharsets.UTF_8).replace("{base}", "http://127.0.0.1:" + port());
        backend = new Backend(JsonParser.parseString(text).getAsJsonObject(), "http://127.0.0.1:" + port());
        routes(backend);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    private static InputStream seed() throws IOException {
        String f = System.getProperty("heyni.seed");
        if (f != null) return new FileInputStream(f);
        InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json");
        if (in == null) throw new IOException("seed /backend/seed.json not on the class path");
        return in;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("backend listening on http://127.0.0.1:" + s.port() + "/");
    }

    private void on(String method, String path, boolean open, H h) {
        Route r = new Route();
        r.method = method;
        r.segs = ("api/v1/" + path).split("/", -1);
        r.open = open;
        r.h = h;
        routes.add(r);
    }

    private void routes(Backend b) {
        on("POST", "student/auth/email", true, b::authEmail);
        on("POST", "student/auth/register", true, b::register);
        on("POST", "student/auth/login", true, b::login);
        on("POST", "student/auth/repwd", true, b::forget);
        on("POST", "auth/login", true, b::loginPwd);
        on("POST", "auth/sms", true, b::sms);
        on("POST", "auth/code", true, b::code);
        on("POST", "auth/repwd", true, b::resetPwd);
        on("GET", "student/get/protocol/url", true, b::protocol);
        on("GET", "student/auth/upgrade", true, b::upgrade);
        on("GET", "student/get/info", false, b::info);
        on("POST", "student/default/lang", false, b::lang);
        on("POST", "student/my/information", false, b::information);
        on("POST", "student/my/email/change", false, b::email);
        on("PUT", "student/time/zone", false, b::setZone);
        on("GET", "student/time/zone", false, b::zones);
        on("POST", "student/my/image", false, b::image);
        on("POST", "student/passwd/modify", false, b::modifyPwd);
        on("POST", "student/feedback/store", false, b::feedback);
        on("GET", "student/teachers", false, b::teachers);
        on("GET", "student/teachers/", false, b::teachers);
        on("GET", "student/teachers/search/show/", false, b::search);
        on("GET", "student/teachers/tags/show", false, b::tags);
        on("GET", "student/teachers/{id}", false, b::teacherDetail);
        on("GET", "student/teachers/{id}/comment", false, b::commentList);
        on("POST", "student/amaze/cancel/{id}/collection", false, b::toggle);
        on("POST", "student/amaze/collection/{id}/teacher", false, b::collectTeacher);
        on("POST", "student/amaze/collection/{id}/article", false, b::collectArticle);
        on("POST", "student/collections/delete", false, b::uncollect);
        on("GET", "student/zici/", false, b::zici);
        on("GET", "student/pinyin/", false, b::pinyin);
        on("POST", "student/translate/all", false, b::translateAll);
        on("GET", "student/translate/single", false, b::translateSingle);
        on("POST", "student/new/words", false, b::addWord);
        on("GET", "student/new/words", false, b::words);
        on("DELETE", "student/new/words/{id}", false, b::delWord);
        on("GET", "student/my/notes", false, b::notes);
        on("DELETE", "student/my/notes/{id}", false, b::delNote);
        on("POST", "student/notes/order", false, b::addNote);
        on("GET", "student/books/available/{id}", false, b::available);
        on("POST", "student/books/ready", false, b::ready);
        on("POST", "student/books/orders", false, b::confirm);
        on("GET", "student/my/book", false, b::myBook);
        on("GET", "student/my/book/overdue", false, b::overdue);
        on("DELETE", "student/books/order/{id}", false, b::delOrder);
        on("GET", "student/books/{id}/show", false, b::bookShow);
        on("POST", "student/books/{id}/payment", false, b::bookPay);
        on("POST", "student/live/{id}/cancel", false, b::cancel);
        on("GET", "student/call/ready", false, b::callReady);
        on("POST", "student/call/start", false, b::callStart);
        on("POST", "student/call/end", false, b::callEnd);
        on("POST", "student/comments/store", false, b::addComment);
        on("GET", "student/my/coursefiles/{id}", false, b::courseFile);
        on("GET", "student/my/wallet", false, b::wallet);
        on("GET", "student/recharge/list", false, b::rechargeList);
        on("POST", "student/pay/{mode}/payment", false, b::payStart);
        on("PUT", "student/pay/{mode}/payment", false, b::pay);
        on("GET", "student/audio/list", false, b::audioList);
        on("GET", "student/amaze/album/list", false, b::albumList);
        on("GET", "student/amaze/album/{id}/show", false, b::albumShow);
        on("GET", "student/amaze/album/{id}/broadcast", false, b::broadcast);
        on("GET", "student/amaze/search/", false, b::searchArticle);
        on("GET", "student/amaze/my/collection/", false, b::myCollection);
        on("GET", "student/index/", false, b::index);
        on("GET", "student/videos/{id}", false, b::videoShow);
        on("PUT", "student/videos/{id}", false, b::rateVideo);
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            byte[] body = readAll(ex.getRequestBody());
            String path = ex.getRequestURI().getPath();
            boolean page = path.startsWith("/pages/");
            if (page || path.startsWith("/files/")) {
                synchronized (backend) {
                    out = page ? backend.page(path.substring(7)) : backend.files.get(path);
                }
                if (out == null) {
                    status = 404;
                    out = new byte[0];
                }
                type = page ? "text/html; charset=utf-8" : path.endsWith(".png") ? "image/png"
                        : path.endsWith(".jpg") || path.endsWith(".jpeg") ? "image/jpeg" : path.startsWith("/files/audio/") ? "audio/wav"
                        : path.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
            } else {
                JsonObject env = new JsonObject();
                JsonElement data = null;
                try {
                    data = GSON.toJsonTree(dispatch(ex, path.substring(1), body));
                    env.addProperty("code", 0);
                    env.addProperty("msg", "ok");
                } catch (Backend.Fail f) {
                    if (f.code == 401) status = 401;
                    env.addProperty("code", f.code);
                    env.addProperty("msg", f.getMessage());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    env.addProperty("code", 500);
                    env.addProperty("msg", "Server error: " + e);
                }
                env.add("data", data);
                out = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            status = 500;
            out = new byte[0];
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object dispatch(HttpExchange ex, String path, byte[] body) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        Map<String, String> raw = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), r.q, raw);
        checkSign(raw);
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase(Locale.ROOT);
        if (ct.startsWith("application/x-www-form-urlencoded")) parse(new String(body, StandardCharsets.UTF_8), r.f, null);
        else if (ct.startsWith("application/json")) r.json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        else if (ct.startsWith("multipart/form-data")) multipart(ex.getRequestHeaders().getFirst("Content-Type"), body, r);
        String[] segs = path.split("/", -1);
        for (Route rt : routes) {
            if (!rt.method.equals(r.method) || rt.segs.length != segs.length) continue;
            List<String> args = new ArrayList<>();
            for (int k = 0; k < segs.length && args != null; k++) {
                if (rt.segs[k].startsWith("{") && !segs[k].isEmpty()) args.add(segs[k]);
                else if (!rt.segs[k].equals(segs[k])) args = null;
            }
            if (args == null) continue;
            r.args = args;
            synchronized (backend) {
                if (!rt.open && (r.me = backend.auth(ex.getRequestHeaders().get("Authorization"))) == null)
                    throw new Backend.Fail(401, "Please log in");
                return rt.h.go(r);
            }
        }
        throw new Backend.Fail(404, "No such endpoint: " + r.method + " /" + path);
    }

    /** Recomputes the app's sign: HMAC-SHA256 (lowercase hex) of Jackson's JSON of the sorted common parameters. */
    static void checkSign(Map<String, String> raw) {
        String sign = raw.get("sign");
        if (sign == null || sign.isEmpty()) throw new Backend.Fail(1001, "Missing signature");
        StringBuilder sb = new StringBuilder("{");
        for (String k : SIGNED)
            if (raw.containsKey(k)) sb.append(sb.length() > 1 ? "," : "").append(json(k)).append(':').append(json(raw.get(k)));
        if (!hmac(sb.append('}').toString()).equalsIgnoreCase(sign)) throw new Backend.Fail(1001, "Invalid signature");
    }

    /** A JSON string as Jackson writes it by default. */
    static String json(String s) {
        if (s == null) return "null";
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            int e = "\"\\\b\t\n\f\r".indexOf(c);
            if (e >= 0) sb.append('\\').append("\"\\btnfr".charAt(e));
            else if (c < 0x20) sb.append(String.format("\\u%04X", (int) c));
            else sb.append(c);
        }
        return sb.append('"').toString();
    }

    static String hmac(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SIGN_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder sb = new StringBuilder();
            for (byte x : mac.doFinal(data.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Splits "a=1&b=2" into values (form decoding, '+' is a space). raw, if given, gets the values
     * the app put in with setEncodedQueryParameter, where '+' stays literal and a bare name is null.
     */
    static void parse(String s, Map<String, String> values, Map<String, String> raw) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"), v = eq < 0 ? null : pair.substring(eq + 1);
            values.putIfAbsent(k, v == null ? "" : URLDecoder.decode(v, "UTF-8"));
            if (raw != null) raw.put(k, v == null ? null : URLDecoder.decode(v.replace("+", "%2B"), "UTF-8"));
        }
    }

    static void multipart(String ct, byte[] body, Req r) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
        if (!bm.find()) throw new Backend.Fail(400, "Multipart body without boundary");
        byte[] delim = ("\r\n--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, java.util.Arrays.copyOfRange(delim, 2, delim.length), 0);
        if (pos < 0) return;
        for (pos += delim.length - 2; ; pos = pos + delim.length) {
            if (pos + 2 > body.length || body[pos] == '-' && body[pos + 1] == '-') break;
            int he = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), pos);
            int next = he < 0 ? -1 : indexOf(body, delim, he + 4);
            if (next < 0) break;
            String head = new String(body, pos, he - pos, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, he + 4, next);
            Matcher n = Pattern.compile("\\bname=\"([^\"]*)\"").matcher(head), fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (n.find()) {
                r.files.put(n.group(1), content);
                if (fn.find()) r.fileNames.put(n.group(1), fn.group(1));
                else r.f.put(n.group(1), new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int k = from; k <= hay.length - needle.length; k++) {
            for (int j = 0; j < needle.length; j++) if (hay[k + j] != needle[j]) continue outer;
            return k;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        try (InputStream i = in) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = i.read(buf)) > 0; ) b.write(buf, 0, n);
            return b.toByteArray();
        }
    }
}
