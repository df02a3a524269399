/*
 * Shows date choices with at most one marked. selectDate moves the mark and redraws,
 * getSelectedDate reads it back, and convert gives each button its background from the flag.
 */
package com.app.domain.zkt.adapter.main;

import android.support.annotation.Nullable;

import com.app.domain.zkt.R;
import com.app.domain.zkt.bean.CodeDateBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CodeSelectDateAdapter extends BaseQuickAdapter<CodeDateBean,BaseViewHolder>{

    public CodeSelectDateAdapter(@Nullable List<CodeDateBean> data) {
        super(R.layout.item_code_select_date,data);
    }

    /**
     * Scans every bean and returns the last flagged one, or null when none is flagged.
     */
    public CodeDateBean getSelectedDate(){
        CodeDateBean selectedBean = null ;
        for (CodeDateBean bean : getData()){
            if (bean.isSelect())selectedBean = bean;
        }
        return selectedBean;
    }

    /**
     * Clears every flag first so only the chosen position stays marked. A position outside the
     * list throws IndexOutOfBoundsException after the flags are already cleared.
     */
    public void selectDate(int position){
        for (CodeDateBean bean:getData()){
            bean.setSelect(false);
        }
        getData().get(position).setSelect(true);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CodeDateBean item) {

        helper.addOnClickListener(R.id.btn_date);
        helper.setBackgroundRes(R.id.btn_date,item.isSelect() ? R.drawable.shape_rectangle_select_pay : R.drawable.shape_rectangle_unselect_pay);
        helper.setText(R.id.text_name,item.getName());
    }
}
