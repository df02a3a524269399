package com.app.domain.zkt.activity;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.c_2;
import com.bumptech.glide.g;
import com.bumptech.glide.n.e;

class ImageLoadTask implements Runnable {
    final UploadCallback uploadCallback;
    final String fullUrl;
    final String url;

    ImageLoadTask(UploadCallback uploadCallback, String fullUrl, String url) {
        this.uploadCallback = uploadCallback;
        this.fullUrl = fullUrl;
        this.url = url;
    }

    @Override
    public void run() {
        e option = new e();
        option = option.b();
        if (uploadCallback.requestCode == 1225) {
            //正
            g<Drawable> request = c_2
                    .a(uploadCallback.activity.activity)
                    .a(fullUrl);
            request.a(option);
            request.a(uploadCallback.activity.ivFront);
            uploadCallback.activity.frontUrl = url;
        } else if (uploadCallback.requestCode == 1226) {
            //反
            g<Drawable> request = c_2.a(uploadCallback.activity.activity).a(fullUrl);
            request.a(option);
            request.a(uploadCallback.activity.ivBack);
            uploadCallback.activity.backUrl = url;
        }
    }
}
