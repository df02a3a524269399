// Stand-in for AndroidUtilCode's Utils (com.blankj.utilcode, not served for support apps): the application and top activity its other stand-ins need.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.Map;

/**
 * Finds the application through ActivityThread (zkt never calls an init), and from then on keeps
 * the started activities in order, the most recently resumed last.
 */
public final class Utils {

    private static Application sApplication;
    private static final LinkedList<Activity> ACTIVITIES = new LinkedList<>();

    private Utils() {
    }

    /**
     * Package-private here, whereas AndroidUtilCode's Utils.getApp is public.
     */
    static Application getApp() {
        if (sApplication == null) {
            try {
                Class<?> activityThread = Class.forName("android.app.ActivityThread");
                sApplication = (Application) activityThread.getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            sApplication.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    moveToTop(activity);
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    moveToTop(activity);
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    ACTIVITIES.remove(activity);
                }
            });
        }
        return sApplication;
    }

    /**
     * The activity in front. Before the first tracked activity it is read from ActivityThread's
     * records: the one not paused.
     */
    static Activity getTopActivity() {
        getApp();
        if (!ACTIVITIES.isEmpty()) {
            return ACTIVITIES.getLast();
        }
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Activity top = null;
            for (Object record : ((Map<?, ?>) activitiesField.get(activityThread)).values()) {
                Class<?> recordClass = record.getClass();
                Field pausedField = recordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                Field activityField = recordClass.getDeclaredField("activity");
                activityField.setAccessible(true);
                Activity activity = (Activity) activityField.get(record);
                if (!pausedField.getBoolean(record) && activity != null && !activity.isFinishing()) {
                    top = activity;
                }
            }
            return top;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void moveToTop(Activity activity) {
        ACTIVITIES.remove(activity);
        ACTIVITIES.addLast(activity);
    }
}
