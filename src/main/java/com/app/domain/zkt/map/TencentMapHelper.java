/*
 * Drives a Tencent MapView. initMap takes the TencentMap from the view and jumps the camera to a
 * fixed starting point at zoom 11, and it must run before addMarker. addMarker places a
 * semi-transparent flat marker at a POI and recentres on it without animation. convertTenXunPois
 * turns Tencent search results into MapPoiBean rows and keeps only entries with a usable phone.
 */
package com.app.domain.zkt.map;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.app.domain.zkt.R;
import com.app.domain.zkt.bean.TenXunBean;
import com.app.domain.zkt.bean.db.MapPoiBean;
import com.app.domain.zkt.util.PhoneUtils;
import com.app.domain.zkt.util.RegexUtil;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 腾讯地图
 */

public class TencentMapHelper implements TencentMap.OnCameraChangeListener {


    private final Activity activity;
    /**
     * Set by initMap; addMarker uses it.
     */
    private TencentMap tencentMap;
    private final MapView mapView;

    public TencentMapHelper(Activity activity, MapView mapView) {
        this.activity = activity;
        this.mapView = mapView;
    }

    /**
     * 初始化地图
     */
    public void initMap() {
        tencentMap = mapView.getMap();
        // The jump is instant (moveCamera, not an animation), at zoom 11 with tilt and bearing 0.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(39.901268, 116.403854), 11, 0, 0));
        tencentMap.moveCamera(cameraUpdate);
    }

    /**
     * 添加覆盖物
     */
    public void addMarker(MapPoiBean nearPoiInfo) {
        LatLng mapLatLng = new LatLng(nearPoiInfo.getLocationLat(), nearPoiInfo.getLocationLng());

        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromView(LayoutInflater.from(activity.getApplicationContext())
                        .inflate(R.layout.map_mark, null));

        // 添加一个标注
        MarkerOptions markerOptions = new MarkerOptions(mapLatLng)
                .icon(bitmap).alpha(0.7f)// 设置Marker的透明度的方法.
                .flat(true).clockwise(false);
        // Alpha 0.7 lets the map show through the icon, and flat lays the marker on the map plane
        // so it tilts with the map instead of facing the screen.
        tencentMap.addMarker(markerOptions);


        // Recentres on the POI at the same zoom 11 that initMap uses, so adding a marker resets
        // any zoom the user had set.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(nearPoiInfo.getLocationLat(), nearPoiInfo.getLocationLng()), 11, 0, 0));
        tencentMap.moveCamera(cameraUpdate);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinished(CameraPosition cameraPosition) {
    }

    /**
     * 将腾讯POI转换为MapPoiBean，只保留带电话的POI
     */
    public ArrayList<MapPoiBean> convertTenXunPois(@NonNull List<TenXunBean> tenXunBeans, int page, String tag) {
        ArrayList<MapPoiBean> mapPoiBeans = new ArrayList<>();
        for (TenXunBean tenXunBean : tenXunBeans) {
            MapPoiBean mapPoiBean = new MapPoiBean();
            // The raw tel string must be non-blank and pass the phone check as a whole before it
            // is split.
            if (RegexUtil.isBlank(tenXunBean.getTel()) || !PhoneUtils.isPhoneNum(tenXunBean.getTel())) {
                continue;
            }

            // Tencent numbers are split on semicolons and pickPhone chooses one; a blank choice
            // skips the POI.
            String phone = PhoneUtils.pickPhone(tenXunBean.getTel().split(";"));
            if (RegexUtil.isBlank(phone)) {
                continue;
            }

            mapPoiBean.setPhone(phone);
            mapPoiBean.setPhoneNum(PhoneUtils.isPhoneNum(phone));
            mapPoiBean.setAddress(tenXunBean.getAddress());
            // Province, district and city come from the nested ad_info object, and the title
            // serves as the name.
            mapPoiBean.setProvince(tenXunBean.getAd_info().getProvince());
            mapPoiBean.setArea(tenXunBean.getAd_info().getDistrict());
            mapPoiBean.setCity(tenXunBean.getAd_info().getCity());
            mapPoiBean.setLocationLat(tenXunBean.getLocation().getLat());
            mapPoiBean.setLocationLng(tenXunBean.getLocation().getLng());
            mapPoiBean.setName(tenXunBean.getTitle());
            // Flag 3 marks a Tencent row, matching MapPoiEvent.TENXUNMAP.
            mapPoiBean.setMapFlag("3");
            mapPoiBean.setTag(tag);
            mapPoiBean.setPage("" + page);
            mapPoiBeans.add(mapPoiBean);
        }
        return mapPoiBeans;
    }
}
