// Stand-in for Tencent map's BitmapDescriptor (the real SDK needs a native engine): holds the view a marker shows.
package com.tencent.tencentmap.mapsdk.maps.model;

import android.view.View;

public class BitmapDescriptor {

    private final View view;

    BitmapDescriptor(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
