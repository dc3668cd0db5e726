/*
 * Registers the six "news" group screens into a route map passed in by the caller. Each value is
 * built with RouteType.ACTIVITY and the same trailing null, -1 and Integer.MIN_VALUE arguments, so
 * only the class, path and group differ between entries.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixbero.fupin.mvp.ui.news.activtity.PeopleSaidAddActivity;
import com.ixbero.fupin.mvp.ui.news.activtity.PeopleSaidDetailActivity;
import com.ixbero.fupin.mvp.ui.news.activtity.WThemeListActivity;
import com.ixbero.fupin.mvp.ui.news.activtity.WThemeSonListActivity;
import com.ixbero.fupin.mvp.ui.news.activtity.WxNewsDetailActivity;
import com.ixbero.fupin.mvp.ui.news.activtity.WxPhotoBrowActivity;

import java.util.Map;

public class ARouter$$Group$$news implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key ends in PeopleSaidAddAnswer but points at PeopleSaidAddActivity; the recorded path
    // is that key lowercased, "/news/peoplesaidaddanswer".
    atlas.put("/news/PeopleSaidAddAnswer", RouteMeta.build(RouteType.ACTIVITY, PeopleSaidAddActivity.class, "/news/peoplesaidaddanswer", "news", null, -1, Integer.MIN_VALUE));
    atlas.put("/news/PeopleSaidDetailActivity", RouteMeta.build(RouteType.ACTIVITY, PeopleSaidDetailActivity.class, "/news/peoplesaiddetailactivity", "news", null, -1, Integer.MIN_VALUE));
    atlas.put("/news/WThemeListActivity", RouteMeta.build(RouteType.ACTIVITY, WThemeListActivity.class, "/news/wthemelistactivity", "news", null, -1, Integer.MIN_VALUE));
    atlas.put("/news/WThemeSonListActivity", RouteMeta.build(RouteType.ACTIVITY, WThemeSonListActivity.class, "/news/wthemesonlistactivity", "news", null, -1, Integer.MIN_VALUE));
    atlas.put("/news/WxPhotoBrowActivity", RouteMeta.build(RouteType.ACTIVITY, WxPhotoBrowActivity.class, "/news/wxphotobrowactivity", "news", null, -1, Integer.MIN_VALUE));
    // Likewise "/news/mainNewsDetailActivity" resolves to WxNewsDetailActivity, so a lookup built
    // from the class name would not find this entry.
    atlas.put("/news/mainNewsDetailActivity", RouteMeta.build(RouteType.ACTIVITY, WxNewsDetailActivity.class, "/news/mainnewsdetailactivity", "news", null, -1, Integer.MIN_VALUE));
  }
}
