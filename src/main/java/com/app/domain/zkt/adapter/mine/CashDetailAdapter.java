/*
 * Binds withdrawal records to rows showing amount, a status label, an optional reason, an icon and
 * the time. The status text "0", "1" or "2" picks the label text, its background and whether the
 * reason line shows.
 */
package com.app.domain.zkt.adapter.mine;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.domain.zkt.R;
import com.app.domain.zkt.bean.CashDetailBean;
import com.app.domain.zkt.util.DateUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CashDetailAdapter extends BaseQuickAdapter<CashDetailBean.DataBean,BaseViewHolder>{

    public CashDetailAdapter(@Nullable List<CashDetailBean.DataBean> data) {
        super(R.layout.item_cash_detail,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CashDetailBean.DataBean item) {
        // The amount is shown as given after a yuan sign, so "100" shows as "¥100".
        helper.setText(R.id.text_money,"¥" + item.getMoney());
        TextView text_memo = helper.getView(R.id.text_memo);
        // Views are recycled, so pending and successful rows hide the memo that a rejected row may
        // have shown before. A status outside these three sets neither the label, its colour nor
        // the memo visibility.
        if ("0".equals(item.getStatus())){
            text_memo.setVisibility(View.GONE);
            helper.setText(R.id.text_type,"申请中");
            helper.setTextColor(R.id.text_type, Color.parseColor("#FFFFFF"));
            helper.setBackgroundRes(R.id.text_type,R.drawable.shape_rectangle_main);
        }else  if ("1".equals(item.getStatus())){
            //1 提现成功
            text_memo.setVisibility(View.GONE);
            helper.setText(R.id.text_type,"成功");
            helper.setTextColor(R.id.text_type, Color.parseColor("#FFFFFF"));
            helper.setBackgroundRes(R.id.text_type,R.drawable.shape_cash_detail_succ);
        }else  if ("2".equals(item.getStatus())){
            //2 拒绝提现
            helper.setText(R.id.text_type,"已拒绝");
            helper.setBackgroundRes(R.id.text_type,R.drawable.shape_cash_detail_err);
            // Only rejected rows show the memo, with the reason after a fixed prefix.
            text_memo.setVisibility(View.VISIBLE);
            text_memo.setText("拒绝原因：" + item.getMemo());
            helper.setTextColor(R.id.text_type, Color.parseColor("#FFFFFF"));
        }

        ImageView img_icon = helper.getView(R.id.img_icon);
        Glide.with(mContext).load(item.getIcon()).apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)).apply(new RequestOptions()).into(img_icon);
        // time is seconds held as text and is multiplied by 1000 for DateUtils. parseLong throws
        // on null or non-numeric text.
        helper.setText(R.id.text_date, DateUtils.formatDate(Long.parseLong(item.getTime()) * 1000));
    }
}
