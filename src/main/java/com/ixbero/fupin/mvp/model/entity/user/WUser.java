/*
 * Holds a user's profile fields and also serves as the response envelope through WBaseResult.
 * inviteCode has only a setter, and sex, comment and background have only getters, so those three
 * change only when the object is filled from outside. Because the whole object is serialized,
 * every field added here must be serializable or storing it fails. Inherited fields are included
 * only if WBaseResult is Serializable too.
 */
package com.ixbero.fupin.mvp.model.entity.user;

import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;

import java.io.Serializable;

/**
 * The user profile, also a response envelope (getUserInfo answers with it directly).
 * Serializable because it is stored with SPUtils.putObject.
 */
public class WUser extends WBaseResult implements Serializable {

    private String id;
    private String username;
    private String headimg;
    private String phone;
    private String password;
    /**
     * An int that stays 0 when absent, and it has no setter.
     */
    private int sex;
    private String comment;
    private String background;
    /**
     * Written by setInviteCode but never read back through this class.
     */
    private String inviteCode;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getPhone() {
        return phone;
    }

    public String getPassword() {
        return password;
    }

    public int getSex() {
        return sex;
    }

    public String getComment() {
        return comment;
    }

    public String getBackground() {
        return background;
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

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * The only accessor for inviteCode.
     */
    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }
}
