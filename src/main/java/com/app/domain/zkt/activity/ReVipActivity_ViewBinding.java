/*
 * Binds ReVipActivity's title field and connects its back, go-to-VIP and call views to the
 * activity's onClick, which tells them apart by id. unbind clears the field and the three
 * listeners, and throws if the bindings were already cleared.
 */
package com.app.domain.zkt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.domain.zkt.R;

public class ReVipActivity_ViewBinding implements Unbinder {
  private ReVipActivity target;

  /**
   * Kept only so unbind can detach the listener; these three views have no field in the activity.
   */
  private View viewTopBack;

  private View viewGotoVip;

  private View viewCall;

  @UiThread
  public ReVipActivity_ViewBinding(final ReVipActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no text_top_title view of type TextView.
    target.textTopTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'textTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_top_back, "method 'onClick'");
    viewTopBack = view;
    // Each listener is debounced and forwards the clicked view itself, so onClick can switch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_goto_vip, "method 'onClick'");
    viewGotoVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_call, "method 'onClick'");
    viewCall = view;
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
    // Reads the target into a local first so the field can be nulled before the clearing below.
    ReVipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTopTitle = null;

    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewGotoVip.setOnClickListener(null);
    viewGotoVip = null;
    viewCall.setOnClickListener(null);
    viewCall = null;
  }
}
