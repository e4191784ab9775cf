/*
 * Lets lookups by the PlatformAdProvider interface name resolve to BaiduAdProvider.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.github.ad.baidu.BaiduAdProvider;

import java.util.Map;

public class ARouter$$Providers$$adbaidu implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Keyed by fully qualified interface name rather than path; the path and group repeat the
    // baidu group entry.
    providers.put("com.github.router.ad.PlatformAdProvider", RouteMeta.build(RouteType.PROVIDER, BaiduAdProvider.class, "/baidu/provider", "baidu", null, -1, Integer.MIN_VALUE));
  }
}
