// Stand-in for the app's backend: live scenes (detail, viewers, lines, reports, reminders) for the live screen.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import static standin.server.ApiServer.ok;
import static standin.server.ApiServer.result;
import static standin.server.Store.num;
import static standin.server.Store.str;

/**
 * A scene is a row of the seed's "scenes" table, found by its item's contentId or by its sceneId;
 * its lines are in the row, its reports in the "reports" table and its comments in "comments".
 * The form keys are those of the live params: WxLiveDetailParam (appid, userId, contentId),
 * WxLiveOnlineLog and WxOnlineViewersParam (contentId), WxLiveMutiplyVideoParam (classify: the
 * scene id), WxReportListParam (sceneId, pageSize, pageNum), WxLiveAppointParam (appid, sceneId,
 * status).
 */
final class SceneEndpoints {

    private SceneEndpoints() {
    }

    static void register(ApiServer api, Store store) {
        api.route("api/mcontent/getSceneDetail2", r -> sceneDetail(store, r));
        api.route("api/mscene/recordLogin", r -> recordLogin(store, r));
        api.route("api/mscene/onlineCount", r -> onlineCount(store, r));
        api.route("api/mscene/getLiveList", r -> liveList(store, r));
        api.route("api/mscene/getReportList", r -> reportList(store, r));
        api.route("api/mscene/userDyRecord", r -> subscribe(store, r));
    }

    /**
     * SCENE_DETAIL: contentId, appid -> the scene's fields beside status (WxGetSceneDetailResult),
     * with its comment count, share fields, liveAddress (its first line) and isSubscribe for the
     * device; status 404 for an unknown scene.
     */
    static JsonObject sceneDetail(Store store, ApiServer.Request r) {
        JsonObject scene = store.find("scenes", "contentId", r.get("contentId"));
        if (scene == null) {
            return result(404, "直播不存在");
        }
        JsonObject answer = ok();
        for (String k : new String[]{"sceneId", "sceneType", "sceneState", "title", "description", "begintimeStr", "mLogo"}) {
            answer.add(k, scene.get(k));
        }
        JsonArray lines = scene.getAsJsonArray("lines");
        if (lines.size() > 0) {
            answer.addProperty("liveAddress", str(lines.get(0).getAsJsonObject(), "liveAddress"));
        }
        answer.addProperty("isComment", 1);
        answer.addProperty("commentCount", store.commentCount(r.get("contentId")));
        answer.addProperty("shareTitle", str(scene, "title"));
        answer.addProperty("shareSummary", str(scene, "description"));
        answer.addProperty("shareUrl", store.baseUrl + "page/" + r.get("contentId") + ".html");
        answer.addProperty("mSharePic_s", str(scene, "mLogo"));
        answer.addProperty("isSubscribe", scene.getAsJsonArray("subscribers").contains(new JsonPrimitive(r.get("appid"))) ? 1 : 0);
        return answer;
    }

    /** RECORD_LOGIN: contentId -> one more viewer of the scene. */
    static JsonObject recordLogin(Store store, ApiServer.Request r) {
        JsonObject scene = store.find("scenes", "contentId", r.get("contentId"));
        if (scene == null) {
            return result(404, "直播不存在");
        }
        scene.addProperty("online", num(scene, "online") + 1);
        return ok();
    }

    /** ONLINE_COUNT: contentId -> msg = the number of viewers, which the live screen shows. */
    static JsonObject onlineCount(Store store, ApiServer.Request r) {
        JsonObject scene = store.find("scenes", "contentId", r.get("contentId"));
        return scene == null ? result(404, "直播不存在") : result(200, String.valueOf(num(scene, "online")));
    }

    /** LIVE_LIST: classify (the scene id) -> data = its lines (WxLiveData). */
    static JsonObject liveList(Store store, ApiServer.Request r) {
        JsonObject scene = store.find("scenes", "sceneId", r.get("classify"));
        return scene == null ? result(404, "直播不存在") : ok(scene.getAsJsonArray("lines"));
    }

    /** REPORT_LIST: sceneId, pageNum, pageSize -> data = that page of its reports (WxReportData), newest first. */
    static JsonObject reportList(Store store, ApiServer.Request r) {
        List<JsonObject> reports = new ArrayList<>();
        for (JsonObject report : store.table("reports")) {
            if (str(report, "sceneId").equals(r.get("sceneId"))) {
                reports.add(report);
            }
        }
        reports.sort((a, b) -> Long.compare(num(a, "minutesAgo"), num(b, "minutesAgo")));
        JsonArray data = new JsonArray();
        for (JsonObject report : Store.page(reports, r.getInt(1, "pageNum"), r.getInt(10, "pageSize"))) {
            JsonObject v = report.deepCopy();
            v.remove("minutesAgo");
            v.addProperty("timeStr", Store.timeStr(Store.now() - num(report, "minutesAgo") * 60_000L));
            data.add(v);
        }
        return ok(data);
    }

    /**
     * USER_DY_RECORD: appid (the device), sceneId, status (1: remind me, 0: no more) -> the
     * device is added to or taken off the scene's reminders; refused without a device.
     */
    static JsonObject subscribe(Store store, ApiServer.Request r) {
        JsonObject scene = store.find("scenes", "sceneId", r.get("sceneId"));
        if (scene == null) {
            return result(404, "直播不存在");
        }
        if (r.get("appid").isEmpty()) {
            return result(400, "缺少设备号");
        }
        JsonArray subscribers = scene.getAsJsonArray("subscribers");
        JsonPrimitive device = new JsonPrimitive(r.get("appid"));
        subscribers.remove(device);
        if (r.getInt(0, "status") == 1) {
            subscribers.add(device);
        }
        return ok();
    }
}
