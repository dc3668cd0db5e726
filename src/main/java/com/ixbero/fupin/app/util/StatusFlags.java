package com.ixbero.fupin.app.util;

/**
 * description:状态位
 *
 * A：内容的开关状态 0：关闭; 1：开启
 * B：点赞的状态 0：关闭; 1：开启
 * C：分享的状态 0：关闭; 1：开启
 * D：收藏状态 0：未收藏; 1：已收藏
 */

public interface StatusFlags {
    //内容的开关状态（开启/关闭）
    int OFF_A = 0;
    /**
     * Each flag pair is 0 for off/not collected and 1 for on/collected, so callers may compare
     * against either constant.
     */
    int ON_A = 1;

    //点赞的状态（开启/关闭）
    int OFF_B = 0;
    int ON_B = 1;

    //分享的状态（开启/关闭）
    int OFF_C = 0;
    int ON_C = 1;

    //对作品的收藏状态（未收藏/已收藏）
    int OFF_D = 0;
    int ON_D = 1;


}
