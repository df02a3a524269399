// Stand-in for Android-PickerView's OnOptionsSelectListener (not served on Maven Central): only the members zkt calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    /**
     * Called when the user confirms, with the chosen index of each column (0 for unused columns)
     * and the view that was tapped.
     */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
