/*
 * Loads a packaged asset as a UTF-8 string; any exception while opening or reading is printed and
 * swallowed, and the empty string is returned.
 */
package com.app.domain.zkt.util;

import android.content.Context;

import java.io.InputStream;

public class AssetReader {

    public static String readAssetText(Context context, String fileName) {
        String text = "";
        try {
            InputStream input = context.getResources().getAssets().open(fileName);
            // available() sizes the buffer in one step, so an asset of zero bytes yields an empty
            // string.
            int size = input.available();
            // Read the entire asset into a local byte buffer.
            byte[] buffer = new byte[size];
            input.read(buffer);
            text = new String(buffer, "UTF-8");
            input.close();

        } catch (Exception e){
            e.printStackTrace();
        }
        return text;
    }
}
