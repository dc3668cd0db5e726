/*
 * The parent forwards its touch events to shouldInterceptTouchEvent and processTouchEvent. These
 * record each pointer's start, last position and starting edges, and capture the top child under a
 * finger once its drag range and the touch slop allow it and tryCaptureView agrees. While
 * dragging, moves pass through the Callback's clamp methods. On release, onViewReleased may call
 * settleCapturedViewAt, which starts an OverScroller that the parent must advance by calling
 * continueSettling each frame until it returns false. Every state change between IDLE, DRAGGING
 * and SETTLING is reported to onViewDragStateChanged, and returning to IDLE forgets the captured
 * view.
 */
package com.dravator.xinhuasdk.base.parallaxbacklayout;

import android.support.v4.view.ViewCompat;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.OverScroller;

import java.util.Arrays;

/**
 * Drags a child of a ViewGroup with the finger and settles it afterwards, in the manner of the
 * support library's ViewDragHelper. The Callback decides which child may be captured and clamps
 * and receives its positions.
 */
public class DragHelper {
    /**
     * Values handed to Callback.onViewDragStateChanged and returned by getViewDragState.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_DRAGGING = 1;
    private static final int STATE_SETTLING = 2;

    /**
     * Bit flags, so one pointer can carry two edges, e.g. a touch in the top-left corner stores
     * EDGE_LEFT | EDGE_TOP = 5.
     */
    private static final int EDGE_LEFT = 1;
    private static final int EDGE_RIGHT = 1 << 1;
    private static final int EDGE_TOP = 1 << 2;
    private static final int EDGE_BOTTOM = 1 << 3;

    /**
     * Bit flags for checkTouchSlop; 3 tests both axes together.
     */
    private static final int DIRECTION_HORIZONTAL = 1;
    private static final int DIRECTION_VERTICAL = 1 << 1;

    private static final int INVALID_POINTER = -1;
    /**
     * Width of the edge zones in dp; the constructor converts it to pixels.
     */
    private static final int EDGE_SIZE_DIP = 20;
    /**
     * Duration in ms of a settle without a fling over zero distance; it grows with distance, and
     * MAX_SETTLE_DURATION caps every settle.
     */
    private static final int BASE_SETTLE_DURATION = 256;
    private static final int MAX_SETTLE_DURATION = 600;

    /**
     * Decelerates: fast at first, slow at the end.
     */
    private static final Interpolator QUINTIC_OUT = t -> {
        // Shifting t into [-1, 0] and adding 1 to its fifth power maps 0 to 0 and 1 to 1; e.g. t =
        // 0.5 gives 1 - 0.03125 = 0.96875, so most of the distance is covered in the first half.
        t -= 1.0f;
        return t * t * t * t * t + 1.0f;
    };

    private final ViewGroup parent;
    private final Callback callback;
    private final OverScroller scroller;
    private final int touchSlop;
    private final int edgeSize;
    private final float maxVelocity;
    private final float minVelocity;

    private int dragState = STATE_IDLE;
    private View capturedView;
    /**
     * The pointer whose movement drags the captured view; INVALID_POINTER when there is none, as
     * during smoothSlideViewTo.
     */
    private int activePointerId = INVALID_POINTER;
    /**
     * true only while Callback.onViewReleased runs, the one time settleCapturedViewAt is allowed.
     */
    private boolean releaseInProgress;
    /**
     * Created on first use in a gesture and recycled by cancel.
     */
    private VelocityTracker velocityTracker;

    /**
     * Per pointer id: where it went down, where it was last seen, and the edges it went down at.
     */
    private float[] initialX = new float[0];
    private float[] initialY = new float[0];
    private float[] lastX = new float[0];
    private float[] lastY = new float[0];
    private int[] initialEdges = new int[0];
    /**
     * Bit i set means pointer id i is down and its array slots hold valid data.
     */
    private int pointersDown;

    /**
     * Kept as one instance so setDragState can remove a pending post before any state change.
     */
    private final Runnable setIdleRunnable = () -> setDragState(STATE_IDLE);

