/*
 * Carries a picture list and the position that was tapped into a picture preview; index starts at
 * 0 and imgList at null until set, and neither is checked against the other.
 */
package com.ixbero.fupin.mvp.model.entity.json;

import java.util.ArrayList;

/**
 * 描述：传递图片的详情的实体对象 imgList: [ { path: "", title:"", } ], index: 当前点击的位置
 */

public class JsonPicPre {
    private ArrayList<JsonPicInfo> imgList;
    private int index;

    public ArrayList<JsonPicInfo> getImgList() {
        return imgList;
    }

    public void setImgList(ArrayList<JsonPicInfo> imgList) {
        this.imgList = imgList;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

}
