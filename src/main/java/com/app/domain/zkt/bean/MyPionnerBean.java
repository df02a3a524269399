/*
 * The outer class has no fields; its DataBean has the same three string fields as
 * MyCommonBean.DataBean, yet the two are separate types and cannot be swapped.
 */
package com.app.domain.zkt.bean;

/**
 * 创业者列表
 */
public class MyPionnerBean {
    /**
     * 一个创业者
     */
    public static class DataBean {
        private String time;
        private String phone;
        private String total_money;

        public String getTime() {
            return time;
        }

        public String getPhone() {
            return phone;
        }

        public String getTotal_money() {
            return total_money;
        }
    }
}
