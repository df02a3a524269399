package com.app.domain.zkt.activity;

import com.kongzue.dialog.v3.TipDialog;

import java.io.IOException;

import okhttp3.b0;
import okhttp3.e;
import okhttp3.f;

import org.json.JSONException;
import org.json.JSONObject;

class UploadCallback implements f {

    final RenzhengActivity activity;
    final int requestCode;

    UploadCallback(RenzhengActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void a(e call, IOException e) {
        TipDialog.i();
    }

    @Override
    public void a(e call, b0 response) {
        String result = response.a().d();
        try {
            JSONObject jsonObject = new JSONObject(result);
            if ("1".equals(jsonObject.getString("code"))) {
                //上传成功
                String url = jsonObject.getJSONObject("data").getString("url");
                String fullUrl = jsonObject.getJSONObject("data").getString("fullurl");
                activity.runOnUiThread(new ImageLoadTask(this,fullUrl,url));

            } else {
                activity.showToast("文件上传失败：" + jsonObject.getString("code"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            TipDialog.i();
        }
    }
}
