/*
 * Stand-in for the app's backend server, which this project can't have.
 *
 * A small HTTP server (JDK com.sun.net.httpserver + Gson) that serves every endpoint the app's
 * Retrofit interfaces call, answering from a data file (stubs/backend/data.json) of users,
 * contacts, the organisation/department tree and video cameras. It does the real work: checks
 * passwords, issues random tokens and checks them on every token call (HTTP 401 for a missing or
 * unknown one), pages and filters the contact list, builds the department trees, finds a camera's
 * video URL and changes passwords. Tokens and changed passwords live in memory only.
 *
 * The app reaches it through the JVM proxy settings (http.proxyHost=127.0.0.1,
 * http.proxyPort=<port>), so requests arrive with absolute URIs (POST http://10.100.3.119:8053/...);
 * routing uses the URI's path only and ignores the host.
 *
 * Endpoints (method, path → envelope):
 *   POST     /auth/login                          form username, password → bare TokenInfo; 400 + {status:0,msg} on failure
 *   GET|POST /user/queryUserByToken               Bearer → HttpResult<UserBean>
 *   POST     /user/changePwd                      Bearer, {id, oldPwd, newPwd} → HttpResult<String>
 *   POST     /video/getYsUrl                      Bearer, {channelNo, deviceSerial} → HttpResult<String>
 *   POST     /video/getDseVideoServerBInfoList    Bearer, {isline} → HttpResult<List<VideoListModel>>
 *   POST     /baseplatform/rs/baseInfo/user/queryUserList4Base                Bearer, PersonRequestBody → HttpResultDefault<ContactsRespBean>
 *   POST     /baseplatform/rs/baseInfo/department/queryDepartmentWholeTree4S  OrgDeptRequestBody → HttpResult<OrganizationRespBean>
 *   POST     /baseplatform/rs/baseInfo/department/queryWholeOrgDeptTreeWithUserC  {} → HttpResult<OrganizationRespBean>
 */
