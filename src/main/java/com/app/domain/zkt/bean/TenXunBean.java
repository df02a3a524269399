/*
 * One place-search result whose coordinates and region sit in two nested objects. Top-level text
 * fields are strings; the coordinates are doubles. Either nested object is null when the field is
 * never filled, so getLocation().getLat() throws NullPointerException in that case.
 */
package com.app.domain.zkt.bean;

/**
 * 腾讯地点搜索结果（data 中的一项）
 */
public class TenXunBean {
    private String id;
    private String title;
    private String address;
    private String tel;
    /**
     * Check for null before reading lat or lng.
     */
    private LocationBean location;
    /**
     * Null when the field is never filled; check it before reading province, city or district.
     */
    private AdInfoBean ad_info;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public String getTel() {
        return tel;
    }

    public LocationBean getLocation() {
        return location;
    }

    public AdInfoBean getAd_info() {
        return ad_info;
    }

    /**
     * 坐标
     */
    public static class LocationBean {
        /**
         * Doubles default to 0.0, so an unfilled point reads as 0.0, 0.0 rather than as missing.
         */
        private double lat;
        private double lng;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }

    /**
     * 行政区划
     */
    public static class AdInfoBean {
        private String province;
        private String city;
        private String district;

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }
    }
}
