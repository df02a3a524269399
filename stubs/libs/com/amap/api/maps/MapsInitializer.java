// Stand-in for AMap 3D map's MapsInitializer (the served 8.0.0 lacks the privacy calls and needs a native engine): only the members zkt calls.
package com.amap.api.maps;

import android.content.Context;

public class MapsInitializer {

    /**
     * The stand-in map collects nothing, so the privacy notice state changes nothing.
     */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
