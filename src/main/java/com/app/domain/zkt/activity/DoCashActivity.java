/*
 * Runs the withdrawal screen for the account passed in the "select" extra. initData shows that
 * account's icon, name, last digits and type, then loadBalance stores the server balance in
 * availableBalance and displays it with the account's fee. onClick closes the screen, fills the
 * amount with availableBalance, or, for a non-blank amount, calls submitCash. submitCash posts the
 * token, account id and amount to HttpApi.withdraw. initViews must run before initData, which
 * reads cashAccount and leaves the screen when it is null.
 */
package com.app.domain.zkt.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.domain.zkt.R;
import com.app.domain.zkt.base.BaseActivity;
import com.app.domain.zkt.bean.CashAccBean;
import com.app.domain.zkt.map.UserManager;
import com.app.domain.zkt.net.HttpApi;
import com.app.domain.zkt.net.HttpClient;
import com.app.domain.zkt.net.StringHolder;
import com.app.domain.zkt.util.RegexUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;

public class DoCashActivity extends BaseActivity {

    ImageView imgIcon;
    TextView textName, textAcc, textBlance, textViewServicefee;
    EditText editMoney;
    TextView textTopTitle;
    /**
     * Starts at "0" so the fill-all action has a value before the balance reply arrives;
     * loadBalance also turns a blank reply into "0".
     */
    private String availableBalance = "0";
    /**
     * Read from the intent in initViews; it is null when the caller passed no "select" extra.
     */
    private CashAccBean cashAccount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_docash;
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        cashAccount = (CashAccBean) intent.getSerializableExtra("select");
    }

    @Override
    protected void initData() {
        textTopTitle.setText("提现");
        if (cashAccount == null) {
            showToast("请选择取款账号");
            finish();
            // The return stops the rest of initData from using the null account.
            return;
        }
        RequestBuilder<Drawable> builder = Glide.with(activity).load(cashAccount.getIcon());
        builder.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL));
        builder.apply(new RequestOptions());
        builder.into(imgIcon);
        textName.setText(cashAccount.getBankName());
        String accountType;

        // The label comes from an exact match on the bank name: each of the two wallet names gets
        // its own label, and any other name falls through to the savings-card label.
        if ("支付宝账户".equals(cashAccount.getBankName())) {
            accountType = "支付宝账号";
        } else if ("微信账户".equals(cashAccount.getBankName())) {
            accountType = "微信账号";
        } else {
            accountType = "储蓄卡";
        }
        loadBalance();
        // Shows the last three characters of the card code: for "6222001234", length 10, the
        // substring runs from 7 to 10 and gives "234".
        textAcc.setText("尾号" + cashAccount.getCardCode().substring(cashAccount.getCardCode().length() - 3, cashAccount.getCardCode().length()) + " " + accountType);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_top_back:
            // The account-selection button only finishes, which returns to the screen that started
            // this one.
            case R.id.btn_select_acc:
                finish();
                break;

            case R.id.btn_docash:
                // Only a blank amount is stopped here; any other text goes to submitCash exactly
                // as typed.
                if (RegexUtil.isBlank(editMoney.getText().toString())) {
                    showToast("请输入提现金额");
                    return;
                }
                submitCash();
                break;

            case R.id.text_all:
                // Copies the most recently loaded balance, or "0" if no balance has arrived yet.
                editMoney.setText(availableBalance);
                break;
        }
    }

    private void submitCash() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserManager.getToken());
        map.put("account_id", cashAccount.getId());
        map.put("money", editMoney.getText().toString());
        HttpApi.withdraw(activity, map, new HttpClient.ResultCallback() {
            @Override
            public void onSuccess(StringHolder result) {
                // Both outcomes show the msg, but only success closes the screen.
                if ("1".equals(result.getCode())) {
                    showToast(result.getMsg());
                    finish();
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


    private void loadBalance() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", UserManager.getToken());
        HttpApi.getBalance(this, map, new HttpClient.ResultCallback() {
            @Override
            public void onSuccess(StringHolder result) {
                if ("1".equals(result.getCode())) {
                    String balance = result.getData();
                    availableBalance = RegexUtil.isBlank(balance) ? "0" : balance;
                    textBlance.setText("可用金额" + availableBalance);
                    // The fee line changes only on a successful balance reply; it shows the
                    // account's servicefee followed by a percent sign.
                    textViewServicefee.setText("手续费用：" + cashAccount.getServicefee() + "%");
                }
            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }
}
