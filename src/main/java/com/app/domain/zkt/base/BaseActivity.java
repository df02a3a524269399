/*
 * Supplies a shared base for screens. onCreate inflates the subclass layout, binds views with
 * ButterKnife, registers the activity with ActivityStack, tints the status bar, sizes an optional
 * ll_title_bar view to the status-bar height, and then calls initViews and initData in that order.
 * Lifecycle callbacks log under the concrete class name. onDestroy passes the activity to
 * ActivityStack and unbinds views one second later. Subclasses also get helpers for dp conversion,
 * starting activities, toasts and exiting the app.
 */
package com.app.domain.zkt.base;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.domain.zkt.R;
import com.app.domain.zkt.base.activitystack.ActivityStack;
import com.app.domain.zkt.util.StatusBarUtil;
import com.app.domain.zkt.util.ToastUtil;

/**
 * 功能：项目中Activity的基类
 *
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Replaced in onCreate by the concrete class's full name, so each subclass logs under its own
     * name.
     */
    private String tag = "BaseActivity";

    /**
     * 初始化当前布局的id
     *
     * @return 布局文件id
     */
    public abstract int getLayoutId();

    /**
     * 初始化布局中的View
     */
    protected abstract void initViews();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * Set to this in onCreate, which gives subclasses and their anonymous inner classes a
     * reference to the activity.
     */
    public Activity activity;
    public Unbinder unbinder;
    protected Bundle savedState;

    protected String[] locationPermissions = new String[]{               //定位用的权限
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Cached by onCreate from getStatusBarHeight, and stays 0 if the reflection lookup fails.
     */
    private int statusBarHeight;

    /**
     * Uses reflection to read the resource id of the platform's internal status_bar_height
     * dimension, then converts it to pixels; any exception along the way is printed and 0 is
     * returned.
     */
    public static int getStatusBarHeight(Activity activity) {
        int statusBarHeight = 0;
        try {
            Class clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(object).toString());
            statusBarHeight = activity.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    /**
     * 像素和dip密度换算
     */
    public int dp2px(float dpValue) {
        // Rounds to the nearest pixel: with density 2.75, 10 dp gives 27.5 + 0.5 = 28.0, which
        // casts to 28.
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 页面跳转
     */
    public void openActivity(Class<?> pClass) {
        startActivity(new Intent(this, pClass));
    }

    public void openActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent(this, pClass);
        // A null bundle starts the activity with no extras.
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }

    /**
     * 调用方便的Toast弹窗，内容为data
     */
    public void showToast(String data) {
        ToastUtil.showToast(data);
    }

    /**
     * 把当前Activity添加到活动管理器中
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //方便记log日志，输出当前Activity全名
        activity = this;
        tag = getClass().getName();
        // The int overload of setContentView is not overridden here, so the layout is bound
        // explicitly on the next line.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        ActivityStack.getInstance().addActivity(this);
        StatusBarUtil.setStatusBarColor(this, Color.BLACK, 0.1f);
        // The title bar view is optional; when the layout has one, it gets exactly the status-bar
        // height and is made visible.
        LinearLayout llTitleBar = findViewById(R.id.ll_title_bar);
        statusBarHeight = getStatusBarHeight(this);
        if (llTitleBar != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llTitleBar.getLayoutParams();
            layoutParams.height = statusBarHeight;
            llTitleBar.setLayoutParams(layoutParams);
            llTitleBar.setVisibility(View.VISIBLE);
        }
        // Stored before initViews and initData run, so both can read the restored state.
        savedState = savedInstanceState;
        //初始化视图
        initViews();
        //初始化数据
        initData();
    }

    @Override
    public boolean moveTaskToBack(boolean nonRoot) {
        // Always passes true, so the task moves to the back even when this activity is not its
        // root.
        return super.moveTaskToBack(true);//设置activity在后台运行
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.i(tag, "--->onStart()");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.i(tag, "--->onRestart()");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i(tag, "--->onResume()");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.i(tag, "--->onPause()");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.i(tag, "--->onStop()");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i(tag, "--->onDestroy()");
        // 结束Activity&从栈中移除该Activity
        ActivityStack.getInstance().finishActivity(this);
        // Unbinding runs one second later on the main thread, so bound views stay referenced until
        // then.
        Runnable task = new Runnable() {
            @Override
            public void run() {
                if (unbinder != null) {
                    unbinder.unbind();
                    unbinder = null;
                }
            }
        };
        //延时处理
        new Handler().postDelayed(task, 1000L);
    }

    public void exitApp() {
        ActivityStack.getInstance().finishAllActivities();      //结束所有Activity
        // System.exit(0) ends the process immediately after ActivityStack has been asked to finish
        // every activity.
        System.exit(0);
    }

    @Override
    public void setContentView(View view) {
        // Rebinds ButterKnife against the new view tree, replacing the unbinder created in
        // onCreate.
        super.setContentView(view);
        //绑定当前activity到黄油刀
        unbinder = ButterKnife.bind(this);
    }
}
