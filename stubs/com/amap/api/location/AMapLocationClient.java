// Stand-in for AMap's com.amap.api.location.AMapLocationClient (the AMap location SDK is not served
// here): hands on to android.location.LocationManager. startLocation asks for updates from the GPS
// provider, or the network provider when GPS is missing or disabled, at the option's interval, on
// the main looper; each fix reaches the listener as an AMapLocation with errorCode 0. A missing
// permission or provider reaches the listener at once as an AMapLocation with a non-zero errorCode
// and errorInfo. stopLocation and onDestroy remove the updates.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

public class AMapLocationClient {
    private final Context context;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private LocationListener platformListener;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        stopLocation();
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            fail(AMapLocation.ERROR_CODE_NO_PERMISSION, "no location permission");
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        String provider = manager == null ? null : pickProvider(manager);
        if (provider == null) {
            fail(AMapLocation.ERROR_CODE_NO_PROVIDER, "no location provider is enabled");
            return;
        }
        final boolean once = option.isOnceLocation();
        platformListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location fix) {
                if (once) stopLocation();
                if (listener != null) listener.onLocationChanged(new AMapLocation(fix));
            }
        };
        try {
            manager.requestLocationUpdates(provider, option.getInterval(), 0f, platformListener, Looper.getMainLooper());
        } catch (SecurityException e) {
            platformListener = null;
            fail(AMapLocation.ERROR_CODE_NO_PERMISSION, "no location permission: " + e.getMessage());
        }
    }

    public void stopLocation() {
        if (platformListener != null) {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager != null) manager.removeUpdates(platformListener);
            platformListener = null;
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static String pickProvider(LocationManager manager) {
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (manager.getAllProviders().contains(provider) && manager.isProviderEnabled(provider)) {
                return provider;
            }
        }
        return null;
    }

    private void fail(int errorCode, String errorInfo) {
        if (listener != null) {
            listener.onLocationChanged(new AMapLocation("none", errorCode, errorInfo));
        }
    }
}
