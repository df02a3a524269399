/*
 * Collects place listings for a chosen region and industry keyword, page by page, from the Baidu,
 * AMap (Gaode) and Tencent place-search services, and stores each place in the local DBFlow table.
 * Starting a run resets state and sends one request to each provider. Each request adds its
 * results to the shared pendingList and then posts a MapPoiEvent. Once all three have reported for
 * the page, a Timer sends a tick every 120 ms to messageHandler, which stores, lists and marks one
 * item per tick. When pendingList is drained, pageNum advances and the next round starts, until
 * every provider is finished or the user stops.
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
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.domain.zkt.R;
import com.app.domain.zkt.adapter.main.MapDataAdapter;
import com.app.domain.zkt.net.StringHolder;
import com.app.domain.zkt.net.HttpApi;
import com.app.domain.zkt.net.HttpClient;
import com.app.domain.zkt.base.BaseActivity;
import com.app.domain.zkt.bean.BaiduPoiBean;
import com.app.domain.zkt.bean.CaterGory;
import com.app.domain.zkt.bean.GaoDePoiBean;
import com.app.domain.zkt.bean.TenXunBean;
import com.app.domain.zkt.bean.db.MapPoiBean;
import com.app.domain.zkt.bean.db.MapPoiBean_Table;
import com.app.domain.zkt.bean.event.MapPoiEvent;
import com.app.domain.zkt.map.GaoDeMapHelper;
import com.app.domain.zkt.map.TencentMapHelper;
import com.app.domain.zkt.map.BaiduMapHelper;
import com.app.domain.zkt.map.UserManager;
import com.app.domain.zkt.util.PrefsCache;
import com.app.domain.zkt.util.RegexUtil;
import com.baidu.mapapi.map.MapView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.haohao.switchbutton.SwitchButton;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.miles.zcstc.fingerdemo.JDCityPicker;
import com.miles.zcstc.fingerdemo.SeachBean;
import com.miles.zcstc.fingerdemo.SeachListPicker;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.yy.mobile.rollingtextview.RollingTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *分类采集的页面
 */
public class ClassifyClientActivity extends BaseActivity {

    TextView textTopTitle;
    TextView textTopRight;
    SwitchButton switchButton;
    RecyclerView listData;
    ImageView imageTopBack;
    MapView baiduMapView;
    Button btnGetData;
    RadioGroup rgSelectMap;
    RadioButton rdioBaidu;
    RadioButton rdioGaode;
    RadioButton rdioTenXun;
    RelativeLayout layoutMap;
    TextView textMapTip;
    LinearLayout layoutVip;
    Button btnVip;
    /**
     * Fully qualified because the imported simple name MapView already refers to the Baidu map
     * view, so the Tencent and AMap map views cannot use it.
     */
    com.tencent.tencentmap.mapsdk.maps.MapView tenXunMapView;
    com.amap.api.maps.MapView gaoDeMapView;
    TextView textCity;
    TextView textWork;
    LinearLayout btnSelectCity;
    LinearLayout btnSelectTrade;
    RollingTextView rollingTv1;
    RollingTextView rollingTv2;

    private Timer timer;
    /**
     * Shared by all three providers for the current round; Baidu sends it unchanged, AMap and
     * Tencent send pageNum + 1, and stopCollect puts it back to 0.
     */
    private int pageNum = 0;//请求第几页
    private ArrayList<MapPoiBean> dataList = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private MapDataAdapter adapter;
    private String city, keyword;
    /**
     * Filled by the request callbacks and drained by messageHandler; draining only begins after
     * all three requests for the page have reported, and the list is cleared before the next page
     * is requested.
     */
    private ArrayList<MapPoiBean> pendingList = new ArrayList<>();//待更新列表
    /**
     * Set by resetSearch and cleared by stopCollect; startTimer checks it, so events from requests
     * still in flight after a stop do not restart the timer.
     */
    private boolean collecting;//是否正在采集
    private BaiduMapHelper baiduMapController;
    private GaoDeMapHelper gaodeMapController;
    private TencentMapHelper tenxunMapController;
    /**
     * Empty until getCategoryList succeeds; the industry picker is built from these names.
     */
    private ArrayList<CaterGory> categories = new ArrayList<>();
    /**
     * First Tencent result id and the page it came from, used to detect Tencent returning the same
     * results for a new page; resetSearch sets the id back to "0" for each run.
     */
    private String lastTenxunId = "0";
    private int lastTenxunPage;
    /**
     * Index of the next pendingList item to show; startTimer sets it to 0 for each page.
     */
    private int handledIndex = 0;
    /**
     * Items handled in this run; savedCount counts those already in the database, so totalCount -
     * savedCount is the number of newly inserted rows.
     */
    private int totalCount = 0;
    private int baiduCount, gaodeCount, tenxunCount;
    private int savedCount = 0;

