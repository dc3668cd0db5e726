/*
 * Lets a caller read the keyword of the current search.
 */
package com.ixbero.fupin.mvp.ui.search.callback;

public interface KeywordProvider {
    /**
     * 获得当前搜索的关键字
     */
    String getKeyword();
}
