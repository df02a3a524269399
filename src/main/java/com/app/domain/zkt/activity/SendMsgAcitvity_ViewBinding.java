/*
 * Binds SendMsgAcitvity's title, count label and message field. It routes the back arrow and the
 * send button to the activity's onClick through debouncing listeners. The two clickable views are
 * kept so unbind can detach their listeners after clearing the three fields. A second unbind
 * throws IllegalStateException.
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

public class SendMsgAcitvity_ViewBinding implements Unbinder {
  private SendMsgAcitvity target;

  private View imageTopBackView;

  private View sendButtonView;

  @UiThread
  public SendMsgAcitvity_ViewBinding(final SendMsgAcitvity target, View source) {
    this.target = target;

    View view;
    target.textTopTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'textTopTitle'", TextView.class);
    target.textSelectNum = Utils.findRequiredViewAsType(source, R.id.text_select_num, "field 'textSelectNum'", TextView.class);
    target.edtSendContext = Utils.findRequiredViewAsType(source, R.id.edt_send_context, "field 'edtSendContext'", EditText.class);
    // The back arrow has no field in the activity, so only its click is bound.
    view = Utils.findRequiredView(source, R.id.image_top_back, "method 'onClick'");
    imageTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_msg, "method 'onClick'");
    sendButtonView = view;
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
    // The local copy lets the fields be cleared after this.target is set to null. A null target
    // means unbind has already run.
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
