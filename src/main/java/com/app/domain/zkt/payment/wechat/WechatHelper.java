/*
 * Wraps a WeChat SDK handle, created and registered with an app id in the constructor, to start a
 * third-party login or a payment. login sends an authorization request only when the WeChat app is
 * installed. pay turns a JSON string of payment parameters into a PayReq and sends it. Neither
 * method returns WeChat's answer.
 */
package com.app.domain.zkt.payment.wechat;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

public class WechatHelper {
    final IWXAPI api;
    private Activity activity;
    public WechatHelper(Activity activity){
        this.activity = activity;
        api = WXAPIFactory.createWXAPI(activity,null);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * 第三方微信登录
     */
    public void login(Activity activity){
        // The state is the package name followed by the current time in milliseconds, so each
        // request gets a new value; the passed activity, not the field, supplies it.
        final String state = activity.getPackageName() + String.valueOf(System.currentTimeMillis());
        if (!api.isWXAppInstalled()) {
            Toast.makeText(activity, "请先安装微信客户端！", Toast.LENGTH_LONG).show();
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = state;
        api.sendReq(req);
    }


    /**
     * 发起微信支付，参数为服务端返回的支付参数 JSON
     */
    public void pay(String targetPage){
        try {
            JSONObject json = new JSONObject(targetPage);
            // A retcode key marks an error reply, whose retmsg is logged and shown instead of
            // paying.
            if(!json.has("retcode") ){
                PayReq req = new PayReq();
                req.appId = json.getString("appid");
                req.partnerId = json.getString("partnerid");
                req.prepayId = json.getString("prepayid");
                req.nonceStr = json.getString("noncestr");
                req.timeStamp = json.getString("timestamp");
                req.packageValue = json.getString("package");
                req.sign = json.getString("sign");
                req.extData = "app data";

                Boolean result = api.sendReq(req);
            }else{
                Log.d("PAY_GET", "返回错误"+json.getString("retmsg"));
                Toast.makeText(activity, "返回错误"+json.getString("retmsg"), Toast.LENGTH_SHORT).show();
            }
        }catch(Exception e){
            Log.e("PAY_GET", "异常："+e.getMessage());
            Toast.makeText(activity, "异常："+e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }
}
