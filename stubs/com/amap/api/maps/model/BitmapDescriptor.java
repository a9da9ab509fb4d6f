// Stand-in for AMap's com.amap.api.maps.model.BitmapDescriptor (the AMap SDK is not served here):
// holds the bitmap a marker or the location dot is drawn with.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** The bitmap, or null when the descriptor was made from none. */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
