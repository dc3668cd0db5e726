package com.dravator.xinhuasdk.imageloader.utils;

/**
 * A cache job that ImageEngine.runTask runs off the main thread.
 */
public interface CacheTask extends Runnable {
}
