/*
 * Collects profile edits through setters after an empty construction, and only username and avatar
 * can be read back. Fields never set stay null.
 */
package com.ixbero.fupin.mvp.model.entity.user.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

public class WUpdateUserInfoParam extends WBaseParam {

    private String id;
    private String username;
    private String headimg;
    /**
     * Stays 0 when setSex is never called, which looks the same as an explicit 0.
     */
    private int sex;
    private String comment;
    private String background;

    public WUpdateUserInfoParam(Context context) {
        super(context);
    }

    public String getUsername() {
        return username;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setBackground(String background) {
        this.background = background;
    }
}
