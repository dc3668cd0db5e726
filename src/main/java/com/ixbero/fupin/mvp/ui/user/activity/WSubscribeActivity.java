/*
 * Hosts SubscribeFragment inside fragment_container. It uses the class name as the fragment tag,
 * so when the activity is recreated the existing fragment is found and reused instead of being
 * added a second time.
 */
package com.ixbero.fupin.mvp.ui.user.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.base.activity.HBaseActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixbero.fupin.mvp.ui.user.fragment.SubscribeFragment;

@Route(path = "/user/WSubscribeActivity")
public class WSubscribeActivity extends HBaseActivity {
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // After a configuration change, the fragment manager has already restored the fragment
        // under this tag.
        mFragment = findFragment(SubscribeFragment.class.getName());
        if (mFragment == null) {
            addFragment(R.id.fragment_container, SubscribeFragment.newInstance(), SubscribeFragment.class.getName());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wactivity_fragment_layout;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
