// Stand-in for the app's backend: comments (a user's comment on content, the content's comments, the user's own comments).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import standin.server.ApiServer.Request;

import static standin.server.ApiServer.ok;
import static standin.server.ApiServer.result;
import static standin.server.Store.num;
import static standin.server.Store.str;

/**
 * Comments are kept under the content (contentId) and the user (userId) who wrote them, newest
 * first in every list. The app sends the signed-in user as userId (WxAddCommentParam,
 * MyCommentsInChannelParam); a list row is what WCommentItemData reads.
 */
final class CommentEndpoints {

    private CommentEndpoints() {
    }

    static void register(ApiServer api, Store store) {
        api.route("api/mcontent/doCommentFilterKeyWord", r -> addComment(store, r));
        api.route("api/mcontent/getCommentList", r -> list(store, r, c -> str(c, "contentId").equals(r.get("contentId"))));
        api.route("api/user/getCommentListByChannelCode", r -> userList(store, r, true));
        api.route("api/user/getCommentListByChannelCodeEct", r -> userList(store, r, false));
    }

    /** COMMENT_FILTER_KEYWORD: userId, contentId, content, type, ischeck -> the comment is kept. */
    private static JsonObject addComment(Store store, Request r) {
        JsonObject article = store.find("articles", "id", r.get("contentId"));
        if (store.user(r.get("userId")) == null) {
            return result(401, "请先登录");
        } else if (r.get("content").isEmpty()) {
            return result(400, "评论内容不能为空");
        } else if (article == null) {
            return result(404, "内容不存在");
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", "c" + (store.table("comments").size() + 1) + "_" + Store.now());
        c.addProperty("contentId", str(article, "id"));
        c.addProperty("contentType", r.getInt(1, "type"));
        c.addProperty("userId", r.get("userId"));
        c.addProperty("txt", r.get("content"));
        c.addProperty("ischeck", r.getInt(0, "ischeck"));
        c.addProperty("publishAt", Store.now());
        store.add("comments", c);
        return ok();
    }

    /**
     * COMMENT_LIST_BY_CHANNEL (inChannel) and COMMENT_LIST_BY_CHANNEL_ECT: userId, channelId (a
     * channel's alias or id), pageNum -> the user's comments on content in that channel and its
     * sub channels, or on content outside it.
     */
    private static JsonObject userList(Store store, Request r, boolean inChannel) {
        if (store.user(r.get("userId")) == null) {
            return result(401, "请先登录");
        }
        JsonObject channel = store.find("channels", "alias", r.get("channelId"));
        List<String> channels = store.subtree(channel == null ? r.get("channelId") : str(channel, "id"));
        return list(store, r, c -> {
            JsonObject article = store.find("articles", "id", str(c, "contentId"));
            return str(c, "userId").equals(r.get("userId")) && article != null
                    && channels.contains(str(article, "channelId")) == inChannel;
        });
    }

    /** Page pageNum (pageSize, default 10) of the matching comments, newest first, as WCommentItemData. */
    private static JsonObject list(Store store, Request r, Predicate<JsonObject> which) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : store.table("comments")) {
            if (which.test(c)) {
                rows.add(c);
            }
        }
        rows.sort((a, b) -> Long.compare(num(b, "publishAt"), num(a, "publishAt")));
        JsonArray data = new JsonArray();
        for (JsonObject c : Store.page(rows, r.getInt(1, "pageNum"), r.getInt(10, "pageSize"))) {
            JsonObject user = store.find("users", "id", str(c, "userId"));
            JsonObject article = store.find("articles", "id", str(c, "contentId"));
            JsonObject v = new JsonObject();
            v.addProperty("id", str(c, "id"));
            v.addProperty("contentId", str(c, "contentId"));
            v.addProperty("txt", str(c, "txt"));
            v.addProperty("timeStr", Store.timeStr(num(c, "publishAt")));
            v.addProperty("username", user == null ? "" : str(user, "username"));
            v.addProperty("headimg", user == null ? "" : str(user, "headimg"));
            if (article != null) {
                JsonObject view = store.articleView(article);
                v.addProperty("contentType", str(view, "contentType"));
                v.addProperty("url", str(view, "url"));
            }
            data.add(v);
        }
        return ok(data);
    }
}
