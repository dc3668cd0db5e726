/*
 * Holds one start-page advert as an image path and a target url, both exposed read-only.
 */
package com.ixbero.fupin.mvp.model.entity.config;

import java.io.Serializable;

/**
 * Start-page advert; stored as a list with SPUtils.putObject, hence Serializable.
 */
public class WStartADData implements Serializable {

    private String imgPath;
    private String url;

    public String getImgPath() {
        return imgPath;
    }

    public String getUrl() {
        return url;
    }
}
