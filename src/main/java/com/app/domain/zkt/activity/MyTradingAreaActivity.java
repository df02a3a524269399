/*
 * Shows the user's published entries and lets them add, edit or delete one. initData puts
 * MyTradingAdapter over tradingList and handles the edit and delete buttons. onResume reloads the
 * list from the server each time the screen comes to the front, so changes made in
 * TradingAreaEditActivity show on return. Deleting asks for confirmation, calls deleteMerchantInfo
 * and reloads the list on success. Adding is gated on UserManager.isVip(), and non-members are
 * offered VipActivity instead.
 */
package com.app.domain.zkt.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.app.domain.zkt.R;
import com.app.domain.zkt.adapter.mine.MyTradingAdapter;
import com.app.domain.zkt.base.BaseActivity;
import com.app.domain.zkt.bean.MyTradingBean;
import com.app.domain.zkt.map.UserManager;
import com.app.domain.zkt.net.HttpApi;
import com.app.domain.zkt.net.HttpClient;
import com.app.domain.zkt.net.StringHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class MyTradingAreaActivity extends BaseActivity {
    RecyclerView recyclerView;
    TextView textNoData;
    TextView textTopTitle;

    /**
     * Replaced by a new list on each successful load; that list is then handed to the adapter
     * through setNewData, so both refer to the same data after a load.
     */
    private ArrayList<MyTradingBean> tradingList = new ArrayList<>();
    private MyTradingAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_trading_area;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        textTopTitle.setText("我的发布");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyTradingAdapter(tradingList);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                if (view.getId() == R.id.btn_del) {
                    MessageDialog.show((AppCompatActivity) activity, "提示", "是否删除该发布信息", "删除", "取消")
                            .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    // The entry is read from tradingList when OK is pressed, using
                                    // the position captured when the delete button was tapped.
                                    deleteTrading(tradingList.get(position));
                                    baseDialog.doDismiss();
                                    return true;
                                }
                            });
                } else if (view.getId() == R.id.btn_edit) {
                    Bundle bundle = new Bundle();
                    // Mode 2 is passed with the selected bean; the add path below opens the same
                    // screen with no extras.
                    bundle.putSerializable("mode", 2);
                    bundle.putSerializable("bean", (MyTradingBean) adapter.getData().get(position));
                    openActivity(TradingAreaEditActivity.class, bundle);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Bound to the back image and the add button by the binding class; any other id does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_top_back:
                finish();
                break;
            case R.id.btn_add:
                // Membership is checked here before the editor opens; for non-members only the
                // dialog's OK button leads on, to VipActivity.
                if (!UserManager.isVip()) {
                    MessageDialog.show((AppCompatActivity) activity, "提示", "您还不是会员，无法发布信息：", "去充值", "返回")
                            .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    openActivity(VipActivity.class);
                                    baseDialog.doDismiss();
                                    return true;
                                }
                            });
                } else openActivity(TradingAreaEditActivity.class);
                break;
        }
    }

    /**
     * Sends the token to getReleaseList. On code "1" it parses the data as a JSON array of
     * MyTradingBean; otherwise, and in onError, it only shows a toast.
     */
    private void loadTradingList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", UserManager.getToken());
        HttpApi.getReleaseList(activity, params, new HttpClient.ResultCallback() {
            @Override
            public void onSuccess(StringHolder result) {
                if ("1".equals(result.getCode())) {
                    tradingList = new Gson().fromJson(result.getData(), new TypeToken<ArrayList<MyTradingBean>>() {
                    }.getType());
                    // The empty text is VISIBLE at 0 items and GONE otherwise.
                    textNoData.setVisibility(tradingList.size() == 0 ? View.VISIBLE : View.GONE);
                    adapter.getData().clear();
                    adapter.setNewData(tradingList);
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(result.getMsg());
                }
            }

            @Override
            public void onError(String message) {
                showToast(message);
            }
        });
    }

    /**
     * Sends the entry's id as a string with the token; on code "1" it shows the server message and
     * reloads the list so the deleted entry goes away, otherwise it only shows the message.
     */
    private void deleteTrading(MyTradingBean tradingBean) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", tradingBean.getId() + "");
        params.put("token", UserManager.getToken());
        HttpApi.deleteMerchantInfo(activity, params, new HttpClient.ResultCallback() {
            @Override
            public void onSuccess(StringHolder result) {
                if ("1".equals(result.getCode())) {
                    showToast(result.getMsg());
                    loadTradingList();
                } else {
                    showToast(result.getMsg());
                }
            }

            @Override
            public void onError(String message) {
                showToast(message);
            }
        });
    }

    /**
     * Loading here rather than in initData fills the list on first display and refreshes it on
     * every return from another screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadTradingList();
    }
}
