/*
 * Lists every map point stored in the local database as a row with phone, city and name, a
 * selection checkbox and three state buttons. loadData fills the list, convert binds each row, and
 * the checkbox writes into the bean's select flag, which getSelected reads back. Clicks on the
 * checkbox and the three buttons go to the adapter's item-child click listener.
 */
package com.app.domain.zkt.adapter.main;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.app.domain.zkt.R;
import com.app.domain.zkt.bean.db.MapPoiBean;
import com.app.domain.zkt.map.UserManager;
import com.app.domain.zkt.util.PhoneUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;

public class CilentDataBaseAdapter extends BaseQuickAdapter<MapPoiBean,BaseViewHolder>{

    public CilentDataBaseAdapter(ArrayList<MapPoiBean> dataBeans) {
        super(R.layout.item_cilent_database,dataBeans);
    }

    /**
     * Walks the rows in display order, so the result keeps that order; it returns an empty list
     * when nothing is ticked.
     */
    public ArrayList<MapPoiBean> getSelected(){
        ArrayList<MapPoiBean> lists_selected = new ArrayList<>();
        for (MapPoiBean bean:getData()){
            if (bean.isSelect())lists_selected.add(bean);
        }
        return lists_selected;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MapPoiBean bean) {

        // Users who are not VIP see the form masked by PhoneUtils.
        String phone = UserManager.isVip() ? bean.getPhone() : PhoneUtils.maskPhone(bean.getPhone());
        helper.setText(R.id.tv_phone,phone);
        String  name = bean.getCity() + "  " + bean.getName();
        helper.setText(R.id.tv_name,name);
        helper.addOnClickListener(R.id.cb_select);
        CheckBox cb_select = helper.getView(R.id.cb_select);
        // The listener is replaced before setChecked below. On a recycled view, the check change
        // then updates this row's bean and not the bean the view showed before.
        cb_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                bean.setSelect(isChecked);
            }
        });
        cb_select.setChecked(bean.isSelect());
        helper.addOnClickListener(R.id.btn_is_call);
        Button btn_is_call = helper.getView(R.id.btn_is_call);
        // The pressed icon shows when the flag is set and the raised icon otherwise; the two
        // buttons below follow the same pattern.
        btn_is_call.setBackgroundResource(bean.isCall() ?  R.mipmap.icon_iscall_down : R.mipmap.icon_iscall_up);

        helper.addOnClickListener(R.id.btn_is_addressbook);
        Button btn_is_addressbook = helper.getView(R.id.btn_is_addressbook);
        btn_is_addressbook.setBackgroundResource(bean.isAddressBook() ? R.mipmap.icon_is_addressbook_down : R.mipmap.icon_is_addressbook_up);

        helper.addOnClickListener(R.id.btn_is_msg);
        Button btn_msg = helper.getView(R.id.btn_is_msg);
        btn_msg.setBackgroundResource(bean.isMsg() ? R.mipmap.icon_ismsg_down : R.mipmap.icon_ismsg_up);
    }

    public void loadData(){
        // The queryList result is cast to ArrayList, and setNewData replaces the shown list with
        // the full table contents.
        ArrayList<MapPoiBean> dataBeans = (ArrayList<MapPoiBean>) SQLite.select().from(MapPoiBean.class).queryList();
        setNewData(dataBeans);notifyDataSetChanged();
    }
}
