// Stand-in for the app's backend server (which can't be had): a small working replacement with its own
// HTTP/1.1 layer (canonical header names, keep-alive). POST /api/<method> (form fields, header "token") answers {"code","msg","data"}; it also
// serves its media (with Range), a few web pages, the tools' data (GET /tools/..., plain JSON), and stores OSS-style uploads (PUT) to serve them back.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.*;

public class BackendServer {
    static final int PAGE_SIZE = 10; // pages start at 1; a page past the end is empty (the app stops loading more)
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final SecureRandom RND = new SecureRandom();

    static class Video { String id, nm, category, cover, clip; List<String> labels; int likes, heat; transient int rank; }
    static class User {
        String token, nickname, mobile = "", headimgurl = "", descr = "", inviteCode, birthday = "", openid = "";
        int gender;
        transient final LinkedHashSet<String> likes = new LinkedHashSet<>(); // in like order
    }
    static class ApiError extends RuntimeException { final int code; ApiError(int c, String m) { super(m); code = c; } }
    interface Api { Object call(Map<String, String> p, String token, String base); }

    final Path dataDir;
    final List<Video> videos;
    final Map<String, Video> videoById = new LinkedHashMap<>();
    final List<Map<String, Object>> categories, hotWords;
    final Map<String, Object> config;
    final JsonObject rates;
    final Map<String, String> dictionary;
    /** Events by "MM-dd", each {year, title} (tests may add a day's events). */
    public final Map<String, List<Map<String, String>>> history;
    /** Overrides config.json's "advertising" when set (--advertising, env BACKEND_ADVERTISING, or tests). */
    public volatile Integer advertising;
    final Map<String, byte[]> media = new ConcurrentHashMap<>(), uploads = new ConcurrentHashMap<>();
    final Map<String, User> byToken = new HashMap<>(), byMobile = new HashMap<>();
    final Map<String, Integer> likeDelta = new HashMap<>();
    final Map<String, String[]> smsCodes = new HashMap<>(); // mobile -> {code, expiry millis}
    final Map<String, String> businessIds = new HashMap<>();
    final Set<String> ossKeyIds = ConcurrentHashMap.newKeySet();
    public final List<String[]> feedback = Collections.synchronizedList(new ArrayList<>());
    final Map<String, Api> apis = new HashMap<>();
    int touristNo = 1000;
    ServerSocket server;
    ExecutorService pool;
    final Set<Socket> open = ConcurrentHashMap.newKeySet();

    /** One request and its response (headers written with the names set here). */
    static class HttpExchange {
        String method, target, path, query;
        final Map<String, String> in = new TreeMap<>(String.CASE_INSENSITIVE_ORDER), out = new LinkedHashMap<>();
        byte[] body = new byte[0], res = new byte[0];
        int code = 500;
        String header(String name) { return in.get(name); }
    }

