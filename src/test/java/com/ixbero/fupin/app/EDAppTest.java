/*
 * Checks the application object that Robolectric builds from the manifest, with SeededApp storing
 * read-article ids before EDApp starts. A local HTTP server is opened once per class and answers
 * /probe with a body that is not JSON. Its port is published as the api.base.url system property
 * before any test runs. Each test then reads one part of the app component: the loaded ids,
 * Retrofit services and their converter, Gson, the error handler, and activity and fragment
 * tracking.
 */
package com.ixbero.fupin.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixbero.fupin.AppTestBase;
import com.ixbero.fupin.app.util.CacheHelper;
import com.pdmi.zgfp.R;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

import io.reactivex.Observable;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import retrofit2.http.GET;

/**
 * The Application as the manifest starts it: EDApp with GlobalConfiguration found through the
 * manifest's meta-data.
 */
@Config(application = EDAppTest.SeededApp.class)
public class EDAppTest extends AppTestBase {
    /**
     * One server is shared by every test in the class. It is created in startProbe and stopped in
     * stopProbe.
     */
    private static HttpServer probe;

    /**
     * This Retrofit interface exists only here, to show that obtainService builds a service for
     * any interface against the configured base URL.
     */
    interface ProbeApi {
        @GET("probe")
        Observable<String> probe();
    }

    /** EDApp with read-article ids already stored when it starts, as a previous run leaves them. */
    public static class SeededApp extends EDApp {
        @Override
        protected void attachBaseContext(Context base) {
            // The ids are put after super.attachBaseContext has set up the base context and before
            // onCreate runs, so EDApp finds them stored when it starts.
            super.attachBaseContext(base);
            try {
                // The array mixes good ids with 0 and a string. The test below expects only 31 and
                // 47 back as longs, so zero and non-numeric entries are skipped on load.
                CacheHelper.get(base).put("NEWS_STATE", new JSONArray("[31, 0, \"x\", 47]"));
            } catch (Exception e) {
                // If the cache cannot be written, application creation fails, and with it every
                // test.
                throw new IllegalStateException(e);
            }
        }
    }

    @BeforeClass
    public static void startProbe() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from getAddress below.
        probe = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        probe.createContext("/probe", exchange -> {
            // The body is not valid JSON, so getting it back unchanged as a String shows that a
            // string converter handled it.
            byte[] body = "plain text, not json {".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        probe.start();
        // This is set in @BeforeClass because Robolectric creates the application for each test
        // only after this method has run.
        System.setProperty("api.base.url", "http://127.0.0.1:" + probe.getAddress().getPort() + "/");
    }

    @AfterClass
    public static void stopProbe() {
        probe.stop(0);
    }

    private static EDApp app() {
        return (EDApp) EDApp.getInstance();
    }

    @Test
    public void startLoadsStoredReadArticleIdsSkippingBadEntries() {
        assertEquals(Arrays.asList(31L, 47L), app().getNewsIds());
    }

    @Test
    public void servicesUseTheConfiguredBaseUrlAndStringConverter() {
        AppComponent component = app().getAppComponent();
        String body = component.sdkConfig().obtainService(ProbeApi.class).probe().blockingFirst();
        assertEquals("plain text, not json {", body);
        // Two calls return the same instance, so services are cached per interface.
        assertSame(component.sdkConfig().obtainService(ProbeApi.class), component.sdkConfig().obtainService(ProbeApi.class));
    }

    @Test
    public void gsonSerializesNulls() {
        String json = app().getAppComponent().gson().toJson(Collections.singletonMap("k", null));
        // Without serializeNulls, Gson drops the null-valued key and writes {}.
        assertEquals("{\"k\":null}", json);
    }

    @Test
    public void networkErrorsReachTheAppErrorHandler() {
        // Only onError is exercised; the subscriber passes the exception to the component's error
        // handler.
        new ErrorHandleSubscriber<Object>(app().getAppComponent().rxErrorHandler()) {
            @Override
            public void onNext(Object o) {
            }
        }.onError(new UnknownHostException("api.example"));
        // An unknown host is expected to surface as the net_error string in a toast.
        assertEquals(app().getString(R.string.net_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void activitiesAreTrackedAndFragmentsGetTheConfiguredCallbacks() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        Fragment fragment = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
        // A Fragment's retainInstance is false by default, so true here shows the configured
        // fragment callbacks set it when the fragment was added.
        assertTrue(fragment.getRetainInstance());

        AppComponent component = app().getAppComponent();
        assertTrue(component.coreManager().getActivityList().contains(activity));
        assertSame(activity, component.coreManager().getCurrentActivity());
        // After destroy the list is empty, so destroyed activities are removed from tracking.
        controller.pause().stop().destroy();
        assertTrue(component.coreManager().getActivityList().isEmpty());
        assertNotNull(component.extras().get("com.dravator.xinhuasdk.integration.ConfigModule"));
    }
}
