package com.app.domain.zkt.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    /**
     * get MD5 string method
     *
     * @param str string to hash
     * @return hex MD5 string, or null if MD5 is unavailable
     */
    public static String md5(String str) {
        String result;
        try {
            // getBytes() uses the platform default charset, which is UTF-8 on Android, so
            // non-ASCII input hashes with that encoding.
            byte[] strBytes = str.getBytes();
            byte[] results = MessageDigest.getInstance("MD5").digest(strBytes);
            StringBuffer buffer = new StringBuffer();
            for (byte b : results) {
                int number = b & 0xff;
                // Pads each byte to two hex digits, so 0x0a becomes "0a"; the result is always 32
                // chars.
                if (number < 16) {
                    buffer.append(0);
                }
                buffer.append(Integer.toHexString(number));
            }
            result = buffer.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

}
