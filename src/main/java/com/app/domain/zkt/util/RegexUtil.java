/*
 * Tests whether a value is empty, blank, integer text or decimal text. compilePattern keeps
 * compiled patterns in a concurrent map, so a repeated pattern string reuses its Pattern.
 */
package com.app.domain.zkt.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

public class RegexUtil {

    private static final Map<String, Pattern> patternCache = new ConcurrentHashMap<String, Pattern>();

    public static final Pattern compilePattern(String regex) {
        Pattern p = patternCache.get(regex);
        if (p == null) {
            p = Pattern.compile(regex);
            patternCache.put(regex, p);
        }
        return p;
    }

    public static boolean isDecimal(Object obj) {
        if (isEmpty(obj)) {
            return false;
        }
        // Double and Float pass without a text check; other values need digits on both sides of a
        // dot, so 3.14 and -0.5 match but 3. and .5 do not.
        if (obj instanceof Double || obj instanceof Float) {
            return true;
        }
        String val = obj.toString();
        return compilePattern("[-+]?\\d+\\.\\d+").matcher(val).matches();
    }

    public static boolean isInteger(Object obj) {
        if (isEmpty(obj)) {
            return false;
        }
        if (obj instanceof Integer) {
            return true;
        }
        String val = obj.toString();
        // An optional sign then digits: +7 and -12 match, 1.0 does not.
        return val.matches("[-+]?\\d+");
    }


    public static boolean isBlank(String val) {
        return val == null || "".equals(val) || val.trim().length() == 0;
    }

    public static boolean isEmpty(Object obj) {
        // Judged by toString, so any object whose text is empty counts as empty, not only null and
        // the empty string.
        return obj == null || "".equals(obj.toString());
    }

    public static boolean isNumeric(Object obj) {
        // Any Number, such as a Long or BigDecimal, passes at once; other values fall back to the
        // text checks.
        if(obj instanceof  Number)
        {
            return true;
        }
        return isInteger(obj) || isDecimal(obj);
    }
}
