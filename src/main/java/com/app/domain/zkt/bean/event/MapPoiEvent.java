/*
 * Event payload saying that a map POI job has finished, tagged with the map provider it used by
 * way of the type constants.
 */
package com.app.domain.zkt.bean.event;

public class MapPoiEvent {
    /**
     * 结束的标志
     */
    private boolean isFinish;
    /**
     * These numbers match the mapFlag strings that the map helpers write into MapPoiBean.
     */
    public static final int BAIDUMAP = 1;
    public static final int GAODEMAP = 2;
    public static final int TENXUNMAP = 3;
    /**
     * 地图的类型 1百度 2高德 3腾讯
     */
    private int type;

    public int getType() {
        return type;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        this.isFinish = finish;
    }

    public void setType(int type) {
        this.type = type;
    }
}
