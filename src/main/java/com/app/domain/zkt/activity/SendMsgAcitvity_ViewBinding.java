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

public class SendMsgAcitvity_ViewBinding implements Unbinder {
  private SendMsgAcitvity target;

  private View imageTopBackView;

  private View sendButtonView;

  @UiThread
  public SendMsgAcitvity_ViewBinding(final SendMsgAcitvity target, View source) {
    this.target = target;

    View view;
    target.textTopTitle = c_2.b(source, R.id.text_top_title, "field 'textTopTitle'", TextView.class);
    target.textSelectNum = c_2.b(source, R.id.text_select_num, "field 'textSelectNum'", TextView.class);
    target.edtSendContext = c_2.b(source, R.id.edt_send_context, "field 'edtSendContext'", EditText.class);
    view = c_2.a(source, R.id.image_top_back, "method 'onClick'");
    imageTopBackView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    view = c_2.a(source, R.id.btn_send_msg, "method 'onClick'");
    sendButtonView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void a() {
    SendMsgAcitvity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.textTopTitle = null;
    target.textSelectNum = null;
    target.edtSendContext = null;

    imageTopBackView.setOnClickListener(null);
    imageTopBackView = null;
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
  }
}
