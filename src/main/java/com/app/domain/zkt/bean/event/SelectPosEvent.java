package com.app.domain.zkt.bean.event;

/**
 * Carries a chosen position. lat and lon are primitive doubles, so an event that was never set
 * reads 0,0 rather than null.
 */
public class SelectPosEvent {
    private double lat;
    private double lon;
    private String placeName;
    private boolean isSelect;

    public String getPlaceName() {
        return placeName;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
