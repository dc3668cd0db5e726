/*
 * Holds the backend endpoint paths as string constants, which the Retrofit service interfaces in
 * this package place in their @POST annotations. Fields of an interface are implicitly public
 * static final, and each is set from a literal, so each is a compile-time constant; Java requires
 * that of an annotation value, and a computed value here would stop every interface that names it
 * from compiling. No path starts with a slash, so Retrofit resolves each one relative to the base
 * URL it is built with. Several constants back methods in more than one interface, so changing a
 * value redirects every method that names it.
 */
package com.ixbero.fupin.mvp.model.api;

/**
 * Filename: ApiPaths
 * Des: API backend url paths
 */

public interface ApiPaths {

    /**
     * Target of SceneApi.recordLogin. The posted fields come wholly from the caller's map, so this
     * constant sets the destination and nothing about the body.
     */
    String RECORD_LOGIN = "api/mscene/recordLogin";
    /**
     * Target of SceneApi.userDyRecord, which, like recordLogin, posts a caller-built form and
     * reads the reply as a raw WBaseResult.
     */
    String USER_DY_RECORD = "api/mscene/userDyRecord";
    //首页热门搜索
    String HOT_WORD_LIST = "api/keyword/getHotWord";
    //新闻直播列表
    String LIVE_LIST = "api/mscene/getLiveList";
    //举报项列表
    String REPORT_LIST = "api/mscene/getReportList";
    //快捷评论列表
    String QUICK_COMMENT_LIST = "api/mscene/getQuickComment";
    //收藏
    String COLLECT = "api/mcontent/doCollect";
    //获取版本更新信息
    String VERSION_UPDATE = "api/appVersion/getVersionUpdate";
    //--------------[Account]--------------
    //发送登录验证码
    String SEND_AUTH_CODE = "api/user/sendAuthCode";
    //检测是否注册
    String IS_REGISTER = "api/user/isRegister";
    //无需密码注册登录
    String REGISTER_WITHOUT_PASS = "api/user/doMRegisWithoutPass";
    //登录
    String LOGIN = "api/user/doMLogin";
    //第三方登录退出
    String THIRD_LOGOUT = "api/user/doMThirdLoginout";
    //个人空间信息
    String SPACE_INFO = "api/user/spaceInfo";
    //个人信息
    String USER_INFO = "api/user/getInfo";
    //编辑用户信息
    String UPDATE_INFO = "api/user/updateInfo";
    //我的收藏列表
    String COLLECT_LIST = "api/mcontent/getCollectList";
    //删除收藏某条信息
    String DELETE_COLLECT = "api/mcontent/delCollect";
    //我的评论列表
    String USER_COMMENT_LIST = "api/user/getCommentList";
    //合并绑定验证
    String MERGE_BIND_CHECK = "api/user/doMergeBindCheck";
    //合并且绑定手机
    String MERGE_BIND_PHONE = "api/user/doMergeBindPhone";
    //修改密码
    String CHANGE_PASS = "api/user/doChangePass";
    //验证手机
    String VERIFY_PHONE = "api/user/doVerifyPhone";
    //验证并修改密码
    String VERIFY_PHONE_AND_MOD_PASS = "api/user/doVerifyPhoneAndModPass";
    //修改绑定手机号
    String CHANGE_PHONE = "api/user/changePhone";
    //重置密码
    String RESET_PASS = "api/user/doResetPass";
    //接口根路径
    String ROOT = "api";
    //消息列表
    String MSG_LIST = "api/user/getMsgList";
    //阅读消息
    String READ_MSG = "api/user/doReadMsg";
    //意见反馈
    String FEEDBACK = "api/user/doFeedback";
    //注销
    String LOGOUT = "api/user/doMLoginout";
    //上传文件
    String UPLOAD_FILE = "api/user/uploadFile";
    //在线审核
    String ONLINE_AUDIT = "api/appVersion/getOnlineAudit";
    //添加订阅标签
    String ADD_SUBSCRIBE = "api/mchannel/addSubscibe";
    //微信用户订阅标签列表
    String SUBSCRIBE_SHOW_WX = "api/mchannel/subscibeShowWx";
    //订阅频道或者订阅号
    String ADD_SUBSCRIBE_SHOW = "api/mchannel/addSubscibeShow";
    //保存自定义标签排序
    String SAVE_SUBSCRIBE = "api/mchannel/saveSubscibe";
    //子栏目列表
    String CHILD_CONTENT_LIST = "api/mcontent/getListConChild";
    //评论点赞 doLike
    String PRAISE = "api/mcontent/doPraise";

    //设置邀请码
    String SET_INVITE_CODE = "api/user/setInviteCode";
    //爆料上传
    String BURST_SAVE = "api/burst/save";
    //爆料列表
    String BURST_LIST = "api/burst/list";
    //爆料详情
    String BURST_DETAIL = "api/burst/detail";


    String EMPTY_PATH_A = "";
    String EMPTY_PATH_B = "";
    String EMPTY_PATH_C = "";

    //服务号 服务 我的关注
    //推荐服务号
    String RECOMMEND_ACCOUNTS = "api/publishSign/recommend";
    //服务号种类
    String CLASSIFY_LIST = "api/publishSign/classifyList";
    //按种类获取服务号列表
    String LIST_BY_CLASSIFY = "api/publishSign/listByClassify";
    //所有服务号集合
    String ACCOUNT_LIST = "api/publishSign/list";
    //最近更新的服务号资讯
    String NEWEST_ACCOUNT_NEWS = "api/publishSign/newest";
    //订阅标签
    String ADD_SUBSCRIBE_ALT = "api/mchannel/addSubscibe";

