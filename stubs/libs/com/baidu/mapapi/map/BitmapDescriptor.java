// Stand-in for the Baidu map SDK's BitmapDescriptor (not served on Maven Central): holds the view a marker shows.
package com.baidu.mapapi.map;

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
