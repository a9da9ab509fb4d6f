// Stand-in for AMap's com.amap.api.location.AMapLocation (the AMap location SDK is not served here):
// an android.location.Location with an error code (0 = a fix, otherwise errorInfo says why) and the
// address fields the callers read. No geocoder is used, so the address fields are empty strings.
package com.amap.api.location;

import android.location.Location;
import android.location.LocationManager;

public class AMapLocation extends Location {
    /** A fix from the GPS provider. */
    static final int LOCATION_TYPE_GPS = 1;
    /** A fix from the network provider. */
    static final int LOCATION_TYPE_NETWORK = 2;

    /** The app lacks the location permission. */
    static final int ERROR_CODE_NO_PERMISSION = 12;
    /** No location provider exists or is enabled. */
    public static final int ERROR_CODE_NO_PROVIDER = 13;

    private int errorCode;
    private String errorInfo = "success";
    private int locationType;

    /** A fix handed on from the platform. */
    AMapLocation(Location fix) {
        super(fix);
        this.locationType = LocationManager.GPS_PROVIDER.equals(fix.getProvider())
                ? LOCATION_TYPE_GPS : LOCATION_TYPE_NETWORK;
    }

    /** A failure, with no position. */
    public AMapLocation(String provider, int errorCode, String errorInfo) {
        super(provider);
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public int getLocationType() {
        return locationType;
    }

    public String getAddress() {
        return "";
    }

    public String getCountry() {
        return "";
    }

    public String getProvince() {
        return "";
    }

    public String getCity() {
        return "";
    }

    public String getDistrict() {
        return "";
    }

    public String getStreet() {
        return "";
    }

    public String getStreetNum() {
        return "";
    }

    public String getCityCode() {
        return "";
    }

    public String getAdCode() {
        return "";
    }

    public String getAoiName() {
        return "";
    }

    public String getPoiName() {
        return "";
    }
}
