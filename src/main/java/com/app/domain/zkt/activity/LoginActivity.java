/*
 * Runs the login entry screen. It shows the privacy dialog until it is accepted and builds a tip
 * line with two tappable agreement links. It offers SMS, password and WeChat login, each allowed
 * only while the agreement box is checked. WeChat login starts in onClick through WechatHelper,
 * and its result returns as a PaymentResult on EventBus; initViews registers for it and onDestroy
 * unregisters. onEventMainThread trades the returned code through HttpApi.thirdLogin. A bound
 * account goes through loginByToken, and an unbound one opens OtherLoginBindActivity with the
 * token.
 */
package com.app.domain.zkt.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.app.domain.zkt.R;
import com.app.domain.zkt.base.BaseActivity;
import com.app.domain.zkt.base.BaseApplication;
import com.app.domain.zkt.bean.UserBean;
import com.app.domain.zkt.map.UserManager;
import com.app.domain.zkt.net.HttpApi;
import com.app.domain.zkt.net.HttpClient;
import com.app.domain.zkt.net.StringHolder;
import com.app.domain.zkt.util.PrefsCache;
import com.app.domain.zkt.payment.wechat.WechatHelper;
import com.app.domain.zkt.payment.wechat.model.PaymentResult;
import com.app.domain.zkt.view.LinkSpan;
import com.app.domain.zkt.view.PrivacyDialog;
import com.google.gson.Gson;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    TextView textTip;
    CheckBox checkBox;

    @Override
    public int getLayoutId() {
        return R.layout.login;
    }


    @Override
    protected void initViews() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // The stored flag defaults to false, so the dialog appears each time this screen is set up
        // until the positive button saves true.
        if (!(boolean) PrefsCache.getInstance().getValue("isReadPrivacy", false)) {
            PrivacyDialog dialog = new PrivacyDialog(this);
            // Not cancelable, so the user must choose: declining calls exitApp, and accepting
            // saves the flag and runs the setup that waits for consent.
            dialog.setCancelable(false);
            dialog.setDialogTitle("用户协议和隐私政策");
            dialog.setHideButtons(false);
            dialog.setListener(new PrivacyDialog.ButtonListener() {
                @Override
                public void onNegativeClick() {
                    dialog.dismiss();
                    exitApp();
                }

                @Override
                public void onPositiveClick() {
                    dialog.dismiss();
                    PrefsCache.getInstance().putValue("isReadPrivacy", true);
                    initPrivacyServices();
                }
            });
            dialog.show();
        }
        SpannableStringBuilder builder = new SpannableStringBuilder("登录代表同意《用户协议》、《隐私政策》，并授权使用你的找客通账号信息");
        //设置部分文字点击事件
        ClickableSpan clickableUserAgree = new LinkSpan(((BaseActivity) activity), 1);
        ClickableSpan clickablePrivacy = new LinkSpan(((BaseActivity) activity), 2);
        // Offsets count characters in the tip string: 6 to 12 covers 《用户协议》 with its brackets, and
        // 13 to 19 covers 《隐私政策》, skipping the separator at 12.
        builder.setSpan(clickableUserAgree, 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(clickablePrivacy, 13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod makes the ClickableSpans respond to taps, and the transparent
        // highlight hides the tap highlight color.
        textTip.setMovementMethod(LinkMovementMethod.getInstance());
        textTip.setHighlightColor(Color.TRANSPARENT);
        textTip.setText(builder);
    }

    //同意隐私政策后初始化
    private void initPrivacyServices() {
        // Called only from the dialog's positive button, so this setup waits until the user has
        // accepted.
        BaseApplication.getInstance().initPrivacyAndMaps();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_msg_login:
                // The same checkbox check comes before each of the three login routes.
                if (!checkBox.isChecked()) {
                    showToast("请同意并勾选登陆协议");
                    return;
                }
                openActivity(LoginMsgActivity.class);
                break;

            case R.id.btn_pswlogin:
                if (!checkBox.isChecked()) {
                    showToast("请同意并勾选登陆协议");
                    return;
                }
                openActivity(LoginPswActivity.class);
                break;

            case R.id.btn_wx_login:
                if (!checkBox.isChecked()) {
                    showToast("请同意并勾选登陆协议");
                    return;
                }
                WechatHelper helper = new WechatHelper(this);
                helper.login(this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //防止重复发起微信登录请求
    private boolean canRequestWxLogin = true;

    @Subscribe
    public void onEventMainThread(final PaymentResult result) {
        // Only result code 1 is handled, and its message is sent as the "code" parameter; any
        // other code is ignored.
        if (result.getCode() == 1) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("platform", "app_weixin");
            map.put("code", result.getMessage());
            if (!canRequestWxLogin) return;
            canRequestWxLogin = false;
            HttpApi.thirdLogin(this, map, new HttpClient.ResultCallback() {
                @Override
                public void onSuccess(final StringHolder response) {
                    if ("1".equals(response.getCode())) {
                        JSONObject object;
                        try {
                            object = new JSONObject(response.getData());
                            // getString throws if either key is missing; the catch then skips both
                            // routes, but the flag below is still reset.
                            final String isBind = object.getString("is_bind");
                            final String loginToken = object.getString("token");
                            // An is_bind of "1" means the token can log in right away; any other
                            // value opens the binding screen with that token.
                            if ("1".equals(isBind)) {
                                loginByToken(loginToken);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("token", loginToken);
                                openActivity(OtherLoginBindActivity.class, bundle);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        showToast(response.getMsg());
                    }
                    canRequestWxLogin = true;
                }

                @Override
                public void onError(String errorMsg) {
                    showToast(errorMsg);
                    canRequestWxLogin = true;
                }
            });
        }
    }

    private void loginByToken(final String token) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);
        HttpApi.getUserInfo(this, map, new HttpClient.ResultCallback() {
            @Override
            public void onSuccess(StringHolder userData) {
                if ("1".equals(userData.getCode())) {
                    if (unbinder == null) return;
                    // The reply data becomes a UserBean, which receives the token and login flag
                    // before saving, so UserManager holds the session before MainActivity opens.
                    UserBean bean = new Gson().fromJson(userData.getData(), UserBean.class);
                    bean.setToken(token);
                    bean.setLogin(true);
                    UserManager.saveUser(bean);
                    openActivity(MainActivity.class);
                    showToast("登陆成功");
                    // Finishing after opening MainActivity means back does not return to this
                    // screen.
                    finish();
                } else {
                    showToast(userData.getMsg());
                }
            }

            @Override
            public void onError(String errorMsg) {
                showToast(errorMsg);
            }
        });
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

}
