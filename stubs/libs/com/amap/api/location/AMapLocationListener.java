// Stand-in for AMap location's AMapLocationListener (a vendor location service): only the members zkt calls.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
