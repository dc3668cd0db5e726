// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh): how a header/footer moves with the content.
package com.scwang.smartrefresh.layout.constant;

/**
 * The library also has Scale, FixedBehind and FixedFront.
 */
public enum SpinnerStyle {
    /** The header/footer slides in together with the content. */
    Translate
}
