package com.app.domain.zkt.adapter.mine;

import com.app.domain.zkt.R;
import com.app.domain.zkt.bean.ShareListBean;
import com.app.domain.zkt.util.DateUtils;
import com.app.domain.zkt.util.PhoneUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * One row per user who joined with my invite code: nickname, masked phone and join date.
 */
public class ShareListAdapter extends BaseQuickAdapter<ShareListBean.DataBean, BaseViewHolder> {

    public ShareListAdapter(List<ShareListBean.DataBean> data) {
        super(R.layout.item_share_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareListBean.DataBean item) {
        helper.setText(R.id.text_name, item.getNickname());
        helper.setText(R.id.text_phone, PhoneUtils.maskPhone(item.getPhone()));
        // createtime is in seconds; times 1000 gives milliseconds.
        helper.setText(R.id.text_date, DateUtils.formatDate(Long.parseLong(item.getCreatetime()) * 1000));
    }
}
