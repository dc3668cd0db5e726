/*
 * Keeps the SdkConfig it is built with for subclasses, and clears it in onDestroy, which
 * BasePresenter.onDestroy calls; subclass code that runs after that sees null.
 */
package com.dravator.xinhuasdk.mvp;

import com.dravator.xinhuasdk.config.SdkConfig;

/**
 * Base of the app's models and data sources: holds the SdkConfig that hands out the Retrofit API
 * services (sdkConfig.obtainService(Api.class)).
 */
public class BaseModel implements IModel {
    protected SdkConfig sdkConfig;

    public BaseModel(SdkConfig sdkConfig) {
        this.sdkConfig = sdkConfig;
    }

    /**
     * Subclasses that override it call super. The model is not used after this.
     */
    @Override
    public void onDestroy() {
        sdkConfig = null;
    }
}
