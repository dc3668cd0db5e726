/*
 * Hosts the history list fragment in the container of a shared fragment layout. The fragment is
 * added only when no fragment with its tag is already present.
 */
package com.ixbero.fupin.mvp.ui.user.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.base.activity.HBaseActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixbero.fupin.mvp.ui.user.fragment.WHistoryListFragment;

@Route(path = "/user/WHistoryActivity")
public class WHistoryActivity extends HBaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.wactivity_fragment_layout;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The fragment is looked up by its class-name tag first, so a fragment restored after
        // recreation is reused rather than a second copy being added.
        mFragment = findFragment(WHistoryListFragment.class.getName());
        if (mFragment == null) {
            addFragment(R.id.fragment_container, WHistoryListFragment.newInstance(), WHistoryListFragment.class.getName());
        }
    }
}
