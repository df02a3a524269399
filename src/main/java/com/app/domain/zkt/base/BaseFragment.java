/*
 * Provides a base fragment that inflates its layout in onCreateView, binds it with ButterKnife,
 * calls initView, sizes an optional ll_title_bar to the status-bar height, and loads data lazily.
 * Data loads through loadData. onCreateView calls it when the fragment is already visible, and
 * setUserVisibleHint calls it whenever the fragment becomes visible after its view exists. An
 * optional LifecycleListener hears create, pause, resume, destroy, hide and show events. Helpers
 * cover dp conversion, starting activities and a single reused toast.
 */
package com.app.domain.zkt.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.domain.zkt.R;
import com.app.domain.zkt.util.RegexUtil;

/**
 * 说明：抽象的fragment，实现了规范和懒加载的封装
 */
public abstract class BaseFragment extends Fragment{

    /**
     * Inflated in onCreateView and null before then.
     */
    public View rootView;             //子类可以使用
    public Unbinder unbinder;         //子类可以使用
    /**
     * Every notification checks this for null, so with no listener the lifecycle runs unchanged.
     */
    private LifecycleListener callback;    //接口变量

    /**
     * 初始化当前布局的id
     *
     * @return 布局文件id
     */
    public abstract int getLayoutId();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 初始化视图
     */
    public abstract void initView(View view);

    /**
     * 懒加载
     */
    protected void loadData() {
        // Called when the fragment is shown once its view is bound (from onCreateView when it is
        // created already visible), and again on each later show.
        initData();
    }

    /**
     * Uses the same reflection lookup as BaseActivity: it resolves the internal status_bar_height
     * dimension to pixels and returns 0 on any exception.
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

    public int dp2px(float dpValue) {
        // getActivity() is dereferenced directly, so this must be called while the fragment is
        // attached. Rounds to the nearest pixel: density 3.0 and 4.5 dp give 13.5 + 0.5 = 14.
        final float scale = getActivity().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (callback != null) callback.onCreate();
        // Inflated with attachToRoot false, because the fragment manager adds the returned view to
        // the container itself.
        rootView = LayoutInflater.from(getActivity()).inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView(rootView);
        LinearLayout llTitleBar = rootView.findViewById(R.id.ll_title_bar);
        if (llTitleBar != null) {
            int statusBarHeight = getStatusBarHeight(getActivity());
            // The height is set only for LinearLayout or RelativeLayout parents; under any other
            // parent type the title bar keeps its layout size and visibility.
            if (llTitleBar.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llTitleBar.getLayoutParams();
                layoutParams.height = statusBarHeight;
                llTitleBar.setLayoutParams(layoutParams);
                llTitleBar.setVisibility(View.VISIBLE);
            } else if (llTitleBar.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llTitleBar.getLayoutParams();
                layoutParams.height = statusBarHeight;
                llTitleBar.setLayoutParams(layoutParams);
                llTitleBar.setVisibility(View.VISIBLE);
            }
        }
        // Loads now only if the fragment is already visible; otherwise setUserVisibleHint triggers
        // the load later.
        if (getUserVisibleHint()) loadData();
        return rootView;
    }

    /**
     * 页面跳转
     */
    public void openActivity(Class<?> activityClass) {
        this.startActivity(new Intent(getActivity(), activityClass));
    }

    public void openActivity(Class<?> activityClass, Bundle bundle) {
        Intent intent = new Intent(getActivity(), activityClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        this.startActivity(intent);
    }

    /**
     * A single Toast is kept and its text replaced, so a new message updates the shown toast
     * instead of queuing another.
     */
    private Toast toast;
    public void showToast(String message) {
        // Ignores messages that RegexUtil.isBlank reports as blank, and any call made while the
        // fragment is detached from an activity.
        if (!RegexUtil.isBlank(message) && getActivity() != null) {
            if (toast == null) {
                toast = Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT);
            } else {
                toast.setText(message);
            }
            toast.show();
        }
    }

    @Override
    public void onPause() {
        // The listener hears pause before the fragment's own onPause runs, and hears resume after
        // super.onResume.
        if (callback != null) callback.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (callback != null) callback.onResume();
    }

    @Override
    public void onDestroy() {
        if (callback != null) callback.onDestroy();
        super.onDestroy();
        //解绑黄油刀
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * 生命周期回调接口
     */
    public interface LifecycleListener {
        void onResume();

        void onPause();

        void onCreate();

        void onDestroy();

        void onHidden();

        void onVisible();   //可见时回调
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // After super, this equals isVisibleToUser; a visible hint reloads data once the view
        // exists (before that, onCreateView loads), a hidden one only notifies.
        if (getUserVisibleHint()) {
            if (null != callback) callback.onVisible();
            if (getView() != null) loadData();
        } else {
            if (null != callback) callback.onHidden();
        }
    }

}
