/*
 * Collects a withdrawal account and posts it to the server. A tap on the add button checks the
 * bank-name field, then the card field, and shows a toast for the first empty one. Only when both
 * hold text does addAccount send them with the stored login token. The server's message is toasted
 * whatever the outcome, and only a result code of "1" closes the screen; a request error keeps the
 * form open and toasts the error text.
 */
package com.app.domain.zkt.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.domain.zkt.R;
import com.app.domain.zkt.base.BaseActivity;
import com.app.domain.zkt.map.UserManager;
import com.app.domain.zkt.net.HttpApi;
import com.app.domain.zkt.net.HttpClient;
import com.app.domain.zkt.net.StringHolder;
import com.app.domain.zkt.util.RegexUtil;

import java.util.HashMap;

/**
 * Adds a withdrawal account: bank name (or 支付宝账户 / 微信账户) and card or account number.
 * CashActivity reloads its list when the user comes back.
 */
public class AddCashAccActivity extends BaseActivity {
    TextView textTopTitle;
    EditText edtBankName;
    EditText edtCardCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_cash_acc;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        textTopTitle.setText("添加提现账户");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_top_back:
                finish();
                break;
            case R.id.btn_add_acc:
                if (RegexUtil.isBlank(edtBankName.getText().toString())) {
                    showToast("请输入银行名称");
                } else if (RegexUtil.isBlank(edtCardCode.getText().toString())) {
                    showToast("请输入卡号或账号");
                } else {
                    addAccount();
                }
                break;
        }
    }

    private void addAccount() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("bankName", edtBankName.getText().toString());
        params.put("cardCode", edtCardCode.getText().toString());
        params.put("token", UserManager.getToken());
        HttpApi.addAccount(this, params, new HttpClient.ResultCallback() {
            @Override
            public void onSuccess(StringHolder result) {
                showToast(result.getMsg());
                // Any other code leaves both fields filled, so the user can correct them and send
                // again.
                if ("1".equals(result.getCode())) {
                    finish();
                }
            }

            @Override
            public void onError(String error) {
                showToast(error);
            }
        });
    }
}
