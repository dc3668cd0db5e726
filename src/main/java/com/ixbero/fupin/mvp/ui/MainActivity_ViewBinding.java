/*
 * Binds MainActivity's three view fields by ID. The one-argument constructor searches the window's
 * decor view, while the two-argument one searches the given view. Each lookup fails if the view is
 * missing or has the wrong type. Unbinding clears those fields and drops the activity reference.
 */
package com.ixbero.fupin.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.pdmi.zgfp.R;
import com.ixbero.fupin.mvp.ui.widget.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity activity;

    @UiThread
    public MainActivity_ViewBinding(MainActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity activity, View source) {
        this.activity = activity;
        activity.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_content_view, "field 'mViewPager'", NoScrollViewPager.class);
        activity.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", CommonTabLayout.class);
        activity.mBottonView = Utils.findRequiredViewAsType(source, R.id.rl_tab_bottom, "field 'mBottonView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity activity = this.activity;
        // A second unbind finds the reference already cleared and throws instead of silently doing
        // nothing.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            activity.mViewPager = null;
            activity.mTabLayout = null;
            activity.mBottonView = null;
        }
    }
}
