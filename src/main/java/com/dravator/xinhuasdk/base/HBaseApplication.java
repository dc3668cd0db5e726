/*
 * Sets up the SDK when the app process starts. A static block installs the default pull-to-refresh
 * header and footer once, when the class loads. attachBaseContext creates an AppDelegate and
 * forwards attach, create and terminate to it. onCreate then sets the static instance and runs
 * initSdk. The dependency graph lives in the delegate, so getAppComponent returns null until the
 * delegate's onCreate has built it. Subclasses change the optional features by overriding the
 * boolean flags that initSdk reads.
 */
package com.dravator.xinhuasdk.base;

import android.app.Activity;
import android.content.Context;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;
import android.widget.Toast;

import com.facebook.stetho.Stetho;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.crashreport.CrashReport;
import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.base.delegate.AppDelegate;
import com.dravator.xinhuasdk.base.delegate.AppLifecycle;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.ScreenUtils;
import com.dravator.xinhuasdk.utils.ToastUtils;

public class HBaseApplication extends MultiDexApplication implements AppComponentProvider {

    /**
     * Set only in onCreate, so getInstance and getAppContext return null before onCreate runs,
     * including during attachBaseContext.
     */
    private static HBaseApplication instance;

    /**
     * Created in attachBaseContext. Its concrete type, AppDelegate, also implements
     * AppComponentProvider, and the cast in getAppComponent relies on that.
     */
    private AppLifecycle lifecycle;

    public static HBaseApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    static {
        // Registered once per class load, before any activity inflates a refresh layout. The
        // header takes the primary color with white as its accent.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);
            return new ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.Translate);
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            return new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate);
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Created here rather than in onCreate so that the config modules' own onAttach hooks
        // receive the base context before onCreate.
        lifecycle = new AppDelegate(base);
        lifecycle.onAttach(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The component is built here before initSdk runs. The background listener added in
        // initSdk calls getAppComponent, which needs that component.
        lifecycle.onCreate(this);
        instance = this;
        initSdk();
    }

    public void initSdk() {
        //初始化吐丝工具
        ToastUtils.init(getApplicationContext());
        //调试工具
        Stetho.initializeWithDefaults(this);
        //bugly
        String packageName = ScreenUtils.getMetaData(this, "BUGLY_APPID");
        // Bugly starts only when the BUGLY_APPID meta-data is non-empty. The value read into
        // packageName is passed to initCrashReport as the app id.
        if (!TextUtils.isEmpty(packageName)) {
            Context context = getApplicationContext();
            String processName = context.getPackageName();
            String processName2 = ScreenUtils.getProcessName(android.os.Process.myPid());
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
            // Reports upload only when the current process name equals the package name, or when
            // the process name cannot be found (null).
            strategy.setUploadProcess(processName2 == null || processName2.equals(processName));
            CrashReport.initCrashReport(this, packageName, false, strategy);
        }
        if (isLeakCanaryEnabled()) {
            LeakCanaryHelper.getInstance().init(this);
        }
        if (isBackgroundHintEnabled()) {
            //前后台监听
            AppStateMonitor.init(this);
            AppStateMonitor.getInstance().addListener(new AppStateMonitor.Listener() {
                @Override
                public void onForeground(Activity activity) {
                }

                @Override
                public void onBackground(Activity activity) {
                    // The toast shows only while the core manager's activity list is non-empty.
                    if (getAppComponent().coreManager().getActivityList().size() > 0) {
                        Toast.makeText(instance, getString(R.string.background_status_hint, getString(R.string.app_name)), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        // Because this check runs in initSdk, the warning appears on every process start on a
        // device where isRooted is true.
        if (ScreenUtils.isRooted()) {
            Toast.makeText(this, R.string.root_warn, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Guards the call in case attachBaseContext never created the delegate.
        if (lifecycle != null) {
            lifecycle.onTerminate(this);
        }
    }

    @Override
    public AppComponent getAppComponent() {
        // A call before attachBaseContext throws NullPointerException because lifecycle is still
        // null.
        return ((AppComponentProvider) lifecycle).getAppComponent();
    }

    /**
     * Debug mode turns on the SDK's log output (see SdkInitializer).
     */
    public boolean isDebugMode() {
        return false;
    }

    /**
     * Defaults are LeakCanary off and the background hint on. An override takes effect only
     * through initSdk, which reads it once during onCreate.
     */
    public boolean isLeakCanaryEnabled() {
        return false;
    }

    public boolean isBackgroundHintEnabled() {
        return true;
    }
}
