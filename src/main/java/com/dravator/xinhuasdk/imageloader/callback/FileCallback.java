/*
 * Declares a listener with a start notification and a finish notification that carries a File.
 */
package com.dravator.xinhuasdk.imageloader.callback;

import java.io.File;

public interface FileCallback {

    void onStart();

    void onFinish(File file);
}
