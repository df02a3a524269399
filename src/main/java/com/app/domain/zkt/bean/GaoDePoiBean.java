/*
 * A place record built by copying values in one at a time through its setters, not filled in one
 * piece. id, type and typecode have setters but no getters, so nothing outside this class can read
 * them back. The other fields pair a getter with a setter.
 */
package com.app.domain.zkt.bean;

/**
 * 高德地点（由 pois 中的一项逐个赋值）
 */
public class GaoDePoiBean {
    private String id;
    private String name;
    private String type;
    private String typecode;
    private String address;
    /**
     * A single string rather than separate latitude and longitude numbers, so it must be split
     * before any coordinate math.
     */
    private String location;
    private String tel;
    private String pname;
    private String cityname;
    private String adname;

    /**
     * Write-only: there is no getter, so a stored id is not reachable from outside.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypecode(String typecode) {
        this.typecode = typecode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getAdname() {
        return adname;
    }

    public void setAdname(String adname) {
        this.adname = adname;
    }
}
