/*
 * Runs the splash screen. It asks for phone-state and storage permissions, and once that request
 * answers it starts the Getui push SDK, registers PushService, makes sure a device id is stored,
 * asks the presenter for the start ad and shows any ads cached in AppPrefs. With cached ads, a
 * banner plays under a 3 s countdown with a skip button; without them, a 2 s delay is used. Skip,
 * countdown end, delay, showStartAd and showMessage all end in goNext, which opens the guide or
 * the main screen and finishes this one. An ad tap instead opens the main screen with that ad's
 * URL.
 */
package com.ixbero.fupin.mvp.ui.welcome;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.igexin.sdk.PushManager;
import com.pdmi.zgfp.R;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dravator.xinhuasdk.base.activity.HBaseActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.imageloader.engine.ImageLoader;
import com.dravator.xinhuasdk.push.GetuiPushService;
import com.dravator.xinhuasdk.utils.ScreenUtils;
import com.dravator.xinhuasdk.utils.ToastUtils;
import com.ixbero.fupin.app.AppPrefs;
import com.ixbero.fupin.di.welcome.DaggerWelcomeComponent;
import com.ixbero.fupin.di.primary.PrimaryModule;
import com.ixbero.fupin.mvp.startad.StartAdContract;
import com.ixbero.fupin.mvp.model.entity.config.WStartADData;
import com.ixbero.fupin.mvp.presenter.startad.StartAdPresenter;
import com.ixbero.fupin.mvp.push.PushService;
import com.ixbero.fupin.mvp.ui.MainActivity;
import com.ixbero.fupin.mvp.ui.welcome.activity.WGuideActivity;

import timber.log.Timber;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Description  开屏页
 */
@Route(path = "/welcome/WWelcomeActivity")
public class WWelcomeActivity extends HBaseActivity<StartAdPresenter> implements StartAdContract.View2 {

    /**
     * Requested together, so RxPermissions emits one Boolean that is true only when all of them
     * are granted.
     */
    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    @BindView(R.id.banner_adv)
    ConvenientBanner mBannerAdv;
    @BindView(R.id.rl_welcome)
    RelativeLayout mRlWelcome;
    @BindView(R.id.tv_welcome_skip)
    TextView tvSkip;

    /**
     * Countdown in seconds while ads show; the timer runs 3 * 1000 + 200 = 3200 ms.
     */
    private static final int COUNT_LIMIT = 3;

    /**
     * Created only when cached ads exist and null otherwise, hence the null checks in onAdClick,
     * goNext and onDestroy.
     */
    private CountDownTimer countDownTimer;
    private RxPermissions rxPermissions;
    /**
     * Service class handed to the push SDK's initialize call, whatever the permission result.
     */
    private Class getuiServiceClass = GetuiPushService.class;//个推推送service

    private ArrayList<WStartADData> adList;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the welcome component with a PrimaryModule bound to this view and injects the
        // activity, which gives it mPresenter.
        DaggerWelcomeComponent.builder().appComponent(appComponent).primaryModule(new PrimaryModule(this)).build()
                .injectWelcome(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }


