/*
 * Lists saved MapPoiBean rows from the local database in a RecyclerView, choosing the query by the
 * type argument passed to newInstance. recyclerView is filled in by the binding class, so it stays
 * null until that binding has run.
 */
package com.app.domain.zkt.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.domain.zkt.R;
import com.app.domain.zkt.adapter.mine.CollectAdapter;
import com.app.domain.zkt.base.BaseFragment;
import com.app.domain.zkt.bean.db.MapPoiBean;
import com.app.domain.zkt.bean.db.MapPoiBean_Table;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;

public class MyCollectFragment extends BaseFragment {

    RecyclerView recyclerView;

    ArrayList<MapPoiBean> collectedPois = new ArrayList<>();

    /**
     * Stores type in the arguments bundle, which Android keeps when the fragment is recreated.
     * initView reads it back through getArguments(), which is null for an instance made without
     * this method.
     */
    public static MyCollectFragment newInstance(int type) {
        MyCollectFragment fragment = new MyCollectFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View v) {
        int type = getArguments().getInt("type");
        CollectAdapter adapter = null;
        // Type 0 lists rows flagged isAddressBook; any other value takes the else branch.
        if (type == 0) {
            collectedPois = (ArrayList<MapPoiBean>) SQLite.select()
                    .from(MapPoiBean.class)
                    .where(MapPoiBean_Table.isAddressBook.eq(true))
                    .queryList();
            adapter = new CollectAdapter(collectedPois, type);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        } else {
            // Grouping on tag, city, area and exclUpdateDate returns one row for each distinct
            // combination of the four. Two saved rows that agree on all four therefore appear
            // once.
            collectedPois = (ArrayList<MapPoiBean>) SQLite.select()
                    .from(MapPoiBean.class)
                    .where(MapPoiBean_Table.isToExcl.eq(true))
                    .groupBy(MapPoiBean_Table.tag, MapPoiBean_Table.city, MapPoiBean_Table.area,
                            MapPoiBean_Table.exclUpdateDate).queryList();
            adapter = new CollectAdapter(collectedPois, type);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutId() {
        // Shares its layout with MyPionnerOrVipFragment; only the recyclerView from it is bound
        // here.
        return R.layout.fragment_pionner_vip;
    }


}
