/*
 * Describes one scene: its title, state and type codes, a live address, a list of playback
 * addresses and up to five cover images. Only id has a setter; the remaining fields are read
 * through getters and must be filled from outside.
 */
package com.ixbero.fupin.mvp.model.entity.core;

import java.io.Serializable;
import java.util.List;

/**
 * Live scene attached to a news item; Serializable because WNewsAllTypeData (Serializable) holds it.
 */
public class WSceneData implements Serializable {

    /**
     * Public and mutable with no accessor, unlike the other fields, so it is read and written
     * directly.
     */
    public int mListpattern;
    private String id;
    private String title;
    private int sceneState;
    private int sceneType;
    private String liveAddress;
    /**
     * Stays null if nothing fills it, so getLivePlaybackAddressList() can return null.
     */
    private List<String> livePlaybackAddressList;
    private String mCoverImg;
    private String mCoverImg1;
    private String mCoverImg2;
    private String mCoverImg3;
    private String mCoverImg4;

    public String getTitle() {
        return title;
    }

    public int getSceneState() {
        return sceneState;
    }

    public int getSceneType() {
        return sceneType;
    }

    public String getLiveAddress() {
        return liveAddress;
    }

    public List<String> getLivePlaybackAddressList() {
        return livePlaybackAddressList;
    }

    public String getmCoverImg() {
        return mCoverImg;
    }

    public String getmCoverImg1() {
        return mCoverImg1;
    }

    public String getmCoverImg2() {
        return mCoverImg2;
    }

    public String getmCoverImg3() {
        return mCoverImg3;
    }

    public String getmCoverImg4() {
        return mCoverImg4;
    }

    public void setId(String id) {
        this.id = id;
    }
}
