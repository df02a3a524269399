/*
 * One page of trading-area postings: int paging counters plus a list of DataBean rows. Only the
 * nested DataBean is Serializable, so single rows can be handed between screens while the page
 * object itself cannot.
 */
package com.app.domain.zkt.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商圈列表（分页）
 */
public class TradingListBean {
    /**
     * Ints default to 0 when the field is never filled.
     */
    private int current_page;
    private int last_page;
    private int per_page;
    private int total;
    /**
     * Null when the field is never filled; check before use.
     */
    private List<DataBean> data;

    public int getCurrent_page() {
        return current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public int getPer_page() {
        return per_page;
    }

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 一条商圈信息
     */
    public static class DataBean implements Serializable {
        private String id;
        private String title;
        private String image;
        private String city;
        private String district;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }
    }
}
