/*
 * Binds news items to rows with a title, a date and an optional picture loaded through Glide.
 */
package com.app.domain.zkt.adapter.main;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.app.domain.zkt.R;
import com.app.domain.zkt.bean.NewsBean;
import com.app.domain.zkt.util.DateUtils;
import com.app.domain.zkt.util.RegexUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class HomeNewsAdapter extends BaseQuickAdapter<NewsBean.DataBean,BaseViewHolder>{

    public HomeNewsAdapter(@Nullable ArrayList<NewsBean.DataBean> data) {
        super(R.layout.item_home_news,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBean.DataBean item) {
        helper.setText(R.id.text_title,item.getTitle());
        // createtime holds seconds as text and is multiplied by 1000 to get milliseconds, so
        // "1500000000" becomes 1500000000000 before it is formatted as year.month.day. Null or
        // non-numeric text makes parseLong throw.
        helper.setText(R.id.text_date, DateUtils.formatDate(Long.parseLong(item.getCreatetime())*1000,"yyyy.MM.dd"));
        ImageView img_icon = helper.getView(R.id.img_icon);
        // the icon is only shown when the image is set and is not the bare site address
        helper.setGone(R.id.img_icon,!(RegexUtil.isBlank(item.getImage()) || "http://www.news-site.example/".equals(item.getImage())));
        // The picture is requested even when the view is hidden, and DiskCacheStrategy.ALL caches
        // both the source and the resized image on disk.
        Glide.with(mContext).load(item.getImage()).apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)).apply(new RequestOptions()).into(img_icon);
    }
}
