/*
 * Holds one album within a theme: its code and name, the news items it groups, an information id,
 * the extra description sent with the topic and a redirect address. It only stores values through
 * getter and setter pairs, with no checks or defaults, so each field reads null until set.
 */
package com.ixbero.fupin.mvp.model.entity.core;

import java.util.List;

public class WSubThemeData {
    //专辑编码
    private String id;

    //专辑名称
    private String name;

    //专辑中的模型list
    private List<WNewsAllTypeData> contentList;

    //信息ID
    private String topicid;

    //专题返回extfield
    private String groupDesc;

    //重定向
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored list itself rather than a copy.
     */
    public List<WNewsAllTypeData> getContentList() {
        return contentList;
    }

    public void setContentList(List<WNewsAllTypeData> contentList) {
        this.contentList = contentList;
    }

    public String getTopicid() {
        return topicid;
    }

    public void setTopicid(String topicid) {
        this.topicid = topicid;
    }

    public String getGroupDesc() {
        return groupDesc;
    }

    public void setGroupDesc(String groupDesc) {
        this.groupDesc = groupDesc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
