package com.ixbero.fupin.mvp.model.entity.base;

/**
 * Envelope of the paged endpoints; callers read only the members of WBaseResult.
 */
public class WBasePageResult<T> extends WBaseResult<T> {
}
