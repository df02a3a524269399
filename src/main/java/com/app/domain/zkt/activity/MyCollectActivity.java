/*
 * Shows two pages of MyCollectFragment, created with arguments 0 and 1, in a ViewPager, with two
 * text buttons acting as tabs. initData sets the title, builds the fragment list and the adapter,
 * and listens for page changes. A tap on a tab button moves the pager, and each page selection
 * restyles the tabs through updateTabStyle. MyCollectActivity_ViewBinding assigns the view fields.
 */
package com.app.domain.zkt.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.domain.zkt.R;
import com.app.domain.zkt.base.BaseActivity;
import com.app.domain.zkt.fragment.MyCollectFragment;

import java.util.ArrayList;

public class MyCollectActivity extends BaseActivity {

    ImageView imageTopBack;
    TextView textTopTitle;
    TextView btnMyAddressbook;
    TextView btnMyExcl;
    ViewPager viewpage;
    /**
     * Page fragments in pager order: index 0 goes with btn_my_addressbook and index 1 with
     * btn_my_excl.
     */
    private ArrayList<Fragment> fragments;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collect;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        textTopTitle.setText("采集记录");
        fragments = new ArrayList<>();
        fragments.add(MyCollectFragment.newInstance(0));
        fragments.add(MyCollectFragment.newInstance(1));

        // The adapter hands back the pre-built instances, so a position must stay within 0 to
        // fragments.size()-1.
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

            // Both swipes and tab taps end here, so the tab styling is updated in one place.
            @Override
            public void onPageSelected(int position) {
                updateTabStyle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        viewpage.setCurrentItem(0);

    }

    /**
     * Called by the binding's listeners for the two tab buttons; any other id falls through the
     * switch and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_my_addressbook:
                viewpage.setCurrentItem(0);
                break;
            case R.id.btn_my_excl:
                viewpage.setCurrentItem(1);
                break;
        }
    }

    /**
     * Gives the selected tab the main rectangle drawable with white text and resets the other to a
     * white background with black text; a position other than 0 or 1 changes nothing.
     */
    private void updateTabStyle(int position) {
        switch (position) {
            case 0:
                btnMyAddressbook.setBackgroundResource(R.drawable.shape_rectangle_main);
                btnMyAddressbook.setTextColor(getResources().getColor(R.color.white));
                btnMyExcl.setBackgroundColor(getResources().getColor(R.color.white));
                btnMyExcl.setTextColor(getResources().getColor(R.color.black));
                break;
            case 1:
                btnMyExcl.setBackgroundResource(R.drawable.shape_rectangle_main);
                btnMyExcl.setTextColor(getResources().getColor(R.color.white));
                btnMyAddressbook.setBackgroundColor(getResources().getColor(R.color.white));
                btnMyAddressbook.setTextColor(getResources().getColor(R.color.black));
                break;
        }
    }
}
