/*
 * Binds VipActivity's view fields to the views in a given root view and wires its click handlers.
 * The constructor looks up each required view by id, casts it to the field's type and stores it in
 * the activity. The back image and the three pay buttons also get debouncing click listeners that
 * all forward to the activity's onClick. unbind clears the activity fields and detaches those
 * listeners, and it may run only once per binding.
 */
package com.app.domain.zkt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.domain.zkt.R;

import me.bakumon.library.view.BulletinView;

public class VipActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which is how a second unbind is detected.
   */
  private VipActivity target;

  /**
   * Kept only so unbind can remove the listener from this view; the activity keeps its own typed
   * copy of the same view.
   */
  private View imageTopBackView;

  private View btnWxPayView;

  private View btnZfbPayView;

  private View btnPayView;

  @UiThread
  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'llTitleBar'", LinearLayout.class);
    // The view is looked up once, then cast, so the same object backs both the activity field and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.image_top_back, "field 'imageTopBack' and method 'onClick'");
    target.imageTopBack = Utils.castView(view, R.id.image_top_back, "field 'imageTopBack'", ImageView.class);
    imageTopBackView = view;
    // The debouncing listener ignores clicks on debounced views until the main thread has handled
    // the pending one, so a quick double tap fires onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four clickable views call the same onClick, so VipActivity must tell them apart by
        // v.getId().
        target.onClick(v);
      }
    });
    target.textTopTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'textTopTitle'", TextView.class);
    target.listPrice = Utils.findRequiredViewAsType(source, R.id.list_price, "field 'listPrice'", RecyclerView.class);
    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", ImageView.class);
    target.textUserName = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'textUserName'", TextView.class);
    target.textUserId = Utils.findRequiredViewAsType(source, R.id.text_user_id, "field 'textUserId'", TextView.class);
    target.textUserTip = Utils.findRequiredViewAsType(source, R.id.text_user_tip, "field 'textUserTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_wx_pay, "field 'btnWxPay' and method 'onClick'");
    target.btnWxPay = Utils.castView(view, R.id.btn_wx_pay, "field 'btnWxPay'", LinearLayout.class);
    btnWxPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zfb_pay, "field 'btnZfbPay' and method 'onClick'");
    target.btnZfbPay = Utils.castView(view, R.id.btn_zfb_pay, "field 'btnZfbPay'", LinearLayout.class);
    btnZfbPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.textTotelPay = Utils.findRequiredViewAsType(source, R.id.text_totel_pay, "field 'textTotelPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.btnVipTip = Utils.findRequiredViewAsType(source, R.id.btn_vip_tip, "field 'btnVipTip'", Button.class);
    target.mBulletinView = Utils.findRequiredViewAsType(source, R.id.bulletin_view, "field 'mBulletinView'", BulletinView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipActivity target = this.target;
    // A second call finds target already null and throws instead of silently repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitleBar = null;
    target.imageTopBack = null;
    target.textTopTitle = null;
    target.listPrice = null;
    target.imageAvatar = null;
    target.textUserName = null;
    target.textUserId = null;
    target.textUserTip = null;
    target.btnWxPay = null;
    target.btnZfbPay = null;
    target.textTotelPay = null;
    target.btnPay = null;
    target.btnVipTip = null;
    target.mBulletinView = null;

    // Removing the listeners stops these views from holding a reference back to the activity after
    // unbinding.
    imageTopBackView.setOnClickListener(null);
    imageTopBackView = null;
    btnWxPayView.setOnClickListener(null);
    btnWxPayView = null;
    btnZfbPayView.setOnClickListener(null);
    btnZfbPayView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
