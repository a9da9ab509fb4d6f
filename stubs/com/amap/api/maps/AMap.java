// Stand-in for AMap's com.amap.api.maps.AMap (the AMap SDK is not served here): the map model
// behind a MapView. It keeps the markers (with their objects), the camera (target and zoom), the
// UI settings, the my-location settings and the marker-click listener; the MapView draws the
// markers and reports their clicks here.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public final class AMap {

    public interface OnMarkerClickListener {
        /** Returns true when the click is consumed; false lets the map's default handling run. */
        boolean onMarkerClick(Marker marker);
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0.0, 0.0), 10f);
    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private OnMarkerClickListener onMarkerClickListener;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        // Only stores the flag: no location dot is drawn and no fix is requested, unlike AMap,
        // which shows the device's position when this is on.
        this.myLocationEnabled = enabled;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        view.showMarker(marker);
        return marker;
    }

    /** The markers added so far, in the order they were added. */
    public List<Marker> getMapScreenMarkers() {
        // Returns every marker added, on screen or not, unlike AMap, whose getMapScreenMarkers
        // gives only the markers inside the visible area.
        return new ArrayList<>(markers);
    }

    /** Moves the camera at once (the stand-in has no animation). */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update.position);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    void moveCamera(CameraPosition position) {
        this.cameraPosition = position;
        view.placeMarkers();
    }

    /** A click on a marker's view: the listener first; unless it consumes the click, the camera centres on the marker. */
    void markerClicked(Marker marker) {
        boolean consumed = onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker);
        if (!consumed && marker.getPosition() != null) {
            moveCamera(new CameraPosition(marker.getPosition(), cameraPosition.zoom));
        }
    }

    void clearMarkers() {
        markers.clear();
    }
}
