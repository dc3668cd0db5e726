/*
 * Registers the two "wpublish" group activity routes into the route map passed to loadInto, keyed
 * by mixed-case paths and storing the lowercased path with group "wpublish".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixbero.fupin.mvp.ui.wpublish.activity.WAccoutsOrderCenterActivity;
import com.ixbero.fupin.mvp.ui.wpublish.activity.WPublishDetailActivity;

import java.util.Map;

public class ARouter$$Group$$wpublish implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Lookups match the key exactly: "/wpublish/waccoutsordercenteractivity" is stored as the path
    // but is not itself a key in this map.
    atlas.put("/wpublish/WAccoutsOrderCenterActivity", RouteMeta.build(RouteType.ACTIVITY, WAccoutsOrderCenterActivity.class, "/wpublish/waccoutsordercenteractivity", "wpublish", null, -1, Integer.MIN_VALUE));
    atlas.put("/wpublish/WPublishDetailActivity", RouteMeta.build(RouteType.ACTIVITY, WPublishDetailActivity.class, "/wpublish/wpublishdetailactivity", "wpublish", null, -1, Integer.MIN_VALUE));
  }
}
