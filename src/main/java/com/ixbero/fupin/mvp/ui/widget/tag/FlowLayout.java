/*
 * Lays out children in lines along one axis, starting a new line when the next child would pass
 * the available length or when its params force one. Measuring walks the visible children once,
 * computes each one's top-left position and stores it in its FlowLayoutParams. Layout then only
 * reads those stored positions, so it relies on a measure pass having run first. Length and
 * thickness stand for width and height in horizontal orientation and are swapped in vertical.
 * Spacing per child can override the layout-wide spacing, and optional debug marks are drawn after
 * each child.
 */
package com.ixbero.fupin.mvp.ui.widget.tag;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.pdmi.zgfp.R;

/**
 * A flow layout that arranges its children in a flexible flow, wrapping them when it runs out of room.
 * <p/>
 * Supports setting custom horizontal and vertical spacing between children, as well as forcing a new line.
 * <p/>
 * Can be used in the layout xml, however positions of the children will not be set until a layout is actually
 * performed.
 */
public class FlowLayout extends ViewGroup {
    /**
     * Orientation is read as a plain integer; every branch tests only for HORIZONTAL, so any other
     * value behaves as VERTICAL.
     */
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private int horizontalSpacing = 0;
    private int verticalSpacing = 0;
    private int orientation = HORIZONTAL;
    private boolean debugMode = false;

