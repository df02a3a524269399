package com.app.domain.zkt.util;

import android.content.Context;
import android.provider.Settings;

/**
 * 功能：尺寸换算与设备标识
 */
public class DensityUtils {

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * The device's ANDROID_ID, sent as device_id when logging in; needs no permission.
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
