// Stand-in for Tencent location's TencentLocationManager (the served 7.2.x lacks setUserAgreePrivacy): only the members zkt calls.
package com.tencent.map.geolocation;

public class TencentLocationManager {

    /**
     * zkt never asks Tencent for a location, so consent changes nothing.
     */
    public static void setUserAgreePrivacy(boolean agree) {
    }
}
