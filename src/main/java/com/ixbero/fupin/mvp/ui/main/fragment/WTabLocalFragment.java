/*
 * Shows the local tab: a province title, sliding tabs over a pager of that province's
 * sub-channels, and buttons for the user centre, search and province picking. initData reads the
 * last saved province name, asks for location permission and requests the options for a fixed
 * parent alias. showChannelOptions turns those options into province records and switches to the
 * one matching the current name, which fetches its sub-channels for showChannelList. A location
 * fix, or a WProvinceData posted on the event bus, changes the current province and runs the same
 * switch, which also saves the choice. The AMap location client is made on demand, stopped after a
 * successful fix and destroyed with the fragment.
 */
package com.ixbero.fupin.mvp.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.flyco.tablayout.SlidingTabLayout;
import com.pdmi.zgfp.R;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dravator.xinhuasdk.base.webview.BaseMvpFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.ActivityUtils;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.ToastUtils;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.dravator.xinhuasdk.widget.viewpager.FixedViewPager;
import com.ixbero.fupin.app.util.ProvinceUtils;
import com.ixbero.fupin.di.component2.LocalComponentImpl;
import com.ixbero.fupin.di.module2.SearchModule;
import com.ixbero.fupin.mvp.channel.ChannelOptionContract;
import com.ixbero.fupin.mvp.model.entity.core.WProvinceData;
import com.ixbero.fupin.mvp.model.entity.wchannel.WxChannelData;
import com.ixbero.fupin.mvp.factory.ChannelSubscriptionPresenter;
import com.ixbero.fupin.mvp.ui.main.adapter.ChannelPagerAdapter2;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import org.simple.eventbus.Subscriber;

