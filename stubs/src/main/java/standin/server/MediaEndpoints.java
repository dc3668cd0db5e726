// Stand-in for the app's backend: a gallery's pictures and an item's related content, for the gallery and video screens.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static standin.server.ApiServer.ok;
import static standin.server.ApiServer.okWith;
import static standin.server.ApiServer.result;
import static standin.server.Store.num;
import static standin.server.Store.str;

/**
 * PICTURE_DETAIL (WxPictureDetailParam: contentId) and RELATED_CONTENT_LIST (WxNewsRelativeParam:
 * contentId, pageNum).
 */
final class MediaEndpoints {

    private MediaEndpoints() {
    }

    static void register(ApiServer api, Store store) {
        api.route("api/mcontent/getPicDetails", r -> pictureDetail(store, r));
        api.route("api/mcontent/getRelated", r -> related(store, r));
    }

    /**
     * PICTURE_DETAIL: contentId -> the item's fields and share fields beside status (as
     * WxPictureDetailResult reads them), data = its pictures {imgPath, title, description}.
     */
    static JsonObject pictureDetail(Store store, ApiServer.Request r) {
        JsonObject article = store.find("articles", "id", r.get("contentId"));
        if (article == null) {
            return result(404, "内容不存在");
        }
        article.addProperty("visitCount", num(article, "visitCount") + 1);
        JsonArray pictures = new JsonArray();
        for (JsonObject p : store.table("pictures")) {
            if (str(p, "contentId").equals(str(article, "id"))) {
                JsonObject picture = p.deepCopy();
                picture.remove("contentId");
                pictures.add(picture);
            }
        }
        JsonObject view = store.articleView(article);
        JsonObject answer = okWith(view);
        answer.add("data", pictures);
        answer.addProperty("docSource", str(view, "channelName"));
        answer.addProperty("shareUrl", str(view, "url"));
        answer.addProperty("shareSummary", str(view, "description"));
        answer.addProperty("mSharePic_s", str(view, "mCoverImg"));
        return answer;
    }

    /**
     * RELATED_CONTENT_LIST: contentId, pageNum (from 1) -> data = that page (10 a page) of the other
     * items of the same content type, newest first.
     */
    static JsonObject related(Store store, ApiServer.Request r) {
        JsonObject article = store.find("articles", "id", r.get("contentId"));
        if (article == null) {
            return result(404, "内容不存在");
        }
        List<JsonObject> same = new ArrayList<>();
        for (JsonObject a : store.articles("", "")) {
            if (num(a, "contentType") == num(article, "contentType") && !str(a, "id").equals(str(article, "id"))) {
                same.add(a);
            }
        }
        JsonArray data = new JsonArray();
        for (JsonObject a : Store.page(same, r.getInt(1, "pageNum"), StartEndpoints.PAGE_SIZE)) {
            data.add(store.articleView(a));
        }
        return ok(data);
    }
}
