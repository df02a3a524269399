/*
 * Lists code packages for purchase, with one option selected at a time. selectBuyCode moves the
 * flag and redraws, getSelectedBuyCode reads it back, and convert shows each label with a
 * background that marks the selected one.
 */
package com.app.domain.zkt.adapter.mine;

import android.support.annotation.Nullable;

import com.app.domain.zkt.R;
import com.app.domain.zkt.bean.BuyCodeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BuyCodeAdapter extends BaseQuickAdapter<BuyCodeBean,BaseViewHolder>{

    public BuyCodeAdapter(@Nullable List<BuyCodeBean> data) {
        super(R.layout.item_buy_code_bean,data);
    }

    /**
     * Makes a full pass and returns the last flagged bean, or null when none is flagged.
     */
    public BuyCodeBean getSelectedBuyCode(){
        BuyCodeBean buyCodeBean = null ;
        for (BuyCodeBean bean:getData()){
            if (bean.isSelect()){
                buyCodeBean = bean;
            }
        }
        return buyCodeBean;
    }

    /**
     * A position out of range throws after every flag has been cleared.
     */
    public void selectBuyCode(int position){
        for (BuyCodeBean bean:getData()){
            bean.setSelect(false);
        }
        getData().get(position).setSelect(true);

        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyCodeBean item) {
        // The label joins the name, fixed text and the unit price, so name "A" and price "30" give
        // "A激活码，进货价30元/个".
        helper.setText(R.id.text_name,item.getName() + "激活码，进货价" + item.getCdkey_price() + "元/个");
        helper.setBackgroundRes(R.id.btn_price,item.isSelect() ? R.drawable.shape_rectangle_select_pay : R.drawable.shape_rectangle_unselect_pay);
    }
}
