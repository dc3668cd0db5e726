// Stand-in for the Getui push SDK 2.11.x (com.igexin.sdk): PushManager starts push, hands the callbacks to the app's GTIntentService and takes its feedback receipts; here it keeps what the app gave it and delivers the messages a caller pushes.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;

import com.igexin.sdk.message.GTTransmitMessage;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class PushManager {

    /** Action ids the app may report for a message (the SDK's range for third-party receipts). */
    private static final int MIN_FEEDBACK_ACTION_ID = 90000;
    private static final int MAX_FEEDBACK_ACTION_ID = 90999;

    private static final PushManager INSTANCE = new PushManager();

    private Context context;
    private Class<? extends Service> pushServiceClass;
    private Class<? extends GTIntentService> intentServiceClass;
    private String appid;
    private String clientId;
    private final List<Feedback> feedbacks = new ArrayList<>();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Starts push for the app with its push service class. The client id is made from the package
     * name and the device's ANDROID_ID, so it stays the same for one app on one device.
     */
    public <T extends Service> void initialize(Context context, Class<T> userServiceName) {
        synchronized (this) {
            this.context = context.getApplicationContext();
            pushServiceClass = userServiceName;
            appid = readAppid(this.context);
            // The Getui SDK gets the client id from its servers after it connects, so getClientid
            // can return null for a while; this stub derives it locally, so it is set as soon as
            // initialize returns.
            clientId = makeClientId(this.context);
        }
        // No connection is made: online true is reported at once, while the SDK reports online
        // state only after its connection is up.
        reportOnline();
    }

    /** Registers the app's GTIntentService subclass that receives the callbacks. */
    public <T extends GTIntentService> void registerPushIntentService(Context context, Class<T> userIntentService) {
        synchronized (this) {
            intentServiceClass = userIntentService;
        }
        reportOnline();
    }

    /** The client id, or null before {@link #initialize}. */
    public synchronized String getClientid(Context context) {
        return clientId;
    }

    /**
     * Sends a receipt for a message. It is sent (and true returned) once push is initialized, with
     * both ids given and an action id in 90000..90999; every call is kept, see {@link #getFeedbacks()}.
     */
    public synchronized boolean sendFeedbackMessage(Context context, String taskid, String messageid, int actionid) {
        boolean sent = this.context != null && !TextUtils.isEmpty(taskid) && !TextUtils.isEmpty(messageid)
                && actionid >= MIN_FEEDBACK_ACTION_ID && actionid <= MAX_FEEDBACK_ACTION_ID;
        feedbacks.add(new Feedback(taskid, messageid, actionid, sent));
        return sent;
    }

    /**
     * Delivers a pass-through message to the registered GTIntentService subclass, as the push
     * connection does: a new instance is created and onCreate'd, onReceiveMessageData runs on a worker
     * thread (the caller waits for it), then the instance is destroyed.
     *
     * @return false when push is not initialized or no intent service is registered
     */
    public boolean deliverPayload(Context context, String taskId, String messageId, byte[] payload) {
        GTTransmitMessage message;
        Class<? extends GTIntentService> serviceClass;
        synchronized (this) {
            if (this.context == null || intentServiceClass == null) {
                return false;
            }
            serviceClass = intentServiceClass;
            message = new GTTransmitMessage(appid, taskId, messageId, payload, this.context.getPackageName(), clientId);
        }
        Intent intent = new Intent(context, serviceClass);
        intent.putExtra(GTIntentService.EXTRA_TRANSMIT_MESSAGE, message);
        deliver(context, serviceClass, intent);
        return true;
    }

    /** The push service class given to {@link #initialize}, or null. */
    public synchronized Class<? extends Service> getPushServiceClass() {
        return pushServiceClass;
    }

    /** The intent service class given to {@link #registerPushIntentService}, or null. */
    public synchronized Class<? extends GTIntentService> getPushIntentServiceClass() {
        return intentServiceClass;
    }

    /** Every {@link #sendFeedbackMessage} call so far, oldest first. */
    public synchronized List<Feedback> getFeedbacks() {
        return Collections.unmodifiableList(new ArrayList<>(feedbacks));
    }

    /** Once push is initialized and an intent service registered, tells it the pid, client id and online state. */
    private void reportOnline() {
        Context appContext;
        Class<? extends GTIntentService> serviceClass;
        String cid;
        synchronized (this) {
            if (context == null || intentServiceClass == null) {
                return;
            }
            appContext = context;
            serviceClass = intentServiceClass;
            cid = clientId;
        }
        Intent intent = new Intent(appContext, serviceClass);
        intent.putExtra(GTIntentService.EXTRA_SERVICE_PID, Process.myPid());
        intent.putExtra(GTIntentService.EXTRA_CLIENT_ID, cid);
        intent.putExtra(GTIntentService.EXTRA_ONLINE_STATE, true);
        deliver(appContext, serviceClass, intent);
    }

    /**
     * Unlike the SDK, which has Android start the registered service, this creates the instance by
     * reflection, calls onCreate itself, runs onHandleIntent on a new thread and blocks until it
     * ends, then rethrows any failure to the caller.
     */
    private static void deliver(Context context, Class<? extends GTIntentService> serviceClass, final Intent intent) {
        final GTIntentService service;
        try {
            service = serviceClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("cannot create " + serviceClass.getName(), e);
        }
        service.attach(context.getApplicationContext());
        service.onCreate();
        final Throwable[] failure = new Throwable[1];
        Thread worker = new Thread(() -> {
            try {
                service.onHandleIntent(intent);
            } catch (Throwable t) {
                failure[0] = t;
            }
        }, "GTIntentService");
        worker.start();
        try {
            worker.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            service.onDestroy();
        }
        if (failure[0] instanceof RuntimeException) {
            throw (RuntimeException) failure[0];
        } else if (failure[0] instanceof Error) {
            throw (Error) failure[0];
        } else if (failure[0] != null) {
            throw new IllegalStateException(failure[0]);
        }
    }

    /** The Getui app id from the manifest meta-data PUSH_APPID, or null. */
    private static String readAppid(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("PUSH_APPID");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private static String makeClientId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        byte[] seed = (context.getPackageName() + ":" + androidId).getBytes(Charset.forName("UTF-8"));
        return UUID.nameUUIDFromBytes(seed).toString().replace("-", "");
    }

    /** One {@link #sendFeedbackMessage} call: its ids, action id, and whether it was sent. */
    public static final class Feedback {
        public final String taskId;
        public final String messageId;
        public final int actionId;
        public final boolean sent;

        Feedback(String taskId, String messageId, int actionId, boolean sent) {
            this.taskId = taskId;
            this.messageId = messageId;
            this.actionId = actionId;
            this.sent = sent;
        }
    }
}
