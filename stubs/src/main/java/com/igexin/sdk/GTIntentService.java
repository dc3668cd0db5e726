// Stand-in for the Getui push SDK 2.11.x (com.igexin.sdk): the IntentService base that receives the push callbacks (pid, client id, online state, pass-through messages).
package com.igexin.sdk;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends IntentService {

    static final String EXTRA_SERVICE_PID = "com.igexin.sdk.SERVICE_PID";
    static final String EXTRA_CLIENT_ID = "com.igexin.sdk.CLIENT_ID";
    static final String EXTRA_ONLINE_STATE = "com.igexin.sdk.ONLINE_STATE";
    static final String EXTRA_TRANSMIT_MESSAGE = "com.igexin.sdk.TRANSMIT_MESSAGE";

    public GTIntentService() {
        super("GTIntentService");
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    /** Gives the instance its base context, as Android does before onCreate. */
    void attach(Context base) {
        attachBaseContext(base);
    }

    /** Turns what PushManager put in the intent into the callbacks, in the order the SDK reports them. */
    @Override
    protected void onHandleIntent(Intent intent) {
        // Only these four extras are read, so onReceiveCommandResult is never called in this stub,
        // while the Getui SDK delivers command results such as set-tag and feedback replies
        // through it.
        if (intent == null) {
            return;
        }
        if (intent.hasExtra(EXTRA_SERVICE_PID)) {
            onReceiveServicePid(this, intent.getIntExtra(EXTRA_SERVICE_PID, 0));
        }
        if (intent.hasExtra(EXTRA_CLIENT_ID)) {
            onReceiveClientId(this, intent.getStringExtra(EXTRA_CLIENT_ID));
        }
        if (intent.hasExtra(EXTRA_ONLINE_STATE)) {
            onReceiveOnlineState(this, intent.getBooleanExtra(EXTRA_ONLINE_STATE, false));
        }
        if (intent.hasExtra(EXTRA_TRANSMIT_MESSAGE)) {
            onReceiveMessageData(this, (GTTransmitMessage) intent.getSerializableExtra(EXTRA_TRANSMIT_MESSAGE));
        }
    }
}
