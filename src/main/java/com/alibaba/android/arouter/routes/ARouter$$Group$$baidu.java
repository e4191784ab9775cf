/*
 * Registers the one route in group baidu, mapping the path /baidu/provider to BaiduAdProvider as a
 * provider.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.github.ad.baidu.BaiduAdProvider;

import java.util.Map;

public class ARouter$$Group$$baidu implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path argument must equal the map key, and the group "baidu" must match the key used in
    // the root entry.
    atlas.put("/baidu/provider", RouteMeta.build(RouteType.PROVIDER, BaiduAdProvider.class, "/baidu/provider", "baidu", null, -1, Integer.MIN_VALUE));
  }
}