    private DragHelper(ViewGroup parent, Callback callback) {
        this.parent = parent;
        this.callback = callback;
        ViewConfiguration configuration = ViewConfiguration.get(parent.getContext());
        touchSlop = configuration.getScaledTouchSlop();
        maxVelocity = configuration.getScaledMaximumFlingVelocity();
        minVelocity = configuration.getScaledMinimumFlingVelocity();
        // Adding 0.5 before the cast rounds to the nearest pixel: at density 3, 20 * 3 + 0.5 =
        // 60.5 truncates to 60 px.
        edgeSize = (int) (EDGE_SIZE_DIP * parent.getResources().getDisplayMetrics().density + 0.5f);
        // The settle animation eases with QUINTIC_OUT instead of the scroller's default
        // interpolator.
        scroller = new OverScroller(parent.getContext(), QUINTIC_OUT);
    }

    public static DragHelper create(ViewGroup parent, Callback callback) {
        return new DragHelper(parent, callback);
    }

    public int getViewDragState() {
        return dragState;
    }

    /**
     * Whether the pointer went down within the given edges (EDGE_LEFT = 1, RIGHT = 2, TOP = 4,
     * BOTTOM = 8) of the parent.
     */
    public boolean isEdgeTouched(int edges, int pointerId) {
        // false for a pointer that is not down, whatever edges are asked for.
        return isPointerDown(pointerId) && (initialEdges[pointerId] & edges) != 0;
    }

    /**
     * Whether the pointer has moved further than the touch slop since it went down, along the
     * given directions (DIRECTION_HORIZONTAL = 1, VERTICAL = 2, or both).
     */
    public boolean checkTouchSlop(int directions, int pointerId) {
        if (!isPointerDown(pointerId)) {
            return false;
        }
        // Measured from the down point to the last saved position, so it reflects only moves
        // already recorded.
        return isPastSlop((directions & DIRECTION_HORIZONTAL) != 0, (directions & DIRECTION_VERTICAL) != 0,
                lastX[pointerId] - initialX[pointerId], lastY[pointerId] - initialY[pointerId]);
    }

    /**
     * Animates the child to the position; continueSettling moves it frame by frame.
     */
    public boolean smoothSlideViewTo(View child, int finalLeft, int finalTop) {
        capturedView = child;
        // No pointer owns the view during a programmatic slide.
        activePointerId = INVALID_POINTER;
        // Zero velocity makes the duration depend on distance alone.
        boolean settling = forceSettleCapturedViewAt(finalLeft, finalTop, 0, 0);
        // When the view is already at the target and the state was idle, setDragState changes
        // nothing and so does not clear capturedView; it is cleared here instead.
        if (!settling && dragState == STATE_IDLE) {
            capturedView = null;
        }
        return settling;
    }

    /**
     * Settles the released view at the position, starting with the release velocity. Only
     * callable from Callback.onViewReleased.
     */
    public boolean settleCapturedViewAt(int finalLeft, int finalTop) {
        if (!releaseInProgress) {
            throw new IllegalStateException("Cannot settleCapturedViewAt outside of a call to Callback#onViewReleased");
        }
        // Starts from the tracker's velocity for the active pointer, without the clamp applied to
        // the velocities passed to onViewReleased.
        return forceSettleCapturedViewAt(finalLeft, finalTop,
                (int) velocityTracker.getXVelocity(activePointerId), (int) velocityTracker.getYVelocity(activePointerId));
    }

    private boolean forceSettleCapturedViewAt(int finalLeft, int finalTop, int xvel, int yvel) {
        int startLeft = capturedView.getLeft();
        int startTop = capturedView.getTop();
        int dx = finalLeft - startLeft;
        int dy = finalTop - startTop;
        // The view is already in place: any running animation stops, the helper goes idle, and
        // false is reported.
        if (dx == 0 && dy == 0) {
            scroller.abortAnimation();
            setDragState(STATE_IDLE);
            return false;
        }
        // startScroll takes the start point and the offsets; continueSettling moves the view, not
        // the scroller.
        scroller.startScroll(startLeft, startTop, dx, dy, settleDuration(dx, dy, xvel, yvel));
        setDragState(STATE_SETTLING);
        return true;
    }

