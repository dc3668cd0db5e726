/*
 * Robolectric tests drive the app's account screens (user centre, sign-in, registration, password
 * reset, profile editing, phone binding and sign-out) by tapping real views, then check both the
 * screens and the server object's store. Each test follows one path: it opens a screen with a tap,
 * waits for the screen it expects, types into fields, taps a button, and waits for the screen to
 * finish or for a toast. Two pieces of state carry between steps: the signed-in user saved in
 * AppPrefs and the store records that the server writes. Verification codes are never guessed;
 * sentCode reads them from the store after a send. Pictures are supplied by writing a PNG to
 * device storage and handing its file URI back as the gallery picker's result.
 */
package com.ixbero.fupin.mvp.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixbero.fupin.AppTestBase;
import com.ixbero.fupin.app.AppPrefs;
import com.ixbero.fupin.mvp.model.entity.user.WUser;
import com.ixbero.fupin.mvp.ui.login.activity.UserCenterActivity;
import com.ixbero.fupin.mvp.ui.login.activity.WFindPwdActivity;
import com.ixbero.fupin.mvp.ui.login.activity.WHeadNickActivity;
import com.ixbero.fupin.mvp.ui.login.activity.WPhoneLoginActivity;
import com.ixbero.fupin.mvp.ui.login.activity.WPhoneRegisterActivity;
import com.ixbero.fupin.mvp.ui.login.activity.WSetPwdActivity;
import com.ixbero.fupin.mvp.ui.user.activity.WBindPhoneActivity;
import com.ixbero.fupin.mvp.ui.user.activity.WModifyPwdActivity;
import com.ixbero.fupin.mvp.ui.user.activity.WSettingActivity;
import com.ixbero.fupin.mvp.ui.user.activity.WUserInfoActivity;
import com.pdmi.zgfp.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.imageio.ImageIO;

import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The user centre and the account, from the start through the account screens, against the
 * stand-in server.
 */
public class AccountTest extends AppTestBase {

    /** Picks a picture put on the device's storage in the system picker that PictureSelector opened. */
    private static void pickPicture(Activity screen) throws IOException {
        // Split into two steps so a test can recreate the screen between opening the picker and
        // answering it.
        answerPicker(screen, openGallery(screen));
    }

    /** Taps the gallery in the screen's picture dialog; returns the picker it started. */
    private static Intent openGallery(Activity screen) {
        // The gallery choice lives in the latest dialog shown, so the screen's picture dialog must
        // already be open when this runs.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_gallery).performClick();
        // Takes the intent the screen started for a result; it is needed later so the answer can
        // be matched to that request.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        return picker;
    }

    /** The picker's answer, a small picture, delivered to the screen. */
    private static void answerPicker(Activity screen, Intent picker) throws IOException {
        // The picture file is fresh for each call and is written under the public Pictures
        // directory of Robolectric's file system, so the picker result can point at a real file.
        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "me.png");
        // The Pictures directory may not exist yet, and ImageIO.write would fail without it.
        picture.getParentFile().mkdirs();
        // A 40 by 30 RGB image with one red pixel at (20, 15) is enough to produce a valid,
        // non-blank PNG for the upload.
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        image.setRGB(20, 15, 0xff0000);
        ImageIO.write(image, "png", picture);
        // Hands a file URI to the screen's onActivityResult as a successful picker answer for the
        // recorded request.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /** The code that the server sent to the phone (printed on its output). */
    private static String sentCode(String phone) {
        // The store has no verifyCodes record for the phone until the app's send request reaches
        // the server, so this polls until one appears.
        waitUntil("a code for " + phone, () -> server.store().find("verifyCodes", "phone", phone) != null);
        // The record is looked up again after the wait and its "code" field is returned as text.
        return Store.str(server.store().find("verifyCodes", "phone", phone), "code");
    }

