/*
 * Lets a user who signed in another way attach a phone number, then completes the sign-in. The
 * token comes from the launching intent in initViews. onClick validates the phone and code, then
 * either requests an SMS code through sendBindCode or posts the binding. When the binding
 * succeeds, the token from the reply goes to loginByToken, which fetches the user, saves it and
 * opens MainActivity. The view fields are set by OtherLoginBindActivity_ViewBinding, and every
 * network failure is reported with a toast.
 */
package com.app.domain.zkt.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.domain.zkt.R;
import com.app.domain.zkt.base.BaseActivity;
import com.app.domain.zkt.bean.UserBean;
import com.app.domain.zkt.map.UserManager;
import com.app.domain.zkt.net.HttpApi;
import com.app.domain.zkt.net.HttpClient;
import com.app.domain.zkt.net.StringHolder;
import com.app.domain.zkt.util.PhoneUtils;
import com.app.domain.zkt.util.RegexUtil;
import com.app.domain.zkt.util.VerifyCodeTimer;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 其他方式登录绑定手机号页面
 */
public class OtherLoginBindActivity extends BaseActivity {
    TextView textTopTitle;
    TextView tvGetNum;
    LinearLayout llTitleBar;
    ImageView imageTopBack;
    TextView textTopRight;
    EditText edtPhone;
    EditText edtCode;

    /**
     * Token from the intent extra "token"; it is sent with the bind request and is null if the
     * extra is absent.
     */
    private String token;

    @Override
    public int getLayoutId() {
        return R.layout.activity_other_login_bind;
    }

    @Override
    protected void initViews() {
        token=getIntent().getStringExtra("token");
    }

    @Override
    protected void initData() {
        textTopTitle.setText("绑定手机号");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // The checks run in order and stop at the first failure: blank phone, then bad phone
            // format, then the code.
            case R.id.btn_bind_phone:
                if (RegexUtil.isBlank(edtPhone.getText().toString())) {
                    showToast("手机号码为空，请输入手机号码");
                    return;
                }

                if (!PhoneUtils.isPhoneNumber(edtPhone.getText().toString())) {
                    showToast("请输入正确的手机号码");
                    return;
                }

                // Only the length is checked here: "12345" is rejected, while any six characters
                // such as "123456" pass.
                if (RegexUtil.isBlank(edtCode.getText().toString()) || edtCode.getText().length() != 6) {
                    showToast("请输入6位短信验证码");
                    return;
                }

                //绑定手机号
                HashMap<String, String> params = new HashMap<>();
                // The bind request carries the phone, the typed code and the token from the
                // intent.
                params.put("mobile", edtPhone.getText().toString());
                params.put("captcha", edtCode.getText().toString());
                params.put("token", token);

                HttpApi.bindMobile(this, params, new HttpClient.ResultCallback() {
                    @Override
                    public void onSuccess(StringHolder result) {
                        // A code of "1" means success. The data holds the JSON payload and the
                        // msg the server message shown on failure.
                        if ("1".equals(result.getCode())) {
                            showToast("手机号绑定成功!");
                            // The token read from the reply shadows the field and is the one used
                            // to log in. A malformed payload only prints the stack trace, which
                            // leaves the user on this page after the success toast.
                            try {
                                JSONObject object = new JSONObject(result.getData());
                                String token = object.getString("token");
                                //登录
                                loginByToken(token);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            showToast(result.getMsg());
                        }

                    }

                    @Override
                    public void onError(String error) {
                        showToast(error);
                    }
                });
                break;
            case R.id.image_top_back:
                finish();
                break;
            // The same two phone checks guard the code request.
            case R.id.tvGetNum:
                if (RegexUtil.isBlank(edtPhone.getText().toString())) {
                    showToast("手机号码为空，请输入手机号码");
                    return;
                }

                if (!PhoneUtils.isPhoneNumber(edtPhone.getText().toString())) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                // The timer is built with tvGetNum, a 60000 ms total and a 1000 ms step. It starts
                // before sendBindCode, so it does not wait for the request's result.
                VerifyCodeTimer timer = new VerifyCodeTimer(OtherLoginBindActivity.this, tvGetNum, 60000L, 1000L);
                timer.start();
                sendBindCode();
                break;
        }
    }

    //发送手机绑定验证码
    private void sendBindCode() {
        // The event value "bind" is sent along with the phone. The server's message is shown on
        // success whatever code it carries.
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", edtPhone.getText().toString());
        params.put("event", "bind");
        HttpApi.sendSms(this, params, new HttpClient.ResultCallback() {
            @Override
            public void onSuccess(StringHolder result) {
                showToast(result.getMsg());
            }

            @Override
            public void onError(String error) {
                showToast(error);
            }
        });
    }

    //通过token登录
    private void loginByToken(final String token){
        // Uses the token from the bind reply rather than the one from the intent.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        HttpApi.getUserInfo(OtherLoginBindActivity.this, params, new HttpClient.ResultCallback() {
            @Override
            public void onSuccess(StringHolder result) {
                if ("1".equals(result.getCode())) {//登陆成功
                    // Gson fills a UserBean from the data, and the token and login flag are set
                    // locally before UserManager stores it. This page then finishes, so pressing
                    // back does not return to it.
                    UserBean user = new Gson().fromJson(result.getData(), UserBean.class);
                    user.setToken(token);
                    user.setLogin(true);
                    UserManager.saveUser(user);
                    openActivity(MainActivity.class);
                    finish();
                } else {
                    showToast(result.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                showToast(error);
            }
        });
    }
}
