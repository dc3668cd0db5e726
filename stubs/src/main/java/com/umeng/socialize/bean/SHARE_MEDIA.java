// Stand-in for UMeng share 6.9.x (com.umeng.socialize): the share and sign-in platforms the app offers.
package com.umeng.socialize.bean;

/**
 * Only five platforms here, where UMeng's enum lists many more.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    SINA,
    QQ,
    QZONE
}
