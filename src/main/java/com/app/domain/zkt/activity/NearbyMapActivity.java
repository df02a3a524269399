/*
 * Runs a keyword search for places around a map centre and streams the results into a list, a map
 * and a local database. The centre comes from a one-shot location fix, a chosen place or the map
 * camera, and it moves only while no collection runs. Starting a collection resets state and calls
 * restartSearch, which asks the place-around web service for one page. The response fills
 * pendingPois and posts a MapPoiEvent, whose handler starts a Timer. Each tick reaches uiHandler,
 * which inserts one place; when the page is drained it requests the next page, until a page
 * reports no results, an error occurs or the user stops.
 */
package com.app.domain.zkt.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.app.domain.zkt.R;
import com.app.domain.zkt.adapter.main.MapDataAdapter;
import com.app.domain.zkt.base.BaseActivity;
import com.app.domain.zkt.bean.GaoDePoiBean;
import com.app.domain.zkt.bean.db.MapPoiBean;
import com.app.domain.zkt.bean.db.MapPoiBean_Table;
import com.app.domain.zkt.bean.event.MapPoiEvent;
import com.app.domain.zkt.bean.event.SelectPosEvent;
import com.app.domain.zkt.map.GaoDeMapHelper;
import com.app.domain.zkt.map.UserManager;
import com.app.domain.zkt.net.HttpApi;
import com.app.domain.zkt.net.HttpClient;
import com.app.domain.zkt.net.StringHolder;
import com.app.domain.zkt.util.Logger;
import com.app.domain.zkt.util.RegexUtil;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.PermissionUtils;
import com.haohao.switchbutton.SwitchButton;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.yy.mobile.rollingtextview.RollingTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import butterknife.BindView;
import butterknife.OnClick;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives location fixes and camera events from the AMap SDK, and MapPoiEvent and SelectPosEvent
 * through EventBus. The collecting, pageIndex, fetchDone and noData fields together decide whether
 * another page is fetched and shown.
 */
