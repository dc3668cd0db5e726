/*
 * Reserves space under each item in getItemOffsets and, in onDraw, paints a rectangle of the same
 * height into that space. Both ask dividerSize, so the reserved space and the painted divider
 * always match. dividerSize gives no divider to views without an adapter position, and to the last
 * row unless that is turned on; otherwise it asks the provider, or falls back to the fixed size.
 * The Builder collects size, colour and these options, and the constructor copies them into final
 * fields.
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

import com.dravator.xinhuasdk.view.decoration.RecyclerDecorationHelper;

/**
 * Draws a horizontal divider below each list item. The size comes from a dimension resource, or
 * per item from an ItemOffsetProvider (0 means no divider); the last row gets one only when asked.
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int size;
    private final boolean showLastDivider;
    private final RecyclerDecorationHelper.ItemOffsetProvider provider;

    private ListDividerDecoration(Builder builder) {
        paint.setColor(builder.color);
        paint.setStyle(Paint.Style.FILL);
        size = builder.size;
        showLastDivider = builder.showLastDivider;
        provider = builder.provider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom inset is set, so dividers run horizontally under items; in a grid, each
        // cell gets its own divider.
        outRect.set(0, 0, 0, dividerSize(parent.getChildAdapterPosition(view), parent, state));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int dividerSize = dividerSize(parent.getChildAdapterPosition(child), parent, state);
            if (dividerSize <= 0) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() + Math.round(child.getTranslationX());
            // The inset space begins after the child's bottom margin. The translation terms keep
            // the divider under an item while it animates.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            // The divider spans the child's width, not the parent's.
            c.drawRect(left, top, left + child.getWidth(), top + dividerSize, paint);
        }
    }

    private int dividerSize(int position, RecyclerView parent, RecyclerView.State state) {
        // && binds tighter than ||, so this reads: no position, or the last row while last-row
        // dividers are hidden.
        if (position == RecyclerView.NO_POSITION
                || !showLastDivider && isInLastRow(position, parent, state.getItemCount())) {
            return 0;
        }
        // The provider is asked only after the last-row check, so it never sees the last row while
        // showLastDivider is false.
        return provider != null ? provider.getItemOffset(position, parent) : size;
    }

    private static boolean isInLastRow(int position, RecyclerView parent, int itemCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) layoutManager;
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            int spanCount = grid.getSpanCount();
            // Rows are span groups. With 3 spans and 7 single-span items the rows are {0,1,2},
            // {3,4,5} and {6}, so only item 6 is in the last row; with 6 items, items 3, 4 and 5
            // all are.
            return lookup.getSpanGroupIndex(position, spanCount)
                    == lookup.getSpanGroupIndex(itemCount - 1, spanCount);
        }
        // Any other layout manager is treated as having one item per row.
        return position == itemCount - 1;
    }

    public static class Builder {
        private final Context context;
        /**
         * The defaults are 1 pixel, light grey, no divider after the last row and no provider.
         */
        private int size = 1;
        private int color = Color.LTGRAY;
        private boolean showLastDivider;
        private RecyclerDecorationHelper.ItemOffsetProvider provider;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder sizeResId(int sizeResId) {
            // Resolved to pixels when this is called, from the resources of the builder's context.
            size = context.getResources().getDimensionPixelSize(sizeResId);
            return this;
        }

        public Builder colorResId(int colorResId) {
            color = ContextCompat.getColor(context, colorResId);
            return this;
        }

        public Builder showLastDivider() {
            showLastDivider = true;
            return this;
        }

        public Builder hideLastDivider() {
            showLastDivider = false;
            return this;
        }

        /**
         * Sizes each item's divider by the provider instead of the size resource.
         */
        public Builder visibilityProvider(RecyclerDecorationHelper.ItemOffsetProvider provider) {
            this.provider = provider;
            return this;
        }

        /**
         * Puts the visibility options back to their defaults: no divider after the last row, and
         * every item sized by the size resource. Size and colour are kept.
         */
        public Builder defaults() {
            showLastDivider = false;
            provider = null;
            return this;
        }

        public ListDividerDecoration build() {
            return new ListDividerDecoration(this);
        }
    }
}
