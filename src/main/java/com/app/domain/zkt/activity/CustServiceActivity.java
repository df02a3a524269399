/*
 * Shows the customer-service screen, whose buttons go back, open a help web page supplied by the
 * server, or open the suggestion screen. onClick tells the buttons apart by view id. The contact
 * button calls openCustomerService, which asks HttpApi.getOtherPage for the page of type
 * "service". It then reads the "url" field from the JSON data and passes it to WebviewActivity
 * under the "jumpUrl" key. textTopTitle must be bound before initData runs, because initData
 * writes the title into it.
 */
package com.app.domain.zkt.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.app.domain.zkt.R;
import com.app.domain.zkt.base.BaseActivity;
import com.app.domain.zkt.net.HttpApi;
import com.app.domain.zkt.net.HttpClient;
import com.app.domain.zkt.net.StringHolder;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CustServiceActivity extends BaseActivity {


    /**
     * Filled by CustServiceActivity_ViewBinding and set back to null by its unbind.
     */
    TextView textTopTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cust_service;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        textTopTitle.setText("客服");
    }

    /**
     * Receives clicks from the back, contact and suggestion views, which the binding class wires
     * up; an id not listed here does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_top_back:
                finish();
                break;

            case R.id.btn_my_lx:
                openCustomerService();
                break;

            case R.id.btn_suggestion:
                openActivity(SuggestionActivity.class);
                break;
        }
    }

    private void openCustomerService() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", "service");
        HttpApi.getOtherPage(this, map, new HttpClient.ResultCallback() {
            @Override
            public void onSuccess(StringHolder result) {
                // A code of "1" marks success. Any other code shows the msg as the
                // message.
                if ("1".equals(result.getCode())) {
                    JSONObject object;
                    // If the data is not a JSON object or has no "url" string, the JSONException
                    // is only printed: no screen opens and no toast appears.
                    try {
                        object = new JSONObject(result.getData());
                        String url = object.getString("url");
                        Bundle bundle = new Bundle();
                        bundle.putString("jumpUrl", url);
                        openActivity(WebviewActivity.class, bundle);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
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
