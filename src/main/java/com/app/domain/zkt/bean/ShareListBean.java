/*
 * One page of invited users: paging counters as strings plus DataBean rows, each with a nickname,
 * a phone and a createtime.
 */
package com.app.domain.zkt.bean;

import java.util.List;

/**
 * 我邀请的用户（分页）
 */
public class ShareListBean {
    /**
     * Parse before comparing: as strings, "10" sorts before "9".
     */
    private String current_page;
    private String last_page;
    private String per_page;
    private String total;
    /**
     * Null when the field is never filled; an empty list and null must be handled apart.
     */
    private List<DataBean> data;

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

    /**
     * 一个被邀请的用户
     */
    public static class DataBean {
        private String nickname;
        private String phone;
        private String createtime;

        public String getNickname() {
            return nickname;
        }

        public String getPhone() {
            return phone;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
