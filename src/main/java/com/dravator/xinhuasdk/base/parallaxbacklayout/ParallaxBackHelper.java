/*
 * Keeps every live swipe-enabled activity on one static stack, in creation order, so a layout can
 * find and draw the activity beneath it during a swipe. The constructor pushes the helper and
 * detach removes it. The other methods forward to the ParallaxBackLayout this helper owns.
 */
package com.dravator.xinhuasdk.base.parallaxbacklayout;

import android.app.Activity;
import android.graphics.Canvas;
import android.view.View;

import java.util.Stack;

public class ParallaxBackHelper {

    /**
     * Shared by all helpers in the process. The top is the most recently created helper that has
     * not been detached.
     */
    private static final Stack<ParallaxBackHelper> activityStack = new Stack<>();

    private Activity activity;

    public Activity getActivity() {
        return activity;
    }

    private ParallaxBackLayout backLayout;

    public ParallaxBackHelper(Activity a) {
        this.activity = a;
        backLayout = new ParallaxBackLayout(activity);
        activityStack.push(this);
    }

    /**
     * This only counts helpers, so it is true whenever two are registered, even if this one is not
     * on top.
     */
    public boolean hasPreviousActivity() {
        return activityStack.size() >= 2;
    }

    public void attachLayout() {
        backLayout.attachToActivity(this);
    }

    public void detach() {
        activityStack.remove(this);
    }

    public ParallaxBackHelper getPreviousHelper() {
        if (activityStack.size() < 2) {
            return null;
        }
        // Stack.search gives a 1-based distance from the top. With [A, B] and this B it returns 1,
        // so previousIndex is 0 and picks A. For A it returns 2, giving index -1 and null. An
        // unregistered helper gets -1, giving index size and null.
        int index = activityStack.search(this);
        int previousIndex = activityStack.size() - index - 1;
        if (previousIndex < 0 || previousIndex >= activityStack.size()) {
            return null;
        }
        return activityStack.elementAt(previousIndex);
    }

    /**
     * Called on the previous activity's helper to paint that activity's content into the swiping
     * layout's canvas.
     */
    public void drawContent(Canvas canvas) {
        getBackLayout().getContentView().draw(canvas);
    }

    public View findViewById(int id) {
        if (backLayout != null) {
            return backLayout.findViewById(id);
        }
        return null;
    }

    public void scrollToFinish() {
        getBackLayout().scrollToFinish();
    }

    public void setSwipeEnabled(boolean enabled) {
        getBackLayout().setEnableGesture(enabled);
    }

    public ParallaxBackLayout getBackLayout() {
        return backLayout;
    }

}
