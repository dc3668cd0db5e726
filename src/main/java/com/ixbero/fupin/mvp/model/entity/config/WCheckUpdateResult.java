/*
 * Version-check reply. It extends the raw WBaseResult, so its getData() is untyped; the download
 * link, update notes and the forceUpdate and noUpdate flags sit in fields of its own.
 */
package com.ixbero.fupin.mvp.model.entity.config;

import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;

public class WCheckUpdateResult extends WBaseResult {

    private String downUrl;
    private String content;
    private boolean forceUpdate;
    private boolean noUpdate;

    public String getDownUrl() {
        return downUrl;
    }

    public String getContent() {
        return content;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public boolean isNoUpdate() {
        return noUpdate;
    }
}
