/*
 * Drives a Baidu MapView. initMap pulls the BaiduMap from the view and must run before addMarker,
 * which has no map to draw on until then. addMarker drops a draggable marker at a POI and animates
 * the camera to it. convertBaiduPois turns Baidu search results into MapPoiBean rows and keeps
 * only entries with a usable phone number. The map object is the only state shared between calls.
 */
package com.app.domain.zkt.map;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.app.domain.zkt.R;
import com.app.domain.zkt.bean.BaiduPoiBean;
import com.app.domain.zkt.bean.db.MapPoiBean;
import com.app.domain.zkt.util.PhoneUtils;
import com.app.domain.zkt.util.RegexUtil;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;

/**
 * 百度地图操作类
 */

public class BaiduMapHelper {


    private final Activity activity;
    /**
     * Null until initMap runs; addMarker dereferences it.
     */
    private BaiduMap baiduMap;
    private final MapView mapView;

    public BaiduMapHelper(Activity activity, MapView mapView) {
        this.activity = activity;
        this.mapView = mapView;
    }

    /**
     * 初始化地图
     */
    public void initMap() {
        mapView.showZoomControls(false);//隐藏缩放按钮
        baiduMap = mapView.getMap();

        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
            }
        });
    }

    /**
     * 添加覆盖物
     */
    public void addMarker(MapPoiBean nearPoiInfo) {
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromView(LayoutInflater.from(activity.getApplicationContext())
                        .inflate(R.layout.map_mark, null));

        // The icon is inflated from map_mark on every call, so each marker gets its own view-based
        // bitmap; zIndex 9 lifts it above overlays with a lower index.
        MarkerOptions option = new MarkerOptions()
                .position(new LatLng(nearPoiInfo.getLocationLat(), nearPoiInfo.getLocationLng()))
                .icon(bitmap)
                .zIndex(9).draggable(true);
        Marker marker = (Marker) baiduMap.addOverlay(option);
        Bundle extraInfo = new Bundle();
        extraInfo.putString("key","value");
        marker.setExtraInfo(extraInfo);

        LatLng mapLatLng = new LatLng(nearPoiInfo.getLocationLat(), nearPoiInfo.getLocationLng());
        MapStatus.Builder builder = new MapStatus.Builder();
        // The camera centres on the same point as the marker at zoom 18, and the move is animated
        // rather than set instantly.
        builder.target(mapLatLng).zoom(18.0f);

        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    public ArrayList<MapPoiBean> convertBaiduPois(@NonNull ArrayList<BaiduPoiBean> list, int page, String tag) {
        ArrayList<MapPoiBean> poiBeans = new ArrayList<>();
        for (BaiduPoiBean baiduPoiBean : list) {
            MapPoiBean mapPoiBean = new MapPoiBean();
            // The whole telephone string is screened first: blank or non-phone strings are dropped
            // before splitting, so such POIs never reach the result.
            if (RegexUtil.isBlank(baiduPoiBean.getTelephone()) || !PhoneUtils.isPhoneNum(baiduPoiBean.getTelephone())) {
                continue;
            }

            // Baidu lists several numbers separated by commas; pickPhone chooses one, and a blank
            // choice also drops the POI.
            String phone = PhoneUtils.pickPhone(baiduPoiBean.getTelephone().split(","));
            if (RegexUtil.isBlank(phone)) {
                continue;
            }
            mapPoiBean.setPhone(phone);
            mapPoiBean.setPhoneNum(PhoneUtils.isPhoneNum(phone));
            mapPoiBean.setAddress(baiduPoiBean.getAddress());
            mapPoiBean.setProvince(baiduPoiBean.getProvince());
            mapPoiBean.setArea(baiduPoiBean.getArea());
            mapPoiBean.setCity(baiduPoiBean.getCity());
            mapPoiBean.setLocationLat(baiduPoiBean.getLocation().getLat());
            mapPoiBean.setLocationLng(baiduPoiBean.getLocation().getLng());
            mapPoiBean.setName(baiduPoiBean.getName());
            // Flag 1 marks a Baidu row, matching MapPoiEvent.BAIDUMAP; the page is stored as text,
            // so page 2 becomes "2".
            mapPoiBean.setMapFlag("1");
            mapPoiBean.setPage(page + "");
            mapPoiBean.setTag(tag);
            poiBeans.add(mapPoiBean);
        }
        return poiBeans;
    }
}
