package com.ixbero.fupin;

import com.pdmi.zgfp.R;

/**
 * The styleable arrays the app's custom views pass to obtainStyledAttributes (the app's
 * R.styleable counterparts); the views read the attributes by index, in the arrays' order.
 */
public final class ResourceAttrs {

    private ResourceAttrs() {
    }

    public static final class IndexBarStyleables {
        /** debugDraw, horizontalSpacing, orientation, verticalSpacing */
        public static final int[] FlowLayout = R.styleable.TagFlowLayout;
        /** layout_horizontalSpacing, layout_newLine, layout_verticalSpacing */
        public static final int[] FlowLayout_LayoutParams = R.styleable.TagFlowLayout_LayoutParams;
    }
}
