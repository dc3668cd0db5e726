// Stand-in for the app's backend: topics (head, banners, sections and their lists) for the topic screens.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static standin.server.ApiServer.ok;
import static standin.server.ApiServer.result;
import static standin.server.Store.str;

/**
 * A topic is a row of the seed's "topics" table whose id is its item's id; its sections list the
 * ids of their items. Form keys: WxThemeInfoParam, WxThemeChannelListParam (contentId),
 * WxThemeListParam (contentId, pageNum), WxThemeSonListParam (groupId: a section id, pageNum).
 */
final class TopicEndpoints {

    /** Items of a section shown on the topic page; "more" lists them all. */
    static final int SECTION_SIZE = 4;

    private TopicEndpoints() {
    }

    static void register(ApiServer api, Store store) {
        api.route("api/mtopic/getTopicInfo", r -> topicInfo(store, r));
        api.route("api/mtopic/getTopicChannelConetent", r -> sections(store, r));
        api.route("api/mtopic/getTopicContents", r -> topicContents(store, r));
        api.route("api/mtopic/getTopicContentList", r -> sectionContents(store, r));
    }

    /**
     * TOPIC_INFO: contentId -> the topic's fields beside status (WThemeInfoResult), its share
     * fields and carouselList (WxCycleBannerData made from the items it names); 404 when unknown.
     */
    static JsonObject topicInfo(Store store, ApiServer.Request r) {
        JsonObject topic = store.find("topics", "id", r.get("contentId"));
        if (topic == null) {
            return result(404, "专题不存在");
        }
        JsonObject answer = ok();
        for (String k : new String[]{"id", "title", "description", "ischild", "mTopicLogo"}) {
            answer.add(k, topic.get(k));
        }
        answer.addProperty("shareUrl", store.baseUrl + "page/" + str(topic, "id") + ".html");
        answer.addProperty("shareSummary", str(topic, "description"));
        answer.addProperty("mSharePic_s", str(topic, "mTopicLogo"));
        JsonArray carousel = new JsonArray();
        for (JsonObject a : items(store, topic.getAsJsonArray("carousel"))) {
            JsonObject v = store.articleView(a);
            JsonObject banner = new JsonObject();
            for (String k : new String[]{"id", "title", "url", "contentType"}) {
                banner.add(k, v.get(k));
            }
            banner.addProperty("mCarouselImg", str(v, "mCoverImg"));
            carousel.add(banner);
        }
        answer.add("carouselList", carousel);
        return answer;
    }

    /** TOPIC_CHANNEL_CONTENT: contentId -> datalist = its sections (WSubThemeData {id, name, contentList: the first items}). */
    static JsonObject sections(Store store, ApiServer.Request r) {
        JsonObject topic = store.find("topics", "id", r.get("contentId"));
        if (topic == null) {
            return result(404, "专题不存在");
        }
        JsonArray datalist = new JsonArray();
        for (JsonElement e : topic.getAsJsonArray("sections")) {
            JsonObject section = e.getAsJsonObject();
            JsonObject s = new JsonObject();
            s.addProperty("id", str(section, "id"));
            s.addProperty("name", str(section, "name"));
            s.addProperty("topicid", str(topic, "id"));
            s.add("contentList", views(store, Store.page(items(store, section.getAsJsonArray("contents")), 1, SECTION_SIZE)));
            datalist.add(s);
        }
        JsonObject answer = ok();
        answer.add("datalist", datalist);
        return answer;
    }

    /** TOPIC_CONTENTS: contentId, pageNum -> data = that page of all the topic's items, section by section. */
    static JsonObject topicContents(Store store, ApiServer.Request r) {
        JsonObject topic = store.find("topics", "id", r.get("contentId"));
        if (topic == null) {
            return result(404, "专题不存在");
        }
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement section : topic.getAsJsonArray("sections")) {
            all.addAll(items(store, section.getAsJsonObject().getAsJsonArray("contents")));
        }
        return ok(views(store, Store.page(all, r.getInt(1, "pageNum"), StartEndpoints.PAGE_SIZE)));
    }

    /** TOPIC_CONTENT_LIST: groupId (a section), pageNum -> data = that page of the section's items. */
    static JsonObject sectionContents(Store store, ApiServer.Request r) {
        for (JsonObject topic : store.table("topics")) {
            for (JsonElement e : topic.getAsJsonArray("sections")) {
                if (str(e.getAsJsonObject(), "id").equals(r.get("groupId"))) {
                    List<JsonObject> list = items(store, e.getAsJsonObject().getAsJsonArray("contents"));
                    return ok(views(store, Store.page(list, r.getInt(1, "pageNum"), StartEndpoints.PAGE_SIZE)));
                }
            }
        }
        return result(404, "栏目不存在");
    }

    private static List<JsonObject> items(Store store, JsonArray ids) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject a = store.find("articles", "id", id.getAsString());
            if (a != null) {
                list.add(a);
            }
        }
        return list;
    }

    private static JsonArray views(Store store, List<JsonObject> articles) {
        JsonArray data = new JsonArray();
        for (JsonObject a : articles) {
            data.add(store.articleView(a));
        }
        return data;
    }
}
