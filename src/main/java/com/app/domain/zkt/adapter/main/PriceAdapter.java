/*
 * Lists price options as buttons showing name, description and price text. selectPrice keeps one
 * option flagged and redraws, getSelectedPrice finds it, and button clicks go to the item-child
 * click listener.
 */
package com.app.domain.zkt.adapter.main;

import android.support.annotation.Nullable;

import com.app.domain.zkt.R;
import com.app.domain.zkt.bean.Price;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PriceAdapter extends BaseQuickAdapter<Price,BaseViewHolder>{

    public PriceAdapter(@Nullable List<Price> data) {
        super(R.layout.item_price,data);
    }

    /**
     * Scans all options and returns the last flagged one, or null if none is flagged.
     */
    public Price getSelectedPrice(){
        Price selectedPrice = null ;
        for (Price price: getData()){
            if (price.getIsSelect())selectedPrice =price;
        }
        return selectedPrice ;
    }

    /**
     * Unflags every option before flagging the one at postion. A postion out of range throws after
     * the flags are cleared.
     */
    public void selectPrice(int postion){
        for (Price price: getData()){
            price.setIsSelect(false);
        }
        getData().get(postion).setIsSelect(true);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Price item) {
        helper.addOnClickListener(R.id.btn_price);
        helper.setText(R.id.text_name,item.getName());
        helper.setText(R.id.text_tip,item.getDescribe());
        helper.setText(R.id.text_price,item.getPrice());
        helper.setBackgroundRes(R.id.btn_price,item.getIsSelect() ? R.drawable.shape_rectangle_select_pay : R.drawable.shape_rectangle_unselect_pay);

    }
}
