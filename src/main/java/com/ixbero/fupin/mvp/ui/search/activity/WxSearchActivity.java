/*
 * Runs the search screen. It shows hot words fetched through HotWordPresenter, a grid of past
 * keywords loaded through SearchHistoryUtils, and a WxSearchRetFragment that stays hidden until a
 * search runs. The IME search key, hot-word taps and history taps all lead to performSearch.
 * performSearch records non-empty keywords in historyList, falls back to the last hint for empty
 * input, stores the keyword for getKeyword, then shows the result fragment and passes it the
 * keyword. historyList lives in memory and is written back only in onDestroy. initWidget must keep
 * its step order, since later steps use the adapters and fragment that earlier ones create.
 */
package com.ixbero.fupin.mvp.ui.search.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.base.activity.HBaseActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.ActivityUtils;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.ScreenUtils;
import com.dravator.xinhuasdk.utils.ToastUtils;
import com.dravator.xinhuasdk.widget.divider.ListDividerDecoration;
import com.ixbero.fupin.app.util.SearchHistoryUtils;
import com.ixbero.fupin.di.component.search.SearchComponent;
import com.ixbero.fupin.di.module.vote.VoteModule;
import com.ixbero.fupin.mvp.search.SearchContract;
import com.ixbero.fupin.mvp.model.entity.search.WxHotWordData;
import com.ixbero.fupin.mvp.model.entity.wchannel.WxChannelData;
import com.ixbero.fupin.mvp.search2.HotWordPresenter;
import com.ixbero.fupin.mvp.ui.search.adapter.WxSearchHisAdapter;
import com.ixbero.fupin.mvp.ui.search.adapter.WxSearchItemAdapter;
import com.ixbero.fupin.mvp.ui.search.callback.KeywordProvider;
import com.ixbero.fupin.mvp.ui.search.fragment.WxSearchRetFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 模块名：搜索页
 */
