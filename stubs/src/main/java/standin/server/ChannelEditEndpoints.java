// Stand-in for the app's backend: the channel edit endpoints (the subscribed and the other channels, and the saved order).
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
 * The table "subscribeChannels" names the channels of the edit screen: channelId, fixed (1: always
 * subscribed, first) and sort (its place among the subscribed ones; 0: not subscribed). The app's
 * WAddSubscibeShowParam and WSaveSubscibeParam carry no user, so there is one order for the site.
 */
final class ChannelEditEndpoints {

    private ChannelEditEndpoints() {
    }

    static void register(ApiServer api, Store store) {
        api.route("api/mchannel/addSubscibeShow", r -> subscribeShow(store));
        api.route("api/mchannel/saveSubscibe", r -> saveSubscribe(store, r));
    }

    /** ADD_SUBSCRIBE_SHOW: yesList = the fixed, then the subscribed channels by sort; noList = the rest (WxMySubscribeItemsResult). */
    private static JsonObject subscribeShow(Store store) {
        List<JsonObject> rows = store.table("subscribeChannels");
        List<JsonObject> yes = new ArrayList<>();
        JsonArray no = new JsonArray();
        for (JsonObject row : rows) {
            if (num(row, "fixed") == 1 || num(row, "sort") > 0) {
                yes.add(row);
            } else {
                no.add(view(store, row));
            }
        }
        yes.sort((a, b) -> num(a, "fixed") != num(b, "fixed")
                ? Long.compare(num(b, "fixed"), num(a, "fixed")) : Long.compare(num(a, "sort"), num(b, "sort")));
        JsonArray yesList = new JsonArray();
        for (JsonObject row : yes) {
            yesList.add(view(store, row));
        }
        JsonObject o = ok();
        o.add("yesList", yesList);
        o.add("noList", no);
        return o;
    }

    /** SAVE_SUBSCRIBE: channelId = the subscribed, not fixed channels in their order, comma separated (absent: none). */
    private static JsonObject saveSubscribe(Store store, Request r) {
        List<String> ids = r.get("channelId").isEmpty() ? new ArrayList<>() : Arrays.asList(r.get("channelId").split(","));
        for (String id : ids) {
            JsonObject row = store.find("subscribeChannels", "channelId", id);
            if (row == null || num(row, "fixed") == 1) {
                return result(404, "栏目不可订阅: " + id);
            }
        }
        for (JsonObject row : store.table("subscribeChannels")) {
            row.addProperty("sort", ids.indexOf(str(row, "channelId")) + 1);
        }
        return ok();
    }

    /** The channel as WxChannelData reads it, with issubscibeThis (0: fixed) and issubscibe. */
    private static JsonObject view(Store store, JsonObject row) {
        JsonObject v = store.channelView(store.find("channels", "id", str(row, "channelId")));
        v.addProperty("issubscibeThis", num(row, "fixed") == 1 ? 0 : 1);
        v.addProperty("issubscibe", num(row, "fixed") == 1 || num(row, "sort") > 0 ? "1" : "0");
        return v;
    }
}
