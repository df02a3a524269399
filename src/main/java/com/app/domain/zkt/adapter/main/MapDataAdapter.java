/*
 * Shows map points as rows of city, name and phone. The phone is masked by PhoneUtils unless
 * UserManager reports a VIP user.
 */
package com.app.domain.zkt.adapter.main;

import com.app.domain.zkt.R;
import com.app.domain.zkt.bean.db.MapPoiBean;
import com.app.domain.zkt.map.UserManager;
import com.app.domain.zkt.util.PhoneUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class MapDataAdapter extends BaseQuickAdapter<MapPoiBean,BaseViewHolder>{

    public MapDataAdapter(ArrayList<MapPoiBean> dataBeans) {
        super(R.layout.item_map_data,dataBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, MapPoiBean item) {
        helper.setText(R.id.text_city,item.getCity());
        helper.setText(R.id.text_name,item.getName());
        String phone = item.getPhone();
        // The VIP check runs on each bind, so rows rebound after the status changes show the other
        // form.
        helper.setText(R.id.text_tel,UserManager.isVip() ? phone : PhoneUtils.maskPhone(phone));
    }
}
