package com.ixbero.fupin;

import android.app.Application;

import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.integration.ConfigModule;
import com.ixbero.fupin.app.EDApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: starts the app in Robolectric from its manifest and prints what it
 * started. Not part of the test run (excluded in the pom); run it with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        Application application = RuntimeEnvironment.getApplication();
        AppComponent component = ((EDApp) application).getAppComponent();
        System.out.println("Started " + application.getClass().getName()
                + " (" + application.getString(com.pdmi.zgfp.R.string.app_name) + ")");
        System.out.println("Config modules: " + component.extras().get(ConfigModule.class.getName()));
        System.out.println("Read-article ids loaded: " + ((EDApp) application).getNewsIds());
    }
}
