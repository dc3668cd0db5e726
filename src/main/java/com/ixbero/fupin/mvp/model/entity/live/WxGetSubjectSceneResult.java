/*
 * Adds nothing to WBaseResult and carries only the base envelope under its own type.
 */
package com.ixbero.fupin.mvp.model.entity.live;

import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;

public class WxGetSubjectSceneResult extends WBaseResult {
}
