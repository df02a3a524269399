/*
 * Shows three pages of MyPionnerOrVipFragment in a ViewPager, built with the arguments 0, 1 and 2,
 * and keeps three tab buttons in step with the visible page. A swipe reaches updateTabStyle
 * through onPageSelected, while a tab click sets the page and calls updateTabStyle directly.
 * initData uses the title, the pager and the tab buttons, so it needs the view fields bound first.
 */
package com.app.domain.zkt.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.domain.zkt.R;
import com.app.domain.zkt.base.BaseActivity;
import com.app.domain.zkt.fragment.MyPionnerOrVipFragment;

import java.util.ArrayList;

/**
 * 会员管理页面
 */
public class PionnerActivity extends BaseActivity {
    LinearLayout llTitleBar;
    ImageView imageTopBack;
    TextView textTopTitle;
    TextView textTopRight;
    TextView btnMyCommon;
    TextView btnMyPioneer;
    TextView btnMyVip;
    ViewPager viewpage;

    /**
     * Created once in initData; the adapter hands out these instances rather than creating new
     * ones.
     */
    private ArrayList<Fragment> fragments;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pionner;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        textTopTitle.setText("会员管理");
        fragments = new ArrayList<>();
        // The index in this list equals the page position that onClick and updateTabStyle use.
        fragments.add(MyPionnerOrVipFragment.newInstance(0));
        fragments.add(MyPionnerOrVipFragment.newInstance(1));
        fragments.add(MyPionnerOrVipFragment.newInstance(2));
        // getCount reads the list, so the adapter has exactly three pages after the adds above.
        viewpage.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });

        viewpage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTabStyle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Starts on page 0, which is the pioneer tab.
        viewpage.setCurrentItem(0);
    }

    public void onClick(View view) {
        // Tabs map to pages as follows: pioneer 0, vip 1, common 2. For example, tapping
        // btn_my_common shows page 2 and highlights that button. The back case leaves position
        // unused.
        int position = 0;
        switch (view.getId()) {
            case R.id.image_top_back:
                finish();
                break;
            case R.id.btn_my_common:
                position = 2;
                viewpage.setCurrentItem(position);
                updateTabStyle(position);
                break;
            case R.id.btn_my_pioneer:
                position = 0;
                viewpage.setCurrentItem(position);
                updateTabStyle(position);
                break;
            case R.id.btn_my_vip:
                position = 1;
                viewpage.setCurrentItem(position);
                updateTabStyle(position);
                break;
        }
    }

    /**
     * The chosen button gets the shape_rectangle_main background and white text, and the other two
     * get a white background and black text. Positions other than 0, 1 or 2 change nothing.
     */
    private void updateTabStyle(int position) {
        switch (position) {
            case 0:
                btnMyPioneer.setBackgroundResource(R.drawable.shape_rectangle_main);
                btnMyPioneer.setTextColor(getResources().getColor(R.color.white));
                btnMyVip.setBackgroundColor(getResources().getColor(R.color.white));
                btnMyVip.setTextColor(getResources().getColor(R.color.black));
                btnMyCommon.setBackgroundColor(getResources().getColor(R.color.white));
                btnMyCommon.setTextColor(getResources().getColor(R.color.black));
                break;
            case 1:
                btnMyVip.setBackgroundResource(R.drawable.shape_rectangle_main);
                btnMyVip.setTextColor(getResources().getColor(R.color.white));
                btnMyPioneer.setBackgroundColor(getResources().getColor(R.color.white));
                btnMyPioneer.setTextColor(getResources().getColor(R.color.black));
                btnMyCommon.setBackgroundColor(getResources().getColor(R.color.white));
                btnMyCommon.setTextColor(getResources().getColor(R.color.black));
                break;
            case 2:
                btnMyVip.setBackgroundColor(getResources().getColor(R.color.white));
                btnMyVip.setTextColor(getResources().getColor(R.color.black));
                btnMyPioneer.setBackgroundColor(getResources().getColor(R.color.white));
                btnMyPioneer.setTextColor(getResources().getColor(R.color.black));
                btnMyCommon.setBackgroundResource(R.drawable.shape_rectangle_main);
                btnMyCommon.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }
}
