/*
 * Adds a praise count to the inherited fields.
 */
package com.ixbero.fupin.mvp.model.entity.core;

/**
 * Hard-news list item; a WNewsAllTypeData (callers add these items to WNewsAllTypeData lists).
 */
public class WxHardFirstData extends WNewsAllTypeData {

    /**
     * There is no getter here, and only setPraiseCount changes it.
     */
    private int praiseCount;

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }
}
