/*
 * Colors the Android status bar by platform level. From Lollipop the window's own status bar color
 * is set. On KitKat a view of status-bar height is placed in the decor view and tinted, and older
 * releases are left unchanged. withAlpha first merges a 0 to 1 opacity into the color, and
 * getStatusBarHeight sizes the tint view.
 */
package com.app.domain.zkt.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.FloatRange;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

    public static int withAlpha(int color, @FloatRange(from = 0f, to = 1f) float alpha) {
        // Zero alpha bits count as fully opaque, so 0x00FF0000 acts like 0xFFFF0000; with alpha
        // 0.5, 255 * 0.5 = 127.5 truncates to 127, giving 0x7FFF0000.
        int a = (color & 0xff000000) == 0 ? 0xFF : color >>> 24;
        int rgb = color & 0x00ffffff;
        return (int) (a * alpha) << 24 | rgb;
    }

    public static int getStatusBarHeight(Context c) {
        int result = 0;
        int id = c.getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            result = c.getResources()
                    .getDimensionPixelSize(id);
        } else {
            // When the system dimension is missing, 24 dp is converted to pixels, e.g. 72 px at
            // density 3.
            result = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, Resources.getSystem().getDisplayMetrics());
        }
        return result;
    }

    public static void setStatusBarColor(Activity activity, int color,
                                         @FloatRange(from = 0,to = 1) float alpha) {
        setStatusBarColor(activity.getWindow(),color,alpha);
    }
    public static void setStatusBarColorOnGroup(ViewGroup group,int color,
            @FloatRange(from = 0,to = 1) float alpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            color = withAlpha(color,alpha);

            // 通过在布局中声明View以实现沉浸式状态栏
            View statusBarTintView = group.findViewById(android.R.id.custom);
            // After withAlpha the color equals Color.TRANSPARENT only when its RGB is 0 and the
            // alpha scales to 0; then no view is added, but an existing view is still set to it.
            if (statusBarTintView == null && color != Color.TRANSPARENT){
                statusBarTintView = new View(group.getContext());
                // The android.R.id.custom id lets a later call find and recolor this view instead
                // of adding another.
                statusBarTintView.setId(android.R.id.custom);
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,getStatusBarHeight(group.getContext()));
                group.addView(statusBarTintView,lp);
            }
            if (statusBarTintView != null) {
                statusBarTintView.setBackgroundColor(color);
            }
        }
    }

    public static void setStatusBarColor(Window window,
                              int color,@FloatRange(from = 0,to =1) float alpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            // The translucent flag is cleared and the bar-background flag added so that
            // setStatusBarColor takes effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            color = withAlpha(color, alpha);
            window.setStatusBarColor(color);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 通过在布局中声明View以实现沉浸式状态栏
            setStatusBarColorOnGroup((ViewGroup) window.getDecorView(),color,alpha);
            return;
        } else {
            return;
        }
        // let the content lay out behind the status bar
        window.getDecorView().setSystemUiVisibility(
                window.getDecorView().getSystemUiVisibility()
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
