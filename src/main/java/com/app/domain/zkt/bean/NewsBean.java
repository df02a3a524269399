/*
 * One page of news items. Unlike the other paged beans here, its counters are ints. Each DataBean
 * row has a title, a createtime, an image and a url.
 */
package com.app.domain.zkt.bean;

import java.util.List;

/**
 * 资讯列表（分页）
 */
public class NewsBean {
    /**
     * Ints default to 0, so if a counter is never filled, last_page 0 next to current_page 1 reads
     * as past the end.
     */
    private int current_page;
    private int last_page;
    private int per_page;
    private int total;
    /**
     * Null when the field is never filled; check it before getting its size.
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
     * 一条资讯
     */
    public static class DataBean {
        private String title;
        private String createtime;
        private String image;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }
    }
}
