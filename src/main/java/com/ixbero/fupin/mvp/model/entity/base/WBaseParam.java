/*
 * Common base of the request parameter objects: each subclass passes a Context up and inherits the
 * siteId field with its getter.
 */
package com.ixbero.fupin.mvp.model.entity.base;

import android.content.Context;

/**
 * Base of the request params; its fields are sent with every request (ParamUtils.toStringMap).
 */
public class WBaseParam {

    /**
     * The site id is not in the sources; this placeholder stands for it.
     */
    private String siteId = "YOUR_SITE_ID";

    public WBaseParam(Context context) {
    }

    public String getSiteId() {
        return siteId;
    }
}
