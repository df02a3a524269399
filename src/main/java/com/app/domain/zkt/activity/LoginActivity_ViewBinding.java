/*
 * Binds LoginActivity's tip text and agreement checkbox. Clicks from the password, WeChat and SMS
 * login buttons go to target.onClick, which branches on the view id. The checkbox must be bound
 * before any click arrives, because each login branch reads it. unbind reverses all of this once.
 */
package com.app.domain.zkt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.domain.zkt.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View pswLoginView;

  private View wxLoginView;

  private View msgLoginView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.textTip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'textTip'", TextView.class);
    // The checkbox id differs from the field name; only the error text quotes the field.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_pswlogin, "method 'onClick'");
    pswLoginView = view;
    // Debounced, so a fast double tap does not start two logins from the same button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wx_login, "method 'onClick'");
    wxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_msg_login, "method 'onClick'");
    msgLoginView = view;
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
    LoginActivity target = this.target;
    // Throws on a repeat unbind, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTip = null;
    target.checkBox = null;

    // The three listeners are removed so the buttons no longer call back into the activity after
    // unbind.
    pswLoginView.setOnClickListener(null);
    pswLoginView = null;
    wxLoginView.setOnClickListener(null);
    wxLoginView = null;
    msgLoginView.setOnClickListener(null);
    msgLoginView = null;
  }
}
