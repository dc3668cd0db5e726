// Stand-in for PictureSelector 2.1.x (com.luck.picture.lib): LocalMedia, one chosen picture with the paths of its cropped and compressed files.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * Keeps only three paths here; PictureSelector's LocalMedia also carries the mime type and
 * duration.
 */
public class LocalMedia implements Serializable {

    private String path;
    private String cutPath;
    private String compressPath;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** Null unless the picture was cropped. */
    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    /** Null unless the picture was compressed. */
    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