    public FlowLayout(Context context) {
        super(context);

        readAttributes(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        readAttributes(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        readAttributes(context, attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return createDefaultLayoutParams();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return createLayoutParams(attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return copyLayoutParams(p);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Constaints to take into account when measuring
        int widthConstraints = MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight() - getPaddingLeft();
        // Padding is subtracted here, so lines wrap against the content area only.
        int heightConstraints = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();

        // Contraints for the layout mode to take into account
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Constraints for children to consider (switches based on orientation as we need to wrap differently, depending on the orientation).
        int parentConstraints = orientation == HORIZONTAL ? widthConstraints : heightConstraints;
        // Only the length axis matters for wrapping; the thickness axis just grows with each new
        // line.
        int parentMode = orientation == HORIZONTAL ? widthMode : heightMode;

        // Keep track of the current line and the overall extent of the flowlayout
        int lineThickness = 0;
        // lineThickness includes the cross-axis spacing and offsets the next line.
        // lineThicknessWithoutSpacing omits it, so the last line adds no trailing gap to the
        // measured size. lineLength always carries a trailing spacing after the last child placed.
        int lineThicknessWithoutSpacing = 0;
        int lineLength = 0;
        int prevLinePosition = 0;
        int controlMaxLength = 0;
        int controlMaxThickness = 0;

        // Loop through each child and measure it - set xy position while we are at it
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);

            // Skip gone children
            if (child.getVisibility() == GONE) continue;

            FlowLayoutParams layoutParams = (FlowLayoutParams) child.getLayoutParams();

            // Measure child, but taking padding into consideration
            int horizontalPadding = getPaddingLeft() + getPaddingRight();
            int verticalPadding = getPaddingTop() + getPaddingBottom();
            // Each child is measured against the whole parent spec minus padding, not against the
            // space left on the current line.
            int childWidthMeasureSpec = getChildMeasureSpec(widthMeasureSpec, horizontalPadding, layoutParams.width);
            int childHeightMeasureSpec = getChildMeasureSpec(heightMeasureSpec, verticalPadding, layoutParams.height);
            child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
            // Shadows the field: this is the child's own spacing when set, otherwise the
            // layout-wide value.
            int horizontalSpacing = getHorizontalSpacing(layoutParams);
            int verticalSpacing = getVerticalSpacing(layoutParams);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // Calculate pre-child position metrics/switch between orientations (so the code does not have to be duplicated to work for both)
            int childLength, childThickness, spacingLength, spacingThickness;
            if (orientation == HORIZONTAL) {
                childLength = childWidth;
                childThickness = childHeight;
                spacingLength = horizontalSpacing;
                spacingThickness = verticalSpacing;
            } else {
                childLength = childHeight;
                childThickness = childWidth;
                spacingLength = verticalSpacing;
                spacingThickness = horizontalSpacing;
            }

            // Example, horizontal, room 100, spacing 10, widths 40, 40, 40: the first child gives
            // 40 with length then 50 and x 0. The second gives 90, which fits, so x is 50 and
            // length is 100. The third gives 140, which is over 100, so it wraps. The fit test
            // uses length with child, so a trailing gap never forces a wrap.
            int lineLengthWithChild = lineLength + childLength;
            lineLength = lineLengthWithChild + spacingLength;

            // Hit a new line?
            if (layoutParams.forceNewLine || (parentMode != MeasureSpec.UNSPECIFIED && lineLengthWithChild > parentConstraints)) {
                // The finished line's thickness already includes its spacing, so the new line
                // starts after that gap. For example, after a line of 30 high children with
                // spacing 10, the next line begins at 40.
                prevLinePosition += lineThickness;
                lineThicknessWithoutSpacing = childThickness;
                lineThickness = childThickness + spacingThickness;
                lineLength = childLength + spacingLength;
                lineLengthWithChild = childLength;
            }

            // Adjust line metrics
            lineThickness = Math.max(lineThickness, childThickness + spacingThickness);
            lineThicknessWithoutSpacing = Math.max(lineThicknessWithoutSpacing, childThickness);

            // Update position for layout
            int x, y;
            if (orientation == HORIZONTAL) {
                // lineLengthWithChild ends at the child's far edge, so subtracting its length
                // gives its leading edge.
                x = getPaddingLeft() + lineLengthWithChild - childLength;
                y = getPaddingTop() + prevLinePosition;
            } else {
                x = getPaddingLeft() + prevLinePosition;
                y = getPaddingTop() + lineLengthWithChild - childLength;
            }
            // Stored for onLayout, which places children from these values without recomputing.
            layoutParams.setPosition(x, y);

            // Update dimensions from the child
            controlMaxLength = Math.max(controlMaxLength, lineLengthWithChild);
            // Assigned rather than maxed: prevLinePosition only grows, so the value left after the
            // last visible child is the far edge of the last line. For two lines of 30 with
            // spacing 10 this is 40 + 30 = 70.
            controlMaxThickness = prevLinePosition + lineThicknessWithoutSpacing;
        }

        // Finish up dimensions calculation
        int layoutLength, layoutThickness;
        if (orientation == HORIZONTAL) {
            // In horizontal orientation length is width, so the left and right padding subtracted
            // earlier are added back; vertical mode uses top and bottom.
            layoutLength = getPaddingLeft() + getPaddingRight() + controlMaxLength;
            layoutThickness = controlMaxThickness + getPaddingBottom() + getPaddingTop();
        } else {
            layoutLength = getPaddingBottom() + getPaddingTop() + controlMaxLength;
            layoutThickness = controlMaxThickness + getPaddingLeft() + getPaddingRight();
        }

        // Set measured dimensions
        if (orientation == HORIZONTAL) {
            // resolveSize returns the spec size for EXACTLY, the smaller of desired and spec for
            // AT_MOST, and the desired size for UNSPECIFIED.
            setMeasuredDimension(resolveSize(layoutLength, widthMeasureSpec), resolveSize(layoutThickness, heightMeasureSpec));
        } else {
            setMeasuredDimension(resolveSize(layoutThickness, widthMeasureSpec), resolveSize(layoutLength, heightMeasureSpec));
        }
    }

    private int getVerticalSpacing(FlowLayoutParams layoutParams) {
        // UNSET (-1) means no override; any other value, including 0, replaces the layout-wide
        // spacing for this child.
        return layoutParams.hasCustomVerticalSpacing() ? layoutParams.customVerticalSpacing : verticalSpacing;
    }

    private int getHorizontalSpacing(FlowLayoutParams layoutParams) {
        return layoutParams.hasCustomHorizontalSpacing() ? layoutParams.customHorizontalSpacing : horizontalSpacing;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The l, t, r, b bounds are ignored; each child goes at the position stored by the latest
        // onMeasure, with its measured size.
        int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            FlowLayoutParams layoutParams = (FlowLayoutParams) child.getLayoutParams();
            child.layout(layoutParams.x, layoutParams.y, layoutParams.x + child.getMeasuredWidth(), layoutParams.y + child.getMeasuredHeight());
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // Marks are drawn after the child so they appear on top of it.
        boolean more = super.drawChild(canvas, child, drawingTime);

        // Draw child marks for debugging
        drawDebugMarks(canvas, child);

        return more;
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // A false result makes ViewGroup convert the params through generateLayoutParams, which
        // lets the casts to FlowLayoutParams in measure and layout succeed.
        return p instanceof FlowLayoutParams;
    }

    /**
     * New children without params get wrap-content in both axes, with no custom spacing and no
     * forced line break.
     */
    protected FlowLayoutParams createDefaultLayoutParams() {
        return new FlowLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    public FlowLayoutParams createLayoutParams(AttributeSet attrs) {
        return new FlowLayoutParams(getContext(), attrs);
    }

    protected FlowLayoutParams copyLayoutParams(LayoutParams other) {
        return new FlowLayoutParams(other);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Recycling in finally returns the TypedArray even if a getter throws.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);

        try {
            horizontalSpacing = a.getDimensionPixelSize(R.styleable.TagFlowLayout_horizontalSpacing, 0);
            verticalSpacing = a.getDimensionPixelSize(R.styleable.TagFlowLayout_verticalSpacing, 0);
            orientation = a.getInteger(R.styleable.TagFlowLayout_orientation, HORIZONTAL);
            debugMode = a.getBoolean(R.styleable.TagFlowLayout_debugDraw, false);
        } finally {
            a.recycle();
        }
    }

    /**
     * Red marks forced breaks, green the layout-wide spacing gaps and yellow per-child spacing.
     * Each arrow is a line across the gap plus two 4 px strokes forming its head. Custom spacing
     * is drawn only when above 0, so UNSET or 0 falls through to the layout-wide branch.
     */
    private void drawDebugMarks(Canvas canvas, View child) {
        if (debugMode) {
            Paint breakPaint = createDebugPaint(0xffff0000);
            Paint horizontalPaint = createDebugPaint(0xff00ff00);
            Paint verticalPaint = createDebugPaint(0xffffff00);

            FlowLayoutParams params = (FlowLayoutParams) child.getLayoutParams();

            // Is the margin overridden?
            if (params.customHorizontalSpacing > 0) {
                // Draw horizontal line
                float x = child.getRight();
                float y = child.getTop();
                float middle = (y + child.getHeight() / 2.0F);
                canvas.drawLine(x, middle, x + params.customHorizontalSpacing, middle, verticalPaint);
                canvas.drawLine(x + params.customHorizontalSpacing - 4, middle - 4, x + params.customHorizontalSpacing, middle, verticalPaint);
                canvas.drawLine(x + params.customHorizontalSpacing - 4, middle + 4, x + params.customHorizontalSpacing, middle, verticalPaint);
            } else if (horizontalSpacing > 0) {
                // Draw horizontal line
                float x = child.getRight();
                float y = child.getTop() + child.getHeight() / 2.0F;
                canvas.drawLine(x, y, x + horizontalSpacing, y, horizontalPaint);
                canvas.drawLine(x + horizontalSpacing - 4, y - 4, x + horizontalSpacing, y, horizontalPaint);
                canvas.drawLine(x + horizontalSpacing - 4, y + 4, x + horizontalSpacing, y, horizontalPaint);
            }

            if (params.customVerticalSpacing > 0) {
                // Draw vertical line
                float x = child.getLeft();
                // Here y holds the child's horizontal centre and serves as the x of the vertical
                // arrow.
                float y = child.getWidth() / 2.0F + x;
                float top = child.getBottom();
                canvas.drawLine(y, top, y, top + params.customVerticalSpacing, verticalPaint);
                canvas.drawLine(y - 4, top + params.customVerticalSpacing - 4, y, top + params.customVerticalSpacing, verticalPaint);
                canvas.drawLine(y + 4, top + params.customVerticalSpacing - 4, y, top + params.customVerticalSpacing, verticalPaint);
            } else if (verticalSpacing > 0) {
                // Draw vertical line
                float x = child.getLeft() + child.getWidth() / 2.0F;
                float y = child.getBottom();
                canvas.drawLine(x, y, x, y + verticalSpacing, horizontalPaint);
                canvas.drawLine(x - 4, y + verticalSpacing - 4, x, y + verticalSpacing, horizontalPaint);
                canvas.drawLine(x + 4, y + verticalSpacing - 4, x, y + verticalSpacing, horizontalPaint);
            }

            // Draw newline marker
            if (params.forceNewLine) {
                // The short bar sits on the child's leading edge: left in horizontal mode, top in
                // vertical.
                if (orientation == HORIZONTAL) {
                    float x = child.getLeft();
                    float y = child.getTop() + child.getHeight() / 2.0F;
                    canvas.drawLine(x, y - 6, x, y + 6, breakPaint);
                } else {
                    float x = child.getLeft() + child.getWidth() / 2.0F;
                    float y = child.getTop();
                    canvas.drawLine(x - 6, y, x + 6, y, breakPaint);
                }
            }
        }
    }

    private Paint createDebugPaint(int color) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        // A 2 px stroke keeps the thin arrow lines visible.
        paint.setStrokeWidth(2);

        return paint;
    }

    /**
     * Extends plain ViewGroup.LayoutParams, so children carry width and height but no margins;
     * spacing is the only gap control.
     */
    public static class FlowLayoutParams extends LayoutParams {

        /**
         * Magic value to indicate that no custom spacing is set
         */
        private static int UNSET = -1;

        /**
         * Custom spacing
         */
        private int customHorizontalSpacing = UNSET;
        /**
         * Read from layout_verticalSpacing; stays UNSET when the attribute is absent.
         */
        private int customVerticalSpacing = UNSET;

        /**
         * Whether to force a new line prior to this view
         */
        private boolean forceNewLine = false;

        /**
         * These are calculated during onMeasure() so that onLayout() is as fast as possible
         */
        private int x;
        /**
         * Relative to this layout's own top-left corner, padding included, as child.layout
         * expects.
         */
        private int y;

        public FlowLayoutParams(int width, int height) {
            super(width, height);
        }

        public FlowLayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);

            readLayoutAttributes(context, attrs);
        }

        /**
         * Copying from other params keeps only width and height; custom spacing and forceNewLine
         * stay at their defaults.
         */
        public FlowLayoutParams(LayoutParams source) {
            super(source);
        }

        public boolean hasCustomHorizontalSpacing() {
            return customHorizontalSpacing != UNSET;
        }

        public boolean hasCustomVerticalSpacing() {
            return customVerticalSpacing != UNSET;
        }

        public void setPosition(int x, int y) {
            this.x = x;
            this.y = y;
        }

        private void readLayoutAttributes(Context context, AttributeSet attrs) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout_LayoutParams);

            try {
                // An absent attribute yields UNSET, keeping the layout-wide spacing for this
                // child.
                customHorizontalSpacing = a.getDimensionPixelSize(R.styleable.TagFlowLayout_LayoutParams_layout_horizontalSpacing, UNSET);
                customVerticalSpacing = a.getDimensionPixelSize(R.styleable.TagFlowLayout_LayoutParams_layout_verticalSpacing, UNSET);
                forceNewLine = a.getBoolean(R.styleable.TagFlowLayout_LayoutParams_layout_newLine, false);
            } finally {
                a.recycle();
            }
        }
    }
}
