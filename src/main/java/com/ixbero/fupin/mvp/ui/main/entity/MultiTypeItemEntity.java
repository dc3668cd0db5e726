/*
 * Plain list-row model for multi-type adapters: getItemType returns whatever setItemType stored,
 * which the adapter uses to pick a layout, while kind, title and count ride along as data.
 */
package com.ixbero.fupin.mvp.ui.main.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultiTypeItemEntity implements MultiItemEntity {

    /**
     * TYPE_TITLE and TYPE_CONTENT are candidate itemType values; nothing here enforces them, and
     * an unset itemType is 0, which equals TYPE_TITLE.
     */
    public final static int TYPE_TITLE = 0;

    public final static int TYPE_CONTENT = 1;

    private int kind;
    private String title;
    private int count;
    private int itemType;

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
