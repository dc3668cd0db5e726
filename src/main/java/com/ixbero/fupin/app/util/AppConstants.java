/*
 * Shared string constants for the app: key names for stored values such as the user, guide flag,
 * init and ad data, device and push IDs, version code and font size, plus two JSON file names, a
 * news state key and an ad label. It extends BaseConstants, so those constants are reachable
 * through this class too.
 */
package com.ixbero.fupin.app.util;

import com.dravator.xinhuasdk.base.BaseConstants;

public class AppConstants extends BaseConstants {

    //用户信息
    public static final String USER_KEY = "KEY_USER";
    public static final String SHOW_GUIDE_KEY = "KEY_IS_SHOW_GUIDE";
    public static final String INIT_DATA_KEY = "KEY_INIT_DATA";
    public static final String ADV_DATA_KEY = "KEY_ADV_DATA";
    public static final String IMEI_ID_KEY = "KEY_IMEI_ID";
    public static final String GETUI_ID_KEY = "KEY_GETUI_ID";
    public static final String VERSION_CODE_KEY = "KEY_VERSION_CODE";
    public static final String FONT_SIZE_KEY = "KEY_FONT_SIZE";
    public static final String FONT_SIZE_SETTING_KEY = "KEY_FONT_SIZE_KEY";

    /**
     * These two are file names with a .json extension, unlike the KEY_ strings above.
     */
    public static final String SUB_TAB_ACTIVE_FILE = "sub_tab_active.json";
    public static final String SUB_TAB_UN_ACTIVE_FILE = "sub_tab_un_active.json";
    public static final String NEWS_STATE_KEY = "NEWS_STATE";
    /**
     * The Chinese word for "advertisement", kept as a label string.
     */
    public static final String AD_LABEL = "广告";

}
