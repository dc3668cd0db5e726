/*
 * Adds the single "video" route: the key "/video/VideoDetailActivity" maps to
 * WxVideoDetailActivity, a class from the news package, with path "/video/videodetailactivity" and
 * group "video".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixbero.fupin.mvp.ui.news.activtity.WxVideoDetailActivity;

import java.util.Map;

public class ARouter$$Group$$video implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/video/VideoDetailActivity", RouteMeta.build(RouteType.ACTIVITY, WxVideoDetailActivity.class, "/video/videodetailactivity", "video", null, -1, Integer.MIN_VALUE));
  }
}
