// Stand-in for the app's backend: the account endpoints (sign-in, third-party sign-in, verify codes, register, passwords, profile, avatar upload, phone binding, sign-out).
package standin.server;

import com.google.gson.JsonObject;

import standin.server.ApiServer.Reply;
import standin.server.ApiServer.Request;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static standin.server.ApiServer.ok;
import static standin.server.ApiServer.okWith;
import static standin.server.ApiServer.result;
import static standin.server.Store.str;

/**
 * Users are kept with their password as the app sends it (the hex MD5: WLoginParam's "password",
 * RESET_PASS's newPass, VERIFY_PHONE_AND_MOD_PASS's pass, CHANGE_PASS's oldPass and newPass). The calls name the user by its id (userId, or id in UPDATE_INFO and
 * the upload). A verify code that SEND_AUTH_CODE
 * makes is kept for its phone (table verifyCodes), printed, and used up where the app sends it back.
 */
final class UserEndpoints {

    private static final SecureRandom RANDOM = new SecureRandom();

    private final Store store;
    private final ApiServer api;

    private UserEndpoints(ApiServer api, Store store) {
        this.api = api;
        this.store = store;
    }

    static void register(ApiServer api, Store store) {
        UserEndpoints u = new UserEndpoints(api, store);
        api.route("api/user/doMLogin", u::login);
        api.route("api/user/getInfo", u::userInfo);
        api.route("api/user/doMThirdLoginout", u::thirdLogin);
        api.route("api/user/sendAuthCode", u::sendAuthCode);
        api.route("api/user/isRegister", u::isRegister);
        api.route("api/user/doMRegisWithoutPass", u::register);
        api.route("api/user/doResetPass", u::resetPass);
        api.route("api/user/doVerifyPhoneAndModPass", u::findPass);
        api.route("api/user/doChangePass", u::changePass);
        api.route("api/user/updateInfo", u::updateInfo);
        api.route("api/user/uploadFile", u::upload);
        api.route("api/user/doMergeBindCheck", u::mergeBindCheck);
        api.route("api/user/doMergeBindPhone", u::mergeBindPhone);
        api.route("api/user/changePhone", u::changePhone);
        api.route("api/user/doMLoginout", u::logout);
    }

    /** LOGIN: phone and password -> WLoginData's userId. */
    private JsonObject login(Request r) {
        JsonObject user = store.find("users", "phone", r.get("phone"));
        if (user == null || r.get("phone").isEmpty()) {
            return result(201, "该手机号未注册");
        }
        if (str(user, "password").isEmpty() || !str(user, "password").equals(r.get("password"))) {
            return result(202, "密码错误");
        }
        return signedIn(user);
    }

    /** USER_INFO: userId -> the user's fields beside status, as WUser reads them. */
    private JsonObject userInfo(Request r) {
        JsonObject user = store.user(r.get("userId"));
        if (user == null) {
            return result(404, "用户不存在");
        }
        return okWith(userView(user));
    }

    /** WUser's fields; its password tells whether one is set: "0" none, else "1". */
    private static JsonObject userView(JsonObject user) {
        JsonObject v = new JsonObject();
        v.add("id", user.get("id"));
        for (String field : new String[]{"username", "headimg", "phone", "comment", "background", "inviteCode"}) {
            v.addProperty(field, str(user, field));
        }
        v.add("sex", user.get("sex"));
        v.addProperty("password", str(user, "password").isEmpty() ? "0" : "1");
        return v;
    }

    private static JsonObject signedIn(JsonObject user) {
        JsonObject answer = ok();
        answer.addProperty("userId", str(user, "id"));
        return answer;
    }

    /** The third-party sign-in (WThridLoginParam): the account of the platform's openid, made on its first sign-in. */
    private JsonObject thirdLogin(Request r) {
        if (r.get("openid").isEmpty()) {
            return result(201, "授权信息为空");
        }
        JsonObject user = null;
        for (JsonObject u : store.table("users")) {
            if (str(u, "openid").equals(r.get("openid")) && str(u, "loginway").equals(r.get("loginway"))) {
                user = u;
            }
        }
        if (user == null) {
            user = newUser(r.get("nickname"), "");
            user.addProperty("openid", r.get("openid"));
            user.addProperty("loginway", r.get("loginway"));
            user.addProperty("headimg", r.get("headimg"));
            user.addProperty("sex", r.getInt(0, "sex"));
        }
        return signedIn(user);
    }

