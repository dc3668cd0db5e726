/*
 * Butter Knife view binding for WxVideoDetailRecycViewFragment. The constructor looks up seven
 * views inside the given source view and writes them into the fragment's fields, and unbind nulls
 * those fields again. No click listeners are attached here, so unbinding only has to clear field
 * references.
 */
package com.ixbero.fupin.mvp.ui.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pdmi.zgfp.R;
import com.ixbero.fupin.mvp.ui.live.widget.LiveGSYVideoPlayer;

public class WxVideoDetailRecycViewFragment_ViewBinding implements Unbinder {
    private WxVideoDetailRecycViewFragment target;

    @UiThread
    public WxVideoDetailRecycViewFragment_ViewBinding(WxVideoDetailRecycViewFragment target,
            View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type. The quoted text names the field in that error.
        target.rl_news_detail_container = Utils.findRequiredViewAsType(source, R.id.rl_news_detail_container, "field 'rl_news_detail_container'", RelativeLayout.class);
        target.tv_public_time = Utils.findRequiredViewAsType(source, R.id.tv_public_time, "field 'tv_public_time'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_origin = Utils.findRequiredViewAsType(source, R.id.tv_origin, "field 'tv_origin'", TextView.class);
        target.mLivePlayer = Utils.findRequiredViewAsType(source, R.id.livePlayer, "field 'mLivePlayer'", LiveGSYVideoPlayer.class);
        target.ll_bottom_commentBar = Utils.findRequiredViewAsType(source, R.id.ll_bottom_commentBar, "field 'll_bottom_commentBar'", LinearLayout.class);
        target.btn_add_question = Utils.findRequiredViewAsType(source, R.id.btn_add_question, "field 'btn_add_question'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WxVideoDetailRecycViewFragment target = this.target;
        // A second unbind throws, because the first one nulls target before it clears the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_news_detail_container = null;
        target.tv_public_time = null;
        target.tv_title = null;
        target.tv_origin = null;
        target.mLivePlayer = null;
        target.ll_bottom_commentBar = null;
        target.btn_add_question = null;
    }
}
