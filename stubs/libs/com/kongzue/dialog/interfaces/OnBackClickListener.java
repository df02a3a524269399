// Stand-in for Kongzue DialogV3 (not served on Maven Central): only the members zkt calls.
package com.kongzue.dialog.interfaces;

public interface OnBackClickListener {
    /**
     * Returns true when the back key is handled here.
     */
    boolean onBackClick();
}
