/*
 * Shows a province picker: a list with a history group, a hot-province group and every province
 * sorted by head flag, under sticky section headers, plus a side letter bar that scrolls to a
 * section. Provinces come from the bundle given to initBundle; if none arrive, initData queries
 * the presenter with the alias "dffp" and showChannelList converts the returned channels into
 * WProvinceData. Both paths end in setupList, which fills displayItems and the adapter, then
 * buildIndexBar, which derives the side index from that same list. Tapping a province posts it on
 * EventBus and leaves through goBack.
 */
package com.ixbero.fupin.mvp.ui.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.base.activity.HBaseActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.ActivityUtils;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.ScreenUtils;
import com.dravator.xinhuasdk.utils.ToastUtils;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.ixbero.fupin.app.util.ProvinceUtils;
import com.ixbero.fupin.di.component2.ProvincePickerComponentImpl;
import com.ixbero.fupin.di.module2.DetailModule;
import com.ixbero.fupin.mvp.core.ChannelContract;
import com.ixbero.fupin.mvp.factory.ChannelPresenter;
import com.ixbero.fupin.mvp.model.entity.core.WProvinceData;
import com.ixbero.fupin.mvp.model.entity.wchannel.WxChannelData;
import com.ixbero.fupin.mvp.ui.main.adapter.ProvinceAdapter2;
import com.ixbero.fupin.mvp.ui.main.title.TitleProvider;
import com.ixbero.fupin.mvp.ui.main.widget.SideIndexBar;
import com.ixbero.fupin.mvp.ui.main.widget.decoration.SectionItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

