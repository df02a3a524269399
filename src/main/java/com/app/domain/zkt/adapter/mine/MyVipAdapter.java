/*
 * Lists VIP members with date, masked phone and a total amount whose label depends on type.
 */
package com.app.domain.zkt.adapter.mine;

import android.support.annotation.Nullable;

import com.app.domain.zkt.R;
import com.app.domain.zkt.bean.MyVipBean;
import com.app.domain.zkt.util.DateUtils;
import com.app.domain.zkt.util.PhoneUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyVipAdapter extends BaseQuickAdapter<MyVipBean.DataBean,BaseViewHolder>{

    /**
     * Defaults to 0. A value of 0 labels the total as purchase total, and any other value labels
     * it as spending total.
     */
    private int type ;
    public MyVipAdapter(@Nullable List<MyVipBean.DataBean> data) {
        super(R.layout.item_my_city_vip,data);
    }

    /**
     * Does not redraw, so rows already bound keep the old label until the caller notifies the
     * adapter.
     */
    public void setType(int type){
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyVipBean.DataBean item) {
        helper.setText(R.id.text_date, DateUtils.formatDate(Long.parseLong(item.getTime()) * 1000));
        helper.setText(R.id.text_name, PhoneUtils.maskPhone(item.getPhone()));
        helper.setText(R.id.text_money, type == 0 ? "总进货额：¥" + item.getTotal_money() : "总消费额：¥" + item.getTotal_money());
    }
}