public class WTabLocalFragment extends BaseMvpFragment<ChannelSubscriptionPresenter>
        implements ViewPager.OnPageChangeListener,View.OnClickListener ,ChannelOptionContract.View2{

    @BindView(R.id.tab_home_news_sliding)
    SlidingTabLayout mTagLayout;
    @BindView(R.id.pager_home_news)
    FixedViewPager mViewPager;
    @BindView(R.id.error_empty_layout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_my)
    ImageView mUserCentre;
    @BindView(R.id.iv_search)
    ImageView mDoSearch;

    /**
     * Created once in initWidgets and passed to the pager adapter; later updates clear and refill
     * this same list.
     */
    private ArrayList<WxChannelData> channels;
    private ChannelPagerAdapter2 channelAdapter;

    /**
     * Province records built from the channel options. findProvinceByName searches them by name,
     * and the picker screen receives them.
     */
    private ArrayList<WProvinceData> provinces = new ArrayList<>();

    /**
     * Name used to choose a province. It starts at a default and is replaced by the saved
     * province, a location fix that differs, or an event.
     */
    private String currentProvinceName = "安徽";
    /**
     * Province whose sub-channels are loaded. It is null until a name matches an entry in
     * provinces or an event supplies one.
     */
    private WProvinceData currentProvince = null;

    public static WTabLocalFragment newInstance() {
        return new WTabLocalFragment();
    }

    @Override
    public void attachComponent(AppComponent appComponent) {
        // Builds the local component with a SearchModule bound to this view and injects the
        // presenter into this fragment.
        LocalComponentImpl.builder()
                .appComponent(appComponent)
                .searchModule(new SearchModule(this))
                .build()
                .injectTabLocalFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wfragment_local;
    }

    @Override
    protected void initWidgets(Bundle savedInstanceState) {
        super.initWidgets(savedInstanceState);
        tv_title.setText(R.string.home_tab4);
        channels = new ArrayList<>();
        channelAdapter = new ChannelPagerAdapter2(getChildFragmentManager(), channels);
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setAdapter(channelAdapter);
        mTagLayout.setSmoothScrollingEnabled(true);
        mTagLayout.setViewPager(mViewPager);

        // Tapping the empty or error layout shows loading and repeats the same options request as
        // initData.
        mEmptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                presenter.subscribeChannelByAlias("dffp");
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The saved name is read first, so a later showChannelOptions matches against it.
        loadSavedProvince();
        requestLocationPermission();
        presenter.subscribeChannelByAlias("dffp");
    }

    private void loadSavedProvince() {
        // Asks for one recent province; with none saved, the default name is used. The title shows
        // the name at once, before any channel data arrives.
        List<String> supportedProvinces = ProvinceUtils.getRecentProvinces(context, 1);
        if (supportedProvinces != null && supportedProvinces.size() > 0) {
            currentProvinceName = supportedProvinces.get(0);
        } else {
            currentProvinceName = "安徽";
        }
        tv_title.setText(currentProvinceName);
    }

    @Override
    public void inject(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Any message is treated as a load failure: the tabs are emptied and the network error
        // layout is shown.
        channels.clear();
        channelAdapter.notifyDataSetChanged();
        mTagLayout.notifyDataSetChanged();
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void showChannelList(List<WxChannelData> data) {
        // Hides the error layout and refills the list. The adapter is then set on the pager again
        // and the tab layout is re-bound, so the tabs follow the new list.
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        channels.clear();
        if (data != null) {
            channels.addAll(data);
        }
        mViewPager.setAdapter(channelAdapter);
        mTagLayout.setViewPager(mViewPager);
        mTagLayout.notifyDataSetChanged();
        channelAdapter.notifyDataSetChanged();
        // With channels, the first tab is selected; a null or empty list shows a toast instead.
        if (data != null && data.size() > 0) {
            mTagLayout.setCurrentTab(0, true);
            mTagLayout.onPageSelected(0);
        } else {
            ToastUtils.show("当前省份子频道为空");
        }
    }

    @Override
    public void showChannelOptions(List<WxChannelData> data) {
        // Options replace provinces only when the list is non-empty. The current name then picks
        // the province to load; with no match, currentProvince becomes null and nothing is
        // fetched.
        if (data != null && data.size() > 0) {
            buildProvinceList(data);
            currentProvince = findProvinceByName(currentProvinceName);
            switchProvince(currentProvince);
        }
    }

    @Override
    public void showChannel(WxChannelData data) {

    }

    private WProvinceData findProvinceByName(String provinceName) {
        // Linear search by exact name. An empty name, no match, or entries without a name give
        // null.
        if (TextUtils.isEmpty(provinceName)) {
            return null;
        }
        if (provinces != null && provinces.size() > 0) {
            for (WProvinceData province : provinces) {
                if (province != null && province.getProvince() != null) {
                    if (provinceName.equals(province.getProvince())) {
                        return province;
                    }
                }
            }
        }
        return null;
    }

    private void switchProvince(WProvinceData province) {
        // Without a cid nothing is fetched or saved. Otherwise it requests the sub-channels and
        // records the name as the recent province that loadSavedProvince reads next time.
        if (province == null || province.getCid() == null) {
            return;
        }
        presenter.fetchChannelItems(province.getCid(), false);
        ProvinceUtils.saveRecentProvince(context, province.getProvince());
    }

    private void buildProvinceList(List<WxChannelData> channelOptions) {
        // Empty input keeps the previous list. Each option becomes one province: name, initial
        // from the name, alias, id as cid, pid as parent cid, and the recommend flag as hot.
        if (channelOptions == null || channelOptions.size() == 0) {
            return;
        }
        provinces.clear();
        for (WxChannelData option : channelOptions) {
            WProvinceData province = new WProvinceData();
            province.setProvince(option.getName());
            province.setHeadFlag(ProvinceUtils.getProvinceInitial(option.getName()));
            province.setAlias(option.getAlias());
            province.setCid(option.getId());
            province.setP_cid(option.getPid());
            province.setIsHot(option.getIsRecommend());
            provinces.add(province);
        }
    }

    @Override
    @OnClick({R.id.iv_my, R.id.iv_search, R.id.tv_title})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title:
                // The picker receives the current province list, which stays empty until the
                // options have arrived.
                ARouter.getInstance().build("/main/WCityPickerActivity")
                        .withParcelableArrayList("provinces", provinces)
                        .navigation();
                break;
            case R.id.iv_my:
                ARouter.getInstance().build("/login/UserCenterActivity").navigation();
                break;
            case R.id.iv_search:
                // Search is scoped to the selected tab's channel alias (null when there are no
                // tabs) and to the current province's cid (an empty string when there is none).
                String channelAlias = null;
                if (channels != null && channels.size() > 0) {
                    // Indexes channels by the pager's current item, so it relies on the two
                    // staying in step.
                    WxChannelData channel = channels.get(mViewPager.getCurrentItem());
                    channelAlias = channel.getAlias();
                }
                ARouter.getInstance().build("/search/WxSearchActivity")
                        .withString("mCurrentAlias", channelAlias)
                        .withString("mParentAlias", "jzfp")
                        .withSerializable("mCacheChannels", (Serializable) channels)
                        .withString("mParentCid", currentProvince != null ? currentProvince.getCid() : "")
                        .navigation();
                if (currentProvince != null) {
                    Timber.i("Tovin 省名字=="+currentProvince.getProvince()+"；cid=="+currentProvince.getCid());
                }

                break;
        }
    }

    private void requestLocationPermission() {
        // RxPermissions is built on the hosting activity, so the context must be an
        // AppCompatActivity.
        RxPermissions rxPermissions = new RxPermissions((AppCompatActivity) context);
        // If fine location is already granted, location starts without a prompt. Otherwise each
        // result of the request goes to handlePermission.
        boolean granted = rxPermissions.isGranted("android.permission.ACCESS_FINE_LOCATION");
        if (granted) {
            startLocation();
            return;
        }
        rxPermissions.requestEach("android.permission.ACCESS_FINE_LOCATION").subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                handlePermission(permission);
            }

            public void handlePermission(Permission permission) throws Exception {
                // A grant starts location. Both denial paths only keep the title on the current
                // province name.
                if (permission.granted) {
                    Timber.d(permission.name + " is granted.");
                    startLocation();
                } else if (permission.shouldShowRequestPermissionRationale) {
                    Timber.d(permission.name + " is denied. More info should be provided.");
                    tv_title.setText(currentProvinceName);
                } else {
                    Timber.d(permission.name + " is denied.");
                    tv_title.setText(currentProvinceName);
                }
            }
        });
    }


    /**
     * Created on the first startLocation, stopped after a successful fix, and destroyed and
     * cleared in onDestroy.
     */
    public AMapLocationClient locationClient = null;
    private void stopLocation(){
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    @Override
    public void onDestroy() {
        // Stops and destroys the client before the base teardown and drops the reference.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }
    private AMapLocationClientOption createLocationOption(){
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        // Sign-in purpose, high-accuracy mode, and address lookup on, which supplies the province
        // name read in the listener.
        mOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        mOption.setNeedAddress(true);
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        return mOption;
    }



    private void startLocation() {
        // An existing client is stopped and reused rather than a second one created.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(context);
        }else{
            locationClient.stopLocation();
        }
        //设置定位监听
        locationClient.setLocationListener(locationListener);
        //设置定位参数
        locationClient.setLocationOption(createLocationOption());
        // 启动定位
        locationClient.startLocation();
    }


    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {
                // Error code 0 is success, and the client is stopped after the first fix. The
                // province name passes through ProvinceUtils.stripAdministrativeSuffix. Only a
                // name that differs from the current one triggers a switch, so a fix in the saved
                // province causes no refetch. On failure the title just shows the current name.
                if (location.getErrorCode() == 0) {
                    stopLocation();
                    Timber.i("定位成功");
                    String province = ProvinceUtils.stripAdministrativeSuffix(location.getProvince());
                    if (province != null && !currentProvinceName.equals(province)) {
                        currentProvinceName = province;
                        // If the options have not arrived yet, this gives null and nothing is
                        // fetched now; showChannelOptions later matches the updated name.
                        currentProvince = findProvinceByName(currentProvinceName);
                        switchProvince(currentProvince);
                        tv_title.setText(province);
                    }
                } else {
                    //定位失败
                    tv_title.setText(currentProvinceName);
                }

            }
        }

    };


    @Subscriber
    public void onEventBus(WProvinceData data) {
        if (data != null) {
            if (currentProvince != null && currentProvince.getProvince() != null && data.getProvince() != null) {
                if (!data.getProvince().equals(currentProvince.getProvince())) {
                    Timber.i("省份已切换，准备查询子频道");
                }
            }
            currentProvince = data;
            if (data.getProvince() != null) {
                currentProvinceName = data.getProvince();
            }
            switchProvince(currentProvince);
            tv_title.setText(currentProvince.getProvince());
        }
    }

}
