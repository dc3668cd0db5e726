/*
 * Wraps an activity's window content so that a drag from the left edge slides it right. Behind it
 * the previous activity's content appears with a parallax offset, a shadow and a dimming scrim.
 * DragCallback turns pointer movement into offsetX, offsetY and scrollPercent; onLayout places the
 * content at that offset; computeScroll keeps settling animations running and derives shadowAlpha.
 * attachToActivity must run before any drawing or scrollToFinish, since both read the helper it
 * stores. Reaching a scroll percent of 1 finishes the activity.
 */
package com.dravator.xinhuasdk.base.parallaxbacklayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dravator.xinhuasdk.R;

public class ParallaxBackLayout extends FrameLayout {
    private static final int DEFAULT_SCRIM_COLOR = 0x99000000;
    private static final float DEFAULT_SCROLL_THRESHOLD = 0.3f;
    private final static int EDGE_LEFT = 1;
    private static final int MAX_ALPHA = 255;
    private static final int EDGE_NONE = 0;

    /**
     * Fraction of the content width past which a release with zero horizontal velocity completes
     * the swipe.
     */
    private float scrollThreshold = DEFAULT_SCROLL_THRESHOLD;
    /**
     * Holds EDGE_LEFT once a drag or scrollToFinish starts. The scrollPercent update, the scrim
     * clip and the horizontal clamp only act while it is set.
     */
    private int edgeFlags;
    private boolean gestureEnabled = true;
    private DragHelper dragHelper;
    /**
     * Horizontal offset divided by content width, from 0 at rest to 1 when the content is fully
     * off screen.
     */
    private float scrollPercent;
    private int scrimColor = DEFAULT_SCRIM_COLOR;
    private View contentView;
    /**
     * True only while onLayout positions the content, so that requestLayout can ignore requests it
     * triggers.
     */
    private boolean layingOut;
    private int offsetX;
    private int offsetY;
    /**
     * Recomputed as 1 - scrollPercent in computeScroll, so the shadow and scrim fade as the
     * content slides away.
     */
    private float shadowAlpha;
    private Drawable shadowDrawable;

    private ParallaxBackHelper backHelper;

    public ParallaxBackLayout(Context context) {
        this(context, null);
    }

