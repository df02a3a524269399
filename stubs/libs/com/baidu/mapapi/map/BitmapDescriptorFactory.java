// Stand-in for the Baidu map SDK's BitmapDescriptorFactory (not served on Maven Central): only the members zkt calls.
package com.baidu.mapapi.map;

import android.view.View;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromView(View view) {
        return new BitmapDescriptor(view);
    }
}
