/*
 * Supplies the page views for an image banner. createView makes one ImageView that stretches to
 * fill its bounds, and UpdateUI loads the bean's image into it with rounded corners. Tapping the
 * image opens WebviewActivity on the bean's URL. UpdateUI writes to the ImageView created earlier,
 * so createView must be called first.
 */
package com.app.domain.zkt.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.app.domain.zkt.R;
import com.app.domain.zkt.activity.WebviewActivity;
import com.app.domain.zkt.bean.BannerBean;
import com.app.domain.zkt.util.RegexUtil;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片轮播器
 */

public class BannerImageHolder implements Holder<BannerBean> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, BannerBean bannerBean) {
        // The corner radius is 30 pixels.
        RoundedCorners roundedCorners = new RoundedCorners(30);
        // The placeholder shows while the image loads, the error image shows on failure, and the
        // fallback shows when the image model is null.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_camera)
                .error(R.drawable.ic_camera)
                .fallback(android.R.drawable.ic_lock_idle_alarm);
        RequestBuilder<Drawable> builder = Glide.with(context).load(bannerBean.getImages());
        builder.apply(options);
        // The corner transform is added to the same builder after the general options.
        builder.apply(RequestOptions.bitmapTransform(roundedCorners));
        builder.into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank URL makes the tap do nothing, so purely decorative banners stay inert.
                if (RegexUtil.isBlank(bannerBean.getUrl())) {
                    return;
                }
                Intent intent = new Intent(context, WebviewActivity.class);
                // The key "jumpUrl" must match the extra that WebviewActivity.initViews reads.
                intent.putExtra("jumpUrl", bannerBean.getUrl());
                context.startActivity(intent);
            }
        });
    }

}
