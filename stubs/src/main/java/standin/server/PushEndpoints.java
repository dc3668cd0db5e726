// Stand-in for the app's backend: the push news list (the articles that were pushed, newest push first).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import standin.server.ApiServer.Request;

import static standin.server.ApiServer.ok;
import static standin.server.Store.num;
import static standin.server.Store.str;

/**
 * A row of the seed's "pushNews" names the pushed article (contentId) and when it was pushed. The
 * app's WPushMessageParam sends pageNum only; WPushMessageData reads id, url, exId (a live item's
 * scene), contentType, title and publishTimeStr.
 */
final class PushEndpoints {

    private PushEndpoints() {
    }

    static void register(ApiServer api, Store store) {
        api.route("api/mcontent/getPushNewsList", r -> pushNews(store, r));
    }

    /** PUSH_NEWS_LIST: page pageNum of the pushed articles, newest push first. */
    private static JsonObject pushNews(Store store, Request r) {
        List<JsonObject> pushes = new ArrayList<>(store.table("pushNews"));
        pushes.sort((a, b) -> Long.compare(num(b, "publishAt"), num(a, "publishAt")));
        JsonArray data = new JsonArray();
        for (JsonObject push : Store.page(pushes, r.getInt(1, "pageNum"), r.getInt(StartEndpoints.PAGE_SIZE, "pageSize"))) {
            JsonObject article = store.find("articles", "id", str(push, "contentId"));
            if (article != null) {
                JsonObject v = store.articleView(article);
                v.addProperty("exId", str(article, "id"));
                v.addProperty("publishTimeStr", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(num(push, "publishAt"))));
                data.add(v);
            }
        }
        return ok(data);
    }
}
