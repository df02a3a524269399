/*
 * Binds RegisterActivity's phone field, tip text and three buttons, and routes clicks on the
 * get-code, login and help buttons to the activity's onClick, which checks the view id. unbind
 * clears the five fields, removes the three listeners, and throws when the bindings are already
 * cleared.
 */
package com.app.domain.zkt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.domain.zkt.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind so that a repeated call can be detected.
   */
  private RegisterActivity target;

  /**
   * Kept so that unbind can remove the listeners set in the constructor.
   */
  private View viewGetMsg;

  private View viewLogin;

  private View viewHelp;

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    // The button is found untyped for the listener and then cast to Button for the field; a view
    // of another type fails the cast.
    view = Utils.findRequiredView(source, R.id.btn_get_msg, "field 'btnGetMsg' and method 'onClick'");
    target.btnGetMsg = Utils.castView(view, R.id.btn_get_msg, "field 'btnGetMsg'", Button.class);
    viewGetMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.textTip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'textTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_help, "field 'btnHelp' and method 'onClick'");
    target.btnHelp = Utils.castView(view, R.id.btn_help, "field 'btnHelp'", Button.class);
    viewHelp = view;
    // Help clicks also go to onClick, which only acts on the get-code and login ids.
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
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;
    target.btnGetMsg = null;
    target.textTip = null;
    target.btnLogin = null;
    target.btnHelp = null;

    // Each listener is removed before its reference is dropped, so the buttons stop calling into
    // the activity.
    viewGetMsg.setOnClickListener(null);
    viewGetMsg = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;
  }
}
