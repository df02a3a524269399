// Stand-in for Tencent map's TencentMapInitializer (absent from the served 4.3.9.9): only the members zkt calls.
package com.tencent.tencentmap.mapsdk.maps;

public class TencentMapInitializer {

    /**
     * The stand-in map collects nothing, so consent changes nothing.
     */
    public static void setAgreePrivacy(boolean agree) {
    }
}
