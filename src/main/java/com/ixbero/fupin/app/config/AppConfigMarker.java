package com.ixbero.fupin.app.config;

/**
 * 说明： Appconfig标记
 */
public interface AppConfigMarker {
}
