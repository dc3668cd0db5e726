package com.ixbero.fupin.mvp.model.data.db.table;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Generated;

/**
 * A liked (praised) content item of a channel; rows are kept per content id.
 */
@Entity
public class WxLoveData {
    @Id(autoincrement = true)
    private Long id;
    private String channelId;
    private String contentId;
    private long timeStamp;
    @Generated(hash = 329788820)
    public WxLoveData(Long id, String channelId, String contentId, long timeStamp) {
        this.id = id;
        this.channelId = channelId;
        this.contentId = contentId;
        this.timeStamp = timeStamp;
    }
    @Generated(hash = 803403567)
    public WxLoveData() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getChannelId() {
        return this.channelId;
    }
    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
    public String getContentId() {
        return this.contentId;
    }
    public void setContentId(String contentId) {
        this.contentId = contentId;
    }
    public long getTimeStamp() {
        return this.timeStamp;
    }
    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
