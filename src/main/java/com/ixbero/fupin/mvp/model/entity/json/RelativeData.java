/*
 * Public string fields of one related item: id, type, sceneId and url.
 */
package com.ixbero.fupin.mvp.model.entity.json;

public class RelativeData {

    public String id;
    public String type;
    public String sceneId;
    public String url;
}
