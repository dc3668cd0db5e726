package com.ixbero.fupin.mvp.ui.user.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pdmi.zgfp.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.utils.ToastUtils;
import com.dravator.xinhuasdk.widget.RefreshMode;
import com.dravator.xinhuasdk.widget.divider.ListDividerDecoration;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.core.WNewsAllTypeData;
import com.ixbero.fupin.mvp.presenter.main.NewsListPresenter;
import com.ixbero.fupin.mvp.ui.main.fragment.NewsListFragment;
import com.ixbero.fupin.mvp.ui.user.adapter.WCollectionListAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * @描述: 我的收藏
 */

public class WCollectionListFragment extends NewsListFragment {
    @BindView(R.id.btnDeleteCollection)
    Button bt_delete;

    private boolean editMode = false;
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
        return new WCollectionListAdapter(mContext);
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new ListDividerDecoration.Builder(mContext)
                .sizeResId(R.dimen.size_0_5)
                .colorResId(R.color.listitem_line)
                .showLastDivider()
                .build();
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
    }

    @Override
    protected void initViews(Bundle view) {
        super.initViews(view);

        mTitleBar.setVisibility(View.VISIBLE);
        setBackEnabled(true);
        mTitleBar.setLeftBtnOnlyImage(R.mipmap.wic_back_gray);
        mTitleBar.setRightBtnTextEnabled(true);
        mTitleBar.setRightBtnOnlyText(R.string.edit);
        setRightTextColor(false);
        mTitleBar.setRightBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit mode cannot be entered while the list is empty.
                if (mAdapter.getItemCount() == 0)
                    return;
                if (editMode)
                    updateEditMode(RefreshMode.BOTH, R.string.edit, View.GONE, false);
                else
                    updateEditMode(RefreshMode.NONE, R.string.cancel, View.VISIBLE, true);
            }
        });
        mEmptyLayout.setVisibility(View.VISIBLE);
        mEmptyLayout.setNoDataContent(getString(R.string.nodata_collection));
        mEmptyLayout.setDrawableNoData(R.mipmap.wic_nodata_collection);

        bt_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete request is sent only while something is selected; the button is also
                // disabled when the selection is empty.
                if (selectedItems.size() > 0)
                    ((NewsListPresenter) mPresenter).uploadNewsMap(selectedItems);
            }
        });
    }

    /**
     * Applies both sides of the edit toggle together: refresh mode, title button text, delete bar
     * visibility, the editMode flag, and the adapter's checkbox state.
     */
    private void updateEditMode(RefreshMode refreshMode, int rightBtn, int buttomBtnVisibility, boolean editMode) {
        setRefreshMode(refreshMode);
        mTitleBar.setRightBtnOnlyText(rightBtn);
        bt_delete.setVisibility(buttomBtnVisibility);
        this.editMode = editMode;
        ((WCollectionListAdapter) mAdapter).setEditMode(this.editMode);
    }

    @Override
    public void loadData(Bundle savedInstanceState) {
        // The check listener has to be set up before the first request so that checkbox changes
        // are caught in selectedItems.
        super.loadData(savedInstanceState);
        setRefreshMode(RefreshMode.BOTH);

        ((WCollectionListAdapter) mAdapter).setCheckListener(new WCollectionListAdapter.CheckListener() {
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

        // The fragment and the adapter share this one map, so selections made from the checkbox
        // and from a row tap both show in the adapter's state.
        selectedItems = ((WCollectionListAdapter) mAdapter).getSelectedItems();
        updateDeleteButton();
        mPresenter.requestNewsList(mPage);
    }

    /**
     * Empty selection gives a disabled button with the normal background; otherwise it is enabled
     * and shows the count, e.g. "Delete(3)".
     */
    private void updateDeleteButton() {
        if (selectedItems.size() == 0) {
            bt_delete.setBackgroundResource(R.drawable.wshape_collection_delete_normal);
            bt_delete.setEnabled(false);
        } else {
            bt_delete.setBackgroundResource(R.drawable.wshape_collection_delete_focus);
            bt_delete.setEnabled(true);
        }
        bt_delete.setText(getString(R.string.delete) + "(" + selectedItems.size() + ")");
    }

    @Override
    public void b(RefreshLayout refreshLayout) {
        super.b(refreshLayout);
        mPresenter.requestNewsList(mPage);
    }

    @Override
    public void a(RefreshLayout refreshLayout) {
        super.a(refreshLayout);
        mPresenter.requestNewsList(mPage);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // In edit mode a row tap flips its selection, keyed by item id, instead of opening the
        // article.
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
    public boolean handleBackPress() {
        // In edit mode back only leaves edit mode and returns false.
        boolean result = false;
        if (editMode)
            updateEditMode(RefreshMode.BOTH, R.string.edit, View.GONE, false);
        else
            result = super.handleBackPress();
        return result;
    }

    @Override
    public String getChannelId() {
        return "mystore";
    }

    /**
     * The title "edit" button is greyed out whenever the list is empty.
     */
    @Override
    public void showMoreNews(List<WNewsAllTypeData> newsAllTypeDatas) {
        showNewsList2(newsAllTypeDatas);
        setRightTextColor(mAdapter.getItemCount() > 0);
    }

    private void setRightTextColor(boolean enable) {
        mTitleBar.setRightBtnTextColor(enable ?
                ContextCompat.getColor(mContext, R.color.unsubscribe_btn) :
                ContextCompat.getColor(mContext, R.color.gray));
    }

    /**
     * Called after a delete succeeds: selected rows are removed from the adapter before the shared
     * map is cleared, then the fragment goes back to normal mode.
     */
    @Override
    public void showBaseResult(WBaseResult wBaseResult) {
        ((WCollectionListAdapter) mAdapter).removeSelected(selectedItems);
        selectedItems.clear();
        updateDeleteButton();
        updateEditMode(RefreshMode.BOTH, R.string.edit, View.GONE, false);

        // Once every row has been deleted the no-data view is shown.
        if (mAdapter.getData().size() == 0)
            mEmptyLayout.setErrorType(5);
        ToastUtils.show(wBaseResult.getMsg());
        setRightTextColor(mAdapter.getItemCount() > 0);
    }


}
