/*
 * Adds nothing to WBaseParam; constructing it only passes the Context to the base constructor.
 */
package com.ixbero.fupin.mvp.model.entity.wpublish.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

public class WPublishRecommendParam extends WBaseParam {
    public WPublishRecommendParam(Context context) {
        super(context);
    }
}
