package com.ixbero.fupin.mvp.model.entity.user;

import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;

/**
 * Result of binding a phone, with a typed data payload (the base data field; a second data field
 * here would make Gson refuse the class).
 */
public class WBindPhoneData extends WBaseResult<WBindPhoneData.BindDataBean> {

    /**
     * isMerge carries an int flag from the response, alongside the bound user's details.
     */
    public static class BindDataBean {
        private int isMerge;
        private WUser userInfo;

        public int getIsMerge() {
            return isMerge;
        }

        public void setIsMerge(int isMerge) {
            this.isMerge = isMerge;
        }

        public WUser getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(WUser userInfo) {
            this.userInfo = userInfo;
        }
    }
}
