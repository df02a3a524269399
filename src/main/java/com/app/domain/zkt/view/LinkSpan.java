/*
 * Clickable text span that, when tapped, asks the server for a policy page address and opens it in
 * a web view screen. The click turns the span's link type into a policy number. openPolicy sends
 * that number through HttpApi. Its callback then either launches WebviewActivity with the returned
 * URL or shows a toast on the owning activity.
 */
package com.app.domain.zkt.view;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.app.domain.zkt.activity.WebviewActivity;
import com.app.domain.zkt.base.BaseActivity;
import com.app.domain.zkt.net.HttpApi;
import com.app.domain.zkt.net.HttpClient;
import com.app.domain.zkt.net.StringHolder;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LinkSpan extends ClickableSpan {
    /**
     * Only 1 and 2 trigger a request; any other value makes clicks do nothing.
     */
    private final int linkType;
    private final BaseActivity baseActivity;

    public LinkSpan(final BaseActivity baseActivity, final int linkType) {
        super();
        this.linkType = linkType;
        this.baseActivity = baseActivity;
    }

    private void openPolicy(final int policy) {
        final HashMap params = new HashMap<>();
        params.put("", policy);
        HttpApi.getProtocol(baseActivity, params, new HttpClient.ResultCallback() {
            @Override
            public void onSuccess(final StringHolder holder) {
                // Only a matching response code leads on to parsing; every other code shows a
                // toast instead.
                if ("".equals(holder.getCode())) {
                    try {
                        final JSONObject result = new JSONObject(holder.getData());
                        // getString throws when "url" is absent, landing in the catch below, so no
                        // screen opens and no toast appears.
                        final String url = result.getString("url");
                        final Bundle bundle = new Bundle();
                        // The first bundle entry depends on the policy: 1 takes one value, any
                        // other number the other.
                        bundle.putString("", policy == 1 ? "" : "");
                        bundle.putString("", url);
                        baseActivity.openActivity(WebviewActivity.class, bundle);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    baseActivity.showToast("");
                }
            }

            @Override
            public void onError(final String message) {
                baseActivity.showToast("");
            }
        });
    }

    @Override
    public void onClick(final View view) {
        switch (linkType) {
            case 1:
                openPolicy(1);
                break;
            case 2:
                openPolicy(2);
                break;
        }
    }

    @Override
    public void updateDrawState(final TextPaint ds) {
        // super is not called, so the span gets only the blue colour and none of ClickableSpan's
        // default underline.
        ds.setColor(Color.BLUE);
    }
}
