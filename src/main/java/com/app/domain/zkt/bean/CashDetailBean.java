/*
 * One page of withdrawal records, made of four paging counters kept as strings and a list of
 * DataBean rows. current_page and last_page together tell whether another page remains: for
 * example "2" and "3" means one more page.
 */
package com.app.domain.zkt.bean;

import java.util.List;

/**
 * 提现明细（分页）
 */
public class CashDetailBean {
    /**
     * These are strings, not ints, so compare them only after Integer.parseInt;
     * "10".compareTo("9") is negative.
     */
    private String current_page;
    private String last_page;
    private String per_page;
    private String total;
    /**
     * Stays null if the field is never filled, so check it before iterating.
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
     * 一条提现记录；status："0" 审核中，"1" 已到账，"2" 已驳回（memo 为原因）
     */
    public static class DataBean {
        private String money;
        /**
         * A string code, so compare it with equals rather than ==, for example
         * "1".equals(getStatus()).
         */
        private String status;
        private String memo;
        private String icon;
        private String time;

        public String getMoney() {
            return money;
        }

        public String getStatus() {
            return status;
        }

        public String getMemo() {
            return memo;
        }

        public String getIcon() {
            return icon;
        }

        public String getTime() {
            return time;
        }
    }
}
