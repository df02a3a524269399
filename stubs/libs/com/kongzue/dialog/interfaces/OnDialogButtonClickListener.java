// Stand-in for Kongzue DialogV3 (not served on Maven Central): only the members zkt calls.
package com.kongzue.dialog.interfaces;

import android.view.View;

import com.kongzue.dialog.util.BaseDialog;

public interface OnDialogButtonClickListener {
    /**
     * Returns true to keep the dialog open (the listener closes it itself), false to close it.
     */
    boolean onClick(BaseDialog baseDialog, View v);
}
