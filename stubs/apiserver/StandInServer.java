// Stand-in for the app's own API server, which cannot be had. Plain JDK HTTP server on 127.0.0.1
// serving the three API sites (/site1..3/<requestId>, form-POSTed params), the Bmob cloud
// function (/cloud/<name>), pages (/pages/...) and generated solid-colour PNGs (/img/..., /images/...).
// Content comes from data.json next to this class; users, tokens, codes, comments, replies, likes
// and collections are kept in memory while it runs. Every answer is computed from those and the request.
package apiserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.imageio.ImageIO;

public class StandInServer {

    /** request id -> {list in data.json, channel used when the request names none} */
    private static final Map<Integer, String[]> LISTS = new HashMap<>();
    static {
        String[][] lists = {{"10005", "banners", ""}, {"10006", "bottom", ""}, {"10013", "problems", ""},
                {"10023", "futures", "60"}, {"10025", "futures", "nyhj"}, {"10026", "futures", "gold"},
                {"10027", "futures", "silver"}, {"10028", "middle", ""}, {"10030", "tt", ""},
                {"10038", "guijinshu", ""}, {"10040", "wenda", ""}, {"10041", "tt", "week"}, {"10044", "news", ""},
                {"10045", "hotvideos", ""}, {"10046", "blogs", ""}, {"10048", "lessons", ""}, {"10066", "quotes", "wh"},
                {"10069", "topics", ""}};
        for (String[] l : lists) LISTS.put(Integer.parseInt(l[0]), new String[]{l[1], l[2]});
    }
    /** article requests of NewsDetailsActivity (types 1..14); 10043 also serves gold-class pages */
    private static final Set<Integer> ARTICLES = new HashSet<>(java.util.Arrays.asList(
            10016, 10018, 10020, 10021, 10024, 10033, 10035, 10039, 10043, 10051));

    private final HttpServer http;
    private final String base;
    private final JSONObject data;
    private int configState;
    private final Set<Integer> failing = new HashSet<>();
    private final Map<String, JSONObject> articleIndex = new HashMap<>();
    private final List<JSONObject> users, comments, replies, collections = new ArrayList<>(), feedback = new ArrayList<>();
    private final Map<String, String> tokens = new HashMap<>(), codes = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 10000;

