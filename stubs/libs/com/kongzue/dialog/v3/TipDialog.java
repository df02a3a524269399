// Stand-in for Kongzue DialogV3 (not served on Maven Central): only the members zkt calls.
package com.kongzue.dialog.v3;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Only the static dismiss() is used: it closes every showing wait dialog, from any thread.
 */
public class TipDialog {

    private TipDialog() {
    }

    public static void dismiss() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (WaitDialog waitDialog : new ArrayList<>(WaitDialog.showing)) {
                    waitDialog.doDismiss();
                }
            }
        });
    }
}
