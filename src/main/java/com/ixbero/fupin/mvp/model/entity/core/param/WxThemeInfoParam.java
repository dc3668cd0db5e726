/*
 * Carries only the topic id, set once by the constructor, with no setter.
 */
package com.ixbero.fupin.mvp.model.entity.core.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

/**
 * Topic info; the topic id goes as contentId, as in WxThemeListParam.
 */
public class WxThemeInfoParam extends WBaseParam {

    private String contentId;

    public WxThemeInfoParam(Context context, String contentId) {
        super(context);
        // Stored as given, with no check.
        this.contentId = contentId;
    }
}
