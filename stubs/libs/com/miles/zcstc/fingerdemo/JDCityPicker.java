// Stand-in for com.miles.zcstc.fingerdemo.JDCityPicker (a private picker module, not published): only the members zkt calls.
package com.miles.zcstc.fingerdemo;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom popup that picks a province, then a city, then a district (RegionData), tells the
 * listener and closes. The tabs above the list show the picks so far; tapping one goes back to that
 * level. Optional top entry "全部" (all regions: reported as "全部", "", "") and district entry
 * "全市" (the whole city).
 */
public class JDCityPicker extends PopupWindow {

    private static final String ALL = "全部";
    private static final String WHOLE_CITY = "全市";
    private static final int ACCENT = 0xFF409EE8;

    private final Activity mActivity;
    private final onCitySelect mListener;
    private final boolean mShowAll;
    private final boolean mShowWholeCity;
    private final TextView[] mTabs = new TextView[3];
    private final ListView mListView;
    private final List<String> mItems = new ArrayList<>();
    private final ArrayAdapter<String> mAdapter;
    private int mLevel;
    private int mProvinceIndex;
    private String mProvince;
    private String mCity;

    public JDCityPicker(Activity activity, onCitySelect listener) {
        this(activity, listener, false, true);
    }

    public JDCityPicker(Activity activity, onCitySelect listener, boolean showAll) {
        this(activity, listener, showAll, true);
    }

    /**
     * @param showAll       offer "全部" above the provinces
     * @param showWholeCity offer "全市" above each city's districts
     */
    public JDCityPicker(Activity activity, onCitySelect listener, boolean showAll, boolean showWholeCity) {
        super(activity);
        mActivity = activity;
        mListener = listener;
        mShowAll = showAll;
        mShowWholeCity = showWholeCity;

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout header = new LinearLayout(activity);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = text("选择地区", 16);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setGravity(Gravity.CENTER);
        TextView close = text("×", 22);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        header.addView(close, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        LinearLayout tabs = new LinearLayout(activity);
        for (int i = 0; i < mTabs.length; i++) {
            final int level = i;
            mTabs[i] = text("", 14);
            mTabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLevel(level);
                }
            });
            tabs.addView(mTabs[i], new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        root.addView(tabs, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(40)));

        mListView = new ListView(activity);
        mAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, mItems);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(position);
            }
        });
        root.addView(mListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        setContentView(root);
        setWidth(activity.getResources().getDisplayMetrics().widthPixels);
        setHeight(activity.getResources().getDisplayMetrics().heightPixels * 3 / 5);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        showLevel(0);
    }

    private void pick(int position) {
        String item = mItems.get(position);
        switch (mLevel) {
            case 0:
                if (mShowAll && position == 0) {
                    finish(ALL, "", "");
                    return;
                }
                mProvinceIndex = position - (mShowAll ? 1 : 0);
                mProvince = item;
                showLevel(1);
                break;
            case 1:
                mCity = item;
                showLevel(2);
                break;
            default:
                finish(mProvince, mCity, item);
                break;
        }
    }

    private void finish(String province, String city, String district) {
        mListener.onSelect(province, city, district);
        dismiss();
    }

    private void showLevel(int level) {
        mLevel = level;
        mItems.clear();
        if (level == 0) {
            if (mShowAll) {
                mItems.add(ALL);
            }
            for (Object[] province : RegionData.PROVINCES) {
                mItems.add((String) province[0]);
            }
        } else {
            Object[] province = RegionData.PROVINCES[mProvinceIndex];
            for (int i = 1; i < province.length; i++) {
                String[] city = (String[]) province[i];
                if (level == 1) {
                    mItems.add(city[0]);
                } else if (city[0].equals(mCity)) {
                    if (mShowWholeCity) {
                        mItems.add(WHOLE_CITY);
                    }
                    for (int j = 1; j < city.length; j++) {
                        mItems.add(city[j]);
                    }
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        mListView.setSelection(0);
        String[] picked = {mProvince, mCity};
        for (int i = 0; i < mTabs.length; i++) {
            if (i < level) {
                mTabs[i].setText(picked[i]);
                mTabs[i].setTextColor(Color.BLACK);
                mTabs[i].setVisibility(View.VISIBLE);
            } else if (i == level) {
                mTabs[i].setText("请选择");
                mTabs[i].setTextColor(ACCENT);
                mTabs[i].setVisibility(View.VISIBLE);
            } else {
                mTabs[i].setVisibility(View.GONE);
            }
        }
    }

    private TextView text(String text, int sp) {
        TextView view = new TextView(mActivity);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(Color.BLACK);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(dp(16), 0, dp(16), 0);
        return view;
    }

    private int dp(int dp) {
        return (int) (dp * mActivity.getResources().getDisplayMetrics().density);
    }

    public interface onCitySelect {

        void onSelect(String province, String city, String district);
    }
}
