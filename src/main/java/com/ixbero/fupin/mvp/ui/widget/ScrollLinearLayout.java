/*
 * Draggable panel that inflates a title and a content text view and lets the user slide the whole
 * view vertically between a collapsed and an expanded position. setContent arms a global layout
 * pass that measures the content; when it is taller than minScrollHeight, the panel's resting
 * position moves down by the excess, so about minScrollHeight of content shows. A delayed runnable
 * then lays out the outer layout and this view at their final places and sets restored.
 * dispatchTouchEvent moves the view with each ACTION_MOVE, clamped between minBottom and
 * originBottom.
 */
package com.ixbero.fupin.mvp.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pdmi.zgfp.R;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class ScrollLinearLayout extends LinearLayout {
    private TextView titleView;
    private TextView contentView;
    private String title;
    private String content;
    private View rootView;
    private DisplayMetrics displayMetrics;
    private int dragLeft;
    private int dragTop;
    private int dragRight;
    private int dragBottom;
    private LinearLayout titleLayout;
    private LinearLayout outerLayout;
    private int outerLayoutTop;
    private int outerLayoutBottom;
    private boolean initialized = false;
    private int minHeightDp = 4;
    private int minBottom;
    private float lastRawX = 0.0F;

    private float lastRawY = 0.0F;
    private int screenWidth = 0;
    private int availableHeight = 0;
    private boolean firstDispatch = true;
    private int originTop = 0;
    private int originBottom = 0;

    /**
     * Set by setContent and cleared on the next global layout pass, so the listener does its
     * measuring once per content change.
     */
    private boolean pendingLayout = false;
    private int offset = 0;

    /**
     * While false, dispatchTouchEvent consumes every event without dragging; the restore runnable
     * sets it back to true.
     */
    private boolean restored = true;
    private Runnable restoreRunnable;
    /**
     * Holds 72 dp until initView converts it to pixels; afterwards it holds pixels.
     */
    private float minScrollHeight = 72;

    public ScrollLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All constructors reach this one, which inflates the layout and keeps the context.
        this.context = context;
        initView(context, attrs);
    }

    public ScrollLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollLinearLayout(Context context) {
        this(context, null);
    }

    ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (pendingLayout) {

                pendingLayout = false;
                int contentViewHeight = contentView.getHeight();

                originTop = getTop();
                outerLayoutTop = outerLayout.getTop();

                originBottom = getBottom();
                outerLayoutBottom = outerLayout.getBottom();

                // The laid-out bottom before any shift becomes the upper drag limit: dragging can
                // never lift the bottom edge above it.
                minBottom = getBottom();

                // Example: content 300 px and minScrollHeight 216 px (72 dp at density 3) gives an
                // excess of 84, so the resting top and bottom move 84 px down and the view can
                // slide between bottom and bottom + 84.
                if (contentViewHeight > minScrollHeight) {
                    originTop = getTop() + (contentView.getHeight() - (int) minScrollHeight);
                    originBottom = getBottom() + (contentView.getHeight() - (int) minScrollHeight);
                    outerLayoutTop = outerLayout.getTop() + (contentView.getHeight() - (int) minScrollHeight);
                    outerLayoutBottom = outerLayout.getBottom() + (contentView.getHeight() - (int) minScrollHeight);

                }
                // The outer layout is placed at the shifted position first; the runnable below
                // moves it back to 0 once the height has settled.
                outerLayout.layout(getLeft(), outerLayoutTop, getRight(), outerLayoutBottom);
                //放入主线程队列，时机推迟
                titleView.postDelayed(restoreRunnable = new Runnable() {
                    @Override
                    public void run() {
                        //放入主线程队列，时调整好高度后在执行滚动效果
                        outerLayout.layout(getLeft(), 0, getRight(), outerLayout.getHeight());
                        // The view itself goes to its resting position, which is also the lowest
                        // one the drag clamp allows.
                        layout(getLeft(), originTop, getRight(), originBottom);
                        restored = true;
                    }
                }, 200);
            }

        }
    };

    private Context context;
    private boolean pendingFlag = false;

    private void initView(Context context, AttributeSet attributeSet) {
        //加载自定的属性集
        final TypedArray array = context.obtainStyledAttributes(attributeSet, R.styleable.ScrollLinearLayout);
        //拿到定义的title和内容
        String title = array.getString(R.styleable.ScrollLinearLayout_scrollTitle);
        String content = array.getString(R.styleable.ScrollLinearLayout_scrollContent);
        array.recycle();
        //加载布局文件
        rootView = LayoutInflater.from(context).inflate(R.layout.scroll_relative_root, this, true);
        //设置布局中的tile和内容
        titleView = rootView.findViewById(R.id.tv_title);
        contentView = rootView.findViewById(R.id.tv_content);
        titleLayout = rootView.findViewById(R.id.title_layout);
        outerLayout = rootView.findViewById(R.id.outer_layout);
        //设置文本内容
        titleView.setText(title);
        contentView.setText(content);

        minScrollHeight = DensityUtil.dp2px(minScrollHeight);

    }

    public void setTitle(String title) {
        this.title = title;
        titleView.setText(title);
    }

    public void setContent(String content) {

        pendingLayout = true;
        contentView.setText(content);
        // Cancels a restore still pending from an earlier call, so it cannot lay out stale
        // positions over the new measurement.
        titleView.removeCallbacks(restoreRunnable);
        getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Screen width and available height are read once, on the first touch event, and cached in
        // fields.
        if (firstDispatch) {
            displayMetrics = getResources().getDisplayMetrics();
            screenWidth = displayMetrics.widthPixels;

            Rect frame = new Rect();
            // The context must be an Activity, otherwise this cast throws on the first touch.
            Window window = ((Activity) context).getWindow();
            int statusBarHeight = frame.top;
            int contentViewTop = window.findViewById(Window.ID_ANDROID_CONTENT).getTop();
            int titleBarHeight = contentViewTop - statusBarHeight;


            availableHeight = displayMetrics.heightPixels - (statusBarHeight + titleBarHeight);

            firstDispatch = false;

        }

        if (!restored) {
            return true;
        }

        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are screen-relative, so the deltas stay correct while the view
                // itself moves under the finger.
                lastRawX = ev.getRawX();
                lastRawY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:

                float moveX = ev.getRawX() - lastRawX;
                float moveY = ev.getRawY() - lastRawY;

                // Horizontal bounds are computed and clamped to the screen width, but only the
                // vertical pair is applied in the layout call below.
                dragLeft = (int) (getLeft() + moveX);
                dragTop = (int) (getTop() + moveY);
                dragRight = (int) (moveX + getRight());
                dragBottom = (int) (getBottom() + moveY);
                // 左右不能出标准区域
                if (dragLeft < 0) {
                    dragLeft = 0;
                    dragRight = (int) getWidth();
                }
                if (dragRight > screenWidth) {
                    dragRight = screenWidth;
                    dragLeft = screenWidth - (int) getWidth();
                }
                //上下不能出标准区域

                if (dragTop < 0) {
                    dragTop = 0;
                    dragBottom = (int) getHeight();
                }

                // The bottom limits are checked after the top one, so they take precedence: the
                // bottom edge ends between minBottom and originBottom.
                if (dragBottom > originBottom) {
                    dragBottom = originBottom;
                    dragTop = originBottom - (int) getHeight();
                }

                if (dragBottom < minBottom) {
                    dragBottom = minBottom;
                    dragTop = minBottom - (int) getHeight();
                }
                layout(getLeft(), dragTop, (int) getRight(), dragBottom);
                lastRawX = ev.getRawX();
                lastRawY = ev.getRawY();
                break;
            default:

                break;
        }

        // The event is still passed on after the view moves, so children keep receiving taps and
        // drags.
        return super.dispatchTouchEvent(ev);
    }

    public void setMinScrollHeight(float minHeightDp) {
        // The argument is in dp; zero or negative values are ignored, and the new height applies
        // from the next setContent pass.
        if (minHeightDp > 0)
            this.minScrollHeight = DensityUtil.dp2px(minHeightDp);
    }
}
