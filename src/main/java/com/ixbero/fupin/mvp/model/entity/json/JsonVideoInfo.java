/*
 * Read-only holder of a video placeholder's float x, y, w and h plus its video url and poster
 * image.
 */
package com.ixbero.fupin.mvp.model.entity.json;

/**
 * Position (dp) and source of a video placeholder in a web page.
 */
public class JsonVideoInfo {

    /**
     * The class does no unit conversion, so any scaling to pixels falls to the caller.
     */
    private float x;
    private float y;
    private float w;
    private float h;
    private String url;
    private String poster;

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getW() {
        return w;
    }

    public float getH() {
        return h;
    }

    public String getUrl() {
        return url;
    }

    public String getPoster() {
        return poster;
    }
}
