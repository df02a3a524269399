/*
 * Read-only pair of strings, images and url, for one carousel slide.
 */
package com.app.domain.zkt.bean;

/**
 * 首页轮播图
 */
public class BannerBean {
    private String images;
    private String url;

    public String getImages() {
        return images;
    }

    public String getUrl() {
        return url;
    }
}
