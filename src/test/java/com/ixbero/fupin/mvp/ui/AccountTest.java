package com.ixbero.fupin.mvp.ui;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixbero.fupin.AppTestBase;
import com.ixbero.fupin.app.AppPrefs;
import com.ixbero.fupin.mvp.model.entity.user.WUser;
import com.ixbero.fupin.mvp.ui.login.activity.UserCenterActivity;
import com.ixbero.fupin.mvp.ui.login.activity.WPhoneLoginActivity;
import com.ixbero.fupin.mvp.ui.user.activity.WBindPhoneActivity;
import com.ixbero.fupin.mvp.ui.user.activity.WSettingActivity;
import com.pdmi.zgfp.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The user centre and the account (jobs J19-J27), from the start through the account screens,
 * against the stand-in server.
 */
public class AccountTest extends AppTestBase {

    /** Taps the avatar button of the main tab the user sees. */
    private static UserCenterActivity openUserCentre(MainActivity main) {
        for (View view : findAll(main.getWindow().getDecorView(), View.class)) {
            if (view.getId() == R.id.iv_my && view.isShown()) {
                view.performClick();
                waitForStart();
                return startNext(UserCenterActivity.class);
            }
        }
        throw new AssertionError("no avatar button on the shown tab");
    }

    /** Taps the user centre's menu row with the title. */
    private static void tapRow(UserCenterActivity centre, String title) {
        RecyclerView rows = centre.findViewById(R.id.rv_infos);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            View row = rows.getLayoutManager().findViewByPosition(i);
            for (TextView view : findAll(row, TextView.class)) {
                if (title.equals(view.getText().toString())) {
                    row.performClick();
                    waitForStart();
                    return;
                }
            }
        }
        throw new AssertionError("no row " + title);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static WUser savedUser() {
        return AppPrefs.getUser(RuntimeEnvironment.getApplication());
    }

    private static void waitForToast(String text) {
        waitUntil("the message " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void j19UserCentreOffersSignInThenShowsTheSignedInUser() {
        UserCenterActivity centre = openUserCentre(launch());
        assertTrue(shown(centre.findViewById(R.id.ll_login_no)));
        assertFalse(shown(centre.findViewById(R.id.rl_login_yes)));

        centre.findViewById(R.id.iv_login_phone).performClick();
        waitForStart();
        WPhoneLoginActivity login = startNext(WPhoneLoginActivity.class);
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_password, PASSWORD);
        login.findViewById(R.id.btnLogin).performClick();
        waitUntil("the sign-in", login::isFinishing);
        returnTo(centre);

        assertTrue(shown(centre.findViewById(R.id.rl_login_yes)));
        assertEquals("张三", text(centre, R.id.tv_username));
        tapRow(centre, "系统设置");
        startNext(WSettingActivity.class);
    }

    @Test
    public void j20SignInWithPhoneAndPasswordRefusesWhatTheCodeChecks() {
        UserCenterActivity centre = openUserCentre(launch());
        centre.findViewById(R.id.iv_login_phone).performClick();
        waitForStart();
        WPhoneLoginActivity login = startNext(WPhoneLoginActivity.class);
        View button = login.findViewById(R.id.btnLogin);
        // an empty field leaves the button off
        type(login, R.id.et_phone, "");
        type(login, R.id.et_password, PASSWORD);
        assertFalse(button.isEnabled());
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_password, "");
        assertFalse(button.isEnabled());
        String[][] refused = {
                {"1380000", PASSWORD, string(R.string.error_input_phone_len)},
                {"23800000001", PASSWORD, string(R.string.error_input_phone_format)},
                {PHONE, "12345", string(R.string.error_input_password)},
                {PHONE, "654321", "密码错误"},
        };
        for (String[] attempt : refused) {
            type(login, R.id.et_phone, attempt[0]);
            type(login, R.id.et_password, attempt[1]);
            button.performClick();
            waitForToast(attempt[2]);
            assertNull(savedUser());
        }
        assertFalse(login.isFinishing());

        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_password, PASSWORD);
        button.performClick();
        waitUntil("the sign-in", login::isFinishing);
        assertEquals("u1", savedUser().getId());
        assertEquals(PHONE, savedUser().getPhone());
        assertEquals("手机登录", AppPrefs.getLoginWay(login));
        returnTo(centre);
        assertEquals("张三", text(centre, R.id.tv_username));
    }

    @Test
    public void j21ThirdPartySignInWithoutPhoneGoesOnToBindThePhone() {
        UserCenterActivity centre = openUserCentre(launch());
        // a row that needs a signed-in user with a phone opens the sign-in page
        tapRow(centre, "政策问答");
        WPhoneLoginActivity login = startNext(WPhoneLoginActivity.class);
        login.findViewById(R.id.ibtnQQLogin).performClick();
        waitUntil("the third-party sign-in", login::isFinishing);
        startNext(WBindPhoneActivity.class);
        assertEquals("u4", savedUser().getId());
        assertEquals("赵六", savedUser().getUsername());
        assertEquals("QQ登录", AppPrefs.getLoginWay(login));

        // a platform account the server has not seen gets a new account, shown in the user centre
        AppPrefs.saveUser(login, null);
        returnTo(centre);
        centre.findViewById(R.id.iv_login_wx).performClick();
        waitUntil("the user centre to show the user", () -> shown(centre.findViewById(R.id.rl_login_yes)));
        WUser user = savedUser();
        assertEquals(user.getUsername(), text(centre, R.id.tv_username));
        assertTrue(user.getUsername().startsWith("weixin_"));
        assertEquals("微信登录", AppPrefs.getLoginWay(centre));
        assertEquals(user.getUsername(), Store.str(server.store().find("users", "id", user.getId()), "username"));
    }
}
