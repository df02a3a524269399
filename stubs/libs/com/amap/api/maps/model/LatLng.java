// Stand-in for AMap 3D map's LatLng (the real SDK needs a native GL engine): only the members zkt calls.
package com.amap.api.maps.model;

public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
