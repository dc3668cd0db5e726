/*
 * Request parameters for one page of a group's sub-list, adding groupId, pageNum and site to the
 * base parameters built from the Context.
 */
package com.ixbero.fupin.mvp.model.entity.core.param;

import android.content.Context;

import com.ixbero.fupin.mvp.model.entity.base.WBaseParam;

public class WxThemeSonListParam extends WBaseParam {

    /**
    "groupId": "CB31EECF-4DB6-4B90-B126-F83B86B3C6E6",  --分组Id(必传)
    "pageNum":1,   --页码(必传)
     "site": "20DD010DA83E4D03819A8473BB5F40B0",  --站点Id(必传)
     */

    private String groupId;
    /**
     * The initial 1 is always replaced by the constructor argument.
     */
    private int pageNum = 1;
    private String site;
    public WxThemeSonListParam(Context context, String groupId,int pageNum) {
        super(context);
        this.groupId = groupId;
        this.pageNum = pageNum;
        // Copied from the base getSiteId after super has run; with no accessor, it stays as set
        // here.
        site = getSiteId();
    }
    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
