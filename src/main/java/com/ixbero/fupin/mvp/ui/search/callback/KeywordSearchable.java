/*
 * Declares one call that runs a search for a keyword.
 */
package com.ixbero.fupin.mvp.ui.search.callback;

/**
 * 执行关键字搜索的fragment实现此接口.
 */
public interface KeywordSearchable {
    void search(String keyword);
}
