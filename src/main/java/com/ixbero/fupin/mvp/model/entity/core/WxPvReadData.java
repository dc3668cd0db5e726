/*
 * Per-content statistics returned by a read-count query: visit and comment counts plus activity
 * number, status and time text, tied to one contentId. Every field is public and also has an
 * accessor pair, and the class implements Serializable with only String and int fields.
 */
package com.ixbero.fupin.mvp.model.entity.core;

import java.io.Serializable;

public class WxPvReadData implements Serializable {

    /**
     * contentId : 56e4c35fdba645de8bae003e5358e6d7
     * visitCount : 1
     */
    public String contentId;
    public String activityTime;
    public int activityNum;
    public String timeStr;
    /**
     * Starts at 1 while every other int field starts at 0, so an object never given a status reads
     * 1.
     */
    public int activityStatus = 1;
    public int commentCount;

    public int getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    public int visitCount;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getTimeStr() {
	return timeStr;
    }

	public void setTimeStr(String timeStr) {
		this.timeStr = timeStr;
	}

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getActivityNum() {
		return activityNum;
	}

	public void setActivityNum(int activityNum) {
		this.activityNum = activityNum;
	}
	
	public int getActivityStatus() {
		return activityStatus;
	}

	public void setActivityStatus(int activityStatus) {
		this.activityStatus = activityStatus;
	}

	public String getActivityTime() {
		return activityTime;
	}

	public void setActivityTime(String activityTime) {
		this.activityTime = activityTime;
	}

}
