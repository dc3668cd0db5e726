/*
 * Fills a caller's route map with the three activity routes of the "main" group, each keyed by its
 * mixed-case path and carrying the lowercased path and the group name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixbero.fupin.mvp.ui.MainActivity;
import com.ixbero.fupin.mvp.ui.main.activity.WChannelEditActivity;
import com.ixbero.fupin.mvp.ui.main.activity.WProvincePickerActivity;

import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/main/WChannelEditActivity", RouteMeta.build(RouteType.ACTIVITY, WChannelEditActivity.class, "/main/wchanneleditactivity", "main", null, -1, Integer.MIN_VALUE));
    // The key says WCityPickerActivity while the target class is WProvincePickerActivity, so
    // callers reach this screen only through this exact key string.
    atlas.put("/main/WCityPickerActivity", RouteMeta.build(RouteType.ACTIVITY, WProvincePickerActivity.class, "/main/wcitypickeractivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/mainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/mainactivity", "main", null, -1, Integer.MIN_VALUE));
  }
}
