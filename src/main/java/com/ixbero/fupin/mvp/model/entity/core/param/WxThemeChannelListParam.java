/*
 * Carries only the topic id, which is fixed at construction and cannot be changed afterwards.
 */
package com.ixbero.fupin.mvp.model.entity.core.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

/**
 * Channels of a topic; the topic id goes as contentId, as in WxThemeListParam.
 */
public class WxThemeChannelListParam extends WBaseParam {

    private String contentId;

    public WxThemeChannelListParam(Context context, String contentId) {
        super(context);
        // Stored as given, with no check for null or empty.
        this.contentId = contentId;
    }
}
