// Stand-in for the Getui push SDK 2.11.x (com.igexin.sdk): the push connection's Service, which apps extend and hand to PushManager.initialize.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
