/*
 * Binds account entries to rows showing title, amount and creation time.
 */
package com.app.domain.zkt.adapter.mine;

import com.app.domain.zkt.R;
import com.app.domain.zkt.bean.AccountDefBean;
import com.app.domain.zkt.util.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class AccountDefAdapter extends BaseQuickAdapter<AccountDefBean.DataBean,BaseViewHolder>{

    public AccountDefAdapter(ArrayList<AccountDefBean.DataBean> data) {
        super(R.layout.item_account_def,data  );
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountDefBean.DataBean item) {
        helper.setText(R.id.text_name,item.getTitle());
        helper.setText(R.id.text_blance_tip,item.getMoney());
        // createtime is a count of seconds held as text, scaled to milliseconds for DateUtils, so
        // "1600000000" becomes 1600000000000. Non-numeric text throws NumberFormatException.
        helper.setText(R.id.text_date, DateUtils.formatDate(Long.parseLong(item.getCreatetime()) * 1000));
    }
}
