/*
 * Runs the withdrawal screen, which lists the user's cash accounts. The list is fetched in
 * onResume, so it reloads every time the screen returns to the foreground, including the first
 * time it is shown. Delete and select buttons inside each row are handled by the adapter's
 * child-click listener. Delete asks for confirmation, calls the server, and reloads the list on
 * success. Select passes the chosen account to DoCashActivity. The title bar's right text opens
 * CashDetailActivity, and an add button opens AddCashAccActivity.
 */
package com.app.domain.zkt.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.domain.zkt.R;
import com.app.domain.zkt.adapter.mine.CashAccAdapter;
import com.app.domain.zkt.base.BaseActivity;
import com.app.domain.zkt.bean.CashAccBean;
import com.app.domain.zkt.map.UserManager;
import com.app.domain.zkt.net.HttpApi;
import com.app.domain.zkt.net.HttpClient;
import com.app.domain.zkt.net.StringHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;

import java.util.ArrayList;
import java.util.HashMap;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 提现
 */
public class CashActivity extends BaseActivity {

    @BindView(R.id.text_top_right)
    TextView textTopRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.text_top_title)
    TextView textTopTitle;
    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;


    private CashAccAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cash;
    }

    /**
     * Starts as the adapter's empty list. Each successful load replaces it with a newly parsed
     * list.
     */
    ArrayList<CashAccBean> accounts = new ArrayList<>();

    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        textTopRight.setText("提取明细");
        textTopRight.setVisibility(View.VISIBLE);
        textTopRight.setTextColor(Color.parseColor("#409EE8"));
        // setTextSize with a plain number uses scaled pixels (sp), so this is 13sp.
        textTopRight.setTextSize(13);
        adapter = new CashAccAdapter(accounts);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter baseQuickAdapter, View view, final int position) {
                switch (view.getId()){
                    case R.id.btn_del:
                        // The cast requires activity to be an AppCompatActivity. The dialog's OK
                        // button here is the delete action.
                        com.kongzue.dialog.v3.MessageDialog.show((AppCompatActivity) activity, "提示", "是否删除该账号",
                                "删除", "取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                // position is the one captured when the row was clicked, and the
                                // item is read only when OK is pressed.
                                deleteAccount((CashAccBean) baseQuickAdapter.getData().get(position));
                                baseDialog.doDismiss();
                                return true;
                            }
                        });
                        break;

                    case R.id.btn_select_acc:
                        CashAccBean cashAccBean = (CashAccBean) baseQuickAdapter.getData().get(position);
                        Bundle bundle = new Bundle();
                        // The whole account object travels under the key "select", so CashAccBean
                        // must be Serializable.
                        bundle.putSerializable("select", cashAccBean);
                        openActivity(DoCashActivity.class, bundle);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        textTopTitle.setText("提现");
    }

    @OnClick({R.id.image_top_back, R.id.text_top_right, R.id.add_acc})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_top_back:
                finish();
                break;
            case R.id.add_acc:
                openActivity(AddCashAccActivity.class);
                break;
            case R.id.text_top_right:
                openActivity(CashDetailActivity.class);
                break;
        }
    }

    private void loadAccountList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserManager.getToken());
        HttpApi.getAccount(activity, map, new HttpClient.ResultCallback() {
            @Override
            public void onSuccess(StringHolder json) {
                if ("1".equals(json.getCode())) {
                    // The adapter gets the new list through setNewData. layoutNoData is shown only
                    // when the server returns zero accounts.
                    accounts = new Gson().fromJson(json.getData(), new TypeToken<ArrayList<CashAccBean>>() {
                    }.getType());
                    layoutNoData.setVisibility(accounts.size() == 0 ? View.VISIBLE : View.GONE);
                    adapter.setNewData(accounts);
                    adapter.notifyDataSetChanged();
                } else {
                    // On a non-"1" code, the current list stays on screen and only the message is
                    // shown.
                    showToast(json.getMsg());
                }
            }


            @Override
            public void onError(String error) {
                showToast(error);
            }
        });
    }

    /**
     * Because the load happens here and not in initData, accounts added on another screen appear
     * when the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadAccountList();
    }

    //删除账户
    private void deleteAccount(CashAccBean bean){
        HashMap<String, Object> map = new HashMap<>();
        // The server identifies the account by its id together with the user's token.
        map.put("id", bean.getId());
        map.put("token", UserManager.getToken());
        HttpApi.deleteAccount(activity, map, new HttpClient.ResultCallback() {
            @Override
            public void onSuccess(StringHolder json) {
                if ("1".equals(json.getCode())) {
                    showToast("删除成功");

                    // The whole list is refetched rather than removing the row locally, so the
                    // screen matches the server after deleting.
                    loadAccountList();

                } else {
                    showToast("删除失败:"+json.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                showToast("删除失败:"+error);
            }
        });
    }
}
