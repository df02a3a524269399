/*
 * The user's invite code and QR code, plus whether an inviter is bound and that inviter's nickname
 * and id, all as strings.
 */
package com.app.domain.zkt.bean;

/**
 * 我的邀请码与邀请人
 */
public class ShareBean {
    private String code;
    private String qrcode;
    /**
     * A string flag, so test it with equals on the exact value; it is not a boolean.
     */
    private String is_bind_inviter;
    private String inviter_nickname;
    private String inviter_id;

    public String getCode() {
        return code;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getIs_bind_inviter() {
        return is_bind_inviter;
    }

    public String getInviter_nickname() {
        return inviter_nickname;
    }

    public String getInviter_id() {
        return inviter_id;
    }
}
