// Stand-in for Tencent map's Marker (the real SDK needs a native engine): keeps what it was built with.
package com.tencent.tencentmap.mapsdk.maps.model;

public class Marker {

    private final LatLng position;
    private final BitmapDescriptor icon;
    private final float alpha;

    public Marker(MarkerOptions options) {
        position = options.getPosition();
        icon = options.getIcon();
        alpha = options.getAlpha();
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public float getAlpha() {
        return alpha;
    }
}
