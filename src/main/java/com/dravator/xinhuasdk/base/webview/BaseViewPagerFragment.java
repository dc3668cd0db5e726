/*
 * Tabbed fragment. It hides the title bar and divider, and builds a FragmentPagerAdapter from the
 * PageInfo array returned by createPageInfos. It binds the TabLayout to the pager and selects page
 * 0. Each page is created by class name with its own arguments, and the adapter remembers the
 * current primary page.
 */
package com.dravator.xinhuasdk.base.webview;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.dravator.xinhuasdk.R;

/**
 * 集成viewpager的fragment基类
 */
public abstract class BaseViewPagerFragment extends BaseTitleFragment {

    protected TabLayout tabLayout;
    protected ViewPager viewPager;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_base_viewpager;
    }

    @Override
    protected void initWidgets(Bundle savedInstanceState) {
        super.initWidgets(savedInstanceState);
        titleBar.setVisibility(View.GONE);
        dividerView.setVisibility(View.GONE);
        tabLayout = (TabLayout) findView(R.id.tab_nav);
        viewPager = (ViewPager) findView(R.id.base_viewPager);
        // Uses the child fragment manager so that the pages are nested inside this fragment.
        PageAdapter pageAdapter = new PageAdapter(getChildFragmentManager(), createPageInfos());
        viewPager.setAdapter(pageAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0, true);
    }

    protected abstract PageInfo[] createPageInfos();

    public class PageAdapter extends FragmentPagerAdapter {

        private PageInfo[] pages;
        /**
         * Updated in setPrimaryItem. It stays null until the pager first sets a primary item.
         */
        private Fragment currentFragment;

        public PageAdapter(FragmentManager fm, PageInfo[] pages) {
            super(fm);
            this.pages = pages;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            if (object instanceof Fragment) {
                currentFragment = (Fragment) object;
            }
        }

        public Fragment getCurrentFragment() {
            return currentFragment;
        }

        @Override
        public Fragment getItem(int position) {
            PageInfo pageInfo = pages[position];
            // Fragment.instantiate needs the page class to have a public no-argument constructor.
            return Fragment.instantiate(getContext(), pageInfo.clazz.getName(), pageInfo.args);
        }

        @Override
        public int getCount() {
            return pages.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pages[position].title;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged treat every existing item as removed, so
            // the pager asks for items again.
            return POSITION_NONE;
        }

    }

    /**
     * A holder class whose private fields PageAdapter reads directly, which Java allows because
     * both classes are nested in the same top-level class.
     */
    public static class PageInfo {

        private String title;

        private Class<?> clazz;
        private Bundle args;

        public PageInfo(String title, Class<?> clazz, Bundle args) {
            this.title = title;
            this.clazz = clazz;
            this.args = args;
        }
    }

}
