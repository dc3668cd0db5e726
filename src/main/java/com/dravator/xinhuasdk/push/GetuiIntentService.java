/*
 * Receives Getui transmit messages, acknowledges each one to the push service, parses the payload
 * through a subclass hook, and shows the item either as an in-app dialog or as a system
 * notification. onCreate must run first because it caches the NotificationManager that
 * showNotification uses. Subclasses supply parsePushItem and getActivityClassName and may override
 * showPushDialog. Tapping the notification opens the named activity with the item, task id and
 * message id as extras. During a quiet-hours window read from shared preferences, the notification
 * is posted without sound, vibration or lights.
 */
package com.dravator.xinhuasdk.push;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;
import com.dravator.xinhuasdk.base.HBaseApplication;
import com.dravator.xinhuasdk.imageloader.config.GlideApp;

import timber.log.Timber;

import java.util.Calendar;
import java.util.concurrent.ExecutionException;

/**
 * 个推消息接收处理服务
 *
 * @param <T> {@link PushItem2}
 */
public abstract class GetuiIntentService<T extends PushItem2> extends GTIntentService {

    /**
     * Used only as the log tag for every message this service writes.
     */
    public static final String PUSH_SERVICE_CLASS_NAME = GetuiPushService.class.getName();

    private NotificationManager notificationManager;
    /**
     * The starting value is replaced by hashCode() before each notification is built.
     */
    private int notificationId = 1000;

    /**
     * Keys for the extras put on the tap intent; the target activity reads them back under the
     * same names.
     */
    public static final String EXTRA_PUSH_ITEM = "KEY_PUSH_ITEM";
    public static final String EXTRA_TASK_ID = "KEY_TASK_ID";
    public static final String EXTRA_MESSAGE_ID = "KEY_MESSAGE_ID";

    /**
     * Action id reported back to Getui in onReceiveMessageData as soon as a message arrives,
     * before its payload is parsed.
     */
    public static final int FEEDBACK_ACTION_RECEIVED = 90001;
    public static final int FEEDBACK_ACTION_OPENED = 90002;

