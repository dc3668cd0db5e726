/*
 * Butter Knife view binding for WxSearchActivity. The constructor writes nine looked-up views into
 * the activity's fields and routes clicks on the cancel text, the input delete icon and the
 * history clear icon to the activity's single onClick. The three clickable views are also kept in
 * this object's own fields. That way unbind can detach their listeners after nulling the
 * activity's fields. unbind may run only once.
 */
package com.ixbero.fupin.mvp.ui.search.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pdmi.zgfp.R;

public class WxSearchActivity_ViewBinding implements Unbinder {
    private WxSearchActivity target;

    private View tvCancelView;
    private View ibtnSearchDeleteView;
    private View ivDelView;

    @UiThread
    public WxSearchActivity_ViewBinding(WxSearchActivity target) {
        // Uses the window's decor view as the lookup root, so ids are searched across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WxSearchActivity_ViewBinding(final WxSearchActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type. The
        // quoted text names the field in that error.
        target.mHotRecyclerView = Utils.findRequiredViewAsType(source, R.id.hotKeyRecyclerView, "field 'mHotRecyclerView'", RecyclerView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        View view;
        // The view is found first and then cast, and the local view is kept so its listener can be
        // set and later removed.
        target.tvCancel = Utils.castView((view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onClick'")), R.id.tvCancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        // Butter Knife's debouncing listener suppresses rapid repeat clicks before they reach
        // onClick. All three views call the same method, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.ibtnSearchDelete = Utils.castView((view = Utils.findRequiredView(source, R.id.ibtnSearchDelete, "field 'ibtnSearchDelete' and method 'onClick'")), R.id.ibtnSearchDelete, "field 'ibtnSearchDelete'", ImageView.class);
        ibtnSearchDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.ll_search_histroy = Utils.findRequiredViewAsType(source, R.id.ll_search_histroy, "field 'll_search_histroy'", LinearLayout.class);
        target.mHisRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewHistroy, "field 'mHisRecyclerView'", RecyclerView.class);
        target.ll_hot_words = Utils.findRequiredViewAsType(source, R.id.ll_hot_words, "field 'll_hot_words'", LinearLayout.class);
        target.fragment_search_list = Utils.findRequiredViewAsType(source, R.id.fragment_search_list, "field 'fragment_search_list'", FrameLayout.class);
        target.iv_del = Utils.castView((view = Utils.findRequiredView(source, R.id.iv_del, "field 'iv_del' and method 'onClick'")), R.id.iv_del, "field 'iv_del'", ImageView.class);
        ivDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WxSearchActivity target = this.target;
        // target is nulled before anything is cleared, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHotRecyclerView = null;
        target.etSearch = null;
        target.tvCancel = null;
        target.ibtnSearchDelete = null;
        target.ll_search_histroy = null;
        target.mHisRecyclerView = null;
        target.ll_hot_words = null;
        target.fragment_search_list = null;
        target.iv_del = null;

        // The anonymous listeners capture the activity, so removing them drops the views'
        // reference to it.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        ibtnSearchDeleteView.setOnClickListener(null);
        ibtnSearchDeleteView = null;
        ivDelView.setOnClickListener(null);
        ivDelView = null;
    }
}
