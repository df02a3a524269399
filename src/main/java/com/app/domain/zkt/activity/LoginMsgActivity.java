/*
 * Handles the SMS-code login screen. onClick receives taps forwarded by
 * LoginMsgActivity_ViewBinding. It opens the password-login or registration screen, or checks the
 * phone field and then calls sendLoginCode. A code request that returns status "1" moves on to
 * VerifyCodeActivity, carrying the number and type 1. The view fields stay null until the binding
 * class has run.
 */
package com.app.domain.zkt.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.app.domain.zkt.R;
import com.app.domain.zkt.base.BaseActivity;
import com.app.domain.zkt.net.HttpApi;
import com.app.domain.zkt.net.HttpClient;
import com.app.domain.zkt.net.StringHolder;
import com.app.domain.zkt.util.PhoneUtils;
import com.app.domain.zkt.util.RegexUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class LoginMsgActivity extends BaseActivity {

    EditText editPhone;
    Button btnGetMsg;
    TextView textToPsw;
    Button btnRegister;
    Button btnHelp;


    /**
     * Requests a login SMS code for the typed number. On status "1" it opens VerifyCodeActivity
     * with type 1 and the same number; any other status shows the result's msg as a toast.
     */
    private void sendLoginCode() {

        // The number is read once into a final local so the callback puts the same number in the
        // bundle that the request sent, even if the field is edited while the request is in
        // flight.
        final String phone = editPhone.getText().toString();
        HashMap<String,Object>map = new HashMap<>();
        map.put("mobile",phone);
        map.put("event","mobilelogin");
        HttpApi.sendSms(this, map, new HttpClient.ResultCallback() {
            @Override
            public void onSuccess(StringHolder result) {

                // Only the exact string "1" counts as success. A null code also lands in the else
                // branch, because the literal is the receiver of equals.
                if ("1".equals(result.getCode())){

                    Bundle bundle = new Bundle();
                    bundle.putInt("type",1);
                    bundle.putString("phone",phone);
                    openActivity(VerifyCodeActivity.class,bundle);

                }else {
                    showToast(result.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }
        });
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_login_msg;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {


    }



    /**
     * Called for btn_get_msg, text_to_psw, btn_register and btn_help. btn_help has no case here,
     * so its clicks change nothing.
     */
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.text_to_psw:
                openActivity(LoginPswActivity.class);
                break;

            case R.id.btn_register:
                openActivity(RegisterActivity.class);
                break;

            case R.id.btn_get_msg:

                // The blank check runs first, so an empty field gets the "empty" toast rather than
                // the format toast. Only a number that passes both checks reaches the network.
                if (RegexUtil.isBlank(editPhone.getText().toString())) {
                    showToast("手机号码为空，请输入手机号码");
                } else if (!PhoneUtils.isPhoneNumber(editPhone.getText().toString())) {
                    showToast("请输入正确的手机号码");
                }else {
                    sendLoginCode();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }
}
