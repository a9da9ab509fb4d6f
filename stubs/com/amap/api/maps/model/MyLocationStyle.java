// Stand-in for AMap's com.amap.api.maps.model.MyLocationStyle (the AMap SDK is not served here):
// how the "my location" dot is drawn; keeps the settings it is given.
package com.amap.api.maps.model;

public final class MyLocationStyle {
    /** Shows the location dot once, without moving the camera. */
    public static final int LOCATION_TYPE_SHOW = 0;

    private int strokeColor;
    private int radiusFillColor;
    private float strokeWidth;
    private BitmapDescriptor myLocationIcon;
    /**
     * Starts at LOCATION_TYPE_SHOW here, whereas AMap's class starts at
     * LOCATION_TYPE_LOCATION_ROTATE.
     */
    private int myLocationType = LOCATION_TYPE_SHOW;

    public MyLocationStyle strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        this.radiusFillColor = color;
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        this.strokeWidth = width;
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.myLocationIcon = icon;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getRadiusFillColor() {
        return radiusFillColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public BitmapDescriptor getMyLocationIcon() {
        return myLocationIcon;
    }

    public int getMyLocationType() {
        return myLocationType;
    }
}
