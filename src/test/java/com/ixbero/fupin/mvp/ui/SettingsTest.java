/*
 * Drives the settings screen reached from the user centre, plus the start-up update check and the
 * back-key exit, through Robolectric. Every test begins with launch(), then moves between screens
 * by clicking a view, waiting for the next started activity and taking it with startNext.
 * openSettings and openArticle are the shared routes into the settings screen and an article page.
 * imageModels finds which addresses the list's images were asked to load by reading the request
 * stored on each image view. Assertions look at views, shared preferences, shadows (dialogs,
 * toasts, started intents, the clock) and the server's store.
 */
package com.ixbero.fupin.mvp.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.bumptech.glide.Glide;
import com.dravator.xinhuasdk.utils.SPUtils;
import com.ixbero.fupin.AppTestBase;
import com.ixbero.fupin.app.util.ContentNavigator;
import com.ixbero.fupin.mvp.model.entity.core.WNewsAllTypeData;
import com.ixbero.fupin.mvp.ui.news.activtity.WxNewsDetailActivity;
import com.ixbero.fupin.mvp.ui.user.activity.WAboutUsActivity;
import com.ixbero.fupin.mvp.ui.user.activity.WFontSizeSettingActivity;
import com.ixbero.fupin.mvp.ui.user.activity.WSettingActivity;
import com.pdmi.zgfp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * System settings from the user centre (reading, cache, push switch, about), the update check at
 * the start, and leaving the app.
 */
public class SettingsTest extends AppTestBase {

    /**
     * Returns the screen that the "系统设置" menu tap started. waitForStart runs first so that
     * startNext has a started activity to take.
     */
    private static WSettingActivity openSettings(MainActivity main) {
        tapMenu(openUserCentre(main), "系统设置");
        waitForStart();
        return startNext(WSettingActivity.class);
    }

