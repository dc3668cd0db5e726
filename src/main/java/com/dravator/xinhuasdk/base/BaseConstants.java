package com.dravator.xinhuasdk.base;

/**
 * Base of the app's constants class; the app declares all of its constants itself.
 */
public class BaseConstants {
}
