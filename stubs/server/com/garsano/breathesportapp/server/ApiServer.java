package com.garsano.breathesportapp.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's API server (notes/api.md): an HTTP server on 127.0.0.1 that keeps accounts,
 * posts, comments, notifications and live events in memory, starting from seed.json beside this
 * class. Keys starting with "_" are the server's own and never sent. Point the app at it with
 * -Dapi.base.url=<baseUrl>. Standalone: java -cp ... com.garsano.breathesportapp.server.ApiServer [port]
 */
public class ApiServer implements HttpHandler {
    private static final String[] ACTIVITY = {"HasLiked", "HasCommented", "HasDisliked", "HasRead", "HasFlagged", "HasShared"};
    private static final int OPINION = 0, CONTRIBUTION = 1, SHARING = 2, INFLUENCE = 3;
    private static final String[] SCORES = {"Opinion", "Contribution", "Sharing", "Influence"};

    public final String baseUrl;
    private final HttpServer server;
    private static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final long start = now();
    private final JsonObject seed;
    private final Map<String, Account> users = new LinkedHashMap<String, Account>();
    private final Map<String, Account> tokens = new HashMap<String, Account>();
    private final Map<String, JsonObject> posts = new LinkedHashMap<String, JsonObject>();
    private final Map<String, JsonObject> events = new LinkedHashMap<String, JsonObject>();
    private final Map<String, JsonObject> comments = new LinkedHashMap<String, JsonObject>();
    private final Map<String, JsonObject> activity = new HashMap<String, JsonObject>();
    private final Map<String, byte[]> images = new HashMap<String, byte[]>();
    /** Thread id to {"Post" or "LiveEvent", item id, audience}. */
    private final Map<String, String[]> threads = new HashMap<String, String[]>();
    private final List<JsonObject> notifications = new ArrayList<JsonObject>();
    /** The device tokens of every PUT User/Device, in order (guests' too). */
    private final List<String> devices = new ArrayList<String>();
    private int sequence = 100;

    // The request being handled (handle() is synchronized).
    private String method, token, contentType;
    private String[] path;
    private Map<String, String> query;
    private byte[] body;
    private Account me;

    static class Account {
        String id, userName, email, name, bio, password, code, type = "Fan", avatarUrl, deviceToken, tier;
        boolean verified;
        int followers, following;
        double[] score = new double[4];
        JsonArray categories;
        List<String> external = new ArrayList<String>();
    }

    static class Fail extends RuntimeException {
        final int status;
        final JsonObject errors;

        Fail(int status, String... keysAndMessages) {
            super(keysAndMessages[keysAndMessages.length - 1]);
            this.status = status;
            JsonArray list = new JsonArray();
            for (int i = 0; i < keysAndMessages.length; i += 2) list.add(obj("Key", keysAndMessages[i], "Message", keysAndMessages[i + 1]));
            errors = obj("Errors", list);
        }
    }

