// Stand-in for UMeng share 6.9.x (com.umeng.socialize): keeps the keys of each share platform.
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {

    /**
     * Nothing in this stub reads these keys back, unlike UMeng's, where sharing uses them.
     */
    private static final Map<String, String[]> CONFIGS = new HashMap<>();

    public static void setWeixin(String id, String secret) {
        put("WEIXIN", id, secret);
    }

    public static void setSinaWeibo(String key, String secret, String redirectUrl) {
        put("SINA", key, secret, redirectUrl);
    }

    public static void setQQZone(String id, String key) {
        put("QZONE", id, key);
    }

    private static synchronized void put(String platform, String... keys) {
        CONFIGS.put(platform, keys);
    }
}