    @Override
    public void onCreate() {
        super.onCreate();
        // Cached here for showNotification; it stays null if onCreate has not run.
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        // Everything except the payload is read only for the feedback call and the log line.
        String appid = gtTransmitMessage.getAppid();
        String taskid = gtTransmitMessage.getTaskId();
        String messageid = gtTransmitMessage.getMessageId();
        byte[] payload = gtTransmitMessage.getPayload();
        String pkg = gtTransmitMessage.getPkgName();
        String cid = gtTransmitMessage.getClientId();
        boolean flag = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, FEEDBACK_ACTION_RECEIVED);
        Timber.tag(PUSH_SERVICE_CLASS_NAME).d("call sendFeedbackMessage = " + (flag ? "success" : "failed"));
        Timber.tag(PUSH_SERVICE_CLASS_NAME).d("onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = " + pkg
                + "\ncid = " + cid);
        // A null payload is logged and dropped, with no dialog and no notification.
        if (payload == null) {
            Log.e(PUSH_SERVICE_CLASS_NAME, "receiver payload = null");
        } else {
            // Decoded with the platform default charset, because no charset is passed.
            String data = new String(payload);
            Timber.tag(PUSH_SERVICE_CLASS_NAME).d("receiver payload = " + data);
            final PushItem2 pushItem = parsePushItem(data);
            // Items that fail to parse (null) or have no content are dropped without being shown.
            if (pushItem != null && pushItem.getContent() != null) {
                final Activity activity = HBaseApplication.getInstance().getAppComponent().coreManager().getCurrentActivity();
                // The dialog path needs a live foreground activity that is not finishing and an
                // item that asks for it; in every other case a system notification is posted.
                if (activity != null && !activity.isFinishing() && pushItem.isShowGetuiDialog()) {
                    // The dialog has to be built on the activity's UI thread, so it is posted
                    // there rather than shown from this callback.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showPushDialog(activity, pushItem);
                        }
                    });
                } else {
                    showNotification(pushItem, taskid, messageid);
                }
            }
        }
    }

    /**
     * 显示弹出窗口
     *
     * @param activity 当前Activity
     * @param pushItem {@link PushItem2}
     */
    public void showPushDialog(Activity activity, PushItem2 pushItem) {
    }

    /**
     * 显示收到的通知
     * @param pushItem 通知内容
     * @param taskid 任务Id
     * @param messageid 消息Id
     */
    public void showNotification(PushItem2 pushItem, String taskid, String messageid) {
        // The same value serves as the PendingIntent request code and the notification id, and
        // FLAG_UPDATE_CURRENT replaces the extras of an earlier matching PendingIntent with this
        // item's extras.
        notificationId = hashCode();
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(getPackageName(), getActivityClassName()));
        intent.setAction(Intent.ACTION_VIEW);
        // NEW_TASK is required because the activity is started from a service context; CLEAR_TOP
        // reuses an existing instance of the target activity and closes the activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_PUSH_ITEM, pushItem);
        intent.putExtra(EXTRA_TASK_ID, taskid);
        intent.putExtra(EXTRA_MESSAGE_ID, messageid);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // An empty or null title falls back to the app name, so the notification header is never
        // blank.
        String title = TextUtils.isEmpty(pushItem.getTitle()) ? getResources().getString(
                com.dravator.xinhuasdk.R.string.app_name) : pushItem.getTitle();
        // The ticker shows the content, or the title when the content is empty; defaults of 0
        // switch off sound, vibration and lights during the silent period.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(com.dravator.xinhuasdk.R.mipmap.ic_launcher)
                .setTicker(TextUtils.isEmpty(pushItem.getContent()) ? pushItem.getTitle() : pushItem.getContent())
                .setContentTitle(title)
                .setContentText(pushItem.getContent()).setAutoCancel(true)
                .setDefaults(isInSilentPeriod() ? 0 : Notification.DEFAULT_ALL)
                .setContentIntent(pendingIntent).setVisibility(Notification.VISIBILITY_PUBLIC);
        // Without an image URL the launcher icon is the large icon and the content is shown as
        // expandable big text.
        if (TextUtils.isEmpty(pushItem.getImageUrl())) {
            builder.setLargeIcon(BitmapFactory.decodeResource(getResources(),
                    com.dravator.xinhuasdk.R.mipmap.ic_launcher));
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(pushItem.getContent());
            bigTextStyle.setBigContentTitle(title);
            builder.setStyle(bigTextStyle);
        } else {
            Bitmap bitmap = null;
            // get() blocks this thread until Glide finishes loading or fails.
            try {
                // 以原始尺寸同步加载图片
                bitmap =
                        GlideApp.with(this).asBitmap().load(pushItem.getImageUrl())
                                .submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
            // If loading fails, the exception is only printed and no large icon or style is set,
            // so the notification still shows as plain text.
            if (bitmap != null) {
                builder.setLargeIcon(bitmap);
                // Big picture style is applied only when the item asks for it; otherwise the
                // bitmap is used only as the large icon.
                if (pushItem.isShowBigPictrue()) {
                    NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                    bigPictureStyle.setBigContentTitle(title);
                    bigPictureStyle.setSummaryText(pushItem.getContent());
                    bigPictureStyle.bigPicture(bitmap);
                    builder.setStyle(bigPictureStyle);
                }
            }
        }
        notificationManager.notify(notificationId, builder.build());
    }

    /**
     * Silent mode counts as on when the preference is missing; true means the current hour lies in
     * [begin, end).
     */
    private boolean isInSilentPeriod() {
        boolean isOpen =
                com.dravator.xinhuasdk.utils.SPUtils.getBoolean(this, "KEY_PUSH_SILENT_MODE",
                        true);
        if (isOpen) {
            int startHour =
                    com.dravator.xinhuasdk.utils.SPUtils.getInt(this,
                            "KEY_PUSH_SILENT_BEGIN_HOUR");
            int endHour =
                    com.dravator.xinhuasdk.utils.SPUtils.getInt(this,
                            "KEY_PUSH_SILENT_END_HOUR");
            // When the window crosses midnight with a begin hour above 12, hours above 12 are
            // shifted by -24 so it compares as one range. For example, begin 22 and end 7 become
            // -2 to 7, and 23:00 becomes -1, which falls inside. The end hour is never shifted, so
            // an end hour above 12 is compared as it stands.
            if (startHour > 12 && startHour > endHour) {
                startHour -= 24;
            }
            Calendar calendar = Calendar.getInstance();
            int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
            // The current hour is shifted only when the begin hour was shifted. For example, with
            // begin 22 and end 7, 06:00 stays 6, which is inside -2 to 7.
            if (currentHour > 12 && startHour < 0) {
                currentHour -= 24;
            }
            // The end hour is exclusive, so with end 7 the silent period ends at 07:00.
            if (currentHour >= startHour && currentHour < endHour) {
                return true;
            }
        }
        return false;
    }

    /**
     * 解析PushItem
     *  @param data 待解析的数据
     */
    public abstract PushItem2 parsePushItem(String data);

    /**
     * 获取Push 点击事件处理Activity类名
     * @return {@link android.app.Activity} 类名
     */
    public abstract String getActivityClassName();

    @Override
    public void onReceiveClientId(Context context, String cid) {
        Timber.tag(PUSH_SERVICE_CLASS_NAME).d("onReceiveClientId -> " + "clientid = " + cid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Timber.tag(PUSH_SERVICE_CLASS_NAME).d("onReceiveOnlineState -> " + (online ? "online" : "offline"));
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Timber.tag(PUSH_SERVICE_CLASS_NAME).d("onReceiveCommandResult -> " + cmdMessage);
        // The returned action is not used; only the log line above has an effect.
        cmdMessage.getAction();
    }

    /**
     * Turns a set-tag result code into a readable message for the log.
     */
    private void handleSetTagResult(SetTagCmdMessage setTagCmdMsg) {
        String sn = setTagCmdMsg.getSn();
        String code = setTagCmdMsg.getCode();
        int text = com.dravator.xinhuasdk.R.string.add_tag_unknown_exception;
        // The code must be numeric text, because Integer.valueOf throws on anything else. Codes
        // not listed below keep the unknown-exception text.
        switch (Integer.valueOf(code)) {
            case 0:
                text = com.dravator.xinhuasdk.R.string.add_tag_success;
                break;
            case 20001:
                text = com.dravator.xinhuasdk.R.string.add_tag_error_count;
                break;
            case 20002:
                text = com.dravator.xinhuasdk.R.string.add_tag_error_frequency;
                break;
            case 20003:
                text = com.dravator.xinhuasdk.R.string.add_tag_error_repeat;
                break;
            case 20004:
                text = com.dravator.xinhuasdk.R.string.add_tag_error_unbind;
                break;
            case 20005:
                text = com.dravator.xinhuasdk.R.string.add_tag_unknown_exception;
                break;
            case 20006:
                text = com.dravator.xinhuasdk.R.string.add_tag_error_null;
                break;
            case 20008:
                text = com.dravator.xinhuasdk.R.string.add_tag_error_not_online;
                break;
            case 20009:
                text = com.dravator.xinhuasdk.R.string.add_tag_error_black_list;
                break;
            case 20010:
                text = com.dravator.xinhuasdk.R.string.add_tag_error_exceed;
                break;
            default:
                break;
        }
        Timber.tag(PUSH_SERVICE_CLASS_NAME).d("settag result sn = " + sn + ", code = " + code
                + ", text = " + getResources().getString(text));
    }

    /**
     * Only logs the fields of a feedback result and does nothing else with them.
     */
    private void handleFeedbackResult(FeedbackCmdMessage feedbackCmdMsg) {
        String appid = feedbackCmdMsg.getAppid();
        String taskId = feedbackCmdMsg.getTaskId();
        String actionId = feedbackCmdMsg.getActionId();
        String result = feedbackCmdMsg.getResult();
        long timeStamp = feedbackCmdMsg.getTimeStamp();
        String cid = feedbackCmdMsg.getClientId();
        Timber.tag(PUSH_SERVICE_CLASS_NAME).d("onReceiveCommandResult -> " + "appid = " + appid + "\ntaskid = " + taskId +
                "\nactionid = " + actionId + "\nresult = " + result + "\ncid = " + cid + "\ntimestamp = " + timeStamp);
    }
}
