/*
 * Handles the result of the photo upload for RenzhengActivity on OkHttp's callback thread. When
 * the response has code "1", it reads data.url and data.fullurl and posts an ImageLoadTask to the
 * UI thread. Any other code, a parse error or a network failure shows a toast. The wait dialog is
 * dismissed after the failure toast and in the finally block of response parsing.
 */
package com.app.domain.zkt.activity;

import com.kongzue.dialog.v3.TipDialog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

class UploadCallback implements Callback {

    final RenzhengActivity activity;
    /**
     * Passed on to ImageLoadTask to choose the front or back slot.
     */
    final int requestCode;

    UploadCallback(RenzhengActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        activity.showToast("文件上传失败：" + e.getMessage());
        TipDialog.dismiss();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String result = response.body().string();
        try {
            JSONObject jsonObject = new JSONObject(result);
            if ("1".equals(jsonObject.getString("code"))) {
                //上传成功
                String url = jsonObject.getJSONObject("data").getString("url");
                String fullUrl = jsonObject.getJSONObject("data").getString("fullurl");
                // Views may only be touched on the main thread, so the preview update is posted
                // there rather than run on this callback thread.
                activity.runOnUiThread(new ImageLoadTask(this,fullUrl,url));

            } else {
                activity.showToast("文件上传失败：" + jsonObject.getString("code"));
            }
        } catch (JSONException e) {
            activity.showToast("文件上传失败：" + e.getMessage());
            e.printStackTrace();
        } finally {
            TipDialog.dismiss();
        }
    }
}