    private JsonObject newUser(String username, String phone) {
        int n = store.table("users").size() + 1;
        while (store.find("users", "id", "u" + n) != null) {
            n++;
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", "u" + n);
        user.addProperty("username", username);
        user.addProperty("phone", phone);
        user.addProperty("password", "");
        user.addProperty("headimg", "");
        user.addProperty("sex", 0);
        user.addProperty("inviteCode", String.format("INV%03d", n));
        store.add("users", user);
        return user;
    }

    /** SEND_AUTH_CODE: a new code for the phone, kept and printed (the text message it stands for). */
    private JsonObject sendAuthCode(Request r) {
        String phone = r.get("phone");
        if (!phone.matches("1\\d{10}")) {
            return result(201, "手机号格式不正确");
        }
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        JsonObject row = store.find("verifyCodes", "phone", phone);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("phone", phone);
            store.add("verifyCodes", row);
        }
        row.addProperty("code", code);
        System.out.println("standin-server: verify code for " + phone + ": " + code);
        return result(200, "验证码已发送");
    }

    /** Uses up the code sent to the phone; false when it is not the one sent. */
    private boolean useCode(String phone, String code) {
        JsonObject row = store.find("verifyCodes", "phone", phone);
        if (row == null || code.isEmpty() || !str(row, "code").equals(code)) {
            return false;
        }
        row.addProperty("code", "");
        return true;
    }

    /** IS_REGISTER: data.isRegister 1 when an account has the phone. */
    private JsonObject isRegister(Request r) {
        JsonObject data = new JsonObject();
        data.addProperty("isRegister", store.find("users", "phone", r.get("phone")) != null && !r.get("phone").isEmpty() ? 1 : 0);
        return ok(data);
    }

    /** REGISTER_WITHOUT_PASS: phone and the code sent to it (nonce) -> a new account without a password. */
    private JsonObject register(Request r) {
        String phone = r.get("phone");
        if (store.find("users", "phone", phone) != null) {
            return result(201, "该手机号已注册");
        }
        if (!useCode(phone, r.get("nonce"))) {
            return result(203, "验证码错误");
        }
        JsonObject user = newUser("用户" + phone.substring(phone.length() - 4), phone);
        JsonObject answer = signedIn(user);
        answer.addProperty("inviteCode", str(user, "inviteCode"));
        answer.addProperty("msg", "注册成功");
        return answer;
    }

    /** RESET_PASS: userId and the new password (newPass). */
    private JsonObject resetPass(Request r) {
        JsonObject user = store.user(r.get("userId"));
        if (user == null) {
            return result(401, "请先登录");
        }
        user.addProperty("password", r.get("newPass"));
        return ok();
    }

    /** VERIFY_PHONE_AND_MOD_PASS: phone, the code sent to it (nonce) and the new password (pass). */
    private JsonObject findPass(Request r) {
        JsonObject user = store.find("users", "phone", r.get("phone"));
        if (user == null || r.get("phone").isEmpty()) {
            return result(201, "该手机号未注册");
        }
        if (!useCode(r.get("phone"), r.get("nonce"))) {
            return result(203, "验证码错误");
        }
        user.addProperty("password", r.get("pass"));
        return ok();
    }

    /** CHANGE_PASS: userId, the old and new passwords as LOGIN sends them. */
    private JsonObject changePass(Request r) {
        JsonObject user = store.user(r.get("userId"));
        if (user == null) {
            return result(401, "请先登录");
        }
        if (!str(user, "password").equals(r.get("oldPass"))) {
            return result(202, "原密码错误");
        }
        user.addProperty("password", r.get("newPass"));
        return ok();
    }

