package com.app.domain.zkt.payment.wechat.model;

/**
 * An answer from WeChat as a numeric code and a message, posted on EventBus by the wxapi screens:
 * code 1 is a granted login with the auth code as message, code 3 a payment with its errCode.
 */
public class PaymentResult {
    private String message;
    private int code;

    public String  getMessage(){
        return this.message;
    }

    public void setCode(int code){
        this.code = code;
    }
    public void setMessage(String message){
        this.message = message;
    }
    public int getCode(){
        return this.code;
    }
}
