/*
 * Connects TradingDetailActivity to its layout. The constructor finds each required view by id and
 * assigns it to the activity's fields. The VIP button, VIP banner, phone button and back button
 * are wired to the activity's onClick through debouncing listeners. Those four views are also kept
 * here so that unbind can detach their listeners after it clears the activity's fields. unbind may
 * run only once.
 */
package com.app.domain.zkt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.domain.zkt.R;

public class TradingDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null marks the binding as already cleared.
   */
  private TradingDetailActivity target;

  private View btnVipView;
  private View layoutVipView;
  private View btnPhoneView;
  private View topBackView;

  @UiThread
  public TradingDetailActivity_ViewBinding(TradingDetailActivity target, View source) {
    this.target = target;

    target.iamgeTraing = Utils.findRequiredViewAsType(source, R.id.iamge_traing, "field 'iamgeTraing'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textLoction = Utils.findRequiredViewAsType(source, R.id.text_loction, "field 'textLoction'", TextView.class);
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'textPhone'", TextView.class);
    target.textInfo = Utils.findRequiredViewAsType(source, R.id.text_info, "field 'textInfo'", TextView.class);
    View view;
    // Views that are both fields and click sources are found once and then cast. A missing id or a
    // wrong view type makes the required lookup fail with an error that names the field.
    view = Utils.findRequiredView(source, R.id.btn_vip, "field 'btnVip' and method 'onClick'");
    target.btnVip = Utils.castView(view, R.id.btn_vip, "field 'btnVip'", Button.class);
    btnVipView = view;
    // The debouncing listener drops a click that comes right after another, so a fast double tap
    // does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_vip, "field 'layoutVip' and method 'onClick'");
    target.layoutVip = Utils.castView(view, R.id.layout_vip, "field 'layoutVip'", LinearLayout.class);
    layoutVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_phone, "field 'btnPhone' and method 'onClick'");
    target.btnPhone = Utils.castView(view, R.id.btn_phone, "field 'btnPhone'", LinearLayout.class);
    btnPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // layoutBase is only a field, and the activity hides it until the detail reply arrives.
    target.layoutBase = Utils.findRequiredViewAsType(source, R.id.layout_base, "field 'layoutBase'", RelativeLayout.class);
    target.textTopTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'textTopTitle'", TextView.class);
    // Back has no field in the activity. Only its view is kept here, so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.image_top_back, "method 'onClick'");
    topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TradingDetailActivity target = this.target;
    // Calling unbind a second time throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iamgeTraing = null;
    target.textTitle = null;
    target.textLoction = null;
    target.textPhone = null;
    target.textInfo = null;
    target.btnVip = null;
    target.layoutVip = null;
    target.btnPhone = null;
    target.layoutBase = null;
    target.textTopTitle = null;

    // Removing the listeners stops the views from calling back into the activity after unbind.
    btnVipView.setOnClickListener(null);
    btnVipView = null;
    layoutVipView.setOnClickListener(null);
    layoutVipView = null;
    btnPhoneView.setOnClickListener(null);
    btnPhoneView = null;
    topBackView.setOnClickListener(null);
    topBackView = null;
  }
}