    /** UPDATE_INFO: the account named by id takes the profile fields that the request holds. */
    private JsonObject updateInfo(Request r) {
        JsonObject user = store.user(r.get("id"));
        if (user == null) {
            return result(401, "请先登录");
        }
        for (String field : new String[]{"username", "headimg", "comment", "background"}) {
            if (r.params.containsKey(field)) {
                user.addProperty(field, r.get(field));
            }
        }
        if (r.params.containsKey("sex")) {
            user.addProperty("sex", r.getInt(0, "sex"));
        }
        return result(200, "修改成功");
    }

    /** UPLOAD_FILE (multipart; the user's id in part "id", the picture in part "file"): stored and served under img/. */
    private JsonObject upload(Request r) {
        Map<String, byte[]> parts = new HashMap<>();
        Map<String, String> names = new HashMap<>();
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(r.type);
        if (boundary.find()) {
            String body = new String(r.body, StandardCharsets.ISO_8859_1);
            for (String part : body.split("--" + Pattern.quote(boundary.group(1)))) {
                int end = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(part);
                if (end > 0 && name.find() && name.start() < end) {
                    String content = part.substring(end + 4, Math.max(end + 4, part.length() - 2));
                    parts.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
                    names.put(name.group(1), name.group(3));
                }
            }
        }
        String userId = parts.containsKey("id") ? new String(parts.get("id"), StandardCharsets.UTF_8).trim() : "";
        if (store.user(userId) == null) {
            return result(401, "请先登录");
        }
        byte[] file = parts.get("file");
        if (file == null || file.length == 0) {
            return result(201, "文件为空");
        }
        String ext = names.get("file") != null && names.get("file").contains(".")
                ? names.get("file").replaceAll(".*\\.", "") : "jpg";
        String path = "img/upload_" + userId + "_" + store.table("uploads").size() + "." + ext;
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("path", path);
        row.addProperty("size", file.length);
        store.add("uploads", row);
        api.route(path, req -> new Reply(200, "image/" + ext, file));
        JsonObject answer = ok();
        answer.addProperty("url", store.baseUrl + path);
        return answer;
    }

    /** MERGE_BIND_CHECK: ok for a free phone; isReg 1 when another account has it. */
    private JsonObject mergeBindCheck(Request r) {
        if (store.find("users", "phone", r.get("phone")) == null || r.get("phone").isEmpty()) {
            return ok();
        }
        JsonObject answer = result(201, "该手机号已注册");
        answer.addProperty("isReg", 1);
        return answer;
    }

    /**
     * MERGE_BIND_PHONE: userId, phone and the code sent to it (nonce). A free phone is bound to the
     * account; when another account has it, the two are merged into that one, which takes over the
     * third-party sign-in. data: isMerge and the resulting userInfo.
     */
    private JsonObject mergeBindPhone(Request r) {
        JsonObject user = store.user(r.get("userId"));
        if (user == null) {
            return result(401, "请先登录");
        }
        if (!useCode(r.get("phone"), r.get("nonce"))) {
            return result(203, "验证码错误");
        }
        JsonObject owner = store.find("users", "phone", r.get("phone"));
        JsonObject data = new JsonObject();
        data.addProperty("isMerge", owner != null && owner != user ? 1 : 0);
        if (owner != null && owner != user) {
            owner.add("openid", user.get("openid"));
            owner.add("loginway", user.get("loginway"));
            store.remove("users", user);
            user = owner;
        }
        user.addProperty("phone", r.get("phone"));
        data.add("userInfo", userView(user));
        return ok(data);
    }

    /** CHANGE_PHONE: the account named by userId takes the phone, with the code sent to it (nonce). */
    private JsonObject changePhone(Request r) {
        JsonObject user = store.user(r.get("userId"));
        if (user == null) {
            return result(401, "请先登录");
        }
        JsonObject owner = store.find("users", "phone", r.get("phone"));
        if (owner != null && owner != user) {
            return result(201, "该手机号已被其他账号绑定");
        }
        if (!useCode(r.get("phone"), r.get("nonce"))) {
            return result(203, "验证码错误");
        }
        user.addProperty("phone", r.get("phone"));
        return result(200, "手机号已更换");
    }

    /** LOGOUT: userId. */
    private JsonObject logout(Request r) {
        if (store.user(r.get("userId")) == null) {
            return result(401, "请先登录");
        }
        return result(200, "已退出登录");
    }
}
