package com.jalretec.huabai.stubserver;

// Stand-in for the app's real API host, which can't be had here: a small in-memory HTTP server on
// 127.0.0.1 answering the endpoints the app calls from stubs/server/seed.json and run-time state.

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StandInServer {
    private static final Gson GSON = new Gson();
    private final JsonObject seed;
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final HttpServer server;

    private static class User {
        String name, password, nickname, checkDay = "";
        final Set<String> likes = new LinkedHashSet<>(), colls = new LinkedHashSet<>();
    }

    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    private StandInServer(int port) throws IOException {
        File file = new File(System.getProperty("basedir", "."), "stubs/server/seed.json");
        seed = GSON.fromJson(Files.readString(file.toPath()), JsonObject.class);
        JsonObject s = seed.getAsJsonObject("user");
        addUser(s.get("username").getAsString(), s.get("password").getAsString()).nickname = s.get("nickname").getAsString();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void close() {
        server.stop(0);
    }

    private User addUser(String name, String password) {
        User u = new User();
        u.name = u.nickname = name;
        u.password = password;
        users.put(name, u);
        return u;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        byte[] body;
        if (path.startsWith("img/")) {
            BufferedImage im = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Graphics g = im.getGraphics();
            g.setColor(new Color(Integer.parseInt(path.substring(4, path.length() - 4), 16)));
            g.fillRect(0, 0, 64, 64);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(im, "png", out);
            body = out.toByteArray();
            ex.getResponseHeaders().set("Content-Type", "image/png");
        } else {
            User u = tokens.get(ex.getRequestHeaders().getFirst("token"));
            body = GSON.toJson(answer(path, query(ex.getRequestURI().getRawQuery()), u, ex)).getBytes(UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private JsonObject answer(String path, Map<String, String> q, User u, HttpExchange ex) throws IOException {
        switch (path) {
            case "login/login": {
                User f = users.get(q.get("username"));
                if (f == null || !f.password.equals(q.get("password"))) return fail("用户名或密码错误");
                String token = UUID.randomUUID().toString();
                tokens.put(token, f);
                JsonObject d = new JsonObject();
                d.addProperty("token", token);
                return ok("登录成功", d);
            }
            case "login/register": {
                JsonObject b = GSON.fromJson(new String(ex.getRequestBody().readAllBytes(), UTF_8), JsonObject.class);
                String name = b.get("username").getAsString();
                if (users.containsKey(name)) return fail("用户名已存在");
                addUser(name, b.get("password").getAsString());
                return ok("注册成功", name);
            }
            case "index/list":
                return ok("", page(items().filter(it -> str(it, "title").contains(q.getOrDefault("keyword", ""))), q, u));
            case "index/list_content":
            case "index/imgs":
                return ok("", page(items().filter(it -> str(it, "cate_id").equals(q.get("cate_id"))), q, u));
            case "index/cate_list": {
                JsonArray a = new JsonArray();
                seed.getAsJsonArray("cates").forEach(c -> a.add(withImage(c.getAsJsonObject())));
                return ok("", a);
            }
            case "index/rules": {
                JsonObject r = seed.getAsJsonObject("rules").getAsJsonObject(q.get("type"));
                return r == null ? fail("类型错误") : ok("", r);
            }
        }
        if (u == null) return fail("登录失败");
        String today = LocalDate.now().toString();
        switch (path) {
            case "user/info": {
                JsonObject d = new JsonObject();
                d.addProperty("nickname", u.nickname);
                d.addProperty("avatar", img(String.format("%06x", u.name.hashCode() & 0xffffff)));
                d.addProperty("likenum", String.valueOf(u.likes.size()));
                d.addProperty("collnum", String.valueOf(u.colls.size()));
                d.addProperty("is_check", today.equals(u.checkDay) ? 1 : 0);
                return ok("", d);
            }
            case "user/checkin":
                if (today.equals(u.checkDay)) return fail("今天已签到");
                u.checkDay = today;
                return ok("签到成功", today);
            case "user/update_info":
                u.nickname = q.get("nickname");
                return ok("修改成功", u.nickname);
            case "index/coll_list": {
                JsonArray a = new JsonArray();
                ("1".equals(q.get("type")) ? u.colls : u.likes).forEach(id -> a.add(item(find(id), u)));
                return ok("", a);
            }
        }
        JsonObject it = find(q.get("id"));
        if (it == null) return fail("内容不存在");
        switch (path) {
            case "index/detail":
                return ok("", item(it, u));
            case "index/like":
                return u.likes.add(str(it, "id")) ? ok("点赞成功", str(it, "id")) : fail("你已赞过啦~~");
            case "index/coll":
                return u.colls.add(str(it, "id")) ? ok("收藏成功", str(it, "id")) : fail("你已收藏过啦~~");
        }
        return fail("接口不存在");
    }

    private Stream<JsonObject> items() {
        Stream.Builder<JsonObject> b = Stream.builder();
        seed.getAsJsonArray("items").forEach(e -> b.add(e.getAsJsonObject()));
        return b.build();
    }

    private JsonObject find(String id) {
        return items().filter(it -> str(it, "id").equals(id)).findFirst().orElse(null);
    }

    private JsonArray page(Stream<JsonObject> s, Map<String, String> q, User u) {
        int size = Integer.parseInt(q.getOrDefault("page_size", "10"));
        int page = Integer.parseInt(q.getOrDefault("page", "1"));
        JsonArray a = new JsonArray();
        s.skip((long) (page - 1) * size).limit(size).forEach(it -> a.add(item(it, u)));
        return a;
    }

    private JsonObject item(JsonObject it, User u) {
        JsonObject o = withImage(it);
        o.addProperty("is_like", u != null && u.likes.contains(str(it, "id")) ? 1 : 0);
        o.addProperty("is_coll", u != null && u.colls.contains(str(it, "id")) ? 1 : 0);
        return o;
    }

    private JsonObject withImage(JsonObject it) {
        JsonObject o = it.deepCopy();
        o.addProperty("image", img(str(it, "color")));
        return o;
    }

    private String img(String color) {
        return baseUrl() + "img/" + color + ".png";
    }

    private static String str(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        for (String kv : raw == null ? new String[0] : raw.split("&")) {
            int i = kv.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
        return m;
    }

    private static JsonObject ok(String msg, Object data) {
        JsonObject r = fail(msg);
        r.addProperty("code", 1);
        r.add("data", GSON.toJsonTree(data));
        return r;
    }

    private static JsonObject fail(String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("code", 0);
        r.addProperty("msg", msg);
        return r;
    }
}