    /**
     * Casts the view with the given id to TextView, so an id that names another kind of view fails
     * with ClassCastException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Opens the first article of the shown list, as the list does, and waits for its page. */
    private static WebView openArticle(MainActivity main) {
        // Waits until the shown list has at least 10 rows, so that row 0 exists.
        RecyclerView news = StartTest.shownList(main, 10);
        // Passes the adapter's first data item to the navigator, as a row tap would; the cast
        // assumes the item is a WNewsAllTypeData.
        ContentNavigator.openNewsContent(main, (WNewsAllTypeData) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) news.getAdapter()).getData().get(0));
        waitForStart();
        WxNewsDetailActivity detail = startNext(WxNewsDetailActivity.class);
        WebView web = (WebView) detail.findViewById(R.id.webView);
        // Waits for an http address so that the article page itself has loaded; a later
        // javascript: call does not count here.
        waitUntil("the article page", () -> shadowOf(web).getLastLoadedUrl() != null && shadowOf(web).getLastLoadedUrl().startsWith("http"));
        return web;
    }

    @Test
    public void theFontSizePickedIsKeptAndTheArticleTakesItAndNoImageModeStopsListImages() {
        MainActivity main = launch();
        Context app = RuntimeEnvironment.getApplication();
        WSettingActivity settings = openSettings(main);
        // Before anything is picked, the label reads "中".
        assertEquals("中", text(settings.getWindow().getDecorView(), R.id.tvFontSize));
        settings.findViewById(R.id.llTextSizeSetting).performClick();
        waitForStart();
        WFontSizeSettingActivity sizes = startNext(WFontSizeSettingActivity.class);
        // Row 0 of the size list stores 4 under KEY_FONT_SIZE; the 0 given to getInt is the
        // default returned when nothing is stored.
        row((RecyclerView) sizes.findViewById(R.id.rvFontSize), 0).performClick();
        assertEquals(4, SPUtils.getInt(app, "KEY_FONT_SIZE", 0));

        WebView web = openArticle(main);
        String page = shadowOf(web).getLastLoadedUrl();
        // Robolectric's WebView loads no page, so the test calls onPageFinished itself; the
        // client's response replaces the last loaded URL with the fontSize call.
        shadowOf(web).getWebViewClient().onPageFinished(web, page);
        assertEquals("javascript:fontSize(4)", shadowOf(web).getLastLoadedUrl());

        // no images: the list's images are asked of the image engine with no address (the network is not Wi-Fi)
        RecyclerView news = StartTest.shownList(main, 10);
        // While images are on, at least one request points under the server's img/ path; the list
        // of models is the failure message.
        assertTrue(imageModels(news).toString(), imageModels(news).stream().anyMatch(m -> m.startsWith(server.baseUrl() + "img/")));
        ToggleButton noImages = (ToggleButton) settings.findViewById(R.id.switch_download_image);
        assertFalse(noImages.isChecked());
        noImages.performClick();
        // Turning the switch on stores 2 as the picture mode.
        assertEquals(2, SPUtils.getInt(app, "KEY_PIC_TEXT_MODE", 0));
        ((SmartRefreshLayout) shownPage(main).getView().findViewById(R.id.refreshLayout)).autoRefresh();
        // The !isEmpty check matters because allMatch is true on an empty list, which would pass
        // before any image request existed.
        waitUntil("the list without images", () -> !imageModels(news).isEmpty() && imageModels(news).stream().allMatch(String::isEmpty));
    }

    /** What the list's image views were asked to load (the model of the image request each holds). */
    private static List<String> imageModels(RecyclerView list) {
        // Collects one string per image view that holds a request; views with nothing under
        // glide_tag are skipped.
        List<String> models = new ArrayList<>();
        for (ImageView image : findAll(list, ImageView.class)) {
            Object request = image.getTag(R.id.glide_tag);
            if (request != null) {
                try {
                    // getDeclaredField only searches the request's own class, so if model were
                    // declared in a superclass the lookup would fail and surface as
                    // IllegalStateException.
                    Field model = request.getClass().getDeclaredField("model");
                    model.setAccessible(true);
                    // String.valueOf turns a null model into the text "null", not an empty string,
                    // so only an empty model satisfies the no-image check.
                    models.add(String.valueOf(model.get(request)));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return models;
    }

    private static void fill(File dir, int bytes) throws IOException {
        // Creates the folder when it is missing; the assertion fails if it can be neither found
        // nor made.
        assertTrue(dir.isDirectory() || dir.mkdirs());
        // Always writes to the same file name, so a second fill of one folder replaces the file
        // instead of adding to it.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "cached"))) {
            out.write(new byte[bytes]);
        }
    }

    @Test
    public void clearingTheCacheEmptiesTheImageAndVideoCachesAndShowsTheSmallerSize() throws IOException {
        MainActivity main = launch();
        Context app = RuntimeEnvironment.getApplication();
        File images = Glide.getPhotoCacheDir(app);
        File videos = new File(app.getCacheDir(), "video-cache");
        // 512 KiB of images plus 1 MiB of video come to 1.5 MiB, the lower bound checked below.
        fill(images, 512 * 1024);
        fill(videos, 1024 * 1024);
        WSettingActivity settings = openSettings(main);
        // The label is a number followed by M; for example, "1.5M" parses to 1.5.
        float shown = Float.parseFloat(text(settings.getWindow().getDecorView(), R.id.tvCacheSize).replace("M", ""));
        // The check is >= rather than == because other files in the caches may add to the total.
        assertTrue(shown >= 1.5f);
        settings.findViewById(R.id.llClearCache).performClick();
        // The whole video-cache folder must be gone, but for images only the file needs to be
        // gone, since the photo folder itself may remain.
        waitUntil("the caches cleared", () -> !videos.exists() && !new File(images, "cached").exists());
        assertEquals("0.0M", text(settings.getWindow().getDecorView(), R.id.tvCacheSize));
    }

    @Test
    public void thePushSwitchLeadsToTheSystemSettingsAndAboutShowsTheVersion() {
        MainActivity main = launch();
        WSettingActivity settings = openSettings(main);
        // Push starts out selected (on), so the tap opens the dialog for turning it off in the
        // system.
        assertTrue(settings.findViewById(R.id.iv_push).isSelected());
        settings.findViewById(R.id.iv_push).performClick();
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(settings.getString(R.string.dialog_msg_txt_push_open), text(confirm.getWindow().getDecorView(), R.id.tvTitle));
        confirm.findViewById(R.id.sureTV).performClick();
        // getNextStartedActivity takes the intent out of the queue, so a later peek does not see
        // it again.
        Intent system = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, system.getAction());
        // The intent names this app's package, so the system opens this app's notification page.
        assertEquals(settings.getPackageName(), system.getStringExtra(Settings.EXTRA_APP_PACKAGE));

        settings.findViewById(R.id.llAboutUs).performClick();
        waitForStart();
        WAboutUsActivity about = startNext(WAboutUsActivity.class);
        assertEquals("版本：V1.0.0", text(about.getWindow().getDecorView(), R.id.tv_version));
    }

    @Test
    public void aNewerVersionIsOfferedAndDownloadedForInstall() {
        MainActivity main = launch();
        // The dialog comes on its own after launch, from the version object in the server's store;
        // nothing in the test opens it.
        waitUntil("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(server.store().object("version").get("content").getAsString(), shadowOf(update).getMessage().toString());
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // peek leaves the intent queued until the ACTION_VIEW one arrives; it is then taken on the
        // next line.
        waitUntil("the install prompt", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction());
        });
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The install intent carries the APK MIME type and points at the downloaded file.
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        assertEquals("app-1.1.apk", apk.getName());
        // 256 KiB is the size of the download the server returns, so the whole body was written.
        assertEquals(256 * 1024, apk.length());
    }

    @Test
    public void theSameVersionBringsNoDialog() {
        // Version code 1 is treated as the app's own version, so no update is offered.
        server.store().object("version").addProperty("versionCode", 1);
        MainActivity main = launch();
        // Waiting for the list gives the version check time to finish before the null assertion,
        // which otherwise could pass too early.
        StartTest.shownList(main, 10);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void backTwiceLeavesTheAppAndBackLeavesFullScreenVideoFirst() {
        MainActivity main = launch();
        RecyclerView news = StartTest.shownList(main, 10);
        // Row 3 is brought into view so that a video player row is created.
        news.scrollToPosition(3);
        waitUntil("a video row", () -> !findAll(news, StandardGSYVideoPlayer.class).isEmpty());
        StandardGSYVideoPlayer player = findAll(news, StandardGSYVideoPlayer.class).get(0);
        player.findViewById(R.id.fullscreen).performClick();
        assertTrue(GSYVideoManager.isFullState(main));
        // Records the toast count so the check below can show that the first back press added no
        // toast.
        int toasts = ShadowToast.shownToastCount();
        main.onBackPressed();
        // The first back press only leaves full screen; the activity keeps running and no exit tip
        // is shown.
        assertFalse(GSYVideoManager.isFullState(main));
        assertFalse(main.isFinishing());
        assertEquals(toasts, ShadowToast.shownToastCount());

        // the code counts from the device's uptime, which here starts at the test's start
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        // Three seconds after the start, this press counts as a first press: it shows the exit tip
        // and keeps the activity.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals(main.getString(R.string.tip_double_click_exit), ShadowToast.getTextOfLatestToast());
        // a second back after the code's 3 s counts as a first one again
        ShadowSystemClock.advanceBy(Duration.ofMillis(3100));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // One tip from each of the two first presses, so the count rose by two.
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        // A press straight after a first press falls inside the window and finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
