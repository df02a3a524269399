package com.app.domain.zkt.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.ContextCompat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 功能：手机号校验、挑选、打码，以及拨打电话
 */
public class PhoneUtils {

    /**
     * A mainland mobile number: 11 digits starting with 13-19.
     */
    private static final String MOBILE = "1[3-9]\\d{9}";

    /**
     * True when the text is exactly a mobile number.
     */
    public static boolean isMobile(String phone) {
        return phone != null && phone.matches(MOBILE);
    }

    /**
     * Same check as isMobile, used by the login and bind forms.
     */
    public static boolean isPhoneNumber(String phone) {
        return isMobile(phone);
    }

    /**
     * True when the text contains a mobile number; a POI phone field may hold several numbers,
     * and a landline alone gives false.
     */
    public static boolean isPhoneNum(String phone) {
        return phone != null && RegexUtil.compilePattern("(?<!\\d)" + MOBILE + "(?!\\d)").matcher(phone).find();
    }

    /**
     * Picks one number from a split POI phone field: the first mobile number, otherwise the first
     * non-blank entry, trimmed; "" when there is none.
     */
    public static String pickPhone(String[] numbers) {
        Pattern mobile = RegexUtil.compilePattern("(?<!\\d)" + MOBILE + "(?!\\d)");
        for (String number : numbers) {
            Matcher matcher = mobile.matcher(number);
            if (matcher.find()) {
                return matcher.group();
            }
        }
        for (String number : numbers) {
            if (!RegexUtil.isBlank(number)) {
                return number.trim();
            }
        }
        return "";
    }

    /**
     * Hides the middle digits, e.g. 13812345678 gives 138****5678; null and numbers shorter than
     * 8 characters are returned as they are.
     */
    public static String maskPhone(String phone) {
        if (phone == null || phone.length() < 8) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * Calls the number directly when CALL_PHONE is granted, otherwise opens the dialer with it.
     */
    public static void callPhone(Activity activity, String phone) {
        Uri uri = Uri.parse("tel:" + phone);
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            activity.startActivity(new Intent(Intent.ACTION_CALL, uri));
        } else {
            activity.startActivity(new Intent(Intent.ACTION_DIAL, uri));
        }
    }

    /**
     * Opens the dialer with the number filled in.
     */
    public static void dial(Activity activity, String phone) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
