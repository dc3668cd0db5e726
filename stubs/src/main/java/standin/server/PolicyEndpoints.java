// Stand-in for the app's backend: policy questions and first-line exchanges (the user's list, one entry with its answer, a new entry).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import standin.server.ApiServer.Request;

import static standin.server.ApiServer.ok;
import static standin.server.ApiServer.result;
import static standin.server.Store.num;
import static standin.server.Store.str;

/**
 * Questions ("questions") and exchanges ("communications") are kept per user. The app sends
 * WxPolicyListParam (userId, pageNum), WxPolicyDetailParam (id) and WxPolicyAddParam (userId,
 * title, content, address, tel); WxPolicyFirstLineData reads id, title, content, address, timeStr
 * and answer.
 */
final class PolicyEndpoints {

    private PolicyEndpoints() {
    }

    static void register(ApiServer api, Store store) {
        api.route("api/question/questionList", r -> list(store, "questions", r));
        api.route("api/question/communicationList", r -> list(store, "communications", r));
        api.route("api/question/questionContent", r -> content(store, "questions", r));
        api.route("api/question/communicationContent", r -> content(store, "communications", r));
        api.route("api/question/questionSave", r -> save(store, "questions", r));
        api.route("api/question/communicationSave", r -> save(store, "communications", r));
    }

    /** QUESTION_LIST, COMMUNICATION_LIST: page pageNum of the user's entries, newest first. */
    private static JsonObject list(Store store, String table, Request r) {
        if (store.user(r.get("userId")) == null) {
            return result(401, "请先登录");
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : store.table(table)) {
            if (str(o, "userId").equals(r.get("userId"))) {
                mine.add(o);
            }
        }
        mine.sort((a, b) -> Long.compare(num(b, "publishAt"), num(a, "publishAt")));
        JsonArray data = new JsonArray();
        for (JsonObject o : Store.page(mine, r.getInt(1, "pageNum"), r.getInt(StartEndpoints.PAGE_SIZE, "pageSize"))) {
            data.add(view(o));
        }
        return ok(data);
    }

    /** QUESTION_CONTENT, COMMUNICATION_CONTENT: id -> data = the entry with its answer. */
    private static JsonObject content(Store store, String table, Request r) {
        JsonObject o = store.find(table, "id", r.get("id"));
        return o == null ? result(404, "内容不存在") : ok(view(o));
    }

    /** QUESTION_SAVE, COMMUNICATION_SAVE: a new entry of the signed-in user; title and content are needed. */
    private static JsonObject save(Store store, String table, Request r) {
        if (store.user(r.get("userId")) == null) {
            return result(401, "请先登录");
        }
        if (r.get("title").isEmpty() || r.get("content").isEmpty()) {
            return result(203, "标题和内容不能为空");
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", table.charAt(0) + String.valueOf(store.table(table).size() + 1));
        for (String field : new String[]{"userId", "title", "content", "address", "tel"}) {
            o.addProperty(field, r.get(field));
        }
        o.addProperty("publishAt", Store.now());
        store.add(table, o);
        return ok();
    }

    private static JsonObject view(JsonObject o) {
        JsonObject v = new JsonObject();
        for (String field : new String[]{"id", "title", "content", "address", "answer"}) {
            v.addProperty(field, str(o, field));
        }
        v.addProperty("timeStr", Store.timeStr(num(o, "publishAt")));
        return v;
    }
}
