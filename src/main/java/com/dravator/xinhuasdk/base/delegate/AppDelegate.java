/*
 * Runs app-wide setup driven by the ConfigModule entries. The constructor parses the modules and
 * lets each one add AppLifecycle hooks and activity callbacks, and onAttach passes attach on to
 * those hooks. onCreate builds the Dagger AppComponent with options merged from the modules and
 * injects this delegate's ActivityLifecycle field. It then registers the activity and memory
 * callbacks and calls each hook's onCreate. onTerminate unregisters everything, notifies the hooks
 * and nulls every field, so calls must come in the order constructor, onAttach, onCreate,
 * onTerminate.
 */
package com.dravator.xinhuasdk.base.delegate;

import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;

import com.dravator.xinhuasdk.base.AppComponentProvider;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.di.component.DaggerAppComponent;
import com.dravator.xinhuasdk.di.module.AppModule;
import com.dravator.xinhuasdk.di.module.ClientModule;
import com.dravator.xinhuasdk.di.module.GlobalConfigModule;
import com.dravator.xinhuasdk.imageloader.engine.ImageLoader;
import com.dravator.xinhuasdk.integration.ActivityLifecycle;
import com.dravator.xinhuasdk.integration.ConfigModule;
import com.dravator.xinhuasdk.integration.ConfigModuleParser;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AppDelegate implements AppComponentProvider, AppLifecycle {

    /**
     * Filled by appComponent.inject during onCreate, through AppDelegateMembersInjector. It is
     * null before then and again after onTerminate.
     */
    @Inject
    protected ActivityLifecycle component;

    private ComponentCallbacks2 memoryCallbacks;
    private Application application;
    /**
     * The parser's order decides the order in which modules apply options and add their hooks and
     * callbacks.
     */
    private final List<ConfigModule> modules;
    private AppComponent appComponent;
    /**
     * Filled by the modules in the constructor, used in onAttach, onCreate and onTerminate, and
     * set to null at the end of onTerminate.
     */
    private List<AppLifecycle> lifecycles = new ArrayList<>();
    private List<Application.ActivityLifecycleCallbacks> activityCallbacks = new ArrayList<>();

    public AppDelegate(Context context) {
        this.modules = new ConfigModuleParser(context).parse();
        for (ConfigModule module : modules) {
            module.injectAppLifecycle(context, lifecycles);
            module.injectActivityLifecycle(context, activityCallbacks);
        }
    }

    @Override
    public void onAttach(Context base) {
        for (AppLifecycle lifecycle : lifecycles) {
            lifecycle.onAttach(base);
        }
    }

    @Override
    public void onCreate(Application application) {
        this.application = application;
        // GlobalConfigModule is built from every module's options before the component exists,
        // because the component is built from it.
        this.appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this.application))
                .clientModule(new ClientModule())
                .globalConfigModule(buildAppComponent(this.application, modules))
                .build();
        // Must come before registering component below, otherwise a null callback would be
        // registered.
        appComponent.inject(this);
        // Stores the parsed module list under the ConfigModule class name, so code holding the
        // component can read the list back from extras.
        this.appComponent.extras().put(ConfigModule.class.getName(), modules);
        //注册activity生命周期回调
        this.application.registerActivityLifecycleCallbacks(component);
        for (Application.ActivityLifecycleCallbacks callback : activityCallbacks) {
            this.application.registerActivityLifecycleCallbacks(callback);
        }
        //回调所有注册的AppLifecycle
        for (AppLifecycle lifecycle : lifecycles) {
            // Module hooks get onCreate only after the component is built, the field is injected
            // and the callbacks are registered.
            lifecycle.onCreate(this.application);
        }
        //注册内存回调监听
        this.memoryCallbacks = new MemoryCallbacks(this.application, appComponent);
        this.application.registerComponentCallbacks(memoryCallbacks);
    }

    @Override
    public void onTerminate(Application application) {
        if (component != null) {
            this.application.unregisterActivityLifecycleCallbacks(component);
        }
        if (memoryCallbacks != null) {
            this.application.unregisterComponentCallbacks(memoryCallbacks);
        }
        if (activityCallbacks != null && activityCallbacks.size() > 0) {
            for (Application.ActivityLifecycleCallbacks callback : activityCallbacks) {
                this.application.unregisterActivityLifecycleCallbacks(callback);
            }
        }
        if (lifecycles != null && lifecycles.size() > 0) {
            for (AppLifecycle lifecycle : lifecycles) {
                lifecycle.onTerminate(this.application);
            }
        }
        // After this, getAppComponent returns null and the delegate keeps no reference to the
        // application.
        this.appComponent = null;
        this.component = null;
        this.activityCallbacks = null;
        this.memoryCallbacks = null;
        this.lifecycles = null;
        this.application = null;
    }

    /**
     * Each module, in list order, applies its options to the same shared builder, and the combined
     * result is built once.
     */
    private GlobalConfigModule buildAppComponent(Context context, List<ConfigModule> modules) {
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        for (ConfigModule module : modules) {
            module.applyOptions(context, builder);
        }
        return builder.build();
    }

    @Override
    public AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * A static nested class, so it holds no reference to the delegate; it receives the application
     * and component explicitly.
     */
    private static class MemoryCallbacks implements ComponentCallbacks2 {
        private Application application;
        private AppComponent appComponent;

        public MemoryCallbacks(Application application, AppComponent appComponent) {
            this.application = application;
            this.appComponent = appComponent;
        }

        @Override
        public void onTrimMemory(int level) {
            // Passes the trim level straight to ImageLoader.setMode.
            ImageLoader.setMode(application, level);
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {

        }

        @Override
        public void onLowMemory() {
            // A low-memory signal trims the image loader's memory.
            ImageLoader.trimMemory(application);
        }
    }
}
