// Stand-in for the app's backend: the account endpoints (sign-in and the user's profile).
package standin.server;

import com.google.gson.JsonObject;

import standin.server.ApiServer.Request;

import static standin.server.ApiServer.ok;
import static standin.server.ApiServer.result;
import static standin.server.Store.str;

/**
 * Users are kept with their password as the app sends it (WLoginParam: the hex MD5 in "password").
 * The app names the signed-in user by its id (WGetUserInfoParam: userId).
 */
final class UserEndpoints {

    private UserEndpoints() {
    }

    static void register(ApiServer api, Store store) {
        api.route("api/user/doMLogin", r -> login(store, r));
        api.route("api/user/getInfo", r -> userInfo(store, r));
    }

    /** LOGIN: phone and password -> WLoginData's userId. */
    private static JsonObject login(Store store, Request r) {
        JsonObject user = store.find("users", "phone", r.get("phone"));
        if (user == null || r.get("phone").isEmpty()) {
            return result(201, "该手机号未注册");
        }
        if (str(user, "password").isEmpty() || !str(user, "password").equals(r.get("password"))) {
            return result(202, "密码错误");
        }
        JsonObject answer = ok();
        answer.addProperty("userId", str(user, "id"));
        return answer;
    }

    /** USER_INFO: userId -> the user's fields beside status, as WUser reads them. */
    private static JsonObject userInfo(Store store, Request r) {
        JsonObject user = store.find("users", "id", r.get("userId"));
        if (user == null) {
            return result(404, "用户不存在");
        }
        JsonObject answer = ok();
        answer.add("id", user.get("id"));
        for (String field : new String[]{"username", "headimg", "phone", "comment", "background", "inviteCode"}) {
            answer.addProperty(field, str(user, field));
        }
        answer.add("sex", user.get("sex"));
        // WUser's password tells whether one is set: "0" none, else set
        answer.addProperty("password", str(user, "password").isEmpty() ? "0" : "1");
        return answer;
    }
}
