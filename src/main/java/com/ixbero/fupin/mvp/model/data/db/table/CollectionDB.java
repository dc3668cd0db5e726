/*
 * Holds one private nullable news id and has no accessors.
 */
package com.ixbero.fupin.mvp.model.data.db.table;

/**
 *  收藏
 *  新闻id
 */
public class CollectionDB {

    private Long newsID;
}
