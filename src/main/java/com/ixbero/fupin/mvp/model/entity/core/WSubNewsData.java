/*
 * A named sub-group of news: its id, its name and the WNewsAllTypeData items listed under it, all
 * exposed read-only.
 */
package com.ixbero.fupin.mvp.model.entity.core;

import java.util.List;

public class WSubNewsData {

    private String id;
    private String name;
    private List<WNewsAllTypeData> contentList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<WNewsAllTypeData> getContentList() {
        return contentList;
    }
}
