/*
 * Registers the six login-group screens into a route map supplied by the caller, keyed by path
 * strings such as "/login/WSetPwdActivity". Each value is a RouteMeta naming an activity class, so
 * a lookup by path in the filled map yields the screen to start.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixbero.fupin.mvp.ui.login.activity.UserCenterActivity;
import com.ixbero.fupin.mvp.ui.login.activity.WFindPwdActivity;
import com.ixbero.fupin.mvp.ui.login.activity.WHeadNickActivity;
import com.ixbero.fupin.mvp.ui.login.activity.WPhoneLoginActivity;
import com.ixbero.fupin.mvp.ui.login.activity.WPhoneRegisterActivity;
import com.ixbero.fupin.mvp.ui.login.activity.WSetPwdActivity;

import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  /**
   * Adds entries to the given map and returns nothing; Map.put replaces a value already stored
   * under the same key, so a second call leaves the same six keys in place.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path stored in the RouteMeta is the key lowercased, and the group "login" matches the
    // key's first segment.
    atlas.put("/login/UserCenterActivity", RouteMeta.build(RouteType.ACTIVITY, UserCenterActivity.class, "/login/usercenteractivity", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/WFindPwdActivity", RouteMeta.build(RouteType.ACTIVITY, WFindPwdActivity.class, "/login/wfindpwdactivity", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/WHeadNickActivity", RouteMeta.build(RouteType.ACTIVITY, WHeadNickActivity.class, "/login/wheadnickactivity", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/WPhoneLoginActivity", RouteMeta.build(RouteType.ACTIVITY, WPhoneLoginActivity.class, "/login/wphoneloginactivity", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/WPhoneRegisterActivity", RouteMeta.build(RouteType.ACTIVITY, WPhoneRegisterActivity.class, "/login/wphoneregisteractivity", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/WSetPwdActivity", RouteMeta.build(RouteType.ACTIVITY, WSetPwdActivity.class, "/login/wsetpwdactivity", "login", null, -1, Integer.MIN_VALUE));
  }
}
