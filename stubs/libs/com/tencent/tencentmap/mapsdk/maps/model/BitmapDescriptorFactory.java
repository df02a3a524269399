// Stand-in for Tencent map's BitmapDescriptorFactory (the real SDK needs a native engine): only the members zkt calls.
package com.tencent.tencentmap.mapsdk.maps.model;

import android.view.View;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromView(View view) {
        return new BitmapDescriptor(view);
    }
}
