/*
 * Plain constants with no fields or methods of their own.
 */
package com.dravator.xinhuasdk.widget;

/**
 * Which directions a list can be refreshed in: none, pull down (TOP), load more (BOTTOM) or both.
 */
public enum RefreshMode {
    NONE,
    TOP,
    BOTTOM,
    BOTH
}
