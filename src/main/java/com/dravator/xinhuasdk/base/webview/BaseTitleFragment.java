/*
 * Wraps subclass content with a title bar, a gradient divider and an empty/error layout. The fixed
 * layout holds a ViewStub, and initView fills it with getContentLayoutId before the base class
 * binds views. initWidgets then styles the title bar and sets up the empty layout, so that a tap
 * shows the loading state and calls onRetry.
 */
package com.dravator.xinhuasdk.base.webview;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewStub;

import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.base.activity.HBaseActivity;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.dravator.xinhuasdk.widget.titlebar.TitleBar;

/**
 * 带有标题栏的Fragment基类
 */
public abstract class BaseTitleFragment<P extends BasePresenter> extends BaseMvpFragment<P> {

    protected TitleBar titleBar;
    protected EmptyLayout emptyLayout;
    protected View dividerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_title;
    }

    @LayoutRes
    protected abstract int getContentLayoutId();

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // The stub must be inflated here because binding happens right after initView, and
        // subclasses look up content views in initWidgets.
        ViewStub viewStub = rootView.findViewById(R.id.lay_content);
        viewStub.setLayoutResource(getContentLayoutId());
        viewStub.inflate();
    }

    @Override
    protected void initWidgets(Bundle savedInstanceState) {
        super.initWidgets(savedInstanceState);
        titleBar = rootView.findViewById(R.id.nav_title_bar);
        titleBar.setTitleBarBackgroundRes(R.color.colorPrimary);
        titleBar.setTitleColor(getResources().getColor(R.color.black));
        titleBar.setTitle(getTitle());
        dividerView = rootView.findViewById(R.id.view_gradient_divider);
        initEmptyLayout();
    }

    /**
     * 显示标题栏返回键
     */
    protected void showBackButton(boolean showBackButton) {
        if (showBackButton) {
            // Passing false adds nothing and does not remove an existing button. The tap calls
            // goBack only when the host is an HBaseActivity; otherwise it does nothing.
            titleBar.setLeftButton(null, R.mipmap.ic_common_back, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (context instanceof HBaseActivity) {
                        ((HBaseActivity) context).goBack();
                    }
                }
            });
        }
    }

    protected String getTitle() {
        return "";
    }

    private void initEmptyLayout() {
        emptyLayout = rootView.findViewById(R.id.error_empty_layout);
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading state is set before onRetry, so the subclass's result can replace
                // it.
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                onRetry();
            }
        });
    }

    /**
     * 点击重试
     */
    protected void onRetry() {

    }
}
