// Stand-in for MagicIndicator's CommonNavigator (not served on Maven Central): only the members zkt calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs built from the adapter. The selected page's tab gets onSelected and onEnter(1),
 * the others onDeselected and onLeave(1); while the user drags the pager, the two tabs either side
 * get onLeave/onEnter with the dragged fraction.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    private LinearLayout mTitleContainer;
    private IPagerIndicator mIndicator;
    private final List<IPagerTitleView> mTitleViews = new ArrayList<>();
    private int mCurrentIndex;
    private float mLastPositionOffsetSum;
    private boolean mDragging;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        // This stub only stores the adapter, and the tabs are built later in
        // onAttachToMagicIndicator. The library's CommonNavigator also watches the adapter for
        // data changes and rebuilds tabs that are already attached, so setting an adapter after
        // attach changes nothing here.
        mAdapter = adapter;
    }

    @Override
    public void onAttachToMagicIndicator() {
        removeAllViews();
        mTitleViews.clear();
        mTitleContainer = new LinearLayout(getContext());
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTitleContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = mAdapter.getTitleView(getContext(), i);
            LinearLayout.LayoutParams lp;
            if (mAdjustMode) {
                lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
            } else {
                // Without adjust mode, the library's CommonNavigator puts the tabs in a horizontal
                // scroll view that follows the selected tab. This stub keeps them in a plain row,
                // so tabs wider than the view are cut off.
                lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            mTitleContainer.addView((View) titleView, lp);
            mTitleViews.add(titleView);
        }
        mIndicator = mAdapter.getIndicator(getContext());
        if (mIndicator != null) {
            addView((View) mIndicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        float offsetSum = position + positionOffset;
        boolean leftToRight = offsetSum >= mLastPositionOffsetSum;
        mLastPositionOffsetSum = offsetSum;
        // Only a drag moves the tabs bit by bit; a tap jumps through onPageSelected alone.
        if (!mDragging || positionOffset == 0f || position + 1 >= mTitleViews.size()) {
            return;
        }
        int total = mTitleViews.size();
        if (leftToRight) {
            mTitleViews.get(position).onLeave(position, total, positionOffset, true);
            mTitleViews.get(position + 1).onEnter(position + 1, total, positionOffset, true);
        } else {
            mTitleViews.get(position + 1).onLeave(position + 1, total, 1f - positionOffset, false);
            mTitleViews.get(position).onEnter(position, total, 1f - positionOffset, false);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
        boolean leftToRight = position >= mCurrentIndex;
        mCurrentIndex = position;
        showSelected(position, leftToRight);
    }

    private void showSelected(int position, boolean leftToRight) {
        int total = mTitleViews.size();
        for (int i = 0; i < total; i++) {
            IPagerTitleView titleView = mTitleViews.get(i);
            if (i == position) {
                titleView.onEnter(i, total, 1f, leftToRight);
                titleView.onSelected(i, total);
            } else {
                titleView.onLeave(i, total, 1f, leftToRight);
                titleView.onDeselected(i, total);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            mDragging = true;
        } else if (state == ViewPager.SCROLL_STATE_IDLE) {
            mDragging = false;
            // A drag that fell back to the same page selects nothing, so the tabs are set again.
            showSelected(mCurrentIndex, true);
        }
    }
}
