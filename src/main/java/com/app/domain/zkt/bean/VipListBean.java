/*
 * One member listed under the current user: an id, a nickname, a phone and a vip_endtime, all as
 * strings.
 */
package com.app.domain.zkt.bean;

/**
 * 我的会员（创业者名下的用户）
 */
public class VipListBean {
    private String id;
    private String nickname;
    private String phone;
    private String vip_endtime;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getVip_endtime() {
        return vip_endtime;
    }
}
