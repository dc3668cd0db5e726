/*
 * Shows the paged list for one channel, with praise marks, per-item counts and an optional
 * add-question button. newInstance packs the channel, keyword and showTalk flag into a bundle, and
 * initBundle derives channelId and showAddQuestion from them. initWidgets shows the button and
 * reserves room for it, and initListeners sets up the liked-id set and count map and then starts
 * the first loads. The presenter answers through showNewsList, showLoveList, showPvRead and
 * onAddLoveResult, while refresh and load-more call loadNewsList again with the parent's
 * pageIndex. Praise changes made elsewhere arrive as ItemState events and are drawn on the next
 * onResume.
 */
package com.ixbero.fupin.mvp.ui.whard.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.base.webview.BaseRecyclerFragment;
import com.dravator.xinhuasdk.utils.ActivityUtils;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.ScreenUtils;
import com.dravator.xinhuasdk.utils.ToastUtils;
import com.dravator.xinhuasdk.widget.divider.ListDividerDecoration;
import com.ixbero.fupin.app.AppPrefs;
import com.ixbero.fupin.app.util.ContentNavigator;
import com.ixbero.fupin.component.whard.DaggerWHardNewsListComponent;
import com.ixbero.fupin.di.secondary.SecondaryModule;
import com.ixbero.fupin.holder.ItemState;
import com.ixbero.fupin.mvp.core.CoreContract;
import com.ixbero.fupin.mvp.model.data.db.table.WxLoveData;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.core.WxHardFirstData;
import com.ixbero.fupin.mvp.model.entity.core.WxPvReadData;
import com.ixbero.fupin.mvp.model.entity.core.WxPvReadResult;
import com.ixbero.fupin.mvp.model.entity.wchannel.WxChannelData;
import com.ixbero.fupin.mvp.presenter.news.NewsPresenter;
import com.ixbero.fupin.mvp.ui.whard.adapter.WHardListAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.simple.eventbus.Subscriber;

//扶贫政策：主栏目下的内容列表
public class WHardNewsListFragment extends BaseRecyclerFragment<NewsPresenter> implements CoreContract.View2, WHardListAdapter.PraiseListener {
	/**
	 * Key for the serialized channel; newInstance writes it to the arguments and initBundle reads it
	 * back from them under the same name.
	 */
	protected static final String KEY_TAB_ITEMS = "KEY_TAB_ITEMS";

	/**
	 * Hidden unless initWidgets finds showAddQuestion true; a click on it runs onAddQuestionClick.
	 */
	@BindView(R.id.btn_add_question)
	public Button btn_add_question;

	/**
	 * The item last opened from the list; onLoveEvent updates only this item, so events for any
	 * other item are ignored.
	 */
	protected WxHardFirstData selectedItem;
	protected WxChannelData channel;
	/**
	 * Stays empty until initBundle finds a channel, and every presenter call passes it as it is.
	 */
	protected String channelId = "";

	/**
	 * True only when showTalk is set and the channel alias equals the literal zc_jl.
	 */
	protected boolean showAddQuestion = false;
	/**
	 * Id of the last item whose praise was requested. onAddLoveResult marks it and resets it to
	 * empty, but only on success.
	 */
	protected String pendingContentId = "";

	/**
	 * Set by onLoveEvent and used once in onResume, so a change made on another screen redraws the
	 * list on return.
	 */
	protected boolean needRefresh;
	protected String keyword = "";
	protected boolean showTalk = false;

	/**
	 * Ids the user has praised, filled by showLoveList and onLoveEvent. It is created in
	 * initListeners and is null before then.
	 */
	protected HashSet<String> likedIds;
	/**
	 * Maps content id to the comment count that showPvRead reports.
	 */
	protected HashMap<String, Integer> readCounts;
	/**
	 * Time of the last accepted item click, in milliseconds; starting at zero lets the first click
	 * through.
	 */
	protected long lastClickTime = 0L;

	public static WHardNewsListFragment newInstance(WxChannelData channel) {
		// Defaults to an empty keyword and showTalk true.
		return newInstance(channel, "", true);
	}

