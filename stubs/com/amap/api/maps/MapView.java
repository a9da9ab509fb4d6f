// Stand-in for AMap's com.amap.api.maps.MapView (the AMap SDK is not served here): a plain
// FrameLayout, inflatable from layout XML, that holds one AMap and draws each of its markers as a
// clickable ImageView placed by Web Mercator projection around the camera target (no map tiles).
// Child i is the view of the i-th marker added; clicking it reports the click to the AMap. The camera survives
// onSaveInstanceState/onCreate.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.LinkedHashMap;
import java.util.Map;

public class MapView extends FrameLayout {
    private static final String CAMERA_KEY = "com.amap.api.maps.MapView.camera";

    private final AMap map = new AMap(this);
    private final Map<Marker, ImageView> markerViews = new LinkedHashMap<>();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        double[] camera = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(CAMERA_KEY);
        if (camera != null && camera.length == 3) {
            map.moveCamera(new CameraPosition(new LatLng(camera[0], camera[1]), (float) camera[2]));
        }
    }

    /** Nothing runs in the background here, so there is nothing to resume. */
    public void onResume() {
    }

    /** Nothing runs in the background here, so there is nothing to pause. */
    public void onPause() {
    }

    public void onDestroy() {
        map.clearMarkers();
        markerViews.clear();
        removeAllViews();
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = map.getCameraPosition();
        outState.putDoubleArray(CAMERA_KEY,
                new double[] {camera.target.latitude, camera.target.longitude, camera.zoom});
    }

    void showMarker(final Marker marker) {
        ImageView view = new ImageView(getContext());
        if (marker.getIcon() != null && marker.getIcon().getBitmap() != null) {
            view.setImageBitmap(marker.getIcon().getBitmap());
        }
        view.setOnClickListener(v -> map.markerClicked(marker));
        markerViews.put(marker, view);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        placeMarkers();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        placeMarkers();
    }

    /** Puts each marker's view with its bottom centre on the marker's point, the camera target at the view's centre. */
    void placeMarkers() {
        CameraPosition camera = map.getCameraPosition();
        double worldSize = 256.0 * Math.pow(2.0, camera.zoom);
        double centreX = mercatorX(camera.target) * worldSize;
        double centreY = mercatorY(camera.target) * worldSize;
        for (Map.Entry<Marker, ImageView> entry : markerViews.entrySet()) {
            LatLng position = entry.getKey().getPosition();
            if (position == null) continue;
            ImageView view = entry.getValue();
            double x = mercatorX(position) * worldSize - centreX + getWidth() / 2.0;
            double y = mercatorY(position) * worldSize - centreY + getHeight() / 2.0;
            view.setTranslationX((float) (x - view.getWidth() / 2.0));
            view.setTranslationY((float) (y - view.getHeight()));
        }
    }

    private static double mercatorX(LatLng p) {
        return (p.longitude + 180.0) / 360.0;
    }

    private static double mercatorY(LatLng p) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0, Math.min(85.0, p.latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
