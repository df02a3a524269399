/*
 * Shows toasts through one shared Toast, cancelling the visible one before each new message so
 * rapid calls replace rather than queue. Calls made off the main thread are posted to a
 * main-looper Handler, so the shared Toast is touched only on the main thread.
 */
package com.app.domain.zkt.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.app.domain.zkt.base.BaseApplication;

/**
 *
 * 基于 single toast instance 的 toast
 */

public class ToastUtil {

    private static Toast toast;
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void showToast(final String message) {
        showToastOnAnyThread(message, Toast.LENGTH_SHORT);
    }

    private static void showToastInternal(String message, int duration) {
        if (toast != null) {
            toast.cancel();
        }

        // The application context keeps any Activity out of the static Toast.
        toast = Toast.makeText(BaseApplication.getAppContext(), message, duration);
        toast.show();
    }

    public static void showToastOnAnyThread(final String message, final int duration) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // 运行在UI主线程
            showToastInternal(message, duration);
        } else {
            // 运行在子线程，收入主线程队列
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showToastInternal(message, duration);
                }
            });
        }
    }
}
