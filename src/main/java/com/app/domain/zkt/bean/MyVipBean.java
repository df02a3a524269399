/*
 * One page of users managed under an agent, plus three counters of users by kind. The paging
 * fields and the counters are all strings. The counters sit beside data, not inside it, so they do
 * not depend on how many rows this page holds.
 */
package com.app.domain.zkt.bean;

import java.util.List;

/**
 * 代理的用户列表（分页，附各类用户数）
 */
public class MyVipBean {
    private String current_page;
    private String last_page;
    private String per_page;
    private String total;
    /**
     * Null when the field is never filled, so a null check has to come before looping over it.
     */
    private List<DataBean> data;
    /**
     * Kept as text, so add them only after parsing, for example Integer.parseInt(agent_total) +
     * Integer.parseInt(user_total).
     */
    private String agent_total;
    private String vip_user_total;
    private String user_total;

    public String getCurrent_page() {
        return current_page;
    }

    public String getLast_page() {
        return last_page;
    }

    public String getPer_page() {
        return per_page;
    }

    public String getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getAgent_total() {
        return agent_total;
    }

    public String getVip_user_total() {
        return vip_user_total;
    }

    public String getUser_total() {
        return user_total;
    }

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
