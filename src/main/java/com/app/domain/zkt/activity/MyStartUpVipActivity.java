/*
 * Lists the member entries returned for the current user's token and lets the user open
 * MyCodeActivity for an entry, or phone it after confirming. initData puts StartUpVipAdapter over
 * vipList into the RecyclerView, attaches the item-child click handler and then calls loadVipList.
 * loadVipList posts the token; on code "1" it parses the data into VipListBean items, appends them
 * to vipList and shows the empty view if the list is empty. The back image reaches onClick()
 * through the binding class and closes the screen.
 */
package com.app.domain.zkt.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.domain.zkt.R;
import com.app.domain.zkt.adapter.mine.StartUpVipAdapter;
import com.app.domain.zkt.base.BaseActivity;
import com.app.domain.zkt.bean.VipListBean;
import com.app.domain.zkt.map.UserManager;
import com.app.domain.zkt.net.HttpApi;
import com.app.domain.zkt.net.HttpClient;
import com.app.domain.zkt.net.StringHolder;
import com.app.domain.zkt.util.PhoneUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class MyStartUpVipActivity extends BaseActivity {
    TextView textTopTitle;
    RecyclerView recyclerView;
    LinearLayout layoutNoData;
    private StartUpVipAdapter adapter;

    /**
     * Shared with the adapter: the adapter is built over this list, and loadVipList adds to it in
     * place.
     */
    ArrayList<VipListBean> vipList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_start_up;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        textTopTitle.setText("我的会员");
        adapter = new StartUpVipAdapter(vipList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean comes from the adapter's data at the tapped position; it is final so
                // the dialog callback below can read its phone number.
                final VipListBean bean = (VipListBean) adapter.getData().get(position);
                if (view.getId() == R.id.btn_pay) {
                    Bundle bundle = new Bundle();
                    // The id goes in as a string under ACTIVTE_USER_ID, so id 42 becomes "42".
                    bundle.putString("ACTIVTE_USER_ID", bean.getId() + "");
                    openActivity(MyCodeActivity.class, bundle);
                } else if (view.getId() == R.id.btn_call) {
                    // The call is placed only by the OK button's listener below, after the user
                    // has seen the number in the prompt.
                    MessageDialog.show((AppCompatActivity) activity, "提示", "是否拨打号码：" + bean.getPhone(),
                            "拨打", "取消")
                            .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    PhoneUtils.callPhone(activity, bean.getPhone());
                                    baseDialog.doDismiss();
                                    return true;
                                }
                            });
                }
            }
        });

        loadVipList();
    }

    private void loadVipList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", UserManager.getToken());
        HttpApi.getEntrepreneurUserList(this, params, new HttpClient.ResultCallback() {
            @Override
            public void onSuccess(StringHolder result) {
                // A code of "1" means the data holds a JSON array of VipListBean. Any
                // other code shows the msg as the message.
                if ("1".equals(result.getCode())) {
                    // The TypeToken keeps the generic element type, so Gson builds VipListBean
                    // objects rather than maps.
                    ArrayList<VipListBean> datas = new Gson().fromJson(result.getData(), new TypeToken<ArrayList<VipListBean>>() {
                    }.getType());
                    vipList.addAll(datas);
                    // The empty view follows the size of the accumulated list, not just this
                    // response: VISIBLE at 0 items, GONE otherwise.
                    layoutNoData.setVisibility(vipList.size() == 0 ? View.VISIBLE : View.GONE);
                    // The adapter gets the same vipList object it was built over, and
                    // notifyDataSetChanged then redraws all rows.
                    adapter.setNewData(vipList);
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
     * Bound to the back image by the binding class; it takes no view because it has a single
     * source.
     */
    public void onClick() {
        finish();
    }
}
