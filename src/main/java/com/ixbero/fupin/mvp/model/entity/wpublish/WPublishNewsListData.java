/*
 * Groups a list of WPublishNewsListItemData under one datetime string; both fields start null, and
 * getList returns the stored list itself.
 */
package com.ixbero.fupin.mvp.model.entity.wpublish;

import java.util.List;

public class WPublishNewsListData {

    private String datetime;
    private List<WPublishNewsListItemData> list;

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public List<WPublishNewsListItemData> getList() {
        return list;
    }

    public void setList(List<WPublishNewsListItemData> list) {
        this.list = list;
    }


}
