/*
 * Gives each test as fresh an app process as one JVM allows. A local API server is started once
 * and exposed through a system property before the Application is built. Helpers start and drive
 * activities as Android would and record their controllers. After each test, those screens are
 * torn down, the server restarts from its initial data, and the static state kept by Glide,
 * ARouter and the database helper is cleared. Tests reach screens by waiting on the app's own
 * start requests and consuming them with startNext, so navigation runs through the app's real
 * code.
 */
package com.ixbero.fupin;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixbero.fupin.app.AppPrefs;
import com.ixbero.fupin.mvp.model.data.db.DatabaseHelper;
import com.ixbero.fupin.mvp.ui.MainActivity;
import com.ixbero.fupin.mvp.ui.login.activity.UserCenterActivity;
import com.ixbero.fupin.mvp.ui.login.activity.WPhoneLoginActivity;
import com.ixbero.fupin.mvp.ui.login.bean.MenuItem;
import com.ixbero.fupin.mvp.ui.welcome.WWelcomeActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.server.ApiServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric tests started as the app starts: the manifest's Application, pointed at the
 * stand-in server on this machine through the api.base.url setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Shared by all tests in the process; clearProcessState swaps in a new instance after each
     * test.
     */
    protected static ApiServer server;
    /**
     * 0 until the first start, then the port read from the server's base URL. Every later start
     * then listens where the app was told to call.
     */
    private static int port;

    static {
        // Runs as the class loads, ahead of any runner step. The @BeforeClass call later finds the
        // server running and only sets the property again.
        useServer();
    }

    /** Robolectric makes the Application before a test's own set-up, so the setting is made here. */
    @BeforeClass
    public static void useServer() {
        if (server == null) {
            server = ApiServer.start(port);
            port = Integer.parseInt(server.baseUrl().replaceAll(".*:(\\d+)/$", "$1"));
        }
        System.setProperty("api.base.url", server.baseUrl());
    }

    /**
     * Controllers in start order. The teardown helpers walk the list from the end, so the newest
     * screen goes first, as a back stack unwinds.
     */
    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    @After
    public void clearProcessState() throws Exception {
        // the screens go away, so their pending requests are dropped with them
        leaveApp();
        // a fresh server state, from the seed, for the next test
        server.stop();
        restartServer();
        // Glide is made once per process, with the first test's cache folder.
        Glide.tearDown();
        // EDApp.onCreate sets Glide's view tag id, which Glide accepts once per process.
        setStatic(ViewTarget.class, "tagId", null);
        setStatic(ViewTarget.class, "isTagUsedAtLeastOnce", false);
        // ARouter too is started once per process, with that process's Application.
        setStatic(ARouter.class, "hasInit", false);
        // The launcher class and the class loaded here by name each hold the flag, so both are
        // cleared.
        setStatic(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
        // The database helper is kept once per process, open on the last test's database file.
        Field database = DatabaseHelper.class.getDeclaredField("instance");
        database.setAccessible(true);
        // A test that never opened the database leaves the field null. Otherwise the connection is
        // closed before the field is cleared, so no open handle outlives its test.
        if (database.get(null) != null) {
            ((DatabaseHelper) database.get(null)).getDatabase().close();
            database.set(null, null);
        }
    }

    /** Starts the stand-in server again, on the port the app knows, with the seed's state. */
    protected static void restartServer() {
        // Replaces the static reference without stopping the previous server, so the caller stops
        // it first, as clearProcessState does.
        server = ApiServer.start(port);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        // getDeclaredField and setAccessible reach private fields. The null receiver means the
        // field must be static, and a renamed field fails the teardown with NoSuchFieldException.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Runs the main looper (and lets the network threads answer) until the condition holds. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        // Each of up to 600 rounds advances the main looper by 50 ms of its own clock, checks the
        // condition, then sleeps 10 ms of real time so that background threads can deliver. A wait
        // is therefore bounded at 30 s of looper time and about 6 s of real sleep.
        for (int i = 0; i < 600; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** A later start: the splash, then the main screen. */
    protected static MainActivity launch() {
        // With the guide marked as seen, the splash moves on to the main screen rather than to the
        // guide.
        AppPrefs.markGuideShown(RuntimeEnvironment.getApplication());
        start(WWelcomeActivity.class, null);
        waitForStart();
        return startNext(MainActivity.class);
    }

    /** Waits until the app asks for an activity to be started. */
    protected static void waitForStart() {
        // peek leaves the intent queued, so startNext can still take it.
        waitUntil("an activity to be started", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }

    /** Starts the activity that the app last asked to start, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T startNext(Class<T> expected) {
        // getNextStartedActivity removes the intent from the queue, so each request the app makes
        // is started at most once.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", next);
        assertTrue(next.toString(), next.getComponent().getClassName().equals(expected.getName()));
        // The app's own intent is used, so any extras it added reach the new activity.
        return start(expected, next);
    }

    /** Starts an activity as Android would, and keeps it to be destroyed after the test. */
    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup drives create, start and resume and makes the window visible. The controller is
        // kept so that later helpers can find and destroy the activity.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** Recreates a started activity, as Android does on a configuration change; returns the new one. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T recreate(T activity) {
        // The controller stays in started, and after recreate its get returns the new instance, so
        // later helpers find the recreated activity.
        return (T) controllerOf(activity).recreate().get();
    }

    /** Brings a started activity back to the front, as Android does when the screen above it closes. */
    protected static void returnTo(Activity activity) {
        // Paused and stopped first, as if covered, then restarted and resumed, so code that runs
        // on returning to the screen is exercised.
        controllerOf(activity).pause().stop().restart().resume();
    }

    private static ActivityController<? extends Activity> controllerOf(Activity activity) {
        // Matched by identity; an activity not begun through start or startNext fails with
        // AssertionError.
        for (ActivityController<? extends Activity> controller : started) {
            if (controller.get() == activity) {
                return controller;
            }
        }
        throw new AssertionError(activity + " was not started");
    }

    /** The views of the given type under root, in layout order, visible or not. */
    @SuppressWarnings("unchecked")
    protected static <T extends View> List<T> findAll(View root, Class<T> type) {
        // Depth first, with the root before its children. For example, findAll(decor, View.class)
        // returns every view in the window.
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add((T) root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(findAll(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    protected static boolean shown(View view) {
        // isShown also needs every ancestor to be visible and the view to be attached, so a view
        // inside a hidden tab counts as not shown.
        return view != null && view.isShown();
    }

    /** The page the user sees: the visible fragment, followed down through the pagers it holds. */
    protected static Fragment shownPage(FragmentActivity activity) {
        Fragment page = null;
        FragmentManager manager = activity.getSupportFragmentManager();
        // Each level picks the last added fragment that has a view and a true visible hint, then
        // descends into that fragment's child manager. The support pager adapters clear that hint
        // on pages not in front, which is how the current page is told apart.
        while (manager != null) {
            Fragment visible = null;
            for (Fragment fragment : manager.getFragments()) {
                if (fragment != null && fragment.isAdded() && fragment.getUserVisibleHint() && fragment.getView() != null) {
                    visible = fragment;
                }
            }
            if (visible == null) {
                // A level with no such fragment ends the walk and keeps the deepest page found.
                // The result is null when even the activity's own manager has none.
                break;
            }
            page = visible;
            manager = visible.getChildFragmentManager();
        }
        return page;
    }

    /** The news list of the page the user sees. */
    protected static RecyclerView shownList(FragmentActivity activity) {
        Fragment page = shownPage(activity);
        // The page's view must hold the recyclerView id; otherwise findViewById gives null.
        return page == null ? null : (RecyclerView) page.getView().findViewById(com.pdmi.zgfp.R.id.recyclerView);
    }

    /** The seeded user with a phone and a password (seed.json: u1). */
    protected static final String PHONE = "13800000001";
    protected static final String PASSWORD = "123456";

    /** Signs in on the phone sign-in screen, opened by its route as the app's sign-in gate opens it. */
    protected static void signIn(String phone, String password) {
        // With no context given, ARouter starts the route from the application, so the request
        // lands in the queue that waitForStart watches.
        ARouter.getInstance().build("/login/WPhoneLoginActivity").navigation();
        waitForStart();
        WPhoneLoginActivity login = startNext(WPhoneLoginActivity.class);
        ((EditText) login.findViewById(com.pdmi.zgfp.R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(com.pdmi.zgfp.R.id.et_password)).setText(password);
        login.findViewById(com.pdmi.zgfp.R.id.btnLogin).performClick();
        // Success is taken as the sign-in screen finishing, then confirmed by the stored user id.
        waitUntil("the sign-in", login::isFinishing);
        assertFalse(AppPrefs.getUserId(login) == null);
    }

    /** Destroys a screen that has finished, as Android does once it is gone. */
    protected static void destroyFinished(Activity activity) {
        assertTrue("the screen did not finish", activity.isFinishing());
        // Walked backwards so that remove(i) skips no entry. Every controller for the activity is
        // removed and taken through pause, stop and destroy.
        for (int i = started.size() - 1; i >= 0; i--) {
            if (started.get(i).get() == activity) {
                started.remove(i).pause().stop().destroy();
            }
        }
    }

    /**
     * The user looks at the screen before the next tap: quicker taps are dropped as repeats, by the
     * main looper's clock (button clicks) and by the wall clock (hot word, history and news list taps).
     */
    protected static void pause() {
        // 600 ms on both the looper clock and the wall clock, so a tap after this is past any
        // repeat window shorter than that.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user leaves the app: the screens started so far are paused, stopped and destroyed. */
    protected static void leaveApp() {
        // Newest first. A screen whose controller cannot be paused again is skipped, and the rest
        // are still torn down.
        for (int i = started.size() - 1; i >= 0; i--) {
            try {
                started.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished
            }
        }
        // The list is static and outlives a test, so it is emptied for the next one.
        started.clear();
    }

    /** Taps the avatar button of the main tab the user sees. */
    protected static UserCenterActivity openUserCentre(MainActivity main) {
        // Every tab may hold an avatar button, so only a shown one counts. The first one found is
        // tapped, and the user centre it opens is started.
        for (View view : findAll(main.getWindow().getDecorView(), View.class)) {
            if (view.getId() == com.pdmi.zgfp.R.id.iv_my && view.isShown()) {
                view.performClick();
                waitForStart();
                return startNext(UserCenterActivity.class);
            }
        }
        throw new AssertionError("no avatar button on the shown tab");
    }

    /** Taps the user centre's menu row with the title. */
    protected static void tapMenu(UserCenterActivity centre, String title) {
        RecyclerView menu = (RecyclerView) centre.findViewById(com.pdmi.zgfp.R.id.rv_infos);
        // The menu's adapter data must be MenuItem rows. The title is matched exactly, and only
        // the first match is tapped.
        List<?> rows = ((BaseQuickAdapter<?, ?>) menu.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            if (title.equals(((MenuItem) rows.get(i)).getTitle())) {
                row(menu, i).performClick();
                return;
            }
        }
        throw new AssertionError("no menu row " + title);
    }

    /** The list's row at the position, laid out. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // measure(0, 0) is unbounded in both directions, and the fixed 1080 by 1920 layout then
        // creates holders for the rows in view. If the position still has no holder, reading
        // itemView throws NullPointerException.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
