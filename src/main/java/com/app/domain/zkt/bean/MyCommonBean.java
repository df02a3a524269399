/*
 * The outer class has no fields; only the nested DataBean carries data, that is time, phone and
 * total_money, all as strings.
 */
package com.app.domain.zkt.bean;

/**
 * 普通用户列表
 */
public class MyCommonBean {
    /**
     * 一个用户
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
