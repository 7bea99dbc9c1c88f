// Stand-in for the Amap location SDK's AMapLocationClientOption (see AMapLocationClient).
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode {
        /**
         * Amap also offers Battery_Saving and Device_Sensors modes.
         */
        Hight_Accuracy
    }

    long interval = 2000;

    /** Every mode reads the same last known location here. */
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }
}
