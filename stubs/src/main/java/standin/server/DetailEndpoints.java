// Stand-in for the app's backend: the article detail endpoint that the detail screens call.
package standin.server;

import com.google.gson.JsonObject;


import static standin.server.ApiServer.okWith;
import static standin.server.ApiServer.result;

/**
 * Article detail: the result carries the article's fields beside status and msg, as
 * WxNewsDetailResult reads them.
 */
final class DetailEndpoints {

    private DetailEndpoints() {
    }

    static void register(ApiServer api, Store store) {
        api.route("api/mcontent/getArticleDetails", r -> articleDetail(store, r));
    }

    /** ARTICLE_DETAIL: contentId, userId -> the article with the user's collection state, and one more visit counted. */
    private static JsonObject articleDetail(Store store, ApiServer.Request r) {
        JsonObject article = store.find("articles", "id", r.get("contentId"));
        if (article == null) {
            return result(404, "内容不存在");
        }
        article.addProperty("visitCount", Store.num(article, "visitCount") + 1);
        JsonObject answer = okWith(store.articleView(article));
        // open to comments by signed-in users unless the seed says otherwise; collected by the user who asks (userId)
        for (String flag : new String[]{"isComment", "islogin"}) {
            if (!answer.has(flag)) {
                answer.addProperty(flag, 1);
            }
        }
        // what a share of it sends (ShareHelper: title, shareSummary, shareUrl, mSharePic_s)
        answer.addProperty("shareUrl", answer.get("url").getAsString());
        answer.addProperty("shareSummary", Store.str(answer, "description"));
        answer.addProperty("mSharePic_s", answer.get("mCoverImg").getAsString());
        answer.addProperty("stroeStatus", CollectionEndpoints.find(store, r.get("userId"), r.get("contentId")) == null ? 0 : 1);
        return answer;
    }
}
