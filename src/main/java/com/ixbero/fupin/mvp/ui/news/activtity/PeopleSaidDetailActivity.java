/*
 * Screen listing every answer for one content item: it reads the "contentId" extra and hosts a
 * PeopleSaidDetailRecyclerFragment built from that id. It uses no dependency injection.
 */
package com.ixbero.fupin.mvp.ui.news.activtity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.base.activity.HBaseActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixbero.fupin.mvp.ui.news.fragment.PeopleSaidDetailRecyclerFragment;

/**
 * 大家说,所有回答页面
 */
@Route(path = "/news/PeopleSaidDetailActivity")
public class PeopleSaidDetailActivity extends HBaseActivity {
	private String contentId;

	@Override
	public void setupActivityComponent(AppComponent appComponent) {

	}

	@Override
	protected boolean initBundle(Bundle bundle) {

		if (bundle != null) {
			contentId = bundle.getString("contentId");
			return super.initBundle(bundle);
		}
		// Without a bundle it returns false and skips the base-class handling entirely.
		return false;
	}


	@Override
	public int getLayoutId() {
		return R.layout.activity_people_said_detail;
	}

	@Override
	protected void initWidget(Bundle savedInstanceState) {
		super.initWidget(savedInstanceState);
	}

	@Override
	public void initData(Bundle bundle) {
		super.initData(bundle);

		// Looking the fragment up by class-name tag first avoids adding a second copy when the
		// activity is recreated with its fragment already restored.
		mFragment = findFragment(PeopleSaidDetailRecyclerFragment.class.getName());
		if (mFragment == null) {
			addFragment(R.id.rlRoot, PeopleSaidDetailRecyclerFragment.newInstance(contentId), PeopleSaidDetailRecyclerFragment.class.getName());
		}

	}
}
