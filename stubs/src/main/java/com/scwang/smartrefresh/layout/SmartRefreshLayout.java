// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh): a pull-to-refresh / load-more layout around one content view.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ScrollingView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * Hosts one content child (from XML or addView). The header sits above it and the footer below it;
 * both slide in with the content. A drag down on content that is at its top past the header height
 * starts a refresh, a drag up on content at its bottom past the footer height (or, with auto
 * load-more, scrolling a RecyclerView content down to its bottom) starts a load-more. finishRefresh/finishLoadMore
 * end them.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private enum State { None, Refreshing, Loading }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;
    private final int mHeaderHeight;
    private final int mFooterHeight;

    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private int[] mPrimaryColors;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private boolean mEnableAutoLoadMore = true;
    private boolean mEnableLoadMoreWhenContentNotFull = true;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private State mState = State.None;
    private int mSpinner;
    private float mTouchY;
    private boolean mDragging;
    private boolean mPullDown;

    private RecyclerView mWatched;

    /** Auto load-more: a RecyclerView content was scrolled down to its bottom. */
    private final RecyclerView.OnScrollListener mScrollWatcher = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            if (dy > 0 && mEnableAutoLoadMore && mEnableLoadMore && mState == State.None && !mDragging
                    && !view.canScrollVertically(1)) {
                autoLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attributes are only passed on to ViewGroup here, and header and footer heights are
     * fixed; the library also reads its srl attributes, such as the header height and the enable
     * flags, from them.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderHeight = DensityUtil.dp2px(60);
        mFooterHeight = DensityUtil.dp2px(60);
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    // ---- setup -------------------------------------------------------------------------------

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mHeader == null) {
            mHeader = sHeaderCreator != null
                    ? sHeaderCreator.createRefreshHeader(getContext(), this) : new ClassicsHeader(getContext());
            addView(mHeader.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight));
        }
        if (mFooter == null) {
            mFooter = sFooterCreator != null
                    ? sFooterCreator.createRefreshFooter(getContext(), this) : new ClassicsFooter(getContext());
            addView(mFooter.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, mFooterHeight));
        }
        applyPrimaryColors();
        moveSpinner(mSpinner);
        View scrollable = getScrollable();
        if (scrollable instanceof RecyclerView) {
            mWatched = (RecyclerView) scrollable;
            mWatched.addOnScrollListener(mScrollWatcher);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mWatched != null) {
            mWatched.removeOnScrollListener(mScrollWatcher);
            mWatched = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public SmartRefreshLayout setPrimaryColorsId(@ColorRes int... primaryColorId) {
        int[] colors = new int[primaryColorId.length];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), primaryColorId[i]);
        }
        mPrimaryColors = colors;
        applyPrimaryColors();
        return this;
    }

    private void applyPrimaryColors() {
        if (mPrimaryColors == null) {
            return;
        }
        if (mHeader != null) {
            mHeader.setPrimaryColors(mPrimaryColors);
        }
        if (mFooter != null) {
            mFooter.setPrimaryColors(mPrimaryColors);
        }
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        mEnableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /** Also turns load-more on, unless setEnableLoadMore has been called. */
    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        if (!mManualLoadMore) {
            mEnableLoadMore = listener != null;
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    // ---- refresh and load-more ----------------------------------------------------------------

    /** Opens the header and calls the refresh listener on the main looper. */
    @Override
    public boolean autoRefresh() {
        return autoRefresh(0);
    }

    /** Like {@link #autoRefresh()}, after {@code delayed} ms. */
    @Override
    public boolean autoRefresh(int delayed) {
        if (mState != State.None || !mEnableRefresh) {
            return false;
        }
        mHandler.postDelayed(() -> {
            if (mState == State.None && !mDragging) {
                startRefresh();
            }
        }, delayed);
        return true;
    }

    /** Opens the footer and calls the load-more listener on the main looper. */
    @Override
    public boolean autoLoadMore() {
        if (mState != State.None || !mEnableLoadMore) {
            return false;
        }
        mHandler.post(() -> {
            if (mState == State.None && !mDragging) {
                startLoadMore();
            }
        });
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        mHandler.postDelayed(() -> finish(State.Refreshing), delayed);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        mHandler.post(() -> finish(State.Loading));
        return this;
    }

    private void startRefresh() {
        mState = State.Refreshing;
        moveSpinner(mHeaderHeight);
        if (mHeader != null) {
            mHeader.onStartAnimator(this, mHeaderHeight, mHeaderHeight);
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        mState = State.Loading;
        moveSpinner(-mFooterHeight);
        if (mFooter != null) {
            mFooter.onStartAnimator(this, mFooterHeight, mFooterHeight);
        }
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    /** Ends the given state; the header/footer stays open as long as its onFinish asks. */
    private void finish(State state) {
        if (mState != state) {
            return;
        }
        mState = State.None;
        int linger = 0;
        if (state == State.Refreshing && mHeader != null) {
            linger = mHeader.onFinish(this, true);
        } else if (state == State.Loading && mFooter != null) {
            linger = mFooter.onFinish(this, true);
        }
        mHandler.postDelayed(() -> {
            if (mState == State.None && !mDragging) {
                moveSpinner(0);
            }
        }, linger);
    }

    /**
     * Jumps to the offset at once in this stub, also when a refresh or load-more starts or ends;
     * the library animates the header and footer to it.
     */
    private void moveSpinner(int spinner) {
        mSpinner = spinner;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(spinner);
        }
    }

    // ---- content ------------------------------------------------------------------------------

    private boolean isEdge(View child) {
        return (mHeader != null && child == mHeader.getView()) || (mFooter != null && child == mFooter.getView());
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            if (!isEdge(getChildAt(i))) {
                return getChildAt(i);
            }
        }
        return null;
    }

    /** The view that scrolls inside the content (the content itself when none does). */
    private View getScrollable() {
        View content = getContent();
        View scrollable = content == null ? null : findScrollable(content);
        return scrollable != null ? scrollable : content;
    }

    private static View findScrollable(View view) {
        if (view instanceof ScrollingView || view instanceof AbsListView
                || view instanceof ScrollView || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        View content = getContent();
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            width = content.getMeasuredWidth();
            height = content.getMeasuredHeight();
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        int inner = MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(),
                MeasureSpec.EXACTLY);
        if (mHeader != null) {
            mHeader.getView().measure(inner, MeasureSpec.makeMeasureSpec(mHeaderHeight, MeasureSpec.EXACTLY));
        }
        if (mFooter != null) {
            mFooter.getView().measure(inner, MeasureSpec.makeMeasureSpec(mFooterHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getMeasuredWidth() - getPaddingRight();
        int bottom = top;
        View content = getContent();
        if (content != null) {
            bottom = top + content.getMeasuredHeight();
            content.layout(left, top, left + content.getMeasuredWidth(), bottom);
        }
        if (mHeader != null) {
            mHeader.getView().layout(left, top - mHeaderHeight, right, top);
        }
        if (mFooter != null) {
            mFooter.getView().layout(left, bottom, right, bottom + mFooterHeight);
        }
    }

    // ---- drag ---------------------------------------------------------------------------------

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return onDrag(e);
    }

    /**
     * Here touches arrive through onInterceptTouchEvent and onTouchEvent; the library handles
     * pulls in dispatchTouchEvent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return onDrag(e)
                || (e.getActionMasked() == MotionEvent.ACTION_DOWN && (mEnableRefresh || mEnableLoadMore));
    }

    /** Returns true while a pull is going on (the events then belong to this layout). */
    private boolean onDrag(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = e.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getY() - mTouchY;
                View scrollable = getScrollable();
                if (mDragging) {
                    pull((int) (dy * DRAG_RATE));
                } else if (mState == State.None && scrollable != null) {
                    if (dy > mTouchSlop && mEnableRefresh && !scrollable.canScrollVertically(-1)) {
                        mDragging = true;
                        mPullDown = true;
                    } else if (dy < -mTouchSlop && mEnableLoadMore && !scrollable.canScrollVertically(1)
                            && (mEnableLoadMoreWhenContentNotFull || scrollable.canScrollVertically(-1))) {
                        mDragging = true;
                        mPullDown = false;
                    }
                    if (mDragging) {
                        mTouchY = e.getY();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    release();
                    return true;
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    /**
     * The offset follows the finger at half rate with no limit here; the library slows the pull
     * once it passes the header or footer height and caps it at a maximum drag rate.
     */
    private void pull(int offset) {
        if (mPullDown) {
            int spinner = Math.max(0, offset);
            moveSpinner(spinner);
            if (mHeader != null) {
                mHeader.onPulling(spinner / (float) mHeaderHeight, spinner, mHeaderHeight, mHeaderHeight);
            }
        } else {
            int spinner = Math.min(0, offset);
            moveSpinner(spinner);
            if (mFooter != null) {
                mFooter.onPullingUp(-spinner / (float) mFooterHeight, -spinner, mFooterHeight, mFooterHeight);
            }
        }
    }

    private void release() {
        if (mPullDown && mSpinner >= mHeaderHeight) {
            startRefresh();
        } else if (!mPullDown && -mSpinner >= mFooterHeight) {
            startLoadMore();
        } else {
            moveSpinner(0);
        }
    }
}
