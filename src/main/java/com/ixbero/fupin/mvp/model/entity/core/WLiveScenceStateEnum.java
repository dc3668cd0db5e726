/*
 * Integer codes for live scene states, numbered one through three.
 */
package com.ixbero.fupin.mvp.model.entity.core;

public class WLiveScenceStateEnum {
    //LivingEnum
    public static final int PREVIEW = 1;
    public static final int LIVING = 2;
    public static final int REVIEW = 3;
}