    public ParallaxBackLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ParallaxBackLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        dragHelper = DragHelper.create(this, new DragCallback());
        shadowDrawable = getResources().getDrawable(R.drawable.shadow_left);
    }

    private void setContentView(View view) {
        this.contentView = view;
    }

    public View getContentView() {
        return contentView;
    }

    public void setEnableGesture(boolean enable) {
        this.gestureEnabled = enable;
    }

    public void setScrimColor(int color) {
        this.scrimColor = color;
        invalidate();
    }

    /**
     * Set scroll threshold, we will close the activity, when scrollPercent over
     * this value
     *
     * @param threshold threshold
     */
    public void setScrollThresHold(float threshold) {
        // Both ends are excluded: 0.5 is accepted, while 0 and 1.0 throw.
        if (threshold >= 1.0f || threshold <= 0) {
            throw new IllegalArgumentException("Threshold value should be between 0 and 1.0");
        }
        scrollThreshold = threshold;
    }

    public void scrollToFinish() {
        // With gestures off the activity finishes at once, without any slide.
        if (!gestureEnabled) {
            backHelper.getActivity().finish();
            return;
        }
        final int childWidth = contentView.getWidth();
        int left = 0, top = 0;
        // Targets a left edge equal to the content width, which is fully off screen. Setting
        // edgeFlags makes onViewPositionChanged compute scrollPercent, and it finishes the
        // activity when that reaches 1.
        left = childWidth;
        edgeFlags = EDGE_LEFT;
        dragHelper.smoothSlideViewTo(contentView, left, top);
        invalidate();
        return;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!gestureEnabled) {
            return false;
        }
        boolean ret = false;
        try {
            // An ArrayIndexOutOfBoundsException from the helper is swallowed, and the event is
            // then not intercepted.
            ret = dragHelper.shouldInterceptTouchEvent(ev);
        } catch (ArrayIndexOutOfBoundsException e) {

        }
        return ret;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!gestureEnabled) {
            return false;
        }
        dragHelper.processTouchEvent(event);
        // Always claims the event while gestures are on, so the helper receives the rest of the
        // gesture.
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        layingOut = true;
        if (contentView != null) {
            // Only the content view is positioned, at the current drag offset, so a relayout
            // mid-drag does not snap it back to 0.
            contentView.layout(offsetX, offsetY, offsetX + contentView.getMeasuredWidth(), offsetY + contentView.getMeasuredHeight());
        }
        layingOut = false;
    }

    /**
     * Ignores layout requests made while the content view is being laid out.
     */
    @Override
    public void requestLayout() {
        if (!layingOut) {
            super.requestLayout();
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        final boolean drawContent = child == contentView;
        // The previous activity is painted before each child, but drawPreviousContent returns
        // early while the content is at rest.
        if (gestureEnabled && backHelper.hasPreviousActivity()) {
            drawPreviousContent(canvas, child);
        }
        // Shadow and scrim are painted after the content itself, and only while alpha is positive
        // and a drag or settle is in progress.
        boolean ret = super.drawChild(canvas, child, drawingTime);
        // a drag state of 0 means the helper is idle
        if (shadowAlpha > 0 && drawContent && dragHelper.getViewDragState() != 0) {
            drawShadow(canvas, child);
            drawScrim(canvas, child);
        }
        return ret;
    }

    private void drawScrim(Canvas canvas, View child) {
        // Scales the alpha byte of scrimColor and keeps its RGB. For example, a base alpha of 200
        // with shadowAlpha 0.5 gives a scrim alpha of 100.
        final int baseAlpha = (scrimColor & 0xff000000) >>> 24;
        final int alpha = (int) (baseAlpha * shadowAlpha);
        final int color = alpha << 24 | (scrimColor & 0xffffff);

        if ((edgeFlags & EDGE_LEFT) != 0) {
            // Clips to the strip left of the content's current edge, so only the exposed area is
            // dimmed.
            canvas.clipRect(0, 0, child.getLeft(), getHeight());
        }

        canvas.drawColor(color);
    }


    private void drawPreviousContent(Canvas canvas, View child) {
        if (child.getLeft() == 0) {
            return;
        }
        // Saved so the translate and clip do not leak into the drawing of the child itself.
        int restoreCount = canvas.save();
        // Shifts the previous content left by half the remaining distance, and the clip ends
        // exactly at the content's edge. With width 1000 and left 400, showLeft is -300, and the
        // clip width of 700 maps back to screen x 400.
        int showLeft = (child.getLeft() - getWidth()) / 2;
        canvas.translate(showLeft, 0);
        canvas.clipRect(0, 0, (child.getLeft() + getWidth()) / 2, child.getBottom());
        ParallaxBackHelper beforeHelper = backHelper.getPreviousHelper();
        if (beforeHelper != null) {
            beforeHelper.drawContent(canvas);
        }
        canvas.restoreToCount(restoreCount);
    }

    /**
     * Draw a shadow left of the contentView
     *
     * @param canvas canvas
     * @param child  contentView
     */
    private void drawShadow(Canvas canvas, View child) {
        // Puts the drawable, at its intrinsic width, directly to the left of the content edge.
        shadowDrawable.setBounds(child.getLeft() - shadowDrawable.getIntrinsicWidth(),
                child.getTop(), child.getLeft(), child.getBottom());
        shadowDrawable.setAlpha((int) (MAX_ALPHA * shadowAlpha));
        shadowDrawable.draw(canvas);

    }

    public void attachToActivity(ParallaxBackHelper backHelper) {
        this.backHelper = backHelper;
        ViewGroup decor = (ViewGroup) backHelper.getActivity().getWindow().getDecorView();
        // The decor's first child moves into this layout and this layout takes its place. This
        // must therefore follow setContentView, and that child becomes contentView.
        ViewGroup decorChild = (ViewGroup) decor.getChildAt(0);
        decor.removeView(decorChild);
        addView(decorChild);
        setContentView(decorChild);
        decor.addView(this);
    }

    @Override
    public void computeScroll() {
        // Refreshed on every pass, before checking whether a settle needs another frame.
        shadowAlpha = 1 - scrollPercent;

        // While continueSettling reports more movement, another animation frame is posted.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends DragHelper.Callback {
        private boolean dragStarted;

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Capture needs a touch on the left edge. edgeFlags and dragStarted are set even if
            // the slop check below then rejects the capture.
            boolean ret = dragHelper.isEdgeTouched(EDGE_LEFT, pointerId);
            if (ret) {
                edgeFlags = EDGE_LEFT;
                dragStarted = true;
            }

            // A true result from checkTouchSlop(2, pointerId) cancels the capture.
            ret &= !dragHelper.checkTouchSlop(2, pointerId);
            return ret;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return 1;
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return 0;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            super.onViewPositionChanged(changedView, left, top, dx, dy);
            if ((edgeFlags & EDGE_LEFT) != 0) {
                // For example, left 300 on a width of 1000 gives 0.3.
                scrollPercent = Math.abs((float) left
                        / (contentView.getWidth() ));
            }
            // Stored so that onLayout keeps the content where the drag left it.
            offsetX = left;
            offsetY = top;
            invalidate();
            if (scrollPercent < scrollThreshold && !dragStarted) {
                dragStarted = true;
            }
            // Once the content is fully off screen the activity finishes with a fade-out exit. The
            // isFinishing check stops repeated finish calls as more frames arrive.
            if (scrollPercent >= 1 && !backHelper.getActivity().isFinishing()) {
                backHelper.getActivity().finish();
                backHelper.getActivity().overridePendingTransition(0, R.anim.mate10_fade_out);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {

            int finalLeft = 0, finalTop = 0;
            final int childWidth = releasedChild.getWidth();
            if ((edgeFlags & EDGE_LEFT) != 0) {
                // A rightward fling, or a still release past the threshold, completes the swipe; a
                // leftward fling always snaps back. With threshold 0.3 and xvel 0, releasing at
                // 0.4 slides to childWidth and releasing at 0.2 returns to 0.
                finalLeft = xvel > 0 || xvel == 0 && scrollPercent > scrollThreshold ? childWidth
                        : 0;
            }
            dragHelper.settleCapturedViewAt(finalLeft, finalTop);
            invalidate();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            if ((edgeFlags & EDGE_LEFT) != 0) {
                // Keeps the left edge between 0 and the child width, so the content only moves
                // right and stops once fully hidden.
                return Math.min(child.getWidth(), Math.max(left, 0));
            } else {
                return 0;
            }
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // The vertical position is pinned at 0.
            return 0;
        }

        @Override
        public void onViewDragStateChanged(int state) {
            super.onViewDragStateChanged(state);
        }

    }


}
