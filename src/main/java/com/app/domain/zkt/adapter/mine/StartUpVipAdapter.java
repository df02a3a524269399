package com.app.domain.zkt.adapter.mine;

import com.app.domain.zkt.R;
import com.app.domain.zkt.bean.VipListBean;
import com.app.domain.zkt.util.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * One row per member account: nickname, phone and VIP end date, with an activate button and a
 * call button.
 */
public class StartUpVipAdapter extends BaseQuickAdapter<VipListBean, BaseViewHolder> {

    public StartUpVipAdapter(ArrayList<VipListBean> data) {
        super(R.layout.item_start_up_vip, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipListBean item) {
        helper.setText(R.id.text_name, item.getNickname());
        helper.setText(R.id.text_phone, item.getPhone());
        // vip_endtime is in seconds; "0" means the account never had a VIP.
        long endTime = Long.parseLong(item.getVip_endtime());
        helper.setText(R.id.text_date, endTime == 0 ? "未开通会员" : "会员到期：" + DateUtils.formatDate(endTime * 1000));
        // Activate and call taps go to MyStartUpVipActivity's child-click handler.
        helper.addOnClickListener(R.id.btn_pay);
        helper.addOnClickListener(R.id.btn_call);
    }
}
