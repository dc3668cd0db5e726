/*
 * Wraps both touch entry points of ViewPager in the same catch, so an IllegalArgumentException
 * thrown on either path is swallowed and the event is treated as not handled instead of ending the
 * process.
 */
package com.dravator.xinhuasdk.widget.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that survives the IllegalArgumentException ("pointerIndex out of range") that
 * zoomable pages such as PhotoView cause on multi-touch: the event is dropped instead of crashing.
 */
public class FixedViewPager extends ViewPager {

    public FixedViewPager(Context context) {
        super(context);
    }

    public FixedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // false here means the pager does not take the gesture, leaving it with the child
            // page.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // false tells the parent that this event was not consumed.
            return false;
        }
    }
}
