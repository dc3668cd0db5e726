/*
 * Shows one theme page: a header with logo, summary and an auto-turning banner, a three-column
 * grid of sub-themes, a tag strip, and a main news list. The themes id travels in the arguments
 * Bundle, and initData asks the presenter for theme info. showThemeInfo then fills the header and,
 * by the theme's ischild flag, requests either paged news (delivered to showLatestNews) or grouped
 * channel content (delivered to showThemeChannelContent). Grid cells and tags hold the main-list
 * index of their group header, so tapping one collapses the app bar and scrolls there.
 * Pull-to-refresh restarts from theme info, load-more fetches the next news page, and a Badge
 * event opens the share dialog.
 */
package com.ixbero.fupin.mvp.ui.news.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.pdmi.zgfp.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.imageloader.engine.ImageLoader;
import com.dravator.xinhuasdk.utils.ScreenUtils;
import com.dravator.xinhuasdk.utils.ToastUtils;
import com.dravator.xinhuasdk.widget.RefreshMode;
import com.dravator.xinhuasdk.widget.divider.ListDividerDecoration;
import com.dravator.xinhuasdk.widget.divider.VerticalDividerItemDecoration;
import com.ixbero.fupin.app.AppPrefs;
import com.ixbero.fupin.holder.Badge;
import com.ixbero.fupin.mvp.model.entity.core.WNewsAllTypeData;
import com.ixbero.fupin.mvp.model.entity.core.WSubThemeData;
import com.ixbero.fupin.mvp.model.entity.core.WThemeChannelContentResult;
import com.ixbero.fupin.mvp.model.entity.core.WThemeInfoResult;
import com.ixbero.fupin.mvp.model.entity.core.WxCycleBannerData;
import com.ixbero.fupin.mvp.model.entity.core.WxNewsDetailResult;
import com.ixbero.fupin.mvp.ui.main.adapter.WHomeThemeItemAdapter;
import com.ixbero.fupin.mvp.ui.main.fragment.BaseNewsListFragment;
import com.ixbero.fupin.mvp.ui.news.adapter.WThemeListAdapter;
import com.ixbero.fupin.mvp.ui.news.scroll.ScrollDescriptionListener;
import com.ixbero.fupin.mvp.ui.widget.AspectRatioImageView;
import com.ixbero.fupin.mvp.ui.widget.SocialHelpPoorView;
import com.ixbero.fupin.mvp.ui.widget.dialog.ShareDialog;
import com.ixbero.fupin.mvp.ui.widget.tag.TagListView;
import com.ixbero.fupin.mvp.ui.widget.tag.TagView;
import com.ixbero.fupin.mvp.ui.widget.tag.model.TagInfo;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class WThemeListFragment extends BaseNewsListFragment {

    /**
     * Bundle key that newInstance writes and initBundle reads.
     */
    public static final String THEMES_ID_KEY = "KEY_THEMES_ID";

    @BindView(R.id.appbar_layout)
    protected AppBarLayout mAppBar;

    @BindView(R.id.banner_header)
    ConvenientBanner mBannerHeader;
    @BindView(R.id.ll_header)
    LinearLayout        mLlHeader;
    @BindView(R.id.rv_section)
    RecyclerView        mRvSection;
    @BindView(R.id.taglistview)
    TagListView tagListView;
    @BindView(R.id.main_content)
    protected CoordinatorLayout mCoLayout;
    /**
     * Read from the arguments. It is used for theme info requests, load-more paging and
     * getChannelId.
     */
    private String              themesId;

    /**
     * Backs the mRvSection grid, with one entry per sub-theme from the channel content.
     */
    private WHomeThemeItemAdapter homeThemeAdapter;
    @BindView(R.id.iv_header_image)
    AspectRatioImageView mIvHeaderImage;
    @BindView(R.id.tv_header_summary)
    TextView             mTvHeaderSummary;
    @BindView(R.id.btn_add_question)
    Button btn_add_question;
    @BindView(R.id.rl_theme_detail_root)
    RelativeLayout rl_theme_detail_root;
    /**
     * Null until the first showThemeInfo call; updateExtraViews and onThemeShare both do nothing
     * while it is null.
     */
    private WThemeInfoResult themeInfo;
    /**
     * Created on the first share and reused afterwards.
     */
    private ShareDialog      shareDialog;
    /**
     * Kept so addHelpView can tell whether the view is already attached to the root layout.
     */
    private SocialHelpPoorView helpPoorView;

    /**
     * Factory method. The themes id goes into the arguments Bundle so it is restored with the
     * fragment and read back in initBundle.
     */
    public static WThemeListFragment newInstance(String themesId) {

        WThemeListFragment fragment = new WThemeListFragment();
        Bundle args = new Bundle();
        args.putString(THEMES_ID_KEY, themesId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.wfragment_theme_list;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        //获取bundle传递过来的参数值
        themesId = bundle.getString(THEMES_ID_KEY);
    }

    @Override
    protected void initWidgets(Bundle savedInstanceState) {

        super.initWidgets(savedInstanceState);

        mRvSection = (RecyclerView) findView(R.id.rv_section);

        // Three columns, so sub-theme entries fill the grid three to a row.
        mRvSection.setLayoutManager(new GridLayoutManager(context, 3));

        // Both dividers are transparent, so they only add gaps: size_12 between rows and size_20
        // between columns.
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
            public void onDescriptionChanged(String representativeText) {

            }
        });

        mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

            }
        });

        // getColor resolves the resource to a colour value here, so the tag list receives a
        // colour, not a resource id.
        tagListView.setTagViewTextColorRes(getResources().getColor(R.color.text_black_light));

        // Tag positions are indexes into the main list built in showThemeChannelContent. The cast
        // needs the main list's layout manager to be a LinearLayoutManager or a subclass, or it
        // throws ClassCastException.
        tagListView.setOnTagClickListener(new TagListView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView tagView, TagInfo tag) {
                // Collapsing the app bar gives the list the screen, so the target header can sit
                // at the top. An offset of 0 aligns it with the list's top edge.
                mAppBar.setExpanded(false);
                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(tag.getPosition(), 0);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        super.initData(savedInstanceState);

        homeThemeAdapter = new WHomeThemeItemAdapter();
        // Grid items carry the same header index as the matching tag, so a tap on a cell behaves
        // like a tap on its tag.
        homeThemeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mAppBar.setExpanded(false);
                WNewsAllTypeData allTypeData = ((WNewsAllTypeData) adapter.getItem(position));
                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(allTypeData.getPosition(), 0);
            }
        });

        mRvSection.setAdapter(homeThemeAdapter);

        // Only theme info is requested here. Loading the list content is chained from
        // showThemeInfo, because it needs that result first.
        presenter.requestThemeInfo(themesId);
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {

        // Casts adapter to WThemeListAdapter. This holds because createAdapter always returns
        // that type, and that adapter decides which rows get a divider.
        return new ListDividerDecoration.Builder(context).visibilityProvider((WThemeListAdapter) adapter)
                                .colorResId(R.color.listitem_line)
                                .build();
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // This must stay a WThemeListAdapter, since createItemDecoration casts adapter to it.
        return new WThemeListAdapter(context);
    }

    @Override
    public void showThemeChannelContent(WThemeChannelContentResult themeChannelListResult) {

        // The main list is flattened: for each sub-theme that has content, one header row (content
        // type 100) is followed by its items. Example: sub-theme A with 3 items and B with 2 give
        // [A, a1, a2, a3, B, b1, b2]. A gets position 0 and B gets position 4.
        List<WNewsAllTypeData> channelArray = new ArrayList<>();
        List<WNewsAllTypeData> themeArray = new ArrayList<>();
        List<TagInfo> tagArray = new ArrayList<>();
        // A null or empty datalist leaves all three lists empty, so both adapters are cleared and
        // the tag strip is hidden.
        if (themeChannelListResult.getDatalist() != null && themeChannelListResult.getDatalist().size() != 0) {
            for (int i = 0; i < themeChannelListResult.getDatalist().size(); i++) {

                WSubThemeData themeList = themeChannelListResult.getDatalist().get(i);
                WNewsAllTypeData theme = new WNewsAllTypeData();
                theme.setChannelId(themeList.getId());
                theme.setChannelName(themeList.getName());
                // The position is read before the header is added, so it equals the index the
                // header takes in channelArray.
                theme.setPosition(channelArray.size());
                //分组标题条目类型
                theme.setContentType(100);
                themeArray.add(theme);

                //赋值tag标签列表
                TagInfo tag = new TagInfo();
                tag.setName(themeList.getName());
                tag.setPosition(channelArray.size());
                tagArray.add(tag);
                // A sub-theme with no content still gets a grid cell and a tag, but no rows. Its
                // position is the index where the next group's header lands, or the end of the
                // list.
                if (themeList.getContentList() != null && themeList.getContentList().size() > 0) {
                    channelArray.add(theme);
                    channelArray.addAll(themeList.getContentList());
                }
            }
        }
        // Every call replaces the data in the grid, the list and the tags, so a refresh rebuilds
        // them instead of appending.
        homeThemeAdapter.replaceData(themeArray);
        adapter.replaceData(channelArray);
        tagListView.setTags(tagArray);
        if (tagArray.size() == 0) {
            tagListView.setVisibility(View.GONE);
        } else {
            tagListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showThemeInfo(WThemeInfoResult themeInfo) {
        this.themeInfo = themeInfo;
        //专题标题和简介,专题图片
        emptyLayout.setVisibility(View.GONE);
        mLlHeader.setVisibility(View.VISIBLE);
        // TextUtils.isEmpty is true for both null and "", so a missing logo hides the image.
        if (TextUtils.isEmpty(themeInfo.getmTopicLogo())) {
            mIvHeaderImage.setVisibility(View.GONE);
        } else {
            mIvHeaderImage.setVisibility(View.VISIBLE);
            ImageLoader.newBuilder(context).cacheStrategy(1).placeholder(R.drawable.wbg_common_default_4_1_rect).load(themeInfo.getmTopicLogo()).into(mIvHeaderImage);
        }

        if (TextUtils.isEmpty(themeInfo.getDescription())) {
            mTvHeaderSummary.setVisibility(View.GONE);
        } else {
            mTvHeaderSummary.setVisibility(View.VISIBLE);
            mTvHeaderSummary.setText(themeInfo.getDescription());
        }

        if (themeInfo.getCarouselList() == null || themeInfo.getCarouselList().size() == 0) {
            mBannerHeader.setVisibility(View.GONE);
        } else {
            mBannerHeader.setVisibility(View.VISIBLE);
            // The banner is half the screen width minus 13dp on each side. Example: 1080px wide at
            // density 3 gives 13dp = 39px, so (1080 - 78) / 2 = 501px tall.
            mBannerHeader.getLayoutParams().height = (int) ((ScreenUtils.getScreenWidth(context) - ScreenUtils.dpToPx(context, 13) * 2) / 2f);
            // Each page gets its own full-size ImageView, and UpdateUI loads that page's carousel
            // image into it.
            mBannerHeader.setPages(new CBViewHolderCreator() {
                                        @Override
                                        public Holder createHolder() {
                                            return new Holder<WxCycleBannerData>() {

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
                                                public void UpdateUI(final Context context, int position, final WxCycleBannerData data) {
                                                    ImageLoader.newBuilder(context).cacheStrategy(1).placeholder(R.drawable.wbg_common_default_2_1_rect).load(data
                                                                                                                                                      .getmCarouselImg()).into(imageView);
                                                }

                                              }
                                ;
                                }
                                }, themeInfo.getCarouselList()
            )
            ;

            // Auto-turning every 3000 ms starts only when there is more than one page.
            if(themeInfo.getCarouselList().size()>1){
                mBannerHeader.startTurning(3000);
            }
        }

        // ischild 0 means a plain news theme with pull and load-more. Any other value loads
        // grouped channel content with pull only, since that content arrives in one response.
        if (themeInfo.getIschild() == 0) {
            setRefreshMode(RefreshMode.BOTH);
            presenter.requestThemeNews(themeInfo.getId(), pageIndex);
        } else {
            setRefreshMode(RefreshMode.TOP);
            presenter.requestThemeChannelContent(themeInfo.getId());
        }
        // This runs after every theme info load, refreshes included, so the extra views must
        // tolerate repeated calls.
        updateExtraViews();
    }

    /**
     * 按专题编码添加帮扶视图、留言按钮等额外视图，目前是定死的
     */
    private void updateExtraViews() {
        if (themeInfo == null) {
            return;
        }
        // Both checks are substring matches and independent, so a code containing both markers
        // gets both the help view and the question button.
        if (themeInfo.getChannelLongCode() != null && (themeInfo.getChannelLongCode().contains("shfp"))) {
            addHelpView();
        }
        if (themeInfo.getChannelLongCode() != null && (themeInfo.getChannelLongCode().contains("zc_zcwd"))) {
            showAddQuestionButton();
        }
    }

    @Override
    public void showLatestNews(List<WNewsAllTypeData> news) {
        // Empty results clear the list on a refresh, but on load-more only show a no-more-data
        // toast. Non-empty results replace the list on a refresh and are appended otherwise.
        if (news == null || news.size() == 0) {
            if (isRefresh) {
                adapter.replaceData(new ArrayList<>());
            } else {
                ToastUtils.show(R.string.no_more_data);
            }
        } else {
            if (isRefresh) {
                adapter.replaceData(news);
            } else {
                adapter.addData(news);
            }
        }
    }

    @Override
    public String getChannelId() {
        return themesId;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh goes back to theme info, so the header, banner and list content all reload
        // through showThemeInfo.
        super.onRefresh(refreshLayout);
        presenter.requestThemeInfo(themesId);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Load-more fetches the next news page. It is enabled only in the BOTH refresh mode set
        // for ischild 0.
        presenter.requestThemeNews(themesId, pageIndex);
    }

    @Override
    public void showMessage(@NonNull String msg) {
        // The full-screen network error shows only when nothing is on screen: the list is empty
        // and the header is still hidden because no theme info has arrived. Otherwise the page
        // stays and a toast shows the message, falling back to the network-error text.
        if (adapter.getItemCount() == 0 && mLlHeader.getVisibility() == View.GONE) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            emptyLayout.setVisibility(View.GONE);
            ToastUtils.show(msg == null ? context.getString(R.string.net_error) : msg);
        }
    }

    /**
     * Runs for each Badge event delivered through the simple eventbus. It does nothing until theme
     * info has loaded.
     */
    @Subscriber
    public void onThemeShare(Badge badge) {
        if (themeInfo != null) {
            WxNewsDetailResult wxNewsDetailResult = new WxNewsDetailResult();
            wxNewsDetailResult.setId(themeInfo.getId());
            wxNewsDetailResult.setTitle(themeInfo.getTitle());
            wxNewsDetailResult.setShareSummary(themeInfo.getShareSummary());
            wxNewsDetailResult.setShareUrl(themeInfo.getShareUrl());
            wxNewsDetailResult.setmSharePic_s(themeInfo.getmSharePic_s());

            // setNews is called only when the dialog is created, so later shares reuse the data
            // built on the first share.
            if (shareDialog == null) {
                shareDialog = new ShareDialog(context);
                shareDialog.setFontSizeVisible(false);
                shareDialog.setCanceledOnTouchOutside(true);
                shareDialog.setNews(wxNewsDetailResult);
            }
            shareDialog.show();
        }
    }

    /**
     * 添加按钮，留言等
     */
    private void showAddQuestionButton() {
        // Calling this again just re-shows the button and replaces the listener, which is harmless
        // on repeated theme info loads.
        btn_add_question.setVisibility(View.VISIBLE);
        btn_add_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation goes ahead only when ensureLogin returns true.
                if (AppPrefs.ensureLogin(context)) {
                    ARouter.getInstance().build("/user/PolicyFirstLineAddActivity").withBoolean("isPolicy", true).navigation();
                }

            }
        });
    }

    /**
     * Adds a SocialHelpPoorView pinned to the bottom of the root layout. Repeated theme info loads
     * reuse the view already added to the current root layout.
     */
    private void addHelpView() {

        // The check also requires the parent to be the current root, so a view left over from an
        // earlier layout is replaced instead of reused.
        if (helpPoorView != null && helpPoorView.getParent() == rl_theme_detail_root) {
            return;
        }
        helpPoorView = new SocialHelpPoorView(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Full width and aligned to the bottom of the root, overlaying the content below it.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.setMargins(0, 0, 0, 0);
        rl_theme_detail_root.addView(helpPoorView, params);
    }

}
