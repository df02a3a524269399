/*
 * Lists merchants in a two-column grid, filtered by keyword and region, with the same page-counter
 * scheme as the other list fragments. initView requests the keyword suggestions and the first
 * page. onClick opens a region picker, which reloads at once on selection, and a keyword picker,
 * which only stores the keyword; btn_select then reloads with it. Tapping an item opens the detail
 * screen with that item. The window is dimmed while either picker is open and restored on dismiss.
 */
package com.app.domain.zkt.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.domain.zkt.R;
import com.app.domain.zkt.activity.TradingDetailActivity;
import com.app.domain.zkt.adapter.SpaceItemDecoration;
import com.app.domain.zkt.adapter.trading.TradingListAdapter;
import com.app.domain.zkt.base.BaseFragment;
import com.app.domain.zkt.bean.KeyWordBean;
import com.app.domain.zkt.bean.TradingListBean;
import com.app.domain.zkt.map.UserManager;
import com.app.domain.zkt.net.HttpApi;
import com.app.domain.zkt.net.HttpClient;
import com.app.domain.zkt.net.StringHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.miles.zcstc.fingerdemo.JDCityPicker;
import com.miles.zcstc.fingerdemo.SeachBean;
import com.miles.zcstc.fingerdemo.SeachListPicker;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Described：交易Fragment
 */
public class TradingFragment extends BaseFragment {
    LinearLayout btnSelectPostion;
    TextView textPostion;
    TextView textKeyKork;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    LinearLayout layoutNoData;
    /**
     * Starts empty, so the first request carries no keyword filter.
     */
    private String keyword = "";
    /**
     * province, city and district stay null until a region is picked, and are put into the request
     * map as they are.
     */
    private String province;//省/直辖市
    private String city;//市
    private String district;//区县
    private TradingListAdapter adapter;
    private int page = 1;
    private ArrayList<KeyWordBean> keywordList = new ArrayList<>();

