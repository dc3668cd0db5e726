// Stand-in for the app's backend: its state in memory (channels, articles, banners, ads, hot words, users, ...), seeded from seed.json.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The seed's tables (each a list of JSON objects, named as in seed.json) and the queries the
 * endpoints share. "{base}" in the seed becomes the server's base URL, so image and page URLs point
 * at the server itself; a row's "minutesAgo" (articles, comments, collections, messages, pushNews,
 * questions, communications) becomes its time "publishAt" (ms), counted back from the server's
 * start. Callers hold the store's lock (ApiServer does, around every handler).
 */
public final class Store {

    private static final String SEED = "/standin/server/seed.json";

    private final JsonObject seed;
    final String baseUrl;

    private Store(String baseUrl, JsonObject seed) {
        this.baseUrl = baseUrl;
        this.seed = seed;
        long now = now();
        for (String name : new String[]{"articles", "comments", "collections", "messages", "pushNews", "questions", "communications"}) {
            for (JsonObject o : table(name)) {
                o.addProperty("publishAt", now - num(o, "minutesAgo") * 60_000L);
                o.remove("minutesAgo");
            }
        }
    }

    static Store load(String baseUrl) {
        try (InputStream in = Store.class.getResourceAsStream(SEED)) {
            if (in == null) {
                throw new IllegalStateException("stand-in server: no " + SEED + " on the class path");
            }
            String text = new String(ApiServer.readAll(in), StandardCharsets.UTF_8).replace("{base}", baseUrl);
            return new Store(baseUrl, new JsonParser().parse(text).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server: cannot read " + SEED, e);
        }
    }

    /** The rows of the named table (a new list of the live rows: a change to a row stays). */
    public List<JsonObject> table(String name) {
        JsonElement e = seed.get(name);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            seed.add(name, e);
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement item : e.getAsJsonArray()) {
            list.add(item.getAsJsonObject());
        }
        return list;
    }

    /** Adds the row to the named table. */
    public void add(String name, JsonObject row) {
        table(name);
        seed.getAsJsonArray(name).add(row);
    }

    /** Removes the row from the named table. */
    public void remove(String name, JsonObject row) {
        table(name);
        seed.getAsJsonArray(name).remove(row);
    }

    /** The named single object of the seed (e.g. "version"). */
    public JsonObject object(String name) {
        JsonElement e = seed.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** The first row of the table whose field equals the value, or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonObject o : table(table)) {
            if (str(o, field).equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** The user with the id (the signed-in user a request names), or null when the id is empty or unknown. */
    public JsonObject user(String id) {
        return id.isEmpty() ? null : find("users", "id", id);
    }

    /** The shown channels under pid ("" for the top ones), by their sort order. */
    public List<JsonObject> children(String pid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : table("channels")) {
            if (str(c, "pid").equals(pid) && !"0".equals(str(c, "isshow"))) {
                list.add(c);
            }
        }
        list.sort((a, b) -> Long.compare(num(a, "sort"), num(b, "sort")));
        return list;
    }

    /** The channel and every channel below it. */
    public List<String> subtree(String channelId) {
        List<String> ids = new ArrayList<>();
        ids.add(channelId);
        for (int i = 0; i < ids.size(); i++) {
            for (JsonObject c : table("channels")) {
                if (str(c, "pid").equals(ids.get(i))) {
                    ids.add(str(c, "id"));
                }
            }
        }
        return ids;
    }

    /**
     * The articles of a channel and its sub channels ("" for all) whose title, description or
     * keywords hold the keyword ("" for any), pinned first, then newest first.
     */
    public List<JsonObject> articles(String channelId, String keyword) {
        List<String> channels = channelId.isEmpty() ? null : subtree(channelId);
        String kw = keyword.toLowerCase(Locale.ROOT);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : table("articles")) {
            String text = (str(a, "title") + "\n" + str(a, "description") + "\n" + str(a, "keyword")).toLowerCase(Locale.ROOT);
            if ((channels == null || channels.contains(str(a, "channelId"))) && text.contains(kw)) {
                list.add(a);
            }
        }
        list.sort((a, b) -> num(a, "istop") != num(b, "istop")
                ? Long.compare(num(b, "istop"), num(a, "istop"))
                : Long.compare(num(b, "publishAt"), num(a, "publishAt")));
        return list;
    }

