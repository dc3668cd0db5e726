package com.ixbero.fupin.mvp.model.entity.user;

import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;

/**
 * Narrows getData to WCheckRegisterEntity so callers need no cast (the base data field; a second
 * data field here would make Gson refuse the class).
 */
public class WCheckRegisterResult extends WBaseResult<WCheckRegisterEntity> {
}
