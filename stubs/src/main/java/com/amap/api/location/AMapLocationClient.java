// Stand-in for the AMap location SDK 4.x (com.amap.api.location): AMapLocationClient, locates the device and answers its listener; here the place comes from the system properties amap.province and amap.city, and without them the answer is error 12 (no permission / no location).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class AMapLocationClient {

    private static final String PROPERTY_PROVINCE = "amap.province";
    private static final String PROPERTY_CITY = "amap.city";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable answer = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onLocationChanged(locate());
            }
        }
    };

    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    /**
     * The context is ignored here; the real client uses it to reach the device's location
     * services.
     */
    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option == null ? new AMapLocationClientOption() : option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** Answers the listener once, on the main looper, unless stopped first. */
    public void startLocation() {
        // The real client keeps answering at the option's interval unless setOnceLocation(true) is
        // set; this stub answers only once per start.
        mainHandler.removeCallbacks(answer);
        mainHandler.post(answer);
    }

    public void stopLocation() {
        mainHandler.removeCallbacks(answer);
    }

    /** Stops locating for good and lets go of the listener. */
    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        AMapLocation location = new AMapLocation("lbs");
        String province = System.getProperty(PROPERTY_PROVINCE, "");
        String city = System.getProperty(PROPERTY_CITY, "");
        if (TextUtils.isEmpty(province) && TextUtils.isEmpty(city)) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            return location;
        }
        location.setProvince(province);
        if (option.isNeedAddress()) {
            // A city that is its own province (北京市) is named once.
            location.setAddress(city.equals(province) ? province : province + city);
        }
        return location;
    }
}