    /** Page pageNum (from 1; less counts as 1) of pageSize rows. */
    public static <T> List<T> page(List<T> list, int pageNum, int pageSize) {
        int from = (Math.max(pageNum, 1) - 1) * pageSize;
        return from >= list.size() || pageSize <= 0 ? Collections.<T>emptyList()
                : list.subList(from, Math.min(list.size(), from + pageSize));
    }

    /** A channel as the app's WxChannelData reads it (shown unless the seed says isshow 0). */
    public JsonObject channelView(JsonObject c) {
        JsonObject v = c.deepCopy();
        if (!v.has("isshow")) {
            v.addProperty("isshow", 1);
        }
        return v;
    }

    /** The number of comments on the content. */
    public int commentCount(String contentId) {
        int n = 0;
        for (JsonObject c : table("comments")) {
            if (str(c, "contentId").equals(contentId)) {
                n++;
            }
        }
        return n;
    }

    /**
     * An article as the app's list entity reads it (WNewsAllTypeData): the stored fields plus its
     * channel's name and code, its page URL and cover image (unless seeded), publish time texts and
     * the current comment count; a live item gets its scene.
     */
    public JsonObject articleView(JsonObject a) {
        JsonObject v = a.deepCopy();
        String id = str(a, "id");
        long at = num(a, "publishAt");
        v.remove("publishAt");
        JsonObject channel = find("channels", "id", str(a, "channelId"));
        if (channel != null) {
            v.addProperty("channelName", str(channel, "name"));
            v.addProperty("channelCode", str(channel, "alias"));
        }
        putIfAbsent(v, "url", baseUrl + "page/" + id + ".html");
        putIfAbsent(v, "mCoverImg", baseUrl + "img/" + id + ".png");
        if (num(a, "mListpattern") == 3) {
            for (int i = 1; i <= 3; i++) {
                putIfAbsent(v, "mCoverImg" + i, baseUrl + "img/" + id + "_" + i + ".png");
            }
        }
        if (num(a, "contentType") == 7 && !v.has("scene")) {
            JsonObject scene = new JsonObject();
            scene.addProperty("id", id);
            scene.addProperty("title", str(a, "title"));
            scene.addProperty("sceneState", 2);
            scene.addProperty("sceneType", 1);
            scene.addProperty("mListpattern", 2);
            scene.addProperty("liveAddress", baseUrl + "live/" + id + ".m3u8");
            scene.addProperty("mCoverImg", v.get("mCoverImg").getAsString());
            v.add("scene", scene);
        }
        v.addProperty("publishTimeStr", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(at)));
        v.addProperty("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(at)));
        v.addProperty("timeStr", timeStr(at));
        v.addProperty("commentCount", commentCount(id));
        return v;
    }

    /** "刚刚", "N分钟前", "N小时前", "N天前" up to a week, then the date. */
    public static String timeStr(long at) {
        long minutes = (now() - at) / 60_000L;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        } else if (minutes < 7 * 24 * 60) {
            return minutes / (24 * 60) + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(at));
    }

    /**
     * The wall clock. Read through Date: under Robolectric, System.currentTimeMillis() called from
     * a class that the sandbox loads answers the emulated device's uptime.
     */
    public static long now() {
        return new Date().getTime();
    }

    public static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    public static long num(JsonObject o, String field) {
        JsonElement e = o.get(field);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsLong();
        } catch (RuntimeException notANumber) {
            return 0;
        }
    }

    private static void putIfAbsent(JsonObject o, String field, String value) {
        if (str(o, field).isEmpty()) {
            o.addProperty(field, value);
        }
    }
}
