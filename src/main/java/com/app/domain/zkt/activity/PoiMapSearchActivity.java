/*
 * Lets the user pick a place either from address suggestions or from the device's current fix, and
 * reports the choice by posting a SelectPosEvent on the default EventBus and then finishing. Each
 * non-blank edit of the search box sends an asynchronous AMap input-tips query scoped to the city
 * field, which starts as "北京" and is changed by the city picker. onGetInputtips filters the
 * results into the list adapter, and tapping a row posts that tip's coordinates and name.
 * Separately, a one-shot AMap location request runs once the location permission is granted, and
 * onLocationChanged keeps the last successful fix for the current-location button.
 */
package com.app.domain.zkt.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.app.domain.zkt.R;
import com.app.domain.zkt.adapter.PoiSearchTipAdapter;
import com.app.domain.zkt.base.BaseActivity;
import com.app.domain.zkt.bean.event.SelectPosEvent;
import com.app.domain.zkt.util.RegexUtil;
import com.blankj.utilcode.util.PermissionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miles.zcstc.fingerdemo.JDCityPicker;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * POI 地址搜索
 */
public class PoiMapSearchActivity extends BaseActivity implements TextWatcher, Inputtips.InputtipsListener, AMapLocationListener {
    TextView textTopTitle;

    TextView textCity;
    LinearLayout btnSelectCity;
    EditText edtSearch;
    TextView btnLociton;
    RecyclerView recyclerView;
    LinearLayout layoutNoData;
    TextView textLoction;



    /**
     * Recreated on every startLocation call, with the previous client stopped and destroyed first;
     * onDestroy releases the last one.
     */
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;

    private PoiSearchTipAdapter poiSearchAdapter;

    /**
     * Holds only fixes whose error code is 0, so it stays null until a location succeeds.
     */
    private  AMapLocation lastLocation;

    /**
     * Backing list given to the adapter at construction; onGetInputtips later hands the adapter a
     * new filtered list.
     */
    List<Tip> tips = new ArrayList<>();

    /**
     * Passed as the city argument of every InputtipsQuery; the picker sets it to either a city
     * name or a district name.
     */
    private String city = "北京";

    /**
     * Stops the locate button from starting overlapping requests. A click clears it, and it is set
     * back only when a location result arrives or the permission is refused.
     */
    boolean canLocate = true;


    @Override
    public int getLayoutId() {
        return R.layout.activity_poi_map_search;
    }

