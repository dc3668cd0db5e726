// Stand-in for the app's backend: the endpoints of the start jobs (ads, channels, banners, news lists, search, read counts, praise, hot words, version) and its images, pages and JSON paths.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import standin.server.ApiServer.Reply;
import standin.server.ApiServer.Request;

import static standin.server.ApiServer.ok;
import static standin.server.ApiServer.okWith;
import static standin.server.ApiServer.result;
import static standin.server.Store.num;
import static standin.server.Store.str;

/**
 * Each endpoint reads the form keys that the app's param classes send (WxQChannelByAliasParam:
 * alias; WxQChannelByPidParam: pid; WxNewsListParam: channelId, keyword, absWordCnt, pageNo/pageNum;
 * WxPvReadParam: contentIds; WxAddLoveParam: contentId, type; WxHotWordsParam: pageSize) and answers
 * in the shape its result entity reads; status 200 is success.
 */
final class StartEndpoints {

    /** News list page size when the request names none (the app's ChannelNewsPresenter.PAGE_SIZE). */
    static final int PAGE_SIZE = 10;
    /** News per section of a theme channel. */
    static final int SECTION_SIZE = 4;

    private StartEndpoints() {
    }

    static void register(ApiServer api, Store store) {
        api.route("api/appStartup/getList", r -> startAds(store));
        api.route("api/appVersion/getVersionUpdate", r -> versionUpdate(store, r));
        api.route("api/mchannel/detailByCode", r -> channelByAlias(store, r));
        api.route("api/mchannel/getList", r -> channelList(store, r));
        api.route("api/mchannel/getSubChannelList", r -> channelList(store, r));
        api.route("api/mcontent/getCarouselList", r -> banners(store, r));
        api.route("api/mcontent/getContentList", r -> newsList(store, r));
        api.route("api/mcontent/searchContentList", r -> newsList(store, r));
        api.route("api/mcontent/search", r -> newsList(store, r));
        api.route("api/mcontent/getChannelNewsList", r -> sectionNews(store, r));
        api.route("api/mcontent/getReadCount", r -> readCounts(store, r));
        api.route("api/mcontent/doPraise", r -> praise(store, r));
        api.route("api/keyword/getHotWord", r -> hotWords(store, r));
        api.routePrefix("json/", r -> jsonPath(store, r));
        api.routePrefix("page/", r -> page(store, r));
        api.routePrefix("img/", StartEndpoints::image);
    }

    /** STARTUP_AD_LIST: data = the ads whose start..end dates hold today, as WStartADData {imgPath, url}. */
    static JsonObject startAds(Store store) {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        JsonArray data = new JsonArray();
        for (JsonObject ad : store.table("ads")) {
            if (str(ad, "start").compareTo(today) <= 0 && (str(ad, "end").isEmpty() || today.compareTo(str(ad, "end")) <= 0)) {
                JsonObject a = new JsonObject();
                a.addProperty("imgPath", str(ad, "imgPath"));
                a.addProperty("url", str(ad, "url"));
                data.add(a);
            }
        }
        return ok(data);
    }

    /**
     * VERSION_UPDATE: the seeded latest version (versionCode, versionName, downUrl, content,
     * forceUpdate) and noUpdate, which WCheckUpdateResult reads: true when the request's versionCode
     * (WCheckUpdateParam: the installed app's) is the latest or newer, and when the request gives
     * none, since then nothing shows the client is older.
     */
    static JsonObject versionUpdate(Store store, Request r) {
        JsonObject latest = store.object("version");
        int client = r.getInt(-1, "versionCode", "version");
        JsonObject o = okWith(latest);
        o.addProperty("noUpdate", client < 0 || client >= num(latest, "versionCode"));
        return o;
    }

    /** CHANNEL_DETAIL_BY_CODE: alias -> {channel} (WxQChannelByAliasResult), or status 404. */
    static JsonObject channelByAlias(Store store, Request r) {
        JsonObject channel = store.find("channels", "alias", r.get("alias"));
        if (channel == null) {
            return result(404, "栏目不存在: " + r.get("alias"));
        }
        JsonObject o = ok();
        o.add("channel", store.channelView(channel));
        return o;
    }

