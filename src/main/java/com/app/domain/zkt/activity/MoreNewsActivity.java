/*
 * Shows a paged list of articles with pull-to-refresh and load-more. initData wires the
 * RecyclerView, HomeNewsAdapter and the refresh listeners, then starts the first load through
 * loadNews(true). Each load requests one page from getArticleList, then replaces or appends to the
 * adapter's data. page is the state shared between loads: it is reset on refresh, advanced before
 * a load-more, overwritten with the server's current page on success, and stepped back on failure.
 * Tapping an item opens WebviewActivity with that item's url and title.
 */
package com.app.domain.zkt.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.app.domain.zkt.R;
import com.app.domain.zkt.adapter.main.HomeNewsAdapter;
import com.app.domain.zkt.base.BaseActivity;
import com.app.domain.zkt.bean.NewsBean;
import com.app.domain.zkt.net.HttpApi;
import com.app.domain.zkt.net.HttpClient;
import com.app.domain.zkt.net.StringHolder;
import com.app.domain.zkt.view.FullyLinearLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;

public class MoreNewsActivity extends BaseActivity {


    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    TextView textTopTitle;
    private HomeNewsAdapter newsAdapter;
    private ArrayList<NewsBean.DataBean> newsList = new ArrayList<>();
    /**
     * After a successful load this holds the server's current_page, so the next load-more asks for
     * that value plus one.
     */
    int page = 1;

    private void loadNews(final boolean isRefresh) {
        // A refresh asks for page 0; otherwise the next page after the last one the server
        // reported, stepped back again if that load fails.
        page = (isRefresh ? 0 : page + 1);
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", "list");
        map.put("page", page);

        HttpApi.getArticleList(MoreNewsActivity.this, map, new HttpClient.ResultCallback() {
            @Override
            public void onSuccess(StringHolder result) {

                if ("1".equals(result.getCode())) {

                    NewsBean newsBean = new Gson().fromJson(result.getData(), NewsBean.class);
                    newsList = (ArrayList<NewsBean.DataBean>) newsBean.getData();

                    int lastPage = newsBean.getLast_page();
                    // The requested number is replaced by the server's. For example, a refresh
                    // that asks for 0 and gets current_page 1 leaves page at 1, so the next
                    // load-more asks for 2.
                    page = newsBean.getCurrent_page();

                    if (isRefresh) {
                        // On refresh the old items are cleared, then the fresh page becomes the
                        // adapter's data, so earlier pages do not linger.
                        newsAdapter.getData().clear();
                        newsAdapter.setNewData(newsBean.getData());
                    } else {
                        // Example with last_page 3: a load-more after page 3 asks for 4. If the
                        // server reports current_page 4, nothing is appended and the footer
                        // switches to no-more-data. The early return also skips the finish calls
                        // below.
                        if (page > lastPage) {
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            return;
                        }
                        newsAdapter.getData().addAll(newsBean.getData());
                    }

                    newsAdapter.notifyDataSetChanged();

                } else {
                    showToast(result.getMsg());
                    // The increment is undone so a retry asks for the same page again. A refresh
                    // needs no rollback because it always resets page.
                    if (!isRefresh) page--;
                }
                //刷新结束，将刷新和加载更多的状态，控制为正常状态
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
                if (!isRefresh) page--;
                //刷新结束，将刷新和加载更多的状态，控制为正常状态
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_more_news;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(this));

        textTopTitle.setText("热点");

        newsAdapter = new HomeNewsAdapter(newsList);
        recyclerView.setAdapter(newsAdapter);

        // Load-more is switched on here because the onLoadMore listener below relies on it.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {

                loadNews(true);

            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadNews(false);
            }
        });

        newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter's current data at tap time, so the position
                // stays correct after refreshes and appends.
                NewsBean.DataBean dataBean = (NewsBean.DataBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("jumpUrl",dataBean.getUrl());
                bundle.putString("title",dataBean.getTitle());
                openActivity(WebviewActivity.class,bundle);
            }
        });
        // The first page is loaded through the refresh path, so it replaces the empty starting
        // list instead of being appended to it.
        loadNews(true);
    }

    public void onClick() {
        finish();
    }
}
