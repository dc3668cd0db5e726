/*
 * Reserves space above RecyclerView rows for group titles that a subclass supplies through
 * getGroupTitle. A titled row whose title differs from the row before it gets headerHeight at the
 * top. Other titled rows get itemOffset, and untitled rows keep the base class offsets. The
 * package-private fields hold the shared look, which subclasses in this package read while drawing
 * and change through their setters.
 */
package com.ixbero.fupin.mvp.ui.main.widget.decoration;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

public abstract class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    @ColorInt
    int background;
    int itemOffset;
    int headerHeight;
    boolean leftAligned;
    @ColorInt
    int dividerColor;

    Paint dividerPaint;

    /**
     * Defaults are a transparent background, an 80 px header, left-aligned text and a light grey
     * divider. dividerPaint copies the divider colour only here, so a later change to dividerColor
     * must also set the paint.
     */
    public StickyHeaderDecoration() {
        background = Color.parseColor("#00000000");
        headerHeight = 80;
        leftAligned = true;
        dividerColor = Color.parseColor("#DADADA");
        itemOffset = 0;
        dividerPaint = new Paint();
        dividerPaint.setColor(dividerColor);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        String header = getGroupTitle(position);
        if (header != null) {  //肯定有标题
            if (position == 0 || isFirstInGroup(position)) { //如果是第一个 或者 是第一个分组的前部,那么头部应该由title填充
                outRect.top = headerHeight;
            } else {//否则使用是item Offset(一般是0) 这里上面会由divider填充
                outRect.top = itemOffset;
            }
        }
    }

    //判断是否是本组的第一个
    private boolean isFirstInGroup(int pos) {
        if (pos == 0) {
            return true;
        } else {
            String prevGroupId = getGroupTitle(pos - 1);
            String groupId = getGroupTitle(pos);
            // TextUtils.equals treats two nulls as equal, so neighbouring untitled rows count as
            // one group.
            return !TextUtils.equals(prevGroupId, groupId);
        }
    }

    //返回该位置所属分组的标题
    abstract String getGroupTitle(int position);
}
