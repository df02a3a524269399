package com.app.domain.zkt.adapter.mine;

import android.widget.ImageView;

import com.app.domain.zkt.R;
import com.app.domain.zkt.bean.CashAccBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class CashAccAdapter extends BaseQuickAdapter<CashAccBean, BaseViewHolder>{

    public CashAccAdapter( ArrayList<CashAccBean> data) {
        super(R.layout.item_cash_acc,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CashAccBean item) {
        helper.setText(R.id.text_name,item.getBankName());
        // The type label comes from an exact match on the bank name. Two fixed names get their own
        // account labels; any other name gets the card label.
        helper.setText(R.id.text_type,"支付宝账户".equals(item.getBankName()) ? "支付宝账号" : "微信账户".equals(item.getBankName()) ? "微信账号" : "储蓄卡");
        helper.addOnClickListener(R.id.btn_del);
        helper.addOnClickListener(R.id.btn_select_acc);
        // Only the last three digits are kept after the mask, e.g. "6222021234567890" becomes
        // "**** **** **** 890". A run of fewer than six digits is not matched and shows as is; a
        // null code throws.
        helper.setText(R.id.text_acc,item.getCardCode().replaceAll("(\\d{3})\\d*(\\d{3})","**** **** **** $2"));

        ImageView img_icon = helper.getView(R.id.img_icon);
        Glide.with(mContext).load(item.getIcon()).apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)).apply(new RequestOptions()).into(img_icon);
    }
}
