/*
 * Lists stored map points with name, a province/city/area line and an update date, whose source
 * depends on the type given at construction.
 */
package com.app.domain.zkt.adapter.mine;

import android.support.annotation.Nullable;

import com.app.domain.zkt.R;
import com.app.domain.zkt.bean.db.MapPoiBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CollectAdapter extends BaseQuickAdapter<MapPoiBean,BaseViewHolder>{

    /**
     * Fixed for the life of the adapter: 1 shows getExclUpdateDate, and any other value shows
     * getAddressBookUpdateDate.
     */
    private final int type ;

    public CollectAdapter(@Nullable List<MapPoiBean> data, int type) {
        super(R.layout.item_collect,data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MapPoiBean item) {
        helper.setText(R.id.text_name,item.getName());
        helper.setText(R.id.text_city,item.getProvince() + "  " + item.getCity() + "  " + item.getArea());
        helper.setText(R.id.text_date,type == 1 ? item.getExclUpdateDate() : item.getAddressBookUpdateDate());
    }
}
