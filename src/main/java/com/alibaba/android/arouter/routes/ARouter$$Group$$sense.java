/*
 * Adds one route to the caller's map: the key "/sense/WxLiveDetailActivity" opens
 * WxLiveDetailActivity, and its RouteMeta records group "sense", the first path segment the root
 * table uses for this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixbero.fupin.mvp.ui.live.activity.WxLiveDetailActivity;

import java.util.Map;

public class ARouter$$Group$$sense implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/sense/WxLiveDetailActivity", RouteMeta.build(RouteType.ACTIVITY, WxLiveDetailActivity.class, "/sense/wxlivedetailactivity", "sense", null, -1, Integer.MIN_VALUE));
  }
}
