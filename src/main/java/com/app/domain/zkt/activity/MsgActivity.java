/*
 * Shows the user's messages as a paged list with pull-to-refresh and load-more. initViews attaches
 * the adapter, starts the first load and registers the two refresh listeners. The first load and
 * both listeners all go through loadData, which sends the page number with the stored token and
 * then either replaces the list or appends to it. currentPage is the state shared between
 * requests: loadData resets it, advances it or steps it back, and a successful reply then
 * overwrites it with the page the server reports.
 */
package com.app.domain.zkt.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.app.domain.zkt.R;
import com.app.domain.zkt.adapter.mine.MsgAdapter;
import com.app.domain.zkt.base.BaseActivity;
import com.app.domain.zkt.bean.MsgBean;
import com.app.domain.zkt.map.UserManager;
import com.app.domain.zkt.net.HttpApi;
import com.app.domain.zkt.net.HttpClient;
import com.app.domain.zkt.net.StringHolder;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class MsgActivity extends BaseActivity {

    /**
     * Assigned by MsgActivity_ViewBinding from the layout and set back to null when it unbinds.
     */
    TextView textTopTitle;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;

    private MsgAdapter adapter;
    int currentPage = 1;
    /**
     * Starting list handed to the adapter; later loads work on adapter.getData() and setNewData
     * rather than on this field.
     */
    ArrayList dataList = new ArrayList();

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg;
    }

    @Override
    protected void initViews() {

        adapter = new MsgAdapter(dataList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The first request resets currentPage to 1, the same as a pull-to-refresh.
        loadData(true);

        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
    }

    @Override
    protected void initData() {
        textTopTitle.setText("消息详情");
    }

    /**
     * Bound to the back image by the view binding; closes the screen.
     */
    public void onClick() {
        finish();
    }

    private void loadData(final boolean refresh) {

        // Load-more increments the page before the request is sent, and a failed load-more steps it
        // back. For example, after page 2 has loaded, the next load-more asks for page 3.
        if (refresh) {
            currentPage = 1;
        } else {
            currentPage++;
        }

        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("page", currentPage);
        paramMap.put("token", UserManager.getToken());

        HttpApi.getMessage(this, paramMap, new HttpClient.ResultCallback() {
            @Override
            public void onSuccess(StringHolder stringHolder) {

                // A code of "1" marks success. Otherwise the msg holds the message to show.
                if ("1".equals(stringHolder.getCode())) {
                    Gson gson = new Gson();
                    MsgBean msgBean = gson.fromJson(stringHolder.getData(), MsgBean.class);
                    // The server's page number replaces the local counter, so the next load-more
                    // continues from what the server reports; a non-numeric value throws
                    // NumberFormatException here.
                    currentPage = Integer.parseInt(msgBean.getCurrent_page());
                    int lastPage = Integer.parseInt(msgBean.getLast_page());
                    Integer.parseInt(msgBean.getPer_page());
                    Integer.parseInt(msgBean.getTotal());

                    if (refresh) {
                        adapter.getData().clear();
                        adapter.setNewData(msgBean.getData());
                    } else {
                        // For example, with last_page 3 and a reply for page 4, nothing is
                        // appended and load-more is marked as finished with no more data.
                        if (currentPage <= lastPage) {
                            adapter.getData().addAll(msgBean.getData());
                        } else {
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            // Returning here skips finishRefresh and finishLoadMore below, since
                            // finishLoadMoreWithNoMoreData has already closed the load-more.
                            return;
                        }

                    }
                    // Needed on both branches because the adapter's data list was changed
                    // directly.
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(stringHolder.getMsg());
                    // Stepping back means the failed page is requested again on the next
                    // load-more.
                    if (!refresh) currentPage--;
                }

                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(String error) {
                // As on a failure code, the page counter steps back, and both spinners stop so the
                // user can try again.
                if (!refresh) currentPage--;
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });

    }
}