@Route(path = "/main/WCityPickerActivity")
public class WProvincePickerActivity extends HBaseActivity<ChannelPresenter> implements ChannelContract.View2,ProvinceAdapter2.OnItemClickListener {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.indexBar)
    SideIndexBar mIndexBar;
    @BindView(R.id.fl_right_index)
    FrameLayout fl_right_index;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.error_empty_layout)
    EmptyLayout error_empty_layout;
    private LinearLayoutManager layoutManager;
    /**
     * provinces is the source list sorted by head flag; displayItems is what the adapter and
     * section decoration both index, holding the history and hot group rows before the provinces.
     */
    private ArrayList<WProvinceData> provinces;
    private List<WProvinceData> displayItems = new ArrayList<>();
    private ProvinceAdapter2 adapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        ProvincePickerComponentImpl.builder().appComponent(appComponent).detailModule(new DetailModule(this)).build().injectProvincePicker(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wactivity_city_picker;
    }

    @Override
    protected boolean initBundle(Bundle savedInstanceState) {
        // Takes the list passed in the extras (WTabLocalFragment sends it as a parcelable list);
        // otherwise the list starts empty and is fetched in initData.
        if (savedInstanceState != null) {
            provinces = savedInstanceState.getParcelableArrayList("provinces");
        }
        if (provinces == null) {
            provinces = new ArrayList<>();
        }
        if (provinces.size() > 1) {
            sortByHeadFlag();
        }
        return super.initBundle(savedInstanceState);
    }

    private void sortByHeadFlag() {
        // Orders by head flag with String.compareTo, so "A" sorts before "B" and case matters; a
        // null head flag throws. Collections.sort is stable, so equal flags keep their input
        // order.
        Collections.sort(provinces, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareByHeadFlag((WProvinceData) o1, (WProvinceData) o2);
            }

            public int compareByHeadFlag(WProvinceData o1, WProvinceData o2) {
                return o1.getHeadFlag().compareTo(o2.getHeadFlag());
            }
        });
    }


    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        mIndexBar.setOnLetterSelectedListener(new SideIndexBar.LetterSelectListener() {
            @Override
            public void onLetterSelected(String text, int position) {
                scrollToSection(text);
            }
        });

        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // The decoration reads section titles from displayItems by position, so it must index the
        // same list the adapter shows; sizes are given in dp and converted to pixels.
        SectionItemDecoration decoration = SectionItemDecoration.Builder.init(new TitleProvider() {
            @Override
            public String getTitle(int dataPosition) {
                return displayItems.get(dataPosition).getHeadFlag();
            }
        }).setGroupBackground(-1).setGroupHeight((int) ScreenUtils.dpToPx(this, 44.0F)).setDividerColor(Color.parseColor("#E6E6E6")).setDividerHeight((int) ScreenUtils.dpToPx(this, 1.0F)).setGroupTextColor(ContextCompat.getColor(this, R.color.text_black))
                .setGroupTextSize((int) ScreenUtils.dpToPx(this, 14.0F)).setTextSideMargin((int) ScreenUtils.dpToPx(this, 20.0F)).setStrokeWidth(ScreenUtils.dpToPx(this, 1.0F)).setSticky(true).build();
        mRecyclerView.addItemDecoration(decoration);

        error_empty_layout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                error_empty_layout.setErrorType(EmptyLayout.NETWORK_LOADING);
                mPresenter.queryChannelByAlias("dffp");
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // An empty list means nothing came in the bundle, so the channel list is fetched and the
        // rows are built in showChannelList; otherwise the rows are built right away.
        if (provinces.size() == 0) {
            error_empty_layout.setErrorType(EmptyLayout.NETWORK_LOADING);
            mPresenter.queryChannelByAlias("dffp");
        } else {
            error_empty_layout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            setupList();
            buildIndexBar();
        }
    }

    private void buildIndexBar() {
        List<String> indexItems = new ArrayList<>();
        int size = displayItems.size();
        for (int i = 0; i < size; i++) {
            String indexName = displayItems.get(i).getHeadFlag();
            // Head flags longer than two characters add their first two characters every time;
            // shorter flags are added only when they differ from the previous row's flag, so
            // consecutive flags A, A, B give the entries A and B.
            if (indexName.length() > 2) {
                indexItems.add(indexName.substring(0, 2));
            } else {
                if (!indexName.equals(displayItems.get(i - 1).getHeadFlag())) {
                    indexItems.add(indexName);
                }
            }
        }
        mIndexBar.setmIndexItems(indexItems);
    }

    private void setupList() {
        fl_right_index.setVisibility(View.VISIBLE);
        // Recent province names are matched against provinces, so only names still in the list
        // appear in the history group.
        List<String> historyProvinces = ProvinceUtils.getRecentProvinces(this, 3);
        WProvinceData provinceHistory = new WProvinceData(1, filterProvincesByName(historyProvinces), "历史访问省份", "");
        displayItems.add(provinceHistory);

        List<WProvinceData> hotProvinceAll = new ArrayList<>();
        for (WProvinceData entity : provinces) {
            // Hot provinces are collected before the next loop resets isHot to 0 on every
            // province, so these two loops must stay in this order.
            if (entity != null && entity.getIsHot() == 1) {
                hotProvinceAll.add(entity);
            }
        }
        WProvinceData provinceHot = new WProvinceData(2, hotProvinceAll, "热门省份", "");
        displayItems.add(provinceHot);
        List<WProvinceData> provinceAll = new ArrayList<>();
        for (WProvinceData province : provinces) {
            if (province != null) {
                // The hot group holds these same objects, so after this loop they also report
                // isHot 0 and item type 3.
                province.setIsHot(0);
                province.setItemType(3);
                provinceAll.add(province);
            }
        }
        displayItems.addAll(provinceAll);
        // A new adapter is made on each call, with this activity as its click listener.
        adapter = new ProvinceAdapter2(this, displayItems);
        adapter.setItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }


    private List<WProvinceData> filterProvincesByName(List<String> names) {
        List<WProvinceData> matchedProvinces;
        // Null or empty names give an empty list. Otherwise matches follow the order of names, and
        // a name shared by several provinces adds each of them.
        if (names != null && names.size() != 0) {
            matchedProvinces = new ArrayList<>();
            for (String name : names) {
                for (WProvinceData entity : provinces) {
                    if (entity != null && entity.getProvince() != null && entity.getProvince().equals(name)) {
                        matchedProvinces.add(entity);
                    }
                }
            }
        } else {
            matchedProvinces = new ArrayList<>();
        }
        return matchedProvinces;
    }

    /**
     * 滚动到对应索引滚动到对应位置
     */
    public void scrollToSection(String index) {

        // Nothing to scroll to for an empty index or an empty list.
        if (TextUtils.isEmpty(index) || displayItems.size() == 0) {
            return;
        }
        int count = displayItems.size();
        for (int i = 0; i < count; i++) {
            // Only the first character is compared. The loop stops at the first match, so the
            // view shows the section start. An empty head flag makes substring throw.
            if (TextUtils.equals(index.substring(0, 1), displayItems.get(i).getHeadFlag().substring(0, 1))) {
                layoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // With no provinces the error is shown in the empty layout, which retries on tap; once
        // data is shown a toast is used instead, falling back to the net_error string for a null
        // message.
        if(provinces.size()==0){
            error_empty_layout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }else{
            ToastUtils.show(message==null? getResources().getString(R.string.net_error) : message);
        }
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
    public void onItemClick(int groupId, int subItemId, Object itemObj, View view) {
        Timber.i("groupId="+groupId+";subItemId="+subItemId);
        // Clicks with a null item are ignored; otherwise the clicked object itself is posted as
        // the event before the screen closes.
        if (itemObj != null) {
            EventBus.getDefault().post(itemObj);
            goBack();
        }
    }

    @Override
    public void showChannelList(List<WxChannelData> provinceList) {
        error_empty_layout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // A null or empty result only shows a toast and leaves the list unbuilt, with the empty
        // layout already hidden.
        if(provinceList!=null&&provinceList.size()>0){
            convertProvinces(provinceList);
            // The index bar is built here as well as in initData.
            setupList();
            buildIndexBar();
        }else{
            ToastUtils.show("暂无省份数据");
        }
    }

    @Override
    public void showChannel(WxChannelData channel) {
        // Only the province list is used here.
    }

    private void convertProvinces(List<WxChannelData> provinceList) {
        if(provinceList==null||provinceList.size()==0){
            return;
        }
        // Replaces the list in place. It is sorted by head flag here, like the list restored in
        // initBundle.
        provinces.clear();
        for(WxChannelData wProvince:provinceList){
            WProvinceData province = new WProvinceData();
            province.setProvince(wProvince.getName());
            // The head flag comes from the name through ProvinceUtils, and isRecommend becomes
            // isHot, which setupList uses to pick the hot group.
            province.setHeadFlag(ProvinceUtils.getProvinceInitial(wProvince.getName()));
            province.setAlias(wProvince.getAlias());
            province.setCid(wProvince.getId());
            province.setP_cid(wProvince.getPid());
            province.setIsHot(wProvince.getIsRecommend());
            provinces.add(province);
        }
        sortByHeadFlag();
    }
}
