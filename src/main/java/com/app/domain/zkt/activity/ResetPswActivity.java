/*
 * Sets a new password for a phone number using a verification code passed in through the intent.
 * initViews reads the extras code, phone and event. The click handler hashes the entered password
 * with MD5. It calls resetPwd for event 1, or changePwd with the user's token added for event 2.
 * On success, both paths finish all activities, log out and open the password login screen.
 */
package com.app.domain.zkt.activity;

import android.widget.EditText;
import android.widget.TextView;

import com.app.domain.zkt.R;
import com.app.domain.zkt.base.BaseActivity;
import com.app.domain.zkt.base.activitystack.ActivityStack;
import com.app.domain.zkt.map.UserManager;
import com.app.domain.zkt.net.HttpApi;
import com.app.domain.zkt.net.HttpClient;
import com.app.domain.zkt.net.StringHolder;
import com.app.domain.zkt.util.Md5Util;

import java.util.HashMap;

/*** 
 * fun: 
 *   修改密码
 */
public class ResetPswActivity extends BaseActivity {

    TextView textUsername;
    EditText editPsw;

    private String captcha;
    private String phone;
    /**
     * Defaults to 0 when the extra is absent; for 0, or any value other than 1 or 2, a click sends
     * nothing.
     */
    private int eventType;


    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    protected void initViews() {
        captcha = getIntent().getStringExtra("code");
        phone = getIntent().getStringExtra("phone");
        eventType = getIntent().getIntExtra("event",0);
    }

    @Override
    protected void initData() {
        textUsername.setText("更改账号："+phone);
    }

    /**
     * The entered password leaves the device only as its MD5 hash, never as plain text.
     */
    private void submitReset() {
        if (eventType == 1) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("mobile", phone);
            params.put("newpassword",Md5Util.md5(editPsw.getText().toString()));
            params.put("captcha", captcha);
            HttpApi.resetPwd(this, params, new HttpClient.ResultCallback() {
                @Override
                public void onSuccess(StringHolder result) {
                    // On code "1", every open activity is finished, the session is cleared and the
                    // login screen opens, so back cannot return to screens from the old session.
                    if ("1".equals(result.getCode())) {
                        showToast(result.getMsg());
                        //退出之前所有页面并跳转登录
                        ActivityStack.getInstance().finishAllActivities();
                        UserManager.logout();
                        openActivity(LoginPswActivity.class);
                        finish();
                    } else {
                        showToast(result.getMsg());
                    }
                }

                @Override
                public void onError(String msg) {
                    showToast(msg);
                }
            });
            //修改密码
        } else if (eventType == 2) {
            HashMap<String, Object> params = new HashMap<>();
            // Unlike the reset branch, the change branch also sends the current session token.
            params.put("token", UserManager.getToken());
            params.put("mobile", phone);
            params.put("newpassword",Md5Util.md5(editPsw.getText().toString()));
            params.put("captcha", captcha);
            HttpApi.changePwd(this, params, new HttpClient.ResultCallback() {
                @Override
                public void onSuccess(StringHolder result) {
                    if ("1".equals(result.getCode())) {
                        showToast(result.getMsg());
                        //退出之前所有页面并跳转登录
                        ActivityStack.getInstance().finishAllActivities();
                        UserManager.logout();
                        openActivity(LoginPswActivity.class);
                        finish();
                    } else {
                        showToast(result.getMsg());
                    }
                }

                @Override
                public void onError(String msg) {
                    showToast(msg);
                }
            });
        }
    }

    /**
     * The view binding calls this from the reset button without passing the view.
     */
    public void onClick() {
        submitReset();
    }
}
