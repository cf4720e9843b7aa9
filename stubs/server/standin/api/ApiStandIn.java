/*
 * STAND-IN: not the app's real API server, which can't be had. A small HTTP server on 127.0.0.1
 * (JDK com.sun.net.httpserver + Gson) answering ApiService's paths from an in-memory store seeded
 * from stubs/server/seed.json: users and tokens, products, posts, feedback, chat and admin data.
 * Each answer is computed from the request and the store. Run from the project root:
 *   java -cp ~/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar stubs/server/standin/api/ApiStandIn.java [port [seed]]
 * and point the app at it with -Dblsmy01.api.url=http://127.0.0.1:port; tests call start(0).
 */
package standin.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Requests enter handle, which answers any /static/uploads/ path with a generated 64x64 PNG and
 * passes every other path, under a lock on this instance, to route. Route turns trailing digits
 * into {id} and tries three switches in turn: open account, version and product calls; then calls
 * that need an unexpired Bearer access token; then calls that also need is_admin. Handlers throw
 * Reply to end early with a status and body, and other runtime errors become 400. Users, tokens
 * and content live only in memory, loaded from the seed at construction, and nothing is written
 * back to the seed file.
 */
public class ApiStandIn {
    public static final Path DEFAULT_SEED = Paths.get("stubs", "server", "seed.json");

    /** Token lifetimes in ms; a test may change them before logging in. */
    public long accessTtl = 24 * 60 * 60 * 1000L;
    public long refreshTtl = 30L * 24 * 60 * 60 * 1000L;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer server;
    /** The release GET /api/version reports; a test may edit it (a newer version_code, force_update). */
    public final JsonObject release;
    private final List<JsonObject> users = new ArrayList<>();
    private final List<JsonObject> products = new ArrayList<>();
    private final List<JsonObject> posts = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final List<JsonObject> orders = new ArrayList<>();
    /** token -> {user id, expiry} */
    private final Map<String, long[]> accessTokens = new HashMap<>();
    private final Map<String, long[]> refreshTokens = new HashMap<>();
    private final Map<String, long[]> resetTokens = new HashMap<>();
    private int nextUserId;

    /** Stops the server when the HTTP status and JSON body are known. */
    private static final class Reply extends RuntimeException {
        final int status;
        final JsonObject body;

        Reply(int status, JsonObject body) {
            super(null, null, false, false);
            this.status = status;
            this.body = body;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiStandIn api = start(port, args.length > 1 ? Paths.get(args[1]) : DEFAULT_SEED);
        System.out.println("API stand-in listening on " + api.baseUrl() + "  (-Dblsmy01.api.url=" + api.baseUrl() + ")");
    }

    /** Starts on 127.0.0.1:port (0 picks a free port) with the default seed. */
    public static ApiStandIn start(int port) throws IOException {
        return start(port, DEFAULT_SEED);
    }

    public static ApiStandIn start(int port, Path seed) throws IOException {
        ApiStandIn api = new ApiStandIn(port, JsonParser.parseString(
                new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)).getAsJsonObject());
        api.server.start();
        return api;
    }

    private ApiStandIn(int port, JsonObject seed) throws IOException {
        release = seed.getAsJsonObject("release");
        for (String key : new String[]{"users", "products", "posts", "feedback", "orders"}) {
            List<JsonObject> list = key.equals("users") ? users : key.equals("products") ? products
                    : key.equals("posts") ? posts : key.equals("feedback") ? feedback : orders;
            for (JsonElement e : seed.getAsJsonArray(key)) {
                list.add(e.getAsJsonObject());
            }
        }
        for (JsonObject u : users) {
            nextUserId = Math.max(nextUserId, u.get("id").getAsInt() + 1);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        if (ex.getRequestURI().getPath().startsWith("/static/uploads/")) {
            servePicture(ex);
            return;
        }
        int status = 200;
        JsonElement body;
        try {
            synchronized (this) {
                body = route(ex.getRequestMethod(), ex.getRequestURI().getPath(), ex);
            }
        } catch (Reply r) {
            status = r.status;
            body = r.body;
        } catch (RuntimeException e) {
            status = 400;
            body = fail("BAD_REQUEST", "请求格式错误: " + e);
        }
        byte[] out = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The release, its update_url made absolute on this server as the app's download needs. */
    private JsonObject versionInfo() {
        JsonObject info = release.deepCopy();
        String url = str(info, "update_url");
        if (url != null && url.startsWith("/")) info.addProperty("update_url", baseUrl() + url);
        return info;
    }

    /** Uploaded pictures: a plain solid square, its colour taken from the path, for every name. */
    private static void servePicture(HttpExchange ex) throws IOException {
        java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (ex.getRequestURI().getPath().hashCode() & 0xBFBFBF);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) picture.setRGB(x, y, rgb);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(picture, "png", png);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.size());
        try (OutputStream os = ex.getResponseBody()) {
            png.writeTo(os);
        }
    }

