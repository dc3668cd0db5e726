/*
 * Registers the thirteen "user" group screens into the route map the caller passes in. Keys are
 * mixed-case paths starting with "/user/"; each value is an ACTIVITY RouteMeta holding the target
 * class, the lowercased path and the group name "user". After loadInto returns,
 * get("/user/WSettingActivity") yields the entry for WSettingActivity. Every key here is distinct,
 * so no put overwrites another within this method.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixbero.fupin.mvp.ui.user.activity.WAboutUsActivity;
import com.ixbero.fupin.mvp.ui.user.activity.WBindPhoneActivity;
import com.ixbero.fupin.mvp.ui.user.activity.WCollectionActivity;
import com.ixbero.fupin.mvp.ui.user.activity.WFontSizeSettingActivity;
import com.ixbero.fupin.mvp.ui.user.activity.WHistoryActivity;
import com.ixbero.fupin.mvp.ui.user.activity.WModifyPwdActivity;
import com.ixbero.fupin.mvp.ui.user.activity.WPushMessageActivity;
import com.ixbero.fupin.mvp.ui.user.activity.WSettingActivity;
import com.ixbero.fupin.mvp.ui.user.activity.WSubscribeActivity;
import com.ixbero.fupin.mvp.ui.user.activity.WUserInfoActivity;
import com.ixbero.fupin.mvp.ui.user.activity.WxFirstLineAddActivity;
import com.ixbero.fupin.mvp.ui.user.activity.WxPolicyFirstLineActivity;
import com.ixbero.fupin.mvp.ui.user.activity.WxPolicyFirstLineDetailActivity;

import java.util.Map;

public class ARouter$$Group$$user implements IRouteGroup {
  /**
   * Changes only the given map; entries already stored under other keys stay as they are, and a
   * repeat call puts these thirteen keys again.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The three policy routes use keys that differ from their class names:
    // PolicyFirstLineAddActivity opens WxFirstLineAddActivity, and the next two open
    // WxPolicyFirstLineDetailActivity and WxPolicyFirstLineActivity.
    atlas.put("/user/PolicyFirstLineAddActivity", RouteMeta.build(RouteType.ACTIVITY, WxFirstLineAddActivity.class, "/user/policyfirstlineaddactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/PolicyFirstLineDetailActivity", RouteMeta.build(RouteType.ACTIVITY, WxPolicyFirstLineDetailActivity.class, "/user/policyfirstlinedetailactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/PolicyFirstLineListActivity", RouteMeta.build(RouteType.ACTIVITY, WxPolicyFirstLineActivity.class, "/user/policyfirstlinelistactivity", "user", null, -1, Integer.MIN_VALUE));
    // From here each key's last segment equals its class's simple name, e.g.
    // "/user/WAboutUsActivity" to WAboutUsActivity with path "/user/waboutusactivity".
    atlas.put("/user/WAboutUsActivity", RouteMeta.build(RouteType.ACTIVITY, WAboutUsActivity.class, "/user/waboutusactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/WBindPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, WBindPhoneActivity.class, "/user/wbindphoneactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/WCollectionActivity", RouteMeta.build(RouteType.ACTIVITY, WCollectionActivity.class, "/user/wcollectionactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/WFontSizeSettingActivity", RouteMeta.build(RouteType.ACTIVITY, WFontSizeSettingActivity.class, "/user/wfontsizesettingactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/WHistoryActivity", RouteMeta.build(RouteType.ACTIVITY, WHistoryActivity.class, "/user/whistoryactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/WModifyPwdActivity", RouteMeta.build(RouteType.ACTIVITY, WModifyPwdActivity.class, "/user/wmodifypwdactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/WPushMessageActivity", RouteMeta.build(RouteType.ACTIVITY, WPushMessageActivity.class, "/user/wpushmessageactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/WSettingActivity", RouteMeta.build(RouteType.ACTIVITY, WSettingActivity.class, "/user/wsettingactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/WSubscribeActivity", RouteMeta.build(RouteType.ACTIVITY, WSubscribeActivity.class, "/user/wsubscribeactivity", "user", null, -1, Integer.MIN_VALUE));
    // Adding another user screen means another put here with a key starting "/user/" and group
    // "user", since the root table pairs only that group name with this class.
    atlas.put("/user/WUserInfoActivity", RouteMeta.build(RouteType.ACTIVITY, WUserInfoActivity.class, "/user/wuserinfoactivity", "user", null, -1, Integer.MIN_VALUE));
  }
}
