// Stand-in for the AMap location SDK 4.x (com.amap.api.location): AMapLocationClientOption, what a location request asks for.
package com.amap.api.location;

public class AMapLocationClientOption {

    private boolean needAddress = true;

    /** SignIn: one accurate fix per startLocation. */
    public enum AMapLocationPurpose {
        /**
         * The SDK also has Transport and Sport.
         */
        SignIn
    }

    public enum AMapLocationMode {
        /**
         * The SDK also has Battery_Saving and Device_Sensors modes.
         */
        Hight_Accuracy
    }

    /** The only purpose there is, SignIn, is what the client does: one answer per start. */
    public void setLocationPurpose(AMapLocationPurpose purpose) {
    }

    /** How the device locates itself (the stand-in reads its place from settings): accepted, no effect. */
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    /** Whether answers carry an address. */
    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }
}
