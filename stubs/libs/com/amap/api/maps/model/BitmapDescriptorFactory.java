// Stand-in for AMap 3D map's BitmapDescriptorFactory (the real SDK needs a native GL engine): only the members zkt calls.
package com.amap.api.maps.model;

import android.view.View;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromView(View view) {
        return new BitmapDescriptor(view);
    }
}
