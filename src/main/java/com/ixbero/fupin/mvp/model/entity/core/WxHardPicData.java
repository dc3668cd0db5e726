/*
 * Describes one picture attached to a content item: caption, three image paths, a size text, an
 * extra address and a size number. Values are kept exactly as set; the paths in the sample are
 * relative, and nothing here joins them to a host.
 */
package com.ixbero.fupin.mvp.model.entity.core;

public class WxHardPicData {

    /**
     * contentId : eec58329376d4e81a99511d18a7f8617
     * description : pic3_432345345456456455
     * imgPath : pic/newdoc/5a/c6/15133306633888064855_638309776806828540.jpg
     * imgPath_m : pic/newdoc/5a/c6/15133306633888064855_638309776806828540.jpg
     * imgPath_s : pic/newdoc/5a/c6/15133306633888064855_638309776806828540.jpg
     * imgWh : 260*160
     * otherUrl : 图片地址
     * size : 0
     */

    private String contentId;
    private String description;
    private String imgPath;
    /**
     * Further path variants of imgPath; in the sample above all three hold the same path, so they
     * need not differ.
     */
    private String imgPath_m;
    private String imgPath_s;
    /**
     * Width and height in one string joined by an asterisk, as in 260*160; it is never parsed into
     * numbers here.
     */
    private String imgWh;
    private String otherUrl;

    /**
     * Starts at 0, matching the sample value.
     */
    private int size;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getImgPath_m() {
        return imgPath_m;
    }

    public void setImgPath_m(String imgPath_m) {
        this.imgPath_m = imgPath_m;
    }

    public String getImgPath_s() {
        return imgPath_s;
    }

    public void setImgPath_s(String imgPath_s) {
        this.imgPath_s = imgPath_s;
    }

    public String getImgWh() {
        return imgWh;
    }

    public void setImgWh(String imgWh) {
        this.imgWh = imgWh;
    }

    public String getOtherUrl() {
        return otherUrl;
    }

    public void setOtherUrl(String otherUrl) {
        this.otherUrl = otherUrl;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
