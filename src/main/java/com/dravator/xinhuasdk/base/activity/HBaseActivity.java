/*
 * Subclasses supply hooks, and setupActivityComponent runs before initBundle, so the injected
 * presenter is there before any hook reads it. A ParallaxBackHelper is created first, attached in
 * onPostCreate, and detached in onDestroy; findViewById falls back to it for views not in the
 * content. The back key pops the fragment back stack first and only then asks canExit before
 * goBack. onDestroy undoes only the steps onCreate actually reached.
 */
package com.dravator.xinhuasdk.base.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dravator.xinhuasdk.base.AppComponentProvider;
import com.dravator.xinhuasdk.base.parallaxbacklayout.ParallaxBackHelper;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.simple.eventbus.EventBus;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's activities: an Rx lifecycle provider with swipe-back. onCreate runs, in order,
 * the Dagger set-up, the extras hook (false finishes the activity), the layout with its ButterKnife
 * binding, then the widget and data hooks. The org.simple EventBus is registered for the
 * activity's lifetime.
 */
public abstract class HBaseActivity<P extends BasePresenter> extends RxAppCompatActivity {

    @Inject
    protected P mPresenter;
    /** The fragment the screen shows, for screens that host one. */
    protected Fragment mFragment;

    private ParallaxBackHelper backHelper;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before anything else, because findViewById, onPostCreate and onDestroy use it
        // even when initBundle finishes the activity.
        backHelper = new ParallaxBackHelper(this);
        // The cast throws ClassCastException when the Application does not implement
        // AppComponentProvider.
        setupActivityComponent(((AppComponentProvider) getApplication()).getAppComponent());
        if (!initBundle(getIntent().getExtras())) {
            finish();
            // Returning skips the layout, binding and event bus registration, which leaves
            // unbinder null for onDestroy to check.
            return;
        }
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initWidget(savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate, so the content view set there is already in place.
        backHelper.attachLayout();
        backHelper.setSwipeEnabled(isSwipeBackEnabled());
    }

    /**
     * Builds the screen's component and injects the presenter.
     */
    public abstract void setupActivityComponent(AppComponent appComponent);

    protected abstract int getLayoutId();

    /**
     * Reads the intent extras (null when there are none); false finishes the activity.
     */
    protected boolean initBundle(Bundle bundle) {
        return true;
    }

    protected void initWidget(Bundle savedInstanceState) {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    public boolean isSwipeBackEnabled() {
        return true;
    }

    public void setSwipeBackEnable(boolean enabled) {
        backHelper.setSwipeEnabled(enabled);
    }

    /**
     * Asked on the back key: false keeps the activity.
     */
    public boolean canExit() {
        return true;
    }

    public void goBack() {
        finish();
    }

    public Fragment findFragment(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    public void addFragment(int containerId, Fragment fragment, String tag) {
        // commitAllowingStateLoss lets the add go through after the state has been saved, but the
        // change is then lost if the activity is recreated.
        getSupportFragmentManager().beginTransaction().add(containerId, fragment, tag).commitAllowingStateLoss();
    }

    @NonNull
    @Override
    public <T extends View> T findViewById(int id) {
        T view = super.findViewById(id);
        // backHelper stays null until super.onCreate has returned, so lookups made during it skip
        // the fallback.
        if (view == null && backHelper != null) {
            return (T) backHelper.findViewById(id);
        }
        return view;
    }

    @Override
    public void onBackPressed() {
        // A popped fragment transaction consumes the key, so it goes back one fragment before it
        // can leave the screen.
        if (getSupportFragmentManager().popBackStackImmediate()) {
            return;
        }
        if (canExit()) {
            goBack();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            // Registration happens in the same branch of onCreate as binding, so a non-null
            // unbinder means there is a registration to undo.
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
            // Cleared so the destroyed activity no longer holds the presenter.
            mPresenter = null;
        }
        backHelper.detach();
    }
}