	/**
	 * The argument keys match the names initBundle reads back.
	 */
	public static WHardNewsListFragment newInstance(WxChannelData channel, String keyword, boolean showTalk) {
		final WHardNewsListFragment fragment = new WHardNewsListFragment();
		final Bundle args = new Bundle();
		args.putSerializable(KEY_TAB_ITEMS, channel);
		args.putString("mKeyword", keyword);
		args.putBoolean("mShowTalk", showTalk);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void attachComponent(AppComponent appComponent) {
		DaggerWHardNewsListComponent.builder()
				.appComponent(appComponent)
				.secondaryModule(new SecondaryModule(this))
				.build()
				.inject(this);
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.wx_fragment_hardnews_list;
	}

	@Override
	protected BaseQuickAdapter createAdapter() {
		return new WHardListAdapter(context);
	}

	@Override
	protected void initBundle(Bundle savedInstanceState) {
		super.initBundle(savedInstanceState);
		// Values are read only when a bundle is given; otherwise the field defaults stay, which
		// are an empty keyword and showTalk false.
		if (savedInstanceState != null) {
			channel = (WxChannelData) savedInstanceState.getSerializable(KEY_TAB_ITEMS);
			keyword = savedInstanceState.getString("mKeyword", "");
			showTalk = savedInstanceState.getBoolean("mShowTalk", false);
		}
		// With no channel, channelId stays empty and the button stays hidden.
		if (channel != null) {
			channelId = channel.getId();
			showAddQuestion = showTalk && channel.getAlias() != null && "zc_jl".equals(channel.getAlias());
		}
	}

	@Override
	protected void initWidgets(Bundle savedInstanceState) {
		super.initWidgets(savedInstanceState);

		if (showAddQuestion)
			btn_add_question.setVisibility(View.VISIBLE);

		// The empty layout starts out visible and stays until the first list result or message
		// hides it or changes its type.
		emptyLayout.setVisibility(View.VISIBLE);
		applyBottomInset(showAddQuestion);
	}

	private void applyBottomInset(boolean showButton) {
		if (emptyLayout != null) {
			// With the button shown the margin is 40 dp converted to pixels, and 0 when hidden.
			// The cast needs the parent to give margin layout params, or it throws
			// ClassCastException.
			int bottom = showButton ? ScreenUtils.dpToPx(context, 40.0F) : 0;
			// A bottom margin, so the empty layout leaves the button uncovered and tappable.
			((ViewGroup.MarginLayoutParams) emptyLayout.getLayoutParams()).bottomMargin = bottom;
			// requestLayout makes the new margin take effect.
			emptyLayout.requestLayout();
		}
	}

	@Override
	public void initListeners(Bundle savedInstanceState) {
		super.initListeners(savedInstanceState);
		// The set and map are made before the adapter receives them and before any load starts, so
		// the callbacks that fill them find them in place.
		likedIds = new HashSet<>();
		readCounts = new HashMap<>();
		((WHardListAdapter) adapter).setPraiseListener(this);
		((WHardListAdapter) adapter).setCommentCounts(readCounts);
		((WHardListAdapter) adapter).setPraisedIds(likedIds);
		// The praise list and the first page are requested together. Their answers may come back
		// in either order, and each one redraws the adapter.
		presenter.loadLoveList(context, channelId);
		presenter.loadNewsList(context, channelId, keyword, pageIndex,true);
	}

	@Override
	public void inject(Object object) {
	}

	@Override
	public void showLoading() {
	}

	@Override
	public void hideLoading() {
		//结束刷新或加载更多
		if (isRefresh) {
			refreshLayout.finishRefresh();
		} else {
			refreshLayout.finishLoadMore();
		}
	}

	@Override
	public void showMessage(String msg) {
		// With an empty list the error goes in the empty layout. Otherwise the rows stay and the
		// message is toasted, falling back to net_error when it is null.
		if (adapter.getItemCount() == 0) {
			emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
		} else {
			emptyLayout.setVisibility(View.GONE);
			ToastUtils.show(msg == null ? context.getString(R.string.net_error) : msg);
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
	public void showNewsList(List<WxHardFirstData> datas) {
		emptyLayout.setVisibility(View.GONE);
		// On an empty result, a refresh clears the list and shows the no-data state, while a
		// load-more only shows a toast that there is no more.
		if (datas == null || datas.size() == 0) {
			if (isRefresh) {
				adapter.replaceData(new ArrayList<WxHardFirstData>());
				if (adapter.getItemCount() == 0) {
					emptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
				}
			} else {
				ToastUtils.show(R.string.no_more_data);
			}
		} else {
			// A refresh replaces the rows; a load-more appends them after the current ones.
			if (isRefresh) {
				adapter.replaceData(datas);
			} else {
				adapter.addData(datas);
			}
		}
	}

	@Override
	public void onAddLoveResult(WBaseResult result) {
		if (result != null && result.isSuccess()) {
			((WHardListAdapter) adapter).markPraised(pendingContentId, true);
			pendingContentId = "";
		}
	}

	@Override
	public void showLoveList(List<WxLoveData> respData) {
		if (respData != null && respData.size() > 0) {
			// Duplicate ids collapse in the set, and the adapter is redrawn even when the answer
			// is empty or null.
			for (WxLoveData data : respData) {
				likedIds.add(data.getContentId());
			}
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void showPvRead(WxPvReadResult respData) {
		List<WxPvReadData> list = respData.getData();
		// An empty answer returns before the clear, so previous counts stay in place even on
		// refresh.
		if (list == null || list.size() == 0) return;
		if (isRefresh) {
			// A refresh drops the old counts; a load-more only adds to them.
			readCounts.clear();
		}

		for (WxPvReadData d : list) {
			// Entries without a content id are skipped, and for a repeated id the last value is
			// kept.
			if (d != null && d.getContentId() != null) {
				readCounts.put(d.getContentId(), d.getCommentCount());
			}
		}

		adapter.notifyDataSetChanged();
	}

	/**
	 * Reloads after super.onRefresh returns, so pageIndex is read after the parent's handling.
	 */
	@Override
	public void onRefresh(RefreshLayout refreshLayout) {
		super.onRefresh(refreshLayout);
		presenter.loadNewsList(context, channelId, keyword, pageIndex,true);
	}

	/**
	 * Same reload as above, after super.onLoadMore returns.
	 */
	@Override
	public void onLoadMore(RefreshLayout refreshLayout) {
		super.onLoadMore(refreshLayout);
		presenter.loadNewsList(context, channelId, keyword, pageIndex,true);
	}

	@OnClick(R.id.btn_add_question)
	public void onAddQuestionClick(View view) {
		// The route opens only when ensureLogin returns true.
		if (AppPrefs.ensureLogin(context)) {
			ARouter.getInstance().build("/user/PolicyFirstLineAddActivity")
					.withBoolean("isPolicy", false)
					.navigation();
		}
	}

	@Override
	protected RecyclerView.ItemDecoration createItemDecoration() {
		return new ListDividerDecoration.Builder(context)
				.colorResId(R.color.wx_listitem_line_hard_list)
				.sizeResId(R.dimen.size_5)
				.defaults()
				.build();
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		super.onItemClick(adapter, view, position);
		// Clicks within 500 ms of the last accepted one are dropped. For example, clicks at 1000
		// and then 1300 open the item once, since 300 is not above 500.
		if (System.currentTimeMillis() - lastClickTime > 500L) {
			lastClickTime = System.currentTimeMillis();
			selectedItem = (WxHardFirstData) adapter.getItem(position);
			ContentNavigator.openNewsContent(context, selectedItem);
		}
	}

	@Override
	public void onPraiseClick(WxHardFirstData data) {
		// The id is stored as pending so that onAddLoveResult knows which row to mark.
		presenter.toggleLove(context, data.getId(), 1, channelId);
		pendingContentId = data.getId();
	}

	@Subscriber
	public void onLoveEvent(ItemState state) {
		// The event's title is compared with the selected item's id, and its position is stored as
		// the praise count. isSelected decides whether the id is added to likedIds or removed.
		if (selectedItem != null && selectedItem.getId().equals(state.getTitle())) {
			selectedItem.setPraiseCount(state.getPosition());
			if (state.isSelected()) {
				likedIds.add(state.getTitle());
			} else {
				likedIds.remove(state.getTitle());
			}
			needRefresh = true;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The redraw waits until the fragment resumes, and the flag is cleared first so it fires
		// once per change.
		if (needRefresh) {
			needRefresh = false;
			adapter.notifyDataSetChanged();
		}
	}
}
