/*
 * Shows a paged server list of users in one of three categories, chosen by the type argument, with
 * pull-to-refresh and load-more. initView maps the type to a request code and a title, wires up
 * the refresh layout and starts the first load. loadData builds the request, and its callback
 * merges each page into the adapter. currentPage is shared between request and reply: it is
 * advanced before the call, then corrected from the reply or rolled back on failure.
 */
package com.app.domain.zkt.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.app.domain.zkt.R;
import com.app.domain.zkt.adapter.mine.MyVipAdapter;
import com.app.domain.zkt.base.BaseFragment;
import com.app.domain.zkt.bean.MyVipBean;
import com.app.domain.zkt.map.UserManager;
import com.app.domain.zkt.net.HttpApi;
import com.app.domain.zkt.net.HttpClient;
import com.app.domain.zkt.net.StringHolder;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class MyPionnerOrVipFragment extends BaseFragment {


    /**
     * Value sent as the type parameter. It stays null when the type argument is outside 0 to 2.
     */
    private String typeCode;

    RecyclerView recyclerView;
    private MyVipAdapter adapter;
    private ArrayList<MyVipBean.DataBean> dataList = new ArrayList<>();
    /**
     * Page last requested or confirmed by the server; a refresh resets it to 1.
     */
    private int currentPage = 1;
    TextView textNameTip;
    SmartRefreshLayout refreshLayout;
    TextView textNum;
    private int fragmentType;


    /**
     * With isRefresh true, the load restarts at page 1 and replaces the list. With false, it
     * requests the next page and appends it.
     */
    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            currentPage = 1;
        } else {
            // Advanced before the request so that the page parameter names the next page, for
            // example 2 after the first load. A failure undoes this.
            currentPage++;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", typeCode);
        params.put("token", UserManager.getToken());
        params.put("page", currentPage);
        HttpApi.getAgentUserList(getActivity(), params, new HttpClient.ResultCallback() {
            @Override
            public void onSuccess(StringHolder result) {
                // A reply that arrives after unbind() (views null) is dropped.
                if (unbinder == null) return;
                // A code of "1" marks success. Otherwise the msg holds the message
                // to show.
                if ("1".equals(result.getCode())) {
                    MyVipBean myVipBean = new Gson().fromJson(result.getData(), MyVipBean.class);
                    // The server's page number replaces the local one, so the next load-more
                    // counts on from the page that was actually returned.
                    currentPage = Integer.parseInt(myVipBean.getCurrent_page());
                    int lastPage = Integer.parseInt(myVipBean.getLast_page());
                    int perPage = Integer.parseInt(myVipBean.getPer_page());
                    int total = Integer.parseInt(myVipBean.getTotal());
                    // A refresh drops everything shown and takes the new page as the whole list.
                    if (isRefresh) {
                        adapter.getData().clear();
                        adapter.setNewData(myVipBean.getData());
                    } else {
                        // Example: with last_page 3, a load-more after page 3 sends page 4, and
                        // the reply gives current page 4, which exceeds 3, so the footer shows no
                        // more data. The return also skips notifyDataSetChanged, the count text
                        // and the finish calls below.
                        if (currentPage > lastPage) {
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            return;
                        } else {
                            adapter.getData().addAll(myVipBean.getData());
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // The count shown depends on the fragment type: 0 shows agent_total, 1 shows
                    // vip_user_total and 2 shows user_total.
                    if (fragmentType == 0) {
                        textNum.setText(myVipBean.getAgent_total());
                    } else if (fragmentType == 1) {
                        textNum.setText(myVipBean.getVip_user_total());
                    } else if (fragmentType == 2) {
                        textNum.setText(myVipBean.getUser_total());
                    }
                } else {
                    // Only a load-more advanced the page, so only a load-more steps back. For
                    // example, if page 3 is requested and refused, currentPage returns to 2 and
                    // the next load-more asks for 3 again.
                    if (!isRefresh) currentPage--;
                    showToast(result.getMsg());
                }
                // Both indicators are stopped whichever action started the load, because one
                // callback serves both refresh and load-more.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(String err) {
                if (!isRefresh) currentPage--;
                showToast(err);
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    public static MyPionnerOrVipFragment newInstance(int type) {
        MyPionnerOrVipFragment fragment = new MyPionnerOrVipFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View v) {
        // Types 0, 1 and 2 map to request codes "1", "2" and "3" and to the title shown in
        // textNameTip.
        fragmentType = getArguments().getInt("type");
        if (fragmentType == 0) {
            typeCode = "1";
            textNameTip.setText("本市创业者");
        } else if (fragmentType == 1) {
            typeCode = "2";
            textNameTip.setText("本市VIP");
        } else if (fragmentType == 2) {
            typeCode = "3";
            textNameTip.setText("本市用户");
        }
        adapter = new MyVipAdapter(dataList);
        adapter.setType(fragmentType);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadData(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadData(false);
            }
        });
        // The first page is loaded by a direct call, not through the refresh listener.
        loadData(true);
    }

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pionner_vip;
    }


}
