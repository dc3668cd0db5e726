package com.ixbero.fupin.mvp.ui;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixbero.fupin.AppTestBase;
import com.ixbero.fupin.app.util.ProvinceUtils;
import com.ixbero.fupin.mvp.model.entity.core.WProvinceData;
import com.ixbero.fupin.mvp.ui.main.activity.WChannelEditActivity;
import com.ixbero.fupin.mvp.ui.main.activity.WProvincePickerActivity;
import com.ixbero.fupin.mvp.ui.news.activtity.WxNewsDetailActivity;
import com.ixbero.fupin.mvp.ui.user.activity.WSubscribeActivity;
import com.ixbero.fupin.mvp.ui.welcome.WWelcomeActivity;
import com.ixbero.fupin.mvp.ui.wpublish.activity.WAccoutsOrderCenterActivity;
import com.ixbero.fupin.mvp.ui.wpublish.activity.WPublishDetailActivity;
import com.ixbero.fupin.mvp.ui.wpublish.fragment.WAccountsSearchFragment;
import com.pdmi.zgfp.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The splash ad's link (J2), and the screens that only their routes reach (J38-J41), opened by
 * route with the extras their openers in the code pass.
 */
public class OrphanRoutesTest extends AppTestBase {

    /** The texts of the views with the id in the list's rows, in adapter order. */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            View view = holder == null ? null : holder.itemView.findViewById(id);
            texts.add(view instanceof TextView ? ((TextView) view).getText().toString() : null);
        }
        return texts;
    }

    /** The row of the list that shows the text. */
    private static View row(RecyclerView list, String text) {
        for (TextView view : findAll(list, TextView.class)) {
            if (view.getText().toString().equals(text)) {
                return list.findContainingItemView(view);
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list, R.id.list_item_title));
    }

    private static void open(String path) {
        ARouter.getInstance().build(path).navigation();
        waitForStart();
    }

    @Test
    public void aSplashAdWithALinkOpensItsPageInTheWebView() {
        launch(); // the first start caches the server's ads for the next one
        WWelcomeActivity splash = start(WWelcomeActivity.class, null);
        View banner = splash.findViewById(R.id.banner_adv);
        waitUntil("the cached ads", banner::isShown);
        for (android.widget.ImageView ad : findAll(banner, android.widget.ImageView.class)) {
            if (ad.hasOnClickListeners()) {
                ad.performClick();
                break;
            }
        }
        waitForStart();
        String url = server.baseUrl() + "page/a1.html";
        assertEquals(url, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getStringExtra(MainActivity.WEB_URL_KEY));
        startNext(MainActivity.class);
        waitForStart();
        WxNewsDetailActivity page = startNext(WxNewsDetailActivity.class);
        waitUntil("the ad's page", () -> url.equals(shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl()));
    }
}
