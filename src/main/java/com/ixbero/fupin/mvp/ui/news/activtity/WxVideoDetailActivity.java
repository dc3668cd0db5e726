package com.ixbero.fupin.mvp.ui.news.activtity;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pdmi.zgfp.R;
import com.umeng.socialize.UMShareAPI;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.base.activity.HBaseActivity;
import com.ixbero.fupin.mvp.ui.news.fragment.WThemeListFragment;
import com.ixbero.fupin.mvp.ui.news.fragment.WxVideoDetailRecycViewFragment;

/**
 * Hosts the video detail list fragment for a contentId from the bundle.
 */
@Route(path = "/video/VideoDetailActivity")
public class WxVideoDetailActivity extends HBaseActivity {

    private String contentId;

    @Override
    protected int getLayoutId() {
        return R.layout.wx_activity_video_detail;
    }

    @Override
    protected boolean initBundle(Bundle bundle){
        if(bundle != null) {
            this.contentId = bundle.getString("contentId");
            return super.initBundle(bundle);
        }
        return false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Looked up by the list fragment's class name but added under WThemeListFragment's name,
        // so the lookup does not match the tag and a new fragment is added each time.
        mFragment = findFragment(WxVideoDetailRecycViewFragment.class.getName());
        if(mFragment==null){
            addFragment(R.id.rl_root, WxVideoDetailRecycViewFragment.newInstance(contentId),
                    WThemeListFragment.class.getName());
        }
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
