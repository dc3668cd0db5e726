/*
 * Image view whose measured height follows its width by a width:height ratio read from XML
 * attributes or set in code. The constructor reads both ratios, and onMeasure turns the parent's
 * width size into an exact height spec through getMeasuredSpec.
 */
package com.ixbero.fupin.mvp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.pdmi.zgfp.R;

public class AspectRatioImageView extends AppCompatImageView {
    private int widthRatio;
    private int heightRatio;
    private int defaultWidthRatio = 3;
    private int defaultHeightRatio = 2;

    public AspectRatioImageView(Context context) {
        this(context, null);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioImageView);
        try {
            widthRatio = array.getInteger(R.styleable.AspectRatioImageView_widthRatio, 0);
            heightRatio = array.getInteger(R.styleable.AspectRatioImageView_heightRatio, 0);
            // A missing or zero attribute on either side makes both fall back together to 3:2, so
            // a given ratio is never paired with the default of the other.
            if (widthRatio == 0 || heightRatio == 0) {
                widthRatio = defaultWidthRatio;
                heightRatio = defaultHeightRatio;
            }
        } finally {
            array.recycle();
        }
    }

    public void setWidthRatio(final int widthRatio) {
        this.widthRatio = widthRatio;
    }

    public void setHeightRatio(final int heightRatio) {
        this.heightRatio = heightRatio;
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {

        // The width spec passes through unchanged. The height becomes width times heightRatio over
        // widthRatio, e.g. 300 px wide at 3:2 gives 300*2/3 = 200 px.
        super.onMeasure(widthMeasureSpec,
                getMeasuredSpec(widthMeasureSpec, heightRatio, widthRatio));
    }

    /**
     * 在按照ratios重新计算尺寸后生成新的measure spec返回
     */
    private int getMeasuredSpec(final int measureSpec, final int ratio1, final int ratio2) {
        // Integer division truncates, and the EXACTLY mode means the parent's own height
        // constraint plays no part in the result.
        return MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(measureSpec) * ratio1 / ratio2,
                MeasureSpec.EXACTLY);
    }
}
