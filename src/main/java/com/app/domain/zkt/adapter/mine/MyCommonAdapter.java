/*
 * Binds records to rows showing date, masked phone and total amount. The constructor is protected,
 * so only this package or a subclass creates the adapter.
 */
package com.app.domain.zkt.adapter.mine;

import com.app.domain.zkt.R;
import com.app.domain.zkt.bean.MyCommonBean;
import com.app.domain.zkt.util.DateUtils;
import com.app.domain.zkt.util.PhoneUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MyCommonAdapter extends BaseQuickAdapter<MyCommonBean.DataBean,BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, MyCommonBean.DataBean item) {
        helper.setText(R.id.text_date, DateUtils.formatDate(Long.parseLong(item.getTime()) * 1000));
        // The phone is masked for every user here, with no VIP check as in the map lists.
        helper.setText(R.id.text_name, PhoneUtils.maskPhone(item.getPhone()));
        helper.setText(R.id.text_money,item.getTotal_money());
    }

    protected MyCommonAdapter() {
        super(0);
    }
}
