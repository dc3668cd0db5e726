package com.ixbero.fupin.mvp.model.data.db.table;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Generated;

/**
 * One read-log row: the content opened, its type and scene, who read it (user id, device IMEI)
 * and when.
 */
@Entity
public class WxReadNewslogData {
    @Id(autoincrement = true)
    private Long id;
    private String contentId;
    private int contentType;
    private String sceneId;
    private int sceneType;
    private String title;
    private String url;
    private String original;
    private String userId;
    private String imei;
    private long timeStamp;
    @Generated(hash = 73859511)
    public WxReadNewslogData(Long id, String contentId, int contentType, String sceneId, int sceneType, String title, String url, String original, String userId, String imei, long timeStamp) {
        this.id = id;
        this.contentId = contentId;
        this.contentType = contentType;
        this.sceneId = sceneId;
        this.sceneType = sceneType;
        this.title = title;
        this.url = url;
        this.original = original;
        this.userId = userId;
        this.imei = imei;
        this.timeStamp = timeStamp;
    }
    @Generated(hash = 20184847)
    public WxReadNewslogData() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getContentId() {
        return this.contentId;
    }
    public void setContentId(String contentId) {
        this.contentId = contentId;
    }
    public int getContentType() {
        return this.contentType;
    }
    public void setContentType(int contentType) {
        this.contentType = contentType;
    }
    public String getSceneId() {
        return this.sceneId;
    }
    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }
    public int getSceneType() {
        return this.sceneType;
    }
    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }
    public String getTitle() {
        return this.title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public String getUrl() {
        return this.url;
    }
    public void setUrl(String url) {
        this.url = url;
    }
    public String getOriginal() {
        return this.original;
    }
    public void setOriginal(String original) {
        this.original = original;
    }
    public String getUserId() {
        return this.userId;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }
    public String getImei() {
        return this.imei;
    }
    public void setImei(String imei) {
        this.imei = imei;
    }
    public long getTimeStamp() {
        return this.timeStamp;
    }
    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
