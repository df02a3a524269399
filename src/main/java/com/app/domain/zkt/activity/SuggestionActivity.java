/*
 * Collects one piece of feedback and posts it with the login token. onClick rejects blank text
 * with a toast and returns before submit; otherwise submit sends the content and shows the
 * server's message. Only result code "1" finishes the screen, so a refused or failed request
 * leaves the text in place for another try.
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
 * Feedback form: one text box sent to HttpApi.addSuggestion. The screen closes once the server
 * accepts it.
 */
public class SuggestionActivity extends BaseActivity {
    TextView textTopTitle;
    EditText edtContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_suggestion;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        textTopTitle.setText("意见反馈");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_top_back:
                finish();
                break;
            case R.id.btn_submit:
                if (RegexUtil.isBlank(edtContent.getText().toString())) {
                    showToast("请输入反馈内容");
                    return;
                }
                submit();
                break;
        }
    }

    private void submit() {
        HashMap<String, Object> params = new HashMap<>();
        // The content is sent exactly as typed, without trimming.
        params.put("content", edtContent.getText().toString());
        params.put("token", UserManager.getToken());
        HttpApi.addSuggestion(this, params, new HttpClient.ResultCallback() {
            @Override
            public void onSuccess(StringHolder result) {
                showToast(result.getMsg());
                if ("1".equals(result.getCode())) {
                    finish();
                }
            }

            @Override
            public void onError(String error) {
                // Failures reach this method as a string that is only toasted, and the screen
                // stays open.
                showToast(error);
            }
        });
    }
}
