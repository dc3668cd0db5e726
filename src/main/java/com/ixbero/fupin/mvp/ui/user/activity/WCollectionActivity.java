/*
 * Hosts the collection list fragment in a plain container layout. initData looks for an existing
 * fragment under its class-name tag and adds a new one only when none is found, so a restored
 * fragment is reused rather than duplicated.
 */
package com.ixbero.fupin.mvp.ui.user.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.base.activity.HBaseActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixbero.fupin.mvp.ui.user.fragment.WCollectionListFragment;

@Route(path = "/user/WCollectionActivity")
public class WCollectionActivity extends HBaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.wactivity_fragment_layout;
    }

    /**
     * Nothing to inject; this screen has no presenter.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mFragment = findFragment(WCollectionListFragment.class.getName());
        if (mFragment == null) {
            addFragment(R.id.fragment_container, WCollectionListFragment.newInstance(), WCollectionListFragment.class.getName());
        }
    }

}