package backend;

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
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class BackendServer {

    public static final String LOGIN = "/auth/login";
    public static final String QUERY_USER_BY_TOKEN = "/user/queryUserByToken";
    public static final String CHANGE_PWD = "/user/changePwd";
    public static final String GET_YS_URL = "/video/getYsUrl";
    public static final String VIDEO_LIST = "/video/getDseVideoServerBInfoList";
    public static final String CONTACTS = "/baseplatform/rs/baseInfo/user/queryUserList4Base";
    public static final String DEPT_TREE = "/baseplatform/rs/baseInfo/department/queryDepartmentWholeTree4S";
    public static final String DEPT_TREE_WITH_USER_C =
            "/baseplatform/rs/baseInfo/department/queryWholeOrgDeptTreeWithUserC";

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    /** Thrown by a handler to answer with a given HTTP status and JSON body. */
    private static final class Reply extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final JsonElement body;

        Reply(int status, JsonElement body) {
            super(null, null, false, false);
            this.status = status;
            this.body = body;
        }
    }

    private interface Handler {
        JsonElement handle(HttpExchange ex, JsonObject body) throws IOException;
    }

    private static final class Route {
        final Set<String> methods;
        final Handler handler;

        Route(Set<String> methods, Handler handler) {
            this.methods = methods;
            this.handler = handler;
        }
    }

    private final HttpServer server;
    private final ExecutorService executor;
    private final Map<String, Route> routes = new HashMap<>();

    /** Users by login name (userInfo.userName); each is the data file's object, password included. */
    private final Map<String, JsonObject> usersByName = new HashMap<>();
    /** token → login name. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final JsonArray departments;
    private final JsonArray contacts;
    private final JsonArray cameras;

    private BackendServer(int port, JsonObject data) throws IOException {
        for (JsonElement e : array(data, "users")) {
            JsonObject user = e.getAsJsonObject();
            usersByName.put(str(user.getAsJsonObject("userInfo"), "userName"), user);
        }
        departments = array(data, "departments");
        contacts = array(data, "contacts");
        cameras = array(data, "cameras");

        routes.put(LOGIN, new Route(Set.of("POST"), this::login));
        routes.put(QUERY_USER_BY_TOKEN, new Route(Set.of("GET", "POST"), this::queryUserByToken));
        routes.put(CHANGE_PWD, new Route(Set.of("POST"), this::changePwd));
        routes.put(GET_YS_URL, new Route(Set.of("POST"), this::getYsUrl));
        routes.put(VIDEO_LIST, new Route(Set.of("POST"), this::videoList));
        routes.put(CONTACTS, new Route(Set.of("POST"), this::contacts));
        routes.put(DEPT_TREE, new Route(Set.of("POST"), this::deptTree));
        routes.put(DEPT_TREE_WITH_USER_C, new Route(Set.of("POST"), this::deptTreeWithUserC));

        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::dispatch);
        server.start();
    }

    /** Starts the server on the loopback address; port 0 picks any free port. */
    public static BackendServer start(int port, Path dataFile) {
        try (Reader r = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            return new BackendServer(port, JsonParser.parseReader(r).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start: " + e, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        try {
            executor.awaitTermination(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Arguments: [port [data-file]], defaults 8089 and stubs/backend/data.json. Runs until killed. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/backend/data.json");
        BackendServer s = start(port, data);
        System.out.println("backend stand-in listening on 127.0.0.1:" + s.port() + " with " + data);
    }

    // ---------------------------------------------------------------------------------------------
    // Dispatch

    private void dispatch(HttpExchange ex) throws IOException {
        int status;
        JsonElement out;
        try {
            String path = normalise(ex.getRequestURI());
            Route route = routes.get(path);
            if (route == null) {
                throw new Reply(404, error("请求地址不存在: " + path));
            }
            if (!route.methods.contains(ex.getRequestMethod().toUpperCase(Locale.ROOT))) {
                ex.getResponseHeaders().set("Allow", String.join(", ", route.methods));
                throw new Reply(405, error("不支持的请求方法: " + ex.getRequestMethod()));
            }
            out = route.handler.handle(ex, readBody(ex));
            status = 200;
        } catch (Reply r) {
            status = r.status;
            out = r.body;
        } catch (RuntimeException e) {
            status = 500;
            out = error("服务器发生错误: " + e);
        }
        byte[] bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** The URI's path only (the host of an absolute proxy-style URI is ignored), "//" collapsed, no trailing "/". */
    private static String normalise(URI uri) {
        String p = uri.getPath();
        if (p == null || p.isEmpty()) {
            p = "/";
        }
        p = p.replaceAll("/{2,}", "/");
        if (p.length() > 1 && p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    /**
     * The request's parameters as one JSON object: the query string, then the body (a JSON object, or
     * application/x-www-form-urlencoded fields). An empty body gives an empty object.
     */
    private static JsonObject readBody(HttpExchange ex) throws IOException {
        JsonObject params = new JsonObject();
        addForm(params, ex.getRequestURI().getRawQuery());
        byte[] raw;
        try (InputStream in = ex.getRequestBody()) {
            raw = in.readAllBytes();
        }
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return params;
        }
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase(Locale.ROOT);
        if (type.contains("x-www-form-urlencoded")) {
            addForm(params, text);
            return params;
        }
        JsonElement parsed;
        try {
            parsed = JsonParser.parseString(text);
        } catch (RuntimeException e) {
            throw new Reply(400, error("请求体不是合法的JSON"));
        }
        if (!parsed.isJsonObject()) {
            throw new Reply(400, error("请求体应为JSON对象"));
        }
        for (Map.Entry<String, JsonElement> e : parsed.getAsJsonObject().entrySet()) {
            params.add(e.getKey(), e.getValue());
        }
        return params;
    }

    private static void addForm(JsonObject into, String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.addProperty(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Envelopes

    /** HttpResult: status 1 = ok. */
    private static JsonObject result(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("msg", "成功");
        o.add("data", data);
        return o;
    }

    /** HttpResult that is not successful: status 0 with a message, data null. Also the body of HTTP errors. */
    private static JsonObject error(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        o.addProperty("msg", msg);
        o.add("data", null);
        return o;
    }

    /** HttpResultDefault: code 200 = ok. */
    private static JsonObject resultDefault(JsonElement data) {
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.addProperty("desc", "成功");
        o.addProperty("code", 200);
        return o;
    }

    // ---------------------------------------------------------------------------------------------
    // Auth

    /** The user the request's "Authorization: Bearer <token>" names; HTTP 401 when missing or unknown. */
    private JsonObject authorised(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        String token = null;
        if (h != null) {
            h = h.trim();
            if (h.regionMatches(true, 0, "Bearer ", 0, 7)) {
                token = h.substring(7).trim();
            }
        }
        String name = token == null || token.isEmpty() ? null : tokens.get(token);
        JsonObject user = name == null ? null : usersByName.get(name);
        if (user == null) {
            throw new Reply(401, error(h == null ? "未登录" : "登录已过期或令牌无效"));
        }
        return user;
    }

    private JsonElement login(HttpExchange ex, JsonObject body) {
        String name = first(body, "username", "userName", "user");
        String pwd = first(body, "password", "pwd", "passWord");
        if (name == null || name.isEmpty() || pwd == null || pwd.isEmpty()) {
            throw new Reply(400, error("用户名或密码不能为空"));
        }
        JsonObject user = usersByName.get(name);
        synchronized (this) {
            if (user == null || !pwd.equals(str(user, "password"))) {
                throw new Reply(400, error("用户名或密码错误"));
            }
        }
        String token = randomToken();
        tokens.put(token, name);
        JsonObject info = new JsonObject();
        info.addProperty("access_token", token);
        info.addProperty("token_type", "bearer");
        info.addProperty("refresh_token", randomToken());
        info.addProperty("scope", "server");
        info.addProperty("expires_in", 3599);
        return info;
    }

    private static String randomToken() {
        byte[] b = new byte[24];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    private JsonElement queryUserByToken(HttpExchange ex, JsonObject body) {
        JsonObject user = authorised(ex).deepCopy();
        user.remove("password");
        return result(user);
    }

    private JsonElement changePwd(HttpExchange ex, JsonObject body) {
        JsonObject user = authorised(ex);
        String id = str(body, "id");
        String oldPwd = str(body, "oldPwd");
        String newPwd = str(body, "newPwd");
        String ownId = str(user.getAsJsonObject("userInfo"), "id");
        if (id != null && !id.isEmpty() && !id.equals(ownId)) {
            return error("只能修改本人的密码");
        }
        if (newPwd == null || newPwd.trim().isEmpty()) {
            return error("新密码不能为空");
        }
        synchronized (this) {
            if (oldPwd == null || !oldPwd.equals(str(user, "password"))) {
                return error("原密码错误");
            }
            user.addProperty("password", newPwd);
        }
        return result(GSON.toJsonTree("修改成功"));
    }

    // ---------------------------------------------------------------------------------------------
    // Video

    private JsonElement getYsUrl(HttpExchange ex, JsonObject body) {
        authorised(ex);
        String serial = str(body, "deviceSerial");
        String channel = str(body, "channelNo");
        if (serial == null || serial.isEmpty() || channel == null || channel.isEmpty()) {
            return error("设备序列号和通道号不能为空");
        }
        for (JsonElement e : cameras) {
            JsonObject cam = e.getAsJsonObject();
            if (serial.equals(str(cam, "cameraIndexCode")) && channel.equals(str(cam, "channel"))) {
                return result(cam.get("videoUrl"));
            }
        }
        return error("未找到该摄像头: " + serial + " 通道 " + channel);
    }

    private JsonElement videoList(HttpExchange ex, JsonObject body) {
        authorised(ex);
        String isline = str(body, "isline");
        JsonArray list = new JsonArray();
        for (JsonElement e : cameras) {
            JsonObject cam = e.getAsJsonObject();
            if (isline != null && !isline.isEmpty() && !isline.equals(str(cam, "isline"))) {
                continue;
            }
            JsonObject model = cam.deepCopy();
            model.remove("videoUrl");
            list.add(model);
        }
        return result(list);
    }

    // ---------------------------------------------------------------------------------------------
    // Contacts and departments

    private JsonElement contacts(HttpExchange ex, JsonObject body) {
        authorised(ex);
        String type = str(body, "type");
        String deptId = str(body, "deptId");
        String orgId = str(body, "orgId");
        int size = integer(body, "size", 1000);
        int current = integer(body, "current", 1);
        if (size < 1) {
            size = 1000;
        }
        if (current < 1) {
            current = 1;
        }
        Set<String> depts = null;
        if (deptId != null && !deptId.isEmpty()) {
            JsonObject node = findNode(departments, deptId);
            depts = new HashSet<>();
            if (node != null) {
                collectIds(node, depts);
            }
        }
        List<JsonObject> matches = new ArrayList<>();
        for (JsonElement e : contacts) {
            JsonObject c = e.getAsJsonObject();
            if (type != null && !type.isEmpty() && !type.equals(str(c, "type"))) {
                continue;
            }
            if (orgId != null && !orgId.isEmpty() && !orgId.equals(str(c, "orgId"))) {
                continue;
            }
            if (depts != null && !depts.contains(str(c, "deptId"))) {
                continue;
            }
            matches.add(c);
        }
        matches.sort(Comparator.comparingInt(c -> integer(c, "orderIndex", Integer.MAX_VALUE)));
        int total = matches.size();
        int from = (int) Math.min((long) (current - 1) * size, total);
        int to = (int) Math.min((long) from + size, total);
        JsonArray records = new JsonArray();
        for (JsonObject c : matches.subList(from, to)) {
            records.add(c.deepCopy());
        }
        JsonObject page = new JsonObject();
        page.add("records", records);
        page.addProperty("total", total);
        page.addProperty("size", size);
        page.addProperty("current", current);
        page.addProperty("searchCount", true);
        page.addProperty("pages", (total + size - 1) / size);
        JsonObject resp = new JsonObject();
        resp.add("userList", page);
        return resultDefault(resp);
    }

    /** pid "-1" (or empty) = top level; type, when given, must be the parent's type; isSync "true" = whole subtrees. */
    private JsonElement deptTree(HttpExchange ex, JsonObject body) {
        String pid = str(body, "pid");
        String type = str(body, "type");
        boolean sync = "true".equalsIgnoreCase(str(body, "isSync"));
        JsonArray level;
        if (pid == null || pid.isEmpty() || "-1".equals(pid)) {
            pid = "-1";
            level = departments;
        } else {
            JsonObject parent = findNode(departments, pid);
            if (parent == null) {
                return error("机构或部门不存在: " + pid);
            }
            if (type != null && !type.isEmpty() && !type.equalsIgnoreCase(str(parent, "type"))) {
                return error("类型不符: " + pid + " 不是 " + type);
            }
            level = parent.has("children") ? parent.getAsJsonArray("children") : new JsonArray();
        }
        return treeResult(level, pid, sync);
    }

    private JsonElement deptTreeWithUserC(HttpExchange ex, JsonObject body) {
        return treeResult(departments, "-1", true);
    }

    private JsonElement treeResult(JsonArray level, String pid, boolean withChildren) {
        JsonObject resp = new JsonObject();
        resp.add("departmentTree", toBeans(level, pid, withChildren));
        return result(resp);
    }

    /** The data file's nodes as DepartmentBean objects; allUserC counts the contacts in each subtree. */
    private JsonArray toBeans(JsonArray nodes, String pid, boolean withChildren) {
        JsonArray out = new JsonArray();
        for (JsonElement e : nodes) {
            JsonObject n = e.getAsJsonObject();
            JsonArray kids = n.has("children") ? n.getAsJsonArray("children") : new JsonArray();
            String id = str(n, "id");
            JsonObject b = new JsonObject();
            b.addProperty("id", id);
            b.addProperty("code", str(n, "code"));
            b.addProperty("name", str(n, "name"));
            b.addProperty("pid", pid);
            b.addProperty("parent", kids.size() > 0);
            b.add("url", null);
            b.addProperty("type", str(n, "type"));
            b.addProperty("viewType", str(n, "type"));
            b.add("icon", null);
            b.addProperty("checked", false);
            b.addProperty("realPid", pid);
            b.addProperty("allUserC", countContacts(n));
            b.add("childsNode", withChildren ? toBeans(kids, id, true) : null);
            out.add(b);
        }
        return out;
    }

    private int countContacts(JsonObject node) {
        Set<String> ids = new HashSet<>();
        collectIds(node, ids);
        int n = 0;
        for (JsonElement e : contacts) {
            JsonObject c = e.getAsJsonObject();
            if (ids.contains(str(c, "deptId")) || ids.contains(str(c, "orgId"))) {
                n++;
            }
        }
        return n;
    }

    private static JsonObject findNode(JsonArray nodes, String id) {
        for (JsonElement e : nodes) {
            JsonObject n = e.getAsJsonObject();
            if (id.equals(str(n, "id"))) {
                return n;
            }
            if (n.has("children")) {
                JsonObject found = findNode(n.getAsJsonArray("children"), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collectIds(JsonObject node, Set<String> into) {
        into.add(str(node, "id"));
        if (node.has("children")) {
            for (JsonElement e : node.getAsJsonArray("children")) {
                collectIds(e.getAsJsonObject(), into);
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    // JSON helpers

    private static JsonArray array(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static String str(JsonObject o, String key) {
        if (o == null) {
            return null;
        }
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static String first(JsonObject o, String... keys) {
        for (String k : keys) {
            String v = str(o, k);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    private static int integer(JsonObject o, String key, int dflt) {
        String s = str(o, key);
        if (s == null || s.trim().isEmpty()) {
            return dflt;
        }
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            throw new Reply(400, error(key + " 应为数字: " + s));
        }
    }
}
