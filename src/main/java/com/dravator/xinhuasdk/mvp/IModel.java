package com.dravator.xinhuasdk.mvp;

/**
 * What every presenter can ask of its model. The contract models extend it.
 */
public interface IModel {

    /**
     * Called by BasePresenter.onDestroy; releases what the model holds.
     */
    void onDestroy();
}