    //取消订阅标签
    String DELETE_SUBSCRIBE = "api/mchannel/delSubscibe";

    //获取启动页广告列表
    String STARTUP_AD_LIST = "api/appStartup/getList";
    //获取栏目列表
    String CHANNEL_LIST = "api/mchannel/getList";
    //获取所有栏目列表
    String ALL_CHANNELS = "api/mchannel/allChannel";
    //根据栏目查找子栏目列表
    String SUB_CHANNEL_LIST = "api/mchannel/getSubChannelList";
    //栏目详情
    String CHANNEL_DETAIL_BY_CODE = "api/mchannel/detailByCode";
    //轮播广告列表
    String CAROUSEL_LIST = "api/mcontent/getCarouselList";
    //新闻资讯列表
    String CONTENT_LIST = "api/mcontent/getContentList";
    //搜索新闻
    String CONTENT_SEARCH = "api/mcontent/search";
    //elastic 搜索资讯
    String ES_SEARCH = "api/es/search";
    //添加新闻资讯pv量
    String ADD_READ_COUNT = "api/mcontent/addReadCount";
    //获取新闻资讯pv量
    String READ_COUNT = "api/mcontent/getReadCount";
    //热门文章列表
    String HOT_CONTENT_LIST = "api/mcontent/getHotContentList";
    //相关新闻资讯
    String RELATED_CONTENT_LIST = "api/mcontent/getRelated";
    //新闻资讯评论关键字过滤
    String COMMENT_FILTER_KEYWORD = "api/mcontent/doCommentFilterKeyWord";
    //新闻资讯评论列表
    String CONTENT_COMMENT_LIST = "api/mcontent/getCommentList";
    //栏目评论列表
    String COMMENT_LIST_BY_CHANNEL = "api/user/getCommentListByChannelCode";
    //栏目评论列表 Ect
    String COMMENT_LIST_BY_CHANNEL_ECT = "api/user/getCommentListByChannelCodeEct";
    //获取新闻资讯详情
    String ARTICLE_DETAIL = "api/mcontent/getArticleDetails";
    //获取图集新闻详情
    String PICTURE_DETAIL = "api/mcontent/getPicDetails";
    //专题详情
    String TOPIC_INFO = "api/mtopic/getTopicInfo";
    //专题栏目新闻列表
    String TOPIC_CHANNEL_CONTENT = "api/mtopic/getTopicChannelConetent";
    //专题内容
    String TOPIC_CONTENTS = "api/mtopic/getTopicContents";
    //专题详细内容
    String TOPIC_CONTENT_LIST = "api/mtopic/getTopicContentList";
    //获取场景详情
    String SCENE_DETAIL = "api/mcontent/getSceneDetail2";
    //直播在线人数
    String ONLINE_COUNT = "api/mscene/onlineCount";
    //服务号新闻列表
    String PUBLISH_CONTENT_LIST = "api/publishSign/contentList";
    //服务号已关注列表
    String FOLLOWED_ACCOUNTS = "api/publishSign/followed";
    //单个服务号信息
    String OFFICIAL_ACCOUNT_INFO = "api/publishSign/getOfficalAccountsInfo";
    //最近更新的服务号资讯或栏目新闻列表
    String RECENT_ACCOUNT_NEWS = "api/mcontent/getOARecentList";
    //订阅标签新闻列表
    String SUBSCRIPTION_NEWS_LIST = "api/mcontent/getOAMySubscriptionList";
    //报名作品列表
    String ENTRY_LIST = "api/entrysample/queryEntryList";
    //投票详情
    String VOTE_DETAIL = "api/mcontent/getVoteDetail";
    //参赛作品详情
    String ENTRY_DETAIL = "api/mcontent/getEntryDetail";
    //应用安装信息
    String APP_INSTALL_SAVE = "api/appInstallInfo/save";
    //搜索新闻资讯列表
    String CONTENT_SEARCH_LIST = "api/mcontent/searchContentList";
    //栏目新闻资讯列表
    String CHANNEL_NEWS_LIST = "api/mcontent/getChannelNewsList";
    //问政
    String QUESTION_LIST = "api//question/questionList";
    /**
     * Detail endpoint for a question entry, used by QuestionApi.questionContent, which parses the
     * reply as WxFristLineDetailResult; COMMUNICATION_CONTENT feeds the same result type.
     */
    String QUESTION_CONTENT = "api/question/questionContent";
    /**
     * Submit endpoint for a question entry, used by QuestionApi.questionSave, which sends its form
     * with an explicit UTF-8 Content-Type header.
     */
    String QUESTION_SAVE = "api/question/questionSave";

    /**
     * The communication paths mirror the question group one for one (list, detail, save) under the
     * same api/question prefix, and QuestionApi binds them to the same entity types.
     */
    String COMMUNICATION_LIST = "api/question/communicationList";
    /**
     * Used by QuestionApi.communicationContent.
     */
    String COMMUNICATION_CONTENT = "api/question/communicationContent";
    /**
     * Used by QuestionApi.communicationSave, which, like questionSave, declares a UTF-8 form
     * Content-Type.
     */
    String COMMUNICATION_SAVE = "api/question/communicationSave";
    //推送新闻列表
    String PUSH_NEWS_LIST = "api/mcontent/getPushNewsList";


}
