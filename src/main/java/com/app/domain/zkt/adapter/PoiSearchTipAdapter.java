/*
 * Fills each row of item_poi_search_tip with one map search tip, putting its name in the upper
 * text and its address below.
 */
package com.app.domain.zkt.adapter;

import android.support.annotation.Nullable;

import com.amap.api.services.help.Tip;
import com.app.domain.zkt.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PoiSearchTipAdapter extends BaseQuickAdapter<Tip, BaseViewHolder> {
    public PoiSearchTipAdapter(@Nullable List<Tip> data) {
        super(R.layout.item_poi_search_tip, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Tip item) {
        // Each tip's name and address go straight into the row's two text views.
        helper.setText(R.id.text_name, item.getName());
        helper.setText(R.id.text_tip, item.getAddress());
    }
}
