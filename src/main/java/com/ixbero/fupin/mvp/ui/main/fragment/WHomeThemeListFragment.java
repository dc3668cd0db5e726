/*
 * Shows one theme as a banner header, a row of tags, a three-column grid of section shortcuts and
 * a sectioned news list, all loaded by the presenter for the theme id read in initBundle. initData
 * and every pull-to-refresh call loadBanners. showCycleBanners only caches that result in mBanners
 * and then calls loadNews. showSubNews then draws the cached banners and rebuilds the tags, grid
 * and list together. Each tag and grid entry stores the index of its group's header row in the
 * news list, so tapping one collapses the app bar and scrolls that row to the top.
 */
package com.ixbero.fupin.mvp.ui.main.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.pdmi.zgfp.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.imageloader.utils.DensityUtils;
import com.dravator.xinhuasdk.utils.ToastUtils;
import com.dravator.xinhuasdk.widget.RefreshMode;
import com.dravator.xinhuasdk.widget.divider.ListDividerDecoration;
import com.dravator.xinhuasdk.widget.divider.VerticalDividerItemDecoration;
import com.ixbero.fupin.mvp.model.entity.core.WNewsAllTypeData;
import com.ixbero.fupin.mvp.model.entity.core.WSubNewsData;
import com.ixbero.fupin.mvp.model.entity.core.WxCycleBannerData;
import com.ixbero.fupin.mvp.ui.main.adapter.WHomeThemeItemAdapter;
import com.ixbero.fupin.mvp.ui.main.adapter.WThemeNewsListAdapter;
import com.ixbero.fupin.mvp.ui.main.widget.WRecyclerViewHeader;
import com.ixbero.fupin.mvp.ui.news.scroll.ScrollDescriptionListener;
import com.ixbero.fupin.mvp.ui.widget.tag.TagListView;
import com.ixbero.fupin.mvp.ui.widget.tag.TagView;
import com.ixbero.fupin.mvp.ui.widget.tag.model.TagInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 主题列表fragment
 */
public class WHomeThemeListFragment extends BaseNewsListFragment {

    @BindView(R.id.rv_section)
    RecyclerView mRvSection;
    @BindView(R.id.appbar_layout)
    protected AppBarLayout mAppBar;

    @BindView(R.id.main_content)
    protected CoordinatorLayout mCoLayout;


    /**
     * Theme id from the bundle, sent with both presenter loads and returned by getChannelId.
     */
    private String mThemesId;
    //顶部标签
    @BindView(R.id.taglistview)
    TagListView tagListView;

    /**
     * Adapter for the section grid in mRvSection; its items are the header entries built in
     * showSubNews.
     */
    private WHomeThemeItemAdapter mItemAdapter;
    /**
     * Banners from the latest showCycleBanners call, held until showSubNews draws them; null
     * before the first call.
     */
    private List<WxCycleBannerData> mBanners;

    public static final String THEMES_ID_KEY = "KEY_THEMES_ID";

    /**
     * Builds the fragment with the theme id stored under THEMES_ID_KEY, which initBundle reads
     * back into mThemesId.
     */
    public static WHomeThemeListFragment newInstance(String channelId) {
        WHomeThemeListFragment fragment = new WHomeThemeListFragment();
        Bundle args = new Bundle();
        args.putString(THEMES_ID_KEY, channelId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.wfragment_theme_news_list;
    }

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        // Reads the id that newInstance stored under THEMES_ID_KEY from the given bundle; if the
        // key is absent, mThemesId is null and both loads are sent with null.
        mThemesId = savedInstanceState.getString(THEMES_ID_KEY);
    }

