/*
 * Runs the sign-in screen that starts phone login by SMS. After the number passes a blank check
 * and a mobile-format check, it asks the server to send a code, and when the reply code is "1" it
 * opens VerifyCodeActivity with the phone number. The tip text under the form carries two
 * clickable agreement spans. The login button switches to password login and closes this screen.
 */
package com.app.domain.zkt.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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

public class RegisterActivity extends BaseActivity {
    EditText editPhone;
    Button btnGetMsg;
    TextView textTip;
    Button btnLogin;
    Button btnHelp;


    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        // The span offsets below are hard-coded character indices into this text, so changing the
        // wording needs new offsets.
        CharSequence ps = "登录代表同意《找客户用户协议》、《隐私政策》，并授权使用你的找客通账号信息";
        SpannableStringBuilder builder = new SpannableStringBuilder(ps);
        // Characters 6 to 14 are 《找客户用户协议》, the 9 characters after the 6 of 登录代表同意, and the end
        // index 15 is exclusive. The second span covers 16 to 21, 《隐私政策》, skipping the 、 at 15.
        builder.setSpan(new AgreementSpan(1),6,15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AgreementSpan(2),16,22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpans would not receive taps; the transparent
        // highlight hides the tint shown on a tapped span.
        textTip.setMovementMethod(LinkMovementMethod.getInstance());
        textTip.setHighlightColor(Color.TRANSPARENT);
        textTip.setText(builder);
    }

    public void onClick(View v) {
        if(v.getId() == R.id.btn_get_msg){
            // Blank input is caught before the format check, so each case gets its own message.
            if(RegexUtil.isBlank(editPhone.getText().toString())){
                showToast("手机号码为空，请输入手机号码");
                return;
            }
            if(!PhoneUtils.isMobile(editPhone.getText().toString())){
                showToast("请输入正确的手机号码");
                return;
            }
            requestSmsCode();


        }else if(v.getId() == R.id.btn_login){
            openActivity(LoginPswActivity.class);
            // Finishing removes this screen from the back stack once the password-login screen
            // opens.
            this.finish();

        }
    }

    private void requestSmsCode(){
        final String phone = editPhone.getText().toString();
        HashMap param = new HashMap<>();
        param.put("mobile",phone);
        param.put("event","mobilelogin");
        HttpApi.sendSms(this, param, new HttpClient.ResultCallback() {
            @Override public void onSuccess(StringHolder result) {
                // A code of "1" means the code was sent; otherwise the msg is shown as the
                // message.
                if("1".equals(result.getCode())){
                    Bundle bundle = new Bundle();
                    // The next screen receives key "type" set to 1 together with the phone number.
                    bundle.putInt("type",1);
                    bundle.putString("phone",phone);
                    openActivity(VerifyCodeActivity.class, bundle);
                }else{
                    showToast(result.getMsg());
                }
            }

            @Override public void onError(String error) {
                // A request error is shown as a toast and nothing else changes.
                showToast(error);
            }
        });
    }

    /**
     * Type 1 is the user agreement span and type 2 the privacy span, as set in initData, and each
     * shows a toast with its number.
     */
    private class AgreementSpan extends ClickableSpan {
        private final int type;

        public AgreementSpan(int type) {
            this.type = type;
        }

        @Override public void onClick(View widget) {
            switch (type) {
                case 1:
                    showToast("1");
                    break;
                case 2:
                    showToast("2");
                    break;

                default:
                    break;
            }
        }

        @Override public void updateDrawState(TextPaint ds) {
            // Overriding without calling the base method gives blue text and leaves out the
            // default link color and underline.
            ds.setColor(Color.BLUE);
        }
    }
}
