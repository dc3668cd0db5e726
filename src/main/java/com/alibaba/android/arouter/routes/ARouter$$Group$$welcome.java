/*
 * Puts one route into the caller's map, so the path "/welcome/WWelcomeActivity" resolves to
 * WWelcomeActivity under group "welcome", the name the root table pairs with this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixbero.fupin.mvp.ui.welcome.WWelcomeActivity;

import java.util.Map;

public class ARouter$$Group$$welcome implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/welcome/WWelcomeActivity", RouteMeta.build(RouteType.ACTIVITY, WWelcomeActivity.class, "/welcome/wwelcomeactivity", "welcome", null, -1, Integer.MIN_VALUE));
  }
}
