/*
 * Stores and reads app settings under fixed SPUtils keys: the signed-in user, the guide flag, the
 * cached start-screen ad list, IMEI, version code, font size, push silent mode and login way. It
 * also gates actions behind login. Login state is derived from the stored user alone: isLoggedIn
 * is just a non-null check on getUser. ensureLoggedIn reads that same object to choose between
 * allowing the action, opening phone login, or opening phone binding.
 */
package com.ixbero.fupin.app;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.igexin.sdk.PushManager;
import com.dravator.xinhuasdk.utils.SPUtils;
import com.dravator.xinhuasdk.utils.ToastUtils;
import com.ixbero.fupin.mvp.model.entity.config.WStartADData;
import com.ixbero.fupin.mvp.model.entity.user.WUser;

import java.util.ArrayList;

public class AppPrefs {

    /**
     * Returned by getImei when no IMEI has been saved, so callers can compare against it to detect
     * a missing value.
     */
    public static final String DEFAULT_IMEI = "INVALID_IMEI";

    /**
     * Needs both a login and a non-empty phone number; delegates with continueBindPhone set to
     * true.
     */
    public static boolean ensureLogin(Context context) {
        return ensureLoggedIn(context, true);
    }

    /**
     * Needs only a login; a user with no phone number still passes.
     */
    public static boolean ensureLoginOnly(Context context) {
        return ensureLoggedIn(context, false);
    }

    /**
     * Returns true only when the caller may proceed. Every false path has already shown a toast
     * and started navigation, so callers just stop on false. The phone login screen receives
     * continueBindPhone so that it can chain into binding after login.
     */
    public static boolean ensureLoggedIn(Context context, boolean continueBindPhone) {
        if (isLoggedIn(context)) {
            // TextUtils.isEmpty treats a null phone and an empty one alike, and both lead to the
            // bind-phone screen.
            if (continueBindPhone && TextUtils.isEmpty(getUser(context).getPhone())) {
                // 未绑定手机
                ToastUtils.show("\u8bf7\u7ed1\u5b9a\u624b\u673a\u53f7");
                ARouter.getInstance().build(RoutePaths.BIND_PHONE_PATH).navigation();
            } else {
                return true;
            }
        } else {
            ToastUtils.show("\u8bf7\u5148\u767b\u5f55");
            ARouter.getInstance().build(RoutePaths.PHONE_LOGIN_PATH)
                    .withBoolean("continueBindPhone", continueBindPhone)
                    .navigation();
        }
        return false;
    }

    /**
     * 是否登录
     */
    public static boolean isLoggedIn(Context context) {
        return getUser(context) != null;
    }


    // region user info
    // ================== user info ==================

    /**
     * 取出用户
     */
    public static WUser getUser(Context context) {
        // The cast is unchecked. isLoggedIn reads a null result from here as logged out.
        return (WUser) SPUtils.getObject(context, "WX_KEY_USER");
    }

    /**
     * 保存用户
     *
     * @param wUser 用户
     */
    public static void saveUser(Context context, WUser wUser) {
        // Writes the same key that getUser and isLoggedIn read, so this is what makes the app
        // count as logged in.
        SPUtils.putObject(context, "WX_KEY_USER", wUser);
    }

    public static String getUsername(Context context) {
        WUser user = getUser(context);
        // When logged out this gives null rather than throwing; getUserId below follows the same
        // pattern.
        return user != null ? user.getUsername() : null;
    }

    public static String getUserId(Context context) {
        WUser user = getUser(context);
        return user != null ? user.getId() : null;
    }
    // endregion


    // region guide
    // ===================== guide ====================

    /**
     * 是否显示新手引导
     */
    public static boolean isShowGuide(Context context) {
        // Defaults to true, so a fresh install shows the guide until markGuideShown stores false.
        return SPUtils.getBoolean(context, "KEY_IS_SHOW_GUIDE", true);
    }

    /**
     * 标记已显示过新手引导
     */
    public static void markGuideShown(Context context) {
        SPUtils.putBoolean(context, "KEY_IS_SHOW_GUIDE", false);
    }
    // endregion


    // region ad
    // ====================== ad ======================

    public static ArrayList<WStartADData> getAdvList(Context context) {
        // The raw cast means elements are not checked to be WStartADData until they are used.
        return (ArrayList) SPUtils.getObject(context, "KEY_ADV_DATA");
    }

    public static void saveAdvList(Context context, ArrayList<WStartADData> wStartADDataList) {
        SPUtils.putObject(context, "KEY_ADV_DATA", wStartADDataList);
    }
    // endregion


    // region common
    // ====================== common ====================

    /**
     * 取出IMEI码
     */
    public static String getImei(Context context) {
        return SPUtils.getString(context, "KEY_IMEI_ID", DEFAULT_IMEI);
    }

    /**
     * 存储IMEI码
     *
     * @param imei IMEI
     */
    public static void saveImei(Context context, String imei) {
        SPUtils.putString(context, "KEY_IMEI_ID", imei);
    }

    public static String getClientId(Context context) {
        String clientid = PushManager.getInstance().getClientid(context);
        // A null or empty client id from the push SDK is replaced by a fixed marker, so callers
        // never receive a blank id.
        return TextUtils.isEmpty(clientid) ? "INVALID_GETUI" : clientid;
    }

    /**
     * 获取Version Code
     */
    public static int getVersionCode(Context context) {
        // No default is passed, so the first-launch value is whatever SPUtils returns for a
        // missing int.
        return SPUtils.getInt(context, "KEY_VERSION_CODE");
    }

    /**
     * 保存Version Code
     */
    public static void saveVersionCode(Context context, int versionCode) {
        SPUtils.putInt(context, "KEY_VERSION_CODE", versionCode);
    }

    public static int getFontSize(Context context) {
        // Size 2 applies until saveFontSize stores another value.
        return SPUtils.getInt(context, "KEY_FONT_SIZE", 2);
    }

    public static void saveFontSize(Context context, int fontSize) {
        SPUtils.putInt(context, "KEY_FONT_SIZE", fontSize);
    }

    /**
     * 静默模式
     */
    public static boolean isPushSilent(Context context) {
        // Silent mode is on until savePushSilent stores false.
        return SPUtils.getBoolean(context, "KEY_PUSH_SILENT_MODE", true);
    }

    /**
     * 存储静默模式
     */
    public static void savePushSilent(Context context, boolean isSilent) {
        SPUtils.putBoolean(context, "KEY_PUSH_SILENT_MODE", isSilent);
    }

    /**
     * 保存登录方式
     */
    public static void saveLoginWay(Context context, String loginWay) {
        SPUtils.putString(context, "WX_LOGIN_WAY", loginWay);
    }

    public static String getLoginWay(Context context) {
        // Falls back to a fixed text label when no login way has been saved.
        return SPUtils.getString(context, "WX_LOGIN_WAY", "\u624b\u673a\u767b\u5f55");
    }
    // endregion
}
