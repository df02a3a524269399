/*
 * Shows a paged list of withdrawal records with pull-to-refresh and load-more. initData wires both
 * gestures to loadData, which sends the page number and user token to HttpApi.getWithdrawLog and,
 * on a "1" result code, parses the JSON into CashDetailBean. A refresh replaces the adapter's rows
 * and a load-more appends to them. currentPage is the state the two paths share, and it is kept in
 * step with the page the server reports. The view fields are filled by
 * CashDetailActivity_ViewBinding, so they hold views only between bind and unbind.
 */
package com.app.domain.zkt.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.domain.zkt.R;
import com.app.domain.zkt.adapter.mine.CashDetailAdapter;
import com.app.domain.zkt.base.BaseActivity;
import com.app.domain.zkt.bean.CashDetailBean;
import com.app.domain.zkt.map.UserManager;
import com.app.domain.zkt.net.HttpApi;
import com.app.domain.zkt.net.HttpClient;
import com.app.domain.zkt.net.StringHolder;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;

public class CashDetailActivity extends BaseActivity {
    /**
     * These four views are package-private rather than private so that the binding class in the
     * same package can assign them.
     */
    TextView textTopTitle;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    LinearLayout layoutNoData;
    ArrayList<CashDetailBean.DataBean> dataList = new ArrayList<>();
    private CashDetailAdapter adapter;
    private int currentPage;
    private CashDetailBean cashDetail;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cash_detail;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        textTopTitle.setText("提现明细");

        // Refresh and load-more both go through loadData, so all page bookkeeping happens in one
        // method.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
        // The first page is requested here, without waiting for a pull gesture.
        loadData(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CashDetailAdapter(dataList);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The page counter is set before the request, stepped back when a load-more fails, and replaced
     * by the server's current_page on success. For example, a load-more after current_page 2
     * requests page 3.
     */
    private void loadData(final boolean isRefresh) {
        // A refresh sends page 0, and the server's current_page then replaces it. For example, a
        // reply with current_page 1 makes the next load-more ask for page 2.
        if (isRefresh) currentPage = 0;
        else currentPage += 1;
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", currentPage);
        map.put("token", UserManager.getToken());
        HttpApi.getWithdrawLog(this, map, new HttpClient.ResultCallback() {
            @Override
            public void onSuccess(StringHolder result) {
                // Only code "1" counts as success. Any other code shows the server message and
                // takes the same rollback as a network error.
                if ("1".equals(result.getCode())) {
                    Gson gson = new Gson();
                    cashDetail = gson.fromJson(result.getData(), CashDetailBean.class);
                    // The paging fields arrive as strings. Integer.parseInt throws
                    // NumberFormatException if one of them is null or not numeric.
                    currentPage = Integer.parseInt(cashDetail.getCurrent_page());
                    int lastPage = Integer.parseInt(cashDetail.getLast_page());
                    int pageSize = Integer.parseInt(cashDetail.getPer_page());
                    int listSize = Integer.parseInt(cashDetail.getTotal());
                    if (isRefresh) {
                        // The current rows are cleared before the new page is set, so a refresh
                        // leaves none of the old rows behind.
                        adapter.getData().clear();
                        adapter.setNewData(cashDetail.getData());
                    } else {
                        // With last_page 3, a response reporting current_page 4 appends nothing
                        // and returns here. That skips the empty-state toggle and the finishRefresh()/finishLoadMore()
                        // calls below, which run on every other path.
                        if (currentPage > lastPage) {
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            return;
                        } else {
                            // The new page goes after the rows already shown. Nothing checks for
                            // repeats, so a page received twice appears twice.
                            adapter.getData().addAll(cashDetail.getData());
                        }
                    }
                    // The whole list is redrawn after either path.
                    adapter.notifyDataSetChanged();
                    // The empty-state layout is shown only when the list ends with no rows, for
                    // example after a refresh that returns an empty data array.
                    if (adapter.getData().size() == 0) {
                        layoutNoData.setVisibility(View.VISIBLE);
                    } else {
                        layoutNoData.setVisibility(View.GONE);
                    }

                } else {
                    showToast(result.getMsg());
                    // Example: after current_page 2, a load-more sets the page to 3. On failure it
                    // drops back to 2, so the next load-more asks for 3 again. A failed refresh
                    // stays at 0.
                    if (!isRefresh) currentPage--;
                }
                // One callback serves both gestures, so both finish calls are made whichever
                // gesture started the request.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(String message) {
                showToast(message);
                // A transport failure rolls back the page the same way a non-"1" code does.
                if (!isRefresh) currentPage--;
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * The binding class attaches this to the top back image, and it closes the screen.
     */
    public void onClick() {
        finish();
    }
}
