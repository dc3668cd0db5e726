// Stand-in for FlycoTabLayout 2.1.x (com.flyco.tablayout): one tab of a CommonTabLayout (title and its two icons).
package com.flyco.tablayout.listener;

import android.support.annotation.DrawableRes;

public interface CustomTabEntity {
    String getTabTitle();

    @DrawableRes
    int getTabSelectedIcon();

    @DrawableRes
    int getTabUnselectedIcon();
}
