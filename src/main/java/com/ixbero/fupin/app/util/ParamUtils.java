/*
 * Helpers for building request parameters: one turns an object into a flat String-to-String map by
 * round-tripping it through Gson JSON. The other URL-encodes a map's values in place as UTF-8.
 */
package com.ixbero.fupin.app.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * function: 获取参数工具类
 */

public class ParamUtils {
    public static Map<String, String> toStringMap(Object object) {
        Gson gson = new Gson();
        String json = gson.toJson(object);
        // The TypeToken subclass carries the generic Map<String, String> type so Gson reads the
        // JSON back into that map type.
        return gson.fromJson(json, new TypeToken<Map<String, String>>() {
        }.getType());
    }

    public static void urlEncodeValues(Map<String, String> map) {
        if (map != null && map.size() != 0) {
            for (String key : map.keySet()) {
                if (map.get(key) != null && !"".equals(map.get(key))) {
                    try {
                        // Replacing the value of an existing key is not a structural change, so
                        // iterating keySet while calling put does not throw
                        // ConcurrentModificationException. Null and empty values are skipped and
                        // left as they are.
                        map.put(key, URLEncoder.encode(map.get(key), "utf-8"));
                    } catch (UnsupportedEncodingException ex) {
                        ex.printStackTrace();
                    }

                }
            }
        }
    }
}
