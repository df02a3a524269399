/*
 * Connects the OtherLoginBindActivity layout to the activity. The constructor finds each required
 * view under the root, stores seven of them in the activity's fields, and forwards clicks on the
 * code, back and bind views to its onClick through debouncing listeners. unbind reverses this
 * once: it nulls the fields, removes those three listeners and drops the kept views, and a second
 * call throws.
 */
package com.app.domain.zkt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.domain.zkt.R;

public class OtherLoginBindActivity_ViewBinding implements Unbinder {
  private OtherLoginBindActivity target;

  /**
   * The kept views let unbind detach the listeners. btn_bind_phone has no field on the activity,
   * so its entry here is its only reference.
   */
  private View viewImageTopBack;

  private View viewTvGetNum;

  private View viewBtnBindPhone;

  @UiThread
  public OtherLoginBindActivity_ViewBinding(final OtherLoginBindActivity target, View source) {
    this.target = target;

    View view;
    target.textTopTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'textTopTitle'", TextView.class);
    // One lookup serves both the tvGetNum field and its listener; a missing id throws with the
    // field and method named in the message.
    view = Utils.findRequiredView(source, R.id.tvGetNum, "field 'tvGetNum' and method 'onClick'");
    target.tvGetNum = Utils.castView(view, R.id.tvGetNum, "field 'tvGetNum'", TextView.class);
    viewTvGetNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'llTitleBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.image_top_back, "field 'imageTopBack' and method 'onClick'");
    target.imageTopBack = Utils.castView(view, R.id.image_top_back, "field 'imageTopBack'", ImageView.class);
    viewImageTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.textTopRight = Utils.findRequiredViewAsType(source, R.id.text_top_right, "field 'textTopRight'", TextView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    // Found only for its click; onClick branches on R.id.btn_bind_phone to start validation.
    view = Utils.findRequiredView(source, R.id.btn_bind_phone, "method 'onClick'");
    viewBtnBindPhone = view;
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
    OtherLoginBindActivity target = this.target;
    // target is cleared before the views are, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTopTitle = null;
    target.tvGetNum = null;
    target.llTitleBar = null;
    target.imageTopBack = null;
    target.textTopRight = null;
    target.edtPhone = null;
    target.edtCode = null;

    viewTvGetNum.setOnClickListener(null);
    viewTvGetNum = null;
    viewImageTopBack.setOnClickListener(null);
    viewImageTopBack = null;
    viewBtnBindPhone.setOnClickListener(null);
    viewBtnBindPhone = null;
  }
}
