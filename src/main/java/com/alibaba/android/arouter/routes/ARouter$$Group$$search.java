/*
 * Puts the single "search" group route into the caller's map, mapping "/search/WxSearchActivity"
 * to WxSearchActivity, with the lowercased path and group "search" stored in the RouteMeta.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixbero.fupin.mvp.ui.search.activity.WxSearchActivity;

import java.util.Map;

public class ARouter$$Group$$search implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/search/WxSearchActivity", RouteMeta.build(RouteType.ACTIVITY, WxSearchActivity.class, "/search/wxsearchactivity", "search", null, -1, Integer.MIN_VALUE));
  }
}
