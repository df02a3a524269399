/*
 * A snapshot of the signed-in account: profile strings, a role code, a real-name flag and a nested
 * VipBean, all read through getters. Only token and login can change after the object is built.
 * Since the whole object is kept as JSON, every field is part of that saved form, and renaming one
 * changes its saved key.
 */
package com.app.domain.zkt.bean;

/**
 * 当前登录用户；token 与 login 在登录后本地设置，整体以 JSON 存在 PrefsCache 的 "user" 中
 */
public class UserBean {
    private String id;
    private String nickname;
    private String avatar;
    private String mobile;
    /**
     * 0 普通用户，1、2 代理或创业者（决定“我的”页显示哪些入口）
     */
    private int group_id;
    private String cdkey_number;
    private String agent_address;
    private String hot_news;
    private String location;
    /**
     * Defaults to false when the field is never filled.
     */
    private boolean realNamed;
    /**
     * Null when the field is never filled, so check it before calling getVip().getIs_vip().
     */
    private VipBean vip;
    private String token;
    private boolean login;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public int getGroup_id() {
        return group_id;
    }

    public String getCdkey_number() {
        return cdkey_number;
    }

    public String getAgent_address() {
        return agent_address;
    }

    public String getHot_news() {
        return hot_news;
    }

    public String getLocation() {
        return location;
    }

    public boolean isRealNamed() {
        return realNamed;
    }

    public VipBean getVip() {
        return vip;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    /**
     * 会员信息：is_vip 为 1 是会员，vip_endtime 为到期时间（秒），vip_group 为逗号分隔的会员组
     */
    public static class VipBean {
        /**
         * An int, so compare it with == 1; the default 0 and any other value mean not a member.
         */
        private int is_vip;
        /**
         * A seconds string, so convert it as Long.parseLong(s) * 1000 before new Date(...); for
         * example 1700000000 becomes 1700000000000 ms.
         */
        private String vip_endtime;
        /**
         * Split it on "," to test membership; for example "1,3".split(",") gives two groups.
         */
        private String vip_group;

        public int getIs_vip() {
            return is_vip;
        }

        public String getVip_endtime() {
            return vip_endtime;
        }

        public String getVip_group() {
            return vip_group;
        }
    }
}
