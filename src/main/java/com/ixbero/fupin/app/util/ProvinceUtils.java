/*
 * Keeps a most-recent-first list of province names as one comma-separated string in SPUtils under
 * "gpsProvinces". saveRecentProvince writes it and getRecentProvinces reads back the first N
 * entries. moveItem does the reordering and is also used by SearchHistoryUtils. Two more helpers
 * strip administrative suffixes from names and map a name to a one-letter index key.
 */
package com.ixbero.fupin.app.util;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.xinhuasdk.utils.SPUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ProvinceUtils {

    public static void saveRecentProvince(Context context, String newRecent) {
        if (TextUtils.isEmpty(newRecent)) {
            return;
        }
        // The stored value is a comma-joined list with the newest entry first.
        String temp = SPUtils.getString(context, "gpsProvinces");
        if (TextUtils.isEmpty(temp)) {
            SPUtils.putString(context, "gpsProvinces", newRecent);
        } else {

            // This is a substring check on the joined string. The loop below then looks for an
            // exact element match before anything moves.
            if (temp.contains(newRecent)) {
                // Arrays.asList is fixed-size but supports set, which is all Collections.swap
                // inside moveItem needs.
                List<String> oldSelectedData = Arrays.asList(temp.split(","));
                int size = oldSelectedData.size();
                for (int i = 0; i < size; i++) {
                    if (TextUtils.equals(oldSelectedData.get(i), newRecent)) {
                        // Moving to index 0 shifts the earlier items down by one. For example,
                        // "A,B,C" with "C" becomes "C,A,B".
                        moveItem(oldSelectedData, i, 0);
                        break;
                    }
                }
                StringBuilder newLocalProvinces = new StringBuilder();
                for (String tabBean : oldSelectedData) {
                    newLocalProvinces.append(tabBean).append(",");
                }
                // The substring drops the trailing comma added by the loop above.
                SPUtils.putString(context, "gpsProvinces", newLocalProvinces.toString().substring(0, newLocalProvinces.length() - 1));
            } else {
                // A name not yet present is prepended without trimming the list;
                // getRecentProvinces limits what is read.
                SPUtils.putString(context, "gpsProvinces", newRecent + "," + temp);
            }
        }
    }

    /**
     * Moves one element by swapping it step by step with its neighbours, so items between the two
     * positions keep their order. Negative positions are not checked here.
     */
    public static <T> void moveItem(List<T> list, int oldPosition, int newPosition) {
        if (list == null)
            throw new IllegalStateException("The list can not be empty...");

        int listSize = list.size();
        if (oldPosition >= listSize || newPosition >= listSize)
            throw new IllegalArgumentException("oldPosition or newPosition can not great then list size...");

        if (oldPosition == newPosition)
            return;

        if (oldPosition < newPosition) {
            for (int i = oldPosition; i < newPosition; i++) {
                Collections.swap(list, i, i + 1);
            }
        }

        if (oldPosition > newPosition) {
            for (int i = oldPosition; i > newPosition; i--) {
                Collections.swap(list, i, i - 1);
            }
        }
    }

    public static String stripAdministrativeSuffix(String province) {
        String stripedProvince = "";
        if (!TextUtils.isEmpty(province)) {
            // The specific autonomous-region suffixes are removed before the generic "自治区", so a
            // name like "广西壮族自治区" becomes "广西" rather than keeping the ethnic part. Every
            // occurrence of "省" or "市" is removed, not only one at the end.
            stripedProvince = province
                    .replace("省", "")
                    .replace("市", "")
                    .replace("壮族自治区", "")
                    .replace("维吾尔自治区", "")
                    .replace("回族自治区", "")
                    .replace("自治区", "");
        } else {
            // Null and empty input are returned unchanged.
            stripedProvince = province;
        }
        return stripedProvince;
    }

    public static List<String> getRecentProvinces(Context context, int maxCount) {
        // When nothing is stored, the default list holds the single entry "安徽".
        String gpsProvinces = SPUtils.getString(context, "gpsProvinces", "安徽");
        List<String> provinceList;
        if (TextUtils.isEmpty(gpsProvinces)) {
            provinceList = new ArrayList<>();
        } else {
            String[] provinces = gpsProvinces.split(",");
            if (provinces.length == 0) {
                provinceList = new ArrayList<>();
            } else {
                provinceList = new ArrayList<>();
                // Only the first maxCount entries are kept; maxCount of zero or less yields an
                // empty list.
                for (int i = 0; i < provinces.length; i++) {
                    if (i < maxCount) {
                        provinceList.add(provinces[i]);
                    }
                }
            }

        }
        return provinceList;
    }

    public static String getProvinceInitial(String pro) {
        // Null or empty names get "#".
        if (pro == null || pro.equals("")) {
            return "#";
        }
        // The checks run in order and the first name contained in the input wins; a name matching
        // none of them gets "Z".
        return pro.contains("北京") ? "B" : pro.contains("黑龙江") ? "H" : pro.contains("辽宁") ? "L" : pro.contains("吉林") ? "J" : pro.contains("内蒙古") ? "N" : pro.contains("新疆") ? "X" : pro.contains("西藏") ? "X" : pro.contains("宁夏") ? "N" : pro.contains("甘肃") ? "G" : pro.contains("陕西") ? "S" : pro.contains("山西") ? "S" : pro.contains("山东") ? "S" : pro.contains("河北") ? "H" : pro.contains("河南") ? "H" : pro.contains("湖北") ? "H" : pro.contains("湖南") ? "H" : pro.contains("广西") ? "G" : pro.contains("广东") ? "G" : pro.contains("云南") ? "Y" : pro.contains("贵州") ? "G" : pro.contains("浙江") ? "Z" : pro.contains("福建") ? "F" : pro.contains("江苏") ? "J" : pro.contains("江西") ? "J" : pro.contains("安徽") ? "A" : pro.contains("上海") ? "S" : pro.contains("天津") ? "T" : pro.contains("重庆") ? "C" : pro.contains("香港") ? "X" : pro.contains("澳门") ? "A" : pro.contains("四川") ? "S" : pro.contains("青海") ? "Q" : pro.contains("海南") ? "H" : pro.contains("台湾") ? "T" : "Z";
    }


}
