/*
 * Handles two flows, chosen by the "type" extra. With 1, the default, a password is recovered from
 * a typed phone number. With any other value, the logged-in user's password is changed using the
 * phone stored on that user. onClick checks the phone for the chosen flow and picks the SMS event
 * name. requestSmsCode sends both to HttpApi.sendSms and, on success, opens VerifyCodeActivity
 * with the phone, a fixed "type" of 2, and this flow's number under "event".
 */
package com.app.domain.zkt.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.domain.zkt.R;
import com.app.domain.zkt.base.BaseActivity;
import com.app.domain.zkt.map.UserManager;
import com.app.domain.zkt.net.HttpApi;
import com.app.domain.zkt.net.HttpClient;
import com.app.domain.zkt.net.StringHolder;
import com.app.domain.zkt.util.PhoneUtils;
import com.app.domain.zkt.util.RegexUtil;

import java.util.HashMap;

/**
 * description: 1、找回账号密码；2、修改密码
 */
public class ForgetOrResetPswActivity extends BaseActivity {

    EditText editPhone;
    TextView textTitle, textPhone;
    private int actionType;//1、找回账号密码；2、修改密码

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_psw;
    }

    @Override
    protected void initViews() {
        // Any value other than 1 takes the change-password path in both initData and onClick.
        actionType = getIntent().getIntExtra("type", 1);
    }

    @Override
    protected void initData() {
        if (actionType == 1) {
            textTitle.setText("找回账号密码");
            textPhone.setVisibility(View.GONE);
            editPhone.setVisibility(View.VISIBLE);
        } else {
            // Without a logged-in user, the change-password path sends the user to LoginActivity
            // and closes; the getUser() calls in onClick rely on this check.
            if (UserManager.getUser() == null) {
                showToast("登录失效，请重新登录");
                openActivity(LoginActivity.class);
                finish();
                return;
            }
            textTitle.setText("修改密码");
            textPhone.setVisibility(View.VISIBLE);
            editPhone.setVisibility(View.GONE);
            textPhone.setText("手机号码：" + UserManager.getUser().getMobile());
        }
    }

    /**
     * Takes no view argument because the get-code button is the only clickable action on this
     * screen.
     */
    public void onClick() {
        String phone;
        String event;
        if (actionType == 1) {
            // Blank input is checked first so an empty field gets its own message before
            // PhoneUtils.isMobile is asked.
            if (RegexUtil.isBlank(editPhone.getText().toString())) {
                showToast("手机号码为空，请输入手机号码");
                return;
            }
            if (!PhoneUtils.isMobile(editPhone.getText().toString())) {
                showToast("请输入正确的手机号码");
                return;
            }
            phone = editPhone.getText().toString();
            event = "resetpwd";
        } else {
            if (RegexUtil.isBlank(UserManager.getUser().getMobile())) {
                showToast("绑定的手机号为空，请联系客服");
                return;
            }
            phone = UserManager.getUser().getMobile();
            event = "changepwd";
        }
        requestSmsCode(phone, event);
    }

    private void requestSmsCode(String phone, String event) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("event", event);
        HttpApi.sendSms(this, map, new HttpClient.ResultCallback() {
            @Override
            public void onSuccess(StringHolder result) {
                if ("1".equals(result.getCode())) {
                    Bundle bundle = new Bundle();
                    // "type" is always 2, while "event" carries this screen's actionType: 1 for
                    // recovery, otherwise the value passed in.
                    bundle.putInt("type", 2);
                    bundle.putString("phone", phone);
                    //1、找回账号密码；2、修改密码
                    bundle.putInt("event", actionType);
                    openActivity(VerifyCodeActivity.class, bundle);
                } else {
                    showToast(result.getMsg());
                }
            }

            @Override
            public void onError(String errorMsg) {
                showToast(errorMsg);
            }
        });
    }
}
