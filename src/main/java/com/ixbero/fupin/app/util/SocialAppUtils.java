/*
 * Checks whether social apps are installed by asking PackageManager for a package's
 * ApplicationInfo. A NameNotFoundException means the package is absent. isPlatformAppInstalled
 * first maps a platform name to one of the package constants, while isPackageInstalled takes the
 * package name directly.
 */
package com.ixbero.fupin.app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * 描述：安装应用工具类
 */
public class SocialAppUtils {

    public static final String FACEBOOK_PACKAGE = "com.facebook.katana";
    public static final String TWITTER_PACKAGE = "com.twitter.android";
    public static final String WECHAT_PACKAGE = "com.tencent.mm";
    public static final String QQ_PACKAGE = "com.tencent.mobileqq";
    public static final String WEIBO_PACKAGE = "com.sina.weibo";


    public static boolean isPlatformAppInstalled(Context context, String platform) {
        String packageName = "";
        // Only four platform names, in lower case or one capitalised form each, map to a package.
        // Both "circle" and "Moments" resolve to the WeChat package. Any other name leaves
        // packageName empty and the method returns false.
        if (platform.equals("facebook") || platform.equals("Facebook")) {
            packageName = SocialAppUtils.FACEBOOK_PACKAGE;
        } else if (platform.equals("twitter") || platform.equals("Twitter")) {
            packageName = SocialAppUtils.TWITTER_PACKAGE;
        } else if (platform.equals("wechat") || platform.equals("WeChat")) {
            packageName = SocialAppUtils.WECHAT_PACKAGE;
        } else if (platform.equals("circle") || platform.equals("Moments")) {
            packageName = SocialAppUtils.WECHAT_PACKAGE;
        }

        boolean installed = false;
        if (!TextUtils.isEmpty(packageName)) {
            try {
                // GET_UNINSTALLED_PACKAGES also returns apps that were uninstalled but kept their
                // data, so such apps count as installed.
                context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
                installed = true;
            } catch (PackageManager.NameNotFoundException e) {
                installed = false;
            }
        }
        return installed;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        boolean installed = false;
        // An empty package name returns false without a lookup.
        if (!TextUtils.isEmpty(packageName)) {
            try {
                context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
                installed = true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
        return installed;
    }
}
