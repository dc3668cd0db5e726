/*
 * ViewPager whose paging by touch can be switched off, and whose one-argument setCurrentItem jumps
 * without the smooth-scroll animation. The noScroll flag gates both touch handling and
 * interception.
 */
package com.ixbero.fupin.mvp.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager extends ViewPager {

    private boolean noScroll = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Despite the parameter name, passing true disables swiping, because the value is stored in
     * noScroll.
     */
    public void setNoScroll(boolean isScroll) {
        this.noScroll = isScroll;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With noScroll set, touches are neither consumed nor intercepted here, so they reach the
        // children or fall through to parents.
        return !noScroll && super.onTouchEvent(ev);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !noScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean result = false;
        // Those two exception types thrown while dispatching are swallowed, and the event is then
        // reported as unhandled by returning false.
        try {
            result = super.dispatchTouchEvent(ev);
        } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException ex) {
        }
        return result;
    }

    /**
     * setCurrentItem
     *
     * @param item         item
     * @param smoothScroll smoothScroll
     */
    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    /**
     * 去除页面切换时的滑动翻页效果
     */
    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }
}
