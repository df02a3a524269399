/*
 * Runs the wallet screen. It shows the account balance and a paged list of money-log entries, with
 * pull-to-refresh and load-more. initViews attaches the adapter, starts loading page 1 and the
 * balance, and then registers listeners so that a refresh reloads page 1 and load-more fetches the
 * next page. currentPage is shared between each request and its asynchronous response. Both are
 * read and written on the callback path, and the server's current_page overwrites the local guess.
 * The cash and pay buttons open CashActivity and VipActivity.
 */
package com.app.domain.zkt.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.domain.zkt.R;
import com.app.domain.zkt.adapter.mine.AccountDefAdapter;
import com.app.domain.zkt.base.BaseActivity;
import com.app.domain.zkt.bean.AccountDefBean;
import com.app.domain.zkt.map.UserManager;
import com.app.domain.zkt.net.HttpApi;
import com.app.domain.zkt.net.HttpClient;
import com.app.domain.zkt.net.StringHolder;
import com.app.domain.zkt.util.RegexUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import butterknife.BindView;
import butterknife.OnClick;

public class BlanceActivity extends BaseActivity {

    @BindView(R.id.text_blance)
    TextView textBlance;
    @BindView(R.id.list_deposit_def)
    RecyclerView listDepositDef;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.btn_cash)
    Button btnCash;
    @BindView(R.id.image_top_back)
    ImageView imageTopBack;
    @BindView(R.id.text_top_title)
    TextView textTopTitle;
    @BindView(R.id.text_top_right)
    TextView textTopRight;
    @BindView(R.id.ll_title_bar)
    LinearLayout llTitleBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private AccountDefAdapter adapter;
    /**
     * Starts empty and is handed to the adapter. Later changes go through adapter.getData() and
     * setNewData.
     */
    private ArrayList<AccountDefBean.DataBean> accountList = new ArrayList<>();
    /**
     * The log page number starts at 1. It is reset on refresh, advanced on load-more (and stepped
     * back when that load fails), and then replaced by the server's current_page.
     */
    private int currentPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_blance;
    }

    @Override
    protected void initViews() {
        //初始化账单列表
        adapter = new AccountDefAdapter(accountList);
        listDepositDef.setLayoutManager(new LinearLayoutManager(this));
        listDepositDef.setAdapter(adapter);

        // These requests go out before the listeners below are set, and their responses come back
        // later through callbacks.
        loadAccountPage(true);
        loadBalance();

        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadAccountPage(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadAccountPage(false);
            }
        });
    }


    @Override
    protected void initData() {
        textTopTitle.setText("我的钱包");
    }

    @OnClick({R.id.image_top_back, R.id.btn_cash, R.id.btn_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_top_back:
                finish();
                break;
            case R.id.btn_cash:
                openActivity(CashActivity.class);
                break;
            case R.id.btn_pay:
                openActivity(VipActivity.class);
                break;
        }
    }


    /**
     * 获取账户余额
     */
    private void loadBalance() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserManager.getToken());
        HttpApi.getBalance(this, map, new HttpClient.ResultCallback() {
            @Override
            public void onSuccess(StringHolder json) {
                if (unbinder == null) return;
                if ("1".equals(json.getCode())) {
                    // A blank data string shows "0". Any other value is shown exactly as the
                    // server sent it, with no formatting.
                    textBlance.setText(RegexUtil.isBlank(json.getData()) ? "0" : json.getData());
                }
            }

            @Override
            public void onError(String error) {
                showToast(error);
            }
        });

    }


    /**
     * refresh=true resets to page 1 and replaces the list. refresh=false advances the page first
     * and appends. Example: on page 2, load-more sends page=3. If the reply has current_page 3 and
     * last_page 2, the loader is marked as having no more data and no rows are added. If the
     * request fails instead, currentPage drops back to 2, so the next load-more asks for page 3
     * again.
     */
    private void loadAccountPage(final boolean refresh){
        if (refresh) {
            currentPage = 1;
        }else{
            currentPage++;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserManager.getToken());
        map.put("page", currentPage);
        HttpApi.getMoneyLog(this, map, new HttpClient.ResultCallback() {
            @Override
            public void onSuccess(StringHolder json) {
                if (unbinder == null) return;
                if ("1".equals(json.getCode())) {
                    Gson gson = new Gson();
                    AccountDefBean accountData = gson.fromJson(json.getData(), AccountDefBean.class);
                    // Integer.parseInt throws NumberFormatException on a null or non-numeric
                    // field, and nothing here catches it.
                    currentPage = Integer.parseInt(accountData.getCurrent_page());
                    int last_page = Integer.parseInt(accountData.getLast_page());
                    int per_page = Integer.parseInt(accountData.getPer_page());
                    int total = Integer.parseInt(accountData.getTotal());
                    if (refresh){
                        // Clearing and then calling setNewData replaces all rows, so refreshing
                        // never duplicates entries.
                        adapter.getData().clear();
                        adapter.setNewData(accountData.getData());
                    }else{
                        if (currentPage > last_page){
                            if (refreshLayout != null){
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            // This return skips the finish calls below.
                            // finishLoadMoreWithNoMoreData has already ended the loading state,
                            // and currentPage keeps the server's value.
                            return;
                        }
                        adapter.getData().addAll(accountData.getData());
                    }
                    adapter.notifyDataSetChanged();

                } else {
                    showToast(json.getMsg());
                    // Stepping back on a failed load-more keeps the next attempt on the same page
                    // rather than skipping one.
                    if (!refresh) currentPage--;
                }
                // Both finish calls run whichever gesture started the load. The null check covers
                // responses that arrive after unbind() has cleared refreshLayout.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(String error) {
                showToast(error);
                if (!refresh) currentPage--;
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }
}
