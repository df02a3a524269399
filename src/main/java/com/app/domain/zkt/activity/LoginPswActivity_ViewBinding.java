/*
 * Connects LoginPswActivity's layout to its fields and click handler. The phone and password
 * inputs are only looked up. The forgot-password text, login, register and help views also get
 * debouncing listeners that call activity.onClick. Those four views are kept here so unbind can
 * detach the listeners after the activity's fields are nulled. A second unbind throws
 * IllegalStateException.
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

public class LoginPswActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind, which uses it to detect repeated calls.
   */
  private LoginPswActivity target;

  /**
   * Separate references are kept because unbind clears the activity's fields before it removes
   * listeners.
   */
  private View btnForgetPswView;
  private View btnLoginView;
  private View btnRegisterView;
  private View btnHelpView;

  @UiThread
  public LoginPswActivity_ViewBinding(final LoginPswActivity activity, View source) {
    this.target = activity;

    View view;
    activity.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    // Throws if edit_psw is absent or not an EditText. The quoted field name appears in that
    // error.
    activity.editPsw = Utils.findRequiredViewAsType(source, R.id.edit_psw, "field 'editPsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_forget_psw, "field 'btnForgetPsw' and method 'onClick'");
    // btn_forget_psw is cast to TextView, not Button, matching the field's declared type.
    activity.btnForgetPsw = Utils.castView(view, R.id.btn_forget_psw, "field 'btnForgetPsw'", TextView.class);
    btnForgetPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    activity.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // The debouncing listener swallows quick repeat taps, so one tap on login starts at most one
    // loginByPassword chain.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
    activity.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_help, "field 'btnHelp' and method 'onClick'");
    activity.btnHelp = Utils.castView(view, R.id.btn_help, "field 'btnHelp'", Button.class);
    btnHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPswActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means any second call fails at the null check above instead of
    // touching nulled views.
    this.target = null;

    target.editPhone = null;
    target.editPsw = null;
    target.btnForgetPsw = null;
    target.btnLogin = null;
    target.btnRegister = null;
    target.btnHelp = null;

    // Detaching the listeners releases the anonymous listener objects that hold the activity.
    btnForgetPswView.setOnClickListener(null);
    btnForgetPswView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    btnHelpView.setOnClickListener(null);
    btnHelpView = null;
  }
}
