/*
 * Supplies a title string for a given position.
 */
package com.ixbero.fupin.mvp.ui.main.title;

/**
 * 控制主动布局顶部文字的提供类
 */

public interface TitleProvider {
    String getTitle(int position);
}
