/*
 * Shows the user's saved news items under channel id "mystore" and supports deleting several at
 * once. The title bar's right button toggles edit mode, which turns pull gestures off, shows the
 * delete button and tells the adapter. In edit mode, row taps and adapter checkbox changes both
 * add or remove entries in selectedItems, the same map the adapter returns from getSelectedItems.
 * Delete sends that map to the presenter. showBaseResult then removes the selected rows from the
 * adapter, clears the selection and leaves edit mode.
 */
package com.ixbero.fupin.mvp.ui.user.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.pdmi.zgfp.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.utils.ToastUtils;
import com.dravator.xinhuasdk.widget.RefreshMode;
import com.dravator.xinhuasdk.widget.divider.ListDividerDecoration;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.core.WNewsAllTypeData;
import com.ixbero.fupin.mvp.ui.main.fragment.BaseNewsListFragment;
import com.ixbero.fupin.mvp.ui.user.adapter.WCollectionListAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * @描述: 我的收藏
 */

public class WCollectionListFragment extends BaseNewsListFragment {
    /**
     * Filled by WCollectionListFragment_ViewBinding from the view with id btnDeleteCollection.
     */
    @BindView(R.id.btnDeleteCollection)
    Button bt_delete;

    private boolean editMode = false;
    /**
     * Keyed by news id, so selecting the same item twice keeps a single entry. It is null until
     * initData assigns the adapter's own map.
     */
    private HashMap<String, WNewsAllTypeData> selectedItems;

    public static WCollectionListFragment newInstance() {
        WCollectionListFragment fragment = new WCollectionListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.wfragment_collection;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.my_collection);
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new WCollectionListAdapter(context);
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new ListDividerDecoration.Builder(context)
                .sizeResId(R.dimen.size_0_5)
                .colorResId(R.color.listitem_line)
                .showLastDivider()
                .build();
    }

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        super.initBundle(savedInstanceState);
    }

    @Override
    protected void initWidgets(Bundle view) {
        super.initWidgets(view);

        titleBar.setVisibility(View.VISIBLE);
        showBackButton(true);
        titleBar.setLeftBtnOnlyImage(R.mipmap.wic_back_gray);
        titleBar.setRightBtnTextEnabled(true);
        titleBar.setRightBtnOnlyText(R.string.edit);
        setRightTextColor(false);
        titleBar.setRightBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no rows, the button does nothing, so edit mode is never entered on an empty
                // list.
                if (adapter.getItemCount() == 0)
                    return;
                // Leaving edit mode restores both refresh and load-more. Entering it sets
                // RefreshMode.NONE while items are being selected.
                if (editMode)
                    updateEditMode(RefreshMode.BOTH, R.string.edit, View.GONE, false);
                else
                    updateEditMode(RefreshMode.NONE, R.string.cancel, View.VISIBLE, true);
            }
        });
        emptyLayout.setVisibility(View.VISIBLE);
        emptyLayout.setNoDataContent(getString(R.string.nodata_collection));
        emptyLayout.setDrawableNoData(R.mipmap.wic_nodata_collection);

        bt_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a non-empty selection is sent. updateDeleteButton also disables the button
                // when the selection is empty.
                if (selectedItems.size() > 0)
                    presenter.uploadNewsMap(selectedItems);
            }
        });
    }

    /**
     * Applies one edit-mode state in a single step: refresh mode, right-button text, delete-button
     * visibility, then the flag. The adapter is told last, after the field is updated.
     */
    private void updateEditMode(RefreshMode refreshMode, int rightBtn, int buttomBtnVisibility, boolean editMode) {
        setRefreshMode(refreshMode);
        titleBar.setRightBtnOnlyText(rightBtn);
        bt_delete.setVisibility(buttomBtnVisibility);
        this.editMode = editMode;
        ((WCollectionListAdapter) adapter).setEditMode(this.editMode);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Outside edit mode, both pull-to-refresh and load-more are on.
        setRefreshMode(RefreshMode.BOTH);

        ((WCollectionListAdapter) adapter).setCheckListener(new WCollectionListAdapter.CheckListener() {
            @Override
            public void onCheckChanged(WNewsAllTypeData data, boolean checked) {
                if (checked) {
                    selectedItems.put(data.getId(), data);
                } else {
                    selectedItems.remove(data.getId());
                }
                updateDeleteButton();
            }
        });

        // Must run before updateDeleteButton, which reads the map's size. Because the map comes
        // from the adapter, selections the adapter records itself are seen here too.
        selectedItems = ((WCollectionListAdapter) adapter).getSelectedItems();
        updateDeleteButton();
        presenter.requestNewsList(pageIndex);
    }

    private void updateDeleteButton() {
        if (selectedItems.size() == 0) {
            bt_delete.setBackgroundResource(R.drawable.wshape_collection_delete_normal);
            bt_delete.setEnabled(false);
        } else {
            bt_delete.setBackgroundResource(R.drawable.wshape_collection_delete_focus);
            bt_delete.setEnabled(true);
        }
        // The label carries the count; with three selected items it reads as the delete text
        // followed by "(3)".
        bt_delete.setText(getString(R.string.delete) + "(" + selectedItems.size() + ")");
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        presenter.requestNewsList(pageIndex);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        presenter.requestNewsList(pageIndex);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // In edit mode, a tap toggles selection and redraws only that row instead of opening the
        // item.
        if (editMode) {
            WNewsAllTypeData newsAllTypeData = (WNewsAllTypeData) adapter.getItem(position);
            if (selectedItems.containsKey(newsAllTypeData.getId())) {
                selectedItems.remove(newsAllTypeData.getId());
            } else {
                selectedItems.put(newsAllTypeData.getId(), newsAllTypeData);
            }
            updateDeleteButton();
            adapter.notifyItemChanged(position);
        } else
            super.onItemClick(adapter, view, position);
    }

    @Override
    public boolean onBackPressed() {
        boolean result = false;
        // In edit mode, back only leaves edit mode and returns false. Otherwise the base class
        // decides.
        if (editMode)
            updateEditMode(RefreshMode.BOTH, R.string.edit, View.GONE, false);
        else
            result = super.onBackPressed();
        return result;
    }

    @Override
    public String getChannelId() {
        return "mystore";
    }

    @Override
    public void showNewsPage(List<WNewsAllTypeData> newsAllTypeDatas) {
        // The right button's text colour signals whether there is anything to edit; it is gray
        // when the list is empty.
        applyNewsPage(newsAllTypeDatas);
        setRightTextColor(adapter.getItemCount() > 0);
    }

    private void setRightTextColor(boolean enable) {
        titleBar.setRightBtnTextColor(enable ?
                ContextCompat.getColor(context, R.color.unsubscribe_btn) :
                ContextCompat.getColor(context, R.color.gray));
    }

    /**
     * Runs after the delete request returns. removeSelected must run before clear(), since it
     * reads the selected map.
     */
    @Override
    public void showBaseResult(WBaseResult wBaseResult) {
        ((WCollectionListAdapter) adapter).removeSelected(selectedItems);
        selectedItems.clear();
        updateDeleteButton();
        updateEditMode(RefreshMode.BOTH, R.string.edit, View.GONE, false);

        // If every row was deleted, the clickable no-data state is shown.
        if (adapter.getData().size() == 0)
            emptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
        ToastUtils.show(wBaseResult.getMsg());
        setRightTextColor(adapter.getItemCount() > 0);
    }


}
