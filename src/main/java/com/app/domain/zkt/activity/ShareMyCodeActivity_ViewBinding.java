/*
 * Binds ShareMyCodeActivity's views. Each required id is looked up, cast to the type of the
 * activity field and assigned. The back image and the two tabs get debouncing listeners that call
 * onClick(View), and those three views are also kept here so that unbind can take their listeners
 * off. unbind nulls the five activity fields and may be called only once; a second call throws.
 */
package com.app.domain.zkt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.domain.zkt.R;

/**
 * Binds the header, the two tab buttons and the pager to ShareMyCodeActivity. The back image and
 * both tabs send their clicks to onClick(View).
 */
public class ShareMyCodeActivity_ViewBinding implements Unbinder {
  private ShareMyCodeActivity target;

  private View imageTopBackView;

  private View btnShareCodeView;

  private View btnShareListView;

  @UiThread
  public ShareMyCodeActivity_ViewBinding(final ShareMyCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image_top_back, "field 'imageTopBack' and method 'onClick'");
    target.imageTopBack = Utils.castView(view, R.id.image_top_back, "field 'imageTopBack'", ImageView.class);
    imageTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The title and, further down, the pager are bound as fields only and get no listener.
    target.textTopTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'textTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_share_code, "field 'btnShareCode' and method 'onClick'");
    target.btnShareCode = Utils.castView(view, R.id.btn_share_code, "field 'btnShareCode'", TextView.class);
    btnShareCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_list, "field 'btnShareList' and method 'onClick'");
    target.btnShareList = Utils.castView(view, R.id.btn_share_list, "field 'btnShareList'", TextView.class);
    btnShareListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A missing id or a view of another type throws an IllegalStateException that names the field.
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareMyCodeActivity target = this.target;
    // A second unbind throws instead of touching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageTopBack = null;
    target.textTopTitle = null;
    target.btnShareCode = null;
    target.btnShareList = null;
    target.viewpage = null;

    // Removing the listeners stops the views from referring to the activity through the captured
    // target.
    imageTopBackView.setOnClickListener(null);
    imageTopBackView = null;
    btnShareCodeView.setOnClickListener(null);
    btnShareCodeView = null;
    btnShareListView.setOnClickListener(null);
    btnShareListView = null;
  }
}
