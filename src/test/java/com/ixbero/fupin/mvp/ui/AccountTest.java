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
import com.pdmi.zgfp.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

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
        centre.findViewById(R.id.ll_history).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName().endsWith("WHistoryActivity"));
    }
}
