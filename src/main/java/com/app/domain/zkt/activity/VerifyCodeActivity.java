/*
 * Runs the SMS verification-code screen for a phone number taken from the launching intent. A
 * 60-second CountDownTimer locks resending, and tapping the count text after it ends sends a new
 * code. A clipboard listener remembers any six-digit numeric text, and onResume offers to fill it
 * into the code view. When VerifyCodeView reports its input complete, type 1 logs in through
 * mobileLogin and then getUserInfo, saving the user and opening MainActivity. Type 2 forwards
 * phone, code and event to ResetPswActivity. canResend is the state that the timer writes and
 * onClick reads, and onDestroy releases both the timer and the clipboard listener.
 */
package com.app.domain.zkt.activity;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.domain.zkt.R;
import com.app.domain.zkt.net.HttpApi;
import com.app.domain.zkt.net.HttpClient;
import com.app.domain.zkt.net.StringHolder;
import com.app.domain.zkt.base.BaseActivity;
import com.app.domain.zkt.bean.UserBean;
import com.app.domain.zkt.util.DensityUtils;
import com.app.domain.zkt.util.RegexUtil;
import com.app.domain.zkt.map.UserManager;
import com.app.domain.zkt.view.VerifyCodeView;
import com.google.gson.Gson;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyCodeActivity extends BaseActivity {

    /**
     * These view fields are filled by VerifyCodeActivity_ViewBinding through id lookups, and that
     * binding also routes taps on textCount to onClick().
     */
    VerifyCodeView verifyCodeView;
    TextView textCount;
    LinearLayout layoutCode;

    private int type; //1="mobilelogin",2="resetpwd",
    private String phone;
    private int event;
    /**
     * This flag is false while the countdown ticks and true after onFinish. It starts out false,
     * so taps made before the first countdown ends do nothing.
     */
    private boolean canResend;
    /**
     * The timer is kept in a field so that startCountDown can replace it and onDestroy can cancel
     * it.
     */
    private CountDownTimer countDownTimer;

    private ClipboardManager clipboardManager;
    private ClipboardManager.OnPrimaryClipChangedListener clipListener;
    /**
     * Holds the last clipboard text that passed the six-digit numeric check. It is written by the
     * clip listener and read in onResume.
     */
    private String clipCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_verifycode;
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        // When the "type" extra is missing, type falls back to 1, which is the login path in both
        // verifyByType and onClick.
        type = intent.getIntExtra("type", 1);
        phone = intent.getStringExtra("phone");
        // `event` (2 = changing the password while logged in) picks the resend's SMS event and is
        // forwarded to ResetPswActivity; it defaults to 0 when the extra is absent.
        event = intent.getIntExtra("event", 0);
    }

    @Override
    protected void initData() {
        // The countdown starts right away, so resending stays locked for the first 60 seconds on
        // the screen.
        startCountDown();
        registerClipListener();

        // onComplete hands the entered code to verifyByType, and clearing the input does nothing.
        verifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void onComplete() {
                verifyByType();
            }

            @Override
            public void onClear() {

            }
        });
    }

    /**
     * This is the click target for textCount. It does nothing until canResend is true, and it then
     * maps type and the event field to the SMS event name.
     */
    public void onClick() {
        //重新发送
        if (canResend) {
            String event = "";
            switch (type) {
                case 1:
                    event = "mobilelogin";
                    break;
                case 2:
                    // The local event shadows the field, so this.event is needed to read the
                    // intent value. With type 2 and event 2 it sends "changepwd", and with type 2
                    // and event 0 it sends "resetpwd".
                    event = this.event == 2 ? "changepwd" : "resetpwd";
                    break;
                // Any type other than 1 or 2 returns without sending a code.
                default:
                    return;
            }
            sendCode(event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops later onTick or onFinish calls from writing to textCount after the
        // activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // clipboardManager is assigned in registerClipListener, which initData calls.
        clipboardManager.removePrimaryClipChangedListener(clipListener);
    }

    /**
     * Fetches the profile for a fresh login token. On code "1" it parses the data into a UserBean,
     * sets the token and the login flag, saves the user, opens MainActivity and finishes this
     * screen. Any other code shows the server message.
     */
    private void loginByToken(final String token) {
        HashMap map = new HashMap<>();
        map.put("token", token);
        HttpApi.getUserInfo(this, map, new HttpClient.ResultCallback() {
            @Override
            public void onSuccess(StringHolder holder) {
                if ("1".equals(holder.getCode())) {
                    Gson gson = new Gson();
                    UserBean userBean = gson.fromJson(holder.getData(), UserBean.class);
                    // The token comes from the mobileLogin response and not from the profile data,
                    // so it is set on the bean here before saving.
                    userBean.setToken(token);
                    userBean.setLogin(true);
                    UserManager.saveUser(userBean);

                    openActivity(MainActivity.class);
                    showToast("登陆成功");
                    finish();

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
     * Requests a new SMS for phone with the given event name. Only a code "1" reply restarts the
     * countdown, so after a failure canResend stays true and the user can tap again.
     */
    private void sendCode(String event) {
        HashMap map = new HashMap<>();
        map.put("mobile", phone);
        map.put("event", event);
        HttpApi.sendSms(this, map, new HttpClient.ResultCallback() {
            @Override
            public void onSuccess(StringHolder holder) {
                if ("1".equals(holder.getCode())) {
                    showToast(holder.getMsg());
                    startCountDown();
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

    private void verifyByType() {
        // Types other than 1 and 2 leave a completed code unused.
        switch (type) {
            case 1:
                verifyCaptcha();
                break;
            case 2:
                openResetPsw();
                break;
        }

    }

    /**
     * Posts the phone, the entered code and the device id to mobileLogin. A code "1" reply carries
     * JSON data with a "token" field, which is passed to loginByToken. If parsing throws a
     * JSONException, only the stack trace is printed.
     */
    private void verifyCaptcha() {
        HashMap map = new HashMap<>();
        map.put("mobile", phone);
        map.put("captcha", verifyCodeView.getEditContent());
        map.put("device_id", DensityUtils.getDeviceId(this));
        HttpApi.mobileLogin(this, map, new HttpClient.ResultCallback() {
            @Override
            public void onSuccess(StringHolder holder) {
                if ("1".equals(holder.getCode())) {
                    try {
                        JSONObject object = new JSONObject(holder.getData());
                        String token = object.getString("token");
                        loginByToken(token);
                    } catch (JSONException e) {
                        e.printStackTrace();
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

    //注册剪切板
    private void registerClipListener() {
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        //新建监听对象
        clipListener = new ClipboardManager.OnPrimaryClipChangedListener() {
            @Override
            public void onPrimaryClipChanged() {
                // 处理监听内容
                if (clipboardManager.hasPrimaryClip() && clipboardManager.getPrimaryClip().getItemCount() > 0) {
                    CharSequence clipText = clipboardManager.getPrimaryClip().getItemAt(0).getText();
                    // Only text that is entirely numeric and exactly six characters long is kept.
                    // For example "123456" is stored, while "12345" or "12a456" leaves the earlier
                    // clipCode unchanged.
                    if (clipText != null && RegexUtil.isNumeric(clipText.toString()) && clipText.length() == 6) {
                        clipCode = clipText.toString();
                    }
                }
            }
        };
        // 注册监听
        clipboardManager.addPrimaryClipChangedListener(clipListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The dialog appears on every resume while clipCode is set. clipCode is not cleared after
        // use, so the same code is offered again on later resumes. The cancel button has no
        // listener.
        if (!RegexUtil.isBlank(clipCode)) {
            MessageDialog.show((AppCompatActivity) activity, "提示",
                    "检测到剪贴板有可以的验证码：" + clipCode + "是否使用",
                    "使用", "取消")
                    .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View view) {
                            verifyCodeView.setEditText(clipCode);
                            baseDialog.doDismiss();
                            return true;
                        }
                    });
        }
    }

    /**
     * The code is not checked here. It is forwarded with phone and event to ResetPswActivity, and
     * this activity is left open.
     */
    private void openResetPsw() {
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        bundle.putString("code", verifyCodeView.getEditContent());
        bundle.putInt("event", event);
        openActivity(ResetPswActivity.class, bundle);
    }

    private void startCountDown() {
        // Any running timer is cancelled first, so two timers never write textCount and canResend
        // at the same time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // The countdown runs 60,000 ms with a tick every 1,000 ms. The text shows whole seconds
        // from integer division, so 59,800 ms left shows as "59".
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long second = millisUntilFinished / 1000;
                textCount.setText(second + "秒后，重新发送");
                textCount.setTextColor(getResources().getColor(R.color.white));
                // canResend is reset on each tick, so a restart from sendCode locks resending
                // again even after onFinish had unlocked it.
                canResend = false;
            }

            @Override
            public void onFinish() {
                textCount.setText("没收到短信验证码?,点击重新获取");
                textCount.setTextColor(getResources().getColor(R.color.line_color));
                canResend = true;
            }
        };
        countDownTimer.start();
    }

}
