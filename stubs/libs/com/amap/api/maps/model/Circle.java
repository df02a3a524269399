// Stand-in for AMap 3D map's Circle (the real SDK needs a native GL engine): keeps what it was built with.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public class Circle {

    private final AMap map;
    private final LatLng center;
    private final double radius;

    public Circle(AMap map, CircleOptions options) {
        this.map = map;
        center = options.getCenter();
        radius = options.getRadius();
    }

    public LatLng getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }

    public void remove() {
        map.removeCircle(this);
    }
}
