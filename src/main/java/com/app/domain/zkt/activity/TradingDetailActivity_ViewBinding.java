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
import butterknife.internal.b_2;
import butterknife.internal.c_2;

import com.app.domain.zkt.R;

/**
 * Holds the views looked up for TradingDetailActivity. Clicks on the VIP button, the VIP layout,
 * the phone row and the back button all go to its onClick.
 */
public class TradingDetailActivity_ViewBinding implements Unbinder {
  private TradingDetailActivity target;

  private View btnVipView;
  private View layoutVipView;
  private View btnPhoneView;
  private View topBackView;

  @UiThread
  public TradingDetailActivity_ViewBinding(TradingDetailActivity target, View source) {
    this.target = target;

    target.iamgeTraing = c_2.b(source, R.id.iamge_traing, "field 'iamgeTraing'", ImageView.class);
    target.textTitle = c_2.b(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textLoction = c_2.b(source, R.id.text_loction, "field 'textLoction'", TextView.class);
    target.textPhone = c_2.b(source, R.id.text_phone, "field 'textPhone'", TextView.class);
    target.textInfo = c_2.b(source, R.id.text_info, "field 'textInfo'", TextView.class);
    View view;
    view = c_2.a(source, R.id.btn_vip, "field 'btnVip' and method 'onClick'");
    target.btnVip = c_2.a(view, R.id.btn_vip, "field 'btnVip'", Button.class);
    btnVipView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    view = c_2.a(source, R.id.layout_vip, "field 'layoutVip' and method 'onClick'");
    target.layoutVip = c_2.a(view, R.id.layout_vip, "field 'layoutVip'", LinearLayout.class);
    layoutVipView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    view = c_2.a(source, R.id.btn_phone, "field 'btnPhone' and method 'onClick'");
    target.btnPhone = c_2.a(view, R.id.btn_phone, "field 'btnPhone'", LinearLayout.class);
    btnPhoneView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    target.layoutBase = c_2.b(source, R.id.layout_base, "field 'layoutBase'", RelativeLayout.class);
    target.textTopTitle = c_2.b(source, R.id.text_top_title, "field 'textTopTitle'", TextView.class);
    view = c_2.a(source, R.id.image_top_back, "method 'onClick'");
    topBackView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void a() {
    TradingDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view.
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

    // Each listener is cleared before its view reference is dropped, so no click can reach the
    // unbound activity.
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
