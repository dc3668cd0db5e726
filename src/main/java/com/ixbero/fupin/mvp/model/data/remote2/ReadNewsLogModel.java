/*
 * Serves the user's reading log from the local database through DatabaseHelper rather than from a
 * network service. loadReadLogs looks up logs for a user id and a date and wraps the resulting
 * list in an Observable. The Application is required for the DatabaseHelper lookup until onDestroy
 * clears it.
 */
package com.ixbero.fupin.mvp.model.data.remote2;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.mvp.BaseModel;
import com.ixbero.fupin.mvp.user.ReadLogContract;
import com.ixbero.fupin.mvp.model.data.db.DatabaseHelper;
import com.ixbero.fupin.mvp.model.data.db.table.WxReadNewslogData;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@PerComponent
public class ReadNewsLogModel extends BaseModel implements ReadLogContract.Model {

    private Gson gson;
    private Application application;

    @Inject
    public ReadNewsLogModel(SdkConfig config, Gson gson, Application application) {
        super(config);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        // After this, loadReadLogs would pass a null application to DatabaseHelper.getInstance.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<List<WxReadNewslogData>> loadReadLogs(String userId, String date) {
        // The query runs as soon as loadReadLogs is called, on the calling thread, not on
        // subscription. fromArray with one list argument emits that whole list as a single item
        // and then completes.
        return Observable.fromArray(DatabaseHelper.getInstance(application)
                .loadReadLogs(userId, date));
    }
}
