/*
 * Live scene pattern codes; only SHOW_IMG_N changes what getItemType returns.
 */
package com.ixbero.fupin.mvp.model.entity.core;

public class WNewsLiveShowTypeEnum {
    public static final int SHOW_TXT = 1;
    public static final int SHOW_IMG_ONE = 2;
    public static final int SHOW_IMG_N = 5;
}
