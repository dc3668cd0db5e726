/*
 * Adds only a logo string to WNewsAllTypeData. The class never assigns it, so getLogo returns
 * whatever was filled in from outside, or null.
 */
package com.ixbero.fupin.mvp.model.entity.wpublish;

import com.ixbero.fupin.mvp.model.entity.core.WNewsAllTypeData;

/**
 * News item of a publishing account, with the account logo; a WNewsAllTypeData (callers add these
 * items to WNewsAllTypeData lists).
 */
public class WFupinAcountNewsData extends WNewsAllTypeData {

    private String logo;

    public String getLogo() {
        return logo;
    }
}
