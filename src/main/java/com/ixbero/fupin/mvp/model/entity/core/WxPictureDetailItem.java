/*
 * One picture of a picture detail: image path, title and description.
 */
package com.ixbero.fupin.mvp.model.entity.core;

public class WxPictureDetailItem {

    private String imgPath;
    /**
     * Has a getter but no setter, so it is only filled from outside the class.
     */
    private String title;
    private String description;

    public String getImgPath() {
        return imgPath;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    /**
     * The caption: it is shown through getDescription.
     */
    public void setDescriptor(String descriptor) {
        this.description = descriptor;
    }
}
