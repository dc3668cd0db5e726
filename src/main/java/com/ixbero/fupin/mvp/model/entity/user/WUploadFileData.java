/*
 * Upload response holding one url, which is read-only.
 */
package com.ixbero.fupin.mvp.model.entity.user;

import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;

public class WUploadFileData extends WBaseResult {

    private String url;

    public String getUrl() {
        return url;
    }
}
