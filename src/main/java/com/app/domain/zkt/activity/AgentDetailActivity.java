/*
 * Runs the cooperation application screen. The type extra read in initViews sets the title in
 * initData and is also sent with the form. Tapping the city row dims the window and opens a
 * JDCityPicker popup; its selection fills province, city, district and the city label, and
 * dismissing the popup restores full opacity. The apply button runs validateInput, and only if
 * every check passes does apply post name, phone, WeChat id, city, type and token to
 * HttpApi.applyAgent. A server code of "1" closes the screen, and the server's message or the
 * error is toasted either way.
 */
package com.app.domain.zkt.activity;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.domain.zkt.R;
import com.app.domain.zkt.base.BaseActivity;
import com.app.domain.zkt.map.UserManager;
import com.app.domain.zkt.net.HttpApi;
import com.app.domain.zkt.net.HttpClient;
import com.app.domain.zkt.net.StringHolder;
import com.app.domain.zkt.util.PhoneUtils;
import com.app.domain.zkt.util.RegexUtil;
import com.miles.zcstc.fingerdemo.JDCityPicker;

import java.util.HashMap;

/**
 * Application form for project cooperation: name, phone, WeChat id and city, plus the agreement
 * box. The "type" extra from AgentFristActivity picks the kind: 0 entrepreneur, 1 city agent.
 */
public class AgentDetailActivity extends BaseActivity {
    TextView textTopTitle;
    EditText edtName;
    EditText edtPhone;
    EditText edtWx;
    CheckBox cbRad;
    LinearLayout layoutCity;
    TextView textGreement;
    TextView textCity;

    private int type;
    private String province;
    private String city;
    private String district;

    @Override
    public int getLayoutId() {
        return R.layout.activity_agent_detail;
    }

    @Override
    protected void initViews() {
        // When the extra is missing this falls back to 0, so the screen acts as the entrepreneur
        // form.
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void initData() {
        textTopTitle.setText(type == 1 ? "城市代理申请" : "创业者申请");
    }

    /**
     * Changes the alpha of the whole activity window. 0.7 dims it behind the picker and 1.0
     * restores it.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_top_back:
                finish();
                break;
            case R.id.layout_city:
                // Dimming before the popup shows pairs with the dismiss listener below, which is
                // the only place that sets the alpha back to 1.0.
                setWindowAlpha(0.7f);
                JDCityPicker cityPicker = new JDCityPicker(this, new JDCityPicker.onCitySelect() {
                    @Override
                    public void onSelect(String p, String c, String d) {
                        // "全市" (whole city) leaves the district empty.
                        if ("全市".equals(d)) {
                            d = "";
                        }
                        province = p;
                        city = c;
                        district = d;
                        textCity.setText(p + " " + c + " " + d);
                    }
                });
                cityPicker.showAtLocation(textCity, Gravity.BOTTOM, 0, 0);
                // The listener is set after showAtLocation. Each tap builds a new picker, so each
                // popup carries its own listener.
                cityPicker.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        setWindowAlpha(1.0f);
                    }
                });
                break;
            case R.id.btn_apply_agent:
                if (validateInput()) {
                    apply();
                }
                break;
        }
    }

    private void apply() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("name", edtName.getText().toString());
        params.put("phone", edtPhone.getText().toString());
        params.put("wechat", edtWx.getText().toString());
        // Sends the picker's city value, not the label text, which also holds the province and the
        // district.
        params.put("city", city);
        params.put("token", UserManager.getToken());
        HttpApi.applyAgent(this, params, new HttpClient.ResultCallback() {
            @Override
            public void onSuccess(StringHolder result) {
                showToast(result.getMsg());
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

    /**
     * Fields are checked in screen order and only the first problem is shown.
     */
    private boolean validateInput() {
        String msg;
        if (RegexUtil.isBlank(edtName.getText().toString())) {
            msg = "请输入姓名";
        } else if (!PhoneUtils.isMobile(edtPhone.getText().toString())) {
            msg = "请输入正确的手机号码";
        } else if (RegexUtil.isBlank(edtWx.getText().toString())) {
            msg = "请输入微信号";
        } else if (RegexUtil.isBlank(city)) {
            msg = "请选择所在城市";
        } else if (!cbRad.isChecked()) {
            msg = "请同意并勾选合作协议";
        } else {
            return true;
        }
        showToast(msg);
        return false;
    }
}
