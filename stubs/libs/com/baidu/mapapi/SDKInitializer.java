// Stand-in for the Baidu map SDK's SDKInitializer (not served on Maven Central): only the members zkt calls.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    /**
     * The stand-in collects nothing, so consent changes nothing.
     */
    public static void setAgreePrivacy(Context context, boolean agree) {
    }

    /**
     * The stand-in map draws no tiles, so there is no engine to load.
     */
    public static void initialize(Context context) {
    }
}
