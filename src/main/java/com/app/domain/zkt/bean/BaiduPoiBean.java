/*
 * Holds one place from a Baidu place-search reply: its name, phone, address, administrative area
 * names and a nested coordinate pair. Every field has a getter and none has a setter.
 */
package com.app.domain.zkt.bean;

/**
 * 百度地点检索结果（results 中的一项）
 */
public class BaiduPoiBean {
    private String name;
    private String telephone;
    private String address;
    private String province;
    private String city;
    private String area;
    private LocationBean location;

    public String getName() {
        return name;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public LocationBean getLocation() {
        return location;
    }

    /**
     * 坐标
     */
    public static class LocationBean {
        /**
         * lat and lng are primitive doubles, so a value that is never assigned reads as 0.0, not
         * null.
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
}