    private ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        InputStream in = ApiServer.class.getResourceAsStream("seed.json");
        if (in == null) in = new FileInputStream("stubs/server/com/garsano/breathesportapp/server/seed.json");
        String text = new String(readAll(in), "UTF-8").replace("{base}", baseUrl);
        seed = gson.fromJson(text, JsonObject.class);
        dates(seed);
        for (JsonElement e : seed.getAsJsonArray("Users")) {
            Account a = gson.fromJson(e, Account.class);
            if (a.avatarUrl == null) a.avatarUrl = baseUrl + "img/avatar-" + a.id + ".png";
            users.put(a.id, a);
            score(a, OPINION, 0);
        }
        for (JsonElement e : seed.getAsJsonArray("Posts")) item(posts, "Post", e.getAsJsonObject(), "latest");
        for (JsonElement e : seed.getAsJsonArray("LiveEvents")) item(events, "LiveEvent", e.getAsJsonObject(), "live");
        for (JsonElement e : seed.getAsJsonArray("Comments")) {
            JsonObject c = e.getAsJsonObject();
            addComment(id(c), users.get(c.get("Author").getAsString()), c.get("Parent").getAsString(), c.get("Message").getAsString(),
                    c.has("Type") ? c.get("Type").getAsString() : "Comment", c.get("Event"), c.get("DateCreated").getAsString());
        }
        server.createContext("/", this);
        server.start();
    }

    /** Starts a server on 127.0.0.1 at the port (0 = a free one); its address is baseUrl. */
    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    public void stop() {
        server.stop(0);
    }

    /** The verification code waiting for the account with this e-mail or user name, or null. */
    public synchronized String verificationCode(String login) {
        return account(login).code;
    }

    /** The password of the account with this e-mail or user name (e.g. after a reset). */
    public synchronized String password(String login) {
        return account(login).password;
    }

    /** Whether the account with this e-mail or user name is verified. */
    public synchronized boolean verified(String login) {
        return account(login).verified;
    }

    /** The categories of the account with this e-mail or user name ("Id", "Name", "Order", "Show"), in its order. */
    public synchronized JsonArray categories(String login) {
        return categories(account(login)).deepCopy();
    }

    /** The linked social accounts of the account with this e-mail or user name, as "provider:id". */
    public synchronized List<String> linked(String login) {
        return new ArrayList<String>(account(login).external);
    }

    /** The avatar image the account with this e-mail or user name uploaded, or null. */
    public synchronized byte[] avatar(String login) {
        String url = account(login).avatarUrl;
        return images.get(url.substring(url.lastIndexOf('/') + 1));
    }

    public synchronized int shareCount(String postId) {
        return posts.get(postId).get("NoOfShares").getAsInt();
    }

    /** A comment as stored, with its NoOfShares and _flags (how many users flagged it). */
    public synchronized JsonObject comment(String id) {
        return comments.get(id).deepCopy();
    }

    /** The score of the account with this e-mail or user name, with its tier, as GET User/Score gives it. */
    public synchronized JsonObject score(String login) {
        return score(account(login));
    }

    /** The comments under a thread or comment as "user name: message", oldest first. */
    public synchronized List<String> comments(String parentId) {
        List<String> list = new ArrayList<String>();
        for (JsonObject c : comments.values()) if (c.get("_parent").getAsString().equals(parentId)) list.add(users.get(c.get("_author").getAsString()).userName + ": " + c.get("Message").getAsString());
        return list;
    }

    /** The device tokens the app has registered, one per PUT User/Device, oldest first. */
    public synchronized List<String> devices() {
        return new ArrayList<String>(devices);
    }

    /** The notifications of the account with this e-mail or user name, oldest first. */
    public synchronized JsonArray notifications(String login) {
        return out(notifications(account(login)));
    }

    /** Adds the category, or renames it and sets whether it is active. */
    public synchronized void putCategory(int id, String name, boolean active) {
        JsonObject c = null;
        for (JsonElement e : seed.getAsJsonArray("Categories")) if (e.getAsJsonObject().get("Id").getAsInt() == id) c = e.getAsJsonObject();
        if (c == null) {
            c = obj("Id", id, "Order", id, "Color", "#8E24AA", "Icon", "other");
            seed.getAsJsonArray("Categories").add(c);
        }
        c.addProperty("Name", name);
        c.addProperty("IsActive", active);
    }

    /** Sets the score of a football match, as the match feed does while it is played. */
    public synchronized void putScore(String matchId, String home, String away) {
        JsonObject m = seed.getAsJsonObject("Matches").getAsJsonObject(matchId).getAsJsonObject("Football");
        m.getAsJsonObject("HomeTeam").addProperty("Score", home);
        m.getAsJsonObject("AwayTeam").addProperty("Score", away);
    }

    public static void main(String[] args) throws IOException {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("ApiServer at " + s.baseUrl + " (run the app with -Dapi.base.url=" + s.baseUrl + ")");
    }

    @Override
    public synchronized void handle(HttpExchange x) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            String p = x.getRequestURI().getPath();
            method = x.getRequestMethod();
            body = readAll(x.getRequestBody());
            contentType = x.getRequestHeaders().getFirst("Content-Type");
            if (p.startsWith("/img/")) {
                out = image(p.substring(5));
                type = out[1] == 'P' ? "image/png" : "image/jpeg";
            } else if (p.equals("/1/oembed")) {
                // Stands in for the embed service the in-app video view asks: one embed per url given.
                JsonArray embeds = new JsonArray();
                for (String url : query(x.getRequestURI().getRawQuery()).get("urls").split(",")) {
                    embeds.add(obj("type", "video", "url", url, "html", "<iframe src=\"" + url + "\" allowfullscreen></iframe>"));
                }
                out = gson.toJson(embeds).getBytes("UTF-8");
            } else if (p.startsWith("/api/")) {
                path = p.substring(5).split("/", -1);
                query = query(x.getRequestURI().getRawQuery());
                String h = x.getRequestHeaders().getFirst("Authorization");
                token = h != null && h.startsWith("Bearer ") ? h.substring(7) : null;
                me = token == null ? null : tokens.get(token);
                out = gson.toJson(api()).getBytes("UTF-8");
            } else {
                throw new Fail(404, null, "Not found");
            }
        } catch (Fail f) {
            status = f.status;
            out = gson.toJson(f.errors).getBytes("UTF-8");
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 400;
            out = gson.toJson(new Fail(400, null, "Bad request: " + e).errors).getBytes("UTF-8");
        }
        x.getResponseHeaders().set("Content-Type", type);
        x.getResponseHeaders().set("Cache-Control", "no-cache");
        if (status == 401) x.getResponseHeaders().set("WWW-Authenticate", "Bearer");
        x.sendResponseHeaders(status, out.length);
        x.getResponseBody().write(out);
        x.close();
    }

    private Object api() throws IOException {
        if (at("POST User/SignIn")) {
            String login = text(in(), "Login"), password = text(in(), "Password");
            if (login.isEmpty()) throw new Fail(400, "Login", "Login is required");
            if (password.isEmpty()) throw new Fail(400, "Password", "Password is required");
            Account a = find(login);
            if (a == null) throw new Fail(400, null, "Invalid login details");
            if (!password.equals(a.password)) throw new Fail(400, "Password", "Invalid password");
            return token(a, issue(a));
        }
        if (at("POST User/SignUp")) {
            JsonObject b = in();
            List<String> e = new ArrayList<String>();
            String name = text(b, "Name"), password = text(b, "Password");
            if (name.isEmpty() || name.length() > 50) Collections.addAll(e, "Name", "Name is required (50 characters at most)");
            checkNew(e, text(b, "UserName"), text(b, "Email"));
            if (password.length() < 6) Collections.addAll(e, "Password", "Password must be at least 6 characters");
            if (!password.equals(text(b, "ConfirmPassword"))) Collections.addAll(e, "ConfirmPassword", "Passwords do not match");
            if (!e.isEmpty()) throw new Fail(400, e.toArray(new String[0]));
            Account a = create(text(b, "UserName"), text(b, "Email"), name, text(b, "DeviceToken"));
            a.password = password;
            newCode(a);
            return token(a, issue(a));
        }
        if (at("POST User/External")) {
            JsonObject b = in();
            String key = text(b, "Provider").toLowerCase() + ":" + text(b, "Id");
            if (text(b, "Id").isEmpty() || text(b, "Token").isEmpty()) throw new Fail(400, null, "Invalid external credentials");
            for (Account a : users.values()) if (a.external.contains(key)) return token(a, issue(a));
            List<String> e = new ArrayList<String>();
            checkNew(e, text(b, "UserName"), text(b, "Email"));
            if (!e.isEmpty()) throw new Fail(400, e.toArray(new String[0]));
            Account a = create(text(b, "UserName"), text(b, "Email"), text(b, "UserName"), text(b, "DeviceToken"));
            a.verified = true;
            a.external.add(key);
            return token(a, issue(a));
        }
        if (at("PUT User/AddExternal")) {
            String key = text(in(), "Provider").toLowerCase() + ":" + text(in(), "Id");
            Account a = me(false);
            for (Account o : users.values()) if (o != a && o.external.contains(key)) throw new Fail(400, null, "This account is linked to another user");
            if (!a.external.contains(key)) a.external.add(key);
            return ok();
        }
        if (at("POST User/Reset")) {
            Account a = find(text(in(), "Email"));
            if (a == null || !text(in(), "Email").contains("@")) throw new Fail(400, "Email", "No account with this email");
            a.password = String.format("%08x", random.nextInt());
            System.out.println("MAIL to " + a.email + ": your new password is " + a.password);
            return ok();
        }
        if (at("POST User/ResendVerification")) {
            if (me(false).verified) throw new Fail(400, null, "Your account is already verified");
            newCode(me);
            return ok();
        }
        if (at("PUT User/Verify")) {
            if (!me(false).verified && !text(in(), "Code").equals(me.code)) throw new Fail(400, "Code", "Invalid code");
            me.verified = true;
            me.code = null;
            return token(me, token);
        }
        if (at("PUT User/Update")) {
            JsonObject b = in();
            Account a = me(false);
            List<String> e = new ArrayList<String>();
            if (b.has("Name") && (text(b, "Name").isEmpty() || text(b, "Name").length() > 50)) Collections.addAll(e, "Name", "Name is required (50 characters at most)");
            if (text(b, "Bio").length() > 200) Collections.addAll(e, "Bio", "Bio is 200 characters at most");
            boolean newPassword = b.has("Password") || b.has("ConfirmPassword");
            if (newPassword && a.password != null && !a.password.equals(text(b, "CurrentPassword"))) Collections.addAll(e, "CurrentPassword", "Current password is incorrect");
            if (newPassword && text(b, "Password").length() < 6) Collections.addAll(e, "Password", "Password must be at least 6 characters");
            if (newPassword && !text(b, "Password").equals(text(b, "ConfirmPassword"))) Collections.addAll(e, "ConfirmPassword", "Passwords do not match");
            if (!e.isEmpty()) {
                Collections.addAll(e, null, "Your profile was not saved");
                throw new Fail(400, e.toArray(new String[0]));
            }
            if (b.has("Name")) a.name = text(b, "Name");
            if (b.has("Bio")) a.bio = text(b, "Bio");
            if (newPassword) a.password = text(b, "Password");
            return token(a, token);
        }
        if (at("POST User/Avatar")) {
            Account a = me(false);
            String all = new String(body, "ISO-8859-1"), type = contentType;
            Matcher m = Pattern.compile("boundary=([^;]+)").matcher(type == null ? "" : type);
            int from = all.indexOf("\r\n\r\n") + 4, to = m.find() ? all.indexOf("\r\n--" + m.group(1), from) : -1;
            byte[] image = to < from ? null : Arrays.copyOfRange(body, from, to);
            if (image == null || ImageIO.read(new ByteArrayInputStream(image)) == null) throw new Fail(400, "file", "The file is not an image");
            String name = "avatar-" + a.id + "-" + (++sequence) + (image[1] == 'P' ? ".png" : ".jpg");
            images.put(name, image);
            a.avatarUrl = baseUrl + "img/" + name;
            return obj("AvatarUrl", a.avatarUrl, "Ok", true, "GeneratedIn", "1ms");
        }
        if (at("PUT User/Device")) {
            if (text(in(), "DeviceToken").isEmpty()) throw new Fail(400, "DeviceToken", "DeviceToken is required");
            if (me != null) me.deviceToken = text(in(), "DeviceToken");
            devices.add(text(in(), "DeviceToken"));
            return ok();
        }
        if (at("PUT User/UpdateCategories")) {
            JsonArray list = new JsonArray();
            me(false);
            for (JsonElement e : in().getAsJsonArray("Categories")) {
                JsonObject c = category(e.getAsJsonObject().get("Id").getAsInt()).deepCopy();
                c.remove("Color");
                c.remove("Icon");
                c.add("Order", e.getAsJsonObject().get("Order"));
                c.add("Show", e.getAsJsonObject().get("Show"));
                list.add(c);
            }
            me.categories = list;
            return obj();
        }
        if (at("GET User/Score")) return obj("Score", score(me(false)));
        if (at("GET User/Counters")) {
            int unread = 0;
            for (JsonObject n : notifications(me(false))) if (!n.get("Read").getAsBoolean()) unread++;
            return obj("NewNotifications", unread);
        }
        if (at("GET User/Dashboard")) {
            List<JsonObject> list = new ArrayList<JsonObject>();
            for (JsonObject p : posts.values()) if (flag(p, "IsTopic") && (me == null || shown(me, p.get("CategoryId").getAsInt()))) list.add(p);
            return obj("LatestTopics", out(sort(list, "DateUpdated", "Date", false)));
        }
        if (at("PUT User/Tier/Share")) {
            score(me(false), SHARING, 3);
            return ok();
        }
        if (at("GET User/Ambassadors/*/*")) {
            List<JsonObject> list = new ArrayList<JsonObject>();
            for (Account a : users.values()) if ("Ambassador".equals(a.type)) list.add(obj("AvatarUrl", a.avatarUrl));
            return obj("Items", out(page(list, number(path[2]), number(path[3]))));
        }
        if (at("GET User/*/Categories")) {
            Account a = user(path[1]);
            return obj("Categories", a == null && "null".equals(path[1]) ? defaultCategories() : categories(existing(a)));
        }
        if (at("GET User/*/LatestComments")) {
            List<JsonObject> list = new ArrayList<JsonObject>();
            for (JsonObject c : comments.values()) if (c.get("_author").getAsString().equals(existing(user(path[1])).id)) list.add(c);
            JsonArray items = out(page(sort(list, "DateCreated", "Date", false), 1, 20));
            for (JsonElement c : items) {
                String[] t = threads.get(comments.get(id(c)).get("_thread").getAsString());
                c.getAsJsonObject().add(t[0], out(("Post".equals(t[0]) ? posts : events).get(t[1])));
            }
            return obj("Comments", items);
        }
        if (at("GET User/*")) return obj("User", user(existing(user(path[1]))));
        if (at("GET Categories")) return obj("Items", seed.get("Categories"));
        if (at("GET Post/*/*")) {
            List<JsonObject> list = new ArrayList<JsonObject>();
            List<String> categories = Arrays.asList(param("category").split(","));
            String keyword = param("keyword").toLowerCase(), date = param("date");
            for (JsonObject p : posts.values()) {
                if (param("category").length() > 0 && !categories.contains(p.get("CategoryId").getAsString())) continue;
                if (!(p.get("Title").getAsString() + " " + p.get("HtmlContent").getAsString()).toLowerCase().contains(keyword)) continue;
                if (date.length() > 0 && p.get("DatePublished").getAsString().substring(0, 10).compareTo(date) > 0) continue;
                if ("true".equals(param("video")) && !p.has("VideoUrl") || "true".equals(param("recommended")) && !flag(p, "_Recommended")) continue;
                list.add(p);
            }
            int page = Math.max(1, number(path[1])), size = number(path[2]);
            JsonArray items = out(page(sort(list, "DatePublished", param("order"), "Asc".equals(param("direction"))), page, size));
            return obj("Items", items, "Total", list.size(), "Page", page, "Size", items.size());
        }
        if (at("GET Post/*")) {
            JsonObject p = get(posts, path[1]);
            if (me != null) activity(me, path[1]).addProperty("HasRead", true);
            return obj("Post", out(p));
        }
        if (at("PUT Post/*/Like/*")) {
            react(get(posts, path[1]), "true".equals(path[3]));
            return ok();
        }
        if (at("PUT Post/*/Share")) {
            share(get(posts, path[1]));
            return ok();
        }
        if (at("GET Post/*/Comment/*/*/*") || at("GET LiveEvent/*/Comment/*/*/*")) {
            List<JsonObject> list = new ArrayList<JsonObject>();
            String by = param("by");
            for (JsonObject c : comments.values()) {
                if (!c.get("_parent").getAsString().equals(path[3]) || "true".equals(param("skipEvents")) && "Event".equals(c.get("Type").getAsString())) continue;
                if (by.isEmpty() || "Unknown".equals(by) || by.equals(users.get(c.get("_author").getAsString()).type)) list.add(c);
            }
            sort(list, "DateCreated", param("order"), "Asc".equals(param("direction")));
            int from = path[5].isEmpty() || path[5].equals(path[3]) ? 0 : list.size();
            for (int i = 0; i < list.size(); i++) if (id(list.get(i)).equals(path[5])) from = i + 1;
            return obj("Items", out(list.subList(from, Math.min(list.size(), from + number(path[4])))));
        }
        if (at("GET Post/*/Comment/*") || at("GET LiveEvent/*/Comment/*")) return obj("Comment", out(get(comments, path[3])));
        if (at("POST Post/*/Comment/*") || at("POST LiveEvent/*/Comment/*")) {
            String message = text(in(), "Message").trim();
            me(true);
            if (message.isEmpty() || message.length() > 200) throw new Fail(400, "Message", "A message has 1 to 200 characters");
            JsonObject parent = comments.get(path[3]);
            String[] t = threads.get(parent == null ? path[3] : parent.get("_thread").getAsString());
            if (t == null || !t[0].equals(path[0]) || !t[1].equals(path[1])) throw new Fail(404, null, "No such thread");
            return obj("Id", id(addComment("c" + (sequence + 1), me, path[3], message, "Comment", null, date(now()))), "Ok", true, "GeneratedIn", "1ms");
        }
        if (at("GET Comment/*/Source")) {
            JsonObject c = get(comments, path[1]);
            String[] t = threads.get(c.get("_thread").getAsString());
            return obj(t[0], out(("Post".equals(t[0]) ? posts : events).get(t[1])), "Audience", c.get("Audience"));
        }
        if (at("PUT Comment/*/Like/*")) {
            JsonObject c = get(comments, path[1]);
            boolean like = "true".equals(path[3]);
            if (react(c, like)) {
                Account author = users.get(c.get("_author").getAsString());
                if (like && author != me) score(author, INFLUENCE, 1);
                notify(author, c.get("_parent").getAsString().equals(c.get("_thread").getAsString()) ? "CommentReaction" : "ReplyReaction",
                        me.userName + (like ? " cheered" : " booed") + " your comment", c);
            }
            return ok();
        }
        if (at("PUT Comment/*/Flag")) {
            JsonObject c = get(comments, path[1]);
            me(true);
            if (!flag(activity(me, path[1]), "HasFlagged")) c.addProperty("_flags", number(c, "_flags") + 1);
            activity(me, path[1]).addProperty("HasFlagged", true);
            return ok();
        }
        if (at("PUT Comment/*/Share")) {
            JsonObject c = get(comments, path[1]);
            share(c);
            notify(users.get(c.get("_author").getAsString()), "CommentShared", me.userName + " shared your comment", c);
            return ok();
        }
        if (at("GET Competition/*/LiveEvents/*/*")) {
            List<JsonObject> list = new ArrayList<JsonObject>();
            for (JsonObject e : events.values()) {
                String day = e.get("DateStart").getAsString().substring(0, 10);
                if (e.get("_Competition").getAsString().equals(path[1]) && (path[3].isEmpty() || day.compareTo(path[3]) >= 0) && (path[4].isEmpty() || day.compareTo(path[4]) <= 0)) list.add(e);
            }
            return obj("Items", out(sort(list, "DateStart", "Date", true)));
        }
        if (at("GET Competition/*/*/*")) {
            List<JsonObject> list = new ArrayList<JsonObject>();
            for (JsonElement c : seed.getAsJsonArray("Competitions")) if (c.getAsJsonObject().get("_Category").getAsString().equals(path[1])) list.add(c.getAsJsonObject());
            return obj("Competitions", out(list));
        }
        if (at("GET LiveEvent/MatchInfo/*/*") || at("GET LiveEvent/MatchStats/*/Football")) {
            JsonObject match = seed.getAsJsonObject("Matches").getAsJsonObject(path[2]);
            String part = "MatchInfo".equals(path[1]) ? path[3] : "Stats";
            if (match == null || !match.has(part)) throw new Fail(404, null, "No " + path[3] + " " + path[1] + " for match " + path[2]);
            return obj("MatchInfo".equals(path[1]) ? "MatchInfo" : "MatchStats", match.get(part));
        }
        if (at("GET LiveEvent/*")) return obj("LiveEvent", out(get(events, path[1])));
        if (at("GET Notification/*/*")) {
            List<JsonObject> list = notifications(me(false));
            if (!"Asc".equals(param("direction"))) Collections.reverse(list);
            list = page(list, number(path[1]), number(path[2]));
            JsonArray items = out(list);
            for (JsonObject n : list) n.addProperty("New", false);
            return obj("Items", items);
        }
        if (at("PUT Notification/*/Read/*")) {
            get(notifications(me(false)), path[1]).addProperty("Read", "true".equals(path[3]));
            return ok();
        }
        if (at("DELETE Notification") || at("DELETE Notification/*")) {
            List<JsonObject> mine = notifications(me(false));
            notifications.removeAll(path.length == 1 ? mine : Collections.singletonList(get(mine, path[1])));
            return ok();
        }
        throw new Fail(404, null, "No such request: " + method + " api/" + String.join("/", path));
    }

    /** Whether the request is "METHOD A/B/*" with literal segments equal and the same segment count. */
    private boolean at(String route) {
        String[] r = route.split("[ /]");
        if (!r[0].equals(method) || r.length - 1 != path.length) return false;
        for (int i = 1; i < r.length; i++) if (!"*".equals(r[i]) && !r[i].equals(path[i - 1])) return false;
        return true;
    }

    private Account me(boolean verified) {
        if (me == null) throw new Fail(401, null, "Authorization has been denied for this request.");
        if (verified && !me.verified) throw new Fail(403, null, "Unverified account: please verify your e-mail address");
        return me;
    }

    private JsonObject in() {
        JsonObject b = body.length == 0 ? null : gson.fromJson(new String(body, java.nio.charset.StandardCharsets.UTF_8), JsonObject.class);
        return b == null ? new JsonObject() : b;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static boolean flag(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }

    private static int number(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsInt() : 0;
    }

    private static int number(String s) {
        return s.isEmpty() ? 0 : Integer.parseInt(s);
    }

    private static String id(JsonElement o) {
        return o.getAsJsonObject().get("Id").getAsString();
    }

    private String param(String key) {
        return query.containsKey(key) ? query.get(key) : "";
    }

    /** A JSON object of key, value, key, value... */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : gson.toJsonTree(kv[i + 1]));
        return o;
    }

    private static JsonObject ok() {
        return obj("Ok", true, "GeneratedIn", "1ms");
    }

    private static <T> T get(Map<String, T> map, String id) {
        if (!map.containsKey(id)) throw new Fail(404, null, "Not found: " + id);
        return map.get(id);
    }

    private static JsonObject get(List<JsonObject> list, String id) {
        for (JsonObject o : list) if (id(o).equals(id)) return o;
        throw new Fail(404, null, "Not found: " + id);
    }

    private static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.min(list.size(), (Math.max(1, page) - 1) * size);
        return list.subList(from, Math.min(list.size(), from + size));
    }

    /** Sorts by the date field, or by Popularity (likes and comments) or Sharing; ties by age. */
    private static List<JsonObject> sort(List<JsonObject> list, final String dateField, final String order, final boolean ascending) {
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int d = "Popularity".equals(order) ? number(a, "NoOfLikes") + number(a, "NoOfComments") - number(b, "NoOfLikes") - number(b, "NoOfComments")
                        : "Sharing".equals(order) ? number(a, "NoOfShares") - number(b, "NoOfShares")
                        : a.get(dateField).getAsString().compareTo(b.get(dateField).getAsString());
                d = d != 0 ? d : number(a, "_n") - number(b, "_n");
                return ascending ? d : -d;
            }
        });
        return list;
    }

    /** A copy to send: "_" keys dropped, the caller's UserActivity, the Author and Hosts filled in. */
    private JsonObject out(JsonObject item) {
        JsonObject o = item.deepCopy();
        for (Iterator<Map.Entry<String, JsonElement>> i = o.entrySet().iterator(); i.hasNext(); ) if (i.next().getKey().startsWith("_")) i.remove();
        if (item.has("NoOfLikes")) o.add("UserActivity", me == null ? activity(null, "") : activity(me, id(item)));
        if (item.has("_author")) o.add("Author", author(users.get(item.get("_author").getAsString())));
        if (item.has("_hosts")) {
            JsonArray hosts = new JsonArray();
            for (JsonElement h : item.getAsJsonArray("_hosts")) hosts.add(author(users.get(h.getAsString())));
            o.add("Hosts", hosts);
        }
        return o;
    }

    private JsonArray out(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(out(o));
        return a;
    }

    private JsonObject author(Account a) {
        return obj("Id", a.id, "UserName", a.userName, "Name", a.name, "AvatarUrl", a.avatarUrl, "Type", a.type);
    }

    private JsonObject user(Account a) {
        JsonObject o = author(a);
        if (a == me) o.addProperty("Email", a.email);
        o.addProperty("Bio", a.bio);
        o.add("Score", score(a).get("TotalScore"));
        o.addProperty("HeaderImageUrl", baseUrl + "img/header-" + a.id + ".png");
        o.addProperty("FollowersCount", a.followers);
        o.addProperty("FollowingCount", a.following);
        o.add("Activity", score(a));
        JsonArray sports = new JsonArray();
        for (JsonElement c : categories(a)) if (flag(c.getAsJsonObject(), "Show")) sports.add(c.getAsJsonObject().get("Id"));
        o.add("Sports", sports);
        return o;
    }

    /** The user of a path segment; "null" (a fresh session) means the caller. */
    private Account user(String id) {
        return "null".equals(id) || id.isEmpty() ? me : users.get(id);
    }

    private static Account existing(Account a) {
        if (a == null) throw new Fail(404, null, "User not found");
        return a;
    }

    private Account find(String login) {
        for (Account a : users.values()) if (login.equalsIgnoreCase(a.email) || login.equalsIgnoreCase(a.userName)) return a;
        return null;
    }

    private Account account(String login) {
        Account a = find(login);
        if (a == null) throw new IllegalArgumentException("No account " + login);
        return a;
    }

    private void checkNew(List<String> e, String userName, String email) {
        if (userName.isEmpty()) Collections.addAll(e, "UserName", "UserName is required");
        else if (!userName.matches("[A-Za-z0-9_.]{3,20}")) Collections.addAll(e, "UserName", "UserName has 3 to 20 letters, digits, _ or .");
        else if (find(userName) != null) Collections.addAll(e, "UserName", "Username Already Taken");
        if (email.isEmpty()) Collections.addAll(e, "Email", "Email is required");
        else if (!email.matches("[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}")) Collections.addAll(e, "Email", "Email is not valid");
        else if (find(email) != null) Collections.addAll(e, "Email", "Email already in use");
    }

    private Account create(String userName, String email, String name, String deviceToken) {
        Account a = new Account();
        a.id = "u" + (++sequence);
        a.userName = userName;
        a.email = email;
        a.name = name;
        a.deviceToken = deviceToken;
        a.avatarUrl = baseUrl + "img/avatar-" + a.id + ".png";
        users.put(a.id, a);
        score(a, OPINION, 0);
        return a;
    }

    private void newCode(Account a) {
        a.code = String.format("%06d", random.nextInt(1000000));
        System.out.println("MAIL to " + a.email + ": your verification code is " + a.code);
    }

    private String issue(Account a) {
        String t = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(t, a);
        return t;
    }

    private JsonObject token(Account a, String accessToken) {
        return obj("AccessToken", accessToken, "TokenType", "Bearer", "ExpiresIn", 1209599, "Issued", date(now()),
                "Expires", date(now() + 1209599000L), "Id", a.id, "Ok", true, "GeneratedIn", "1ms");
    }

    private JsonObject category(int id) {
        for (JsonElement c : seed.getAsJsonArray("Categories")) if (c.getAsJsonObject().get("Id").getAsInt() == id) return c.getAsJsonObject();
        throw new Fail(400, "Categories", "Unknown category " + id, null, "Unknown category " + id);
    }

    private JsonArray defaultCategories() {
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("Categories")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.remove("Color");
            c.remove("Icon");
            c.addProperty("Show", true);
            if (flag(c, "IsActive")) list.add(c);
        }
        return list;
    }

    private JsonArray categories(Account a) {
        if (a.categories == null) a.categories = defaultCategories();
        return a.categories;
    }

    private boolean shown(Account a, int categoryId) {
        for (JsonElement c : categories(a)) if (c.getAsJsonObject().get("Id").getAsInt() == categoryId) return flag(c.getAsJsonObject(), "Show");
        return false;
    }

    private JsonObject activity(Account a, String id) {
        String key = (a == null ? "" : a.id) + ":" + id;
        if (!activity.containsKey(key)) {
            JsonObject o = obj();
            for (String s : ACTIVITY) o.addProperty(s, false);
            if (a == null) return o;
            activity.put(key, o);
        }
        return activity.get(key);
    }

    /** Sets the caller's cheer (like) or boo on a post or comment; false when it was already set. */
    private boolean react(JsonObject item, boolean like) {
        JsonObject ua = activity(me(true), id(item));
        String has = like ? "HasLiked" : "HasDisliked", other = like ? "HasDisliked" : "HasLiked";
        if (flag(ua, has)) return false;
        if (flag(ua, other)) item.addProperty(like ? "NoOfDislikes" : "NoOfLikes", number(item, like ? "NoOfDislikes" : "NoOfLikes") - 1);
        item.addProperty(like ? "NoOfLikes" : "NoOfDislikes", number(item, like ? "NoOfLikes" : "NoOfDislikes") + 1);
        ua.addProperty(other, false);
        ua.addProperty(has, true);
        score(me, OPINION, 1);
        return true;
    }

    private void share(JsonObject item) {
        item.addProperty("NoOfShares", number(item, "NoOfShares") + 1);
        activity(me(false), id(item)).addProperty("HasShared", true);
        score(me, SHARING, 3);
    }

    /** Stores a comment under a thread, or a reply under a comment (and so under its root comment). */
    private JsonObject addComment(String id, Account author, String parentId, String message, String type, JsonElement event, String date) {
        JsonObject root = comments.get(parentId);
        if (root != null && comments.containsKey(root.get("_parent").getAsString())) root = comments.get(root.get("_parent").getAsString());
        String thread = root == null ? parentId : root.get("_thread").getAsString();
        String[] t = threads.get(thread);
        JsonObject item = ("Post".equals(t[0]) ? posts : events).get(t[1]);
        JsonObject c = obj("Id", id, "Message", message, "DateCreated", date, "NoOfLikes", 0, "NoOfDislikes", 0, "NoOfComments", 0, "NoOfShares", 0,
                "Audience", root == null ? t[2] : root.get("Audience").getAsString(), "Type", type, "Event", event,
                "_parent", root == null ? thread : id(root), "_thread", thread, "_author", author.id, "_n", ++sequence);
        comments.put(id(c), c);
        if (item.has("NoOfComments")) item.addProperty("NoOfComments", number(item, "NoOfComments") + 1);
        activity(author, t[1]).addProperty("HasCommented", true);
        score(author, CONTRIBUTION, 2);
        if (root != null) {
            root.addProperty("NoOfComments", number(root, "NoOfComments") + 1);
            activity(author, id(root)).addProperty("HasCommented", true);
            Account to = users.get(root.get("_author").getAsString());
            if (to != author) {
                score(to, INFLUENCE, 1);
                notify(to, "Ambassador".equals(author.type) ? "CelebReplied" : "FirstReply", author.userName + " replied to your comment", root);
            }
        }
        return c;
    }

    /** A notification for a user about a comment (its root comment), unless the user caused it. */
    private void notify(Account to, String type, String message, JsonObject comment) {
        String root = comments.containsKey(comment.get("_parent").getAsString()) ? comment.get("_parent").getAsString() : id(comment);
        if (to != me) notify(to, type, message, "comment:" + root);
    }

    private void notify(Account to, String type, String message, String location) {
        notifications.add(obj("Id", "n" + (++sequence), "DateCreated", date(now()), "DateReceived", date(now()), "Message", message,
                "Read", false, "New", true, "Payload", obj("Type", type, "Location", location), "_user", to.id));
    }

    private List<JsonObject> notifications(Account a) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject n : notifications) if (n.get("_user").getAsString().equals(a.id)) list.add(n);
        return list;
    }

    /** Adds to one of a user's four scores; reaching another tier makes a NewTier notification. */
    private void score(Account a, int which, double points) {
        a.score[which] += points;
        String tier = score(a).getAsJsonObject("Tier").get("Name").getAsString();
        if (a.tier != null && !a.tier.equals(tier)) notify(a, "NewTier", "You reached the " + tier + " tier", "profile:" + a.id);
        a.tier = tier;
    }

    private JsonObject score(Account a) {
        JsonObject o = new JsonObject();
        double total = 0;
        for (int i = 0; i < SCORES.length; i++) {
            o.addProperty(SCORES[i], a.score[i]);
            total += a.score[i];
        }
        o.addProperty("TotalScore", total);
        JsonArray tiers = seed.getAsJsonArray("Tiers");
        JsonElement tier = tiers.get(tiers.size() - 1);
        for (int i = tiers.size() - 1; i >= 0; i--) if (total < tiers.get(i).getAsJsonObject().get("TotalScore").getAsDouble()) tier = tiers.get(i);
        o.add("Tier", tier);
        return o;
    }

    /** A seeded post or live event with the fields every one of them has. */
    private void item(Map<String, JsonObject> map, String kind, JsonObject o, String link) {
        String id = id(o);
        o.addProperty("FanZoneThreadId", "fz-" + id);
        o.addProperty("LockerRoomThreadId", "lr-" + id);
        threads.put("fz-" + id, new String[]{kind, id, "FanZone"});
        threads.put("lr-" + id, new String[]{kind, id, "LockerRoom"});
        o.addProperty("ImageUrl", baseUrl + "img/" + id + ".png");
        o.addProperty("ShareUrl", "https://sharehub.example/" + link + "/" + id + "/");
        o.addProperty("ShareSuffix", "#" + o.get("Title").getAsString().replaceAll("\\W", ""));
        o.addProperty("_n", ++sequence);
        if ("Post".equals(kind)) {
            o.addProperty("SharingTitle", o.get("Title").getAsString());
            if (!o.has("DateUpdated")) o.add("DateUpdated", o.get("DatePublished"));
            for (String s : new String[]{"NoOfLikes", "NoOfDislikes", "NoOfComments", "NoOfShares"}) o.addProperty(s, number(o, s));
        } else {
            o.addProperty("HomeTeamBadgeUrl", baseUrl + "img/badge-" + o.get("HomeTeamName").getAsString().toLowerCase().replaceAll("\\W", "") + ".png");
            o.addProperty("AwayTeamBadgeUrl", baseUrl + "img/badge-" + o.get("AwayTeamName").getAsString().toLowerCase().replaceAll("\\W", "") + ".png");
        }
        map.put(id, o);
    }

    /** Turns numbers under Date* and KickOff keys into dates that many hours from the start. */
    private void dates(JsonElement e) {
        if (e.isJsonArray()) for (JsonElement c : e.getAsJsonArray()) dates(c);
        if (!e.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
            JsonElement v = m.getValue();
            if ((m.getKey().startsWith("Date") || m.getKey().equals("KickOff")) && v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber()) {
                m.setValue(new JsonPrimitive(date(start + (long) (v.getAsDouble() * 3600000))));
            } else {
                dates(v);
            }
        }
    }

    /** Wall-clock time (new Date(), as Robolectric rewrites System.currentTimeMillis() calls in the classes it loads). */
    private static long now() {
        return new java.util.Date().getTime();
    }

    /** The one date form the app reads exactly: 2015-06-01T10:20:30.0000000+00:00 (UTC). */
    static String date(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'.0000000+00:00'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(millis);
    }

    /** An uploaded image, or a plain one-colour PNG for any other name. */
    private byte[] image(String name) throws IOException {
        if (!images.containsKey(name)) {
            if (!name.matches("[\\w.-]+\\.png")) throw new Fail(404, null, "No image " + name);
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int[] pixels = new int[64 * 64];
            Arrays.fill(pixels, name.hashCode() & 0xFFFFFF);
            image.setRGB(0, 0, 64, 64, pixels, 0, 64);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            images.put(name, png.toByteArray());
        }
        return images.get(name);
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<String, String>();
        if (raw != null) for (String p : raw.split("&")) {
            String[] kv = p.split("=", 2);
            q.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return q;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        in.close();
        return out.toByteArray();
    }
}