    BackendServer(Path dataDir) throws IOException {
        this.dataDir = dataDir;
        videos = GSON.fromJson(read("videos.json").get("videos"), new TypeToken<List<Video>>() {}.getType());
        List<Video> byHeat = new ArrayList<>(videos);
        byHeat.sort((a, b) -> b.heat - a.heat);
        for (int i = 0; i < byHeat.size(); i++) byHeat.get(i).rank = i + 1;
        for (Video v : videos) videoById.put(v.id, v);
        categories = GSON.fromJson(read("categories.json").get("categories"), new TypeToken<List<Map<String, Object>>>() {}.getType());
        hotWords = new ArrayList<>();
        read("hotwords.json").getAsJsonArray("hotWords").forEach(w -> hotWords.add(Map.of("w", w.getAsString())));
        config = new LinkedHashMap<>();
        read("config.json").entrySet().forEach(e -> config.put(e.getKey(), e.getValue().getAsInt()));
        rates = read("rates.json");
        dictionary = GSON.fromJson(read("dictionary.json"), new TypeToken<Map<String, String>>() {}.getType());
        history = new ConcurrentHashMap<>(GSON.<Map<String, List<Map<String, String>>>>fromJson(read("history.json"),
                new TypeToken<Map<String, List<Map<String, String>>>>() {}.getType()));
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(dataDir.resolve("media"))) {
            for (Path f : ds) media.put(f.getFileName().toString(), Files.readAllBytes(f));
        }
        routes();
    }

    JsonObject read(String name) throws IOException {
        return GSON.fromJson(Files.readString(dataDir.resolve(name)), JsonObject.class);
    }

    /** Starts the server on the port (0 = any free one) with the data of dataDir. */
    public static BackendServer start(int port, Path dataDir) throws IOException {
        BackendServer s = new BackendServer(dataDir);
        String env = System.getenv("BACKEND_ADVERTISING");
        if (env != null && !env.isEmpty()) s.advertising = Integer.parseInt(env.trim());
        s.server = new ServerSocket();
        s.server.setReuseAddress(true);
        s.server.bind(new InetSocketAddress("localhost", port), 50);
        s.pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend"); t.setDaemon(true); return t; });
        s.pool.execute(s::acceptLoop);
        log("listening on http://localhost:" + s.port() + "/ with data " + dataDir.toAbsolutePath());
        return s;
    }

    public int port() { return server.getLocalPort(); }

    public void stop() {
        try { server.close(); } catch (IOException ignored) { }
        pool.shutdownNow();
        for (Socket c : open) try { c.close(); } catch (IOException ignored) { }
    }

    public static void main(String[] args) throws Exception {
        int port = 18765;
        Path data = null;
        Integer adv = null;
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--port": port = Integer.parseInt(args[i + 1]); break;
                case "--data": data = Paths.get(args[i + 1]); break;
                case "--advertising": adv = Integer.parseInt(args[i + 1]); break;
                default: throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        BackendServer s = start(port, data != null ? data : defaultDataDir());
        if (adv != null) s.advertising = adv;
        s.pool.awaitTermination(Long.MAX_VALUE, TimeUnit.DAYS); // until stop()
    }

    /** stubs/server/data under the working dir, else a data dir found up from where the classes are. */
    public static Path defaultDataDir() {
        Path p = Paths.get("stubs/server/data");
        if (Files.exists(p.resolve("videos.json"))) return p;
        try {
            Path d = Paths.get(BackendServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (; d != null; d = d.getParent())
                for (String sub : new String[]{"data", "stubs/server/data", "server/data"})
                    if (Files.exists(d.resolve(sub).resolve("videos.json"))) return d.resolve(sub);
        } catch (Exception ignored) { }
        return p;
    }

    static void log(String s) { System.out.println("[backend] " + s); }

    // ---------------------------------------------------------------- HTTP
    void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket c = server.accept();
                open.add(c);
                pool.execute(() -> connection(c));
            } catch (IOException | RejectedExecutionException e) {
                if (server.isClosed()) return;
            }
        }
    }

    /** HTTP/1.1 over one socket: requests one after another until "Connection: close", EOF or 60 s idle. */
    void connection(Socket c) {
        try (c; InputStream in = new BufferedInputStream(c.getInputStream()); OutputStream o = new BufferedOutputStream(c.getOutputStream())) {
            c.setSoTimeout(60_000);
            for (String line; (line = line(in)) != null; ) {
                if (line.isEmpty()) continue;
                String[] rl = line.split(" ");
                HttpExchange ex = new HttpExchange();
                for (String h; !(h = line(in)).isEmpty(); ) {
                    int i = h.indexOf(':');
                    if (i > 0) ex.in.merge(h.substring(0, i).trim(), h.substring(i + 1).trim(), (a, b) -> a + ", " + b);
                }
                boolean close = rl.length != 3 || "close".equalsIgnoreCase(ex.header("Connection"))
                        || !rl[2].equals("HTTP/1.1") && !"keep-alive".equalsIgnoreCase(ex.header("Connection"));
                try {
                    ex.method = rl[0]; ex.target = rl[1];
                    URI u = new URI(rl.length == 3 ? ex.target : "%");
                    ex.path = u.getPath(); ex.query = u.getRawQuery();
                } catch (Exception e) {
                    ex.method = "GET"; ex.target = String.valueOf(ex.target);
                    send(ex, 400, "text/plain", "bad request".getBytes());
                    close = true;
                }
                if (ex.path != null) {
                    if ("100-continue".equalsIgnoreCase(ex.header("Expect"))) { o.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes()); o.flush(); }
                    if ("chunked".equalsIgnoreCase(ex.header("Transfer-Encoding"))) ex.body = chunked(in);
                    else if (ex.header("Content-Length") != null) ex.body = in.readNBytes(Integer.parseInt(ex.header("Content-Length")));
                    handle(ex);
                }
                ex.out.put("Date", DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC)));
                if (close) ex.out.put("Connection", "close");
                StringBuilder sb = new StringBuilder("HTTP/1.1 " + ex.code + " " + REASONS.getOrDefault(ex.code, "Status") + "\r\n");
                ex.out.forEach((k, v) -> sb.append(k).append(": ").append(v).append("\r\n"));
                o.write(sb.append("\r\n").toString().getBytes(StandardCharsets.ISO_8859_1));
                if (!ex.method.equals("HEAD")) o.write(ex.res);
                o.flush();
                if (close) return;
            }
        } catch (IOException | RuntimeException ignored) {
        } finally { open.remove(c); }
    }

    static final Map<Integer, String> REASONS = Map.of(200, "OK", 206, "Partial Content", 400, "Bad Request", 401, "Unauthorized",
            403, "Forbidden", 404, "Not Found", 405, "Method Not Allowed", 416, "Range Not Satisfiable", 500, "Internal Server Error");

    /** One line without CRLF (null at end of stream). */
    static String line(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int ch; (ch = in.read()) != '\n'; ) {
            if (ch < 0) { if (b.size() == 0) return null; break; }
            b.write(ch);
        }
        String s = b.toString(StandardCharsets.ISO_8859_1);
        return s.endsWith("\r") ? s.substring(0, s.length() - 1) : s;
    }

    static byte[] chunked(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int n; (n = Integer.parseInt(line(in).split(";")[0].trim(), 16)) > 0; line(in)) b.write(in.readNBytes(n));
        while (!line(in).isEmpty()) { } // trailers
        return b.toByteArray();
    }

    void handle(HttpExchange ex) {
        try {
            String m = ex.method, path = ex.path;
            if (path.startsWith("/api/") && m.equals("POST")) api(ex, path.substring(5));
            else if (m.equals("PUT")) ossPut(ex, path);
            else if (m.equals("GET") || m.equals("HEAD")) get(ex, path);
            else send(ex, 405, "text/plain", "method not allowed".getBytes());
        } catch (Exception e) {
            log("error on " + ex.target + ": " + e);
            ex.out.clear();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    void api(HttpExchange ex, String method) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        parseForm(ex.query, p);
        parseForm(new String(ex.body, StandardCharsets.UTF_8), p);
        String token = Objects.toString(ex.header("token"), "");
        Map<String, Object> r = new LinkedHashMap<>();
        try {
            Api a = apis.get(method);
            if (a == null) throw new ApiError(404, "unknown method " + method);
            Object data;
            synchronized (this) { data = a.call(p, token, base(ex)); }
            r.put("code", 200); r.put("msg", "success"); r.put("data", data);
        } catch (ApiError e) {
            r.put("code", e.code); r.put("msg", e.getMessage()); r.put("data", null);
        } catch (RuntimeException e) {
            r.put("code", 500); r.put("msg", "server error: " + e); r.put("data", null);
        }
        log("api " + method + " " + p + " token=" + token + " -> " + r.get("code") + " " + r.get("msg"));
        send(ex, 200, "application/json;charset=utf-8", GSON.toJson(r).getBytes(StandardCharsets.UTF_8));
    }

    static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    String base(HttpExchange ex) {
        String host = ex.header("Host");
        return "http://" + (host == null || host.isEmpty() ? "localhost:" + port() : host);
    }

    void get(HttpExchange ex, String path) throws IOException {
        if (path.startsWith("/media/video/") || path.startsWith("/media/cover/")) {
            String name = path.substring(13);
            Video v = videoById.get(name.replaceFirst("\\.\\w+$", ""));
            byte[] b = v == null ? null : media.get(path.startsWith("/media/video/") ? v.clip : v.cover);
            if (b != null) { serve(ex, b, type(name)); return; }
        } else if (PAGES.containsKey(path) || path.equals("/")) {
            String[] pg = PAGES.getOrDefault(path, new String[]{"来电秀", "欢迎使用来电秀。"});
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + pg[0] + "</title></head><body><h1>"
                    + pg[0] + "</h1><p>" + pg[1] + "</p></body></html>";
            serve(ex, html.getBytes(StandardCharsets.UTF_8), "text/html;charset=utf-8");
            return;
        } else if (uploads.containsKey(path)) { serve(ex, uploads.get(path), type(path)); return; }
        else if (path.startsWith("/tools/") && tools(ex, path.substring(7))) return;
        send(ex, 404, "text/plain", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
    }

    static final Map<String, String[]> PAGES = Map.of(
            "/page/policy", new String[]{"隐私政策", "我们仅收集提供来电秀服务所需的信息，不会向第三方出售您的个人信息。"},
            "/page/service", new String[]{"用户协议", "使用本应用即表示您同意遵守本协议的各项条款。"},
            "/page/ringtone", new String[]{"彩铃订购", "选择喜欢的视频彩铃，设置后来电即可播放。"});

    /** The tools library's data: the exchange rates, the events of a day (date=MM-dd), a word translated (word=...; "" if unknown). */
    boolean tools(HttpExchange ex, String name) {
        Map<String, String> p = new LinkedHashMap<>();
        parseForm(ex.query, p);
        Object r;
        if (name.equals("exchangeRate")) r = rates;
        else if (name.equals("todayHistory")) {
            String date = p.getOrDefault("date", "");
            if (!date.matches("\\d\\d-\\d\\d")) { send(ex, 400, "text/plain", "date must be MM-dd".getBytes()); return true; }
            r = Map.of("date", date, "events", history.getOrDefault(date, List.of()));
        } else if (name.equals("translate")) {
            String w = p.getOrDefault("word", "").trim(), res = dictionary.getOrDefault(w.toLowerCase(Locale.ROOT), "");
            for (Map.Entry<String, String> e : dictionary.entrySet()) if (res.isEmpty() && e.getValue().equals(w)) res = e.getKey();
            r = Map.of("word", w, "result", res);
        } else return false;
        log("tools " + name + " " + p);
        send(ex, 200, "application/json;charset=utf-8", GSON.toJson(r).getBytes(StandardCharsets.UTF_8));
        return true;
    }

    static String type(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".webp")) return "image/webp";
        return "application/octet-stream";
    }

    /** Whole body or one byte range (206), HEAD without body. */
    static void serve(HttpExchange ex, byte[] b, String type) throws IOException {
        var h = ex.out;
        h.put("Content-Type", type);
        h.put("Accept-Ranges", "bytes");
        h.put("ETag", "\"" + md5(b) + "\"");
        int len = b.length, from = 0, to = len - 1, code = 200;
        String range = ex.header("Range");
        if (range != null && range.startsWith("bytes=")) {
            String r = range.substring(6).split(",")[0].trim();
            int dash = r.indexOf('-');
            try {
                if (dash == 0) from = Math.max(0, len - Integer.parseInt(r.substring(1)));
                else {
                    from = Integer.parseInt(r.substring(0, dash));
                    if (dash < r.length() - 1) to = Math.min(to, Integer.parseInt(r.substring(dash + 1)));
                }
            } catch (NumberFormatException e) { from = len; }
            if (from >= len || from > to) {
                h.put("Content-Range", "bytes */" + len);
                send(ex, 416, type, new byte[0]);
                return;
            }
            code = 206;
            h.put("Content-Range", "bytes " + from + "-" + to + "/" + len);
        }
        send(ex, code, type, Arrays.copyOfRange(b, from, to + 1));
    }

    /** Sets the response; the connection writes it (without body for HEAD). */
    static void send(HttpExchange ex, int code, String type, byte[] body) {
        ex.code = code;
        ex.res = body;
        ex.out.put("Content-Type", type);
        ex.out.put("Content-Length", String.valueOf(body.length));
    }

    static String md5(byte[] b) {
        try {
            return String.format("%032X", new java.math.BigInteger(1, MessageDigest.getInstance("MD5").digest(b)));
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    static String rnd(int n) {
        String abc = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(abc.charAt(RND.nextInt(abc.length())));
        return sb.toString();
    }

    /** OSS-style PutObject: "Authorization: OSS <accessKeyId>:<signature>" with an issued key id. */
    void ossPut(HttpExchange ex, String path) throws IOException {
        String reqId = rnd(24).toUpperCase(Locale.ROOT), auth = ex.header("Authorization");
        ex.out.put("x-oss-request-id", reqId);
        // Only the key id is taken from the Authorization header, and the signature after the last
        // colon is never checked. Real OSS recomputes the signature with the key secret and
        // answers SignatureDoesNotMatch when it differs. Real OSS also accepts V4 headers that
        // begin "OSS4-HMAC-SHA256", which fail the "OSS " prefix test here and get AccessDenied.
        String keyId = auth != null && auth.startsWith("OSS ") && auth.contains(":") ? auth.substring(4, auth.lastIndexOf(':')) : null;
        // A key id from getOSSParam stays valid for as long as this server runs, and no
        // x-oss-security-token header is needed. Real OSS rejects STS credentials once they expire
        // and requires the security token to be sent with them.
        if (keyId == null || !ossKeyIds.contains(keyId)) {
            String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error>\n  <Code>" + (keyId == null ? "AccessDenied" : "InvalidAccessKeyId")
                    + "</Code>\n  <Message>" + (keyId == null ? "AccessDenied: no OSS authorization." : "The OSS Access Key Id you provided does not exist in our records.")
                    + "</Message>\n  <RequestId>" + reqId + "</RequestId>\n  <HostId>localhost</HostId>\n  <OSSAccessKeyId>"
                    + (keyId == null ? "" : keyId) + "</OSSAccessKeyId>\n</Error>\n";
            send(ex, 403, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] b = ex.body;
        uploads.put(path, b);
        int i = path.indexOf('/', 1); // path-style /<bucket>/<key> is served at /<key> too
        if (i > 0) uploads.put(path.substring(i), b);
        log("oss upload " + path + " (" + b.length + " bytes)");
        ex.out.put("ETag", "\"" + md5(b) + "\"");
        send(ex, 200, "application/xml", new byte[0]);
    }

    // ---------------------------------------------------------------- API
    User user(String token) {
        User u = byToken.get(token);
        if (u == null) throw new ApiError(401, token.isEmpty() ? "请先登录" : "登录已失效，请重新登录");
        return u;
    }

    User newUser() {
        User u = new User();
        u.nickname = "游客" + (++touristNo);
        u.inviteCode = rnd(6).toUpperCase(Locale.ROOT);
        newToken(u);
        return u;
    }

    String newToken(User u) {
        u.token = rnd(32);
        byToken.put(u.token, u);
        return u.token;
    }

    Map<String, Object> bean(Video v, User u, String base) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", v.id); m.put("labels", v.labels); m.put("nm", v.nm);
        m.put("pvurl", base + "/media/cover/" + v.id + ".png");
        m.put("url", base + "/media/video/" + v.id + ".mp4");
        m.put("likeNum", v.likes + likeDelta.getOrDefault(v.id, 0));
        m.put("isLike", u != null && u.likes.contains(v.id));
        m.put("heatValue", v.heat); m.put("heatValueRanking", v.rank);
        return m;
    }

    List<Map<String, Object>> beans(List<Video> vs, String token, String base) {
        User u = byToken.get(token);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Video v : vs) out.add(bean(v, u, base));
        return out;
    }

    static int page(Map<String, String> p) {
        try { return Math.max(1, Integer.parseInt(p.getOrDefault("page", "1").trim())); } catch (NumberFormatException e) { return 1; }
    }

    static <T> List<T> slice(List<T> all, int page) {
        int from = (page - 1) * PAGE_SIZE;
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    static String need(Map<String, String> p, String key, String msg) {
        String v = p.getOrDefault(key, "").trim();
        if (v.isEmpty()) throw new ApiError(400, msg);
        return v;
    }

    void routes() {
        apis.put("getAppConfig", (p, t, b) -> {
            Map<String, Object> c = new LinkedHashMap<>(config);
            if (advertising != null) c.put("advertising", advertising);
            return c;
        });
        apis.put("doRegisterTourist", (p, t, b) -> {
            User u = newUser();
            log("tourist " + u.nickname + " model=" + p.get("model") + " realChannel=" + p.get("realChannel"));
            return u;
        });
        apis.put("logout", (p, t, b) -> {
            User old = byToken.remove(t);
            if (old != null && old.mobile.isEmpty()) dropUser(old);
            return newUser();
        });
        apis.put("writeOff", (p, t, b) -> { dropUser(user(t)); return null; });
        apis.put("reportIp", (p, t, b) -> Map.of("businessId",
                t.isEmpty() ? "B" + rnd(12) : businessIds.computeIfAbsent(t, k -> "B" + rnd(12))));
        apis.put("sendMobileCode", (p, t, b) -> {
            String mobile = p.getOrDefault("mobile", "").trim();
            if (!mobile.matches("1\\d{10}")) throw new ApiError(400, "手机号格式不正确");
            String code = String.format("%04d", RND.nextInt(10000));
            smsCodes.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis() + 5 * 60_000)});
            log("SMS code for " + mobile + ": " + code);
            return null;
        });
        apis.put("doMobileLogin", (p, t, b) -> {
            String mobile = p.getOrDefault("mobile", "").trim();
            if (!mobile.matches("1\\d{10}")) throw new ApiError(400, "手机号格式不正确");
            String[] sent = smsCodes.get(mobile);
            if (sent == null || Long.parseLong(sent[1]) < System.currentTimeMillis() || !sent[0].equals(p.getOrDefault("verifyCode", "").trim()))
                throw new ApiError(400, "验证码错误");
            smsCodes.remove(mobile);
            User bound = byMobile.get(mobile), cur = byToken.get(t);
            if (bound != null) {
                if (bound != cur) newToken(bound);
                return bound;
            }
            User u = cur != null ? cur : newUser();
            u.mobile = mobile;
            byMobile.put(mobile, u);
            return u;
        });
        apis.put("doMobileCodeLogin", (p, t, b) -> { throw new ApiError(503, "一键登录暂不可用，请使用验证码登录"); });
        apis.put("saveUserInfo", (p, t, b) -> {
            User u = user(t);
            if (p.containsKey("nickname")) u.nickname = need(p, "nickname", "昵称不能为空");
            if (p.containsKey("descr")) u.descr = p.get("descr");
            if (p.containsKey("birthday")) u.birthday = p.get("birthday");
            if (p.containsKey("headimgurl")) u.headimgurl = p.get("headimgurl");
            if (p.containsKey("gender")) {
                try { u.gender = Integer.parseInt(p.get("gender").trim()); } catch (NumberFormatException e) { throw new ApiError(400, "性别参数错误"); }
            }
            return u;
        });
        apis.put("getOSSParam", (p, t, b) -> {
            Map<String, Object> m = new LinkedHashMap<>();
            String id = "STS." + rnd(20);
            ossKeyIds.add(id);
            // The accessKeySecret and securityToken are random and never stored, so no later
            // request is checked against them. The cname is this server's own base URL, so uploads
            // come back here instead of going to an OSS endpoint.
            m.put("cname", b); m.put("accessKeyId", id); m.put("accessKeySecret", rnd(30)); m.put("securityToken", rnd(64));
            return m;
        });
        apis.put("feedBack", (p, t, b) -> {
            String content = need(p, "content", "反馈内容不能为空"), contact = p.getOrDefault("contact", "");
            feedback.add(new String[]{content, contact, t});
            log("feedback: " + content + " | contact: " + contact);
            return null;
        });
        apis.put("getVideoCategory", (p, t, b) -> categories);
        apis.put("getClassifyVideos", (p, t, b) -> {
            String cat = p.getOrDefault("categoryId", "");
            List<Video> vs = new ArrayList<>();
            for (Video v : videos) if (v.category.equals(cat)) vs.add(v);
            return beans(slice(vs, page(p)), t, b);
        });
        apis.put("getRecommendVideos", (p, t, b) -> { // endless: the app's page counter never resets, so pages wrap around
            List<Video> vs = new ArrayList<>();
            int n = videos.size(), from = (page(p) - 1) * PAGE_SIZE;
            for (int i = 0; i < Math.min(PAGE_SIZE, n); i++) vs.add(videos.get((from + i) % n));
            return beans(vs, t, b);
        });
        apis.put("searchVideo", (p, t, b) -> {
            String w = p.getOrDefault("searchWord", "").trim().toLowerCase(Locale.ROOT);
            List<Video> vs = new ArrayList<>();
            if (!w.isEmpty()) for (Video v : videos)
                if (v.nm.toLowerCase(Locale.ROOT).contains(w) || v.labels.stream().anyMatch(l -> l.toLowerCase(Locale.ROOT).contains(w))) vs.add(v);
            return beans(slice(vs, page(p)), t, b);
        });
        apis.put("getMyLikeVideo", (p, t, b) -> {
            List<Video> vs = new ArrayList<>();
            for (String id : user(t).likes) vs.add(0, videoById.get(id));
            return beans(slice(vs, page(p)), t, b);
        });
        apis.put("getTodayVideoRanking", (p, t, b) -> {
            List<Video> vs = new ArrayList<>(videos);
            vs.sort(Comparator.comparingInt(v -> v.rank));
            return beans(vs.subList(0, Math.min(20, vs.size())), t, b);
        });
        apis.put("getVideoHotWords", (p, t, b) -> hotWords);
        apis.put("likeVideo", (p, t, b) -> {
            User u = user(t);
            Video v = videoById.get(p.getOrDefault("id", ""));
            if (v == null) throw new ApiError(404, "视频不存在");
            boolean like = !u.likes.remove(v.id);
            if (like) u.likes.add(v.id);
            likeDelta.merge(v.id, like ? 1 : -1, Integer::sum);
            return Map.of("isLike", like, "likeNum", v.likes + likeDelta.get(v.id));
        });
    }

    void dropUser(User u) {
        byToken.values().removeIf(x -> x == u);
        if (!u.mobile.isEmpty()) byMobile.remove(u.mobile, u);
        for (String id : u.likes) likeDelta.merge(id, -1, Integer::sum);
        u.likes.clear();
    }
}