@Route(path = "/search/WxSearchActivity")
public class WxSearchActivity extends HBaseActivity<HotWordPresenter>
        implements BaseQuickAdapter.OnItemClickListener, SearchContract.View2, KeywordProvider {

    //搜索输入框
    @BindView(R.id.etSearch) EditText              etSearch;
    //取消按钮
    @BindView(R.id.tvCancel) TextView              tvCancel;
    //删除按钮
    @BindView(R.id.ibtnSearchDelete) ImageView              ibtnSearchDelete;
    //热词RecyclerView
    @BindView(R.id.hotKeyRecyclerView) RecyclerView          mHotRecyclerView;
    @BindView(R.id.ll_search_histroy)  LinearLayout          ll_search_histroy;
    //历史RecyclerView
    @BindView(R.id.recyclerViewHistroy)  RecyclerView          mHisRecyclerView;
    @BindView(R.id.ll_hot_words)  LinearLayout          ll_hot_words;
    @BindView(R.id.fragment_search_list) FrameLayout fragment_search_list;
    @BindView(R.id.iv_del) ImageView iv_del;

    //热词适配器
    BaseQuickAdapter hotAdapter;
    BaseQuickAdapter historyAdapter;//历史适配器
    /**
     * Found by tag or created in initRetFragment. showSearchResult casts it to
     * WxSearchRetFragment, and both the text watcher and the delete button hide it.
     */
    Fragment retFragment;
    TextView[] textViews = new TextView[4];
    /**
     * The in-memory history shown by historyAdapter. saveHistory and the clear icon change it, and
     * onDestroy writes it back.
     */
    private ArrayList<String> historyList = new ArrayList<>();
    ArrayList<WxChannelData> cacheChannels;
    /**
     * These three stay empty strings when the launch bundle lacks their keys. initRetFragment
     * forwards them, with cacheChannels, to a newly created WxSearchRetFragment.
     */
    String currentAlias = "";
    String parentAlias = "";
    String parentCid = "";
    /**
     * Null until a non-empty hint has been shown. It is the fallback keyword for searches with
     * empty input.
     */
    private String lastHint = null;
    private static final String HISTORY_KEY = "wx_search_history";
    private static final int MAX_HISTORY_SIZE = 4;
    /**
     * Keyword of the latest performSearch, after the hint fallback has been applied.
     */
    private String keyword = "";

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Must run before initWidget, since initWidget calls mPresenter.loadHotWords.
        SearchComponent.builder().appComponent(appComponent).voteModule(new VoteModule(this)).build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wx_activity_search;
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // A null bundle keeps the field defaults. cacheChannels stays null when its key is absent.
        if (bundle != null) {
            currentAlias = bundle.getString("mCurrentAlias", "");
            parentAlias = bundle.getString("mParentAlias", "");
            parentCid = bundle.getString("mParentCid", "");
            cacheChannels = (ArrayList<WxChannelData>) bundle.getSerializable("mCacheChannels");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        hotAdapter = new WxSearchItemAdapter();
        hotAdapter.setOnItemClickListener(this);
        mHotRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mHotRecyclerView.addItemDecoration(new ListDividerDecoration.Builder(this)
                .sizeResId(R.dimen.size_0_5)
                .colorResId(R.color.listitem_line).showLastDivider().build());
        mHotRecyclerView.setAdapter(hotAdapter);
        // 请求热词
        mPresenter.loadHotWords(this);
        setupListeners();
        // 设置历史
        historyList = SearchHistoryUtils.getHistory(this, MAX_HISTORY_SIZE);
        // initHistoryView must follow the load, since it hands historyList to the adapter.
        // refreshHistoryView must follow initHistoryView, since it notifies historyAdapter.
        initHistoryView();
        refreshHistoryView();
        // Created last, and it starts hidden.
        initRetFragment();
    }

    /**
     * 设置历史区
     */
    private void initHistoryView () {
        historyAdapter = new WxSearchHisAdapter(4);
        // Two columns of history keywords.
        mHisRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mHisRecyclerView.addItemDecoration(new ListDividerDecoration.Builder(this)
                .sizeResId(R.dimen.size_0_5)
                .colorResId(R.color.listitem_line).showLastDivider().build());
        mHisRecyclerView.setAdapter(historyAdapter);

        // refreshHistoryView later calls only notifyDataSetChanged, so edits to historyList show
        // up only while the adapter keeps using this same list.
        historyAdapter.setNewData(historyList);
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This guard shares lastClickTime with the hot-word listener. After a tap stamped
                // at 1000 ms, a tap on either list at 1400 ms is dropped (400 ≤ 500) and one at
                // 1600 ms runs. The time is stamped only when an item was found.
                if (System.currentTimeMillis() - lastClickTime > 500L) {
                    String historyKeyword = (String) historyAdapter.getItem(position);
                    if (historyKeyword != null) {
                        performSearch(historyKeyword, false);
                        lastClickTime = System.currentTimeMillis();
                    }
                }
            }
        });
    }

    private void initRetFragment () {
        // Any fragment already registered under the class-name tag is reused. Only otherwise is
        // one created from the bundle values and added to fragment_search_list under that tag.
        retFragment = findFragment(WxSearchRetFragment.class.getName());
        if (retFragment == null) {
            retFragment = WxSearchRetFragment.newInstance(currentAlias, parentAlias, cacheChannels, parentCid);
            addFragment(R.id.fragment_search_list, retFragment, WxSearchRetFragment.class.getName());
        }
        // The result area stays hidden until a search shows it.
        switchFragment(retFragment, false);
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
    public void showHotWords(List<WxHotWordData> wxHotWordData) {
        if (wxHotWordData != null && wxHotWordData.size() > 0) {
            ll_hot_words.setVisibility(View.VISIBLE);
            // addData appends, so a second call adds to the hot words already listed instead of
            // replacing them.
            hotAdapter.addData(wxHotWordData);
            hotAdapter.notifyDataSetChanged();
            // The first hot word becomes the input hint, and so the keyword used when the user
            // searches with empty input.
            showHint(wxHotWordData.get(0).getValue());
        } else {
            ll_hot_words.setVisibility(View.GONE);
            showHint("");
        }
    }

    private void showHint(String hint) {
        // An empty hint clears the visible hint but leaves lastHint unchanged, so an earlier
        // non-empty hint is still used as the fallback.
        if (TextUtils.isEmpty(hint)) {
            etSearch.setHint("");
        } else {
            etSearch.setHint(hint);
            lastHint = hint;
        }
    }

    private void refreshHistoryView() {
        // The history block and its clear icon are both visible exactly when historyList has
        // entries. Call this only after initHistoryView has created historyAdapter.
        if (historyList.size() == 0) {
            ll_search_histroy.setVisibility(View.GONE);
        } else {
            ll_search_histroy.setVisibility(View.VISIBLE);
        }
        if (historyList.size() != 0) {
            iv_del.setVisibility(View.VISIBLE);
        } else {
            iv_del.setVisibility(View.GONE);
        }
        historyAdapter.notifyDataSetChanged();
    }

    //存储搜索词
    private boolean saveHistory (String key) {
        // Null or empty keys are not stored and return false, so callers skip the history refresh.
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        // This changes only the in-memory list. The stored copy is updated in onDestroy.
        SearchHistoryUtils.addHistory(historyList, key);
        return true;
    }

    private void setupListeners() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the IME search action is handled. Returning false lets the editor's default
                // handling run as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = etSearch.getText().toString().trim();
                    ScreenUtils.hideSoftInput(WxSearchActivity.this, etSearch);
                    if (saveHistory(keyword)) {
                        refreshHistoryView();
                    }
                    // Empty input still searches once a hint has been shown, because performSearch
                    // swaps in lastHint.
                    if (!TextUtils.isEmpty(keyword) || lastHint != null) {
                        performSearch(keyword, false);
                    }
                }
                return false;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text shows the delete icon. Cleared text hides the icon and also hides
                // the result fragment.
                if(!TextUtils.isEmpty(etSearch.getText().toString())){
                    ibtnSearchDelete.setVisibility(View.VISIBLE);
                } else {
                    ibtnSearchDelete.setVisibility(View.GONE);
                    switchFragment(retFragment, false);
                }
            }
        });

        etSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
            	// fillSearchText hides the cursor after a search, and the next touch shows it
            	// again. Returning false lets the EditText still process the touch.
            	if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    etSearch.setCursorVisible(true);
                }
                return false;
            }
        });

    }

    @OnClick({R.id.ibtnSearchDelete, R.id.tvCancel, R.id.iv_del})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtnSearchDelete:
                // setText("") also runs the text watcher, which hides the delete icon.
                etSearch.setText("");
                switchFragment(retFragment, false);
                break;

            case R.id.tvCancel:
                finish();
                break;

            case R.id.iv_del:
                // Clears only the in-memory list. The stored history changes when onDestroy saves
                // this now empty list.
                historyList.clear();
                refreshHistoryView();
        }
    }


    /**
     * 切换fragment显示与隐藏.
     *
     * @param fragment
     * @param reload
     *            为true时显示, 否则隐藏
     */
    protected void switchFragment(Fragment fragment, boolean reload) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (reload) {
            ft.show(fragment);
        } else {
            ft.hide(fragment);
        }
        // commitAllowingStateLoss commits even after the activity state has been saved. The cost
        // is that this show or hide can be lost if that saved state is restored.
        ft.commitAllowingStateLoss();
    }

    /**
     * 显示搜索结果区并按关键字搜索.
     *
     * @param key
     *            搜索关键字
     */
    protected void showSearchResult (String key) {
        switchFragment(retFragment, true);
        ((WxSearchRetFragment)retFragment).applySearchKeyword(key);
    }

    private void fillSearchText(String key) {
        etSearch.setText(key);
        // Puts the cursor at the end of the text, so key must be non-null. The setText above also
        // runs the text watcher, which shows the delete icon for a non-empty key.
        etSearch.setSelection(key.length());
        etSearch.setCursorVisible(false);
    }

    /**
     * Shared by the hot-word and history click listeners for the 500 ms repeat-tap guard.
     */
    long lastClickTime = 0;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Same guard as the history listener, stamped only after a hot word is found.
        if (System.currentTimeMillis() - lastClickTime > 500L) {
            WxHotWordData item = (WxHotWordData) hotAdapter.getItem(position);
            if (item != null) {
                performSearch(item.getValue(), false);
                lastClickTime = System.currentTimeMillis();
            }
        }
    }

    private void performSearch(String hotWord, boolean dropHistory) {
        // History is saved before the hint fallback, so a hint is never stored. Example: with
        // hotWord "" and lastHint "abc", saveHistory returns false, keyword becomes "abc", and
        // both the results and the input box show "abc". dropHistory true skips saving.
        if (!dropHistory && saveHistory(hotWord)) {
            refreshHistoryView();
        }
        if (TextUtils.isEmpty(hotWord)) hotWord = lastHint;
        keyword = hotWord;
        showSearchResult(hotWord);
        fillSearchText(hotWord);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // History is persisted only here. Changes made since the list was loaded are lost if the
        // process ends without onDestroy running.
        SearchHistoryUtils.saveHistory(this, historyList);
    }

    @Override
    public String getKeyword() {
        // Empty string before any search. Afterwards, the keyword of the latest search with the
        // hint fallback applied.
        return keyword;
    }
}
