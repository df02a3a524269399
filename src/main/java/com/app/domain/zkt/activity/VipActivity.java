/*
 * Runs the membership purchase screen. It loads the user's profile to show VIP status, loads price
 * plans into a three-column grid, and buys the selected plan through buyVip with either "alipay"
 * or "wechat" as the type. The Alipay result arrives on payHandler, and a PaymentResult event with
 * code 3 arrives over EventBus. Both reload the profile through loadUserInfo. Each resume
 * refreshes a bulletin of new VIP users. When the saved profile has no location, a dialog offers a
 * one-shot position fix whose coordinates are uploaded. Network callbacks that touch views return
 * early when the inherited unbinder is null.
 */
package com.app.domain.zkt.activity;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.app.domain.zkt.AppConfig;
import com.app.domain.zkt.R;
import com.app.domain.zkt.adapter.SpaceItemDecoration;
import com.app.domain.zkt.adapter.main.PriceAdapter;
import com.app.domain.zkt.net.HttpApi;
import com.app.domain.zkt.net.HttpClient;
import com.app.domain.zkt.net.StringHolder;
import com.app.domain.zkt.base.BaseActivity;
import com.app.domain.zkt.bean.NewVipBean;
import com.app.domain.zkt.bean.NoticAdapter;
import com.app.domain.zkt.bean.Price;
import com.app.domain.zkt.bean.UserBean;
import com.app.domain.zkt.util.DateUtils;
import com.app.domain.zkt.util.RegexUtil;
import com.app.domain.zkt.map.UserManager;
import com.app.domain.zkt.payment.alipay.AlipayHelper;
import com.app.domain.zkt.payment.alipay.PayResult;
import com.app.domain.zkt.payment.wechat.WechatHelper;
import com.app.domain.zkt.payment.wechat.model.PaymentResult;
import com.blankj.utilcode.util.PermissionUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.bakumon.library.view.BulletinView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VipActivity extends BaseActivity implements AMapLocationListener {
    ImageView imageTopBack;
    TextView textTopTitle;
    LinearLayout llTitleBar;
    RecyclerView listPrice;
    Button btnPay;
    TextView textTotelPay;
    LinearLayout btnWxPay;
    LinearLayout btnZfbPay;
    TextView textUserId;
    ImageView imageAvatar;
    TextView textUserName;
    Button btnVipTip;
    TextView textUserTip;
    BulletinView mBulletinView;

    /**
     * user is set from UserManager after each successful profile load, and showUserInfo reads it.
     */
    private UserBean user;
    /**
     * payType is 0 until a pay button is tapped. The wx button sets it to 2 and the zfb button
     * sets it to 1, and btn_pay refuses any other value.
     */
    private int payType;
    private ArrayList<Price> priceList = new ArrayList<>();
    private PriceAdapter priceAdapter;
    //tip
    private ArrayList<NewVipBean> vipList;
    private NoticAdapter bulletinAdapter;
    //定位
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    protected void initViews() {
        // Registering with EventBus lets onEventMainThread receive PaymentResult events, and
        // onDestroy unregisters.
        loadUserInfo();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        textTopTitle.setText("会员中心");
        priceAdapter = new PriceAdapter(priceList);
        priceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping an item child marks that plan as selected, and the total shows its
                // price, which btn_pay later reads through getSelectedPrice.
                priceAdapter.selectPrice(position);
                textTotelPay.setText(priceAdapter.getSelectedPrice().getPrice() + "");
            }
        });

        // The grid has three columns with 10 dp spacing between plan cells.
        listPrice.setLayoutManager(new GridLayoutManager(this, 3));
        listPrice.addItemDecoration(new SpaceItemDecoration(dp2px(10.0F)));//添加间距装饰者
        listPrice.setAdapter(priceAdapter);
        loadPrices();
    }

    /**
     * Dispatches on the clicked view id. It handles the back button, starting a purchase, and
     * choosing a payment method by swapping the two buttons' backgrounds and setting payType.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_top_back:
                finish();
                break;
            case R.id.btn_pay:
                if (priceAdapter.getSelectedPrice() == null) {
                    showToast("请选择购买的会员套餐");
                    return;
                }
                HashMap map;
                HttpClient.ResultCallback callback;
                // Both branches build the same request of type, vip_rules_id and token. Only the
                // type string and the way the order data is handed off differ.
                if (payType == 1) {//支付宝支付
                    map = new HashMap<>();
                    map.put("type", "alipay");
                    map.put("vip_rules_id", priceAdapter.getSelectedPrice().getId());
                    map.put("token", UserManager.getToken());
                    callback = new HttpClient.ResultCallback() {
                        @Override
                        public void onSuccess(StringHolder holder) {
                            // When the unbinder is gone, the callback returns before creating a
                            // payment helper or showing a toast.
                            if (unbinder == null) {
                                return;
                            }

                            if ("1".equals(holder.getCode())) {
                                //支付宝参数
                                AlipayHelper alipayHelper = new AlipayHelper(activity);
                                // The Alipay result comes back through payHandler, not this
                                // callback. getData() is the order string from the server.
                                alipayHelper.setHandler(payHandler);
                                alipayHelper.pay(holder.getData());

                            } else {
                                showToast(holder.getMsg());
                            }
                        }

                        @Override
                        public void onError(String error) {
                            showToast(error);
                        }
                    };

                } else if (payType == 2) {//微信支付
                    map = new HashMap<>();
                    map.put("type", "wechat");
                    map.put("vip_rules_id", priceAdapter.getSelectedPrice().getId());
                    map.put("token", UserManager.getToken());
                    callback = new HttpClient.ResultCallback() {
                        @Override
                        public void onSuccess(StringHolder holder) {
                            if (unbinder == null) {
                                return;
                            }
                            if ("1".equals(holder.getCode())) {
                                //微信参数
                                WechatHelper wechatHelper = new WechatHelper(activity);
                                wechatHelper.pay(holder.getData());

                            } else {
                                showToast(holder.getMsg());
                            }
                        }

                        @Override
                        public void onError(String error) {
                            showToast(error);
                        }
                    };

                } else {
                    // When no payment method has been picked, no request is sent.
                    showToast("请选择支付方式");
                    return;
                }

                // A single buyVip request serves both methods, and the callback chosen above
                // decides what happens with the reply.
                HttpApi.buyVip(this, map, callback);
                break;
            case R.id.btn_wx_pay:
                btnZfbPay.setBackgroundResource(R.drawable.shape_rectangle_unselect_pay);
                btnWxPay.setBackgroundResource(R.drawable.shape_rectangle_select_pay);
                payType = 2;
                break;
            case R.id.btn_zfb_pay:
                btnWxPay.setBackgroundResource(R.drawable.shape_rectangle_unselect_pay);
                btnZfbPay.setBackgroundResource(R.drawable.shape_rectangle_select_pay);
                payType = 1;
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (locationClient != null) locationClient.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(PaymentResult result) {
        // Only result code 3 reloads the profile, and every other code is ignored.
        if (result.getCode() == 3) {
            loadUserInfo();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The bulletin reloads on each resume. Errors and non-"1" codes leave the previous
        // bulletin in place.
        loadNewVipUsers();
    }

    private void loadNewVipUsers() {
        HttpApi.getNewVipUserList(this, new HashMap<String, String>(), new HttpClient.ResultCallback() {
            @Override
            public void onSuccess(StringHolder holder) {
                if ("1".equals(holder.getCode())) {
                    Gson gson = new Gson();
                    // Each successful load builds a new NoticAdapter and sets it on the bulletin
                    // view.
                    vipList = gson.fromJson(holder.getData(), new TypeToken<ArrayList<NewVipBean>>() {
                    }.getType());
                    bulletinAdapter = new NoticAdapter(activity, vipList);
                    mBulletinView.setAdapter(bulletinAdapter);
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * Fetches the plans for the current token. On code "1" the adapter's list is cleared and
     * replaced with the parsed plans, and other codes show the server message.
     */
    private void loadPrices() {
        HashMap map = new HashMap<>();
        map.put("token", UserManager.getToken());
        HttpApi.getMerchantVipRules(this, map, new HttpClient.ResultCallback() {
            @Override
            public void onSuccess(StringHolder holder) {
                if (unbinder == null) {
                    return;
                }
                if ("1".equals(holder.getCode())) {
                    Gson gson = new Gson();
                    List pList = gson.fromJson(holder.getData(), new TypeToken<ArrayList<Price>>() {
                    }.getType());

                    priceAdapter.getData().clear();
                    priceAdapter.setNewData(pList);
                    priceAdapter.notifyDataSetChanged();

                } else {
                    showToast(holder.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                showToast(error);
            }
        });
    }

    /**
     * Fetches the profile with the stored token, saves it as logged in, re-reads it into user and
     * redraws the header. When the location is blank, it asks to start locating. Besides
     * initViews, it runs after Alipay success and after PaymentResult code 3.
     */
    private void loadUserInfo() {
        HashMap map = new HashMap<>();
        map.put("token", UserManager.getToken());
        HttpApi.getUserInfo(this, map, new HttpClient.ResultCallback() {
            @Override
            public void onSuccess(StringHolder holder) {
                if (unbinder == null) {
                    return;
                }
                if ("1".equals(holder.getCode())) {
                    Gson gson = new Gson();
                    UserBean userBean = gson.fromJson(holder.getData(), UserBean.class);
                    userBean.setToken(UserManager.getToken());
                    userBean.setLogin(true);
                    UserManager.saveUser(userBean);

                    // user is read back from UserManager and not taken from userBean, so the
                    // header shows what was saved.
                    user = UserManager.getUser();

                    showUserInfo();

                    // Because this runs on every profile load, the prompt can appear again after a
                    // payment while the location is still blank.
                    if (RegexUtil.isBlank(user.getLocation())) {
                        MessageDialog.show((AppCompatActivity) activity, "提示",
                                "为了给您更好的服务，建议您打开定位",
                                "确定", "拒绝")
                                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                    @Override
                                    public boolean onClick(BaseDialog baseDialog, View view) {
                                        startLocation();
                                        baseDialog.doDismiss();
                                        return true;
                                    }
                                });
                    }

                } else {
                    showToast(holder.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                showToast(error);
            }
        });
    }

    private void showUserInfo() {
        if (UserManager.isVip()) {
            btnVipTip.setText("");
            btnVipTip.setBackgroundResource(R.mipmap.viptip);
            // vip_endtime is parsed as seconds and multiplied by 1000 for milliseconds, so
            // "1700000000" becomes 1,700,000,000,000 ms before formatting.
            textUserTip.setText("会员到期时间：" + DateUtils.formatDate(Long.parseLong(user.getVip().getVip_endtime()) * 1000));

        } else {
            btnVipTip.setText("普通用户");
            btnVipTip.setBackgroundResource(R.drawable.shape_rectangle_vip_usertip);
            textUserTip.setText("你未购买任何套餐");
        }

        textUserId.setText(user.getId() + "");
        textUserName.setText(user.getNickname());
        // The avatar is loaded with a circle crop and full disk caching.
        RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(this).load(user.getAvatar());
        drawableRequestBuilder.apply(RequestOptions.bitmapTransform(new CircleCrop()));
        drawableRequestBuilder.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL));
        drawableRequestBuilder.apply(new RequestOptions());
        drawableRequestBuilder.into(imageAvatar);
    }

    private void startLocation() {
        // A client left from an earlier prompt is released before the new one is made.
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
        try {
            // If creating the client throws, the exception is printed and the null check below
            // ends the method.
            locationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (locationClient == null) {
            return;
        }
        // This activity is the listener, so onLocationChanged receives the fix.
        locationClient.setLocationListener(this);
        locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setNeedAddress(true);
        // The options request one high-accuracy fix with address data and an active Wi-Fi scan,
        // with mock locations disabled.
        locationOption.setOnceLocation(true);
        locationOption.setWifiActiveScan(true);
        locationOption.setMockEnable(false);
        locationClient.setLocationOption(locationOption);

        // Location only starts from the callback's onGranted(). onDenied() does nothing.
        PermissionUtils permissionUtils = PermissionUtils.permission(locationPermissions);
        permissionUtils.callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                locationClient.startLocation();
            }

            @Override
            public void onDenied() {

            }
        });
        permissionUtils.request();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A failed fix (nonzero error code) has no coordinates: nothing is stored or sent.
        if (aMapLocation.getErrorCode() != 0) return;
        // The city code is kept in AppConfig, and the coordinates are uploaded with the token. The
        // upload's reply and errors are ignored.
        AppConfig.cityCode = aMapLocation.getCityCode();

        HashMap map = new HashMap<>();
        map.put("token", UserManager.getToken());
        map.put("lon", aMapLocation.getLongitude());
        map.put("lat", aMapLocation.getLatitude());
        HttpApi.uploadLocation(this, map, new HttpClient.ResultCallback() {
            @Override
            public void onSuccess(StringHolder holder) {

            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * Receives the Alipay outcome. Only what == 1 is handled, and msg.obj is parsed as the result
     * string. On success the profile is reloaded so that the VIP status and expiry time refresh,
     * and otherwise the result memo is shown.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((String) msg.obj);

                    payResult.parse();

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        loadUserInfo();
                        showToast("支付成功");

                    } else {
                        showToast(payResult.getMemo());
                    }
                    break;
            }
        }
    };
}
