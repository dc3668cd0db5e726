package com.ixbero.fupin.mvp.model.entity.user;

public class WxPolicyFirstLineData {

    private String id;

    public String getId() {
        return id;
    }
}
