/*
 * Sets up the whole process at startup: route registration and ARouter init, Glide's view tag id,
 * share-platform keys, the base SDK initializer, and default header and footer factories for
 * SmartRefreshLayout. Only in the main process does it also load ids of read news articles from
 * the cache into newsIds. getNewsIds hands out that live list itself, so any change a caller makes
 * is seen everywhere.
 */
package com.ixbero.fupin.app;

import android.content.Context;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.request.target.ViewTarget;
import com.pdmi.zgfp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.dravator.xinhuasdk.base.HBaseApplication;
import com.dravator.xinhuasdk.base.SdkInitializer;
import com.dravator.xinhuasdk.utils.ScreenUtils;
import com.ixbero.fupin.app.util.CacheHelper;
import com.ixbero.fupin.mvp.ui.widget.refresh.ListFooter;
import com.ixbero.fupin.mvp.ui.widget.refresh.ListHeader;

import java.util.ArrayList;
import java.lang.reflect.Method;

import org.json.JSONArray;
import org.json.JSONException;

public class EDApp extends HBaseApplication {

    /**
     * Ids of read articles, kept in cache order; empty unless loadNewsIds ran in the main process.
     * Duplicate ids in the cache are kept.
     */
    private ArrayList<Long> newsIds = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // Routing init failures are swallowed so startup continues. Later navigation calls
            // then depend on whatever state ARouter was left in.
            // No build plugin or dex scan finds the generated route tables here, so they are
            // registered before init, as ARouter's register plugin would.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            // If any table class is missing, invoke throws and the catch swallows it. That skips
            // the remaining tables and ARouter.init as well.
            for (String table : new String[]{"ARouter$$Root$$app", "ARouter$$Root$$arouterapi", "ARouter$$Providers$$arouterapi"}) {
                register.invoke(null, "com.alibaba.android.arouter.routes." + table);
            }
            ARouter.init(this);
        } catch (Exception e) {
            // ignore
        }
        // Glide
        ViewTarget.setTagId(R.id.glide_tag);

        // 友盟
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE,
                "");
        PlatformConfig
                .setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET",
                "https://sns.whalecloud.com/sina2/callback");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID",
                "YOUR_QQ_APP_KEY");

        // 避免初始化多次
        String currentProcessName = ScreenUtils.getProcessName(this, android.os.Process.myPid());
        // A null process name is treated as the main process, so the read-list still loads when
        // the name cannot be resolved.
        if (currentProcessName == null || currentProcessName.equals(getPackageName())) {
            loadNewsIds();
        }

        SdkInitializer.init(this);

        // 刷新
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.main_color);
                return new ListHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // Translate style makes the footer move along with the list content as it is
                // pulled.
                return new ListFooter(context).setSpinnerStyle(SpinnerStyle.Translate);
            }
        });
    }

    @Override
    public boolean isDebugMode() {
        // Reports release mode whatever the build type is.
        return false;
    }

    /**
     * 加载已读文章
     */
    private void loadNewsIds() {
        try {
            CacheHelper cacheHelper = CacheHelper.get(this);
            // The NEWS_STATE entry holds a JSON array of ids; a null result leaves newsIds empty.
            JSONArray newsReadArray = cacheHelper.getAsJSONArray("NEWS_STATE");
            if (newsReadArray != null) {
                for (int i = 0; i < newsReadArray.length(); i++) {
                    // id stays 0 when getLong fails, and the zero check drops it. For example, a
                    // cached [12, "x", 0, 34] yields [12, 34].
                    long id = 0;
                    try {
                        id = newsReadArray.getLong(i);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (id != 0) {
                        newsIds.add(id);
                    }
                }
            }
        } catch (Exception e1) {
            // Ids added before the failure stay in newsIds.
            e1.printStackTrace();
        }
    }

    public ArrayList<Long> getNewsIds() {
        return newsIds;
    }
}