    /**
     * A fling lasts as long as the distance takes at the fling's speed; without one, the duration
     * grows with the share of the parent's size to cover.
     */
    private int settleDuration(int dx, int dy, int xvel, int yvel) {
        // The longer axis decides; e.g. dx = -300 and dy = 40 give a distance of 300.
        int distance = Math.max(Math.abs(dx), Math.abs(dy));
        float velocity = Math.max(Math.abs(xvel), Math.abs(yvel));
        int duration;
        // E.g. a distance of 300 at 3000 px/s: 1000 * 300 / 3000 = 100 ms, tripled to 300 ms.
        if (velocity >= minVelocity) {
            duration = Math.round(1000 * distance / velocity) * 3;
        } else {
            // E.g. 540 px across a 1080 px wide parent gives (1 + 0.5) * 256 = 384 ms; max(range,
            // 1) avoids a division by 0 before layout.
            int range = Math.abs(dx) >= Math.abs(dy) ? parent.getWidth() : parent.getHeight();
            duration = (int) ((1 + (float) distance / Math.max(range, 1)) * BASE_SETTLE_DURATION);
        }
        // Anything longer, such as a slow fling over a long distance, stops at 600 ms.
        return Math.min(duration, MAX_SETTLE_DURATION);
    }

    /**
     * Moves the settling view one animation step; returns true while it is still settling. With
     * deferCallbacks the switch to idle is posted instead of made inside this call.
     */
    public boolean continueSettling(boolean deferCallbacks) {
        if (dragState == STATE_SETTLING) {
            // Advances the scroller to the current time; false once the animation has ended.
            boolean keepGoing = scroller.computeScrollOffset();
            int x = scroller.getCurrX();
            int y = scroller.getCurrY();
            // Offsets are relative to where the view is now, so a view moved in the meantime still
            // lands on the scroller's position.
            int dx = x - capturedView.getLeft();
            int dy = y - capturedView.getTop();
            if (dx != 0) {
                ViewCompat.offsetLeftAndRight(capturedView, dx);
            }
            if (dy != 0) {
                ViewCompat.offsetTopAndBottom(capturedView, dy);
            }
            // The callback hears only of frames that actually moved the view.
            if (dx != 0 || dy != 0) {
                callback.onViewPositionChanged(capturedView, x, y, dx, dy);
            }
            // Ends as soon as the target is reached instead of running out the full duration.
            if (keepGoing && x == scroller.getFinalX() && y == scroller.getFinalY()) {
                scroller.abortAnimation();
                keepGoing = false;
            }
            if (!keepGoing) {
                if (deferCallbacks) {
                    // Posting keeps onViewDragStateChanged and the clearing of capturedView out of
                    // the current call; setDragState removes the post if another state comes
                    // first.
                    parent.post(setIdleRunnable);
                } else {
                    setDragState(STATE_IDLE);
                }
            }
        }
        // Also false when called while not settling.
        return dragState == STATE_SETTLING;
    }

