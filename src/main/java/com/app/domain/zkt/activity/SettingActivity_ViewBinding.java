/*
 * Wires SettingActivity to its layout. The constructor finds each required view by id, stores the
 * views the activity declares as fields, and gives the seven clickable views debouncing listeners
 * that forward to onClick(View). Views that are only clicked are held in private fields of this
 * class so that unbind can clear their listeners. unbind nulls every activity field and every
 * listener; it may run once, and a second call throws.
 */
package com.app.domain.zkt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.domain.zkt.R;

/**
 * Binds the five fields of SettingActivity and routes taps on the back button and the six setting
 * rows to its onClick(View).
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View backView;

  private View updatePswView;

  private View loginoffView;

  private View acCancelView;

  private View renzhengView;

  private View yszcView;

  private View userXyView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once and cast to its declared
    // type, and the same view is kept in backView for unbind. A view of another type fails the
    // cast with an IllegalStateException.
    view = Utils.findRequiredView(source, R.id.image_top_back, "field 'imageTopBack' and method 'onClick'");
    target.imageTopBack = Utils.castView(view, R.id.image_top_back, "field 'imageTopBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.textTopTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'textTopTitle'", TextView.class);
    // The password and log-off rows are cast to LinearLayout, so changing their type in the layout
    // breaks this cast when the binding is made.
    view = Utils.findRequiredView(source, R.id.btn_update_psw, "field 'btnUpdatePsw' and method 'onClick'");
    target.btnUpdatePsw = Utils.castView(view, R.id.btn_update_psw, "field 'btnUpdatePsw'", LinearLayout.class);
    updatePswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_loginoff, "field 'btnLoginoff' and method 'onClick'");
    target.btnLoginoff = Utils.castView(view, R.id.btn_loginoff, "field 'btnLoginoff'", LinearLayout.class);
    loginoffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The "已实名" badge; initViews shows it for a real-named user.
    target.tvRealNamed = Utils.findRequiredView(source, R.id.tv_real_named, "field 'tvRealNamed'");
    // From here on the rows are bound for clicks only, and the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.btn_ac_cancel, "method 'onClick'");
    acCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_renzheng, "method 'onClick'");
    renzhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yszc, "method 'onClick'");
    yszcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_user_xy, "method 'onClick'");
    userXyView = view;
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
    SettingActivity target = this.target;
    // Guards against a second unbind, which would otherwise find the listener views already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageTopBack = null;
    target.textTopTitle = null;
    target.btnUpdatePsw = null;
    target.btnLoginoff = null;
    target.tvRealNamed = null;

    // Clearing each listener drops the anonymous listener's hold on the activity through the
    // captured target.
    backView.setOnClickListener(null);
    backView = null;
    updatePswView.setOnClickListener(null);
    updatePswView = null;
    loginoffView.setOnClickListener(null);
    loginoffView = null;
    acCancelView.setOnClickListener(null);
    acCancelView = null;
    renzhengView.setOnClickListener(null);
    renzhengView = null;
    yszcView.setOnClickListener(null);
    yszcView = null;
    userXyView.setOnClickListener(null);
    userXyView = null;
  }
}
