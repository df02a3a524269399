/*
 * Lets the user activate a chosen term for a typed user id and buy packages of activation codes,
 * on one screen with two modes that each show one of two layouts. initData fills a three-column
 * grid of expiry options and a list of packages from the server. Choosing an option and confirming
 * sends a recharge, while choosing a package and a payment method starts a purchase. Alipay
 * results return through payHandler and WeChat results through an EventBus event. A successful
 * payment or recharge reloads the user info to update the shown code count. mode is shared by the
 * back image, the back key and switchMode.
 */
package com.app.domain.zkt.activity;

import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.domain.zkt.R;
import com.app.domain.zkt.adapter.SpaceItemDecoration;
import com.app.domain.zkt.adapter.main.CodeSelectDateAdapter;
import com.app.domain.zkt.adapter.mine.BuyCodeAdapter;
import com.app.domain.zkt.base.BaseActivity;
import com.app.domain.zkt.bean.BuyCodeBean;
import com.app.domain.zkt.bean.CodeDateBean;
import com.app.domain.zkt.bean.UserBean;
import com.app.domain.zkt.map.UserManager;
import com.app.domain.zkt.net.HttpApi;
import com.app.domain.zkt.net.HttpClient;
import com.app.domain.zkt.net.StringHolder;
import com.app.domain.zkt.util.RegexUtil;
import com.app.domain.zkt.payment.alipay.AlipayHelper;
import com.app.domain.zkt.payment.alipay.PayResult;
import com.app.domain.zkt.payment.wechat.WechatHelper;
import com.app.domain.zkt.payment.wechat.model.PaymentResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kongzue.dialog.util.BaseDialog;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的激活码
 */

public class MyCodeActivity extends BaseActivity {

    // 我的激活码相关
    LinearLayout llTitleBar;
    ImageView imageTopBack;
    TextView textTopTitle;
    TextView textCodeNum;
    Button btnActivteCode;
    LinearLayout btnGetCode;
    LinearLayout layoutGetCode;
    RecyclerView listSelectDate;
    EditText edtUserId;
    LinearLayout layoutActivateCode;

    //获取激活码相关
    TextView textTopRight;
    RecyclerView recyclerView;
    TextView textTotelPay;
    LinearLayout btnZfbPay;
    LinearLayout btnWxPay;

    // 0：我的激活码，1：购买激活码
    private int mode = 0;


    /**
     * Holds the selected expiry option that recharge reads, so onClick checks that an option is
     * chosen before opening the confirm dialog.
     */
    private CodeSelectDateAdapter dateAdapter;
    /**
     * Holds the selected package that pay reads, and supplies the price shown as the total.
     */
    private BuyCodeAdapter buyCodeAdapter;

    /**
     * Starting lists handed to the adapters; data from the server is installed later with
     * setNewData.
     */
    private ArrayList<BuyCodeBean> buyCodeList = new ArrayList<>();
    private ArrayList<CodeDateBean> codeDateList = new ArrayList<>();

    /**
     * Read in initViews and used by initData for the first code count; refreshUserInfo later sets
     * the text from the new user object instead.
     */
    private UserBean user;

