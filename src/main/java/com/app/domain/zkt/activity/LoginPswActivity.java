/*
 * Logs in by password in two requests. loginByPassword sends the account, the MD5 of the password
 * and a device id. On status "1" it reads "token" from the returned data and hands it to
 * loginWithToken. loginWithToken fetches the user with that token, saves a UserBean marked as
 * logged in through UserManager, opens MainActivity and finishes this screen. Any non-"1" status
 * shows the server's msg, and transport errors show the callback's msg.
 */
package com.app.domain.zkt.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.app.domain.zkt.R;
import com.app.domain.zkt.base.BaseActivity;
import com.app.domain.zkt.bean.UserBean;
import com.app.domain.zkt.map.UserManager;
import com.app.domain.zkt.net.HttpApi;
import com.app.domain.zkt.net.HttpClient;
import com.app.domain.zkt.net.StringHolder;
import com.app.domain.zkt.util.DensityUtils;
import com.app.domain.zkt.util.Md5Util;
import com.app.domain.zkt.util.PhoneUtils;
import com.app.domain.zkt.util.RegexUtil;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPswActivity extends BaseActivity {
    EditText editPhone;
    EditText editPsw;
    TextView btnForgetPsw;
    Button btnLogin;
    Button btnRegister;
    Button btnHelp;


    @Override
    public int getLayoutId() {
        return R.layout.activity_loginpsw;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    /**
     * 先调用密码登录，获取到token，拿着这个token，去登录
     */
    private void loginByPassword() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("account", editPhone.getText().toString());
        // The raw password never goes into the request; only its MD5 string is sent.
        map.put("password", Md5Util.md5(editPsw.getText().toString()));
        map.put("device_id", DensityUtils.getDeviceId(this));

        HttpApi.login(this, map, new HttpClient.ResultCallback() {
            @Override
            public void onSuccess(StringHolder result) {


                if ("1".equals(result.getCode())) {
                    try {
                        // The data must be a JSON object with a "token" key. If it is unparseable
                        // or lacks the key, the JSONException is only printed, so the user gets no
                        // toast and stays on this screen.
                        JSONObject jsonObject = new JSONObject(result.getData());
                        String token = jsonObject.getString("token");



                        loginWithToken(token);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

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

    /**
     * Second step of the login. The token comes from loginByPassword and is sent as the only
     * parameter to getUserInfo.
     */
    private void loginWithToken(final String token) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);

        HttpApi.getUserInfo(this, map, new HttpClient.ResultCallback() {
            @Override
            public void onSuccess(StringHolder result) {
                // Returns at once when the inherited unbinder is null, so in that state nothing is
                // saved or opened.
                if (unbinder == null) return;


                if ("1".equals(result.getCode())) {
                    // Gson builds the bean from the response data. The token is then set from the
                    // first step's response, and the login flag is forced true before saving.
                    UserBean userBean = new Gson().fromJson(result.getData(), UserBean.class);
                    userBean.setToken(token);
                    userBean.setLogin(true);
                    UserManager.saveUser(userBean);

                    // The user is saved before MainActivity opens. This activity then finishes so
                    // it leaves the back stack.
                    openActivity(MainActivity.class);
                    showToast("登陆成功");
                    LoginPswActivity.this.finish();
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


    /**
     * The forgot-password entry passes type 1 to ForgetOrResetPswActivity. Login runs only after
     * the blank check and then the phone-format check both pass. btn_help, which the binding class
     * also routes here, has no case.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_register:
                openActivity(RegisterActivity.class);
                break;

            case R.id.btn_forget_psw:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                openActivity(ForgetOrResetPswActivity.class, bundle);
                break;

            case R.id.btn_login:
                if (RegexUtil.isBlank(editPhone.getText().toString())) {
                    showToast("手机号码为空，请输入手机号码");
                } else if (!PhoneUtils.isPhoneNumber(editPhone.getText().toString())) {
                    showToast("请输入正确的手机号码");
                } else {
                    loginByPassword();
                }

                break;
        }
    }
}
