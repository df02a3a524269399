// Stand-in for Tencent map's MarkerOptions (the real SDK needs a native engine): only the members zkt calls.
package com.tencent.tencentmap.mapsdk.maps.model;

public class MarkerOptions {

    private final LatLng position;
    private BitmapDescriptor icon;
    private float alpha = 1f;
    private boolean flat;
    private boolean clockwise = true;

    public MarkerOptions(LatLng position) {
        this.position = position;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions alpha(float alpha) {
        this.alpha = alpha;
        return this;
    }

    /**
     * Nothing reads flat or clockwise here, so a Marker keeps neither; the SDK applies both to the
     * drawn marker.
     */
    public MarkerOptions flat(boolean flat) {
        this.flat = flat;
        return this;
    }

    public MarkerOptions clockwise(boolean clockwise) {
        this.clockwise = clockwise;
        return this;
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
