/*
 * Read-only item of string fields, each with a getter and none with a setter.
 */
package com.ixbero.fupin.mvp.model.entity.user;

/**
 * One policy question or first-line exchange: a list row, and the payload of its detail (with the
 * answer when it has one).
 */
public class WxPolicyFirstLineData {

    private String id;
    private String title;
    private String content;
    private String address;
    private String timeStr;
    /**
     * Stays null for an item that has no answer, so check it before showing it.
     */
    private String answer;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAddress() {
        return address;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public String getAnswer() {
        return answer;
    }
}
