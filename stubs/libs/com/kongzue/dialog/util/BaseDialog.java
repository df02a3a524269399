// Stand-in for Kongzue DialogV3 (not served on Maven Central): only the members zkt calls.
package com.kongzue.dialog.util;

import android.app.Dialog;

/**
 * Base of the dialogs: each one shows an android.app.Dialog.
 */
public abstract class BaseDialog {
    protected Dialog dialog;

    public void doDismiss() {
        dialog.dismiss();
    }
}
