/*
 * Connects LoginMsgActivity's layout to its fields and click handler. The constructor looks up
 * each view by id and assigns it to the activity's package-private field. It attaches debouncing
 * listeners to four of the views, each forwarding to activity.onClick. Those four views are also
 * kept here, so unbind can detach their listeners after the activity's fields are cleared. unbind
 * works once; a second call throws IllegalStateException.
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

public class LoginMsgActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it as the marker that bindings are still
   * live.
   */
  private LoginMsgActivity target;

  /**
   * Held separately because unbind nulls the activity's fields before it removes the listeners.
   */
  private View btnGetMsgView;
  private View textToPswView;
  private View btnRegisterView;
  private View btnHelpView;

  @UiThread
  public LoginMsgActivity_ViewBinding(final LoginMsgActivity activity, View source) {
    this.target = activity;

    View view;
    // Throws if the id is missing from source or the view is not an EditText. The quoted text
    // names the field in that error.
    activity.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_msg, "field 'btnGetMsg' and method 'onClick'");
    activity.btnGetMsg = Utils.castView(view, R.id.btn_get_msg, "field 'btnGetMsg'", Button.class);
    btnGetMsgView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap on the code button does
    // not send two SMS requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_to_psw, "field 'textToPsw' and method 'onClick'");
    activity.textToPsw = Utils.castView(view, R.id.text_to_psw, "field 'textToPsw'", TextView.class);
    textToPswView = view;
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
    // The target is copied to a local and the field is nulled first, so a re-entrant or repeated
    // unbind hits the exception instead of clearing twice.
    LoginMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;
    target.btnGetMsg = null;
    target.textToPsw = null;
    target.btnRegister = null;
    target.btnHelp = null;

    // Removing the listeners drops the anonymous listener objects, which capture the activity.
    btnGetMsgView.setOnClickListener(null);
    btnGetMsgView = null;
    textToPswView.setOnClickListener(null);
    textToPswView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    btnHelpView.setOnClickListener(null);
    btnHelpView = null;
  }
}
