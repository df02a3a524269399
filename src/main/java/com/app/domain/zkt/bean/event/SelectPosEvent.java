package com.app.domain.zkt.bean.event;

/**
 * Carries a chosen position. Lat and Lon are primitive doubles, so an event that was never set
 * reads 0,0 rather than null.
 */
public class SelectPosEvent {
    private double Lat;
    private double Lon;
    private String Context;
    private boolean isSelect;

    public String getContext() {
        return Context;
    }

    public double getLat() {
        return Lat;
    }

    public double getLon() {
        return Lon;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setContext(String context) {
        Context = context;
    }

    public void setLat(double lat) {
        Lat = lat;
    }

    public void setLon(double lon) {
        Lon = lon;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
