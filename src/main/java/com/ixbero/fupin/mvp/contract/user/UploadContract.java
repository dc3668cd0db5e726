/*
 * Defines the MVP contract for uploads. The model uploads a file by path and submits info made of
 * a file path and a work place, each as an RxJava Observable. The view receives the upload data
 * and the submit result.
 */
package com.ixbero.fupin.mvp.contract.user;

import com.dravator.xinhuasdk.mvp.IModel;
import com.dravator.xinhuasdk.mvp.IView;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.user.WUploadFileData;

import io.reactivex.Observable;

public interface UploadContract {

    /**
     * view
     */
    interface UploadView extends IView {

        void onUploadResult(WUploadFileData path);

        void onSubmitResult(WBaseResult result);

    }


    /**
     * model
     */
    interface UploadModel extends IModel {

        Observable<WUploadFileData> uploadFile(String filePath);

        /**
         * Takes the file path as a plain string alongside the work place.
         */
        Observable<WBaseResult> submitUploadInfo(String filePath, String workPlace);
    }
}