    /** CHANNEL_LIST, SUB_CHANNEL_LIST: pid -> data = its shown sub channels by sort ("" : the top ones). */
    static JsonObject channelList(Store store, Request r) {
        JsonArray data = new JsonArray();
        for (JsonObject c : store.children(r.get("pid"))) {
            data.add(store.channelView(c));
        }
        return ok(data);
    }

    /** CAROUSEL_LIST: channelId -> data = its banners (WxCycleBannerData), each made from its article. */
    static JsonObject banners(Store store, Request r) {
        JsonArray data = new JsonArray();
        for (JsonObject b : store.table("banners")) {
            JsonObject article = store.find("articles", "id", str(b, "contentId"));
            if (str(b, "channelId").equals(r.get("channelId")) && article != null) {
                JsonObject v = store.articleView(article);
                JsonObject banner = new JsonObject();
                for (String k : new String[]{"id", "title", "url", "contentType", "pics", "scene"}) {
                    if (v.has(k)) {
                        banner.add(k, v.get(k));
                    }
                }
                banner.addProperty("mCarouselImg", str(b, "img"));
                data.add(banner);
            }
        }
        return ok(data);
    }

    /**
     * CONTENT_LIST, CONTENT_SEARCH_LIST: channelId (with its sub channels; "" for all), keyword,
     * page pageNum or pageNo (from 1; the app sends one of them, the other 0), pageSize (default 10), absWordCnt (cuts descriptions) ->
     * data = that page of news (WNewsAllTypeData / WxHardFirstData, with praiseCount). A search's
     * first page counts its keyword as a hot word.
     */
    static JsonObject newsList(Store store, Request r) {
        String keyword = r.get("keyword");
        int pageNum = Math.max(1, Math.max(r.getInt(0, "pageNum"), r.getInt(0, "pageNo")));
        int cut = r.getInt(0, "absWordCnt");
        JsonArray data = new JsonArray();
        for (JsonObject a : Store.page(store.articles(r.get("channelId"), keyword), pageNum, r.getInt(PAGE_SIZE, "pageSize"))) {
            JsonObject v = store.articleView(a);
            if (cut > 0 && str(v, "description").length() > cut) {
                v.addProperty("description", str(v, "description").substring(0, cut));
            }
            data.add(v);
        }
        JsonObject word = keyword.isEmpty() || pageNum > 1 ? null : store.find("hotWords", "value", keyword);
        if (word != null) {
            word.addProperty("count", num(word, "count") + 1);
        }
        return ok(data);
    }

    /** CHANNEL_NEWS_LIST: channelId of a theme channel -> data = its sections (WSubNewsData {id, name, contentList}). */
    static JsonObject sectionNews(Store store, Request r) {
        JsonArray data = new JsonArray();
        for (JsonObject section : store.children(r.get("channelId"))) {
            JsonArray news = new JsonArray();
            for (JsonObject a : Store.page(store.articles(str(section, "id"), ""), 1, SECTION_SIZE)) {
                news.add(store.articleView(a));
            }
            JsonObject s = new JsonObject();
            s.addProperty("id", str(section, "id"));
            s.addProperty("name", str(section, "name"));
            s.add("contentList", news);
            data.add(s);
        }
        return ok(data);
    }

    /** READ_COUNT: contentIds "a,b,c" -> result = WxPvReadData per known id (visits, comments, time text). */
    static JsonObject readCounts(Store store, Request r) {
        JsonArray list = new JsonArray();
        for (String id : r.get("contentIds").split(",")) {
            JsonObject a = store.find("articles", "id", id.trim());
            if (a != null) {
                JsonObject d = new JsonObject();
                d.addProperty("contentId", str(a, "id"));
                d.addProperty("visitCount", num(a, "visitCount"));
                d.addProperty("commentCount", store.commentCount(str(a, "id")));
                d.addProperty("timeStr", Store.timeStr(num(a, "publishAt")));
                d.addProperty("activityNum", num(a, "activityNum"));
                d.addProperty("activityStatus", a.has("activityStatus") ? num(a, "activityStatus") : 1);
                d.addProperty("activityTime", str(a, "activityTime"));
                list.add(d);
            }
        }
        JsonObject o = ok();
        o.add("result", list);
        return o;
    }

