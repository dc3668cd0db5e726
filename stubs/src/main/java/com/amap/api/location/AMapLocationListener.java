// Stand-in for the AMap location SDK 4.x (com.amap.api.location): AMapLocationListener, receives each location answer.
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