    /**
     * Per-round flags meaning the provider's request for the current page has completed;
     * startSearch clears them at the start of each round.
     */
    boolean baiduDone, gaodeDone, tenxunDone;
    /**
     * Per-run flags meaning the provider has no more results or has failed, so it is skipped for
     * the rest of the run; onClick clears them when a run starts.
     */
    private boolean baiduFinished, gaodeFinished, tenxunFinished;
    /**
     * Any value that is not a String, including null, numbers, JSON arrays and JSONObject.NULL,
     * becomes an empty string.
     */
    private String toStringSafe(Object value) {
        return value instanceof String ? (String) value : "";
    }

    /**
     * Created as an activity field with the no-argument constructor, so it is bound to the Looper
     * of the thread that builds the activity; ticks from the Timer thread are handled there, and
     * messages with any what other than 0 are ignored.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (message.what == 0) {
                // Every pending item has been shown, so the page is done: stop ticking, clear the
                // list and request the next page. Example: with 45 pending items this branch runs
                // on the 46th tick, about 5.4 s after the timer started.
                if (handledIndex >= pendingList.size()) {
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    if (textMapTip != null) {
                        textMapTip.setVisibility(View.GONE);
                    }
                    // Incremented before startSearch so all three requests ask for the following
                    // page.
                    pageNum++;
                    pendingList.clear();
                    startSearch();
                } else {
                    MapPoiBean item = pendingList.get(handledIndex);
                    handledIndex++;
                    totalCount++;
                    // The duplicate test is the same city, phone and name; two places that differ
                    // only in address are treated as one stored row.
                    List<MapPoiBean> existList = SQLite.select().from(MapPoiBean.class)
                            .where(MapPoiBean_Table.city.eq(item.getCity()))
                            .and(MapPoiBean_Table.phone.eq(item.getPhone()))
                            .and(MapPoiBean_Table.name.eq(item.getName())).queryList();
                    // "1" is also the type the top-right button passes when opening
                    // ClientDataBaseActivity.
                    item.setMainType("1");
                    // An existing row is updated and counted as saved; a new row first gets
                    // cleared flag, address-book, call, export and message fields, so it starts
                    // unmarked. Example: if 3 of the first 10 items already exist, rollingTv1
                    // shows 10 and rollingTv2 shows 7.
                    if (existList.size() > 0) {
                        item.update();
                        savedCount++;
                    } else {
                        item.setFlag("");
                        item.setAddressBook(false);
                        item.setCall(false);
                        item.setToExcl(false);
                        item.setMsg(false);
                        item.insert();
                    }
                    adapter.addData(item);
                    adapter.notifyDataSetChanged();
                    if (textMapTip != null) {
                        textMapTip.setText(item.getAddress() + item.getName());
                        textMapTip.setVisibility(View.VISIBLE);
                    }
                    // Keeps the newest row, the last adapter position, in view as rows are
                    // appended.
                    layoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, Integer.MIN_VALUE);
                    // The visible map and the checked tab follow the provider of each item, so the
                    // display switches as items from different providers come through.
                    switchMapView(item);
                    updateStatistics(item);
                }
            }
        }
    };

    /**
     * Shows the run total and the new-item count with a short rolling animation, then raises the
     * counter chosen by mapFlag ("1" Baidu, "2" AMap, "3" Tencent) and writes it into that
     * provider's tab label. An item with any other flag changes only the two totals.
     */
    private void updateStatistics(MapPoiBean data) {
        rollingTv1.setAnimationDuration(100L);
        rollingTv1.addCharOrder("abcdefghijklmnopqrstuvwxyz");
        rollingTv1.setAnimationInterpolator(new AccelerateDecelerateInterpolator());
        rollingTv1.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });
        rollingTv1.setText(totalCount + "");

        rollingTv2.setAnimationDuration(100L);
        rollingTv2.addCharOrder("abcdefghijklmnopqrstuvwxyz");
        rollingTv2.setAnimationInterpolator(new AccelerateDecelerateInterpolator());
        rollingTv2.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });
        rollingTv2.setText(totalCount - savedCount + "");
        if ("1".equals(data.getMapFlag())) {
            baiduCount++;
            rdioBaidu.setText("百度（" + baiduCount + ")");
        } else if ("2".equals(data.getMapFlag())) {
            gaodeCount++;
            rdioGaode.setText("高德（" + gaodeCount + ")");
        } else if ("3".equals(data.getMapFlag())) {
            tenxunCount++;
            rdioTenXun.setText("腾讯（" + tenxunCount + ")");
        }
    }

    /**
     * Dims the whole window while a picker popup is open (0.7) and restores it on dismiss (1).
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams windowLayoutParams = getWindow().getAttributes();
        windowLayoutParams.alpha = alpha;
        getWindow().setAttributes(windowLayoutParams);
    }

    /**
     * Casts every child of rgSelectMap to RadioButton and expects index in 0 to childCount - 1. It
     * unchecks and blackens all tabs, then checks and whitens only the one at index.
     */
    private void selectMapTab(int index) {
        for (int i = 0; i < rgSelectMap.getChildCount(); i++) {
            RadioButton radio = (RadioButton) rgSelectMap.getChildAt(i);
            radio.setTextColor(getResources().getColor(R.color.black));
            radio.setChecked(false);
        }
        RadioButton checked = (RadioButton) rgSelectMap.getChildAt(index);
        checked.setChecked(true);
        checked.setTextColor(getResources().getColor(R.color.white));
    }


    /**
     * Shows only the map view for the item's provider, checks its tab and adds a marker through
     * that provider's helper; an unknown mapFlag leaves the display unchanged.
     */
    private void switchMapView(MapPoiBean data) {
        switch (data.getMapFlag()) {
            case "1"://百度地图
                tenXunMapView.setVisibility(View.GONE);
                gaoDeMapView.setVisibility(View.GONE);
                baiduMapView.setVisibility(View.VISIBLE);
                rdioBaidu.setChecked(true);
                rdioGaode.setChecked(false);
                rdioTenXun.setChecked(false);
                baiduMapController.addMarker(data);
                break;
            case "2"://高德地图
                tenXunMapView.setVisibility(View.GONE);
                baiduMapView.setVisibility(View.GONE);
                gaoDeMapView.setVisibility(View.VISIBLE);
                rdioBaidu.setChecked(false);
                rdioGaode.setChecked(true);
                rdioTenXun.setChecked(false);
                gaodeMapController.addMarker(data, 15.0F, true);
                break;
            case "3"://腾讯地图
                tenXunMapView.setVisibility(View.VISIBLE);
                baiduMapView.setVisibility(View.GONE);
                gaoDeMapView.setVisibility(View.GONE);
                rdioBaidu.setChecked(false);
                rdioGaode.setChecked(false);
                rdioTenXun.setChecked(true);
                tenxunMapController.addMarker(data);
                break;
        }
    }

    /**
     * Asks for page pageNum, 20 results per page, limited to the selected region. If Baidu ended
     * in an earlier round, it only sets baiduDone, because no event will be posted and the round
     * would otherwise never reach startTimer.
     */
    private void requestBaiduPoi() {
        if (baiduFinished) {
            baiduDone = true;
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("query", keyword);
        params.put("region", city);
        params.put("page_size", "20");
        params.put("page_num", pageNum + "");
        params.put("city_limit", "true");
        HttpApi.baiduPlaceSearch(this, params, new HttpClient.ResultCallback() {
            @Override
            public void onSuccess(StringHolder response) {
                try {
                    // Declared outside the inner try so the catch block can show the provider's
                    // message in a toast.
                    String msg = null;
                    try {
                        JSONObject jsonObject = new JSONObject(response.getData());
                        String status = jsonObject.getString("status");
                        // Read before results and total, so if either of those keys is missing and
                        // getString throws, msg already holds the reason.
                        msg = jsonObject.getString("message");
                        String results = jsonObject.getString("results");
                        String total = jsonObject.getString("total");
                        // Status "0" with a non-zero total adds the converted items. A total of
                        // "0" ends Baidu for the run. Any other status with a non-zero total adds
                        // nothing and leaves Baidu active, so it is asked again for the next page.
                        if ("0".equals(status) && !"0".equals(total)) {
                            baiduFinished = false;
                            Gson gson = new Gson();
                            ArrayList<BaiduPoiBean> resultList = gson.fromJson(results, new TypeToken<ArrayList<BaiduPoiBean>>() {
                            }.getType());
                            if (resultList.size() == 0 || resultList == null) {
                                baiduFinished = true;
                                checkAllFinished();
                            } else {
                                pendingList.addAll(baiduMapController.convertBaiduPois(resultList, pageNum, keyword));
                            }
                        } else if ("0".equals(total)) {
                            baiduFinished = true;
                            checkAllFinished();
                        }
                    } catch (JSONException e) {
                        // A malformed body or a missing key ends Baidu for the run; the toast
                        // appears only if the message field was read before the failure.
                        e.printStackTrace();
                        baiduFinished = true;
                        if (!RegexUtil.isBlank(msg)) {
                            showToast("百度:" + msg);
                        }
                        checkAllFinished();
                    }
                } finally {
                    // Posted on every success path, including parse failures, so the round can
                    // still move on to startTimer.
                    MapPoiEvent event = new MapPoiEvent();
                    event.setFinish(true);
                    event.setType(MapPoiEvent.BAIDUMAP);
                    EventBus.getDefault().post(event);
                }
            }

            @Override
            public void onError(String msg) {
                // A failed request ends Baidu for the run but still reports completion for this
                // round.
                baiduFinished = true;
                checkAllFinished();
                MapPoiEvent event = new MapPoiEvent();
                event.setFinish(true);
                event.setType(MapPoiEvent.BAIDUMAP);
                EventBus.getDefault().post(event);
            }
        });
    }

    /**
     * Uses 25 results per page, limited to the region. AMap pages are one-based, so pageNum 0
     * sends page "1". A provider already finished only sets its done flag, as for Baidu.
     */
    private void requestGaodePoi() {
        if (gaodeFinished) {
            gaodeDone = true;
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("keywords", keyword);
        params.put("city", city);
        params.put("offset", "25");
        params.put("page", (pageNum + 1) + "");
        params.put("citylimit", "true");
        HttpApi.amapPlaceText(this, params, new HttpClient.ResultCallback() {
            @Override
            public void onSuccess(StringHolder response) {
                try {
                    String msg = null;
                    // Status "1" with a non-zero count adds the items; a count of "0" ends AMap
                    // for the run; other responses add nothing and leave AMap active.
                    try {
                        JSONObject jsonObject = new JSONObject(response.getData());
                        String status = jsonObject.getString("status");
                        msg = jsonObject.getString("info");
                        String results = jsonObject.getString("pois");
                        String total = jsonObject.getString("count");
                        if ("1".equals(status) && !"0".equals(total)) {
                            gaodeFinished = false;
                            // Items are built field by field; obj.get throws JSONException when a
                            // key is missing, which ends AMap for the run through the catch below.
                            JSONArray poisArray = new JSONArray(results);
                            ArrayList<GaoDePoiBean> resultList = new ArrayList<>();
                            for (int i = 0; i < poisArray.length(); i++) {
                                JSONObject obj = poisArray.getJSONObject(i);
                                GaoDePoiBean poi = new GaoDePoiBean();
                                poi.setAddress(toStringSafe(obj.get("address")));
                                poi.setId(toStringSafe(obj.get("id")));
                                poi.setTel(toStringSafe(obj.get("tel")));
                                poi.setName(toStringSafe(obj.get("name")));
                                poi.setAdname(toStringSafe(obj.get("adname")));
                                poi.setType(toStringSafe(obj.get("type")));
                                poi.setLocation(toStringSafe(obj.get("location")));
                                poi.setTypecode(toStringSafe(obj.get("typecode")));
                                poi.setPname(toStringSafe(obj.get("pname")));
                                poi.setCityname(toStringSafe(obj.get("cityname")));
                                resultList.add(poi);
                            }
                            // Unlike Baidu, an empty pois array with a non-zero count adds nothing
                            // but does not end AMap.
                            pendingList.addAll(gaodeMapController.convertGaoDePois(resultList, pageNum, keyword));
                        } else if ("0".equals(total)) {
                            gaodeFinished = true;
                            checkAllFinished();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        gaodeFinished = true;
                        if (!RegexUtil.isBlank(msg)) {
                            showToast("高德:" + msg);
                        }
                        checkAllFinished();
                    }
                } finally {
                    MapPoiEvent event = new MapPoiEvent();
                    event.setFinish(true);
                    event.setType(MapPoiEvent.GAODEMAP);
                    EventBus.getDefault().post(event);
                }
            }

            @Override
            public void onError(String msg) {
                // A failed request ends AMap for the run but still reports completion for this
                // round.
                gaodeFinished = true;
                checkAllFinished();
                MapPoiEvent event = new MapPoiEvent();
                event.setFinish(true);
                event.setType(MapPoiEvent.GAODEMAP);
                EventBus.getDefault().post(event);
            }
        });
    }

    /**
     * 腾讯请求
     */
    private void requestTenxunPoi() {
        // A finished provider sets tenxunDone directly because it posts no event.
        if (tenxunFinished) {
            tenxunDone = true;
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("region", city);
        params.put("page_size", "20");
        params.put("region_fix", "1");
        // Tencent pages are one-based, so pageNum 0 sends page_index "1".
        params.put("page_index", (pageNum + 1) + "");
        HttpApi.qqPlaceSearch(this, params, new HttpClient.ResultCallback() {
            @Override
            public void onSuccess(StringHolder response) {
                try {
                    String msg = null;
                    try {
                        JSONObject jsonObject = new JSONObject(response.getData());
                        String status = jsonObject.getString("status");
                        msg = jsonObject.getString("message");
                        String results = jsonObject.getString("data");
                        // Only status "0" is handled; any other status adds nothing and leaves
                        // Tencent active for the next page.
                        if ("0".equals(status)) {
                            Gson gson = new Gson();
                            ArrayList<TenXunBean> resultList = gson.fromJson(results, new TypeToken<ArrayList<TenXunBean>>() {
                            }.getType());
                            // Tencent ends when the page is empty, or when its first id matches
                            // the first id stored from a different page, meaning the same results
                            // came back. Example: pageNum 3 starts with id A and pageNum 4 also
                            // starts with A, so pageNum 4 sets tenxunFinished instead of adding
                            // the repeats.
                            if (resultList.size() == 0 || (lastTenxunId.equals(resultList.get(0).getId()) && lastTenxunPage != pageNum)) {
                                Log.e("TenxunFinish:", pageNum + "页");
                                tenxunFinished = true;
                                checkAllFinished();
                            } else {
                                pendingList.addAll(tenxunMapController.convertTenXunPois(resultList, pageNum, keyword));
                            }
                            // Stores the first id of every non-empty page, including the one that
                            // ended Tencent, for the next comparison.
                            if (resultList.size() != 0) {
                                lastTenxunId = resultList.get(0).getId();
                                lastTenxunPage = pageNum;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A malformed body or a missing key ends Tencent for the run, with the
                        // provider's message shown when it was read.
                        tenxunFinished = true;
                        if (!RegexUtil.isBlank(msg)) {
                            showToast("腾讯:" + msg);
                        }
                        checkAllFinished();
                    }
                } finally {
                    MapPoiEvent event = new MapPoiEvent();
                    event.setFinish(true);
                    event.setType(MapPoiEvent.TENXUNMAP);
                    EventBus.getDefault().post(event);
                }
            }

            @Override
            public void onError(String msg) {
                // A failed request ends Tencent for the run but still reports completion for this
                // round.
                tenxunFinished = true;
                checkAllFinished();
                MapPoiEvent event = new MapPoiEvent();
                event.setFinish(true);
                event.setType(MapPoiEvent.TENXUNMAP);
                EventBus.getDefault().post(event);
            }
        });
    }

    /**
     * 初始化列表
     */
    private void initList() {
        // stackFromEnd anchors rows at the bottom, which matches items being appended one by one.
        adapter = new MapDataAdapter(dataList);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setStackFromEnd(true);
        listData.setLayoutManager(layoutManager);
        listData.setAdapter(adapter);
    }

    /**
     * Prepares a new run. It clears pending and shown items, stops any timer, zeroes the counters
     * and the Tencent id, sets collecting and switches the button to its stop state. pageNum and
     * the finished flags are left as they are; pageNum is already 0 whenever collecting is false,
     * and onClick clears the finished flags next.
     */
    private void resetSearch() {
        pendingList.clear();
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        totalCount = 0;
        btnGetData.setBackgroundResource(R.drawable.shape_btn_stop);
        btnGetData.setText("停止采集");
        collecting = true;
        baiduCount = 0;
        gaodeCount = 0;
        tenxunCount = 0;
        savedCount = 0;
        lastTenxunId = "0";
    }

    /**
     * Hides the VIP prompt for VIP users and shows it otherwise; called from onResume, so
     * returning from VipActivity refreshes it and the list.
     */
    private void updateVipVisibility() {
        layoutVip.setVisibility(UserManager.isVip() ? View.GONE : View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Called from every path that sets a finished flag; the run ends only when all three providers
     * are finished. Because stopCollect clears collecting, the event that follows does not start
     * the timer for this round.
     */
    private void checkAllFinished() {
        if (baiduFinished && gaodeFinished && tenxunFinished) {
            stopCollect();
            showToast("数据采集完成！");
        }
    }

    /**
     * Does nothing unless a run is active. It cancels any older timer, so only one timer feeds the
     * handler, and ticks first at once, then every 120 ms, starting from pendingList index 0.
     */
    private void startTimer() {
        if (collecting) {
            handledIndex = 0;
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Message msg = new Message();
                    msg.what = 0;
                    messageHandler.sendMessage(msg);
                }
            }, 0, 120);
        }
    }

    /**
     * The done flags are cleared before the requests are sent. A provider that is already finished
     * sets its flag inside its request call, so clearing them afterwards would erase that flag.
     */
    private void startSearch() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        baiduDone = false;
        gaodeDone = false;
        tenxunDone = false;
        requestBaiduPoi();
        requestGaodePoi();
        requestTenxunPoi();
    }

    /**
     * Reached from checkAllFinished or from the stop dialog. It restores the start button, cancels
     * the timer, hides the tip and resets pageNum so the next run begins at the first page.
     */
    private void stopCollect() {
        collecting = false;
        if (btnGetData != null) {
            btnGetData.setBackgroundResource(R.drawable.shape_rectangle_main);
            btnGetData.setText("开始采集");
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (textMapTip != null) {
            textMapTip.setVisibility(View.GONE);
        }
        pageNum = 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_classify_client;
    }

    @Override
    protected void initViews() {
        // Registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Only the keyword can be preset from the "search" extra; the region must still be picked
        // before collecting.
        String work = getIntent().getStringExtra("search");
        if (!RegexUtil.isBlank(work)) {
            textWork.setText(work);
            keyword = work;
        }
    }

    @Override
    protected void initData() {
        textTopRight.setText("客源管理");
        textTopRight.setVisibility(View.VISIBLE);
        textTopRight.setTextColor(Color.parseColor("#409EE8"));
        textTopRight.setTextSize(13);
        baiduMapController = new BaiduMapHelper(this, baiduMapView);
        baiduMapController.initMap();
        // AMap's MapView takes onCreate with the saved state before its helper sets up the map.
        gaoDeMapView.onCreate(savedState);
        gaodeMapController = new GaoDeMapHelper(this, gaoDeMapView);
        gaodeMapController.initMap();
        tenxunMapController = new TencentMapHelper(this, tenXunMapView);
        tenxunMapController.initMap();
        initList();
        // Initial state of the list/map switch; the listener below maps status 0 to the list and
        // any other status to the map.
        switchButton.setStatus(true);
        textTopTitle.setText("分类采集");
        selectMapTab(0);
        // Each tab shows its own map view and hides the other two. The Tencent map view's first
        // child is hidden and shown together with the view itself.
        rgSelectMap.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rdio_1:
                        selectMapTab(0);
                        tenXunMapView.getChildAt(0).setVisibility(View.GONE);
                        tenXunMapView.setVisibility(View.GONE);
                        gaoDeMapView.setVisibility(View.GONE);
                        baiduMapView.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rdio_2:
                        tenXunMapView.setVisibility(View.GONE);
                        tenXunMapView.getChildAt(0).setVisibility(View.GONE);
                        gaoDeMapView.setVisibility(View.VISIBLE);
                        baiduMapView.setVisibility(View.GONE);
                        selectMapTab(1);
                        break;
                    case R.id.rdio_3:
                        tenXunMapView.setVisibility(View.VISIBLE);
                        tenXunMapView.getChildAt(0).setVisibility(View.VISIBLE);
                        gaoDeMapView.setVisibility(View.GONE);
                        baiduMapView.setVisibility(View.GONE);
                        selectMapTab(2);
                        break;
                }
            }
        });
        switchButton.setOnSwitchChangeListener(new SwitchButton.OnSwitchChangeListener() {
            @Override
            public void onSwitchChange(int status) {
                if (status == 0) {
                    listData.setVisibility(View.VISIBLE);
                    layoutMap.setVisibility(View.GONE);
                } else {
                    listData.setVisibility(View.GONE);
                    layoutMap.setVisibility(View.VISIBLE);
                }
            }
        });
        HashMap<String, String> params = new HashMap<>();
        // A response code of "1" counts as success; on error nothing happens, so categories keeps
        // its previous contents.
        HttpApi.getCategoryList(activity, params, new HttpClient.ResultCallback() {
            @Override
            public void onSuccess(StringHolder response) {
                if ("1".equals(response.getCode())) {
                    Gson gson = new Gson();
                    ArrayList<CaterGory> resultList = gson.fromJson(response.getData(), new TypeToken<ArrayList<CaterGory>>() {
                    }.getType());
                    // The category list is cached, and categories is filled from that cache. Until
                    // this succeeds, categories is empty.
                    PrefsCache.getInstance().putObject("CaterGory", resultList);
                    categories = PrefsCache.getInstance().getObjectByType("CaterGory", new TypeToken<ArrayList<CaterGory>>() {
                    }.getType());
                }
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    /**
     * Handles clicks by view id for the back button, the VIP button, the collect button, both
     * pickers and the top-right link.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_top_back:
                finish();
                break;
            case R.id.btn_vip:
                openActivity(VipActivity.class);
                break;
            case R.id.btn_get_data:
                // While collecting, the button asks for confirmation; only the OK button stops the
                // run, and the other button leaves it going.
                if (collecting) {
                    MessageDialog.show(this, "提示", "是否停止采集：", "停止采集", "继续采集")
                            .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    baseDialog.doDismiss();
                                    stopCollect();
                                    return true;
                                }
                            });
                } else {
                    // The region is checked before the keyword, so with both blank only the region
                    // toast appears.
                    if (RegexUtil.isBlank(city)) {
                        showToast("请先选择地域");
                    } else if (RegexUtil.isBlank(keyword)) {
                        showToast("请先选择行业");
                    } else {
                        resetSearch();
                        // Cleared here, after resetSearch, because a provider that ended in the
                        // previous run would otherwise return at once from its request method.
                        baiduFinished = false;
                        gaodeFinished = false;
                        tenxunFinished = false;
                        startSearch();
                    }
                }
                break;
            case R.id.btn_select_city:
                setWindowAlpha(0.7f);
                JDCityPicker cityPickerView = new JDCityPicker(ClassifyClientActivity.this, new JDCityPicker.onCitySelect() {
                    @Override
                    public void onSelect(String province, String cityName, String district) {
                        textCity.setText(province + "," + cityName + "," + district);
                        // "全市" selects the whole city, so the city name becomes the search region;
                        // any other district name is used instead. Example: picking a city and
                        // "全市" sets city to that city's name.
                        if ("全市".equals(district)) {
                            city = cityName;
                        } else {
                            city = district;
                        }
                    }
                });
                cityPickerView.showAtLocation(textCity, Gravity.BOTTOM, 0, 0);
                cityPickerView.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        setWindowAlpha(1);
                    }
                });
                break;
            case R.id.btn_select_trade:
                setWindowAlpha(0.7f);
                ArrayList<SeachBean> list = new ArrayList<>();
                // Built from categories, so the list is empty until the category request has
                // succeeded; the search box still lets the user type an industry.
                for (CaterGory bean : categories) {
                    SeachBean beanItem = new SeachBean();
                    beanItem.setName(bean.getName());
                    list.add(beanItem);
                }
                final SeachListPicker seachListPicker = new SeachListPicker(ClassifyClientActivity.this,
                        "选择行业", list, new SeachListPicker.OnSelectLisner() {
                    @Override
                    public void onSelect(String item, int pos) {
                        textWork.setText(item);
                        keyword = item;
                    }
                });
                seachListPicker.setOnSeachBtnClickLinsner(new SeachListPicker.SeachBtnClickLinsner() {
                    @Override
                    public void onClick(String seachContent) {// 搜索
                        // Blank input shows a toast and keeps the popup open; any other text
                        // becomes the keyword and closes the popup.
                        if (RegexUtil.isBlank(seachContent)) {
                            showToast("请输入行业内容");
                        } else {
                            textWork.setText(seachContent);
                            keyword = seachContent;
                            seachListPicker.dismiss();// 关闭弹框
                        }
                    }
                });
                seachListPicker.showAtLocation(textCity, Gravity.BOTTOM, 0, 0);
                seachListPicker.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        setWindowAlpha(1);
                    }
                });
                break;
            case R.id.text_top_right:
                Bundle bundle = new Bundle();
                // Opens the client database with type "1", the same value stored as mainType on
                // collected items.
                bundle.putString("type", "1");
                openActivity(ClientDataBaseActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled first, so no new ticks are queued after the map views are
        // destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (baiduMapView != null) {
            baiduMapView.onDestroy();
        }
        if (gaoDeMapView != null) {
            gaoDeMapView.onDestroy();
        }
        if (tenXunMapView != null) {
            tenXunMapView.onDestroy();
        }
        // Unregisters the subscription made in initViews.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //MapPoiEvent
    @Subscribe
    public void onEventMainThread(MapPoiEvent mapPoiEvent) {
        // The round moves on only when all three done flags are set. Events arrive from the
        // request callbacks, while providers that are already finished set their flag inside their
        // request method.
        if (mapPoiEvent.getType() == MapPoiEvent.BAIDUMAP && mapPoiEvent.isFinish()) {
            baiduDone = true;
        }
        if (mapPoiEvent.getType() == MapPoiEvent.GAODEMAP && mapPoiEvent.isFinish()) {
            gaodeDone = true;
        }
        if (mapPoiEvent.getType() == MapPoiEvent.TENXUNMAP && mapPoiEvent.isFinish()) {
            tenxunDone = true;
        }
        // startTimer also checks collecting, so events that arrive after a stop have no effect.
        if (tenxunDone && gaodeDone && baiduDone) {
            startTimer();
        }
    }

    @Override
    protected void onPause() {
        // Forwards pause to each map view that exists.
        super.onPause();
        if (baiduMapView != null) {
            baiduMapView.onPause();
        }
        if (gaoDeMapView != null) {
            gaoDeMapView.onPause();
        }
        if (tenXunMapView != null) {
            tenXunMapView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the VIP prompt before resuming the map views.
        updateVipVisibility();
        if (baiduMapView != null) {
            baiduMapView.onResume();
        }
        if (gaoDeMapView != null) {
            gaoDeMapView.onResume();
        }
        if (tenXunMapView != null) {
            tenXunMapView.onResume();
        }
    }

    @Override
    protected void onStart() {
        // Only the Tencent map view receives onStart and onStop here.
        super.onStart();
        if (tenXunMapView != null) {
            tenXunMapView.onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (tenXunMapView != null) {
            tenXunMapView.onStop();
        }
    }
}
