/*
 * Supplies the app-specific hooks for the GetuiIntentService base class. It turns a push's JSON
 * payload into a PushItem, names MainActivity as the activity class, and logs the client id before
 * handing it to the base. It also shows a push inside the app as a confirm dialog. Only news
 * notifications get a view action: multi items open the push message list screen, and other items
 * open the single news content.
 */
package com.ixbero.fupin.mvp.push;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.dravator.xinhuasdk.push.GetuiIntentService;
import com.dravator.xinhuasdk.push.PushItem2;
import com.dravator.xinhuasdk.utils.ScreenUtils;
import com.ixbero.fupin.app.util.ContentNavigator;
import com.ixbero.fupin.mvp.model.entity.core.WNewsAllTypeData;
import com.ixbero.fupin.mvp.model.entity.push.PushItem;
import com.ixbero.fupin.mvp.ui.MainActivity;
import com.ixbero.fupin.mvp.ui.widget.dialog.ConfirmDialog;

import timber.log.Timber;

/**
 * @class 个推推送服务，自定义推送
 */

public class PushService extends GetuiIntentService<PushItem> {

    @Override
    public PushItem2 parsePushItem(String itemJson) {
        // Gson maps the JSON onto PushItem, so every item this service produces is a PushItem.
        return new Gson().fromJson(itemJson, PushItem.class);
    }

    @Override
    public String getActivityClassName() {
        return MainActivity.class.getName();
    }

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        Timber.d("Dson getui token==" + clientId);
        super.onReceiveClientId(context, clientId);
    }

    @Override
    public void showPushDialog(final Activity activity, PushItem2 item2) {
        // A dialog needs a live window, so nothing is shown for a null or finishing activity.
        if (activity != null && !activity.isFinishing()) {
            // The cast holds for items built by parsePushItem; any other PushItem2 subtype would
            // throw ClassCastException.
            final PushItem pushItem = (PushItem) item2;
            ConfirmDialog confirmDialog = new ConfirmDialog(activity);
            confirmDialog.setCanceledOnTouchOutside(false);
            // The dialog is 85% of the screen width, e.g. a 1080 px screen gives 918.
            confirmDialog.setRootWidth((int) (ScreenUtils.getScreenWidth(activity) * 0.85));
            String title = pushItem.getTitle();
            String msg = pushItem.getContent();
            if (!pushItem.isNewsNotification()) {
                // Non-news pushes get only a confirm button and no listener, so the dialog just
                // informs.
                confirmDialog.setTexts(title, msg, "确定", null);
            } else {
                confirmDialog.setTexts(title, msg, "查看", "取消");
                confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        WNewsAllTypeData newsInfo = new WNewsAllTypeData();
                        newsInfo.setId(pushItem.contentid);
                        newsInfo.setContentType(pushItem.getNewsType());
                        newsInfo.setUrl(pushItem.url);
                        // Multi items go to the message list route instead of a single content
                        // page.
                        if (pushItem.isMulti()) {
                            final Postcard postcard = ARouter.getInstance().build("/user/WPushMessageActivity");
                            postcard.navigation(activity);
                        } else {
                            ContentNavigator.openNewsContent(activity, newsInfo);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
            confirmDialog.show();
        }
    }
}
