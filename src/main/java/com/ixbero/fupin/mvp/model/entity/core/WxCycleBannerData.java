/*
 * One carousel entry, as listed by WThemeInfoResult.getCarouselList: id, title, link url, an int
 * content type, an int picture count, the carousel image and an attached WSceneData.
 */
package com.ixbero.fupin.mvp.model.entity.core;

public class WxCycleBannerData {

    private String id;
    private String title;
    private String url;
    private int contentType;
    private int pics;
    private String mCarouselImg;
    /**
     * The class never assigns it, so it is null unless filled from outside.
     */
    private WSceneData scene;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getContentType() {
        return contentType;
    }

    public int getPics() {
        return pics;
    }

    public String getmCarouselImg() {
        return mCarouselImg;
    }

    public WSceneData getScene() {
        return scene;
    }
}
