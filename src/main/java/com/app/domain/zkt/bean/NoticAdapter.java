/*
 * Feeds the bulletin view with one freshly built line per NewVipBean: a masked phone and the
 * membership name.
 */
package com.app.domain.zkt.bean;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.app.domain.zkt.R;
import com.app.domain.zkt.util.PhoneUtils;

import java.util.List;

import me.bakumon.library.adapter.BulletinAdapter;

/**
 * Bulletin lines about users who just became VIP, e.g. "恭喜 138****5678 开通了年度会员".
 */
public class NoticAdapter extends BulletinAdapter<NewVipBean> {

    public NoticAdapter(Context context, List<NewVipBean> data) {
        super(context, data);
    }

    @Override
    public View getView(int position) {
        View view = getRootView(R.layout.item_notic);
        NewVipBean bean = mData.get(position);
        TextView textNotic = view.findViewById(R.id.text_notic);
        // String concatenation prints "null" for a missing vip_name, so the line still shows, with
        // the literal word in it.
        textNotic.setText("恭喜 " + PhoneUtils.maskPhone(bean.getPhone()) + " 开通了" + bean.getVip_name());
        return view;
    }
}