    @Override
    protected void initViews() {
        // The activity itself is the watcher, so every edit reaches afterTextChanged.
        edtSearch.addTextChangedListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        poiSearchAdapter = new PoiSearchTipAdapter(tips);
        recyclerView.setAdapter(poiSearchAdapter);
        poiSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the adapter's current data, which onGetInputtips has filtered down to tips
                // with a non-null point, so getPoint() is not null for rows from a successful
                // query.
                Tip tip = (Tip)adapter.getData().get(position);
                SelectPosEvent e = new SelectPosEvent();
                e.setSelect(true);
                e.setLon(tip.getPoint().getLongitude());
                e.setLat(tip.getPoint().getLatitude());
                e.setPlaceName(tip.getName());
                EventBus.getDefault().post(e);
                finish();
            }
        });
        // The first location request runs when the screen opens, without going through the
        // canLocate check.
        startLocation();
    }

    @Override
    protected void initData() {
        textTopTitle.setText("选择地址");
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_top_back:
                finish();
                break;
            case R.id.btn_select_city:
                    // Dims the activity window while the picker is shown; the dismiss listener
                    // below sets alpha back to 1.
                    setWindowAlpha(0.7f);
                    PopupWindow popupWindow = new JDCityPicker(this, new JDCityPicker.onCitySelect() {
                        @Override
                        public void onSelect(String province, String cityName, String district) {
                            textCity.setText(province + "," + cityName + ","+district);
                            // Clearing the box fires afterTextChanged with an empty string, which
                            // empties the list and shows the no-data view, so results from the
                            // previous city do not stay visible.
                            edtSearch.setText("");
                            // Picking "全市" scopes queries to the whole city; any other district
                            // narrows them to that district.
                            if ("全市".equals(district)) {
                                city = cityName;
                            } else {
                                city = district;
                            }

                        }
                    });
                    popupWindow.showAtLocation(textCity, Gravity.BOTTOM, 0, 0);
                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            setWindowAlpha(1f);
                        }
                    });
                break;
            case R.id.btn_loction:
                if(!canLocate) return;
                canLocate = false;
                textLoction.setText("正在定位中");
                startLocation();
                // Hidden here and shown again, together with canLocate being reset, by
                // onLocationChanged or by the permission denial callback.
                btnLociton.setVisibility(View.GONE);
                break;
            case R.id.btn_cur_loction:
                // lastLocation is set only by onLocationChanged from a fix, so null means no fix has
                // arrived yet.
                if(lastLocation == null){
                    showToast("无法获取当前定位信息，检查是否开启定位权限");
                    return;
                }
                SelectPosEvent e = new SelectPosEvent();
                e.setSelect(true);
                e.setLon(lastLocation.getLongitude());
                e.setLat(lastLocation.getLatitude());
                // The district is filled in because startLocation asks for address data, and it
                // becomes the place name.
                e.setPlaceName(lastLocation.getDistrict());
                EventBus.getDefault().post(e);
                finish();
                break;
        }
    }
    private void setWindowAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    private void startLocation() {
        // Frees any earlier client before making a new one, so repeated presses of the locate
        // button do not leave old clients running.
        if(locationClient != null) {
            stopLocation();
        }
        try{
            locationClient = new AMapLocationClient(getApplicationContext());
        }catch (Exception e){
            e.printStackTrace();
        }
        // Returns without asking for permission while no client exists, for example when the first
        // construction threw.
        if (locationClient == null) {
            return;
        }
        locationClient.setLocationListener(this);
        locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        // Address data is what fills getAddress in onLocationChanged and getDistrict for the
        // current-location button.
        locationOption.setNeedAddress(true);
        locationOption.setOnceLocation(true); //只定位一次
        locationOption.setWifiActiveScan(true); //扫描wifi
        locationOption.setMockEnable(false); //不允许模拟定位
        locationOption.setInterval(2000);
        locationClient.setLocationOption(locationOption);

        PermissionUtils permissionRequest = PermissionUtils.permission(locationPermissions);
        permissionRequest.callback(new PermissionUtils.SimpleCallback() {
            // Location starts only once permission is granted. On denial nothing starts, no
            // location callback follows, and the locate button comes back.
            @Override public void onGranted() {
                locationClient.startLocation(); //启动定位
            }

            @Override public void onDenied() {
                canLocate = true;
                btnLociton.setVisibility(View.VISIBLE);
            }
        });
        // Permission is asked on every start, and the client only starts inside onGranted.
        permissionRequest.request();

    }
    /**
     * Assumes locationClient is non-null; startLocation and onDestroy check before calling.
     */
    private void stopLocation() {
        locationClient.stopLocation(); //停止定位
        locationClient.onDestroy(); //销毁定位客户端
    }

    //輸入改變后回调
    @Override
    public void afterTextChanged(Editable s) {
        // Because of the trim, input made only of spaces counts as blank and clears the list
        // instead of sending a query.
        String keyWord = s.toString().trim();
        if(!RegexUtil.isBlank(keyWord)){
            //开始输入查詢
            InputtipsQuery inputquery = new InputtipsQuery(keyWord, city);
            Inputtips inputTips = new Inputtips(this, inputquery);
            inputTips.setInputtipsListener(this);
            // Each edit sends its own request, and its results come back to onGetInputtips through
            // the listener set above.
            inputTips.requestInputtipsAsyn();
        }else{
            // Clears the list in place and shows the empty-state view.
            poiSearchAdapter.getData().clear();
            poiSearchAdapter.notifyDataSetChanged();
            layoutNoData.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Releases the location client only if one was ever created.
        if(locationClient != null) {
            stopLocation();
        }
    }

    /**
     * POI 搜索结果回调
     */
    @Override public void onGetInputtips(List<Tip> list, int resultCode) {
        // Any other result code leaves the current list and the no-data view as they were.
        if(resultCode == 1000){ //成功回调
            List<Tip> tipsList = new ArrayList<>();
            for (Tip tip : list) {
                // Keeps only tips that have coordinates and a non-blank address, because the item
                // click reads getPoint(); a tip with a null point or an empty address is dropped.
                if (tip.getPoint() != null && !RegexUtil.isBlank(tip.getAddress())) {
                    tipsList.add(tip);
                }
            }

            // If every returned tip is dropped, for example three tips that all lack an address,
            // the filtered list is empty and the no-data view shows.
            layoutNoData.setVisibility(tipsList.size() == 0?View.VISIBLE: View.GONE);

            poiSearchAdapter.getData().clear();
            poiSearchAdapter.setNewData(tipsList);
            poiSearchAdapter.notifyDataSetChanged();
        }

    }

    @Override public void onLocationChanged(AMapLocation aMapLocation) {
        canLocate = true;
        btnLociton.setVisibility(View.VISIBLE);
        // The address text is set before the error check, so it is shown even when the fix failed.
        textLoction.setText(aMapLocation.getAddress());
        // A non-zero error code keeps the previous lastLocation, which may still be null.
        if (aMapLocation.getErrorCode() != 0) return;
        this.lastLocation = aMapLocation;
    }
}
