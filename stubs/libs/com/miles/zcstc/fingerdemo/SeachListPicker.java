// Stand-in for com.miles.zcstc.fingerdemo.SeachListPicker (a private picker module, not published): only the members zkt calls.
package com.miles.zcstc.fingerdemo;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom popup with a title, a search box with a 搜索 button, and the rows' names. Typing narrows
 * the rows to names containing the text. Tapping a row tells the OnSelectLisner (name and index in
 * the given list) and closes; 搜索 hands the box's text to the SeachBtnClickLinsner and leaves
 * closing to it.
 */
public class SeachListPicker extends PopupWindow {

    private final Activity mActivity;
    private final ArrayList<SeachBean> mData;
    private final OnSelectLisner mOnSelectLisner;
    private SeachBtnClickLinsner mSeachBtnClickLinsner;
    private final EditText mEditText;
    private final List<String> mShownNames = new ArrayList<>();
    private final List<Integer> mShownIndexes = new ArrayList<>();
    private final ArrayAdapter<String> mAdapter;

    public SeachListPicker(Activity activity, String title, ArrayList<SeachBean> data, OnSelectLisner onSelectLisner) {
        super(activity);
        mActivity = activity;
        mData = data;
        mOnSelectLisner = onSelectLisner;
        float density = activity.getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setTextColor(Color.BLACK);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));

        LinearLayout searchRow = new LinearLayout(activity);
        searchRow.setGravity(Gravity.CENTER_VERTICAL);
        searchRow.setPadding(padding, 0, padding, 0);
        mEditText = new EditText(activity);
        mEditText.setSingleLine(true);
        mEditText.setHint("请输入搜索内容");
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        Button searchButton = new Button(activity);
        searchButton.setText("搜索");
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSeachBtnClickLinsner != null) {
                    mSeachBtnClickLinsner.onClick(mEditText.getText().toString());
                }
            }
        });
        searchRow.addView(mEditText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        searchRow.addView(searchButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(searchRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ListView listView = new ListView(activity);
        mAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, mShownNames);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mOnSelectLisner.onSelect(mShownNames.get(position), mShownIndexes.get(position));
                dismiss();
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString().trim());
            }
        });
        filter("");

        setContentView(root);
        setWidth(activity.getResources().getDisplayMetrics().widthPixels);
        setHeight(activity.getResources().getDisplayMetrics().heightPixels * 3 / 5);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void setOnSeachBtnClickLinsner(SeachBtnClickLinsner seachBtnClickLinsner) {
        mSeachBtnClickLinsner = seachBtnClickLinsner;
    }

    /**
     * Fills the search box. All rows stay listed until the user types.
     */
    public void setEditText(String text) {
        mEditText.setText(text);
        mEditText.setSelection(mEditText.getText().length());
        filter("");
    }

    private void filter(String text) {
        mShownNames.clear();
        mShownIndexes.clear();
        for (int i = 0; i < mData.size(); i++) {
            String name = mData.get(i).getName();
            if (text.isEmpty() || (name != null && name.contains(text))) {
                mShownNames.add(name);
                mShownIndexes.add(i);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    public interface OnSelectLisner {

        void onSelect(String text, int position);
    }

    public interface SeachBtnClickLinsner {

        void onClick(String searchText);
    }
}