    /**
     * Setting the text fires the screen's text watchers, which is how the tests turn buttons on
     * and off.
     */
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
        // Null means no user is saved, which the tests treat as signed out.
        return AppPrefs.getUser(RuntimeEnvironment.getApplication());
    }

    /** Taps the view and waits for the message that refuses it. */
    private static void refused(View view, String message) {
        // Clearing earlier toasts stops one with the same text from an earlier step satisfying the
        // wait. Some callers use this helper for a confirming message rather than a refusal, since
        // it only waits for the given toast.
        ShadowToast.reset();
        view.performClick();
        waitUntil("the message " + message, () -> ShadowToast.showedToast(message));
    }

    /** Taps the user centre's phone icon: the sign-in page. */
    private static WPhoneLoginActivity openSignIn(UserCenterActivity centre) {
        centre.findViewById(R.id.iv_login_phone).performClick();
        // Every tap that opens a screen in these tests is followed by this waitForStart and
        // startNext pair, with startNext given the screen class the test expects.
        waitForStart();
        return startNext(WPhoneLoginActivity.class);
    }

    /** Taps the user centre's "账号设置" row: the account settings page. */
    private static WUserInfoActivity openAccountSettings(UserCenterActivity centre) {
        tapMenu(centre, "账号设置");
        waitForStart();
        return startNext(WUserInfoActivity.class);
    }

    @Test
    public void userCentreOffersSignInThenShowsTheSignedInUser() {
        UserCenterActivity centre = openUserCentre(launch());
        // With no user saved, the signed-out block shows and the signed-in block stays hidden.
        assertTrue(shown(centre.findViewById(R.id.ll_login_no)));
        assertFalse(shown(centre.findViewById(R.id.rl_login_yes)));

        signIn(PHONE, PASSWORD);
        returnTo(centre);
        assertTrue(shown(centre.findViewById(R.id.rl_login_yes)));
        assertEquals("张三", text(centre, R.id.tv_username));
        // the avatar cross-fades in
        ImageView avatar = centre.findViewById(R.id.iv_avatar);
        // Only the drawable's type is checked, so the test does not depend on how far the fade has
        // run.
        waitUntil("the avatar's cross-fade", () -> avatar.getDrawable() instanceof TransitionDrawable);
        tapMenu(centre, "系统设置");
        waitForStart();
        startNext(WSettingActivity.class);
    }

    @Test
    public void registerSetThePasswordThenAvatarAndNickname() throws IOException {
        UserCenterActivity centre = openUserCentre(launch());
        WPhoneLoginActivity login = openSignIn(centre);
        login.findViewById(R.id.tv_goto_register).performClick();
        waitForStart();
        WPhoneRegisterActivity register = startNext(WPhoneRegisterActivity.class);
        // The number must not be registered in the store, otherwise sending the code is refused
        // (see the last test).
        String phone = "13900000007";
        type(register, R.id.et_phone, phone);
        // On success the register screen shows "验证码已发送"; refused is used only to wait for that
        // toast.
        refused(register.findViewById(R.id.tv_send_code), "验证码已发送");
        String code = sentCode(phone);
        // While the resend countdown runs, the button is off and its label is the resend text
        // followed by "(" and the seconds left.
        assertFalse(register.findViewById(R.id.tv_send_code).isEnabled());
        assertTrue(text(register, R.id.tv_send_code).startsWith(string(R.string.register_resend) + "("));
        type(register, R.id.et_code, code);
        register.findViewById(R.id.bt_register).performClick();
        // A successful registration finishes the sign-in screen behind the register screen as
        // well.
        waitUntil("the registration", register::isFinishing);
        assertTrue(login.isFinishing());
        // The saved user's id must match a store record carrying the new phone, which shows the
        // account was created on the server.
        String id = savedUser().getId();
        assertEquals(phone, Store.str(server.store().find("users", "id", id), "phone"));

        // After registering, the app opens the password screen next, and after that the avatar and
        // nickname screen.
        WSetPwdActivity setPwd = startNext(WSetPwdActivity.class);
        type(setPwd, R.id.et_pwd, "pass777");
        type(setPwd, R.id.et_pwd_again, "pass777");
        setPwd.findViewById(R.id.bt_upload).performClick();
        waitUntil("the password and the sign-in", setPwd::isFinishing);
        assertEquals(phone, savedUser().getPhone());

        WHeadNickActivity headNick = startNext(WHeadNickActivity.class);
        type(headNick, R.id.et_nick, "小七");
        // A nickname alone does not turn on done; an uploaded avatar is also required.
        assertFalse(headNick.findViewById(R.id.bt_done).isEnabled());
        headNick.findViewById(R.id.iv_head).performClick();
        pickPicture(headNick);
        waitUntil("the upload", () -> headNick.findViewById(R.id.bt_done).isEnabled());
        // a second picture: done waits for its upload too
        headNick.findViewById(R.id.iv_head).performClick();
        pickPicture(headNick);
        // Picking again turns done off at once, so the profile cannot be sent with the first
        // picture's URL while the second is still uploading.
        assertFalse(headNick.findViewById(R.id.bt_done).isEnabled());
        waitUntil("the second upload", () -> headNick.findViewById(R.id.bt_done).isEnabled());
        headNick.findViewById(R.id.bt_done).performClick();
        waitUntil("the profile", headNick::isFinishing);
        JsonObject stored = server.store().find("users", "id", id);
        assertEquals("小七", Store.str(stored, "username"));
        assertEquals(savedUser().getHeadimg(), Store.str(stored, "headimg"));
        // Uploaded avatars are served from the server's base URL under img/upload_.
        assertTrue(Store.str(stored, "headimg").startsWith(server.baseUrl() + "img/upload_"));
        returnTo(centre);
        assertEquals("小七", text(centre, R.id.tv_username));

        // afterwards the new phone and password sign in
        AppPrefs.saveUser(centre, null);
        // Once the saved user is cleared, signIn has to authenticate again, and it must land on
        // the same account id.
        signIn(phone, "pass777");
        assertEquals(id, savedUser().getId());
    }

    @Test
    public void signInWithPhoneAndPasswordRefusesWhatTheCodeChecks() {
        UserCenterActivity centre = openUserCentre(launch());
        WPhoneLoginActivity login = openSignIn(centre);
        View button = login.findViewById(R.id.btnLogin);
        // an empty field leaves the button off
        type(login, R.id.et_phone, "");
        type(login, R.id.et_password, PASSWORD);
        assertFalse(button.isEnabled());
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_password, "");
        assertFalse(button.isEnabled());
        // Each row gives phone, password, and the expected toast. A 7-digit phone fails the length
        // check, an 11-digit number starting with 2 fails the format check, and the 5-character
        // password fails the password check. These three are refused on the device. The last row
        // passes those checks and is refused by the server's "密码错误".
        String[][] refused = {
                {"1380000", PASSWORD, string(R.string.error_input_phone_len)},
                {"23800000001", PASSWORD, string(R.string.error_input_phone_format)},
                {PHONE, "12345", string(R.string.error_input_password)},
                {PHONE, "654321", "密码错误"},
        };
        for (String[] attempt : refused) {
            type(login, R.id.et_phone, attempt[0]);
            type(login, R.id.et_password, attempt[1]);
            refused(button, attempt[2]);
            // No refusal may leave a user saved, including the one the server refuses.
            assertNull(savedUser());
        }
        assertFalse(login.isFinishing());

        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_password, PASSWORD);
        button.performClick();
        waitUntil("the sign-in", login::isFinishing);
        // In the store, PHONE and PASSWORD belong to account u1, whose name is 张三.
        assertEquals("u1", savedUser().getId());
        assertEquals(PHONE, savedUser().getPhone());
        // The sign-in method is saved as a label next to the user.
        assertEquals("手机登录", AppPrefs.getLoginWay(login));
        returnTo(centre);
        assertEquals("张三", text(centre, R.id.tv_username));
    }

    @Test
    public void thirdPartySignInWithoutPhoneGoesOnToBindThePhone() {
        UserCenterActivity centre = openUserCentre(launch());
        // a row that needs a signed-in user with a phone opens the sign-in page
        tapMenu(centre, "政策问答");
        waitForStart();
        WPhoneLoginActivity login = startNext(WPhoneLoginActivity.class);
        // The QQ sign-in lands on account u4, which has no phone, so the app opens the bind-phone
        // screen instead of returning.
        login.findViewById(R.id.ibtnQQLogin).performClick();
        waitUntil("the third-party sign-in", login::isFinishing);
        startNext(WBindPhoneActivity.class);
        assertEquals("u4", savedUser().getId());
        assertEquals("赵六", savedUser().getUsername());
        assertEquals("QQ登录", AppPrefs.getLoginWay(login));

        // a platform account the server has not seen gets a new account, shown in the user centre
        AppPrefs.saveUser(login, null);
        returnTo(centre);
        // Here the Weibo sign-in starts from the user centre icon rather than the sign-in page,
        // and the centre itself updates to show the user.
        centre.findViewById(R.id.iv_login_wb).performClick();
        waitUntil("the user centre to show the user", () -> shown(centre.findViewById(R.id.rl_login_yes)));
        WUser user = savedUser();
        assertEquals(user.getUsername(), text(centre, R.id.tv_username));
        // The server names a newly created third-party account with a "sina_" prefix, and the same
        // name is stored.
        assertTrue(user.getUsername().startsWith("sina_"));
        assertEquals("微博登录", AppPrefs.getLoginWay(centre));
        assertEquals(user.getUsername(), Store.str(server.store().find("users", "id", user.getId()), "username"));
    }

    @Test
    public void forgottenPasswordIsResetWithTheSentCode() {
        UserCenterActivity centre = openUserCentre(launch());
        WPhoneLoginActivity login = openSignIn(centre);
        login.findViewById(R.id.tvFindPwd).performClick();
        waitForStart();
        WFindPwdActivity find = startNext(WFindPwdActivity.class);
        type(find, R.id.et_phone, PHONE);
        find.findViewById(R.id.tv_send_code).performClick();
        String code = sentCode(PHONE);
        // The send button turns off once the countdown starts, which shows the send was accepted.
        waitUntil("the countdown", () -> !find.findViewById(R.id.tv_send_code).isEnabled());
        type(find, R.id.et_code, code);
        type(find, R.id.et_new_password, "newpw88");
        find.findViewById(R.id.bt_upload).performClick();
        waitUntil("the new password", find::isFinishing);

        // the old password is refused, the new one signs in
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_password, PASSWORD);
        refused(login.findViewById(R.id.btnLogin), "密码错误");
        assertNull(savedUser());
        type(login, R.id.et_password, "newpw88");
        login.findViewById(R.id.btnLogin).performClick();
        waitUntil("the sign-in", login::isFinishing);
        assertEquals("u1", savedUser().getId());
    }

    @Test
    public void editTheAvatarAndNickname() throws Exception {
        MainActivity main = launch();
        signIn(PHONE, PASSWORD);
        UserCenterActivity centre = openUserCentre(main);
        centre.findViewById(R.id.iv_avatar).performClick();
        pickPicture(centre);
        // The uploaded avatar's path includes the user's id u1, so the wait stops only once this
        // user's upload is saved.
        waitUntil("the new avatar", () -> savedUser().getHeadimg().startsWith(server.baseUrl() + "img/upload_u1_"));
        String avatar = savedUser().getHeadimg();
        assertEquals(avatar, Store.str(server.store().find("users", "id", "u1"), "headimg"));
        // Counting the bytes read from the avatar URL checks that the server really serves the
        // uploaded file.
        long served = 0;
        try (InputStream in = new URL(avatar).openStream()) {
            while (in.read() >= 0) {
                served++;
            }
        }
        // The uploads record is keyed by the path after the base URL, and its size must equal the
        // number of bytes served.
        assertEquals(Store.num(server.store().find("uploads", "path", avatar.substring(server.baseUrl().length())), "size"), served);

        WUserInfoActivity account = openAccountSettings(centre);
        assertEquals("张三", text(account, R.id.tvNickname));
        account.findViewById(R.id.rlNickname).performClick();
        // The nickname is edited in a dialog and confirmed with its sureTV button.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.editText)).setText("张三丰");
        input.findViewById(R.id.sureTV).performClick();
        waitUntil("the new nickname", () -> "张三丰".equals(text(account, R.id.tvNickname)));
        assertEquals("张三丰", Store.str(server.store().find("users", "id", "u1"), "username"));

        account.findViewById(R.id.rlHeader).performClick();
        Intent picker = openGallery(account);
        // the system recreates the screen while the picker is open
        answerPicker(recreate(account), picker);
        // The second upload has to produce a headimg different from the first before the stored
        // value is compared.
        waitUntil("the second avatar", () -> !avatar.equals(savedUser().getHeadimg()));
        assertEquals(savedUser().getHeadimg(), Store.str(server.store().find("users", "id", "u1"), "headimg"));
        // Changing the avatar must not undo the nickname changed just before.
        assertEquals("张三丰", savedUser().getUsername());

        returnTo(centre);
        assertEquals("张三丰", text(centre, R.id.tv_username));
    }

    @Test
    public void bindThenChangeThePhone() {
        UserCenterActivity centre = openUserCentre(launch());
        // Signing in with QQ from the centre gives account u4, which has no phone, so the phone
        // row is empty.
        centre.findViewById(R.id.iv_login_qq).performClick();
        waitUntil("the third-party sign-in", () -> shown(centre.findViewById(R.id.rl_login_yes)));
        WUserInfoActivity account = openAccountSettings(centre);
        assertEquals("", text(account, R.id.tvPhone));

        account.findViewById(R.id.rlBindPhone).performClick();
        waitForStart();
        WBindPhoneActivity bind = startNext(WBindPhoneActivity.class);
        String phone = "13900000008";
        type(bind, R.id.et_phone, phone);
        bind.findViewById(R.id.tv_send_code).performClick();
        type(bind, R.id.et_code, sentCode(phone));
        bind.findViewById(R.id.bt_bind).performClick();
        waitUntil("the binding", bind::isFinishing);
        // Binding updates both the saved user and the stored account u4.
        assertEquals(phone, savedUser().getPhone());
        assertEquals(phone, Store.str(server.store().find("users", "id", "u4"), "phone"));
        // the code goes on to set a password
        startNext(WSetPwdActivity.class);

        returnTo(account);
        assertEquals(phone, text(account, R.id.tvPhone));
        // Once a phone is bound, the same row asks for confirmation in a dialog before opening the
        // bind screen again.
        account.findViewById(R.id.rlBindPhone).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sureTV).performClick();
        waitForStart();
        // The intent is only peeked, not taken, so startNext can still open the screen, and the
        // intent can later be used to deliver the result.
        Intent change = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        WBindPhoneActivity rebind = startNext(WBindPhoneActivity.class);
        String newPhone = "13900000009";
        type(rebind, R.id.et_phone, newPhone);
        rebind.findViewById(R.id.tv_send_code).performClick();
        type(rebind, R.id.et_code, sentCode(newPhone));
        rebind.findViewById(R.id.bt_bind).performClick();
        waitUntil("the change", rebind::isFinishing);
        // The rebind screen finishes with result code 6. The test passes that same code to the
        // account screen with a null intent, since the result does not reach the calling screen by
        // itself here, and the account screen then shows the new phone.
        assertEquals(6, shadowOf(rebind).getResultCode());
        shadowOf(account).receiveResult(change, 6, null);
        assertEquals(newPhone, text(account, R.id.tvPhone));
        assertEquals(newPhone, savedUser().getPhone());
        assertEquals(newPhone, Store.str(server.store().find("users", "id", "u4"), "phone"));
    }

    @Test
    public void bindingAnotherAccountsPhoneMergesTheAccounts() {
        UserCenterActivity centre = openUserCentre(launch());
        centre.findViewById(R.id.iv_login_qq).performClick();
        waitUntil("the third-party sign-in", () -> shown(centre.findViewById(R.id.rl_login_yes)));
        tapMenu(centre, "政策问答");
        waitForStart();
        WBindPhoneActivity bind = startNext(WBindPhoneActivity.class);
        // This number already belongs to account u3, so asking for a code first raises the merge
        // question in a dialog.
        type(bind, R.id.et_phone, "13800000003");
        bind.findViewById(R.id.tv_send_code).performClick();
        waitUntil("the merge question", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.sureTV).performClick();
        type(bind, R.id.et_code, sentCode("13800000003"));
        bind.findViewById(R.id.bt_bind).performClick();
        waitUntil("the binding", bind::isFinishing);
        // After the merge the app is signed in as u3, u4 is removed from the store, and u3 holds
        // the openid value the test expects.
        assertEquals("u3", savedUser().getId());
        assertNull(server.store().find("users", "id", "u4"));
        assertEquals("5b2855e3c68e33108ba6c2faa327ad91", Store.str(server.store().find("users", "id", "u3"), "openid"));
    }

    @Test
    public void changeThePasswordRefusingAWrongOldOne() {
        MainActivity main = launch();
        signIn(PHONE, PASSWORD);
        UserCenterActivity centre = openUserCentre(main);
        WUserInfoActivity account = openAccountSettings(centre);
        // An account with a password shows the change-password label on this row.
        assertEquals(string(R.string.modify_pwd), text(account, R.id.tv_modify_pwd));
        account.findViewById(R.id.rlModifyPwd).performClick();
        waitForStart();
        WModifyPwdActivity modify = startNext(WModifyPwdActivity.class);
        // The wrong old password passes the screen's own checks and is refused by the server.
        type(modify, R.id.et_old_pwd, "000000");
        type(modify, R.id.et_new_pwd, "secret9");
        type(modify, R.id.et_new_pwd_again, "secret9");
        refused(modify.findViewById(R.id.bt_upload), "原密码错误");
        type(modify, R.id.et_old_pwd, PASSWORD);
        modify.findViewById(R.id.bt_upload).performClick();
        waitUntil("the new password", modify::isFinishing);

        // Clearing the saved user lets signIn prove that the new password works and the old one is
        // no longer needed.
        AppPrefs.saveUser(modify, null);
        signIn(PHONE, "secret9");
    }

    @Test
    public void setAPasswordWhereTheAccountHasNone() {
        UserCenterActivity centre = openUserCentre(launch());
        // The WeChat sign-in lands on account u3, which has a phone but no password, so the row
        // offers to set one.
        centre.findViewById(R.id.iv_login_wx).performClick();
        waitUntil("the third-party sign-in", () -> shown(centre.findViewById(R.id.rl_login_yes)));
        WUserInfoActivity account = openAccountSettings(centre);
        assertEquals(string(R.string.user_info_set_password), text(account, R.id.tv_modify_pwd));
        account.findViewById(R.id.rlModifyPwd).performClick();
        waitForStart();
        WSetPwdActivity setPwd = startNext(WSetPwdActivity.class);
        type(setPwd, R.id.et_pwd, "mine333");
        type(setPwd, R.id.et_pwd_again, "mine333");
        setPwd.findViewById(R.id.bt_upload).performClick();
        waitUntil("the password", setPwd::isFinishing);
        returnTo(account);
        // After the password is set, the row switches to the change-password label.
        assertEquals(string(R.string.modify_pwd), text(account, R.id.tv_modify_pwd));

        AppPrefs.saveUser(account, null);
        signIn("13800000003", "mine333");
        assertEquals("u3", savedUser().getId());
    }

    @Test
    public void signOut() {
        MainActivity main = launch();
        signIn(PHONE, PASSWORD);
        UserCenterActivity centre = openUserCentre(main);
        WUserInfoActivity account = openAccountSettings(centre);
        // Signing out asks for confirmation in a dialog; only tapping sureTV clears the saved
        // user.
        account.findViewById(R.id.btnLogout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sureTV).performClick();
        waitUntil("the sign-out", account::isFinishing);
        assertNull(savedUser());
        returnTo(centre);
        assertTrue(shown(centre.findViewById(R.id.ll_login_no)));
        assertFalse(shown(centre.findViewById(R.id.rl_login_yes)));
    }

    @Test
    public void aWrongOrEmptyCodeAndTheWrongKindOfPhoneAreRefused() {
        UserCenterActivity centre = openUserCentre(launch());
        WPhoneLoginActivity login = openSignIn(centre);
        login.findViewById(R.id.tv_goto_register).performClick();
        waitForStart();
        WPhoneRegisterActivity register = startNext(WPhoneRegisterActivity.class);
        // With the phone field empty, sending is refused before any request is made.
        refused(register.findViewById(R.id.tv_send_code), string(R.string.error_input_phone_none));
        type(register, R.id.et_phone, PHONE);
        // PHONE is already registered, so a code for registration is refused.
        refused(register.findViewById(R.id.tv_send_code), string(R.string.tips_phone_have_registered));
        String phone = "13900000006";
        type(register, R.id.et_phone, phone);
        register.findViewById(R.id.tv_send_code).performClick();
        String code = sentCode(phone);
        // The code typed always differs from the real one: if the server sent "000000" the test
        // types "111111", otherwise it types "000000".
        type(register, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        refused(register.findViewById(R.id.bt_register), "验证码错误");
        // A wrong code must not create an account for the phone.
        assertNull(server.store().find("users", "phone", phone));
        assertFalse(register.isFinishing());

        // Closing the register page returns to the sign-in page, which is still open and is reused
        // for the reset flow.
        register.findViewById(R.id.ibt_close).performClick();
        waitUntil("the register page to close", register::isFinishing);
        login.findViewById(R.id.tvFindPwd).performClick();
        waitForStart();
        WFindPwdActivity find = startNext(WFindPwdActivity.class);
        type(find, R.id.et_phone, "13900000005");
        // Password reset refuses a number with no account.
        refused(find.findViewById(R.id.tv_send_code), string(R.string.tips_phone_not_register));
        type(find, R.id.et_phone, PHONE);
        type(find, R.id.et_new_password, "newpw88");
        // An empty code is refused before the code is checked; a wrong code is then refused, and
        // the screen stays open both times.
        refused(find.findViewById(R.id.bt_upload), "验证码不能为空");
        type(find, R.id.et_code, "000000");
        refused(find.findViewById(R.id.bt_upload), "验证码错误");
        assertFalse(find.isFinishing());
    }
}
