package com.ixbero.fupin.mvp.ui.widget.text;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pdmi.zgfp.R;

/**
 * Vertical layout of a text view (id expandable_text) and a toggle view (id expand_collapse). Text
 * longer than collapsedLines is capped, and clicking the toggle animates this layout's height
 * between the capped and full text. The toggle view must exist, since findViews sets its text
 * straight away.
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    /**
     * 默认显示行数
     */
    private int collapsedLines;

    private static final int DEFAULT_MAX_LINES = 8;
    private static final int DEFAULT_ANIM_DURATION = 300;
    private static final float DEFAULT_ANIM_ALPHA = 0.7f;
    private static final String TAG = ExpandableTextView.class.getSimpleName();

    protected TextView contentView;
    protected TextView toggleView;

    private SparseBooleanArray statesArray;
    private int position;
    /**
     * True means the text is shown capped at collapsedLines, as onMeasure and onClick treat it;
     * the listener receives the negation.
     */
    private boolean expanded = true;
    private boolean animating;
    /**
     * Set by setText, so that only the first measure after new text recomputes the heights and the
     * toggle visibility.
     */
    private boolean pendingMeasure;

    private int collapsedColor;
    private int expandedColor;
    /**
     * Holds the full text layout height, taken in onMeasure before lines are capped.
     */
    private int collapsedHeight;
    /**
     * Holds this layout's measured height with the lines capped, used as the target when returning
     * to the capped state.
     */
    private int expandedHeight;
    private int animDuration;
    private float animAlpha;
    private Drawable expandDrawable;
    private Drawable collapseDrawable;
    private String collapseText;
    private String expandText;
    /**
     * Height of everything except the text view, read after layout; subtracted from the animated
     * height to get the text view's max height.
     */
    private int heightOffset;
    private OnExpandStateChangeListener expandStateListener;

    public ExpandableTextView(final Context context) {
        this(context, null);
    }

    public ExpandableTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    @Override
    public void setOrientation(final int orientation) {
        if (LinearLayout.HORIZONTAL == orientation) {
            throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
        }
        super.setOrientation(orientation);
    }

    @Override
    public void onClick(final View view) {

        // The toggle is hidden when the text fits in collapsedLines, so there is nothing to
        // switch.
        if (toggleView.getVisibility() != View.VISIBLE) {
            return;
        }

        expanded = !expanded;
        toggleView.setText(expanded ? expandText : collapseText);
        toggleView.setBackgroundDrawable(expanded ? collapseDrawable : expandDrawable);
        toggleView.setTextColor(expanded ? expandedColor: collapsedColor);

        if (statesArray != null) {
            // Stored per position so that bindState restores the state when the view is reused for
            // another row.
            statesArray.put(position, expanded);
        }

        animating = true;

        final Animation animation;
        if (expanded) {
            // Returns to the capped height recorded in onMeasure.
            animation = new com.ixbero.fupin.mvp.ui.widget.text.ExpandableTextView.ExpandAnimation(this, getHeight(), expandedHeight);
        } else {
            // Grows by the gap between the full text height and the text view's current height.
            // For example, a 200 px layout with a 120 px text view and 300 px of full text targets
            // 380 px.
            animation = new com.ixbero.fupin.mvp.ui.widget.text.ExpandableTextView.ExpandAnimation(this, getHeight(), getHeight() + collapsedHeight - contentView.getHeight());
        }
        // Holds the end height until onAnimationEnd clears the animation.
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(final Animation animation) {
                // Dims the text first; applyTransformation brings it back up to full alpha.
                applyAlphaAnimation(contentView, animAlpha);
            }

            @Override
            public void onAnimationEnd(final Animation animation) {
                clearAnimation();
                animating = false;
                if (expandStateListener != null) {

                    // Passes the negated field, so true means the full text is now shown.
                    expandStateListener.onExpandStateChanged(contentView, !expanded);
                }
            }

            @Override
            public void onAnimationRepeat(final Animation animation) {
                // Empty implementation
            }
        });

        // Cancels any running height animation before starting the new one.
        clearAnimation();
        startAnimation(animation);
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        // Children get no touches while animating, so the toggle cannot restart the animation
        // midway.
        return animating;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Setup with optimistic case
        // i.e. Everything fits. No button needed
        if (pendingMeasure && getVisibility()!=View.GONE ) {
            // Cleared first so that later measures, including those the animation's requestLayout
            // triggers, take the plain path and keep the current max lines.
            pendingMeasure = false;

            // Reset to optimistic case
            toggleView.setVisibility(GONE);
            // Lines are uncapped so that getLineCount reports the whole text.
            contentView.setMaxLines(Integer.MAX_VALUE);

            // Measure
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            // If the text fits in collapsed mode, we are done.

            if (contentView.getLineCount() > collapsedLines) {
                // Saves the height of the full text
                collapsedHeight = getTextLayoutHeight(contentView);
                // The cap applies only in the capped state; otherwise the full text stays.
                if (expanded) {
                    // Doesn't fit in collapsed mode. Collapse text view as needed. Show
                    // button.
                    contentView.setMaxLines(collapsedLines);
                }

                // Show the button.
                toggleView.setVisibility(VISIBLE);

                // Re-measure
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);


                if (expanded) {
                    // Gets the height taken by everything but the TextView
                    contentView.post(new Runnable() {
                        @Override
                        public void run() {
                            heightOffset = getHeight()  - contentView.getHeight();
                        }
                    });

                    // Saves the measured height of this ExpandableTextView
                    expandedHeight = getMeasuredHeight();
                }
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Sets a listener which receives updates about this ExpandableTextView.
     *
     * @param listener the listener to set.
     */
    public void setOnExpandStateChangeListener(@Nullable final com.ixbero.fupin.mvp.ui.widget.text.ExpandableTextView.OnExpandStateChangeListener listener) {
        expandStateListener = listener;
    }

    /**
     * Sets the text to be displayed and prepares the text view for dynamic resizing.
     *
     * @param text the String to display.
     */
    public void setText(@Nullable final CharSequence text) {
        // Set before the text changes so that the next measure decides again whether the toggle is
        // needed.
        pendingMeasure = true;
        contentView.setText(text);
        // Null or empty text hides the whole view. onMeasure then skips the recompute and
        // pendingMeasure stays set until the view is visible again.
        setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);

    }


    /**
     * Sets the text to be displayed alongside the current expand/collapse state and prepares the
     * text view for dynamic resizing.
     *
     * @param text       the String to display.
     * @param states     The SparseBooleanArray which holds the expand states.
     * @param position   The current view position
     */
    public void bindState(@Nullable final CharSequence text,
                          @NonNull final SparseBooleanArray states, final int position) {
        statesArray = states;
        this.position = position;

        // Positions never stored default to true, the capped state.
        final boolean isExpanded = states.get(position, true);

        // Force-clears the previous state
        clearAnimation();

        // Re-binds the expand/collapse text
        expanded = isExpanded;
        toggleView.setText(expanded ? expandText : collapseText);
        toggleView.setBackgroundDrawable(expanded ? collapseDrawable : expandDrawable);
        toggleView.setTextColor(expanded ? expandedColor: collapsedColor);

        setText(text);

        // Drops any fixed height left by a previous animation so the reused view wraps its new
        // text. This needs layout params, so the view must already have a parent.
        getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        requestLayout();
    }

    /**
     * Returns the text currently displayed in the associated TextView.
     *
     * @return the displayed text.
     */
    @Nullable
    public CharSequence getText() {
        // Returns an empty string before inflation has found the text view.
        return contentView == null ? "" : contentView.getText();
    }

    /**
     * Initializes custom attributes.
     */
    private void initAttributes(final AttributeSet attrs) {
        final TypedArray attr = getContext().obtainStyledAttributes(attrs,
            R.styleable.ExpandableTextView);

        collapsedLines = attr.getInt(R.styleable.ExpandableTextView_etvMaxCollapsedLines, DEFAULT_MAX_LINES);
        animDuration = attr.getInt(R.styleable.ExpandableTextView_etvAnimDuration, DEFAULT_ANIM_DURATION);
        animAlpha = attr.getFloat(R.styleable.ExpandableTextView_etvAnimAlphaStart, DEFAULT_ANIM_ALPHA);

        expandDrawable = attr.getDrawable(R.styleable.ExpandableTextView_etvFullDrawable);
        collapseDrawable = attr.getDrawable(R.styleable.ExpandableTextView_etvCappedDrawable);
        collapseText=attr.getString(R.styleable.ExpandableTextView_etvFullText);
        expandText=attr.getString(R.styleable.ExpandableTextView_etvCappedText);

        collapsedColor = attr.getColor(R.styleable.ExpandableTextView_etvFullTextColor, Color.BLACK);
        expandedColor = attr.getColor(R.styleable.ExpandableTextView_etvCappedTextColor, Color.BLACK);

        if (expandDrawable == null) {
            // Assigns the default expand arrow
            expandDrawable = getCompatDrawable(getContext(), R.drawable.ic_expand_more_black_12dp);
        }

        if (collapseDrawable == null) {
            // Assigns the default collapse arrow
            collapseDrawable = getCompatDrawable(getContext(), R.drawable.ic_expand_less_black_12dp);
        }

        // Recycled after the last read; the array must not be used after this.
        attr.recycle();

        // Always use vertical orientation
        setOrientation(LinearLayout.VERTICAL);

        // Starts off as gone
        setVisibility(View.GONE);
    }

    /**
     * Finds all child views.
     */
    private void findViews() {
        contentView = (TextView)findViewById(R.id.expandable_text);
        toggleView = (TextView)findViewById(R.id.expand_collapse);
        // Sets the initial toggle look; the attributes are already read, because the constructors
        // run before inflation finishes.
        toggleView.setText(expanded ? expandText : collapseText);
        toggleView.setBackgroundDrawable(expanded ? collapseDrawable : expandDrawable);
        toggleView.setTextColor(expanded ? expandedColor: collapsedColor);
        toggleView.setOnClickListener(this);
    }

    /**
     * Returns {@code true} if the current implementation supports alpha
     * animation, {@code false} otherwise.
     *
     * @return {@code true} if alpha is animatable, {@code false} otherwise.
     */
    private static boolean hasHoneycomb() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    /**
     * Returns {@code true} on Lollipop and higher, {@code false} otherwise.
     *
     * @return {@code true} if themed drawables can be loaded, {@code false} otherwise.
     */
    private static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Changes the alpha of the specified {@link View} by the
     * requested value. On Honeycomb and higher, this uses framework
     * APIs. On older platforms, it uses a zero-length
     * {@link AlphaAnimation}.
     *
     * @param target The view to alpha in
     * @param alpha The alpha to apply. Should be in the range of 0f - 1f
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static void applyAlphaAnimation(final View target, final float alpha) {
        if (hasHoneycomb()) {
            target.setAlpha(alpha);
        } else {
            // A zero-length fill-after animation holds the alpha, since setAlpha does not exist
            // before Honeycomb.
            final AlphaAnimation alphaAnimation = new AlphaAnimation(alpha, alpha);
            alphaAnimation.setDuration(0);
            alphaAnimation.setFillAfter(true);
            target.startAnimation(alphaAnimation);
        }
    }

    /**
     * Loads a drawable, passing the context theme on Lollipop and higher.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static Drawable getCompatDrawable(@NonNull final Context context, @DrawableRes final int resId) {
        final Resources res = context.getResources();
        // The theme-taking getDrawable overload exists only from Lollipop.
        return hasLollipop() ? res.getDrawable(resId, context.getTheme()) : res.getDrawable(resId);
    }

    /**
     * Gets the height of the text layout of a TextView. Note that this value depends on the
     * width of the TextView
     *
     * @param textView The TextView to examine
     * @return The calculated height of the text layout
     */
    private static int getTextLayoutHeight(@NonNull final TextView textView) {
        // Ensures the TextView line spacing is taken into account.
        return textView.getLayout().getLineTop(textView.getLineCount()) + (textView.getCompoundPaddingTop()+textView.getCompoundPaddingBottom());
    }

    /**
     * Listener for receiving expand event.
     */
    public interface OnExpandStateChangeListener {

        /**
         * Called when an expand or collapse effect ends.
         *
         * @param view       The expanded or collapsed view.
         * @param isExpanded Whether the text view expanded or collapsed.
         */
        void onExpandStateChanged(TextView view, boolean isExpanded);
    }

    /**
     * Non-static so that it reads the outer animDuration, contentView, heightOffset and animAlpha.
     */
    class ExpandAnimation extends Animation {

        private final View view;
        private final int startHeight;
        private final int endHeight;

        public ExpandAnimation(View view, int startHeight, int endHeight) {
            this.view = view;
            this.startHeight = startHeight;
            this.endHeight = endHeight;
            // The duration is read at construction, so a changed animDuration applies from the
            // next toggle.
            setDuration(animDuration);
        }


        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // Linear step; from 200 to 380 at time 0.5 gives 290.
            final int newHeight = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);
            contentView.setMaxHeight(newHeight - heightOffset);
            // Skips the fade when animAlpha is exactly 1.
            if (Float.compare(animAlpha, 1f) != 0) {
                // Alpha rises from animAlpha to 1: with 0.7, time 0.5 gives 0.85.
                applyAlphaAnimation(contentView, animAlpha + interpolatedTime * (1f - animAlpha));
            }
            // Fixes the layout height on every frame; bindState resets it to WRAP_CONTENT.
            view.getLayoutParams().height = newHeight;
            view.requestLayout();
        }


        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds() {
            // Tells the framework that the bounds change on every frame.
            return true;
        }
    }

}
