/*
 * Holds one row of a menu list: an icon resource, a title that UserCenterActivity matches to pick
 * a screen, a badge count, and a row type reported to the multi-type adapter through getItemType.
 */
package com.ixbero.fupin.mvp.ui.login.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MenuItem implements MultiItemEntity {
    private int icon;
    private String title;
    private int itemType;
    private int badgeCount;
    /**
     * Values meant for itemType. setItemType does not check them, and the default of 0 equals
     * TYPE_HEADER.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public int getBadgeCount() {
        return badgeCount;
    }

    public void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
