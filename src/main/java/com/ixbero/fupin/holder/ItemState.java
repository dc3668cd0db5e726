/*
 * Holds a title, an integer position and a selected flag for one item, each read and written
 * through plain accessors; nothing checks the position's range or whether the title is null.
 */
package com.ixbero.fupin.holder;

public class ItemState {

    private String title;

    private int position;

    private boolean selected;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
