/*
 * Hosts the home screen: a ViewPager of three fragments with a bottom tab bar drawn by
 * MagicIndicator. initViews builds the fragments and adapter, then the navigator, which
 * ViewPagerHelper links to the pager in both directions. initData starts a one-shot AMap location
 * request. onLocationChanged stores the city code in AppConfig and posts the token with longitude
 * and latitude. The back key asks for confirmation before exitApp.
 */
package com.app.domain.zkt.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.app.domain.zkt.AppConfig;
import com.app.domain.zkt.R;
import com.app.domain.zkt.base.BaseActivity;
import com.app.domain.zkt.fragment.MainFragment;
import com.app.domain.zkt.fragment.MineFragment;
import com.app.domain.zkt.fragment.TradingFragment;
import com.app.domain.zkt.map.UserManager;
import com.app.domain.zkt.net.HttpApi;
import com.app.domain.zkt.net.HttpClient;
import com.app.domain.zkt.net.StringHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class MainActivity extends BaseActivity implements AMapLocationListener {



    ViewPager vpContainer;
    MagicIndicator magicIndicator;

    private MainPagerAdapter pagerAdapter;
    /**
     * tabTitles is static, so it is filled at class load, before this instance field runs, even
     * though it is declared below. Arrays.asList gives a fixed-size list backed by that array.
     */
    private List<String> tabTitleList = Arrays.asList(tabTitles);
    private static final String[] tabTitles = {"首页", "商圈", "我的"};
    /**
     * One row per tab, in the same order as tabTitles and the fragments in initViews. Column 0 is
     * set first and by onEnter (the selected icon); column 1 is set by onLeave.
     * Adding a tab means adding to all three.
     */
    private static final int[][] tabIcons = {{R.mipmap.tab_home_select, R.mipmap.tab_home_unselect},
                                            {R.mipmap.sq_down,R.mipmap.sq_up},
                                            {R.mipmap.tab_my_select, R.mipmap.tab_my_unselect}};


    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {

        // The order here sets page positions 0 to 2. It has to match tabTitles and the rows of
        // tabIcons, which are indexed by the same position.
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(MainFragment.newInstance());
        fragmentList.add(TradingFragment.newInstance());
        fragmentList.add(MineFragment.newInstance());

        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragmentList);
        // The pager needs its adapter before initMagicIndicator binds the indicator to it.
        vpContainer.setAdapter(pagerAdapter);

        //初始化下方标签导航栏
        initMagicIndicator();
    }

    @Override
    protected void initData() {

        // Location starts only here, after initViews has set up the pager.
        setupLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // locationClient stays null when its constructor threw in setupLocation, so the null check
        // is needed.
        if (locationClient != null) locationClient.onDestroy();
    }

    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;

    private void setupLocation() {

        // Any exception from the constructor is printed and leaves locationClient null. The next
        // check then skips all location setup, and no location is ever uploaded.
        try {
            locationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (locationClient == null) return;

        //设置定位回调监听
        locationClient.setLocationListener(this);
        //初始化定位参数
        locationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // setNeedAddress(true) asks AMap to return address fields along with the coordinates.
        locationOption.setNeedAddress(true);
        //设置是否只定位一次
        locationOption.setOnceLocation(true);
        //设置是否强制刷新WIFI
        locationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置
        locationOption.setMockEnable(false);
        locationClient.setLocationOption(locationOption);
        // Because setOnceLocation(true) is set, one result reaches onLocationChanged and no
        // further updates follow.
        locationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

        // A failed fix (nonzero error code) has no coordinates: nothing is stored or sent.
        if (aMapLocation.getErrorCode() != 0) return;
        // The city code is stored before the upload, so other code reading AppConfig sees it
        // whether or not the upload succeeds.
        AppConfig.cityCode = aMapLocation.getCityCode();

        HashMap<String,Object>params = new HashMap<>();
        params.put("token",UserManager.getToken());
        params.put("lon", aMapLocation.getLongitude());
        params.put("lat", aMapLocation.getLatitude());

        // The reply does not change any state. A successful upload only writes a log line, and an
        // error is ignored.
        HttpApi.uploadLocation(this, params, new HttpClient.ResultCallback() {
            @Override
            public void onSuccess(StringHolder result) {

                Log.e("11","11");
            }

            @Override
            public void onError(String msg) {

            }
        });
    }


    /**
     * Serves the prebuilt fragments by position instead of creating them on demand. The count is
     * the size of the list passed in, three here.
     */
    protected class MainPagerAdapter extends FragmentPagerAdapter {
        ArrayList<Fragment> fragments;

        public MainPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragmentList) {
            super(fm);
            this.fragments = fragmentList;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

    }

    /**
     * 初始化下方导航栏
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode makes the tab titles share the navigator's width equally instead of
        // scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitleList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no indicator line is drawn; selection is shown only through
                // text colour and icon.
                return null;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                //自定义titleView
                CommonPagerTitleView titleView = new CommonPagerTitleView(context);

                // Inflated with a null parent. The view is then given to titleView as its content,
                // which supplies the real parent.
                View contentView = LayoutInflater.from(context).inflate(R.layout.simple_pager_title_layout, null);
                final ImageView imgTitle = contentView.findViewById(R.id.title_img);
                final TextView textTitle = contentView.findViewById(R.id.title_text);

                // Every tab starts with its column 0 icon. During a swipe from tab 0 to 1,
                // onLeave(0) sets tab 0 to tabIcons[0][1] and onEnter(1) sets tab 1 to
                // tabIcons[1][0].
                imgTitle.setImageResource(tabIcons[position][0]);
                textTitle.setText(tabTitleList.get(position));

                titleView.setContentView(contentView);

                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int index, int totalCount) {
                        // Black here and colorPrimary in onDeselected are the two text
                        // colours.
                        textTitle.setTextColor(Color.BLACK);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        textTitle.setTextColor(getResources().getColor(R.color.colorPrimary));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        imgTitle.setImageResource(tabIcons[index][1]);
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        imgTitle.setImageResource(tabIcons[index][0]);
                    }
                });
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking a tab moves the pager. ViewPagerHelper then reports the page
                        // change back to the navigator, which fires the enter, leave and selection
                        // callbacks.
                        vpContainer.setCurrentItem(position);
                    }
                });
                return titleView;
            }


        });
        magicIndicator.setNavigator(commonNavigator);
        // Pager scroll and selection events are forwarded to the indicator, which drives the
        // listener callbacks above.
        ViewPagerHelper.bind(magicIndicator, vpContainer);

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        //按返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            //退出提示
            new AlertDialog.Builder(this).setTitle("退出提示")
                    .setMessage("是否确定退出应用？")
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            exitApp();
                        }
                    })
                    .setNegativeButton("取消", null).show();
            // Returning true consumes the back press, so the activity is not finished unless the
            // dialog's confirm button calls exitApp. The cancel button only dismisses the dialog.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
