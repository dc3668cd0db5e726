/*
 * Maps a distribution channel name to its numeric channel code, and falls back to 100600 when the
 * name is null, empty or not in the table.
 */
package com.ixbero.fupin.app.channel;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 说明：  渠道编码
 */
public class ChannelCodes {
    public static int getChannelCode(String channelName) {
        // Default result: the same value as "jjrb", returned when the name is null or empty or
        // matches no key.
        int code=100600;
        if (!TextUtils.isEmpty(channelName)) {
            // The table is rebuilt on every call and discarded afterwards, so callers should cache
            // the result if they call this often.
            Map<String, Integer> channelCodes = new HashMap<>();
            channelCodes.put("jjrb", 100600);
            channelCodes.put("huawei", 100602);
            channelCodes.put("baidu", 100603);
            channelCodes.put("yingyongbao", 100604);
            channelCodes.put("wandoujia", 100605);
            channelCodes.put("xiaomi", 100606);
            channelCodes.put("yingyonghui", 100607);
            channelCodes.put("meizu", 100608);
            channelCodes.put("lianxiang", 100609);
            channelCodes.put("sanxing", 100610);
            channelCodes.put("zhushou360", 100611);
            channelCodes.put("mumayi", 100612);
            channelCodes.put("oppo",100613);
            channelCodes.put("souhu", 100614);
            channelCodes.put("xinlang", 100615);
            channelCodes.put("anzhi", 100616);
            channelCodes.put("anzhuo",100617);
            channelCodes.put("vivo",100618);

            // Keys must match exactly and are case-sensitive: "huawei" gives 100602, while
            // "Huawei" misses and returns 100600.
            if (channelCodes.containsKey(channelName)) {
                code=channelCodes.get(channelName);
            }
        }

        return code;
    }
}
