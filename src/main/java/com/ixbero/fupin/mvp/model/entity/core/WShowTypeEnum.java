/*
 * Layout codes returned by getItemType for list rows; they must stay distinct. The ITEM_PUB_ codes
 * are never returned by the news item mapping.
 */
package com.ixbero.fupin.mvp.model.entity.core;

public class WShowTypeEnum {

    public static final int ITEM_TXT = 1;
    public static final int ITEM_IMG_TXT = 2;
    public static final int ITEM_IMG_BIG = 3;
    public static final int ITEM_IMG_THREE = 4;
    public static final int ITEM_IMG_FOUR = 5;
    public static final int ITEM_VIDEO = 6;
    public static final int ITEM_LIVE_IMG_BIG = 8;
    public static final int ITEM_OUTLINK = 9;

    public static final int ITEM_ADV_BANNER = 12;  //4:1 的图片
    public static final int ITEM_PUB_IMG_TXT = 21;
    public static final int ITEM_PUB_IMG_BIG = 22;
    public static final int ITEM_PUB_IMG_THREE = 23;
    public static final int ITEM_PUB_TXT = 24;
    public static final int ITEM_PUB_TIME = 25;

    public static final int ITEM_THEME_SECTION = 11;
}
