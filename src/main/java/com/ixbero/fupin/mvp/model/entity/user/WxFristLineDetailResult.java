package com.ixbero.fupin.mvp.model.entity.user;

import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;

/**
 * The detail of one question or exchange: data is the item with its answer.
 */
public class WxFristLineDetailResult extends WBaseResult<WxPolicyFirstLineData> {
}
