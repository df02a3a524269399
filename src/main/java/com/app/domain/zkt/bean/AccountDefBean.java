/*
 * Holds one page of balance records as read from the server, with paging counters and the list of
 * entries. Every counter is a String, so callers must parse current_page and last_page before
 * comparing them as numbers.
 */
package com.app.domain.zkt.bean;

import java.util.List;

/**
 * 余额明细（分页）
 */
public class AccountDefBean {
    private String current_page;
    private String last_page;
    private String per_page;
    private String total;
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
     * 一条余额变动
     */
    public static class DataBean {
        private String title;
        /**
         * money is a String, so an amount keeps the server's formatting and must be parsed before
         * any arithmetic.
         */
        private String money;
        private String createtime;

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
