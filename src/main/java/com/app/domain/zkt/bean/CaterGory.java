/*
 * Single-field record holding one industry category's name, read through getName.
 */
package com.app.domain.zkt.bean;

/**
 * 行业分类
 */
public class CaterGory {
    private String name;

    public String getName() {
        return name;
    }
}
