/*
 * Forwards error messages to Android's Log.e only while debugEnabled is true, passing an empty
 * string in place of a null message.
 */
package com.app.domain.zkt.util;

import android.util.Log;

/*
 *
 *   common log util class
 *
 */
public class Logger {
    private static boolean debugEnabled;

    public static void logError(String msg) {
        if (debugEnabled) {
            Log.e(" [ERROR] --- ", msg!=null?msg:"");
        }
    }

    public static void logErrorWithTag(String tag,String msg){
        if (debugEnabled){
            Log.e(tag,msg!=null?msg:"");
        }
    }
}
