/*
 * Request parameters for a subject's live detail, adding a subject identifier to the base
 * parameters.
 */
package com.ixbero.fupin.mvp.model.entity.live.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

public class WxSubjectLiveDetailParam extends WBaseParam {

    public WxSubjectLiveDetailParam(Context context) {
        super(context);
    }

    String subjectId;
}
