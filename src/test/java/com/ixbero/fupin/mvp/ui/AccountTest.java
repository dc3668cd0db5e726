package com.ixbero.fupin.mvp.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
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
import com.google.gson.JsonObject;
import com.ixbero.fupin.mvp.ui.login.activity.WHeadNickActivity;
import com.ixbero.fupin.mvp.ui.login.activity.WPhoneRegisterActivity;
import com.ixbero.fupin.mvp.ui.login.activity.WSetPwdActivity;
import com.pdmi.zgfp.R;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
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

    /** Picks a picture put on the device's storage in the system picker that PictureSelector opened. */
    private static File pickPicture(Activity screen) throws IOException {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_gallery).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "me.png");
        picture.getParentFile().mkdirs();
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        image.setRGB(20, 15, 0xff0000);
        ImageIO.write(image, "png", picture);
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        return picture;
    }

    /** The code that the server sent to the phone (printed on its output). */
    private static String sentCode(String phone) {
        waitUntil("a code for " + phone, () -> server.store().find("verifyCodes", "phone", phone) != null);
        return Store.str(server.store().find("verifyCodes", "phone", phone), "code");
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
    public void j22RegisterSetThePasswordThenAvatarAndNickname() throws IOException {
        UserCenterActivity centre = openUserCentre(launch());
        centre.findViewById(R.id.iv_login_phone).performClick();
        waitForStart();
        WPhoneLoginActivity login = startNext(WPhoneLoginActivity.class);
        login.findViewById(R.id.tv_goto_register).performClick();
        waitForStart();
        WPhoneRegisterActivity register = startNext(WPhoneRegisterActivity.class);
        String phone = "13900000007";
        type(register, R.id.et_phone, phone);
        register.findViewById(R.id.tv_send_code).performClick();
        String code = sentCode(phone);
        waitForToast("验证码已发送");
        assertFalse(register.findViewById(R.id.tv_send_code).isEnabled());
        assertTrue(text(register, R.id.tv_send_code).startsWith(string(R.string.register_resend) + "("));
        type(register, R.id.et_code, code);
        register.findViewById(R.id.bt_register).performClick();
        waitUntil("the registration", register::isFinishing);
        assertTrue(login.isFinishing());
        String id = savedUser().getId();
        assertEquals(phone, Store.str(server.store().find("users", "id", id), "phone"));

        WSetPwdActivity setPwd = startNext(WSetPwdActivity.class);
        type(setPwd, R.id.et_pwd, "pass777");
        type(setPwd, R.id.et_pwd_again, "pass777");
        setPwd.findViewById(R.id.bt_upload).performClick();
        waitUntil("the password and the sign-in", setPwd::isFinishing);
        assertEquals(phone, savedUser().getPhone());

        WHeadNickActivity headNick = startNext(WHeadNickActivity.class);
        type(headNick, R.id.et_nick, "小七");
        assertFalse(headNick.findViewById(R.id.bt_done).isEnabled());
        headNick.findViewById(R.id.iv_head).performClick();
        pickPicture(headNick);
        waitUntil("the upload", () -> headNick.findViewById(R.id.bt_done).isEnabled());
        headNick.findViewById(R.id.bt_done).performClick();
        waitUntil("the profile", headNick::isFinishing);
        JsonObject stored = server.store().find("users", "id", id);
        assertEquals("小七", Store.str(stored, "username"));
        assertEquals(savedUser().getHeadimg(), Store.str(stored, "headimg"));
        assertTrue(Store.str(stored, "headimg").startsWith(server.baseUrl() + "img/upload_"));
        returnTo(centre);
        assertEquals("小七", text(centre, R.id.tv_username));

        // afterwards the new phone and password sign in
        AppPrefs.saveUser(centre, null);
        signIn(phone, "pass777");
        assertEquals(id, savedUser().getId());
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
