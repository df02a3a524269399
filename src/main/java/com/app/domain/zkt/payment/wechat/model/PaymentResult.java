package com.app.domain.zkt.payment.wechat.model;

/**
 * Holds a payment outcome as a numeric code and a message.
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
