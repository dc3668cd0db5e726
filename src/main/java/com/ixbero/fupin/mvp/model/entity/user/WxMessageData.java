/*
 * Empty class with no fields or methods, so it holds no data.
 */
package com.ixbero.fupin.mvp.model.entity.user;

public class WxMessageData {
}
