/*
 * Fills each grid card from one trading-area record. Glide loads the cover image into the
 * background view, and the title and a location line are set as text. The constructor passes no
 * list, so the adapter starts empty.
 */
package com.app.domain.zkt.adapter.trading;

import android.widget.ImageView;

import com.app.domain.zkt.R;
import com.app.domain.zkt.bean.TradingListBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Card of the trading-area grid: cover image, title and city/district of one merchant post.
 */
public class TradingListAdapter extends BaseQuickAdapter<TradingListBean.DataBean, BaseViewHolder> {

    public TradingListAdapter() {
        super(R.layout.item_trading_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TradingListBean.DataBean item) {
        // DiskCacheStrategy.ALL keeps both the downloaded image and its resized version on disk,
        // so cards scrolled back into view load from the cache.
        Glide.with(mContext).load(item.getImage()).apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)).into((ImageView) helper.getView(R.id.image_bg));
        helper.setText(R.id.text_title, item.getTitle());
        helper.setText(R.id.text_loction, item.getCity() + " " + item.getDistrict());
    }
}
