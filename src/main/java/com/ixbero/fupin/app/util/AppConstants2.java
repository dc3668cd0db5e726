/*
 * Extends AppConstants with shared constants: login flag values, storage key strings, login-way
 * labels, the short code for each third-party login platform, channel tab identifiers, and layout
 * ratios and counts. Of these, only WX_TYPE, QQ_TYPE and WB_TYPE are read in the shown code, by
 * LoginHelper.platformCode.
 */
package com.ixbero.fupin.app.util;

/**
 * description:APP常量
 */

public class AppConstants2 extends AppConstants {

    public static final int MODE_FOUR = 4;
    public static final int MODE_FIVE = 5;
    public static final int MODE_SIX = 6;


    /**
     * Login flags are the strings "0" and "1", not booleans, so compare them with equals rather
     * than as numbers.
     */
    public static final String LOGIN_FLAG_NO = "0";
    public static final String LOGIN_FLAG_YES = "1";

    /**
     * Each key's text differs from its constant name, so refer to the constant rather than
     * retyping the string.
     */
    public static final String WX_USER_KEY = "WX_KEY_USER";
    public static final String WX_PUB_INFO_KEY = "WX_KEY_PUB_INFO";
    public static final String WX_LOGIN_WAY_KEY = "WX_LOGIN_WAY";

    //手机登录
    public static final String PHONE_LOGIN_LABEL = "手机登录";
    //微信登录
    public static final String WECHAT_LOGIN_LABEL = "微信登录";
    //QQ登录
    public static final String QQ_LOGIN_LABEL = "QQ登录";
    //微博登录
    public static final String WEIBO_LOGIN_LABEL = "微博登录";

    //微信类型
    public static final String WX_TYPE = "wx";
    //QQ类型
    public static final String QQ_TYPE = "qq";
    //微博类型
    public static final String WB_TYPE = "wb";

    /*****栏目相关*****/
    //首页
    public static final String INDEX_TAB = "index";
    /**
     * POLICY_TAB and ZC_TAB both hold "zc", so the two cannot be told apart by value.
     */
    public static final String POLICY_TAB = "zc";
    public static final String POLICY_TAB_ALT = "zc_jl";
    public static final String HOUSEHOLD_TAB = "jzfp";
    public static final String EMPLOYMENT_TAB = "dffp";
    //扶贫号
    public static final String FPH_TAB = "fph";
    public static final String POLICY_WORKBENCH_TAB = "zc_zcwd";
    public static final String SHARED_FUND_TAB = "shfp";
    // 热点 专题 发布
    public static final String HOT_TAB = "hot";
    public static final String PUBLISH_TAB = "publish";
    public static final String ZC_TAB = "zc";
    public static final String TOPIC_TAB = "topic";
    public static final String BGT_TAB = "bgt";

    //扶贫号二级页面
    //扶贫号二级页面新闻
    public static final String FPH_LV2_NEWS_TAB = "fph_lv2_news";
    //扶贫号二级页面账号
    public static final String FPH_LV2_ACCOUNTS_TAB = "fph_lv2_acounts";


    /**
     * The value 0.5625 is exactly 9/16, and 0.6667 is 2/3 rounded to four places.
     */
    public static final float RATIO_HALF = 0.5f;
    public static final float RATIO_TWO_THIRDS = 0.6667f;
    public static final float RATIO_NINE_SIXTEENTHS = 0.5625f;

    public static final int COUNT_TWO = 2;
    public static final int COUNT_ONE = 1;
    public static final int COUNT_THREE = 3;
    /**
     * COUNT_THREE_ALT and COUNT_THREE are both 3.
     */
    public static final int COUNT_THREE_ALT = 3;


}
