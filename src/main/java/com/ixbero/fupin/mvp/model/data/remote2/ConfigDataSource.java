/*
 * Data model that holds the shared SDK config, a Gson instance and the Application but declares no
 * request methods of its own; Dagger builds it through the @Inject constructor.
 */
package com.ixbero.fupin.mvp.model.data.remote2;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixbero.fupin.mvp.user.BaseContract;

import javax.inject.Inject;

@PerComponent
public class ConfigDataSource extends BaseModel implements BaseContract.Model {

    private Gson gson;
    private Application application;

    @Inject
    public ConfigDataSource(SdkConfig client, Gson gson, Application application) {
        super(client);
        this.gson = gson;
        this.application = application;
    }
    /**
     * Releases the base model first, then drops the Gson and Application references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        gson = null;
        application = null;
    }
}
