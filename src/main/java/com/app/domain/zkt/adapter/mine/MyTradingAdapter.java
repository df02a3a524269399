/*
 * Binds listings to cards with a corner-rounded image, title, introduction, location and phone.
 * Clicks on the edit and delete buttons go to the adapter's item-child click listener.
 */
package com.app.domain.zkt.adapter.mine;

import android.widget.ImageView;

import com.app.domain.zkt.R;
import com.app.domain.zkt.bean.MyTradingBean;
import com.app.domain.zkt.util.DensityUtils;
import com.app.domain.zkt.view.RoundedBitmapTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class MyTradingAdapter extends BaseQuickAdapter<MyTradingBean,BaseViewHolder>{

    public MyTradingAdapter(ArrayList<MyTradingBean> data) {
        super(R.layout.item_my_trading,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTradingBean item) {
        // A new transform is built on every bind. The 10 dp radius is converted to pixels for the
        // screen density, and the four flags set below are handed to the transform before
        // RequestOptions wraps it.
        RoundedBitmapTransform cornerTransform = new RoundedBitmapTransform(mContext,DensityUtils.dpToPx(mContext,10.0F));
        cornerTransform.setSquareCorners(true,false,true,false);
        RequestOptions requestOptions = new RequestOptions().transform(cornerTransform);
        Glide.with(mContext)
                .asBitmap()
                .load(item.getImage())
                .apply(requestOptions)
                .into((ImageView) helper.getView(R.id.image_bg));
        helper.setText(R.id.text_title,item.getTitle());
        helper.setText(R.id.text_info,item.getIntroduction());
        // City and address are joined with one space.
        helper.setText(R.id.text_loction,item.getCity()+ " " + item.getAddress());
        // The phone is shown unmasked.
        helper.setText(R.id.text_phone,item.getPhone());
        helper.addOnClickListener(R.id.btn_edit);
        helper.addOnClickListener(R.id.btn_del);
    }
}
