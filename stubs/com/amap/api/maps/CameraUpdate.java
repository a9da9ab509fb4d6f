// Stand-in for AMap's com.amap.api.maps.CameraUpdate (the AMap SDK is not served here):
// a camera move, applied by AMap.animateCamera.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