    // 加载数据列表
    private void loadData(boolean isRefresh) {
        // A refresh resets page to 1; a load-more increments it before the request and rolls it
        // back on failure.
        if (isRefresh) {
            this.page = 1;
        } else {
            this.page++;
        }
        HashMap map = new HashMap<>();
        map.put("keyword", keyword);
        // Picking "全部" as the province clears all three region fields. The clearing is kept in the
        // fields, so later requests also send empty strings while the label keeps the old text.
        if ("全部".equals(province)){
            province = "";
            city = "";
            district = "";
        }
        map.put("province", province);
        map.put("city", city);
        map.put("district", district);
        map.put("token", UserManager.getToken());
        map.put("page", page);
        HttpApi.getAllMerchantInfo(getActivity(), map, new HttpClient.ResultCallback() {
            @Override
            public void onSuccess(StringHolder rs) {
                // A reply that arrives after unbind() (views null) is dropped.
                if (unbinder == null) return;
                if ("1".equals(rs.getCode())) {
                    TradingListBean bean = new Gson().fromJson(rs.getData(), TradingListBean.class);
                    // Here current_page and last_page arrive as ints, so no string parsing is
                    // needed.
                    page = bean.getCurrent_page();
                    int lastPage = bean.getLast_page();
                    if (isRefresh)  {
                        adapter.getData().clear();
                        // A refresh replaces the list, so a new filter never mixes with rows from
                        // the previous one.
                        adapter.setNewData(bean.getData());
                    } else {
                        // Past the last page nothing is appended. The early return skips the finishRefresh()
                        // and finishLoadMore() calls below.
                        if (page > lastPage) {
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            return;
                        } else {
                            adapter.getData().addAll(bean.getData());
                        }
                    }
                    // Notifies the adapter after both replace and append, then shows the empty
                    // view only if no rows remain.
                    adapter.notifyDataSetChanged();
                    if (adapter.getData().size() == 0) {
                        layoutNoData.setVisibility(View.VISIBLE);
                    } else {
                        layoutNoData.setVisibility(View.GONE);
                    }
                } else {
                    // Puts the page counter back so the next load-more retries the same page.
                    if (!isRefresh) page--;
                    showToast(rs.getMsg());
                }
                // Both spinners are stopped whichever gesture started the load.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(String msg) {
                if (!isRefresh) page--;
                showToast(msg);
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * Writes the alpha into the host activity's window attributes. Callers pass 0.7 when a picker
     * opens and 1.0 when it is dismissed.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }

    public static TradingFragment newInstance() {
        return new TradingFragment();
    }


    /**
     * Sends an empty parameter map. On code "1" the parsed list replaces keywordList; any other
     * code or an error leaves the previous list, which is empty at first, so the keyword picker
     * then offers no suggestions. It touches no views, so it needs no unbinder check.
     */
    private void loadKeywords() {
        HashMap map = new HashMap<>();
        HttpApi.getKeywordList(getActivity(), map, new HttpClient.ResultCallback() {
            @Override
            public void onSuccess(StringHolder rs) {
                if ("1".equals(rs.getCode())) {
                    keywordList = new Gson().fromJson(rs.getData(),new TypeToken<ArrayList<KeyWordBean>>(){}.getType());
                }
            }

            @Override
            public void onError(String msg) {
            }
        });
    }


    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trading;
    }

    @Override
    public void initView(View view) {
        // Keyword suggestions are requested at the same time as the first page, not before it.
        loadKeywords();
        adapter = new TradingListAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // dp2px turns the 10dp spacing into pixels for the grid gap.
        recyclerView.addItemDecoration(new SpaceItemDecoration(dp2px(10f)));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The cast relies on the adapter holding TradingListBean.DataBean items. The item
                // is passed to the detail screen under the key "bean".
                bundle.putSerializable("bean", (TradingListBean.DataBean) adapter.getData().get(position));
                openActivity(TradingDetailActivity.class,bundle);
            }
        });
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData( true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData( false);
            }
        });
        loadData( true);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_select_postion:
                setWindowAlpha(0.7f);
                // The selection callback stores the three names and reloads page 1, so a region
                // change takes effect without pressing the search button.
                PopupWindow citySelect = new JDCityPicker(getActivity(), new JDCityPicker.onCitySelect() {
                    @Override
                    public void onSelect(String cProvince, String cCity, String cDistrict) {
                        province = cProvince;
                        city = cCity;
                        district = cDistrict;
                        // "全市" (whole city) is sent as an empty district. For example, picking
                        // province P, city C and "全市" shows "P C " and requests with district "".
                        if ("全市".equals(district)){
                            district = "";
                        }
                        textPostion.setText(cProvince+" "+cCity+" "+district);
                        loadData( true);
                    }
                },true);
                // The dismiss listener set below puts the window alpha back to 1.0 however the
                // picker is closed.
                citySelect.showAtLocation(textPostion, Gravity.BOTTOM, 0, 0);
                citySelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        setWindowAlpha(1.0f);
                    }
                });
                break;
            case R.id.text_keywork:
                setWindowAlpha(0.7f);
                // Suggestions are built only from the keyword names; a new list is built from
                // keywordList each time the picker opens.
                ArrayList<SeachBean> dataList = new ArrayList<>();
                for (KeyWordBean bean:keywordList){
                    SeachBean seachBean = new SeachBean();
                    seachBean.setName(bean.getName());
                    dataList.add(seachBean);
                }
                SeachListPicker seachListPicker = new SeachListPicker(getActivity(),"搜索关键字",  dataList, new SeachListPicker.OnSelectLisner() {
                    @Override
                    public void onSelect(String text, int position) {
                        // Choosing a suggestion only stores the keyword and updates the label. The
                        // list reloads when btn_select is pressed.
                        keyword = text;
                        textKeyKork.setText(keyword);
                    }
                });
                seachListPicker.setOnSeachBtnClickLinsner(new SeachListPicker.SeachBtnClickLinsner() {
                    @Override
                    public void onClick(String seachText) {
                        textKeyKork.setText(seachText);
                        keyword = seachText;
                        // The typed text becomes the keyword and the picker closes, which fires
                        // the dismiss listener and restores the window alpha.
                        seachListPicker.dismiss();
                    }
                });
                // The picker opens with the current keyword already filled in.
                seachListPicker.setEditText(keyword);
                seachListPicker.showAtLocation(textKeyKork, Gravity.BOTTOM, 0, 0);
                seachListPicker.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        setWindowAlpha(1.0f);
                    }
                });
                break;
            case R.id.btn_select:
                // Reloads page 1 using the stored keyword and region.
                loadData( true);
                break;
        }
    }
}
