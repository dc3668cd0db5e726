package com.ixbero.fupin.mvp.ui.main.entity;

/**
 * Tab entry for the tab layout: a() is the title, b() the selected icon and c() the unselected
 * icon.
 */
public class TabItemEntity implements com.flyco.tablayout.a.a_2 {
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
    public String a() {
        return title;
    }

    @Override
    public int b() {
        return selectedIcon;
    }

    @Override
    public int c() {
        return unselectedIcon;
    }
}