    // 1：支付宝，2：微信
    private int payType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_code;
    }

    @Override
    protected void initViews() {
        user = UserManager.getUser();
        // A non-blank extra fills in the target user id; otherwise the field is left for the user
        // to type.
        String actUserId = getIntent().getStringExtra("ACTIVTE_USER_ID");
        if (!RegexUtil.isBlank(actUserId)) {
            edtUserId.setText(actUserId);
        }
        // Registering here lets onEventMainThread receive WeChat payment results; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        textTopTitle.setText("我的激活码");

        dateAdapter = new CodeSelectDateAdapter(codeDateList);
        listSelectDate.setAdapter(dateAdapter);
        // Three options per row, with an 8dp gap converted to pixels.
        listSelectDate.setLayoutManager(new GridLayoutManager(this, 3));
        listSelectDate.addItemDecoration(new SpaceItemDecoration(dp2px(8f)));

        dateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dateAdapter.selectDate(position);
            }
        });

        // Child-view clicks select the same option as item clicks, so a tap anywhere on the cell
        // counts.
        dateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                dateAdapter.selectDate(position);
            }
        });

        // A blank count from the user object shows as 0.
        textCodeNum.setText(RegexUtil.isBlank(user.getCdkey_number()) ? "0" : user.getCdkey_number());

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        buyCodeAdapter = new BuyCodeAdapter(buyCodeList);
        buyCodeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                buyCodeAdapter.selectBuyCode(position);
                // The chosen package's price becomes the total; appending an empty string turns it
                // into text.
                textTotelPay.setText(buyCodeAdapter.getData().get(position).getPrice() + "");
            }
        });
        recyclerView.setAdapter(buyCodeAdapter);
        // The two lists load independently, and each adapter stays empty until its reply arrives.
        loadBuyCodeList();
        loadCodeDates();
    }

    public void onClick(View view) {
        // 我的激活码相关
        switch (view.getId()) {
            case R.id.btn_activte_code:
                // The checks run in order, the user id first and then the expiry option, and the
                // confirm dialog opens only when both pass.
                if (RegexUtil.isBlank(edtUserId.getText().toString())) {
                    showToast("请输入充值的用户id");
                } else if (dateAdapter.getSelectedDate() == null) {
                    showToast("请选择激活码的到期时间");
                } else {
                    com.kongzue.dialog.v3.MessageDialog.show((AppCompatActivity) activity,
                            "提示", "是否对ID号:" + edtUserId.getText().toString()
                                    + "的用户进行充值", "充值", "取消").setOnOkButtonClickListener(new com.kongzue.dialog.interfaces.OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog dialog, View v) {
                            // The recharge request is sent before the dialog is dismissed.
                            recharge();
                            dialog.doDismiss();
                            return true;
                        }
                    });
                }
                break;
            case R.id.btn_get_code:
                mode = 1;
                switchMode(mode);
                break;
            case R.id.image_top_back:
                // In buy mode the back image returns to the activation view instead of closing the
                // screen, the same as onKeyDown.
                if (mode == 0) {
                    finish();
                } else {
                    switchMode(0);
                }
                break;
            // 获取激活码相关
            case R.id.btn_zfb_pay:
                btnWxPay.setBackgroundResource(R.drawable.shape_rectangle_unselect_pay);
                btnZfbPay.setBackgroundResource(R.drawable.shape_rectangle_select_pay);
                // Only the chosen method's background is highlighted, and payType decides which
                // branch pay takes.
                payType = 1;
                break;
            case R.id.btn_wx_pay:
                btnZfbPay.setBackgroundResource(R.drawable.shape_rectangle_unselect_pay);
                btnWxPay.setBackgroundResource(R.drawable.shape_rectangle_select_pay);
                payType = 2;
                break;
            case R.id.btn_pay:
                if (buyCodeAdapter.getSelectedBuyCode() == null) {
                    showToast("请选择需要购买的套餐");
                } else {
                    pay();
                }
                break;
        }
    }

    /**
     * Receives the result that AlipayHelper posts; only what == 1 is handled, and msg.obj is the
     * raw result string that PayResult parses.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult result = new PayResult((String) msg.obj);
                    result.getResult(); // 结果信息
                    // Only status 9000 leads to a user refresh and a success toast; any other
                    // status shows the memo from the result.
                    if (TextUtils.equals(result.getResultStatus(), "9000")) {
                        refreshUserInfo();
                        showToast("支付成功");
                    } else {
                        showToast(result.getMemo());
                    }
                    break;
            }
        }
    };

    /**
     * 切换模式
     */
    private void switchMode(int mode) {
        // Values other than 0 and 1 store the mode but leave the title and layouts as they are.
        this.mode = mode;
        switch (this.mode) {
            case 0:
                textTopTitle.setText("我的激活码");
                layoutActivateCode.setVisibility(View.VISIBLE);
                layoutGetCode.setVisibility(View.GONE);
                break;
            case 1:
                textTopTitle.setText("购买激活码");
                layoutActivateCode.setVisibility(View.GONE);
                layoutGetCode.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 加载激活码套餐
     */
    private void loadBuyCodeList() {
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("token", UserManager.getToken());

        HttpApi.getCdkeyRulesList(this, paramMap, new HttpClient.ResultCallback() {
            @Override
            public void onSuccess(StringHolder stringHolder) {
                if ("1".equals(stringHolder.getCode())) {
                    Gson gson = new Gson();
                    // The TypeToken keeps the element type, so Gson builds BuyCodeBean objects
                    // instead of generic maps.
                    ArrayList<BuyCodeBean> list = gson.fromJson(stringHolder.getData(), new TypeToken<ArrayList<BuyCodeBean>>() {
                    }.getType());

                    buyCodeAdapter.getData().clear();
                    buyCodeAdapter.setNewData(list);
                    buyCodeAdapter.notifyDataSetChanged();
                } else {
                    showToast(stringHolder.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                showToast(error);
            }
        });
    }

    /**
     * 加载激活码到期日期
     */
    private void loadCodeDates() {
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("token", UserManager.getToken());

        HttpApi.getVipRules(this, paramMap, new HttpClient.ResultCallback() {
            @Override
            public void onSuccess(StringHolder stringHolder) {
                if ("1".equals(stringHolder.getCode())) {
                    Gson gson = new Gson();
                    // The parsed list replaces the codeDateList field and becomes the adapter's
                    // data.
                    codeDateList = gson.fromJson(stringHolder.getData(), new TypeToken<ArrayList<CodeDateBean>>() {
                    }.getType());

                    dateAdapter.getData().clear();
                    dateAdapter.setNewData(codeDateList);
                } else {
                    showToast(stringHolder.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                showToast(error);
            }
        });
    }

    /**
     * 刷新用户信息
     */
    private void refreshUserInfo() {
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("token", UserManager.getToken());

        HttpApi.getUserInfo(this, paramMap, new HttpClient.ResultCallback() {
            @Override
            public void onSuccess(StringHolder stringHolder) {
                if ("1".equals(stringHolder.getCode())) {
                    Gson gson = new Gson();
                    UserBean userBean = gson.fromJson(stringHolder.getData(), UserBean.class);
                    // The stored token and the login flag are put back on the fresh user before
                    // saving, so the saved copy carries the current token and is marked logged in.
                    userBean.setToken(UserManager.getToken());
                    userBean.setLogin(true);
                    UserManager.saveUser(userBean);

                    textCodeNum.setText(RegexUtil.isBlank(userBean.getCdkey_number()) ? "0" : userBean.getCdkey_number());
                }
            }

            // Failures are ignored, and the shown count stays as it was.
            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * Callers ensure a package is selected. Both branches send the same request and differ only in
     * "type". On success, the data goes to the matching payment helper.
     */
    private void pay() {
        if (payType == 1) {
            HashMap<String, Object> paramMap = new HashMap<>();
            paramMap.put("type", "alipay");
            paramMap.put("cdkey_rules_id", buyCodeAdapter.getSelectedBuyCode().getId());
            paramMap.put("token", UserManager.getToken());

            HttpApi.buyCdkey(this, paramMap, new HttpClient.ResultCallback() {
                @Override
                public void onSuccess(StringHolder stringHolder) {
                    if ("1".equals(stringHolder.getCode())) {
                        // Passing payHandler routes the Alipay outcome back to handleMessage.
                        AlipayHelper alipayHelper = new AlipayHelper(activity);
                        alipayHelper.setHandler(payHandler);
                        alipayHelper.pay(stringHolder.getData());
                    } else {
                        showToast(stringHolder.getMsg());
                    }
                }

                @Override
                public void onError(String error) {
                    showToast(error);
                }
            });
        } else if (payType == 2) {
            HashMap<String, Object> paramMap = new HashMap<>();
            paramMap.put("type", "wechat");
            paramMap.put("cdkey_rules_id", buyCodeAdapter.getSelectedBuyCode().getId());
            paramMap.put("token", UserManager.getToken());

            HttpApi.buyCdkey(this, paramMap, new HttpClient.ResultCallback() {
                @Override
                public void onSuccess(StringHolder stringHolder) {
                    if ("1".equals(stringHolder.getCode())) {
                        // No handler is given here; the WeChat outcome comes back as a
                        // PaymentResult event.
                        WechatHelper helper = new WechatHelper(activity);
                        helper.pay(stringHolder.getData());
                    } else {
                        showToast(stringHolder.getMsg());
                    }
                }

                @Override
                public void onError(String error) {
                    showToast(error);
                }
            });
        } else {
            // payType stays 0 until one of the two method buttons is tapped, so this branch runs
            // when neither has been.
            showToast("请选择支付方式");
        }
    }

    /**
     * 进行充值
     */
    private void recharge() {
        HashMap<String, Object> paramMap = new HashMap<>();
        // The typed id is sent as entered; the only check on it is the blank test in onClick.
        paramMap.put("user_id", edtUserId.getText().toString());
        paramMap.put("rules_id", dateAdapter.getSelectedDate().getId());
        paramMap.put("token", UserManager.getToken());

        HttpApi.activateVip(this, paramMap, new HttpClient.ResultCallback() {
            @Override
            public void onSuccess(StringHolder stringHolder) {
                // The server message is shown on success and failure alike, but only success
                // refreshes the count.
                if ("1".equals(stringHolder.getCode())) {
                    refreshUserInfo();
                }
                showToast(stringHolder.getMsg());
            }

            @Override
            public void onError(String error) {
                showToast(error);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in initViews.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(PaymentResult payResult) {
        // Only code 3 triggers a refresh of the user info; other codes are ignored.
        if (payResult.getCode() == 3) {
            refreshUserInfo();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // In buy mode the back key switches back to mode 0 and consumes the event; in mode 0
            // it falls through to the inherited handling.
            if (mode == 1) {
                switchMode(0);
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }
}
