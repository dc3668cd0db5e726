/*
 * Shows the report list of a live scene, placing a subscription header item on top while the scene
 * is in state 1, and controls inline video playback for that list. newInstance serializes the
 * scene detail, initBundle restores it and the scene id, and initData, onRefresh and onLoadMore
 * ask WxLivePresenter for the page at pageIndex, which comes back through showReports. A tap on
 * the header arrives as a WxReportData event in onEvent; this may first ask for notification
 * permission and then calls appointScene. onAppointResult then flips the header status. A scroll
 * listener and the lifecycle methods release, pause and resume GSYVideoManager playback.
 */
package com.ixbero.fupin.mvp.ui.live.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.pdmi.zgfp.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.dravator.xinhuasdk.base.activity.HBaseActivity;
import com.dravator.xinhuasdk.base.webview.BaseRecyclerFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.ActivityUtils;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.ToastUtils;
import com.dravator.xinhuasdk.widget.divider.ListDividerDecoration;
import com.ixbero.fupin.app.util.NotificationUtils;
import com.ixbero.fupin.di.DaggerLiveChildComponent;
import com.ixbero.fupin.di.module.WPublishListModule;
import com.ixbero.fupin.mvp.contract.ReportContract;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.live.WxGetSceneDetailResult;
import com.ixbero.fupin.mvp.model.entity.live.WxReportData;
import com.ixbero.fupin.mvp.presenter.WxLivePresenter;
import com.ixbero.fupin.mvp.ui.live.adapter.WxReportListAdapter;
import com.ixbero.fupin.mvp.ui.widget.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 战报
 */
public class ReportFragment extends BaseRecyclerFragment<WxLivePresenter> implements ReportContract.ReportView {

    /**
     * Filled in initBundle from the arguments that newInstance fills; without them requests go
     * out with "" and the scene header item is not built.
     */
    private String sceneId = "";
    /**
     * Restored in initBundle. createSceneReportData builds the header item from it, and
     * onAppointResult writes the new subscription status back into it, so a later refresh rebuilds
     * the header with that status.
     */
    WxGetSceneDetailResult sceneDetailResult;
    //记录等待设置订阅的请求
    private boolean pendingSubscribe = false;
    //记录等待设置订阅的数据
    private WxReportData pendingReportData = null;

    /**
     * The scene detail goes in serialized under "wxGetSceneDetailResult", the key initBundle reads
     * back from the arguments.
     */
    public static ReportFragment newInstance(WxGetSceneDetailResult sceneDetailResult) {
        ReportFragment reportFragment = new ReportFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("wxGetSceneDetailResult", sceneDetailResult);
        reportFragment.setArguments(bundle);
        return reportFragment;
    }

