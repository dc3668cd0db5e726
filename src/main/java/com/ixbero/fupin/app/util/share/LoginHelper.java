/*
 * Fetches a user's profile from a third-party platform through the Umeng share API and passes it
 * to a LoginCallback. The caller sets the callback with setLoginCallback before calling
 * fetchUserInfo. The Umeng listener shows a loading dialog in onStart and closes it on completion,
 * error or cancel. On completion, the raw info map is reduced to a unique id, nickname, avatar
 * url, numeric sex and platform code string.
 */
package com.ixbero.fupin.app.util.share;

import android.app.Activity;
import android.app.ProgressDialog;
import android.text.TextUtils;

import com.pdmi.zgfp.R;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.xinhuasdk.util.DialogUtils;
import com.dravator.xinhuasdk.utils.ToastUtils;
import com.ixbero.fupin.app.util.AppConstants2;

import java.util.Map;

/**
 * description: 第三方登录，获取个人信息并回调
 */


public class LoginHelper {
    /**
     * Created in onStart and kept here so the later listener callbacks can close it.
     */
    private ProgressDialog loadingDialog;
    private Activity activity;
    /**
     * 登录的回调
     */
    LoginCallback listener;

    public LoginHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * 不同的第三方登录授权，获取个人信息
     * @param share_api
     * @param platform 某个第三方，例如微信、微博、QQ
     */
    public void fetchUserInfo(UMShareAPI share_api, SHARE_MEDIA platform){

        share_api.getPlatformInfo(activity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                loadingDialog = DialogUtils.createLoadingDialog(activity);
                loadingDialog.show();
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> info) {

                if (info == null) {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.cancel();
                    }
                    ToastUtils.show(R.string.get_info_failure);
                    return;
                }
                // The values are read under the keys uid, name, iconurl and gender; a missing key
                // gives null, which is passed to the callback as is.
                String uniqueId=info.get("uid");
                String nickname = info.get("name");
                String headImage = info.get("iconurl");
                // Sex is 1 for the gender text 男, 2 for 女, and 0 for anything else, including a
                // missing value.
                int sex = 0;
                if (TextUtils.equals(info.get("gender"), "男")) {
                    sex = 1;
                } else if (TextUtils.equals(info.get("gender"), "女")) {
                    sex = 2;
                }

                String platformName=platformCode(platform);
                // With no callback set, the fetched profile is dropped and only the dialog is
                // closed.
                if (listener != null) {
                    listener.onLoginSuccess(uniqueId,nickname,headImage,sex,platformName);
                }
                loadingDialog.cancel();
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.cancel();
                }
                ToastUtils.show(R.string.get_info_failure);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.cancel();
                }
                ToastUtils.show(R.string.get_info_cancel);
            }
        });


    }


    /**
     * 平台对应的登录方式标识
     * @param platform
     * @return
     */
    private String platformCode(SHARE_MEDIA platform){
        // SINA maps to WB_TYPE, WEIXIN to WX_TYPE and QQ to QQ_TYPE; any other platform, for
        // example SHARE_MEDIA.QZONE, gets the empty initial code.
        String code="";
        if(platform==SHARE_MEDIA.SINA){
            code= AppConstants2.WB_TYPE;
        }else if(platform==SHARE_MEDIA.WEIXIN){
            code= AppConstants2.WX_TYPE;
        }else if(platform==SHARE_MEDIA.QQ){
            code= AppConstants2.QQ_TYPE;
        }
        return code;
    }


    public void setLoginCallback(LoginCallback listener) {
        this.listener = listener;
    }
    public interface LoginCallback {
        void onLoginSuccess(String unique_id,String nickname,String imageUrl, int sex,String login_way);
    }
}
