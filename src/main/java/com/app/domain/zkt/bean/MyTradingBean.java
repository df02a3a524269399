/*
 * The editable fields of one posting: id, title, image, the three region parts, address, phone and
 * introduction. It is Serializable, so a whole posting can pass between screens as one extra.
 */
package com.app.domain.zkt.bean;

import java.io.Serializable;

/**
 * 我发布的商圈信息
 */
public class MyTradingBean implements Serializable {
    private String id;
    private String title;
    private String image;
    private String province;
    private String city;
    private String district;
    private String address;
    private String phone;
    private String introduction;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getIntroduction() {
        return introduction;
    }
}
