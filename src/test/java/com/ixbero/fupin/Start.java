/*
 * Drives the app from its launcher activity through the screens it starts and prints the texts
 * each screen shows. Each step waits until the current screen has either started another activity
 * or shows the guide pager. If the guide is shown, the step pages it to the end and taps its
 * button. It then starts the activity the app asked for next. The loop follows at most three
 * hand-offs and stops once a screen with a tab layout has shown text in a RecyclerView.
 */
package com.ixbero.fupin;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pdmi.zgfp.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: starts the stand-in server, launches the manifest's launcher
 * activity in Robolectric and lets the app's own flow go on (splash, guide on a first start, main
 * screen), acting as the user only where the app waits for one, and prints what each screen shows.
 * Not part of the test run (excluded in the pom); run it with -Dtest=Start.
 */
public class Start extends AppTestBase {

    @Test
    public void start() throws Exception {
        System.out.println("Stand-in server: " + server.baseUrl());
        // The intent is limited to this app's package, so resolveActivity finds the manifest's own
        // launcher entry. Its class is then loaded by name and started through the base class's
        // start.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        Activity screen = start(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch);
        // The screen is set to null when an activity starts nothing, and that ends the loop early.
        for (int step = 0; step < 3 && screen != null; step++) {
            // This is an effectively final copy for the lambda, because screen is reassigned
            // below.
            Activity shown = screen;
            // the splash moves on by itself; the guide waits for the user
            waitUntil("the screen to settle", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                    || shown.findViewById(R.id.vp_guide) != null);
            print(screen);
            ViewPager guide = (ViewPager) screen.findViewById(R.id.vp_guide);
            if (guide != null) {
                // the guide waits for the user: page to the end and tap its button
                guide.setCurrentItem(guide.getAdapter().getCount() - 1);
                screen.findViewById(R.id.btn_guide_start).performClick();
            }
            // Unlike the peek used while waiting, getNextStartedActivity consumes the intent, so
            // the same start is never followed twice.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            screen = next == null ? null : start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            if (screen != null && screen.findViewById(R.id.tab_layout) != null) {
                Activity main = screen;
                // The main screen fills its list asynchronously, so printing waits until a visible
                // RecyclerView holds at least one text.
                waitUntil("the news", () -> !texts(main.getWindow().getDecorView(), RecyclerView.class).isEmpty());
                print(main);
                break;
            }
        }
        server.stop();
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        for (String text : texts(screen.getWindow().getDecorView(), View.class)) {
            System.out.println("   " + text);
        }
    }

    /** The texts shown under root, inside views of the given kind. */
    private static List<String> texts(View root, Class<? extends View> inside) {
        List<String> texts = new ArrayList<>();
        // For View.class every view under root counts as a container. For a narrower kind, only
        // the first visible match is read, because of the break below.
        for (View container : findAll(root, inside)) {
            if (!container.isShown()) {
                continue;
            }
            for (TextView view : findAll(container, TextView.class)) {
                String text = view.getText().toString().trim();
                // Texts are trimmed, blank ones are dropped, and repeats across views are kept
                // once.
                if (view.isShown() && !text.isEmpty() && !texts.contains(text)) {
                    texts.add(text);
                }
            }
            if (inside != View.class) {
                break;
            }
        }
        return texts;
    }
}
