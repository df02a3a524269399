// Stand-in for AMap 3D map's BitmapDescriptor (the real SDK needs a native GL engine): holds the view a marker shows.
package com.amap.api.maps.model;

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