    /** PRAISE: contentId, type (1 or none: praise, 0: take back) -> data = {contentId, praiseCount}. */
    static JsonObject praise(Store store, Request r) {
        JsonObject a = store.find("articles", "id", r.get("contentId"));
        if (a == null) {
            return result(404, "内容不存在: " + r.get("contentId"));
        }
        long count = Math.max(0, num(a, "praiseCount") + (r.getInt(1, "type") == 0 ? -1 : 1));
        a.addProperty("praiseCount", count);
        JsonObject data = new JsonObject();
        data.addProperty("contentId", str(a, "id"));
        data.addProperty("praiseCount", count);
        return ok(data);
    }

    /** HOT_WORD_LIST: pageSize (default 10) -> data = the most searched words, WxHotWordData {value}. */
    static JsonObject hotWords(Store store, Request r) {
        List<JsonObject> words = store.table("hotWords");
        words.sort((a, b) -> Long.compare(num(b, "count"), num(a, "count")));
        JsonArray data = new JsonArray();
        for (JsonObject w : Store.page(words, 1, r.getInt(PAGE_SIZE, "pageSize"))) {
            JsonObject v = new JsonObject();
            v.addProperty("value", str(w, "value"));
            data.add(v);
        }
        return ok(data);
    }

    /** GET json/&lt;alias&gt;.json (a channel's jsonPath): {contents: all its news} (WxJsonPathResult). */
    static Object jsonPath(Store store, Request r) {
        JsonObject channel = store.find("channels", "alias", r.path.replaceFirst("^json/(.*)\\.json$", "$1"));
        if (channel == null) {
            return Reply.json(404, result(404, "no such file: /" + r.path));
        }
        JsonArray contents = new JsonArray();
        for (JsonObject a : store.articles(str(channel, "id"), "")) {
            contents.add(store.articleView(a));
        }
        JsonObject o = new JsonObject();
        o.add("contents", contents);
        return o;
    }

    /** GET page/&lt;id&gt;.html: the article's web page (title, time, cover, description). */
    static Object page(Store store, Request r) {
        JsonObject a = store.find("articles", "id", r.path.replaceFirst("^page/(.*)\\.html$", "$1"));
        if (a == null) {
            return Reply.json(404, result(404, "no such page: /" + r.path));
        }
        JsonObject v = store.articleView(a);
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(str(v, "title")) + "</title></head><body>"
                + "<h1>" + esc(str(v, "title")) + "</h1><p>" + esc(str(v, "publishTimeStr")) + " " + esc(str(v, "channelName")) + "</p>"
                + "<img src=\"" + esc(str(v, "mCoverImg")) + "\"><p>" + esc(str(v, "description")) + "</p></body></html>";
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** GET img/&lt;name&gt;.png: an 8x8 PNG of one colour, taken from the name. */
    static Object image(Request r) throws IOException {
        String name = r.path.replaceFirst("^img/(.*)\\.png$", "$1");
        if (name.equals(r.path) || name.isEmpty()) {
            return Reply.json(404, result(404, "no such image: /" + r.path));
        }
        int rgb = name.hashCode() & 0x7f7f7f | 0x404040;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < 8; y++) {
                z.write(0);
                for (int x = 0; x < 8; x++) {
                    z.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", new byte[]{0, 0, 0, 8, 0, 0, 0, 8, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", raw.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return new Reply(200, "image/png", png.toByteArray());
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        DataOutputStream out = new DataOutputStream(png);
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.writeInt(data.length);
        out.writeBytes(type);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
