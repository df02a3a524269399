/*
 * Binds messages to rows showing title, date and content text.
 */
package com.app.domain.zkt.adapter.mine;

import android.support.annotation.Nullable;

import com.app.domain.zkt.R;
import com.app.domain.zkt.bean.MsgBean;
import com.app.domain.zkt.util.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MsgAdapter extends BaseQuickAdapter<MsgBean.DataBean,BaseViewHolder>{

    public MsgAdapter(@Nullable List<MsgBean.DataBean> data) {
        super(R.layout.item_msg,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgBean.DataBean item) {
        helper.setText(R.id.text_msg_name,item.getTitle());
        // createtime is seconds held as text, multiplied by 1000 for DateUtils, so "1600000000"
        // becomes 1600000000000. parseLong throws on null or non-numeric text.
        helper.setText(R.id.text_msg_date, DateUtils.formatDate(Long.parseLong(item.getCreatetime()) * 1000));
        helper.setText(R.id.text_msg_context,item.getContent());
    }
}
