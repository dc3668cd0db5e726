/*
 * Paged comment list response built on the paged base result, adding a users count held in a
 * public int with accessors.
 */
package com.ixbero.fupin.mvp.model.entity.live;

import com.ixbero.fupin.mvp.model.entity.base.WBasePageResult;

import java.util.List;

public class WxCommentListResult extends WBasePageResult<List<WxCommentData>> {

    public int users;

    public int getUsers() {
	return users;
    }

    public void setUsers(int users) {
	this.users = users;
    }

}
