// Stand-in for AMap search's Tip (a vendor web service): one input tip as the replacement server sends it.
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

public class Tip {

    private final String name;
    private final String address;
    private final LatLonPoint point;

    Tip(String name, String address, LatLonPoint point) {
        this.name = name;
        this.address = address;
        this.point = point;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Null when the tip has no location (AMap leaves it out for bus lines and the like).
     */
    public LatLonPoint getPoint() {
        return point;
    }
}