public class NearbyMapActivity extends BaseActivity implements AMapLocationListener, AMap.OnMapLoadedListener, AMap.OnCameraChangeListener {
    @BindView(R.id.text_top_title)
    TextView textTopTitle;
    @BindView(R.id.text_top_right)
    TextView textTopRight;
    @BindView(R.id.list_data)
    RecyclerView listData;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.btn_get_data)
    Button btnGetData;
    @BindView(R.id.layout_map)
    RelativeLayout layoutMap;
    @BindView(R.id.text_city)
    TextView textCity;
    @BindView(R.id.text_distance)
    TextView textDistance;
    @BindView(R.id.gaode_map_view)
    MapView gaoDeMapView;
    @BindView(R.id.switchbutton)
    SwitchButton switchbutton;
    @BindView(R.id.rolling_tv1)
    RollingTextView rollingTv1;
    @BindView(R.id.rolling_tv2)
    RollingTextView rollingTv2;
    @BindView(R.id.layout_vip)
    LinearLayout layoutVip;
    @BindView(R.id.text_search_tip)
    LinearLayout textSearchTip;
    @BindView(R.id.image_map_centre)
    ImageView imageMapCentre;
    @BindView(R.id.text_map_tip)
    TextView textMapTip;

    private AMap aMap;
    private LinearLayoutManager layoutManager;
    private MapDataAdapter adapter;
    /**
     * Handed to MapDataAdapter in initList; the adapter's data is what resetSearch clears and what
     * uiHandler appends to.
     */
    private ArrayList<MapPoiBean> poiList = new ArrayList<>();
    private AMapLocationClient locationClient = null;
    //定位参数
    private AMapLocationClientOption locationOption = null;
    //城市名
    private String cityName;

    private Circle radiusCircle;//搜索范围圆
    private int radiusKm = 1;//附近搜索半径 默认1千米
    private boolean collecting; //搜索中
    private int pageIndex = 0; //当前页数
    /**
     * Starts at (0,0), and the circle is drawn there until a location fix, a chosen place or a
     * camera move replaces it.
     */
    private LatLng centerPoint = new LatLng(0, 0);

    private ArrayList<MapPoiBean> pendingPois = new ArrayList<>();//得到的poi（还不能显示的）
    private int nextIndex = 0;//poi待插入下标
    private Timer timer;
    /**
     * Places handled by uiHandler since the last reset, new or already stored; existingCount
     * counts the stored ones, so the new ones are the difference.
     */
    private int totalCount = 0;
    private int existingCount = 0;
    /**
     * Set when the current request reports finished; it gates startInsertTimer and restartSearch
     * clears it again.
     */
    private boolean fetchDone;//是否当前请求完成
    /**
     * Set when a page returns count 0 or the request fails, and searchPois then skips the request.
     */
    private boolean noData;//数据是否为空

    private GaoDeMapHelper poiHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_nearby_map;
    }

    /**
     * 初始化View
     */
    @Override
    protected void initViews() {
        // The helper is built before any event can arrive, because showOnMap and the
        // SelectPosEvent handler both call it.
        poiHelper = new GaoDeMapHelper(this, gaoDeMapView);
        poiHelper.initMap();
        initMap();
        // Undone in onDestroy; from here on both onEventMainThread overloads receive events,
        // including the MapPoiEvent that searchPois itself posts.
        EventBus.getDefault().register(this);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        textTopRight.setText("客源管理");
        textTopRight.setVisibility(View.VISIBLE);
        textTopRight.setTextColor(Color.parseColor("#409EE8"));
        textTopRight.setTextSize(13);
        textTopTitle.setText("附近搜索");
        switchbutton.setOnSwitchChangeListener(new SwitchButton.OnSwitchChangeListener() {
            @Override
            public void onSwitchChange(int position) {
                // Position 0 shows the list with the VIP prompt, and any other position shows the
                // map. The VIP check that follows hides the prompt for VIP users whichever view is
                // chosen.
                if (position == 0) {
                    listData.setVisibility(View.VISIBLE);
                    layoutMap.setVisibility(View.GONE);
                    layoutVip.setVisibility(View.VISIBLE);
                } else {
                    listData.setVisibility(View.GONE);
                    layoutMap.setVisibility(View.VISIBLE);
                    layoutVip.setVisibility(View.GONE);
                }
                if ( UserManager.isVip()) {
                    layoutVip.setVisibility(View.GONE);
                }
            }
        });
        // Draws the first circle at the (0,0) starting centre; a later location fix or camera move
        // redraws it.
        drawSearchCircle(centerPoint);
        // Sets by hand the same state the listener sets for position 0, so the screen opens on the
        // list.
        switchbutton.setStatus(false);
        listData.setVisibility(View.VISIBLE);
        layoutMap.setVisibility(View.GONE);
        layoutVip.setVisibility(View.VISIBLE);
        if ( UserManager.isVip()) {
            layoutVip.setVisibility(View.GONE);
        }
        //初始化定位
        initLocation();
        initList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if ( UserManager.isVip()) {
            layoutVip.setVisibility(View.GONE);
        }
        // Needs the adapter from initList to exist already; every row is redrawn each time the
        // screen returns to the foreground.
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.image_top_back, R.id.text_top_right, R.id.btn_vip, R.id.btn_get_data, R.id.btn_select_distance, R.id.btn_select_city})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_top_back:
                finish();
                break;
            case R.id.text_top_right:
                Bundle bundle = new Bundle();
                bundle.putString("type", "2");
                openActivity(ClientDataBaseActivity.class, bundle);
                break;
            case R.id.btn_vip:
                openActivity(VipActivity.class);
                break;
            case R.id.btn_get_data:
                // The same button starts and stops collection: while collecting, a dialog asks
                // first, and only its OK button calls stopCollect.
                if (collecting) {
                    //确认是否停止采集
                    MessageDialog.show(this, "提示", "是否停止采集：", "停止采集", "继续采集")
                            .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    stopCollect();
                                    baseDialog.doDismiss();
                                    return true;
                                }
                            });
                } else {
                    // A blank keyword is rejected before any state changes, so the current list
                    // and map are left as they are.
                    if (RegexUtil.isBlank(edtSearch.getText().toString())) {
                        //请输入搜索内容
                        showToast("请输入搜索内容");
                        return;
                    }
                    //开始采集
                    resetSearch();
                    restartSearch();
                }
                break;
            case R.id.btn_select_distance:
                showDistancePicker();
                break;
            case R.id.btn_select_city:
                openActivity(PoiMapSearchActivity.class);
                break;
        }
    }

    private void initList() {
        adapter = new MapDataAdapter(poiList);
        layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps rows anchored at the bottom, where uiHandler scrolls to show
        // each newly added place.
        layoutManager.setStackFromEnd(true);
        listData.setLayoutManager(layoutManager);
        listData.setAdapter(adapter);
    }

    //初始化地图
    private void initMap() {
        gaoDeMapView.onCreate(savedState);
        aMap = gaoDeMapView.getMap();
        // Camera callbacks reach onCameraChangeFinish, which moves the search circle to wherever
        // the user pans while no collection runs.
        aMap.setOnCameraChangeListener(this);
        UiSettings settings = aMap.getUiSettings();
        settings.setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(false);
    }

    //停止采集
    private void stopCollect() {
        // Shows again the centre marker that restartSearch hid. Rows already listed and
        // pendingPois are kept; only resetSearch clears them.
        if (imageMapCentre != null) {
            imageMapCentre.setVisibility(View.VISIBLE);
        }
        collecting = false;
        if (btnGetData != null) {
            //修改按钮样式
            btnGetData.setBackgroundResource(R.drawable.shape_rectangle_main);
            btnGetData.setText("开始采集");
        }
        // With the timer cancelled no further ticks arrive, so uiHandler inserts no more places
        // and never requests the next page.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (textMapTip != null) {
            textMapTip.setVisibility(View.GONE);
        }
        // Reset so the next collection asks for page 1 again; resetSearch does not touch
        // pageIndex.
        pageIndex=0;
    }

    //显示到地图
    private void showOnMap(MapPoiBean bean) {
        // Only places whose map flag is "2" get a marker, at the zoom that matches the current
        // radius.
        switch (bean.getMapFlag()) {
            case "2":
                gaoDeMapView.setVisibility(View.VISIBLE);
                poiHelper.addMarker(bean,GaoDeMapHelper.scaleToZoom(radiusKm), true);
                break;
            default:
                break;
        }
    }

    //更新各项数据
    private void updateCounters(MapPoiBean bean) {
        rollingTv1.setAnimationDuration(100L);
        rollingTv1.addCharOrder("abcdefghijklmnopqrstuvwxyz");
        rollingTv1.setAnimationInterpolator(new AccelerateDecelerateInterpolator());
        rollingTv1.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });
        // The first counter shows every place handled and the second only the new ones: 10 handled
        // with 3 already stored shows 10 and 7.
        rollingTv1.setText(totalCount + "");

        rollingTv2.setAnimationDuration(100L);
        rollingTv2.addCharOrder("abcdefghijklmnopqrstuvwxyz");
        rollingTv2.setAnimationInterpolator(new AccelerateDecelerateInterpolator());
        rollingTv2.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });
        rollingTv2.setText((totalCount - existingCount) + "");
    }

    /**
     * Created on the main thread, so messages the Timer thread posts are handled here on the main
     * thread, where views and the database are touched.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // Every pending place of this page has been shown, so the timer stops, pageIndex
                // moves on and restartSearch asks for the next page, whose event restarts the
                // timer. With 25 places per page and a 120 ms period, inserting a page takes about
                // 3 seconds before this branch fires.
                if (nextIndex >= pendingPois.size()) {
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    textMapTip.setVisibility(View.GONE);
                    //重新搜索
                    pageIndex++;
                    pendingPois.clear();
                    restartSearch();
                } else {
                    MapPoiBean poi = pendingPois.get(nextIndex);
                    nextIndex++;
                    totalCount++;
                    // A place counts as already stored when city, phone and name all match; a
                    // match updates that row instead of inserting a duplicate.
                    List<MapPoiBean> existingList = SQLite.select().from(MapPoiBean.class)
                            .where(MapPoiBean_Table.city.eq(poi.getCity()))
                            .and(MapPoiBean_Table.phone.eq(poi.getPhone()))
                    .and(MapPoiBean_Table.name.eq(poi.getName()))
                    .queryList();
                    poi.setMainType("2");
                    if (existingList.size() > 0) {
                        poi.update();
                        existingCount++;
                    } else {
                        // A new row starts with an empty flag and all four booleans false.
                        poi.setFlag("");
                        poi.setAddressBook(false);
                        poi.setCall(false);
                        poi.setToExcl(false);
                        poi.setMsg(false);
                        poi.insert();
                    }
                    //显示到list
                    adapter.addData(poi);
                    adapter.notifyDataSetChanged();
                    // Keeps the row just added in view.
                    layoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, Integer.MIN_VALUE);
                    //显示到地图
                    showOnMap(poi);
                    //更新其他数据
                    updateCounters(poi);
                }
            }
        }
    };

    //启动timer 显示数据
    private void startInsertTimer() {
        // Does nothing once collecting is false, so the finish event that follows stopCollect
        // shows no more places.
        if (collecting) {
            // Restarts at 0 because pendingPois is cleared before each next page is requested.
            nextIndex = 0;
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            timer = new Timer();
            // The first tick comes at once and then one every 120 ms; each tick only posts a
            // message and leaves all work to uiHandler.
            timer.schedule(new TimerTask() {
                public void run() {
                    Message message = new Message();
                    message.what = 0;
                    uiHandler.sendMessage(message);
                }
            }, 0, 120);
        }
    }

    /***
     * 重置搜索数据
     */
    private void resetSearch() {
        // Clears old results, counters and on-screen markers and switches the button to its stop
        // state before restartSearch fetches page 1.
        pendingPois.clear();
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        for (Marker marker : aMap.getMapScreenMarkers()) {
            marker.remove();
        }
        totalCount = 0;
        btnGetData.setBackgroundResource(R.drawable.shape_btn_stop);
        btnGetData.setText("停止采集");
        collecting = true;
        existingCount = 0;
    }


    /***
     * 转换string
     * @param obj
     * @return
     */
    private String asString(Object obj) {
        // Non-string JSON values, such as arrays or numbers, become an empty string so every POI
        // field holds a String.
        if (obj instanceof String) {
            return (String) obj;
        } else {
            return "";
        }
    }


    /**
     * 未采集时在中心点绘制搜索范围圆
     * @param center 中心点
     */
    private void drawSearchCircle(LatLng center) {
        // While collecting, the circle stays where the search began even if the camera moves;
        // otherwise the old circle is removed first so only one is shown.
        if (!collecting) {
            if (radiusCircle != null) {
                radiusCircle.remove();
            }
            centerPoint = center;
            // radiusKm is in kilometres and the circle takes metres, so 3 becomes 3000.
            CircleOptions circleOptions = new CircleOptions().center(centerPoint)
                    .radius(radiusKm * 1000)
                    .strokeColor(Color.argb(200, 108, 153, 220))
                    .fillColor(Color.argb(180, 221, 239, 242))
                    .strokeWidth(5);
            radiusCircle = aMap.addCircle(circleOptions);
        }
    }


    /**
     * 选择搜索半径
     */
    private void showDistancePicker() {
        final List<String> distances = new ArrayList<>();
        distances.add("1千米");
        distances.add("2千米");
        distances.add("3千米");
        distances.add("5千米");
        distances.add("10千米");
        distances.add("15千米");
        distances.add("20千米");
        distances.add("30千米");
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String str = distances.get(options1);
                textDistance.setText(str);
                //获取选择的半径
                radiusKm = Integer.parseInt(str.replace("千米", ""));
                // Camera and circle both follow the new radius at the current centre; the zoom
                // comes from scaleToZoom.
                moveCameraToCenter();
                drawSearchCircle(centerPoint);
            }
        })
                .build();
        pickerView.setPicker(distances, null, null);
        pickerView.show();
    }


    //初始化定位
    private void initLocation() {
        //初始化定位
        try {
            // Construction can throw; then locationClient stays null, no fix is requested and the
            // centre keeps its current value.
            locationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (locationClient == null) {
            return;
        }
        //设置定位回调监听
        locationClient.setLocationListener(this);
        //初始化AMapLocationClientOption对象
        locationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setNeedAddress(true);
        // A single fix is requested, so onLocationChanged recentres the map once per start.
        locationOption.setOnceLocation(true);
        locationOption.setWifiActiveScan(true);
        locationOption.setMockEnable(false);
        //定位间隔
        locationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        // Location starts only once the permissions are granted; when they are denied nothing
        // happens, and the user must pick a place or pan the map.
        PermissionUtils requestPermission = PermissionUtils.permission(locationPermissions);
        requestPermission.callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                locationClient.startLocation();
            }

            @Override
            public void onDenied() {

            }
        });
        requestPermission.request();

    }


    //释放定位资源
    private void releaseLocation() {
        if (locationClient == null) {
            return;
        }
        //停止定位
        locationClient.stopLocation();
        //销毁定位客户端停止定位后，在onDestroy方法中销毁定位对象。
        locationClient.onDestroy();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer first stops further ticks from posting work to uiHandler during
        // teardown.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        EventBus.getDefault().unregister(this);
        releaseLocation();
        super.onDestroy();
    }


    /**
     * 定位回调
     * @param amapLocation 位置回调
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Error code 0 marks a successful fix; a failed fix changes nothing.
        if (amapLocation != null && amapLocation.getErrorCode() == 0) {
            centerPoint = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
            moveCameraToCenter();
            drawSearchCircle(centerPoint);
            //获取城市名
            cityName = amapLocation.getDistrict();
            textCity.setText(cityName);
        }
    }


    /**
     * 移动视角
     */
    private void moveCameraToCenter() {
        float scale = GaoDeMapHelper.scaleToZoom(radiusKm);
        // The arguments are target, zoom, tilt and bearing, so tilt is 0 and bearing is 30
        // degrees.
        CameraPosition cameraPosition = new CameraPosition(centerPoint, scale, 0,
                30);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
        // Animates over 200 ms; when the move ends, onCameraChangeFinish also redraws the circle
        // at the camera target.
        aMap.animateCamera(cameraUpdate, 200, new AMap.CancelableCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 数据返回
     * @param event poi event
     */
    @Subscribe
    public void onEventMainThread(MapPoiEvent event) {
        // Only a finished event from this map source sets fetchDone; searchPois posts one after
        // every success or error, so each request ends up here.
        if (event.getType() == MapPoiEvent.GAODEMAP && event.isFinish()) {
            fetchDone = true;
        }
        // Parsing has already filled pendingPois when this event arrives, so the timer's ticks see
        // the whole page.
        if (fetchDone) {
            //本次搜索完成 启动添加list的timer
            startInsertTimer();
        }
    }

    /**
     * 手动选择位置
     * @param event 选择的位置
     */
    @Subscribe
    public void onEventMainThread(SelectPosEvent event) {
        // While collecting, the centre stays fixed, so a position chosen then is not taken.
        if (event.isSelect() && !collecting) {
            textCity.setText(event.getPlaceName());
            cityName = event.getPlaceName();
            centerPoint = new LatLng(event.getLat(), event.getLon());
            poiHelper.moveCamera(GaoDeMapHelper.scaleToZoom(radiusKm), centerPoint);
        }
    }

    /**
     * 地图载入完成
     */
    @Override
    public void onMapLoaded() {
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // The circle follows the camera target, but drawSearchCircle ignores the move while
        // collecting.
        Logger.logError("cameraPosition"+cameraPosition.target.latitude + "    " + cameraPosition.target.longitude);
        drawSearchCircle(cameraPosition.target);
    }

    /***
     * 开始搜索位置数据
     */
    private void restartSearch() {
        // The centre marker is hidden while fetching, and stopCollect shows it again.
        imageMapCentre.setVisibility(View.GONE);

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Clearing fetchDone makes the next MapPoiEvent the signal that this page is ready.
        fetchDone = false;
        noData = false;
        searchPois();
    }


    /**
     * 无数据时结束采集
     */
    private void finishIfNoData() {
        // Ends the collection with a completion toast only when the last page reported no results.
        if (noData) {
            stopCollect();
            showToast("数据采集完成！");

        }
    }
    private void searchPois() {
        if (noData) {
            fetchDone = true;
            return;
        }
        // 25 results per page, pages counted from 1 (pageIndex 0 sends "1"), radius in metres, and
        // location as longitude then latitude, for example "120.1,30.2".
        HashMap<String, String> params = new HashMap<>();
        params.put("keywords", edtSearch.getText().toString());
        params.put("location",
                centerPoint.longitude + "," + centerPoint.latitude);
        params.put("offset", "25");
        params.put("page", "" + (pageIndex + 1));
        params.put("radius", (radiusKm * 1000) + "");
        params.put("extensions", "all");

        HttpApi.amapPlaceAround(this, params, new HttpClient.ResultCallback() {
            @Override
            public void onSuccess(StringHolder result) {
                try {
                    String status = "";
                    String info = null;
                    String pois = "";
                    String count = "";
                    try {
                        JSONObject jsonObject = new JSONObject(result.getData());
                        status = jsonObject.getString("status");
                        info = jsonObject.getString("info");
                        pois = jsonObject.getString("pois");
                        count = jsonObject.getString("count");
                        // A status other than "1" or a count of "0" ends this page without adding
                        // places; only count "0" also stops the collection.
                        if (!"1".equals(status) || "0".equals(count)) {
                            //没有数据了 完成
                            if ("0".equals(count)) {
                                noData = true;
                                finishIfNoData();
                            }
                            return;
                        }
                        noData = false;
                        JSONArray jsonArray = new JSONArray(pois);
                        ArrayList<GaoDePoiBean> gaoDePoiBeans = new ArrayList<>();
                        // Each POI object is copied field by field; a missing key throws
                        // JSONException, which is handled below like a malformed response.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject poiObject = jsonArray.getJSONObject(i);
                            GaoDePoiBean gaoDePoiBean = new GaoDePoiBean();
                            gaoDePoiBean.setAddress(asString(poiObject.get("address")));
                            gaoDePoiBean.setId(asString(poiObject.get("id")));
                            gaoDePoiBean.setTel(asString(poiObject.get("tel")));
                            gaoDePoiBean.setName(asString(poiObject.get("name")));
                            gaoDePoiBean.setAdname(asString(poiObject.get("adname")));
                            gaoDePoiBean.setType(asString(poiObject.get("type")));
                            gaoDePoiBean.setLocation(asString(poiObject.get("location")));
                            gaoDePoiBean.setTypecode(asString(poiObject.get("typecode")));
                            gaoDePoiBean.setPname(asString(poiObject.get("pname")));
                            gaoDePoiBean.setCityname(asString(poiObject.get("cityname")));
                            gaoDePoiBeans.add(gaoDePoiBean);

                        }
                        // Conversion also receives the page index and the keyword; the resulting
                        // beans wait in pendingPois for the timer.
                        ArrayList<MapPoiBean> mapPoiBeans = poiHelper.convertGaoDePois(gaoDePoiBeans,pageIndex,edtSearch.getText().toString());
                        //加入待显示列表
                        pendingPois.addAll(mapPoiBeans);
                    } catch (JSONException e) {
                        // A parse failure ends the collection and shows the service's info message
                        // if one was read before the failure.
                        e.printStackTrace();
                        //标记完成
                        noData = true;
                        stopCollect();
                        //提示数据拉取完成
                        if (!RegexUtil.isBlank(info)) {
                            showToast(info);
                        }
                    }
                } finally {

                    // Posted in finally, so the event fires on every success path, including early
                    // returns and parse errors; the event handler then starts the timer if still
                    // collecting.
                    MapPoiEvent mapPoiEvent = new MapPoiEvent();
                    mapPoiEvent.setFinish(true);
                    mapPoiEvent.setType(MapPoiEvent.GAODEMAP);
                    EventBus.getDefault().post(mapPoiEvent);
                }
            }


            @Override
            public void onError(String errorMsg) {
                //标记完成
                noData = true;
                stopCollect();
                showToast(errorMsg);
                //拉取数据完成
                MapPoiEvent mapPoiEvent = new MapPoiEvent();
                mapPoiEvent.setFinish(true);
                mapPoiEvent.setType(MapPoiEvent.GAODEMAP);
                EventBus.getDefault().post(mapPoiEvent);
            }
        });
    }
}
