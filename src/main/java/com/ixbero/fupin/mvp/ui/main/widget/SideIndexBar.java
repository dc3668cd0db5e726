/*
 * Draws a vertical column of index labels, two text entries followed by A to Z, centred in the
 * view, and reports which label a finger is over. onSizeChanged derives the row height from the
 * text paint and the top offset that centres the column. onDraw and onTouchEvent both use those
 * values, so they only give sensible results once a size is known. While a touch moves, the
 * touched row is highlighted, shown in an optional popup text view and sent to the listener;
 * lifting or cancelling clears the highlight and hides the popup.
 */
package com.ixbero.fupin.mvp.ui.main.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SideIndexBar extends View {


    private static final String[] indexItems = {"历史", "热门", "A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R",
            "S", "T", "U", "V", "W", "X", "Y", "Z"};


    /**
     * Fallback of 12dp converted to pixels, used when the style sets no indexBarTextSize.
     */
    private int defaultTextSize;//默认文本大小
    /**
     * One row's height in pixels, the normal paint's descent minus its ascent; zero until
     * onSizeChanged runs.
     */
    private float itemHeight;  //字母的高度

    private List<String> items; //字母数据
    private int viewWidth;
    private int viewHeight;
    /**
     * Row count times itemHeight, truncated to int.
     */
    private int totalHeight; //字母总高度

    /**
     * Blank space above the first row so the column sits in the vertical middle of the view.
     */
    private float topOffset; //单独字母距离顶部的偏移
    private int textSize;

    private Paint normalPaint; //默认画笔

    private Paint highlightPaint;//高亮画笔

    private LetterSelectListener listener;

    private TextView popupView;

    private int normalColor;

    private int highlightColor;

    /**
     * Row drawn with highlightPaint; -1 means none and is the state whenever no finger is down.
     */
    private int selectedIndex = -1;


    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideIndexBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        //初始化默认数据
        items = new ArrayList<>();
        items.addAll(Arrays.asList(indexItems));

        //转成px
        defaultTextSize = (int) ScreenUtils.dpToPx(context, 12f);
        // The recycle call below must come after the last attribute read.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SideIndexBar);

        // Both colours below read indexBarNormalColor, so normal and highlight colour come from the
        // same attribute when it is set.
        textSize = typedArray.getDimensionPixelSize(R.styleable.SideIndexBar_indexBarTextSize, defaultTextSize);
        normalColor = typedArray.getColor(R.styleable.SideIndexBar_indexBarNormalColor, Color.GRAY);
        highlightColor = typedArray.getColor(R.styleable.SideIndexBar_indexBarNormalColor, Color.BLACK);
        typedArray.recycle();//回收

        //默认
        normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        normalPaint.setTextSize(textSize);
        normalPaint.setColor(normalColor);

        //选中
        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint.setTextSize(textSize);
        highlightPaint.setColor(highlightColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0; i < items.size(); i++) {
            String item = items.get(i);
            Paint.FontMetrics fontMetrics = normalPaint.getFontMetrics();
            float x = (viewWidth - normalPaint.measureText(item)) / 2;
            // Baseline for row i is the row's midpoint plus half the font height minus the bottom
            // metric, which centres the glyphs in their row. With itemHeight 20, top -18 and
            // bottom 4, row 0 gets 10 + 11 - 4 = 17.
            float y = (itemHeight / 2) + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom + itemHeight * i;

            canvas.drawText(item, x, topOffset + y, i == selectedIndex ? highlightPaint : normalPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //得到view宽度
        viewWidth = getWidth();
        //得到view高度。
        viewHeight = h;
        itemHeight = normalPaint.descent() - normalPaint.ascent();
        // Example: 28 items with itemHeight 20 gives 560; in a view 1000 px high the top offset is
        // (1000 - 560) / 2 = 220.
        totalHeight = (int) (itemHeight * items.size());

        // The subtraction and halving happen in int before the result is stored as a float.
        topOffset = (viewHeight - totalHeight) / 2;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Called for every event, not only on release, so click handling runs on each touch step.
        performClick();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                //拿到手指放到的Y坐标
                float y = event.getY();
                // Touches in the blank margin above or below the column are consumed without
                // changing the selection; the lower bound mirrors the top offset because the
                // column is centred.
                if (y < topOffset || y > viewHeight - topOffset) {//手指超出了区间
                    return true;
                }
                float offsetY = y - topOffset;
                int size = items.size();
                // Continuing the 220 px offset with 20 px rows, y = 265 gives offsetY 45 and index
                // 2, the third label.
                int index = (int) (offsetY / itemHeight);
                if (index < 0) {
                    index = 0;
                } else if (index >= size) {
                    index = size - 1;
                }
                // With no listener set, selection, popup and highlight are left untouched.
                if (listener != null) {
                    // Avoids repeat callbacks while the finger stays within one row.
                    if (index == selectedIndex) { //两次执行相同，不作反应
                        return true;
                    }
                    selectedIndex = index;
                    //pupontext 选中
                    if (popupView != null) {
                        popupView.setVisibility(View.VISIBLE);
                        popupView.setText(items.get(index));
                    }

                    //回调到界面
                    listener.onLetterSelected(items.get(index), index);

                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reset so the next touch reports its row even if it is the row last selected.
                selectedIndex = -1;
                if (popupView != null) {
                    popupView.setVisibility(View.GONE);
                }
                invalidate();
                break;
        }
        return true;
    }

    /**
     * 设置数据,并刷新界面
     *
     * @param data
     */
    public void setmIndexItems(List<String> data) {
        // Keeps the caller's list itself; later changes to it show on the next draw, and the
        // column is re-centred here for its current item count.
        this.items = data;
        // Uses the current itemHeight, which is zero before the first size change; onSizeChanged
        // later recomputes both values from the new list.
        totalHeight = (int) (itemHeight * items.size());
        topOffset = (viewHeight - totalHeight) / 2;
        // postInvalidate lets this be called from a non-UI thread.
        postInvalidate();
    }


    /**
     * 设置menu字母 选中view  如dialog PopupWindow 等
     *
     * @param popupView
     * @return 返回给调用者继续调用
     */
    public SideIndexBar setPopupView(TextView popupView) {
        this.popupView = popupView;
        // Returns this so the setters can be chained.
        return this;
    }


    public SideIndexBar setOnLetterSelectedListener(LetterSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public interface LetterSelectListener {
        /**
         * 当index 选中的时候通知调用者
         *
         * @param letter
         * @param position
         */
        void onLetterSelected(String letter, int position);
    }


}
