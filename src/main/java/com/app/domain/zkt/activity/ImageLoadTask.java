/*
 * Runs on the UI thread after an ID photo upload succeeds. It shows the uploaded image in the
 * front or back preview of the verification screen and stores the relative URL there. The request
 * code carried in the callback decides which side it updates.
 */
package com.app.domain.zkt.activity;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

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
        RequestOptions option = new RequestOptions();
        option = option.centerCrop();
        // Code 1225 fills the front preview and 1226 the back, the same codes the picker was
        // opened with. Any other code loads nothing and stores no URL.
        if (uploadCallback.requestCode == 1225) {
            //正
            RequestBuilder<Drawable> request = Glide
                    .with(uploadCallback.activity.activity)
                    .load(fullUrl);
            request.apply(option);
            request.into(uploadCallback.activity.ivFront);
            uploadCallback.activity.frontUrl = url;
        } else if (uploadCallback.requestCode == 1226) {
            //反
            RequestBuilder<Drawable> request = Glide.with(uploadCallback.activity.activity).load(fullUrl);
            request.apply(option);
            request.into(uploadCallback.activity.ivBack);
            uploadCallback.activity.backUrl = url;
        }
    }
}
