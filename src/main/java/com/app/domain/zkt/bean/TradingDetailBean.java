/*
 * Read-only detail of one trading-area posting: an image, an introduction, a title, an address and
 * a phone.
 */
package com.app.domain.zkt.bean;

/**
 * 商圈详情
 */
public class TradingDetailBean {
    private String image;
    private String introduction;
    private String title;
    private String address;
    private String phone;

    public String getImage() {
        return image;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }
}
