/*
 * Path constants passed to ARouter.getInstance().build(...) to open screens; AppPrefs uses
 * PHONE_LOGIN_PATH and BIND_PHONE_PATH. Each value must match a path in the route tables that
 * EDApp registers, or navigation finds no target. ARouter groups routes by the first segment, so
 * all /user paths load together.
 */
package com.ixbero.fupin.app;

/**
 * 路由跳转路径
 */
public interface RoutePaths {

    /**
     * 新闻详情
     */
    String NEWS_DETAIL_PATH = "/news/mainNewsDetailActivity";

    /**
     * 政策新增
     */
    String POLICY_ADD_PATH = "/user/PolicyFirstLineAddActivity";

    /**
     * 政策一线
     */
    String POLICY_LIST_PATH = "/user/PolicyFirstLineListActivity";

    /**
     * 政策详情
     */
    String POLICY_DETAIL_PATH = "/user/PolicyFirstLineDetailActivity";

    /**
     * 订单中心
     */
    String ORDER_CENTER_PATH = "/wpublish/WAccoutsOrderCenterActivity";

    /**
     * 号详情
     */
    String PUBLISH_DETAIL_PATH = "/wpublish/WPublishDetailActivity";

    String PEOPLE_SAID_DETAIL_PATH = "/news/PeopleSaidDetailActivity";
    String PEOPLE_SAID_ANSWER_PATH = "/news/PeopleSaidAddAnswer";

    /**
     * 主界面
     */
    String MAIN_PATH = "/main/mainActivity";

    /**
     * 城市选择
     */
    String CITY_PICKER_PATH = "/main/WCityPickerActivity";

    String WELCOME_PATH = "/welcome/WWelcomeActivity";

    String SETTING_PATH = "/user/WSettingActivity";

    String FONT_SIZE_PATH = "/user/WFontSizeSettingActivity";

    String USER_INFO_PATH = "/user/WUserInfoActivity";

    /**
     * AppPrefs.ensureLoggedIn opens this screen when a logged-in user has no phone number.
     */
    String BIND_PHONE_PATH = "/user/WBindPhoneActivity";

    String MODIFY_PWD_PATH = "/user/WModifyPwdActivity";

    String COLLECTION_PATH = "/user/WCollectionActivity";

    String HISTORY_PATH = "/user/WHistoryActivity";

    String SUBSCRIBE_PATH = "/user/WSubscribeActivity";

    String PUSH_MESSAGE_PATH = "/user/WPushMessageActivity";

    String ABOUT_US_PATH = "/user/WAboutUsActivity";

    /**
     * Grouped under /login, not /user, so it loads with the login group's routes.
     */
    String USER_CENTER_PATH = "/login/UserCenterActivity";

    /**
     * Opened by AppPrefs.ensureLoggedIn with a continueBindPhone boolean extra.
     */
    String PHONE_LOGIN_PATH = "/login/WPhoneLoginActivity";

    String PHONE_REGISTER_PATH = "/login/WPhoneRegisterActivity";

    String FIND_PWD_PATH = "/login/WFindPwdActivity";

    String SET_PWD_PATH = "/login/WSetPwdActivity";

    String HEAD_NICK_PATH = "/login/WHeadNickActivity";

    String THEME_LIST_PATH = "/news/WThemeListActivity";

    String THEME_SON_LIST_PATH = "/news/WThemeSonListActivity";

    String LIVE_DETAIL_PATH = "/sense/WxLiveDetailActivity";

    String SEARCH_PATH = "/search/WxSearchActivity";

    String PHOTO_BROW_PATH = "/news/WxPhotoBrowActivity";

    /**
     * 新闻-频道编辑
     */
    String CHANNEL_EDIT_PATH = "/main/WChannelEditActivity";

    String VIDEO_DETAIL_PATH = "/video/VideoDetailActivity";
}
