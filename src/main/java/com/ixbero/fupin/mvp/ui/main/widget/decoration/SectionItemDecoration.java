/*
 * RecyclerView calls getItemOffsets to reserve space above each row, onDraw under the rows and
 * onDrawOver above them. All three decide through getTitle and isFirstInGroup, so the reserved
 * space and the drawn header always agree. Non-sticky headers are painted in onDraw; sticky ones
 * are painted only in onDrawOver. The Builder writes fields straight into one instance, and build
 * copies colours, stroke width and text size into the paints. Later changes to those three never
 * reach the paints, while height, margin and sticky changes made after build still apply.
 */
package com.ixbero.fupin.mvp.ui.main.widget.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import com.ixbero.fupin.mvp.ui.main.title.TitleProvider;

/**
 * Section headers for a list whose rows carry a group title (the province picker's head flags):
 * the first row of each group gets a header of groupHeight above it with the title, the other rows
 * a divider line. With sticky on, the header of the group at the top stays pinned and is pushed up
 * by the next group's header.
 */
public class SectionItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * May be null; then every title is null, and the decoration reserves no space and draws
     * nothing.
     */
    private final TitleProvider titleProvider;

    @ColorInt
    private int groupBackground;
    /**
     * The gap in px reserved above each group's first row, and also the height of the painted
     * header.
     */
    private int groupHeight;
    @ColorInt
    private int dividerColor;
    /**
     * The gap above every other row; 0 leaves the rows touching and skips the line.
     */
    private int dividerHeight;
    @ColorInt
    private int groupTextColor;
    private int groupTextSize;
    private int textSideMargin;
    private float strokeWidth;
    private boolean sticky;

    private final Paint backgroundPaint = new Paint();
    private final Paint dividerPaint = new Paint();
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    private SectionItemDecoration(TitleProvider titleProvider) {
        this.titleProvider = titleProvider;
    }

    /**
     * The group title of a row, or null outside the adapter's range.
     */
    private String getTitle(RecyclerView parent, int position) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Also covers RecyclerView.NO_POSITION (-1) for rows being removed, and position + 1 past
        // the end when onDrawOver looks ahead.
        if (titleProvider == null || adapter == null || position < 0 || position >= adapter.getItemCount()) {
            return null;
        }
        return titleProvider.getTitle(position);
    }

    private boolean isFirstInGroup(RecyclerView parent, int position) {
        // Compares with the previous row's title, and two nulls count as equal. With titles A, A,
        // B, rows 0 and 2 start groups.
        return position == 0 || !TextUtils.equals(getTitle(parent, position - 1), getTitle(parent, position));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // Rows without a title get no offset and no drawing.
        if (getTitle(parent, position) == null) {
            return;
        }
        // With groupHeight 40 and dividerHeight 1, a group's first row is pushed down 40 px and
        // the others 1 px.
        outRect.top = isFirstInGroup(parent, position) ? groupHeight : dividerHeight;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            String title = getTitle(parent, position);
            if (title == null) {
                continue;
            }
            if (isFirstInGroup(parent, position)) {
                // Sticky headers are painted only in onDrawOver, so they are skipped here rather
                // than drawn twice.
                if (!sticky) {
                    // child.getTop() is the header's bottom edge, so the header fills exactly the
                    // groupHeight gap reserved by getItemOffsets.
                    drawHeader(canvas, left, right, child.getTop(), title);
                }
            } else if (dividerHeight > 0) {
                // The line sits in the gap above the row, indented like the header text.
                float y = child.getTop() - dividerHeight / 2f;
                canvas.drawLine(left + textSideMargin, y, right, y, dividerPaint);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        if (!sticky) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Only the first visible row of each run of equal titles draws a header; later rows in the
        // run are skipped.
        String previous = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            String title = getTitle(parent, position);
            if (title == null || title.equals(previous)) {
                continue;
            }
            previous = title;
            // The first visible group's header stays at the top; the last row of a group pushes
            // it up as the next group's header arrives.
            float bottom = Math.max(groupHeight, child.getTop());
            // A row whose next row has another title is its group's last row. If its bottom is
            // above the header's bottom, the header follows it up. For example, groupHeight 40 and
            // a row ending at 25 draw the header from -15 to 25.
            String next = getTitle(parent, position + 1);
            if (next != null && !title.equals(next) && child.getBottom() < bottom) {
                bottom = child.getBottom();
            }
            drawHeader(canvas, left, right, bottom, title);
        }
    }

    private void drawHeader(Canvas canvas, int left, int right, float bottom, String title) {
        // Fills from bottom - groupHeight to bottom across the width inside the padding.
        canvas.drawRect(left, bottom - groupHeight, right, bottom, backgroundPaint);
        // Worked example: groupHeight 40 with metrics top -30 and bottom 8 gives a text height of
        // 38, so the baseline is bottom - 1 - 8 = bottom - 9.
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Baseline of text centred vertically in the header.
        float baseline = bottom - (groupHeight - (metrics.bottom - metrics.top)) / 2 - metrics.bottom;
        canvas.drawText(title, left + textSideMargin, baseline, textPaint);
    }

    /**
     * Holds the one decoration it wraps; each setter writes into it directly and returns the
     * builder for chaining.
     */
    public static class Builder {
        private final SectionItemDecoration decoration;

        private Builder(TitleProvider titleProvider) {
            decoration = new SectionItemDecoration(titleProvider);
        }

        /**
         * The only way in, since both constructors are private.
         */
        public static Builder init(TitleProvider titleProvider) {
            return new Builder(titleProvider);
        }

        public Builder setGroupBackground(@ColorInt int color) {
            decoration.groupBackground = color;
            return this;
        }

        public Builder setGroupHeight(int height) {
            decoration.groupHeight = height;
            return this;
        }

        public Builder setDividerColor(@ColorInt int color) {
            decoration.dividerColor = color;
            return this;
        }

        public Builder setDividerHeight(int height) {
            decoration.dividerHeight = height;
            return this;
        }

        public Builder setGroupTextColor(@ColorInt int color) {
            decoration.groupTextColor = color;
            return this;
        }

        /**
         * In pixels.
         */
        public Builder setGroupTextSize(int size) {
            decoration.groupTextSize = size;
            return this;
        }

        public Builder setTextSideMargin(int margin) {
            decoration.textSideMargin = margin;
            return this;
        }

        /**
         * Thickness of the divider line.
         */
        public Builder setStrokeWidth(float width) {
            decoration.strokeWidth = width;
            return this;
        }

        public Builder setSticky(boolean sticky) {
            decoration.sticky = sticky;
            return this;
        }

        /**
         * Calling it twice returns the same instance. Settings never made stay 0, which means
         * transparent colours, zero heights and sticky off.
         */
        public SectionItemDecoration build() {
            decoration.backgroundPaint.setColor(decoration.groupBackground);
            decoration.dividerPaint.setColor(decoration.dividerColor);
            decoration.dividerPaint.setStrokeWidth(decoration.strokeWidth);
            decoration.textPaint.setColor(decoration.groupTextColor);
            decoration.textPaint.setTextSize(decoration.groupTextSize);
            return decoration;
        }
    }
}
