// Stand-in for AMap 3D map's UiSettings (the real one needs a native GL engine): only the members zkt calls.
package com.amap.api.maps;

public class UiSettings {

    private boolean myLocationButtonEnabled = true;

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