    private JsonElement route(String method, String path, HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex);
        String key = method + " " + path.replaceAll("/\\d+$", "/{id}");
        int id = key.endsWith("{id}") ? Integer.parseInt(path.substring(path.lastIndexOf('/') + 1)) : 0;
        switch (key) {
            case "POST /api/login": return login(json(ex));
            case "POST /api/register": return register(json(ex));
            case "POST /api/refresh": return refresh(json(ex));
            case "POST /api/forgot-password": return forgotPassword(json(ex));
            case "POST /api/reset-password": return resetPassword(json(ex));
            case "GET /api/version": return versionInfo();
            case "GET /product/list": return ok(null, "products", list(products));
            case "GET /product/detail": return ok(null, "product", find(products, Integer.parseInt(q.get("id")), "商品不存在"));
            default: break;
        }
        JsonObject me = bearer(ex);
        switch (key) {
            case "POST /api/account/delete": return deleteAccount(me, json(ex));
            case "GET /api/posts": return postPage(num(q, "page", 1), num(q, "per_page", 10), q.get("category"));
            case "GET /api/posts/{id}": return ok(null, "post", find(posts, id, "帖子不存在"));
            case "GET /api/feedback": return feedbackPage(me, num(q, "page", 1), num(q, "size", 20));
            case "POST /api/feedback": return submitFeedback(me, ex);
            case "POST /api/chat": return chat(json(ex));
            default: break;
        }
        if (!me.get("is_admin").getAsBoolean()) {
            throw new Reply(403, fail("FORBIDDEN", "需要管理员权限"));
        }
        switch (key) {
            case "GET /api/admin/dashboard": return dashboard();
            case "GET /api/admin/users": return userPage(num(q, "page", 1), num(q, "page_size", 20), q.getOrDefault("keyword", ""));
            case "POST /api/admin/users": return createUser(json(ex));
            case "PUT /api/admin/users/{id}": return updateUser(id, json(ex));
            case "DELETE /api/admin/users/{id}": return deleteUser(id);
            default: throw new Reply(404, fail("NOT_FOUND", "没有这个接口: " + method + " " + path));
        }
    }

    // ---- 账号 ----

    private JsonElement login(JsonObject req) {
        String name = str(req, "username");
        JsonObject user = null;
        for (JsonObject u : users) {
            if (name.equals(str(u, "username")) || name.equals(str(u, "phone"))) {
                user = u;
            }
        }
        if (user == null || !str(req, "password").equals(str(user, "password"))) {
            return fail("INVALID_CREDENTIALS", "用户名或密码错误");
        }
        JsonObject tokens = new JsonObject();
        long userId = user.get("id").getAsLong();
        tokens.addProperty("access_token", issue(accessTokens, "at-", userId, accessTtl));
        tokens.addProperty("refresh_token", issue(refreshTokens, "rt-", userId, refreshTtl));
        tokens.addProperty("token_type", "Bearer");
        JsonObject data = new JsonObject();
        data.add("user", publicUser(user));
        data.add("tokens", tokens);
        return ok("登录成功", data);
    }

    private JsonElement register(JsonObject req) {
        String username = str(req, "username");
        String phone = str(req, "phone");
        String email = str(req, "email");
        if (username.isEmpty() || phone.isEmpty() || str(req, "password").isEmpty()) {
            return fail("INVALID_INPUT", "用户名、手机号和密码不能为空");
        }
        if (!str(req, "password").equals(str(req, "confirm_password"))) {
            return fail("PASSWORD_MISMATCH", "两次输入的密码不一致");
        }
        checkTaken(username, phone, email, -1);
        JsonObject user = new JsonObject();
        user.addProperty("id", nextUserId++);
        user.addProperty("username", username);
        user.addProperty("password", str(req, "password"));
        user.addProperty("email", email);
        user.addProperty("phone", phone);
        user.addProperty("is_admin", false);
        user.addProperty("is_active", true);
        user.addProperty("create_time", System.currentTimeMillis());
        users.add(user);
        JsonObject data = new JsonObject();
        data.add("user", publicUser(user));
        return ok("注册成功", data);
    }

    /**
     * Issues a new access token; the refresh token stays valid until its own expiry. A refused
     * refresh token is answered in the body (success false), as TokenRefreshMapper reads it.
     */
    private JsonElement refresh(JsonObject req) {
        String refresh = str(req, "refresh_token");
        long userId = valid(refreshTokens, refresh, new Reply(200, fail("INVALID_REFRESH_TOKEN", "刷新令牌无效或已过期")));
        JsonObject tokens = new JsonObject();
        tokens.addProperty("access_token", issue(accessTokens, "at-", userId, accessTtl));
        tokens.addProperty("refresh_token", refresh);
        JsonObject data = new JsonObject();
        data.add("tokens", tokens);
        return ok("Token已刷新", data);
    }

    private JsonElement forgotPassword(JsonObject req) {
        String id = str(req, "identifier");
        for (JsonObject u : users) {
            if (!id.isEmpty() && (id.equals(str(u, "email")) || id.equals(str(u, "phone")) || id.equals(str(u, "username")))) {
                String token = issue(resetTokens, "reset-", u.get("id").getAsLong(), 30 * 60 * 1000L);
                JsonObject data = new JsonObject();
                data.addProperty("reset_url", baseUrl() + "/reset-password?token=" + token);
                return ok("密码重置链接已发送", data);
            }
        }
        return fail("USER_NOT_FOUND", "未找到该邮箱或手机号对应的账号");
    }

    private JsonElement resetPassword(JsonObject req) {
        long userId = valid(resetTokens, str(req, "token"), new Reply(200, fail("INVALID_TOKEN", "重置链接无效或已过期")));
        String password = str(req, "new_password");
        if (password.isEmpty() || !password.equals(str(req, "confirm_password"))) {
            return fail("PASSWORD_MISMATCH", "两次输入的密码不一致");
        }
        resetTokens.remove(str(req, "token"));
        find(users, (int) userId, "用户不存在").addProperty("password", password);
        return ok("密码重置成功", null);
    }

    /** A wrong password answers 401, which the app reports as a wrong password. */
    private JsonElement deleteAccount(JsonObject me, JsonObject req) {
        if (!str(req, "password").equals(str(me, "password"))) {
            throw new Reply(401, fail("INVALID_PASSWORD", "密码错误"));
        }
        return deleteUser(me.get("id").getAsInt());
    }

    // ---- 动态、反馈与AI客服 ----

    private JsonElement postPage(int page, int perPage, String category) {
        List<JsonObject> posts = new ArrayList<>();       // one category's posts, or all without one
        for (JsonObject post : this.posts) if (category == null || category.equals(str(post, "category"))) posts.add(post);
        JsonObject pagination = new JsonObject();
        pagination.addProperty("page", page);
        pagination.addProperty("per_page", perPage);
        pagination.addProperty("total", posts.size());
        pagination.addProperty("has_next", page * perPage < posts.size());
        JsonObject data = new JsonObject();
        data.add("posts", list(slice(posts, page, perPage)));
        data.add("pagination", pagination);
        return ok(null, data);
    }

    private JsonElement feedbackPage(JsonObject me, int page, int size) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject f : feedback) {
            if (f.get("user_id").getAsInt() == me.get("id").getAsInt()) {
                mine.add(0, f);
            }
        }
        JsonObject data = new JsonObject();
        data.add("feedbacks", list(slice(mine, page, size)));
        data.addProperty("total", mine.size());
        data.addProperty("pages", (mine.size() + size - 1) / size);
        return ok(null, data);
    }

    private JsonElement submitFeedback(JsonObject me, HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Map<String, List<byte[]>> parts = multipart(readAll(ex), type.substring(type.indexOf("boundary=") + 9));
        String title = text(parts, "title");
        String content = text(parts, "content");
        if (title.isEmpty() || content.isEmpty()) {
            return fail("INVALID_INPUT", "标题和内容不能为空");
        }
        JsonObject f = new JsonObject();
        f.addProperty("user_id", me.get("id").getAsInt());
        f.addProperty("title", title);
        f.addProperty("content", content);
        f.addProperty("type", text(parts, "type").isEmpty() ? "other" : text(parts, "type"));
        f.addProperty("status", "pending");
        f.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()));
        f.add("reply", null);
        f.addProperty("screenshots", parts.getOrDefault("screenshots", new ArrayList<>()).size());
        feedback.add(f);
        return ok("反馈提交成功", f);
    }

    /** Answers from keywords in the message, otherwise restates it. */
    private JsonElement chat(JsonObject req) {
        String m = str(req, "message");
        String answer;
        if (m.isEmpty()) {
            answer = "请问有什么可以帮您？";
        } else if (m.contains("订单") || m.contains("物流")) {
            answer = "您可以在“我的-订单”中查看订单状态与物流信息。";
        } else if (m.contains("退") || m.contains("售后")) {
            answer = "收货7天内可申请退货，请在订单详情中提交售后申请。";
        } else if (m.contains("按摩")) {
            answer = "建议每次按摩15-20分钟，饭后一小时内不宜使用。";
        } else if (m.contains("睡眠") || m.contains("失眠")) {
            answer = "睡前半小时使用睡眠仪并保持规律作息，有助于改善睡眠。";
        } else if (m.contains("价格") || m.contains("优惠") || m.contains("促销")) {
            answer = "当前在售商品共" + products.size() + "款，价格与优惠以商城页面为准。";
        } else {
            answer = "您问的是“" + m + "”。这个问题已记录，客服会尽快为您解答。";
        }
        JsonObject r = new JsonObject();
        r.addProperty("success", true);
        r.addProperty("message", answer);
        return r;
    }

    // ---- 管理后台 ----

    private JsonElement dashboard() {
        float revenue = 0;
        for (JsonObject o : orders) {
            revenue += o.get("amount").getAsFloat();
        }
        JsonObject stats = new JsonObject();
        stats.addProperty("total_users", users.size());
        stats.addProperty("total_products", products.size());
        stats.addProperty("total_orders", orders.size());
        stats.addProperty("total_revenue", revenue);
        JsonObject data = new JsonObject();
        data.add("stats", stats);
        return ok(null, data);
    }

    private JsonElement userPage(int page, int pageSize, String keyword) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject u : users) {
            if (str(u, "username").contains(keyword) || str(u, "email").contains(keyword) || str(u, "phone").contains(keyword)) {
                hits.add(publicUser(u));
            }
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("page", page);
        pagination.addProperty("page_size", pageSize);
        pagination.addProperty("total", hits.size());
        pagination.addProperty("pages", (hits.size() + pageSize - 1) / pageSize);
        JsonObject data = new JsonObject();
        data.add("users", list(slice(hits, page, pageSize)));
        data.add("pagination", pagination);
        return ok(null, data);
    }

    private JsonElement createUser(JsonObject req) {
        if (str(req, "username").isEmpty() || str(req, "password").isEmpty()) {
            return fail("INVALID_INPUT", "用户名和密码不能为空");
        }
        checkTaken(str(req, "username"), "", str(req, "email"), -1);
        JsonObject user = new JsonObject();
        user.addProperty("id", nextUserId++);
        for (String k : new String[]{"username", "password", "email"}) {
            user.addProperty(k, str(req, k));
        }
        user.addProperty("phone", "");
        user.addProperty("is_admin", req.has("is_admin") && req.get("is_admin").getAsBoolean());
        user.addProperty("is_active", true);
        user.addProperty("create_time", System.currentTimeMillis());
        users.add(user);
        return ok("用户已创建", publicUser(user));
    }

    private JsonElement updateUser(int id, JsonObject req) {
        JsonObject user = find(users, id, "用户不存在");
        checkTaken(str(req, "username"), "", str(req, "email"), id);
        if (!str(req, "username").isEmpty()) {
            user.addProperty("username", str(req, "username"));
        }
        user.addProperty("email", str(req, "email"));
        if (req.has("is_admin")) {
            user.addProperty("is_admin", req.get("is_admin").getAsBoolean());
        }
        return ok("用户已更新", publicUser(user));
    }

    /** Removes the user and every token issued to it. */
    private JsonElement deleteUser(int id) {
        users.remove(find(users, id, "用户不存在"));
        for (Map<String, long[]> tokens : List.of(accessTokens, refreshTokens, resetTokens)) {
            tokens.values().removeIf(t -> t[0] == id);
        }
        return ok("用户已删除", null);
    }

    // ---- 存储辅助 ----

    private JsonObject bearer(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        Reply unauthorized = new Reply(401, fail("UNAUTHORIZED", "请先登录"));
        if (auth == null || !auth.startsWith("Bearer ")) {
            throw unauthorized;
        }
        long userId = valid(accessTokens, auth.substring(7), unauthorized);
        for (JsonObject u : users) {
            if (u.get("id").getAsLong() == userId) {
                return u;
            }
        }
        throw unauthorized;
    }

    private String issue(Map<String, long[]> store, String prefix, long userId, long ttl) {
        String token = prefix + UUID.randomUUID().toString().replace("-", "");
        store.put(token, new long[]{userId, System.currentTimeMillis() + ttl});
        return token;
    }

    /** The user id of an unexpired token, else throws the given refusal. */
    private static long valid(Map<String, long[]> store, String token, Reply refusal) {
        long[] entry = store.get(token);
        if (entry == null || entry[1] <= System.currentTimeMillis()) {
            throw refusal;
        }
        return entry[0];
    }

    private void checkTaken(String username, String phone, String email, int exceptId) {
        for (JsonObject u : users) {
            if (u.get("id").getAsInt() == exceptId) {
                continue;
            }
            if (username.equals(str(u, "username"))) {
                throw new Reply(200, fail("USERNAME_EXISTS", "用户名已存在"));
            }
            if (!phone.isEmpty() && phone.equals(str(u, "phone"))) {
                throw new Reply(200, fail("PHONE_EXISTS", "手机号已存在"));
            }
            if (!email.isEmpty() && email.equals(str(u, "email"))) {
                throw new Reply(200, fail("EMAIL_EXISTS", "邮箱已存在"));
            }
        }
    }

    private static JsonObject find(List<JsonObject> list, int id, String missing) {
        for (JsonObject o : list) {
            if (o.get("id").getAsInt() == id) {
                return o;
            }
        }
        throw new Reply(404, fail("NOT_FOUND", missing));
    }

    private static JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }

    private static <T> List<T> slice(List<T> list, int page, int size) {
        int from = Math.min(list.size(), Math.max(0, (page - 1) * size));
        return list.subList(from, Math.min(list.size(), from + size));
    }

    private static JsonArray list(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }

    private static JsonObject ok(String message, String key, JsonElement value) {
        JsonObject data = new JsonObject();
        data.add(key, value);
        return ok(message, data);
    }

    private static JsonObject ok(String message, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("success", true);
        r.addProperty("code", "OK");
        r.addProperty("message", message);
        r.add("data", data);
        return r;
    }

    private static JsonObject fail(String code, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("success", false);
        r.addProperty("code", code);
        r.addProperty("message", message);
        return r;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private static int num(Map<String, String> q, String key, int def) {
        return q.containsKey(key) ? Integer.parseInt(q.get(key)) : def;
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                q.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    private static byte[] readAll(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            return in.readAllBytes();
        }
    }

    private static JsonObject json(HttpExchange ex) throws IOException {
        String body = new String(readAll(ex), StandardCharsets.UTF_8);
        return body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
    }

    /** multipart/form-data: the bodies of the parts by field name, in order. */
    private static Map<String, List<byte[]>> multipart(byte[] body, String boundary) {
        Map<String, List<byte[]>> parts = new HashMap<>();
        byte[] delimiter = ("--" + boundary.replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headerStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headerStart);
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            if (next < 0 || headerEnd < 0 || headerEnd > next) {
                break;
            }
            String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            int nameAt = headers.indexOf("name=\"") + 6;
            String name = headers.substring(nameAt, headers.indexOf('"', nameAt));
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            parts.computeIfAbsent(name, k -> new ArrayList<>()).add(content);
            start = next;
        }
        return parts;
    }

    private static String text(Map<String, List<byte[]>> parts, String name) {
        List<byte[]> values = parts.get(name);
        return values == null ? "" : new String(values.get(0), StandardCharsets.UTF_8).trim();
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
