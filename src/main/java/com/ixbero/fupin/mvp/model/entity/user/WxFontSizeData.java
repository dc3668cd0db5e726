/*
 * Wraps a font size key and turns it into a Chinese label through getFontSizeValue; the constants
 * name keys 1 to 4.
 */
package com.ixbero.fupin.mvp.model.entity.user;

public class WxFontSizeData {

    //字体大小 1小 2 中 3 大 4超大

    public static final int SIZE_FONT_SMALL = 1;
    public static final int SIZE_FONT_NORMAL = 2;
    public static final int SIZE_FONT_LARGE = 3;
    public static final int SIZE_FONT_LARGER = 4;

    public WxFontSizeData(int fontSizeKey) {
        this.fontSizeKey = fontSizeKey;
    }

    private int fontSizeKey;

    public String getFontSizeValue() {
        String fontSizeStr = "";
        if (fontSizeKey == SIZE_FONT_SMALL) {
            fontSizeStr = "小";
        } else if (fontSizeKey == SIZE_FONT_NORMAL) {
            fontSizeStr = "中";
        } else if (fontSizeKey == SIZE_FONT_LARGE) {
            fontSizeStr = "大";
        } else {
            fontSizeStr = "超大";
        }
        return fontSizeStr;
    }

    public int getFontSizeKey() {
        return fontSizeKey;
    }

    public void setFontSizeKey(int fontSizeKey) {
        this.fontSizeKey = fontSizeKey;
    }
}
