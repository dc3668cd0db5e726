// Stand-in for the app's backend: a user's collection (collect, uncollect, the collection list).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.server.ApiServer.Request;

import static standin.server.ApiServer.ok;
import static standin.server.ApiServer.result;
import static standin.server.Store.num;
import static standin.server.Store.str;

/**
 * The collection is kept per user (userId, as WxAddStoreParam, WxStoreDeleteParam and
 * WCollectionListParam send it), one row per collected content.
 */
final class CollectionEndpoints {

    private CollectionEndpoints() {
    }

    static void register(ApiServer api, Store store) {
        api.route("api/mcontent/doCollect", r -> collect(store, r));
        api.route("api/mcontent/delCollect", r -> delete(store, r));
        api.route("api/mcontent/getCollectList", r -> list(store, r));
    }

    /** The user's collection row of the content, or null. */
    static JsonObject find(Store store, String userId, String contentId) {
        for (JsonObject f : store.table("collections")) {
            if (str(f, "userId").equals(userId) && str(f, "contentId").equals(contentId)) {
                return f;
            }
        }
        return null;
    }

    /** COLLECT: userId, contentId -> the content is in the user's collection. */
    private static JsonObject collect(Store store, Request r) {
        if (store.user(r.get("userId")) == null) {
            return result(401, "请先登录");
        } else if (store.find("articles", "id", r.get("contentId")) == null) {
            return result(404, "内容不存在");
        }
        if (find(store, r.get("userId"), r.get("contentId")) == null) {
            JsonObject f = new JsonObject();
            f.addProperty("id", "f" + Store.now());
            f.addProperty("userId", r.get("userId"));
            f.addProperty("contentId", r.get("contentId"));
            f.addProperty("publishAt", Store.now());
            store.add("collections", f);
        }
        return ok();
    }

    /** DELETE_COLLECT: userId, ids (content ids, comma separated) -> out of the user's collection. */
    private static JsonObject delete(Store store, Request r) {
        if (store.user(r.get("userId")) == null) {
            return result(401, "请先登录");
        }
        for (String id : Arrays.asList(r.get("ids").split(","))) {
            JsonObject f = find(store, r.get("userId"), id.trim());
            if (f != null) {
                store.remove("collections", f);
            }
        }
        return result(200, "删除成功");
    }

    /** COLLECT_LIST: userId, pageNum, pageSize -> that page of the collected news, newest first. */
    private static JsonObject list(Store store, Request r) {
        if (store.user(r.get("userId")) == null) {
            return result(401, "请先登录");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : store.table("collections")) {
            if (str(f, "userId").equals(r.get("userId")) && store.find("articles", "id", str(f, "contentId")) != null) {
                rows.add(f);
            }
        }
        rows.sort((a, b) -> Long.compare(num(b, "publishAt"), num(a, "publishAt")));
        JsonArray data = new JsonArray();
        for (JsonObject f : Store.page(rows, r.getInt(1, "pageNum"), r.getInt(15, "pageSize"))) {
            data.add(store.articleView(store.find("articles", "id", str(f, "contentId"))));
        }
        return ok(data);
    }
}