    public static void start(Context context) {
        Intent intent = new Intent(context, WWelcomeActivity.class);
        // NEW_TASK lets a non-activity context start this screen; SINGLE_TOP reuses an instance
        // already on top instead of stacking another.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected boolean initBundle(Bundle savedInstanceState) {
        return super.initBundle(savedInstanceState);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Swipe-back is turned off both here and through isSwipeBackEnabled.
        setSwipeBackEnable(false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Everything else on this screen, including moving on, starts only after the permission
        // request delivers its result to onNext.
        requestPermissions();

    }

    //权限申请
    public void requestPermissions() {
        rxPermissions = new RxPermissions(this);
        rxPermissions.request(PERMISSIONS)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean value) {
                        handlePermissionResult(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }

                    private void handlePermissionResult(Boolean res) {
                        // The push SDK is initialized either way; a denial only adds a logged
                        // warning.
                        if (res) {

                            PushManager.getInstance().initialize(WWelcomeActivity.this.getApplicationContext(), getuiServiceClass);
                        } else {

                            Timber.e(MainActivity.class.getName(), "We highly recommend that you need to grant the special permissions before initializing the SDK, otherwise some "
                                    + "functions will not work");

                            PushManager.getInstance().initialize(WWelcomeActivity.this.getApplicationContext(), getuiServiceClass);
                        }
                        // Order matters here: the device id is stored before the start-ad request
                        // goes out; that request's reply, through showStartAd or showMessage,
                        // calls goNext.
                        PushManager.getInstance().registerPushIntentService(WWelcomeActivity.this.getApplicationContext(), PushService.class);
                        initDeviceId();
                        mPresenter.fetchStartAd();
                        initAdvertisement();
                    }
                });
    }


    /**
     * A stored id is kept unless it is empty or "INVALID_IMEI"; in that case the device IMEI is
     * read, and an IMEI that is empty, "null" or starts with five zeros is replaced by a random
     * UUID. Example: reading "000000000000000" stores a UUID instead.
     */
    private void initDeviceId() {
        String savedImei = AppPrefs.getImei(this);
        if (TextUtils.isEmpty(savedImei) || savedImei.equals("INVALID_IMEI")) {
            String imei = ScreenUtils.getImei(this);
            if (isInvalidImei(imei)) {
                imei = UUID.randomUUID().toString();
            }
            AppPrefs.saveImei(this, imei);
        }
    }

    private boolean isInvalidImei(String imei) {
        return TextUtils.isEmpty(imei) || imei.equals("null") || imei.startsWith("00000");
    }

    private void initAdvertisement() {
        adList = AppPrefs.getAdvList(this);
        if (adList != null && adList.size() > 0) {
            mBannerAdv.setVisibility(View.VISIBLE);
            // Each banner page is an ImageView filling the banner, and looping is off, so pages
            // stop at the last ad.
            mBannerAdv.setPages(new CBViewHolderCreator() {
                @Override
                public Holder createHolder() {
                    return new Holder<WStartADData>() {
                        ImageView imageView;

                        @Override
                        public View createView(Context context) {
                            imageView = new ImageView(context);
                            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            imageView.setLayoutParams(params);
                            return imageView;
                        }

                        @Override
                        public void UpdateUI(Context context, int position, final WStartADData data) {
                            ImageLoader.newBuilder(context)
                                    .crossFade(true)
                                    .scaleType(1)
                                    .load(data.getImgPath())
                                    .into(imageView);

                            // The listener is set again each time a page is bound, so the tap goes
                            // to that page's data.
                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    onAdClick(data);
                                }
                            });
                        }
                    };
                }
            }, adList).setCanLoop(false);
            // The banner turns pages every 1 s only when there is more than one ad.
            if (adList.size() > 1) {
                mBannerAdv.startTurning(1000L);
            }
            tvSkip.setVisibility(View.VISIBLE);
            // The extra 200 ms keeps whole-second division from dropping a number when ticks come
            // slightly late: ticks near 3200, 2200 and 1200 ms show 3, 2 and 1, and onFinish
            // writes 0.
            countDownTimer = new CountDownTimer(COUNT_LIMIT * 1000 + 200, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    tvSkip.setText(millisUntilFinished / 1000 + getString(R.string.skip));
                }

                @Override
                public void onFinish() {
                    tvSkip.setText("0" + getString(R.string.skip));
                    goNext();
                }
            };
            countDownTimer.start();
        } else {
            mBannerAdv.setVisibility(View.GONE);
            tvSkip.setVisibility(View.INVISIBLE);
            // With no cached ads, the skip text is invisible but still takes up its space, and the
            // screen moves on after 2 s.
            tvSkip.postDelayed(new Runnable() {
                @Override
                public void run() {
                    goNext();
                }
            }, 2000);
        }
    }

    @OnClick(R.id.tv_welcome_skip)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_welcome_skip:
                goNext();
                break;
            default:
                break;
        }
    }

    private void onAdClick(WStartADData data) {
        // Ads without a URL ignore taps; with one, the countdown is cancelled so it cannot call
        // goNext during navigation, and this screen finishes only once the main-screen route
        // arrives.
        if (data != null && !TextUtils.isEmpty(data.getUrl())) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            ARouter.getInstance().build("/main/mainActivity")
                    .withString("KEY_WEB_URL", data.getUrl())
                    .navigation(this, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            WWelcomeActivity.this.finish();
                        }
                    });
        }
    }

    /**
     * This can be reached from several paths: the skip button, the timer, the 2 s delay,
     * showStartAd and showMessage. Only the first call starts the next screen; later ones find
     * this screen finishing.
     */
    private void goNext() {
        if (isFinishing()) {
            return;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The guide screen is shown instead of the main screen while AppPrefs says the guide is
        // still due.
        if (AppPrefs.isShowGuide(this)) {
            startActivity(new Intent(WWelcomeActivity.this, WGuideActivity.class));
        } else {
            startActivity(new Intent(WWelcomeActivity.this, MainActivity.class));
        }
        finish();
    }


    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onFinish from calling goNext after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String errorMsg) {
        // An error while fetching the start ad is shown, and the app goes on to the next screen.
        ToastUtils.show(errorMsg);
        goNext();
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showStartAd() {
        // The presenter's success callback moves on at once, the same as a skip tap.
        goNext();
    }

}
