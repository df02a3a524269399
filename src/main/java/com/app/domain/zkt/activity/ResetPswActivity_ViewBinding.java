package com.app.domain.zkt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.b_2;
import butterknife.internal.c_2;

import com.app.domain.zkt.R;

public class ResetPswActivity_ViewBinding implements Unbinder {
  private ResetPswActivity target;

  private View resetButtonView;

  @UiThread
  public ResetPswActivity_ViewBinding(final ResetPswActivity target, View source) {
    this.target = target;

    View view;
    target.textUsername = c_2.b(source, R.id.text_username, "field 'textUsername'", TextView.class);
    target.editPsw = c_2.b(source, R.id.edit_psw, "field 'editPsw'", EditText.class);
    view = c_2.a(source, R.id.btn_reset, "method 'onClick'");
    resetButtonView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void a() {
    ResetPswActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.textUsername = null;
    target.editPsw = null;

    resetButtonView.setOnClickListener(null);
    resetButtonView = null;
  }
}