    /**
     * Tracks the gesture for the parent's onInterceptTouchEvent; true once a child is being
     * dragged.
     */
    public boolean shouldInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        int actionIndex = ev.getActionIndex();
        // A new gesture drops all pointer data and the velocity tracker left over from the
        // previous one.
        if (action == MotionEvent.ACTION_DOWN) {
            cancel();
        }
        // Added after cancel, so the tracker for the new gesture includes the down event.
        trackVelocity(ev);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN: {
                float x = ev.getX(actionIndex);
                float y = ev.getY(actionIndex);
                int pointerId = ev.getPointerId(actionIndex);
                saveInitialMotion(x, y, pointerId);
                // A finger landing on a settling view catches it.
                if (dragState == STATE_SETTLING && findTopChildUnder((int) x, (int) y) == capturedView) {
                    tryCaptureViewForDrag(capturedView, pointerId);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Saved before the slop test, which itself reads the event's positions directly.
                saveLastMotion(ev);
                // Stops scanning pointers as soon as one capture succeeds.
                for (int i = 0; i < ev.getPointerCount() && dragState != STATE_DRAGGING; i++) {
                    int pointerId = ev.getPointerId(i);
                    if (!isPointerDown(pointerId)) {
                        continue;
                    }
                    View toCapture = findTopChildUnder((int) ev.getX(i), (int) ev.getY(i));
                    // The slop is measured only along the axes this child can be dragged on, so a
                    // finger moving across those axes never captures it.
                    if (isPastSlop(toCapture, ev.getX(i) - initialX[pointerId], ev.getY(i) - initialY[pointerId])) {
                        tryCaptureViewForDrag(toCapture, pointerId);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
                // Only the lifted pointer is forgotten; the others keep their data.
                clearMotionHistory(ev.getPointerId(actionIndex));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                cancel();
                break;
            default:
                break;
        }
        // true tells the parent to take the gesture away from its children.
        return dragState == STATE_DRAGGING;
    }

    /**
     * Drags the captured child for the parent's onTouchEvent, and releases it when the gesture
     * ends.
     */
    public void processTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        int actionIndex = ev.getActionIndex();
        if (action == MotionEvent.ACTION_DOWN) {
            cancel();
        }
        trackVelocity(ev);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN: {
                float x = ev.getX(actionIndex);
                float y = ev.getY(actionIndex);
                int pointerId = ev.getPointerId(actionIndex);
                saveInitialMotion(x, y, pointerId);
                View under = findTopChildUnder((int) x, (int) y);
                // Unlike the intercept path, there is no slop test here: a down that reaches the
                // parent's own touch handling captures at once when idle, or catches the view
                // already captured, such as one still settling.
                if (dragState == STATE_IDLE || under == capturedView) {
                    tryCaptureViewForDrag(under, pointerId);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (dragState == STATE_DRAGGING) {
                    // The active pointer may be missing from this event; the move is then skipped.
                    int index = ev.findPointerIndex(activePointerId);
                    if (index < 0) {
                        break;
                    }
                    // Delta since the last saved position, truncated to whole pixels.
                    int dx = (int) (ev.getX(index) - lastX[activePointerId]);
                    int dy = (int) (ev.getY(index) - lastY[activePointerId]);
                    dragTo(capturedView.getLeft() + dx, capturedView.getTop() + dy, dx, dy);
                    // Saved after dragging, so the next move's delta starts from this event.
                    saveLastMotion(ev);
                } else {
                    saveLastMotion(ev);
                    // Not yet dragging: the same slop-based capture as shouldInterceptTouchEvent.
                    for (int i = 0; i < ev.getPointerCount() && dragState != STATE_DRAGGING; i++) {
                        int pointerId = ev.getPointerId(i);
                        if (!isPointerDown(pointerId)) {
                            continue;
                        }
                        View toCapture = findTopChildUnder((int) ev.getX(i), (int) ev.getY(i));
                        if (isPastSlop(toCapture, ev.getX(i) - initialX[pointerId], ev.getY(i) - initialY[pointerId])) {
                            tryCaptureViewForDrag(toCapture, pointerId);
                        }
                    }
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                int pointerId = ev.getPointerId(actionIndex);
                if (dragState == STATE_DRAGGING && pointerId == activePointerId) {
                    // Hands the drag to another finger on the view, or releases the view.
                    int newPointerId = INVALID_POINTER;
                    for (int i = 0; i < ev.getPointerCount(); i++) {
                        int id = ev.getPointerId(i);
                        if (id != activePointerId
                                && findTopChildUnder((int) ev.getX(i), (int) ev.getY(i)) == capturedView
                                && tryCaptureViewForDrag(capturedView, id)) {
                            newPointerId = id;
                            break;
                        }
                    }
                    if (newPointerId == INVALID_POINTER) {
                        // No other finger could take the view, so it is released with the measured
                        // fling velocity.
                        releaseViewForPointerUp();
                    }
                }
                clearMotionHistory(pointerId);
                break;
            }
            case MotionEvent.ACTION_UP:
                // A normal lift releases the view with the measured velocity.
                if (dragState == STATE_DRAGGING) {
                    releaseViewForPointerUp();
                }
                // cancel clears pointer data but not the drag state, so a settle started in
                // onViewReleased keeps running.
                cancel();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (dragState == STATE_DRAGGING) {
                    // A cancelled gesture releases with zero velocity, so no fling is inferred
                    // from it.
                    dispatchViewReleased(0, 0);
                }
                cancel();
                break;
            default:
                break;
        }
    }

    private boolean tryCaptureViewForDrag(View toCapture, int pointerId) {
        // Recapturing the view the same pointer already holds succeeds without asking the Callback
        // again.
        if (toCapture == capturedView && activePointerId == pointerId) {
            return true;
        }
        // The Callback may refuse; nothing changes then, and false lets the caller try other
        // pointers.
        if (toCapture != null && callback.tryCaptureView(toCapture, pointerId)) {
            capturedView = toCapture;
            activePointerId = pointerId;
            setDragState(STATE_DRAGGING);
            return true;
        }
        return false;
    }

    private void dragTo(int left, int top, int dx, int dy) {
        int oldLeft = capturedView.getLeft();
        int oldTop = capturedView.getTop();
        // An axis without movement keeps its requested position, which equals the current one.
        int clampedX = left;
        int clampedY = top;
        if (dx != 0) {
            // The Callback decides the final left; the view moves by the difference from its
            // current left.
            clampedX = callback.clampViewPositionHorizontal(capturedView, left, dx);
            ViewCompat.offsetLeftAndRight(capturedView, clampedX - oldLeft);
        }
        if (dy != 0) {
            clampedY = callback.clampViewPositionVertical(capturedView, top, dy);
            ViewCompat.offsetTopAndBottom(capturedView, clampedY - oldTop);
        }
        if (dx != 0 || dy != 0) {
            // Reports the clamped deltas, which can be 0 when the clamp held the view at a bound.
            callback.onViewPositionChanged(capturedView, clampedX, clampedY, clampedX - oldLeft, clampedY - oldTop);
        }
    }

    private void releaseViewForPointerUp() {
        // Velocity in px per second, capped at maxVelocity before the per-axis clamp below.
        velocityTracker.computeCurrentVelocity(1000, maxVelocity);
        dispatchViewReleased(clampVelocity(velocityTracker.getXVelocity(activePointerId)),
                clampVelocity(velocityTracker.getYVelocity(activePointerId)));
    }

    private void dispatchViewReleased(float xvel, float yvel) {
        // The flag brackets the callback, so settleCapturedViewAt works only inside it.
        releaseInProgress = true;
        callback.onViewReleased(capturedView, xvel, yvel);
        releaseInProgress = false;
        if (dragState == STATE_DRAGGING) {
            // onViewReleased did not settle the view.
            setDragState(STATE_IDLE);
        }
    }

    /**
     * Velocities below the fling minimum count as 0.
     */
    private float clampVelocity(float velocity) {
        float magnitude = Math.abs(velocity);
        if (magnitude < minVelocity) {
            return 0;
        }
        // E.g. with a minimum of 50 and a maximum of 8000: 30 gives 0, -9000 gives -8000, and 400
        // stays 400.
        return magnitude > maxVelocity ? Math.signum(velocity) * maxVelocity : velocity;
    }

    private void setDragState(int state) {
        // Any pending idle post is dropped on every call, even when the state stays the same.
        parent.removeCallbacks(setIdleRunnable);
        if (dragState != state) {
            dragState = state;
            // Listeners see the new state already set; during the IDLE callback capturedView is
            // still set, and it is cleared right after.
            callback.onViewDragStateChanged(state);
            if (state == STATE_IDLE) {
                capturedView = null;
            }
        }
    }

    private void cancel() {
        // Leaves dragState and capturedView alone, so a running settle continues; the arrays keep
        // their size and are zeroed.
        activePointerId = INVALID_POINTER;
        Arrays.fill(initialX, 0);
        Arrays.fill(initialY, 0);
        Arrays.fill(lastX, 0);
        Arrays.fill(lastY, 0);
        Arrays.fill(initialEdges, 0);
        pointersDown = 0;
        if (velocityTracker != null) {
            // A recycled tracker goes back to the system pool and must not be used again, hence
            // the null.
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void trackVelocity(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    private boolean isPastSlop(View child, float dx, float dy) {
        // A missing child, or one with no drag range on either axis, never passes the slop.
        return child != null && isPastSlop(callback.getViewHorizontalDragRange(child) > 0,
                callback.getViewVerticalDragRange(child) > 0, dx, dy);
    }

    private boolean isPastSlop(boolean horizontal, boolean vertical, float dx, float dy) {
        if (horizontal && vertical) {
            // With both axes the squared distance is compared; e.g. slop 8 and a move of (6, 6)
            // give 72 > 64, which passes although neither axis alone exceeds 8.
            return dx * dx + dy * dy > touchSlop * touchSlop;
        } else if (horizontal) {
            return Math.abs(dx) > touchSlop;
        } else if (vertical) {
            return Math.abs(dy) > touchSlop;
        }
        return false;
    }

    private View findTopChildUnder(int x, int y) {
        // Walks from the last child, which is drawn on top, down to the first; bounds are the
        // layout edges, with right and bottom exclusive.
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            View child = parent.getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                return child;
            }
        }
        return null;
    }

    private void saveInitialMotion(float x, float y, int pointerId) {
        // Grows the arrays just enough to fit the id, keeping earlier entries; e.g. id 3 on empty
        // arrays makes them length 4.
        if (initialX.length <= pointerId) {
            int size = pointerId + 1;
            initialX = Arrays.copyOf(initialX, size);
            initialY = Arrays.copyOf(initialY, size);
            lastX = Arrays.copyOf(lastX, size);
            lastY = Arrays.copyOf(lastY, size);
            initialEdges = Arrays.copyOf(initialEdges, size);
        }
        // The last position starts at the down point, so the first move's delta is measured from
        // there.
        initialX[pointerId] = lastX[pointerId] = x;
        initialY[pointerId] = lastY[pointerId] = y;
        initialEdges[pointerId] = edgesTouched((int) x, (int) y);
        pointersDown |= 1 << pointerId;
    }

    private void saveLastMotion(MotionEvent ev) {
        for (int i = 0; i < ev.getPointerCount(); i++) {
            int pointerId = ev.getPointerId(i);
            // Pointers the helper never saw go down have no valid slots and are skipped.
            if (isPointerDown(pointerId)) {
                lastX[pointerId] = ev.getX(i);
                lastY[pointerId] = ev.getY(i);
            }
        }
    }

    private void clearMotionHistory(int pointerId) {
        if (!isPointerDown(pointerId)) {
            return;
        }
        initialX[pointerId] = initialY[pointerId] = lastX[pointerId] = lastY[pointerId] = 0;
        initialEdges[pointerId] = 0;
        pointersDown &= ~(1 << pointerId);
    }

    private boolean isPointerDown(int pointerId) {
        // The length test keeps ids without slots from indexing past the arrays.
        return pointerId >= 0 && pointerId < initialX.length && (pointersDown & 1 << pointerId) != 0;
    }

    private int edgesTouched(int x, int y) {
        int edges = 0;
        if (x < edgeSize) {
            edges |= EDGE_LEFT;
        }
        if (y < edgeSize) {
            edges |= EDGE_TOP;
        }
        // Each edge is tested on its own, so a touch in a corner sets two bits.
        if (x > parent.getWidth() - edgeSize) {
            edges |= EDGE_RIGHT;
        }
        if (y > parent.getHeight() - edgeSize) {
            edges |= EDGE_BOTTOM;
        }
        return edges;
    }

    /**
     * What the parent decides about its children while they are dragged.
     */
    public abstract static class Callback {
        /**
         * Asked before every new capture; false leaves the view uncaptured.
         */
        public abstract boolean tryCaptureView(View child, int pointerId);

        public void onViewDragStateChanged(int state) {
        }

        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        }

        /**
         * Called when the drag ends; call settleCapturedViewAt here to animate the view on.
         */
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
        }

        /**
         * Above 0, the view can be dragged horizontally.
         */
        public int getViewHorizontalDragRange(View child) {
            return 0;
        }

        public int getViewVerticalDragRange(View child) {
            // Above 0, the view can be dragged vertically.
            return 0;
        }

        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // This default pins the view's left at 0, so a Callback that returns a horizontal drag
            // range overrides it too.
            return 0;
        }

        public int clampViewPositionVertical(View child, int top, int dy) {
            // This default pins the view's top at 0, so a Callback that returns a vertical drag
            // range overrides it too.
            return 0;
        }
    }
}