    @Override
    public void attachComponent(AppComponent appComponent) {
        DaggerLiveChildComponent.builder().appComponent(appComponent)
                .wPublishListModule(new WPublishListModule(this))
                .build().inject(this);
    }

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        super.initBundle(savedInstanceState);
        if (savedInstanceState != null) {
            // sceneId falls back to "" when no detail was stored under this key.
            sceneDetailResult = (WxGetSceneDetailResult) savedInstanceState.getSerializable("wxGetSceneDetailResult");
            sceneId = sceneDetailResult == null?"":sceneDetailResult.getSceneId();
        }
    }

    @Override
    protected void initWidgets(Bundle savedInstanceState) {
        super.initWidgets(savedInstanceState);
        // The scroll listener is added only here, once per call of initWidgets.
        registerVideoScrollListener();
        emptyLayout.setNoDataContent(getString(R.string.nodata_report));//没有数据时显示的语气
        emptyLayout.setDrawableNoData(R.mipmap.ic_page_empty);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The loading state stays until showReports or showMessage replaces it.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        presenter.getReportList(context, sceneId, pageIndex);
    }

    @Override
    public void inject(Object message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Unlike the comment list, the error text is never put into the empty layout: with no
        // items only the NETWORK_ERROR state shows; otherwise the message is toasted, with
        // net_error used when it is null.
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            emptyLayout.setVisibility(View.GONE);
            ToastUtils.show(message == null ? context.getString(R.string.net_error) : message);
        }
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
    protected BaseQuickAdapter createAdapter() {
        // Starts with an empty list; showReports fills it.
        return new WxReportListAdapter(context, new ArrayList<WxReportData>());
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        presenter.getReportList(context, sceneId, pageIndex);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        presenter.getReportList(context, sceneId, pageIndex);
    }

    /**
     * 将预约预告加入到列表中
     */
    @Override
    public void showReports(List<WxReportData> wxReportDataList) {
        // The empty layout is hidden before any branch, so within this method only
        // NODATA_ENABLE_CLICK can make it reappear.
        emptyLayout.setVisibility(View.GONE);
        if (wxReportDataList == null) {
            wxReportDataList = new ArrayList<>();
        }
        // The header item is prepended only on refresh, so it stays at index 0, which is the
        // position onAppointResult reads. For example, a refresh returning 3 reports while the
        // scene state is 1 shows 4 items, with the header first.
        WxReportData wxReportData = createSceneReportData();
        if (isRefresh) {
            if (wxReportData != null) {
                wxReportDataList.add(0, wxReportData);
            }
        }

        // An empty refresh result shows the no-data state only when the adapter is also empty;
        // otherwise the old items stay. An empty load-more only toasts no_more_data.
        if (wxReportDataList == null || wxReportDataList.size() == 0) {
            if (isRefresh) {
                if (adapter.getItemCount() == 0) {
                    emptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
                }
            } else {
                ToastUtils.show(R.string.no_more_data);
            }
        } else {
            if (isRefresh) {
                adapter.replaceData(wxReportDataList);
            } else {
                adapter.addData(wxReportDataList);
            }
        }
    }

    @Override
    public void onAppointResult(WBaseResult wBaseResult) {
        // Expects index 0 to hold the header built by createSceneReportData. Status 0 becomes 1
        // and any other value becomes 0. The same value is copied into sceneDetailResult, and the
        // toast is picked from the new status; a null or unsuccessful result only toasts a
        // failure.
        if (wBaseResult != null && wBaseResult.isSuccess()) {
            WxReportData wxReportData = (WxReportData) adapter.getData().get(0);
            wxReportData.setAppointStatus(wxReportData.getAppointStatus() == 0 ? 1:0);
            sceneDetailResult.setIsSubscribe(wxReportData.getAppointStatus());
            adapter.notifyDataSetChanged();
            ToastUtils.show(wxReportData.getAppointStatus() == 1 ? R.string.tips_appoint_succ : R.string.tips_unappoint_succ);
        } else {
            ToastUtils.show("操作失败");
        }
    }

    private WxReportData createSceneReportData() {
        WxReportData wxReportData = null;
        // Only a scene in state 1 gets a header. reportType -1 marks it, and this is the value
        // onEvent checks before subscribing.
        if (sceneDetailResult != null && sceneDetailResult.getSceneState() == 1) {
            wxReportData = new WxReportData();
            wxReportData.setAppointStatus(sceneDetailResult.getIsSubscribe());
            wxReportData.setReportType(-1);
            wxReportData.setTimeStr(sceneDetailResult.getBegintimeStr());
        }
        return wxReportData;
    }

    public void setAutoPlayEnabled(boolean isEnabled) {
        // Calls made while adapter is still null are ignored.
        if (adapter != null) {
            ((WxReportListAdapter) adapter).setInlinePlay(isEnabled);
        }
    }

    public void setPlayingPosition(int position) {
        // As with setAutoPlayEnabled, nothing happens while adapter is null.
        if (adapter != null) {
            ((WxReportListAdapter) adapter).selectPlayingItem(position);
        }
    }

    private void registerVideoScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int firstVisiblePosition, lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // This cast requires the list's layout manager to be a LinearLayoutManager.
                firstVisiblePosition = ((LinearLayoutManager) ReportFragment.this.recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                lastVisiblePosition = ((LinearLayoutManager) ReportFragment.this.recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                int targetPos = GSYVideoManager.instance().getPlayPosition();
                //大于0说明有播放
                if ((targetPos > 0 && targetPos < firstVisiblePosition - 1) || (targetPos > lastVisiblePosition + 1)) {
                    // Nothing is released while the adapter's isEnabled() returns true.
                    if (!((WxReportListAdapter) adapter).isEnabled()) {
                        GSYVideoManager.releaseAllVideos();
                        ((WxReportListAdapter) adapter).setPlayingPosition(-1);
                        ((WxReportListAdapter) adapter).setCurrentPlayer(null);
                    }
                }
            }
        });
    }

    /**
     * Receives a WxReportData posted on the event bus; a null event only clears the pending data.
     */
    @Subscriber
    public void onEvent(WxReportData wxReportData) {
        if (wxReportData == null) {
            pendingReportData = null;
            return;
        }
        if (wxReportData.reportType == -1) {
            // Subscribing (status 0) while notifications are off opens the dialog instead of
            // calling the presenter, and keeps the event so onResume can replay it. Unsubscribing,
            // or subscribing with notifications on, sends appointScene with the opposite status.
            if(wxReportData.getAppointStatus() == 0 && !NotificationUtils.isNotificationEnabled(context)) {
                pendingSubscribe = showNotificationDialog();
                pendingReportData = wxReportData;
                return;
            } else {
                presenter.appointScene(context, sceneId, wxReportData.getAppointStatus() == 0 ? 1 : 0);
            }
        }
        // A non-header event, or a header event whose request was sent, leaves no pending data.
        pendingReportData = null;
    }

    private boolean showNotificationDialog() {
        // setCancelable(false) is called on the dialog. Confirm opens the notification settings,
        // which needs context to be an HBaseActivity; cancel only dismisses the dialog.
        final ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setCancelable(false);
        dialog.setTexts("开启消息通知", "开启通知以便准确接受直播开始提醒", "前往开启", "取消");
        dialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                NotificationUtils.openNotificationSettings((HBaseActivity) context);
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
        // Always returns true, so onEvent always marks the subscription as pending once the dialog
        // is shown.
        return true;
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        // The divider is transparent, so items are separated by space rather than a visible line.
        return new ListDividerDecoration.Builder(context)
                .sizeResId(R.dimen.size_0_5)
                .colorResId(R.color.all_transparent)
                .showLastDivider()
                .build();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The video manager is resumed only while the adapter holds a current player; onPause uses
        // the same check.
        if (((WxReportListAdapter) adapter).getCurrentPlayer() != null)
            GSYVideoManager.onResume();
        // pendingSubscribe is cleared before the replay, so each dialog leads to at most one
        // replay. The event is resent only if notifications are now enabled, and in that case
        // onEvent goes straight to appointScene.
        if (pendingSubscribe) {
            pendingSubscribe = false;
            if (NotificationUtils.isNotificationEnabled(context)) {
                onEvent(pendingReportData);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (((WxReportListAdapter) adapter).getCurrentPlayer() != null)
            GSYVideoManager.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // All videos are released when the fragment is destroyed, whether or not a player is
        // current.
        GSYVideoManager.releaseAllVideos();
    }
}
