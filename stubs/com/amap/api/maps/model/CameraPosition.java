// Stand-in for AMap's com.amap.api.maps.model.CameraPosition (the AMap SDK is not served here):
// where the camera looks (target) and how far in (zoom).
package com.amap.api.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    @Override
    public String toString() {
        return "target=" + target + " zoom=" + zoom;
    }
}
