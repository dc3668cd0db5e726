/*
 * Shows a fixed set of guide pages built from parallel text and colour arrays. The start button is
 * visible only while the last page is selected. A tap on it records that the guide was seen, then
 * replaces this screen with MainActivity. initWidget wires the pager, its page listener and the
 * button, and the inner adapter inflates one TextView per page and removes it when the pager drops
 * it.
 */
package com.ixbero.fupin.mvp.ui.welcome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.base.activity.HBaseActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixbero.fupin.app.AppPrefs;
import com.ixbero.fupin.mvp.ui.MainActivity;

/**
 * 首次启动引导页: a few pages in a ViewPager; the button on the last page marks the guide as shown
 * (so later starts go from the splash straight to the main screen) and opens MainActivity.
 */
public class WGuideActivity extends HBaseActivity {

    /**
     * PAGE_TEXTS and PAGE_COLORS are read with the same position, and the page count comes from
     * PAGE_TEXTS, so both arrays must stay the same length.
     */
    private static final int[] PAGE_TEXTS = {R.string.guide_page1, R.string.guide_page2, R.string.guide_page3};
    private static final int[] PAGE_COLORS = {R.color.guide_page1_background, R.color.guide_page2_background,
            R.color.guide_page3_background};

    private ViewPager mViewPager;
    private Button mStartButton;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mViewPager = (ViewPager) findViewById(R.id.vp_guide);
        mStartButton = (Button) findViewById(R.id.btn_guide_start);
        mViewPager.setAdapter(new GuidePagerAdapter());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateStartButton(position);
            }
        });
        // onPageSelected does not fire for the page shown at start, so the button is set once
        // here. At position 0 of three pages, it starts hidden.
        updateStartButton(mViewPager.getCurrentItem());
        mStartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterMain();
            }
        });
    }

    private void updateStartButton(int position) {
        // Visible only at the last index, for example position 2 when there are three pages.
        mStartButton.setVisibility(position == PAGE_TEXTS.length - 1 ? View.VISIBLE : View.GONE);
    }

    private void enterMain() {
        // The flag is saved before leaving. finish then takes the guide off the back stack, so
        // Back from the main screen does not return here.
        AppPrefs.markGuideShown(this);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private class GuidePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return PAGE_TEXTS.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated with attachToRoot false so that the returned view is the page itself. The
            // page is then added by hand and returned as the key that isViewFromObject compares by
            // identity.
            TextView page = (TextView) LayoutInflater.from(container.getContext())
                    .inflate(R.layout.item_guide_page, container, false);
            page.setText(PAGE_TEXTS[position]);
            page.setBackgroundResource(PAGE_COLORS[position]);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
