/*
 * Base fragment with a fixed setup sequence. onAttach keeps the context, and onCreate reads the
 * arguments, registers with EventBus and passes the AppComponent to attachComponent. onCreateView
 * inflates the layout once and then calls the init hooks in a set order. The root view is cached,
 * so later onCreateView calls only detach it from its old parent and return it. setUserVisibleHint
 * and isDataLoaded give subclasses a one-time lazyLoad plus callbacks for becoming visible again
 * and becoming invisible. onDestroy destroys the presenter and unregisters from EventBus.
 */
package com.dravator.xinhuasdk.base.webview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.trello.rxlifecycle2.components.support.RxFragment;
import com.dravator.xinhuasdk.base.AppComponentProvider;
import com.dravator.xinhuasdk.base.delegate.ModuleCallback;
import com.dravator.xinhuasdk.mvp.BasePresenter;

import java.io.Serializable;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

/**
 * mvp模式Fragment基类
 * <P>集成{@link RxFragment},Butterknife减少重复操作</P>
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends RxFragment implements ModuleCallback, BackHandler {

    /**
     * Copied from getArguments in onCreate and set to null in onDestroy, after which
     * getSerializableArg returns null.
     */
    protected Bundle arguments;
    /**
     * Set in onAttach and cleared in onDetach. onCreate casts it to Activity, so the host must be
     * an Activity whose Application implements AppComponentProvider.
     */
    protected Context context;
    protected View rootView;
    /**
     * Makes sure lazyLoad runs at most once per instance. It is never reset, including when the
     * view is reused.
     */
    protected boolean isDataLoaded;
    /**
     * Stays false until the first inflate finishes, so setUserVisibleHint calls made before that
     * do nothing.
     */
    protected boolean isViewCreated;
    /**
     * Written by BaseFragmentInjector.injectPresenter. onDestroy calls its onDestroy and then
     * clears it.
     */
    @Inject
    protected P presenter;

    public BaseMvpFragment() {
        // Starts with an empty bundle so getArguments is non-null and callers can put values into
        // it.
        setArguments(new Bundle());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arguments = getArguments();
        initBundle(arguments);
        // Registration here and unregistration in onDestroy both check isEventBusEnabled, so an
        // override must return the same value both times.
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this);
        }
        // Throws ClassCastException if the context is not an Activity or its Application does not
        // implement AppComponentProvider.
        attachComponent(((AppComponentProvider) ((Activity) context).getApplication()).getAppComponent());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the view is reused, it is removed from its old parent, because Android throws
        // IllegalStateException when a view that already has a parent is added to the new
        // container.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            // attachToRoot is false because the fragment manager adds the returned view itself.
            rootView = inflater.inflate(getLayoutId(), container, false);
            // initView runs before ButterKnife.bind, so views that subclasses inflate in initView,
            // such as ViewStub content, can be bound.
            initView(rootView);
            ButterKnife.bind(this, rootView);
            // Restoring happens only on the first inflate and only when a saved state exists.
            if (savedInstanceState != null) {
                restoreState(savedInstanceState);
            }
            initWidgets(savedInstanceState);
            initListeners(savedInstanceState);
            // Runs after injection (onCreate) and binding, so it may call the presenter and use
            // the bound views.
            initData(savedInstanceState);
            isViewCreated = true;
            // Covers a fragment that is already visible when its view is created. For example, the
            // first pager page gets lazyLoad here, and a later setUserVisibleHint(true) goes to
            // onUserVisibleAgain.
            if (getUserVisibleHint() && !isDataLoaded) {
                lazyLoad();
                isDataLoaded = true;
            }
        }
        return rootView;
    }

    /**
     * 初始化view
     */
    protected void initView(View rootView) {

    }

    /**
     * 从前一个Fragment逆行数据传递
     *
     * @param data 数据
     */
    protected void initBundle(Bundle data) {

    }

    /**
     * 回复状态
     */
    protected void restoreState(Bundle savedData) {

    }

    /**
     * 初始化控件
     */
    protected void initWidgets(Bundle savedInstanceState) {

    }

    /**
     * 初始化事件监听
     */
    protected void initListeners(Bundle savedInstanceState) {

    }

    /**
     * 加载数据
     */
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * 获取view
     *
     * @param resId 资源id
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int resId) {
        // An unchecked cast, so a wrong T throws ClassCastException at the call site. It throws
        // NullPointerException before onCreateView has set rootView.
        return (T) rootView.findViewById(resId);
    }

    /**
     * 获取传递的数据
     */
    protected <T extends Serializable> T getSerializableArg(String tag) {
        // Returns null when arguments is null or the tag has no value.
        return arguments == null ? null : (T) arguments.getSerializable(tag);
    }

    @Override
    public boolean onBackPressed() {
        // Returns false by default, meaning the back press is not handled.
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Trace: if the view exists and the hint becomes true, lazyLoad runs and the flag is set.
        // A false hint then calls onUserInvisible, and a later true hint calls onUserVisibleAgain.
        if (isViewCreated) {
            if (isVisibleToUser) {
                if (!isDataLoaded) {
                    lazyLoad();
                    isDataLoaded = true;
                } else {
                    onUserVisibleAgain();
                }
            } else {
                onUserInvisible();
            }
        }
    }

    protected void lazyLoad() {

    }

    protected void onUserInvisible() {

    }

    protected void onUserVisibleAgain() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * 是否注册eventbus事件
     */
    @Override
    public boolean isEventBusEnabled() {
        // Enabled by default. Subclasses that have no subscriber methods must override this and
        // return false.
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
        presenter = null;
        arguments = null;
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 查找Fragment
     *
     * @param tag tag
     * @return Fragment
     */
    protected Fragment findChildFragment(String tag) {
        return getChildFragmentManager().findFragmentByTag(tag);
    }

    /**
     * 获取布局文件id
     */
    protected abstract int getLayoutId();

}
