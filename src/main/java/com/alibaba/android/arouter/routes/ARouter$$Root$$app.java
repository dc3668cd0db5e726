/*
 * Maps each of nine group names to the class whose loadInto fills that group's routes, so a path's
 * first segment, such as "user", selects the class to load. A new group class needs its own put
 * here to be found through this table.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("news", ARouter$$Group$$news.class);
    routes.put("search", ARouter$$Group$$search.class);
    routes.put("sense", ARouter$$Group$$sense.class);
    routes.put("user", ARouter$$Group$$user.class);
    routes.put("video", ARouter$$Group$$video.class);
    routes.put("welcome", ARouter$$Group$$welcome.class);
    routes.put("wpublish", ARouter$$Group$$wpublish.class);
  }
}