    private static class Refusal extends RuntimeException {
        final String code;
        Refusal(String code, String msg) { super(msg); this.code = code; }
    }

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        data = JSON.parseObject(readData().replace("{server}", base), Feature.OrderedField);
        configState = data.getJSONObject("config").getIntValue("state");
        users = objects("users");
        comments = objects("comments");
        replies = objects("replies");
        for (String name : data.keySet())
            if (data.get(name) instanceof JSONArray)
                for (JSONObject item : objects(name))
                    if (item.containsKey("title")) articleIndex.put(item.containsKey("url") ? item.getString("url") : item.getString("id"), item);
        http.createContext("/", this::handle);
        http.start();
    }

    public static StandInServer start(int port) {
        try {
            return new StandInServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in API server cannot listen on port " + port, e);
        }
    }

    public String baseUrl() { return base; }

    public void stop() { http.stop(0); }

    /** for tests: these request ids, and only these, answer a failure (code "500"); id 0 is the cloud function */
    public synchronized void failRequests(int... requestIds) {
        failing.clear();
        for (int id : requestIds) failing.add(id);
    }

    /** the config's state (0, 1 or 2) that 10010, 10072 and the cloud function answer from now on */
    public synchronized void setConfigState(int state) { configState = state; }

    public static void main(String[] args) {
        int port = 8089, state = -1;
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--config-state")) state = Integer.parseInt(args[++i]);
            else port = Integer.parseInt(args[i]);
        }
        StandInServer server = start(port);
        if (state >= 0) server.setConfigState(state);
        System.out.println(server.baseUrl());
    }

    private static String readData() throws IOException {
        InputStream in = StandInServer.class.getResourceAsStream("data.json");
        if (in == null) in = new FileInputStream("stubs/apiserver/data.json");
        try (InputStream s = in) {
            return new String(readAll(s), StandardCharsets.UTF_8);
        }
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String[] parts = path.split("/");
            byte[] body = readAll(ex.getRequestBody());
            if (parts.length == 3 && parts[1].matches("site[123]") && parts[2].matches("\\d+")) {
                Map<String, String> params = parseForm(new String(body, StandardCharsets.UTF_8));
                // site 2's 10006 (ClassFragment) counts its pages from 0
                if (path.equals("/site2/10006")) params.put("page", String.valueOf(number(params.get("page"), 0) + 1));
                String answer = api(Integer.parseInt(parts[2]), params);
                System.out.println("[stand-in API server] " + path + " " + answer.substring(0, Math.min(answer.length(), 90)));
                send(ex, 200, "application/json; charset=utf-8", answer);
            } else if (parts.length == 3 && parts[1].equals("cloud")) {
                send(ex, 200, "application/json; charset=utf-8", cloud(parts[2]));
            } else if (path.startsWith("/pages/") && page(path.substring(7)) != null) {
                send(ex, 200, "text/html; charset=utf-8", page(path.substring(7)));
            } else if ((path.startsWith("/img/") || path.startsWith("/images/")) && path.endsWith(".png")) {
                send(ex, 200, "image/png", image(path.substring(path.lastIndexOf('/') + 1)));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found: " + path);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", "error: " + e);
        }
    }

    private static void send(HttpExchange ex, int status, String type, Object body) throws IOException {
        byte[] bytes = body instanceof byte[] ? (byte[]) body : body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> params = new HashMap<>();
        if (text == null || text.isEmpty()) return params;
        try {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq < 0) params.put(URLDecoder.decode(pair, "UTF-8"), "");
                else params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return params;
    }

    // ---- answers ----

    private static String ok(Object data, String msg) {
        JSONObject o = new JSONObject(true);
        o.put("code", "200");
        o.put("msg", msg);
        o.put("data", data);
        return JSON.toJSONString(o);
    }

    private static String refusal(String code, String msg) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("msg", msg);
        return o.toJSONString();
    }

    private synchronized String api(int id, Map<String, String> p) {
        if (failing.contains(id)) return refusal("500", "请求失败（测试设定）");
        try {
            return ok(answer(id, p), id == 10007 ? "验证码已发送" : "ok");
        } catch (Refusal r) {
            return refusal(r.code, r.getMessage());
        }
    }

    private Object answer(int id, Map<String, String> p) {
        String[] list = LISTS.get(id);
        // VpChild1Fragment asks 10044 for the service of 10048's lessons
        if (id == 10044 && "App.Mixed_Cnfol.Zx".equals(p.get("service"))) list = LISTS.get(10048);
        if (list != null) return page(byChannel(list[0], or(p.get("channel"), list[1])), p);
        if (id == 10043 && String.valueOf(p.get("service")).contains("Hjjs")) {
            JSONObject lesson = first(byChannel("goldclass", p.get("channel")), "没有这个课程");
            return view(lesson, "title", "content");
        }
        if (ARTICLES.contains(id)) return article(p).getString("html");
        switch (id) {
            case 10010: case 10072: return config(p);
            case 10012: return live(p);
            case 10042: return first(or(p.get("id"), "").isEmpty() ? byChannel("whzt", p.get("channel")) : where("whzt", "id", p.get("id")), "没有这个专题");
            case 10047: return page(or(p.get("id"), "").isEmpty() ? byChannel("columns", or(p.get("channel"), "2"))
                    : where("columnArticles", "zhuanlanid", p.get("id")), p);
            case 10064: { // one {list} of the page's videos, nothing past the last page
                List<JSONObject> shown = page(byChannel("videos", p.get("channel")), p);
                return shown.isEmpty() ? shown : Collections.singletonList(new JSONObject(true).fluentPut("list", shown));
            }
            case 10070: return topic(p);
            case 10071: return view(article(p), "title", "show_content");
            // account
            case 10007: return issueCode(p);
            case 10008: return register(p);
            case 10009: return login(p);
            case 10014: return resetPassword(p);
            case 10015: return changePassword(p);
            // plaza
            case 10052: return commentList(p);
            case 10053: return addComment(p);
            case 10054: return deleteOwn(comments, p.get("id"), user(p, true), "评论");
            case 10055: return replyList(p);
            case 10056: return deleteOwn(replies, p.get("id"), user(p, true), "回复");
            case 10057: return addReply(p);
            case 10060: case 10061: return like(p, id == 10060);
            // collections
            case 10058: return deleteOwn(collections, p.get("id"), user(p, true), "收藏");
            case 10059: return collectionList(p);
            case 10062: return collectState(p);
            case 10063: return addCollection(p);
            case 10068: return addFeedback(p);
            default: throw new Refusal("404", "未知的请求 " + id);
        }
    }

    // ---- generic helpers ----

    private List<JSONObject> objects(String name) {
        List<JSONObject> items = new ArrayList<>();
        JSONArray array = data.getJSONArray(name);
        if (array != null) for (int i = 0; i < array.size(); i++) items.add(array.getJSONObject(i));
        return items;
    }

    private List<JSONObject> where(String name, String key, String value) {
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject item : objects(name)) if (value == null || value.equals(item.getString(key))) items.add(item);
        return items;
    }

    /** the list's items of one channel (all of them when the channel is empty) */
    private List<JSONObject> byChannel(String name, String channel) {
        return where(name, "channel", channel == null || channel.isEmpty() ? null : channel);
    }

    /** page p.page (1-based) of p.perpage items (10 when not given) */
    private static <T> List<T> page(List<T> items, Map<String, String> p) {
        int page = Math.max(1, number(p.get("page"), 1)), size = Math.max(1, number(p.get("perpage"), 10));
        int from = Math.min(items.size(), (page - 1) * size);
        return new ArrayList<>(items.subList(from, Math.min(items.size(), from + size)));
    }

    private static int number(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private static String or(String s, String otherwise) { return s == null || s.isEmpty() ? otherwise : s; }

    private static JSONObject first(List<JSONObject> items, String notFound) {
        if (items.isEmpty()) throw new Refusal("404", notFound);
        return items.get(0);
    }

    private static JSONObject view(JSONObject item, String... keys) {
        JSONObject o = new JSONObject(true);
        for (String k : keys) o.put(k, item.get(k));
        return o;
    }

    private static String required(Map<String, String> p, String key, String what) {
        String v = p.get(key);
        if (v == null || v.trim().isEmpty()) throw new Refusal("400", "请填写" + what);
        return v.trim();
    }

    private String newId() { return String.valueOf(++nextId); }

    private static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()); }

    // ---- content ----

    private JSONObject config(Map<String, String> p) {
        required(p, "appid", "appid");
        JSONObject c = data.getJSONObject("config");
        JSONObject o = new JSONObject(true);
        o.put("manage_app_state", String.valueOf(configState));
        o.put("manage_app_url1", c.getString("url1"));
        o.put("manage_app_url2", c.getString("url2"));
        o.put("manage_app_share", c.getString("share"));
        return o;
    }

    private synchronized String cloud(String name) {
        JSONObject c = data.getJSONObject("config");
        if (failing.contains(0)) return refusal("500", "请求失败（测试设定）");
        if (!name.equals(c.getString("function"))) return refusal("404", "云函数不存在: " + name);
        JSONObject o = new JSONObject(true);
        o.put("state", configState);
        o.put("url1", c.getString("url1"));
        o.put("url2", c.getString("url2"));
        o.put("share", c.getString("share"));
        return ok(o, "ok");
    }

    /** flash news newest first; maxid "0" starts at the newest, else continues below that id */
    private JSONObject live(Map<String, String> p) {
        List<JSONObject> items = objects("live");
        items.sort((a, b) -> Long.compare(b.getLongValue("id"), a.getLongValue("id")));
        long maxid = number(p.get("maxid"), 0);
        List<JSONObject> older = new ArrayList<>();
        for (JSONObject item : items) if (maxid <= 0 || item.getLongValue("id") < maxid) older.add(item);
        List<JSONObject> shown = page(older, Collections.singletonMap("perpage", p.get("perpage")));
        JSONObject o = new JSONObject(true);
        o.put("list", shown);
        o.put("maxid", shown.isEmpty() ? String.valueOf(maxid) : shown.get(shown.size() - 1).getString("id"));
        return o;
    }

    /** the item a detail request names (by url, id or new), with its HTML */
    private JSONObject article(Map<String, String> p) {
        for (String key : new String[]{"url", "id", "new"}) {
            JSONObject item = p.get(key) == null ? null : articleIndex.get(p.get(key));
            if (item == null) continue;
            String body = data.getJSONObject("articles").getString(p.get(key));
            if (body == null) body = "<p>" + or(item.getString("description"), or(item.getString("jj"), or(item.getString("content"), ""))) + "</p>";
            JSONObject o = new JSONObject(true);
            o.put("title", item.getString("title"));
            o.put("show_content", body);
            o.put("html", "<h3>" + item.getString("title") + "</h3>" + body);
            return o;
        }
        throw new Refusal("404", "文章不存在");
    }

    /** a topic (10069 topics or 10041 specials) with page p.page of its articles */
    private JSONObject topic(Map<String, String> p) {
        String id = required(p, "id", "专题");
        List<JSONObject> found = where("topics", "id", id);
        found.addAll(where("tt", "id", id));
        JSONObject t = first(found, "没有这个专题");
        JSONObject o = new JSONObject(true);
        o.put("id", id);
        o.put("title", t.getString("title"));
        o.put("description", or(t.getString("description"), t.getString("certification_description")));
        o.put("list", page(where("topicArticles", "topic", id), p));
        return o;
    }

    private synchronized byte[] image(String name) {
        byte[] png = images.get(name);
        if (png == null) {
            BufferedImage img = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.45f, 0.85f);
            for (int y = 0; y < img.getHeight(); y++) for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            images.put(name, png = out.toByteArray());
        }
        return png;
    }

    /** a page of data.json, or a question's answer page (/pages/problem/<url>) */
    private String page(String name) {
        if (name.startsWith("problem/")) {
            List<JSONObject> found = where("problems", "url", name.substring(8));
            if (found.isEmpty()) return null;
            JSONObject q = found.get(0);
            return "<html><head><meta charset=\"utf-8\"><title>" + q.getString("title") + "</title></head><body><h2>"
                    + q.getString("title") + "</h2><p>" + q.getString("answer") + "</p></body></html>";
        }
        return data.getJSONObject("pages").getString(name);
    }

    // ---- accounts ----

    private JSONObject userBy(String key, String value) {
        for (JSONObject u : users) if (u.getString(key).equals(value)) return u;
        return null;
    }

    /** the user a request's userid (userId) + token name; refused 401 when they do not match */
    private String user(Map<String, String> p, boolean required) {
        String userid = or(p.get("userid"), p.get("userId"));
        if (userid == null || userid.isEmpty()) {
            if (required) throw new Refusal("401", "请先登录");
            return null;
        }
        if (!userid.equals(tokens.get(p.get("token")))) throw new Refusal("401", "登录已失效，请重新登录");
        return userid;
    }

    private JSONObject session(JSONObject u) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, u.getString("userid"));
        JSONObject o = view(u, "userid");
        o.put("token", token);
        o.putAll(view(u, "username", "phone"));
        return o;
    }

    private JSONObject issueCode(Map<String, String> p) {
        String phone = required(p, "phone", "手机号");
        if (!phone.matches("1\\d{10}")) throw new Refusal("400", "手机号格式不正确");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[stand-in API server] code for " + phone + ": " + code);
        return new JSONObject(true).fluentPut("phone", phone).fluentPut("code", code);
    }

    private void useCode(String phone, Map<String, String> p) {
        if (!required(p, "code", "验证码").equals(codes.get(phone))) throw new Refusal("400", "验证码错误");
        codes.remove(phone);
    }

    private JSONObject register(Map<String, String> p) {
        String phone = required(p, "phone", "手机号"), password = required(p, "password", "密码");
        if (userBy("phone", phone) != null) throw new Refusal("409", "该手机号已注册");
        useCode(phone, p);
        JSONObject u = new JSONObject(true).fluentPut("userid", newId()).fluentPut("username", or(p.get("user"), phone))
                .fluentPut("phone", phone).fluentPut("password", password);
        users.add(u);
        return session(u);
    }

    private JSONObject login(Map<String, String> p) {
        JSONObject u = userBy("phone", required(p, "phone", "手机号"));
        if (u == null || !u.getString("password").equals(p.get("password"))) throw new Refusal("400", "手机号或密码错误");
        return session(u);
    }

    private String resetPassword(Map<String, String> p) {
        String phone = required(p, "phone", "手机号"), password = required(p, "password", "新密码");
        JSONObject u = userBy("phone", phone);
        if (u == null) throw new Refusal("404", "该手机号未注册");
        useCode(phone, p);
        u.put("password", password);
        return "密码已重置";
    }

    private String changePassword(Map<String, String> p) {
        JSONObject u = userBy("userid", user(p, true));
        u.put("password", required(p, "pwd", "新密码"));
        return "密码已修改";
    }

    // ---- plaza: comments, replies, likes ----

    private JSONObject commentView(JSONObject c, String viewer) {
        JSONObject o = view(c, "id", "user_id");
        JSONObject author = userBy("userid", c.getString("user_id"));
        o.put("user", author == null ? "" : author.getString("username"));
        o.putAll(view(c, "time", "content"));
        int replyCount = 0;
        for (JSONObject r : replies) if (r.getString("comment_id").equals(c.getString("id"))) replyCount++;
        o.put("reply_num", String.valueOf(replyCount));
        JSONArray lauds = c.getJSONArray("lauds");
        o.put("laud", String.valueOf(lauds.size()));
        o.put("islaud", lauds.contains(viewer) ? "1" : "0");
        return o;
    }

    private List<JSONObject> commentList(Map<String, String> p) {
        boolean own = String.valueOf(p.get("service")).contains("User_list");
        String viewer = user(p, own);
        List<JSONObject> shown = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--)
            if (!own || comments.get(i).getString("user_id").equals(viewer)) shown.add(commentView(comments.get(i), viewer));
        return page(shown, p);
    }

    private JSONObject comment(String id) {
        for (JSONObject c : comments) if (c.getString("id").equals(id)) return c;
        throw new Refusal("404", "评论不存在");
    }

    private JSONObject addComment(Map<String, String> p) {
        String userid = user(p, true);
        JSONObject c = new JSONObject(true).fluentPut("id", newId()).fluentPut("user_id", userid)
                .fluentPut("content", required(p, "content", "内容")).fluentPut("time", now()).fluentPut("lauds", new JSONArray());
        comments.add(c);
        return commentView(c, userid);
    }

    private List<JSONObject> replyList(Map<String, String> p) {
        String commentId = comment(required(p, "commentid", "评论")).getString("id");
        user(p, false);
        List<JSONObject> shown = new ArrayList<>();
        for (JSONObject r : replies) {
            if (!r.getString("comment_id").equals(commentId)) continue;
            JSONObject author = userBy("userid", r.getString("user_id"));
            JSONObject o = view(r, "id", "comment_id", "user_id");
            o.put("user", author == null ? "" : author.getString("username"));
            shown.add(o.fluentPutAll(view(r, "content", "time")));
        }
        return page(shown, p);
    }

    private JSONObject addReply(Map<String, String> p) {
        String userid = user(p, true);
        JSONObject c = comment(required(p, "commentid", "评论"));
        JSONObject r = new JSONObject(true).fluentPut("id", newId()).fluentPut("comment_id", c.getString("id"))
                .fluentPut("user_id", userid).fluentPut("content", required(p, "content", "回复内容")).fluentPut("time", now());
        replies.add(r);
        return view(r, "id", "comment_id");
    }

    private JSONObject like(Map<String, String> p, boolean like) {
        String userid = user(p, true);
        JSONObject c = comment(required(p, "commentid", "评论"));
        JSONArray lauds = c.getJSONArray("lauds");
        lauds.remove(userid);
        if (like) lauds.add(userid);
        return view(commentView(c, userid), "id", "laud", "islaud");
    }

    /** removes the item with that id from a list when it belongs to the user (comments take their replies along) */
    private String deleteOwn(List<JSONObject> items, String id, String userid, String what) {
        for (JSONObject item : items) {
            if (!item.getString("id").equals(id)) continue;
            if (!userid.equals(or(item.getString("user_id"), item.getString("owner")))) throw new Refusal("403", "只能删除自己的" + what);
            items.remove(item);
            if (items == comments) replies.removeIf(r -> r.getString("comment_id").equals(id));
            return id;
        }
        throw new Refusal("404", what + "不存在");
    }

    // ---- collections and feedback ----

    private JSONObject collection(String userid, String title) {
        for (JSONObject c : collections) if (c.getString("owner").equals(userid) && c.getString("title").equals(title)) return c;
        return null;
    }

    private List<JSONObject> collectionList(Map<String, String> p) {
        String userid = user(p, true);
        List<JSONObject> shown = new ArrayList<>();
        for (int i = collections.size() - 1; i >= 0; i--)
            if (collections.get(i).getString("owner").equals(userid))
                shown.add(view(collections.get(i), "id", "title", "url", "time", "other", "other2"));
        return page(shown, p);
    }

    /** the id of the user's collection holding that title, 0 when none */
    private int collectState(Map<String, String> p) {
        String userid = user(p, false);
        JSONObject c = userid == null ? null : collection(userid, or(p.get("title"), ""));
        return c == null ? 0 : c.getIntValue("id");
    }

    private int addCollection(Map<String, String> p) {
        String userid = user(p, true), title = required(p, "title", "标题");
        JSONObject c = collection(userid, title);
        if (c == null) {
            c = new JSONObject(true).fluentPut("id", newId()).fluentPut("owner", userid).fluentPut("title", title)
                    .fluentPut("url", or(p.get("url"), "")).fluentPut("time", or(p.get("time"), now()))
                    .fluentPut("other", or(p.get("other"), "")).fluentPut("other2", or(p.get("other2"), ""));
            collections.add(c);
        }
        return c.getIntValue("id");
    }

    private JSONObject addFeedback(Map<String, String> p) {
        JSONObject f = new JSONObject(true).fluentPut("id", newId()).fluentPut("user_id", or(user(p, false), ""))
                .fluentPut("content", required(p, "content", "反馈内容")).fluentPut("time", now());
        feedback.add(f);
        System.out.println("[stand-in API server] feedback " + f.toJSONString());
        return view(f, "id", "time");
    }
}
