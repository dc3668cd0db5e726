/*
 * Draws group titles over the list as sticky headers. For the first visible row of each group it
 * paints a background band, an optional divider and the title text. The band stays held at the top
 * of the list until the next group's row pushes it up. Titles come from a TitleProvider. Instances
 * are made only through the nested Builder, whose setters change one decoration and whose build
 * returns that same object.
 */
package com.ixbero.fupin.mvp.ui.main.widget.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.ColorInt;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import com.ixbero.fupin.mvp.ui.main.title.TitleProvider;

/**
 * title 悬浮ItemDecoration
 */

public class TitleHeaderDecoration extends StickyHeaderDecoration {

    private Paint backgroundPaint;
    private TextPaint titlePaint;
    @ColorInt
    private int titleColor = Color.WHITE;
    private int textOffset = 10;
    private TitleProvider groupProvider;
    private int textSize = 40;
    private float dividerHeight = 0;

    /**
     * Private, so only Builder creates instances. The background paint takes the inherited
     * transparent default, and the text paint starts at 40 px, white and left aligned.
     */
    private TitleHeaderDecoration(TitleProvider groupProvider) {
        super();
        this.groupProvider = groupProvider;
        backgroundPaint = new Paint();
        backgroundPaint.setColor(background);
        titlePaint = new TextPaint();
        titlePaint.setAntiAlias(true);
        titlePaint.setTextSize(textSize);
        titlePaint.setColor(titleColor);
        titlePaint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        final int count = state.getItemCount();
        final int childCount = parent.getChildCount();
        final int left = parent.getLeft() + parent.getPaddingLeft();
        final int right = parent.getRight() - parent.getPaddingRight();
        String prevGroup = null;
        String group;
        // Children are visited in layout order; prevGroup holds the previous child's title, so a
        // header is drawn only where the title changes.
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int adapterPos = parent.getChildAdapterPosition(child);
            group = getGroupTitle(adapterPos);
            if (group != null && !TextUtils.equals(group, prevGroup)) {
                // The band's bottom edge never sits above headerHeight, which pins the header to
                // the top while its group scrolls past.
                float top = Math.max(headerHeight, child.getTop());
                if (adapterPos + 1 < count) {//还有下一组 则判断下和下一组的距离
                    String nextGroupId = getGroupTitle(adapterPos + 1);
                    float bottom = child.getBottom();
                    // Example: with headerHeight 80, a child top of -30, a bottom of 50 and the
                    // next row in another group, top goes from 80 to 50. The band then spans -30
                    // to 50 and slides off ahead of the next header.
                    if (!group.equals(nextGroupId) && bottom < top) {//如果和下一组不同并且距离小于headerHeight则看看差多少
                        top = bottom;
                    }
                }
                // The first three adapter positions get a fixed light grey band and no divider.
                // Later positions use the configured background plus a divider dividerHeight tall
                // that ends at the band's bottom.
                if (adapterPos < 3) {
                    backgroundPaint.setColor(Color.parseColor("#F0F0F0"));
                } else {
                    backgroundPaint.setColor(background);
                }
                canvas.drawRect(left, top - headerHeight, right, top, backgroundPaint);
                if (adapterPos >= 3) {
                    canvas.drawRect(textOffset / 2, top - dividerHeight, right, top, dividerPaint);
                }
                //文字垂直居中
                Paint.FontMetrics metrics = titlePaint.getFontMetrics();
                // Puts the baseline so the glyph bottom sits one fifth of the spare height above
                // the band's bottom. Example: with a header of 80 and a font 50 tall, the baseline
                // is top minus 6 minus metrics.bottom.
                float y = top - (headerHeight - (metrics.bottom - metrics.top)) / 5 - metrics.bottom;

                //左对齐或右对齐
                float xOffset;
                float textWidth = titlePaint.measureText(group);
                xOffset = leftAligned ? 0 : (right - textWidth);
                // The field is rewritten on every pass, and its sign follows the current
                // alignment: positive for left and negative for right.
                textOffset = Math.abs(textOffset);
                textOffset = leftAligned ? textOffset : -textOffset;
                //挤一挤
                if (adapterPos < 2) {
                    // Positions 0 and 1 use half the text offset.
                    canvas.drawText(group, left + xOffset + textOffset / 2, y, titlePaint);
                } else {
                    canvas.drawText(group, left + xOffset + textOffset, y, titlePaint);
                }
            } else if (itemOffset != 0) {
                if (child.getTop() < headerHeight) {
                }
            }

            // An untitled child sets prevGroup to null, so the next titled child always starts a
            // header.
            prevGroup = group;
        }
    }

    @Override
    String getGroupTitle(int position) {
        // Without a provider every position is untitled, so no space is reserved and nothing is
        // drawn.
        return groupProvider != null ? groupProvider.getTitle(position) : null;
    }

    /**
     * Each setter writes straight into the single decoration it holds, so setters called after
     * build still change the returned object.
     */
    public static class Builder {
        private TitleHeaderDecoration decoration;

        private Builder(TitleProvider groupProvider) {
            decoration = new TitleHeaderDecoration(groupProvider);
        }

        public static Builder create(TitleProvider groupProvider) {
            return new Builder(groupProvider);
        }

        public Builder setBackgroundColor(@ColorInt int color) {
            decoration.background = color;
            decoration.backgroundPaint.setColor(decoration.background);
            return this;
        }

        /**
         * The value goes directly to TextPaint.setTextSize, which measures in pixels.
         */
        public Builder setTextSize(int sp) {
            decoration.textSize = sp;
            decoration.titlePaint.setTextSize(decoration.textSize);
            return this;
        }

        public Builder setHeaderHeight(int headHeight) {
            decoration.headerHeight = headHeight;
            return this;
        }


        public Builder setTitleColor(@ColorInt int color) {
            decoration.titleColor = color;
            decoration.titlePaint.setColor(color);
            return this;
        }

        public Builder setTextOffset(int offset) {
            decoration.textOffset = offset;
            return this;
        }


        public Builder setLeftAligned(boolean isLeftAligned) {
            decoration.leftAligned = isLeftAligned;
            return this;
        }

        public Builder setItemOffset(int offset) {
            decoration.itemOffset = offset;
            return this;
        }


        /**
         * Sets both the field and dividerPaint, because the paint is what gets drawn.
         */
        public Builder setDividerColor(@ColorInt int color) {
            decoration.dividerColor = color;
            decoration.dividerPaint.setColor(color);
            return this;
        }

        /**
         * Stays 0 unless set here, and at 0 the divider rectangle has no height.
         */
        public Builder setDividerHeight(float height) {
            decoration.dividerHeight = height;
            return this;
        }

        public TitleHeaderDecoration build() {
            return decoration;
        }

    }
}
