/*
 * Shows a two-page invitation screen. initData builds one instance of each fragment, hands them to
 * a FragmentPagerAdapter, and listens for page changes so that updateTabStyle restyles the tab
 * buttons. Tab taps in onClick only move the pager, so swipes and taps restyle the tabs through
 * the same listener. The back image closes the screen.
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
import com.app.domain.zkt.fragment.ShareCodeFragment;
import com.app.domain.zkt.fragment.ShareListFragment;

import java.util.ArrayList;

/**
 * My invitation: page 0 is my invite code (ShareCodeFragment), page 1 the users I invited
 * (ShareListFragment). Two text buttons act as tabs.
 */
public class ShareMyCodeActivity extends BaseActivity {
    ImageView imageTopBack;
    TextView textTopTitle;
    TextView btnShareCode;
    TextView btnShareList;
    ViewPager viewpage;
    /**
     * Filled once in initData. The adapter reads positions 0 and 1 from it, and updateTabStyle
     * uses the same numbering.
     */
    private ArrayList<Fragment> fragments;

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_my_code;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        textTopTitle.setText("我的邀请");
        fragments = new ArrayList<>();
        fragments.add(ShareCodeFragment.newInstance());
        fragments.add(ShareListFragment.newInstance());

        // FragmentPagerAdapter calls getItem only when the fragment manager does not already hold
        // the fragment for a position. After the activity is recreated, the restored fragments are
        // used instead of these list entries.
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
                // Fires for page changes from swipes and from tab taps, so the highlight stays in
                // step with the page.
                updateTabStyle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The page 0 tab starts highlighted in the layout.
        viewpage.setCurrentItem(0);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_top_back:
                finish();
                break;
            case R.id.btn_share_code:
                // Tapping the tab of the page already shown fires no page change, so nothing is
                // restyled.
                viewpage.setCurrentItem(0);
                break;
            case R.id.btn_share_list:
                viewpage.setCurrentItem(1);
                break;
        }
    }

    /**
     * The selected tab gets the main shape with white text, the other a white background with
     * black text.
     */
    private void updateTabStyle(int position) {
        // Any position other than 0 or 1 leaves both tabs as they are.
        switch (position) {
            case 0:
                btnShareCode.setBackgroundResource(R.drawable.shape_rectangle_main);
                btnShareCode.setTextColor(getResources().getColor(R.color.white));
                btnShareList.setBackgroundColor(getResources().getColor(R.color.white));
                btnShareList.setTextColor(getResources().getColor(R.color.black));
                break;
            case 1:
                btnShareList.setBackgroundResource(R.drawable.shape_rectangle_main);
                btnShareList.setTextColor(getResources().getColor(R.color.white));
                btnShareCode.setBackgroundColor(getResources().getColor(R.color.white));
                btnShareCode.setTextColor(getResources().getColor(R.color.black));
                break;
        }
    }
}
