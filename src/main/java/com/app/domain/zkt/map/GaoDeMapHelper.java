/*
 * Drives an AMap MapView. initMap fetches the map once, and both moveCamera and addMarker need it
 * to have run first. addMarker can animate the camera to a POI, then places a view-based marker
 * that carries the POI bean. scaleToZoom turns a scale choice into the zoom level these calls
 * take. convertGaoDePois maps Gaode search results into MapPoiBean rows and keeps only entries
 * with a usable phone.
 */
package com.app.domain.zkt.map;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.app.domain.zkt.R;
import com.app.domain.zkt.bean.GaoDePoiBean;
import com.app.domain.zkt.bean.db.MapPoiBean;
import com.app.domain.zkt.util.PhoneUtils;
import com.app.domain.zkt.util.RegexUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 高德地图
 */

public class GaoDeMapHelper {


    private final Activity activity;
    private final MapView mapView;
    private AMap aMap;

    public GaoDeMapHelper(Activity activity, MapView mapView) {
        this.activity = activity;
        this.mapView = mapView;
    }

    // 地图缩放级别
    public static float scaleToZoom(int scale) {
        // Only the listed scales are mapped; any other value, such as 4, falls through and returns
        // 0. Larger scales give a smaller zoom: 5 gives 12.8 and 30 gives 10.2.
        float zoom = 0;
        switch (scale) {
            case 1:
                zoom = 15f;
                break;
            case 2:
                zoom = 14f;
                break;
            case 3:
                zoom = 13.5f;
                break;
            case 5:
                zoom = 12.8f;
                break;
            case 10:
                zoom = 11.8f;
                break;
            case 15:
                zoom = 11.2f;
                break;
            case 20:
                zoom = 10.8f;
                break;
            case 30:
                zoom = 10.2f;
                break;
        }
        return zoom;
    }

    /**
     * 初始化地图
     */
    public void initMap() {
        // The guard makes repeated calls keep the first map instance.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
    }


    @SuppressWarnings("deprecation")
    public void moveCamera(float zoom, LatLng latLng) {
        // 将地图中心移动到指定位置
        CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, zoom, 0, 30));
        // The target position uses tilt 0 and bearing 30 degrees, and the move is animated over
        // 200 ms.
        aMap.animateCamera(update, 200, new AMap.CancelableCallback() {

            @Override
            public void onFinish() {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * 添加覆盖物
     */
    public void addMarker(MapPoiBean nearPoiInfo, float zoom, boolean isMoveCamera) {
        LatLng mapLatLng = new LatLng(nearPoiInfo.getLocationLat(), nearPoiInfo.getLocationLng());

        // The camera move starts before the marker is added, so the animation runs while the
        // marker appears.
        if (isMoveCamera) {
            moveCamera(zoom, mapLatLng);
        }

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(mapLatLng);
        markerOptions.icon(BitmapDescriptorFactory.fromView(LayoutInflater.from(activity.getApplicationContext())
                .inflate(R.layout.map_mark, null)));
        // The POI bean is attached to the marker, so it can be read back from the marker later
        // with getObject.
        aMap.addMarker(markerOptions).setObject(nearPoiInfo);
    }


    /**
     * 将高德POI转换为MapPoiBean，只保留带电话的POI
     */
    public ArrayList<MapPoiBean> convertGaoDePois(@NonNull List<GaoDePoiBean> gaoDePoiBeans, int page, String tag) {
        ArrayList<MapPoiBean> mapPoiBeans = new ArrayList<>();
        for (GaoDePoiBean gaoDePoi : gaoDePoiBeans) {
            MapPoiBean mapPoiBean = new MapPoiBean();
            if (RegexUtil.isBlank(gaoDePoi.getTel()) || !PhoneUtils.isPhoneNum(gaoDePoi.getTel())) {
                continue;
            }

            // Gaode separates several numbers with semicolons. By this point the whole string has
            // already passed the blank and phone checks; pickPhone picks one number, and a blank
            // pick skips the POI.
            String phone = PhoneUtils.pickPhone(gaoDePoi.getTel().split(";"));
            if (RegexUtil.isBlank(phone)) {
                continue;
            }

            mapPoiBean.setPhone(phone);
            if (PhoneUtils.isPhoneNum(phone)) {
                mapPoiBean.setPhoneNum(true);
            } else {
                mapPoiBean.setPhoneNum(false);
            }
            mapPoiBean.setAddress(gaoDePoi.getAddress());
            mapPoiBean.setProvince(gaoDePoi.getPname());
            mapPoiBean.setArea(gaoDePoi.getAdname());
            mapPoiBean.setCity(gaoDePoi.getCityname());
            // location is "lng,lat", so index 1 is latitude and index 0 is longitude; for example
            // "120.5,30.2" gives lat 30.2 and lng 120.5. The string is split twice, once for each
            // coordinate.
            mapPoiBean.setLocationLat(Double.parseDouble(gaoDePoi.getLocation().split(",")[1]));
            mapPoiBean.setLocationLng(Double.parseDouble(gaoDePoi.getLocation().split(",")[0]));
            mapPoiBean.setName(gaoDePoi.getName());
            // Flag 2 marks a Gaode row, matching MapPoiEvent.GAODEMAP.
            mapPoiBean.setMapFlag("2");
            mapPoiBean.setTag(tag);
            mapPoiBean.setPage("" + page);
            mapPoiBeans.add(mapPoiBean);

        }
        return mapPoiBeans;
    }
}
