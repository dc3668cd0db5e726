/*
 * Adds a gap to the right of each RecyclerView item and paints it as a solid rectangle, leaving no
 * gap where an item ends its row. getItemOffsets and onDraw both ask dividerSize for the view's
 * adapter position, so the space reserved and the rectangle painted always match. dividerSize uses
 * the grid's span lookup when the layout manager is a GridLayoutManager, and otherwise treats only
 * the last adapter item as the end. Instances come from Builder, which defaults to a 1 px light
 * grey line when neither resource setter is called.
 */
package com.dravator.xinhuasdk.widget.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a vertical divider right of each item, except after the last column (in a grid) or the
 * last item (in a horizontal list). Size and colour come from resources.
 */
public class VerticalDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int size;

    private VerticalDividerItemDecoration(Builder builder) {
        paint.setColor(builder.color);
        paint.setStyle(Paint.Style.FILL);
        size = builder.size;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the right edge gets an offset, so items are pushed apart horizontally and their
        // top, left and bottom are untouched.
        outRect.set(0, 0, dividerSize(parent.getChildAdapterPosition(view), parent, state), 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int dividerSize = dividerSize(parent.getChildAdapterPosition(child), parent, state);
            // Items with no divider are skipped, so nothing is drawn where getItemOffsets reserved
            // no space.
            if (dividerSize <= 0) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts past the child's right margin and follows its translation, so it
            // moves with items that are being animated.
            int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
            int top = child.getTop() + Math.round(child.getTranslationY());
            // The rectangle is dividerSize wide and exactly as tall as the child, starting at the
            // child's translated top.
            c.drawRect(left, top, left + dividerSize, top + child.getHeight(), paint);
        }
    }

    private int dividerSize(int position, RecyclerView parent, RecyclerView.State state) {
        // NO_POSITION comes back for a view whose adapter position is unknown, such as one being
        // removed; it gets no gap.
        if (position == RecyclerView.NO_POSITION || isInLastColumn(position, parent, state.getItemCount())) {
            return 0;
        }
        return size;
    }

    private static boolean isInLastColumn(int position, RecyclerView parent, int itemCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) layoutManager;
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            // The item is last when its span index plus its span size reaches the span count; with
            // 3 spans of size 1, index 2 gives 2+1 >= 3 (no divider), index 1 gives 2 < 3
            // (divider), and a full-width item at index 0 gives 0+3 >= 3.
            return lookup.getSpanIndex(position, grid.getSpanCount()) + lookup.getSpanSize(position)
                    >= grid.getSpanCount();
        }
        // Outside a grid only the final adapter item is skipped; with 5 items, position 4 gets no
        // divider.
        return position == itemCount - 1;
    }

    public static class Builder {
        private final Context context;
        private int size = 1;
        private int color = Color.LTGRAY;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder sizeResId(int sizeResId) {
            // getDimensionPixelSize rounds the dimension to whole pixels for the current density.
            size = context.getResources().getDimensionPixelSize(sizeResId);
            return this;
        }

        public Builder colorResId(int colorResId) {
            color = ContextCompat.getColor(context, colorResId);
            return this;
        }

        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}
