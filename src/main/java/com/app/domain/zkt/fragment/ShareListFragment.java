/*
 * Shows a paged list of the user's invitees together with the total count. Pull-to-refresh reloads
 * page 1 and load-more asks for the next page, both through loadData. The page field is moved
 * before each request, rolled back on failure, and overwritten with the server's current_page on
 * success. When the list ends up empty, a no-data view is shown.
 */
package com.app.domain.zkt.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.domain.zkt.R;
import com.app.domain.zkt.adapter.mine.ShareListAdapter;
import com.app.domain.zkt.base.BaseFragment;
import com.app.domain.zkt.bean.ShareListBean;
import com.app.domain.zkt.map.UserManager;
import com.app.domain.zkt.net.HttpApi;
import com.app.domain.zkt.net.HttpClient;
import com.app.domain.zkt.net.StringHolder;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class ShareListFragment extends BaseFragment {
    TextView textNum;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    LinearLayout layoutNoData;

    /**
     * The initial list passed to the adapter. Later updates go through adapter.getData().
     */
    ArrayList dataList = new ArrayList<>();
    private int page = 1;
    private ShareListAdapter adapter;


    /**
     * A refresh resets page to 1; a load-more increments it first. For example, with page 2 shown,
     * load-more requests page 3, and a failure puts page back to 2.
     */
    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            this.page = 1;
        } else {
            this.page++;
        }
        HashMap params = new HashMap<>();
        params.put("token", UserManager.getToken());
        params.put("page", page);
        HttpApi.getUserChildren(getActivity(), params, new HttpClient.ResultCallback() {
            @Override
            public void onSuccess(StringHolder rs) {
                // A reply that arrives after unbind() (views null) is dropped.
                if (unbinder == null) return;
                if ("1".equals(rs.getCode())) {
                    ShareListBean bean = new Gson().fromJson(rs.getData(), ShareListBean.class);
                    // The counter takes the server's current_page, and lastPage decides below
                    // whether this load-more went past the end.
                    page = Integer.parseInt(bean.getCurrent_page());
                    int lastPage = Integer.parseInt(bean.getLast_page());
                    Integer.parseInt(bean.getPer_page());
                    int count = Integer.parseInt(bean.getTotal());
                    // Shows the server's total across all pages, not the number of rows loaded so
                    // far.
                    textNum.setText(count+"");
                    if (isRefresh)  {
                        // A refresh replaces the whole list, so a shorter first page drops any
                        // rows loaded earlier.
                        adapter.getData().clear();
                        adapter.setNewData(bean.getData());
                    } else {
                        // For example, if last_page is 3 and page 4 was requested, the reply's
                        // current_page of 4 exceeds it. Nothing is appended and load-more is
                        // marked as having no more data.
                        if (page > lastPage) {
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            // This return skips the finishRefresh() and finishLoadMore() calls at the end, so only
                            // finishLoadMoreWithNoMoreData() runs
                            // on this path.
                            return;
                        } else {
                            adapter.getData().addAll(bean.getData());
                        }
                    }
                    // Runs after either a replace or an append, then toggles the empty view based
                    // on the adapter's current size.
                    adapter.notifyDataSetChanged();
                    if (adapter.getData().size() == 0) {
                        layoutNoData.setVisibility(View.VISIBLE);
                    } else {
                        layoutNoData.setVisibility(View.GONE);
                    }
                } else {
                    // Undoes the increment so the next load-more asks for the same page again.
                    if (!isRefresh) page--;
                    showToast(rs.getMsg());
                }
                // Both finish calls run whichever gesture started the load. They stop the spinner
                // that is active and have no visible effect on the other.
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




    public static ShareListFragment newInstance() {
        return new ShareListFragment();
    }

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_share_list;
    }

    @Override
    public void initView(View view) {
        // The adapter and both listeners are set up before the first loadData, because the
        // callback uses adapter.
        adapter = new ShareListAdapter(dataList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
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
        // Starts with page 1, as if the user had pulled to refresh.
        loadData( true);

    }
}
