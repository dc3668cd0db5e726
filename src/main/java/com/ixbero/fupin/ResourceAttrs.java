package com.ixbero.fupin;

import com.pdmi.zgfp.R;

/**
 * The styleable arrays the app's custom views pass to obtainStyledAttributes (the app's
 * R.styleable counterparts); the views read the attributes by index, in the arrays' order.
 */
public final class ResourceAttrs {

    private ResourceAttrs() {
    }

    public static final class Styleable {
        /** indexBarNormalColor, indexBarSelectedColor, indexBarTextSize */
        public static final int[] SideIndexBar = R.styleable.SideIndexBar;
        /** heightRatio, widthRatio */
        public static final int[] AspectRatioImageView = R.styleable.AspectRatioImageView;
        /** scrollContent, scrollTitle */
        public static final int[] ScrollLinearLayout = R.styleable.ScrollLinearLayout;
    }

    public static final class IndexBarStyleables {
        /** debugDraw, horizontalSpacing, orientation, verticalSpacing */
        public static final int[] FlowLayout = R.styleable.TagFlowLayout;
        /** layout_horizontalSpacing, layout_newLine, layout_verticalSpacing */
        public static final int[] FlowLayout_LayoutParams = R.styleable.TagFlowLayout_LayoutParams;
        /** bottomLeftRadius, bottomRightRadius, radius, topLeftRadius, topRightRadius */
        public static final int[] RoundAngleFrameLayout = R.styleable.RoundAngleFrameLayout;
        /**
         * etvAnimAlphaStart, etvAnimDuration, etvCappedDrawable, etvCappedText, etvCappedTextColor,
         * etvFullDrawable, etvFullText, etvFullTextColor, etvMaxCollapsedLines
         */
        public static final int[] ExpandableTextView = R.styleable.ExpandableTextView;
    }
}
