/*
 * Holds one search keyword for the trading-area search as a single name string.
 */
package com.app.domain.zkt.bean;

/**
 * 商圈搜索关键词
 */
public class KeyWordBean {
    private String name;

    public String getName() {
        return name;
    }
}
