/*
 * Starts an Alipay payment for a signed order string on a new thread, because PayTask.pay blocks,
 * and hands its result string to the handler set through setHandler. If no handler is set when the
 * payment finishes, the result is dropped.
 */
package com.app.domain.zkt.payment.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

public class AlipayHelper {
    private Activity activity;
    private Handler handler;

    public AlipayHelper(Activity activity) {
        this.activity = activity;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void pay(final String orderInfo) {
        // 支付在后台线程执行，结果通过 handler 以 what = 1 回传
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                String result = alipay.pay(orderInfo,true);
                if (handler != null) {
                    Message message = new Message();
                    message.what = 1;
                    message.obj = result;
                    handler.sendMessage(message);
                }
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
