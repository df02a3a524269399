/*
 * Binds ForgetOrResetPswActivity's phone field, title and phone label by id. Clicks on the
 * get-code button go to the no-argument onClick. Both phone views are bound in either flow,
 * because initData decides which one is visible. unbind clears the views and the listener once and
 * throws on a repeat call.
 */
package com.app.domain.zkt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.domain.zkt.R;

public class ForgetOrResetPswActivity_ViewBinding implements Unbinder {
  private ForgetOrResetPswActivity target;

  private View getMsgView;

  @UiThread
  public ForgetOrResetPswActivity_ViewBinding(final ForgetOrResetPswActivity target, View source) {
    this.target = target;

    View view;
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'textPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_get_msg, "method 'onClick'");
    getMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on, matching onClick's empty parameter list.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetOrResetPswActivity target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;
    target.textTitle = null;
    target.textPhone = null;

    getMsgView.setOnClickListener(null);
    getMsgView = null;
  }
}
