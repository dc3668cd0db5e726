/*
 * Request for one picture detail. It names the content id, which is fixed at construction.
 */
package com.ixbero.fupin.mvp.model.entity.core.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

public class WxPictureDetailParam extends WBaseParam {

    private String contentId;

    public WxPictureDetailParam(Context context, String contentId) {
        super(context);
        this.contentId = contentId;
    }
}
