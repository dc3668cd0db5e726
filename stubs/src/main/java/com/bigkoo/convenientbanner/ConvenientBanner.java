// Stand-in for ConvenientBanner 2.0.5 (com.bigkoo.convenientbanner): a ViewPager banner that can loop, turn pages on a timer and show page dots.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.view.CBLoopViewPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each page is made by a fresh {@link Holder} from the creator: createView, then UpdateUI with the
 * page's position in the data list and its item. With looping on (the default) and more than one
 * item the pager runs over many copies of the list, starting in the middle, so it can be swiped
 * either way. startTurning moves to the next page every interval on the main looper until
 * stopTurning; a finger on the banner pauses the turning, and it resumes when lifted. While the
 * banner is off the window the turning waits. The page dots (two drawables: other pages, current
 * page) follow the current page.
 */
public class ConvenientBanner<T> extends LinearLayout {
    /**
     * The library also has ALIGN_PARENT_LEFT and ALIGN_PARENT_RIGHT; only CENTER_HORIZONTAL exists
     * here, so the dots can only be centred.
     */
    public enum PageIndicatorAlign {
        CENTER_HORIZONTAL
    }

    private static final int MULTIPLE_COUNT = 300;

    private final CBLoopViewPager viewPager;
    private final LinearLayout loPageTurningPoint;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayList<ImageView> mPointViews = new ArrayList<>();
    private List<T> mDatas = Collections.emptyList();
    private CBViewHolderCreator holderCreator;
    private int[] page_indicatorId;
    private boolean canLoop = true;
    private boolean turning;
    private boolean canTurn;
    private long autoTurningTime;

    private final Runnable adSwitchTask = new Runnable() {
        @Override
        public void run() {
            if (turning) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                handler.postDelayed(this, autoTurningTime);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConvenientBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        // attrs reach only LinearLayout here; the library also reads a canLoop XML attribute,
        // which this stub ignores, so looping starts on.
        super(context, attrs, defStyleAttr);
        RelativeLayout frame = new RelativeLayout(context);
        viewPager = new CBLoopViewPager(context);
        frame.addView(viewPager, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loPageTurningPoint = new LinearLayout(context);
        loPageTurningPoint.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams pointParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pointParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        pointParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        int margin = (int) (10 * getResources().getDisplayMetrics().density);
        pointParams.setMargins(margin, margin, margin, margin);
        frame.addView(loPageTurningPoint, pointParams);
        addView(frame, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updatePoints();
            }
        });
    }

    public ConvenientBanner<T> setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        this.holderCreator = holderCreator;
        this.mDatas = datas == null ? Collections.<T>emptyList() : datas;
        viewPager.setAdapter(new BannerAdapter());
        viewPager.setCurrentItem(firstItem(), false);
        if (page_indicatorId != null) {
            setPageIndicator(page_indicatorId);
        }
        return this;
    }

    /** Rebuilds the pages (and the dots) from the data list given to setPages. */
    public void notifyDataSetChanged() {
        if (viewPager.getAdapter() == null) {
            return;
        }
        int realPosition = getCurrentRealPosition();
        viewPager.getAdapter().notifyDataSetChanged();
        viewPager.setCurrentItem(isLooping() ? firstItem() + realPosition : realPosition, false);
        if (page_indicatorId != null) {
            setPageIndicator(page_indicatorId);
        }
    }

    /** Two drawables: the dot of the other pages, then the dot of the current page. */
    public ConvenientBanner<T> setPageIndicator(int[] page_indicatorId) {
        this.page_indicatorId = page_indicatorId;
        loPageTurningPoint.removeAllViews();
        mPointViews.clear();
        int padding = (int) (5 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < mDatas.size(); i++) {
            ImageView point = new ImageView(getContext());
            point.setPadding(padding, 0, padding, 0);
            mPointViews.add(point);
            loPageTurningPoint.addView(point);
        }
        updatePoints();
        return this;
    }

    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) loPageTurningPoint.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, align == PageIndicatorAlign.CENTER_HORIZONTAL ? RelativeLayout.TRUE : 0);
        loPageTurningPoint.setLayoutParams(params);
        return this;
    }

    public ConvenientBanner<T> setPointViewVisible(boolean visible) {
        loPageTurningPoint.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public void setCanLoop(boolean canLoop) {
        int realPosition = getCurrentRealPosition();
        this.canLoop = canLoop;
        if (viewPager.getAdapter() != null) {
            viewPager.getAdapter().notifyDataSetChanged();
            viewPager.setCurrentItem(isLooping() ? firstItem() + realPosition : realPosition, false);
        }
    }

    public ConvenientBanner<T> startTurning(long autoTurningTime) {
        if (turning) {
            stopTurning();
        }
        canTurn = true;
        this.autoTurningTime = autoTurningTime;
        turning = true;
        handler.postDelayed(adSwitchTask, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        canTurn = false;
        pauseTurning();
    }

    public boolean isTurning() {
        return turning;
    }

    public CBLoopViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_OUTSIDE) {
            if (canTurn) {
                startTurning(autoTurningTime);
            }
        } else if (action == MotionEvent.ACTION_DOWN) {
            if (canTurn) {
                pauseTurning();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (turning) {
            handler.removeCallbacks(adSwitchTask);
            handler.postDelayed(adSwitchTask, autoTurningTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(adSwitchTask);
        super.onDetachedFromWindow();
    }

    private void pauseTurning() {
        turning = false;
        handler.removeCallbacks(adSwitchTask);
    }

    private boolean isLooping() {
        return canLoop && mDatas.size() > 1;
    }

    private int firstItem() {
        return isLooping() ? mDatas.size() * MULTIPLE_COUNT / 2 : 0;
    }

    private int getCurrentRealPosition() {
        return mDatas.isEmpty() ? 0 : viewPager.getCurrentItem() % mDatas.size();
    }

    private void updatePoints() {
        if (page_indicatorId == null || page_indicatorId.length < 2) {
            return;
        }
        int current = getCurrentRealPosition();
        for (int i = 0; i < mPointViews.size(); i++) {
            mPointViews.get(i).setImageResource(i == current ? page_indicatorId[1] : page_indicatorId[0]);
        }
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return isLooping() ? mDatas.size() * MULTIPLE_COUNT : mDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, int position) {
            int realPosition = position % mDatas.size();
            Holder<T> holder = (Holder<T>) holderCreator.createHolder();
            View view = holder.createView(container.getContext());
            holder.UpdateUI(container.getContext(), realPosition, mDatas.get(realPosition));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
