/*
 * Wraps each OkHttp call to time it and log the request, any form parameters and the full response
 * body. It shows a wait dialog only when the call lasts longer than about 500 ms. The dismissed
 * flag links the network thread to a delayed check on the UI thread: intercept clears it and
 * schedules the dialog, and dismissLoading sets it when the call returns or fails. Reading the
 * body consumes it, so the response is rebuilt with a fresh body holding the same text and media
 * type.
 */
package com.app.domain.zkt.net;

import android.app.Activity;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.app.domain.zkt.util.Logger;
import com.kongzue.dialog.interfaces.OnBackClickListener;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 功能：自定义拦截器，打印请求与响应日志，并在请求期间延时显示加载提示
 */

class LoggingInterceptor implements Interceptor {

    private static final String TAG = "LoggingInterceptor";

    /**
     * Set when the request's response or failure arrives, cleared when the next request starts.
     */
    private boolean dismissed;

    /**
     * Chosen per instance; when false, the delayed check never shows a dialog, though
     * dismissLoading still runs.
     */
    private final boolean showLoading;
    private final Activity activity;
    public LoggingInterceptor(Activity activity, boolean showLoading) {
        this.activity = activity;
        this.showLoading = showLoading;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // The dialog is posted 500 ms ahead; a response or failure that arrives sooner sets
        // dismissed first, so fast requests show no dialog.
        dismissed = false;
        showLoadingDelayed();
        long startTime = System.currentTimeMillis();
        Response response;
        try {
            // The finally block dismisses loading even when proceed throws, and the exception
            // still propagates to the caller.
            response = chain.proceed(chain.request());
        } finally {
            dismissLoading();
        }
        long endTime = System.currentTimeMillis();
        // Covers only the network call, not the logging below.
        long duration = endTime - startTime;
        MediaType mediaType = response.body().contentType();
        // string() reads the whole body into memory and closes it, which is why a new body is
        // built before returning.
        String content = response.body().string();
        Logger.logErrorWithTag(TAG, "\n");
        Logger.logErrorWithTag(TAG, "----------Start----------------");
        Logger.logErrorWithTag(TAG, "| " + request.toString());
        String method = request.method();
        if ("POST".equals(method)) {
            StringBuilder sb = new StringBuilder();
            // Fields are logged only for POST form bodies; any other body type is skipped.
            if (request.body() instanceof FormBody) {
                FormBody body = (FormBody) request.body();
                for (int i = 0; i < body.size(); i++) {
                    sb.append(body.name(i) + "=" + body.value(i) + ",");
                }
                // Fields a=1 and b=2 build "a=1,b=2,", and removing the trailing comma leaves
                // "a=1,b=2". An empty form logs {}.
                if (body.size() != 0)
                    sb.delete(sb.length() - 1, sb.length());
                Logger.logErrorWithTag(TAG, "| RequestParams:{" + sb.toString() + "}");
            }
        }
        Logger.logErrorWithTag(TAG, "| Response:" + content);
        Logger.logErrorWithTag(TAG, "----------End:" + duration + "毫秒----------");
        Response.Builder newBuilder = response.newBuilder();
        newBuilder.body(ResponseBody.create(mediaType, content));
        return newBuilder.build();
    }

    public void dismissLoading() {
        // Set before dismissing, so a dialog check still pending on the UI thread sees it and does
        // not show the dialog.
        dismissed = true;
        TipDialog.dismiss();

    }

    public void showLoadingDelayed() {
        // The Handler is created inside runOnUiThread so it binds to the main looper, which lets
        // this be called from OkHttp's thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Shows the dialog only if the call has not finished, loading is enabled
                        // and the activity is still alive; the cast requires the activity to be an
                        // AppCompatActivity.
                        if (!dismissed && showLoading && !activity.isDestroyed()) {
                            WaitDialog.show((AppCompatActivity) activity, "加载中").setOnBackClickListener(new OnBackClickListener() {
                                @Override
                                public boolean onBackClick() {
                                    // Back closes the dialog and returns true, which consumes the
                                    // press.
                                    TipDialog.dismiss();
                                    return true;
                                }
                            });
                        }
                    }
                }, 500L);
            }
        });
    }

}
