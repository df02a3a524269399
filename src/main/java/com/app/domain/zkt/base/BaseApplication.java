/*
 * Initializes process-wide services when the application starts. It records the singleton and a
 * cache directory, then sets up the database, QR scanning, preferences and dialog style. The map,
 * location and crash-reporting SDKs start only when a stored isReadPrivacy flag is true.
 * initPrivacyAndMaps is public, so it can also be called later.
 */
package com.app.domain.zkt.base;

import android.content.Context;
import android.support.multidex.MultiDexApplication;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapsInitializer;
import com.app.domain.zkt.AppConfig;
import com.app.domain.zkt.bean.db.MapPoiBean;
import com.app.domain.zkt.util.PrefsCache;
import com.baidu.mapapi.SDKInitializer;
import com.kongzue.dialog.util.DialogSettings;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import java.util.ArrayList;

public class BaseApplication extends MultiDexApplication {

    /**
     * Filled in by initComponents, so getAppContext returns null until the application's onCreate
     * has run.
     */
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    /**
     * A static list shared by the whole process; it starts empty.
     */
    public static ArrayList<MapPoiBean> mapPoiList = new ArrayList<>();

    public static String defaultKey = "YOUR_16_BYTE_KEY";

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Prefers the external cache directory and falls back to the internal cache when
        // getExternalCacheDir returns null, for example when external storage is unavailable.
        AppConfig.cacheDir = (getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir()).getAbsolutePath();
        initComponents();
    }

    private void initComponents() {
        FlowManager.init(new FlowConfig.Builder(this).build());
        ZXingLibrary.initDisplayOpinion(this);
        // PrefsCache must be initialized here, before its getInstance is read a few lines below.
        PrefsCache.init(this);
        appContext = getApplicationContext();
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
        // Defaults to false, so a first launch with no stored value skips the map and
        // crash-reporting setup.
        Boolean isReadPrivacy = (Boolean) PrefsCache.getInstance().getValue("isReadPrivacy", false);
        if (isReadPrivacy) {
            initPrivacyAndMaps();
        }
    }

    public void initPrivacyAndMaps(){
        // 高德定位
        AMapLocationClient.updatePrivacyShow(this,true,true);
        AMapLocationClient.updatePrivacyAgree(this,true);
        //高德地图
        MapsInitializer.updatePrivacyShow(this,true,true);
        MapsInitializer.updatePrivacyAgree(this,true);
        //腾讯地图
        TencentLocationManager.setUserAgreePrivacy(true);
        TencentMapInitializer.setAgreePrivacy(true);
        //百度地图
        SDKInitializer.setAgreePrivacy(this, true);
        // The Baidu privacy flag is set before initialize; a failure there is only printed, so
        // Bugly below still gets initialized.
        try {
            SDKInitializer.initialize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //Bugly
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);
    }
}