    @Override
    protected void initWidgets(Bundle savedInstanceState) {
        super.initWidgets(savedInstanceState);
        setRefreshMode(RefreshMode.TOP);
        headerView = (WRecyclerViewHeader) findView(R.id.banner_header);
        // The first argument is 3 dp converted to pixels for the screen density.
        headerView.configureBanner((int) DensityUtils.dp2px(context, 3f), 0.944F);
        mRvSection = (RecyclerView) findView(R.id.rv_section);
        // Section shortcuts are laid out three per row; the two decorations below use a
        // transparent colour, so they only add spacing.
        mRvSection.setLayoutManager(new GridLayoutManager(context, 3));
        mRvSection.addItemDecoration(new ListDividerDecoration.Builder(context)
                .sizeResId(R.dimen.size_12)
                .colorResId(R.color.all_transparent)
                .build());
        mRvSection.addItemDecoration(new VerticalDividerItemDecoration.Builder(context)
                .sizeResId(R.dimen.size_20)
                .colorResId(R.color.all_transparent)
                .build());

        recyclerView.addOnScrollListener(new ScrollDescriptionListener() {
            @Override
            public void onDescriptionChanged(String description) {

            }
        });

        // The empty layout shows from the start. It is hidden by showSubNews, by updateBanners
        // when there are banners, or by showMessage when content is already on screen.
        emptyLayout.setVisibility(View.VISIBLE);

        tagListView.setTagViewTextColorRes(getResources().getColor(R.color.text_black_light));
        tagListView.setOnTagClickListener(new TagListView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView tagView, TagInfo tag) {
                // The tag's type holds the header row index set in showSubNews, and offset 0 puts
                // that row at the top. The cast requires the news list to use a
                // LinearLayoutManager or a subclass.
                mAppBar.setExpanded(false);
                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(tag.getType(), 0);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mItemAdapter = new WHomeThemeItemAdapter();
        mItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same jump as a tag tap, using the section's stored header position.
                mAppBar.setExpanded(false);
                WNewsAllTypeData section = (WNewsAllTypeData) adapter.getItem(position);
                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(section.getPosition(), 0);
            }
        });
        mRvSection.setAdapter(mItemAdapter);
        // Starts the load chain: banners first, then news from showCycleBanners.
        presenter.loadBanners(mThemesId);
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        // The cast holds because createAdapter returns a WThemeNewsListAdapter, which serves as
        // the divider visibility provider.
        return new ListDividerDecoration.Builder(context).visibilityProvider((WThemeNewsListAdapter) adapter).colorResId(R.color.listitem_line).build();
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new WThemeNewsListAdapter(context);
    }

    @Override
    public void showSubNews(List<WSubNewsData> newsList) {
        // Banners come from the list cached by showCycleBanners and are drawn on a refresh, which
        // every load of this pull-to-refresh-only list is.
        if (isRefresh) {
            updateBanners(mBanners);
        }
        emptyLayout.setVisibility(View.GONE);
        // sectionList is the flat news list of headers and items, newsSectionList the grid entries
        // and tmTags the tags; all three are rebuilt on every call.
        List<WNewsAllTypeData> sectionList = new ArrayList<>();
        List<WNewsAllTypeData> newsSectionList = new ArrayList<>();
        List<TagInfo> tmTags = new ArrayList<>();
        if (newsList != null && newsList.size() != 0) {
            for (int i = 0; i < newsList.size(); i++) {
                WSubNewsData subNewsData = newsList.get(i);
                WNewsAllTypeData section = new WNewsAllTypeData();
                section.setChannelId(subNewsData.getId());
                section.setChannelName(subNewsData.getName());
                // Position is the current length of sectionList, where this group's header lands
                // if it has content. Example: groups A with 2 items, B with none and C with 3 give
                // positions 0, 3 and 3, so B's tag and grid entry jump to C's header.
                section.setPosition(sectionList.size());
                section.setContentType(100);
                newsSectionList.add(section);

                TagInfo tagInfo = new TagInfo();
                tagInfo.setName(subNewsData.getName());
                tagInfo.setType(sectionList.size());
                tmTags.add(tagInfo);
                // Only groups with content add their header and items to the news list; empty
                // groups still get a tag and a grid entry.
                if (subNewsData.getContentList() != null && subNewsData.getContentList().size() > 0) {
                    sectionList.add(section);
                    sectionList.addAll(subNewsData.getContentList());
                }
            }
        }

        tagListView.setTags(tmTags);
        // The section grid gets one entry per group, each pointing at its header's position.
        mItemAdapter.replaceData(newsSectionList);
        adapter.replaceData(sectionList);

        // The no-data state needs all three parts empty: no list rows, no tags and a hidden banner
        // header.
        if (adapter.getItemCount() == 0 && tagListView.getChildCount() == 0 && headerView.getVisibility() == View.GONE) {
            emptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
        }
    }

    @Override
    public String getChannelId() {
        return mThemesId;
    }

    @Override
    public void showMessage(@NonNull String msg) {
        // With nothing on screen, the error page replaces the content. Otherwise the content stays
        // and the message is toasted, or the net_error text when msg is null.
        if (adapter.getItemCount() == 0 && mItemAdapter.getItemCount() == 0 && headerView.getVisibility() == View.GONE) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            emptyLayout.setVisibility(View.GONE);
            ToastUtils.show((null == msg) ? context.getString(R.string.net_error) : msg);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Reloads banners after the base refresh; showCycleBanners then reloads the news in turn.
        presenter.loadBanners(mThemesId);
    }

    @Override
    public void showCycleBanners(List<WxCycleBannerData> banners) {
        // Only caches the banners, then loads the sections; the banners reach the screen later
        // through showSubNews and updateBanners.
        mBanners = banners;
        presenter.loadNews(mThemesId);
    }

    public void updateBanners(List<WxCycleBannerData> banners) {
        // Null or empty banners hide the header, which is also the result when showSubNews runs
        // before any banners were cached.
        if (banners != null && banners.size() != 0) {
            emptyLayout.setVisibility(View.GONE);
            headerView.setVisibility(View.VISIBLE);
            headerView.showBanners(banners);
        } else {
            headerView.setVisibility(View.GONE);
        }
    }
}
