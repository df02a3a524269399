/*
 * One bulletin entry, a phone and a vip_name, that NoticAdapter turns into a line.
 */
package com.app.domain.zkt.bean;

/**
 * 最新开通会员（公告栏的一条）
 */
public class NewVipBean {
    private String phone;
    private String vip_name;

    public String getPhone() {
        return phone;
    }

    public String getVip_name() {
        return vip_name;
    }
}
