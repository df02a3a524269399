// Stand-in for Kongzue DialogV3 (not served on Maven Central): only the members zkt calls.
package com.kongzue.dialog.util;

public class DialogSettings {

    public enum STYLE {
        STYLE_MATERIAL, STYLE_IOS
    }

    public static STYLE style = STYLE.STYLE_MATERIAL;
}
