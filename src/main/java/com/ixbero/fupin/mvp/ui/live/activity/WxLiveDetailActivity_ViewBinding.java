/*
 * Binds the views of the live-detail layout into fields of a WxLiveDetailActivity and routes
 * clicks on three of them to the activity's onClick. The constructor looks up each id under a
 * source view, by default the window's decor view, and fails at once if a view is absent or of the
 * wrong class. The three clickable views are also kept in this object's own fields, so unbind can
 * still detach their listeners after it has nulled the activity's references. Binding must run on
 * the UI thread after the layout is in place, and unbind may run only once.
 */
package com.ixbero.fupin.mvp.ui.live.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.dravator.xinhuasdk.widget.viewpager.FixedViewPager;

public class WxLiveDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, and that null is what marks the binding as
     * cleared.
     */
    private WxLiveDetailActivity target;

    /**
     * Each of these views carries a listener set in the constructor and is held only so unbind can
     * remove it.
     */
    private View ivExtendsionBaseInfoView;
    private View ivLiveBackView;
    private View rlAppointStatusView;

    @UiThread
    public WxLiveDetailActivity_ViewBinding(WxLiveDetailActivity target) {
        // Searches the whole window, so ids anywhere in the activity's content are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WxLiveDetailActivity_ViewBinding(final WxLiveDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is missing or the view
        // is not of the given class, and the quoted text names the field in that message.
        target.rl_news_detail_container = Utils.findRequiredViewAsType(source, R.id.rl_news_detail_container, "field 'rl_news_detail_container'", RelativeLayout.class);
        // The field and id names differ: mTabLayout is bound to tab_sense and mViewPager to
        // pager_sense, so renaming a field does not change which view it gets.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_sense, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager_sense, "field 'mViewPager'", FixedViewPager.class);

        // rl_player_layout is bound to the id rl_noplayer_title, not an id of its own name.
        target.rl_player_layout = Utils.findRequiredViewAsType(source, R.id.rl_noplayer_title, "field 'rl_player_layout'", RelativeLayout.class);
        target.fl_video_container = Utils.findRequiredViewAsType(source, R.id.fl_video_container, "field 'fl_video_container'", FrameLayout.class);

        target.rl_live_base_info = Utils.findRequiredViewAsType(source, R.id.rl_live_base_info, "field 'rl_live_base_info'", RelativeLayout.class);
        target.tvSceneTitle = Utils.findRequiredViewAsType(source, R.id.tvSceneTitle, "field 'tvSceneTitle'", TextView.class);
        target.tvSceneTime = Utils.findRequiredViewAsType(source, R.id.tvSceneTime, "field 'tvSceneTime'", TextView.class);
        target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tvSummary, "field 'tvSummary'", TextView.class);
        target.tv_online_peoples = Utils.findRequiredViewAsType(source, R.id.tv_online_peoples, "field 'tv_online_peoples'", TextView.class);
        // The view is fetched untyped first and then cast, because the same object is stored in
        // the typed field and also given a click listener.
        View view = Utils.findRequiredView(source, R.id.iv_extendsion_baseInfo, "field 'iv_extendsion_baseInfo' and method 'onClick'");
        target.iv_extendsion_baseInfo = Utils.castView(view, R.id.iv_extendsion_baseInfo, "field 'iv_extendsion_baseInfo'", ImageView.class);
        ivExtendsionBaseInfoView = view;
        // DebouncingOnClickListener drops further clicks until the main thread has handled its
        // next posted task, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners call the same target.onClick, which has to tell the sources
                // apart by the view it receives.
                target.onClick(p0);
            }
        });

        target.rlSwitchSceneLayout = Utils.findRequiredViewAsType(source, R.id.rlSwitchSceneLayout, "field 'rlSwitchSceneLayout'", RelativeLayout.class);
        target.ivSumaryTag = Utils.findRequiredViewAsType(source, R.id.ivSumaryTag, "field 'ivSumaryTag'", ImageView.class);
        target.tvSwitchSceneTip = Utils.findRequiredViewAsType(source, R.id.tvSwitchSceneTip, "field 'tvSwitchSceneTip'", TextView.class);

        // rl_video_lines is bound to rl_muti_lines, and ll_bot_comment_container below to
        // ll_bottom_commentBar.
        target.rl_video_lines = Utils.findRequiredViewAsType(source, R.id.rl_muti_lines, "field 'rl_video_lines'", RelativeLayout.class);

        target.rl_summary = Utils.findRequiredViewAsType(source, R.id.rl_summary, "field 'rl_summary'", RelativeLayout.class);
        target.videosRecyclerView = Utils.findRequiredViewAsType(source, R.id.videosRecyclerView, "field 'videosRecyclerView'", RecyclerView.class);

        target.ll_bot_comment_container = Utils.findRequiredViewAsType(source, R.id.ll_bottom_commentBar, "field 'll_bot_comment_container'", LinearLayout.class);

        // The local view variable is reused for each clickable view, which is why its reference is
        // copied to a dedicated field before moving on.
        view = Utils.findRequiredView(source, R.id.iv_live_back, "field 'iv_live_back' and method 'onClick'");
        target.iv_live_back = Utils.castView(view, R.id.iv_live_back, "field 'iv_live_back'", ImageView.class);
        ivLiveBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.rl_appoint_row = Utils.findRequiredViewAsType(source, R.id.rl_appoint_row, "field 'rl_appoint_row'", RelativeLayout.class);
        target.tv_appoint_begintime = Utils.findRequiredViewAsType(source, R.id.tv_appoint_begintime, "field 'tv_appoint_begintime'", TextView.class);
        target.tv_appoint_status = Utils.findRequiredViewAsType(source, R.id.tv_appoint_status, "field 'tv_appoint_status'", TextView.class);

        view = Utils.findRequiredView(source, R.id.rl_appoint_status, "field 'rl_appoint_status' and method 'onClick'");
        target.rl_appoint_status = Utils.castView(view, R.id.rl_appoint_status, "field 'rl_appoint_status'", RelativeLayout.class);
        rlAppointStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rl_live_menu = Utils.findRequiredViewAsType(source, R.id.rl_live_menu, "field 'rl_live_menu'", RelativeLayout.class);
        target.rl_viewpager_root = Utils.findRequiredViewAsType(source, R.id.rl_viewpager_root, "field 'rl_viewpager_root'", RelativeLayout.class);
        target.activity_empty_layout = Utils.findRequiredViewAsType(source, R.id.activity_empty_layout, "field 'activity_empty_layout'", EmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WxLiveDetailActivity target = this.target;
        // A second unbind throws instead of doing nothing, so the owner must call it exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, every bound field on the activity is null, so code that touches these views
        // after unbind will hit a NullPointerException.
        target.rl_news_detail_container = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.rl_player_layout = null;
        target.fl_video_container = null;

        target.rl_live_base_info = null;
        target.tvSceneTitle = null;
        target.tvSceneTime = null;
        target.tvSummary = null;
        target.tv_online_peoples = null;
        target.iv_extendsion_baseInfo = null;

        target.rlSwitchSceneLayout = null;
        target.ivSumaryTag = null;
        target.tvSwitchSceneTip = null;
        target.rl_video_lines = null;

        target.rl_summary = null;
        target.videosRecyclerView = null;
        target.ll_bot_comment_container = null;

        target.iv_live_back = null;
        target.rl_appoint_row = null;
        target.tv_appoint_begintime = null;
        target.tv_appoint_status = null;
        target.rl_appoint_status = null;
        target.rl_live_menu = null;

        target.rl_viewpager_root = null;
        target.activity_empty_layout = null;

        // The anonymous listeners capture the activity, so clearing them stops the views from
        // keeping it reachable.
        ivExtendsionBaseInfoView.setOnClickListener(null);
        ivExtendsionBaseInfoView = null;

        ivLiveBackView.setOnClickListener(null);
        ivLiveBackView = null;

        rlAppointStatusView.setOnClickListener(null);
        rlAppointStatusView = null;
    }
}
