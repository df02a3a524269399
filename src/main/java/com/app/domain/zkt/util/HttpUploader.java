/*
 * Sends an image file as a multipart form POST through one lazily created OkHttpClient that every
 * upload shares, adding caller-supplied text fields before the file part. The call is enqueued
 * asynchronously, so its response and any failure reach only the given Callback.
 */
package com.app.domain.zkt.util;

import java.io.File;
import java.util.Map;
import java.util.Set;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class HttpUploader {

    /**
     * Created by the first getClient call and reused by every later upload.
     */
    private static OkHttpClient client;

    private static final MediaType pngType = MediaType.parse("image/png");

    private HttpUploader(){
    }

    /**
     * 单例OkHttpClient
     *
     * @return okHttpClient
     */
    public static OkHttpClient getClient() {
        if (client == null) {
            synchronized (HttpUploader.class) {
                if (client == null) {
                    client = new OkHttpClient();
                }
            }
        }
        return client;
    }

    /**
     * 上传图片
     *
     * @param url 地址
     * @param imgName 字段名称
     * @param fileDir 文件路径
     * @param params 额外参数
     * @param callback 请求回调
     */
    public static void uploadImage(String url, String imgName, String fileDir, Map<String, String> params, Callback callback) {

        // fileDir must contain a slash, otherwise lastIndexOf returns -1 and substring throws; for
        // /sdcard/pic/a.png, path becomes /sdcard/pic.
        String path = fileDir.substring(0, fileDir.lastIndexOf("/"));
        String fileName = "";
        File imageFile = null;
        String[] files = fileDir.split("/");
        // Only the last segment is kept, so /sdcard/pic/a.png becomes a.png inside /sdcard/pic,
        // the same file fileDir names.
        for (int i = 0; i < files.length; i++) {
            if (i == (files.length - 1)) {
                fileName = files[i];
                imageFile = new File(path, fileName);
            }
        }
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // Every file is labelled image/png whatever its actual format.
        RequestBody fileBody = RequestBody.create(pngType, imageFile);
        // params must not be null; each entry becomes a plain form field added ahead of the file
        // part.
        Set<String> keys = params.keySet();
        for (String item : keys) {
            builder.addFormDataPart(item, params.get(item));
        }
        // imgName is the form field the server reads; the part's filename is the last path
        // segment.
        builder.addFormDataPart(imgName, imageFile.getName(), fileBody);
        MultipartBody requestBody = builder.build();
        Request.Builder requestBuilder = new Request.Builder();
        getClient().newBuilder().retryOnConnectionFailure(true);

        requestBuilder.url(url);
        requestBuilder.post(requestBody);
        Request httpRequest = requestBuilder.build();
        // enqueue returns at once, and OkHttp runs the callback on one of its worker threads, not
        // the caller's.
        getClient().newCall(httpRequest).enqueue(callback);
    }
}
