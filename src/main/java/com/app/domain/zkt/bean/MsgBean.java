/*
 * One page of messages: paging counters as strings plus a list of DataBean entries, each with a
 * title, a createtime and a content.
 */
package com.app.domain.zkt.bean;

import java.util.List;

/**
 * 消息列表（分页）
 */
public class MsgBean {
    /**
     * Strings, so parse them before comparing; with current_page "3" and last_page "3",
     * Integer.parseInt shows this is the last page.
     */
    private String current_page;
    private String last_page;
    private String per_page;
    private String total;
    /**
     * Null when the field is never filled; an empty page and a missing list are different cases.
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
     * 一条消息
     */
    public static class DataBean {
        private String title;
        private String createtime;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getContent() {
            return content;
        }
    }
}
