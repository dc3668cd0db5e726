/*
 * Lets the user edit channel subscriptions in a tab picker and reports the result to the rest of
 * the app. initData asks the presenter for the channels; showSubscribeChannels hides the empty
 * layout, shows the picker and hands it a manager returning the subscribed and recommended lists.
 * onLoadEnd puts the empty layout in its error state, and tapping it reloads. The picking listener
 * records edits in a flag; onChannelsChanged sends the ids of non-fixed channels to the presenter,
 * and onChannelInserted posts a ChannelHolder on EventBus and closes the screen.
 */
package com.ixbero.fupin.mvp.ui.main.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.base.activity.HBaseActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.ActivityUtils;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.ToastUtils;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.ixbero.fupin.di.component2.ChannelEditComponentImpl;
import com.ixbero.fupin.di.module2.ListModule;
import com.ixbero.fupin.holder.ChannelHolder;
import com.ixbero.fupin.mvp.channel.MySubscribeContract;
import com.ixbero.fupin.mvp.factory.MySubscribePresenter;
import com.ixbero.fupin.mvp.model.entity.wchannel.WxChannelData;
import com.ixbero.fupin.mvp.ui.main.widget.TabPickerView;

import java.util.List;

import org.simple.eventbus.EventBus;

@Route(path = "/main/WChannelEditActivity")
public class WChannelEditActivity extends HBaseActivity<MySubscribePresenter> implements MySubscribeContract.View2 {

    /**
     * Extras keys read in initBundle.
     */
    public static final String CHANNEL_ID_KEY = "KEY_CHANNEL_ID";
    public static final String CHANNEL_POSITION_KEY = "KEY_CHANNEL_POSITION";

    @BindView(R.id.view_tab_picker)
    TabPickerView mViewTabPicker;
    @BindView(R.id.iv_channels_delete)
    ImageView mImageClose;
    @BindView(R.id.error_empty_layout)
    EmptyLayout mEmptyLayout;

    private TabPickerView.OnTabPickingListener tabPickingListener;
    private TabPickerView.TabPickerManager tabPickerManager;

    private String channelId;
    private int channelPosition = 0;

    private boolean channelChanged = false;

    /**
     * Only the position goes into the extras, so initBundle reads a null channelId for screens
     * opened here. The cast requires the context to be an Activity.
     */
    public static void start(Context context, int channelPosition) {
        ARouter.getInstance().build("/main/WChannelEditActivity").withInt(CHANNEL_POSITION_KEY, channelPosition)
                .withTransition(R.anim.bottom_in, R.anim.stay_in_out).navigation((Activity) context);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with a ListModule bound to this view and injects the
        // presenter into this activity.
        ChannelEditComponentImpl.builder().appComponent(appComponent).listModule(new ListModule(this)).build().injectChannelEdit(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wactivity_channel_edit;
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // getString gives null and getInt gives 0 when the key is absent, so the fields fall back
        // to those values.
        channelId = bundle.getString(CHANNEL_ID_KEY);
        channelPosition = bundle.getInt(CHANNEL_POSITION_KEY);
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mImageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While the picker is showing, closing hands the pending edits to the picker
                // instead of finishing at once.
                if (mViewTabPicker.getVisibility() == View.VISIBLE) {
                    mViewTabPicker.dispatchChannelChange();
                } else {
                    finish();
                }
            }
        });

        // 频道选择监听器
        tabPickingListener = new TabPickerView.OnTabPickingListener() {
            // Set by any removal, addition or move, and cleared once onChannelsChanged has sent
            // the result; canExitEditing reports it to the picker.
            private boolean changed = false;

            @Override
            public boolean canExitEditing() {
                return changed;
            }

            @Override
            public void onChannelRemoved(int position, WxChannelData channel) {
                changed = true;
            }

            @Override
            public void onChannelAdded(WxChannelData channel) {
                changed = true;
            }

            @Override
            public void onChannelMoved(int fromPosition, int toPosition) {
                changed = true;
            }

            @Override
            public void onChannelsChanged(List<WxChannelData> myChannels, List<WxChannelData> recommendChannels) {
                if (changed) {
                    // channelChanged keeps the fact that an edit was sent after the local flag is
                    // reset, so onChannelInserted knows to attach the subscribed list.
                    channelChanged = changed;
                    changed = false;
                    // 非固定频道的 id 以逗号拼接
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < myChannels.size(); i++) {
                        if (!myChannels.get(i).isFixed()) {
                            sb.append(",").append(myChannels.get(i).getId());
                        }
                    }
                    // Example: non-fixed ids 3 and 7 build ",3,7" and substring(1) drops the
                    // leading comma to send "3,7"; when every channel is fixed the builder stays
                    // empty and null is sent instead.
                    if (TextUtils.isEmpty(sb.toString())) {
                        mPresenter.loadSubscribeResult(null);
                    } else {
                        mPresenter.loadSubscribeResult(sb.substring(1));
                    }
                }
            }


            @Override
            public void onChannelInserted(WxChannelData channel, int subscribedCount) {
                ChannelHolder channelHolder = new ChannelHolder();
                channelHolder.setCount(subscribedCount);
                // The subscribed list is attached only when a manager exists and an edit was sent
                // from this screen; otherwise subscribers receive the count alone.
                if (tabPickerManager != null && channelChanged) {
                    channelHolder.setChannels(tabPickerManager.subscribedChannels);
                }
                EventBus.getDefault().post(channelHolder);
                finish();
            }


        };
        mViewTabPicker.setOnTabPickingListener(tabPickingListener);

        // The empty layout stays visible until showSubscribeChannels sets it to GONE.
        mEmptyLayout.setVisibility(View.VISIBLE);
        mEmptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                mPresenter.loadSubscribeItems(channelId);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mPresenter.loadSubscribeItems(channelId);
    }


    @Override
    public boolean canExit() {
        // 如果处于栏目编辑状态,就退出编辑状态
        if (mViewTabPicker.getVisibility() == View.VISIBLE) {
            mViewTabPicker.dispatchChannelChange();
        } else {
            finish();
        }
        // Both branches handle the back action themselves, and false is returned either way.
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so this exit transition replaces the default one; every close
        // path here, including killMyself and onChannelInserted, goes through this override.
        overridePendingTransition(R.anim.stay_in_out, R.anim.bottom_out);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.show(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showSubscribeChannels(List<WxChannelData> subscribed, List<WxChannelData> recommended) {
        mEmptyLayout.setVisibility(View.GONE);
        mViewTabPicker.setVisibility(View.VISIBLE);
        // The manager is created once and captures the lists from the first call; later calls
        // attach that same manager again, so it keeps returning the first lists.
        if (tabPickerManager == null) {
            tabPickerManager = new TabPickerView.TabPickerManager() {
                @Override
                public List<WxChannelData> createSubscribedChannels() {
                    return subscribed;
                }

                @Override
                public List<WxChannelData> createRecommendedChannels() {
                    return recommended;

                }
            };
        }
        mViewTabPicker.setTabPickerManager(tabPickerManager);

    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadEnd() {
        // Each load end switches the empty layout to its network-error state, which a tap turns
        // back into loading with a new query.
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);

    }
}
