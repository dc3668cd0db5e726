// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x (com.chad.library): an item that names its own view type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    /** The view type the multi-type adapter uses to pick this item's layout. */
    int getItemType();
}
