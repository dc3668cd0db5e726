/*
 * Video detail screen whose whole content is a WxVideoDetailRecycViewFragment placed in rl_root.
 * initBundle reads the contentId, and initData passes it to the fragment on first creation.
 * Activity results are forwarded to the Umeng share API, and no dependency injection is set up.
 */
package com.ixbero.fupin.mvp.ui.news.activtity;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pdmi.zgfp.R;
import com.umeng.socialize.UMShareAPI;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.base.activity.HBaseActivity;
import com.ixbero.fupin.mvp.ui.news.fragment.WxVideoDetailRecycViewFragment;

@Route(path = "/video/VideoDetailActivity")
public class WxVideoDetailActivity extends HBaseActivity {

    private String contentId;

    @Override
    protected int getLayoutId() {
        return R.layout.wx_activity_video_detail;
    }

    @Override
    protected boolean initBundle(Bundle bundle){
        // A null bundle returns false without calling the superclass, leaving contentId null.
        if(bundle != null) {
            this.contentId = bundle.getString("contentId");
            return super.initBundle(bundle);
        }
        return false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Added under the same tag it is looked up by, so a recreated activity reuses the restored
        // fragment instead of stacking a second one.
        mFragment = findFragment(WxVideoDetailRecycViewFragment.class.getName());
        if(mFragment==null){
            addFragment(R.id.rl_root, WxVideoDetailRecycViewFragment.newInstance(contentId),
                    WxVideoDetailRecycViewFragment.class.getName());
        }
    }

    /**
     * Only delegates to the superclass; back handling is unchanged.
     */
    @Override
    public void onBackPressed(){
        super.onBackPressed();
    }

    /**
     * Left empty: this activity declares no presenter type, so there is nothing to inject.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
    /**
     * Forwards activity results to the Umeng share API so that sharing started from this screen
     * receives its outcome.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
