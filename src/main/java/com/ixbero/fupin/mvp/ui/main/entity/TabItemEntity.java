package com.ixbero.fupin.mvp.ui.main.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * Tab entry for the tab layout: the title, the selected icon and the unselected icon.
 */
public class TabItemEntity implements CustomTabEntity {
    public String title;
    public int selectedIcon;
    public int unselectedIcon;

    /**
     * The icons are resource ids; they are passed straight through without checks.
     */
    public TabItemEntity(String title, int selectedIcon, int unselectedIcon){
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }
}
