package com.app.domain.zkt.base.activitystack;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：记录当前打开的 Activity，用于退出登录或退出应用时全部关闭
 */
public class ActivityStack {

    private static ActivityStack instance;

    private final List<Activity> activities = new ArrayList<>();

    private ActivityStack() {
    }

    public static synchronized ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * Removes the activity and finishes it if it is still running (BaseActivity calls this from
     * onDestroy, where it is already finishing or, on a configuration change, destroyed).
     */
    public void finishActivity(Activity activity) {
        activities.remove(activity);
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.finish();
        }
    }

    /**
     * Finishes every recorded activity; works on a copy because finishing removes them.
     */
    public void finishAllActivities() {
        List<Activity> copy = new ArrayList<>(activities);
        activities.clear();
        for (Activity activity : copy) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
