/*
 * Adds nothing to WBaseResult and carries only the base envelope, under its own type for the atlas
 * detail response.
 */
package com.ixbero.fupin.mvp.model.entity.core;

import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;

public class WxAtlasDetailResult extends WBaseResult {
}
