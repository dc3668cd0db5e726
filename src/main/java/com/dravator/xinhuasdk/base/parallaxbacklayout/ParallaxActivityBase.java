/*
 * An activity base that lets the user swipe the whole window away to the right. All of the work
 * goes to a ParallaxBackHelper, which is created in onCreate and attached in onPostCreate, after
 * the content view exists. Until onCreate runs the helper is null, and every public method except
 * findViewById dereferences it.
 */
package com.dravator.xinhuasdk.base.parallaxbacklayout;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public abstract class ParallaxActivityBase extends AppCompatActivity {
    private ParallaxBackHelper backHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        backHelper = new ParallaxBackHelper(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        backHelper.attachLayout();
    }

    @NonNull
    @Override
    public View findViewById(int id) {
        View result = super.findViewById(id);
        // A lookup that misses in the window falls back to the swipe layout. The null check covers
        // calls made before onCreate has created the helper.
        if (result == null && backHelper != null) {
            return backHelper.findViewById(id);
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the shared helper stack, so activities created later no
        // longer draw it behind them.
        backHelper.detach();
    }

    public ParallaxBackLayout getBackLayout() {
        return backHelper.getBackLayout();
    }

    public void setSwipeEnabled(boolean enabled) {
        backHelper.setSwipeEnabled(enabled);
    }

    public void scrollToFinish() {
        backHelper.scrollToFinish();
    }

    @Override
    public void onBackPressed() {

        // Popping a fragment from the back stack consumes the press. Only when there is nothing to
        // pop does the window slide out and finish.
        if (!getSupportFragmentManager().popBackStackImmediate()) {
            scrollToFinish();
        }
    }

}
