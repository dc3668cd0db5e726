// Stand-in for the app's backend: the service-account endpoints (classes, accounts by class, follow and unfollow, an account's info and content, the followed accounts).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import standin.server.ApiServer.Request;

import static standin.server.ApiServer.ok;
import static standin.server.ApiServer.okWith;
import static standin.server.ApiServer.result;
import static standin.server.Store.num;
import static standin.server.Store.str;

/**
 * Tables "accountClasses" (id, name) and "accounts" (id, classify, name, description, logo,
 * isFollow, contents: the ids of the articles it published). The app's params (WPublishSubscribeParam,
 * WPublishMySubscribeParam...) carry no user, so the follow state is the site's.
 */
final class AccountEndpoints {

    /** Followed accounts and content items per page (the app sends no page size). */
    static final int PAGE_SIZE = 10;

    private AccountEndpoints() {
    }

    static void register(ApiServer api, Store store) {
        api.route("api/publishSign/classifyList", r -> classes(store, r));
        api.route("api/publishSign/listByClassify", r -> accountsByClass(store, r));
        api.route("api/mchannel/addSubscibe", r -> follow(store, r, 1));
        api.route("api/mchannel/delSubscibe", r -> follow(store, r, 0));
        api.route("api/publishSign/getOfficalAccountsInfo", r -> accountInfo(store, r));
        api.route("api/publishSign/contentList", r -> contentList(store, r));
        api.route("api/publishSign/followed", r -> followed(store, r));
    }

    /** CLASSIFY_LIST: data = the classes (WClassifyData) whose name holds the keyword ("" for all). */
    private static JsonObject classes(Store store, Request r) {
        JsonArray data = new JsonArray();
        for (JsonObject c : store.table("accountClasses")) {
            if (str(c, "name").contains(r.get("keyword"))) {
                data.add(c.deepCopy());
            }
        }
        return ok(data);
    }

    /** LIST_BY_CLASSIFY: classify ("" for any), keyword on the name -> data = the accounts (WAccountDetailData). */
    private static JsonObject accountsByClass(Store store, Request r) {
        JsonArray data = new JsonArray();
        for (JsonObject a : store.table("accounts")) {
            if ((r.get("classify").isEmpty() || str(a, "classify").equals(r.get("classify"))) && str(a, "name").contains(r.get("keyword"))) {
                data.add(view(a));
            }
        }
        return ok(data);
    }

    /** ADD_SUBSCRIBE_ALT / DELETE_SUBSCRIBE: accountId -> followed or not. */
    private static JsonObject follow(Store store, Request r, int isFollow) {
        JsonObject account = store.find("accounts", "id", r.get("accountId"));
        if (account == null) {
            return result(404, "服务号不存在");
        }
        account.addProperty("isFollow", isFollow);
        return ok();
    }

    /** OFFICIAL_ACCOUNT_INFO: accountId -> the account's fields beside status and msg. */
    private static JsonObject accountInfo(Store store, Request r) {
        JsonObject account = store.find("accounts", "id", r.get("accountId"));
        if (account == null) {
            return result(404, "服务号不存在");
        }
        return okWith(view(account));
    }

    /**
     * PUBLISH_CONTENT_LIST: accountId, pageNo -> data = that page of the account's articles, newest
     * first, grouped by day (WPublishNewsListData: datetime, list).
     */
    private static JsonObject contentList(Store store, Request r) {
        JsonObject account = store.find("accounts", "id", r.get("accountId"));
        if (account == null) {
            return result(404, "服务号不存在");
        }
        List<JsonObject> articles = new ArrayList<>();
        for (JsonElement id : account.getAsJsonArray("contents")) {
            JsonObject a = store.find("articles", "id", id.getAsString());
            if (a != null) {
                articles.add(a);
            }
        }
        articles.sort((a, b) -> Long.compare(num(b, "publishAt"), num(a, "publishAt")));
        Map<String, JsonArray> days = new LinkedHashMap<>();
        for (JsonObject a : Store.page(articles, r.getInt(1, "pageNo"), PAGE_SIZE)) {
            String day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(num(a, "publishAt")));
            days.computeIfAbsent(day, d -> new JsonArray()).add(store.articleView(a));
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, JsonArray> day : days.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("datetime", day.getKey());
            group.add("list", day.getValue());
            data.add(group);
        }
        return ok(data);
    }

    /** FOLLOWED_ACCOUNTS: pageNum -> data = that page of the followed accounts. */
    private static JsonObject followed(Store store, Request r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : store.table("accounts")) {
            if (num(a, "isFollow") == 1) {
                list.add(a);
            }
        }
        JsonArray data = new JsonArray();
        for (JsonObject a : Store.page(list, r.getInt(1, "pageNum"), PAGE_SIZE)) {
            data.add(view(a));
        }
        return ok(data);
    }

    /** An account as WAccountDetailData reads it. */
    private static JsonObject view(JsonObject account) {
        JsonObject v = account.deepCopy();
        v.remove("contents");
        v.remove("classify");
        return v;
    }
}
