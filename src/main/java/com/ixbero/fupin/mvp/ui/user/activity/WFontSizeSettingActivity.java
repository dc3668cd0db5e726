/*
 * Shows a fixed list of four font-size options, marks the one matching the stored preference, and
 * stores the key of whichever row the user taps. initData builds the list, hands it to the adapter
 * and then scans it for the saved key. onItemClick moves the adapter's selection and writes the
 * tapped key to AppPrefs, so the highlighted row and the stored value change together.
 */
package com.ixbero.fupin.mvp.ui.user.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.base.activity.HBaseTitleActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.widget.divider.ListDividerDecoration;
import com.ixbero.fupin.app.AppPrefs;
import com.ixbero.fupin.mvp.model.entity.user.WxFontSizeData;
import com.ixbero.fupin.mvp.ui.user.adapter.WFontSizeAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/user/WFontSizeSettingActivity")
public class WFontSizeSettingActivity extends HBaseTitleActivity implements BaseQuickAdapter.OnItemClickListener {


    private WFontSizeAdapter adapter;

    @BindView(R.id.rvFontSize)
    RecyclerView mRecyclerView;

    @Override
    protected int getContentLayoutId() {
        return R.layout.wactivity_font_size_setting;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected String getTitleText() {
        return getString(R.string.detail_font_size);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setBackEnabled(true);
        titleBar.setLeftBtnOnlyImage(R.mipmap.wic_back_gray);
        titleDivider.setVisibility(View.GONE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Keys are added in descending order, so list position i holds key 4 - i: position 0 is
        // key 4 and position 3 is key 1.
        List<WxFontSizeData> list = new ArrayList<>();
        list.add(new WxFontSizeData(4));
        list.add(new WxFontSizeData(3));
        list.add(new WxFontSizeData(2));
        list.add(new WxFontSizeData(1));
        adapter = new WFontSizeAdapter(list);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new ListDividerDecoration.Builder(this)
        .sizeResId(R.dimen.size_0_5)
        .colorResId(R.color.listitem_line).build());
        mRecyclerView.setAdapter(adapter);

        // If the saved key matches none of 4, 3, 2 or 1, the loop ends without a match,
        // setSelectedPosition is never called and the adapter keeps its default selection.
        int size = AppPrefs.getFontSize(this);
        for (int i = 0; i < list.size(); i++) {
            if (size == list.get(i).getFontSizeKey()) {
                adapter.setSelectedPosition(i);
                break;
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adp, View view, int position) {
        adapter.setSelectedPosition(position);
        // The same tapped position both moves the highlight and supplies the key that is stored,
        // so the screen and AppPrefs stay in step.
        AppPrefs.saveFontSize(this, ((WxFontSizeData) adapter.getItem(position)).getFontSizeKey());
    }
}
