/*
 * List pattern codes compared with mListpattern; ACCOUNTS has no getItemType branch, so it shows
 * as text.
 */
package com.ixbero.fupin.mvp.model.entity.core;

public class WNewsImgShowEnum {
    public static final int TXT_IMG = 1;
    public static final int BIG_IMG = 2;
    public static final int THREE_IMG = 3;
    public static final int TXT = 4;
    public static final int ACCOUNTS = 6;
    public static final int BANNER_4_1 = 7;
}
