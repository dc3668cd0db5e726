/*
 * Stores search keywords as one serialized ArrayList in SPUtils under "history". getHistory
 * returns at most maxCount entries and never null. addHistory updates a caller-held list in
 * memory, putting the keyword first. The caller then passes the list to saveHistory to persist it.
 */
package com.ixbero.fupin.app.util;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.xinhuasdk.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:搜索历史记录工具类
 */
public class SearchHistoryUtils {

    private static final String HISTORY_KEY = "history";

    public static boolean saveHistory(Context context, ArrayList<String> data) {
        SPUtils.putObject(context, HISTORY_KEY, data);
        // The returned value is the constant false in every case.
        return false;
    }

    public static ArrayList<String> getHistory(Context context, int maxCount) {
        ArrayList<String> list = (ArrayList<String>) SPUtils.getObject(context, HISTORY_KEY);
        if (list != null && list.size() > maxCount) {
            List<String> historyData = list.subList(0, maxCount);
            // subList is a view of the stored list, so it is copied into a new ArrayList before
            // being returned.
            list = new ArrayList<>(historyData);
        } else {
            if (list == null) {
                list = new ArrayList<>();
            }
        }
        return list;
    }

    public static void addHistory(ArrayList<String> keyWords, String keyword) {
        if (keyWords == null) {
            keyWords = new ArrayList<>();
        }
        // Empty keywords leave the list untouched.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }

        int idx = -1;
        for (int i = 0; i < keyWords.size(); i++) {
            if (keyword.equals(keyWords.get(i))) {
                idx = i;
                break;
            }
        }
        if (idx > -1) {
            // A repeated keyword is moved to the front instead of being added twice, keeping the
            // list free of duplicates it did not already have.
            ProvinceUtils.moveItem(keyWords, idx, 0);
        } else {
            keyWords.add(0, keyword);
        }
    }
}
