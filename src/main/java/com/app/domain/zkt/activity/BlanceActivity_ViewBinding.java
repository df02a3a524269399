/*
 * Connects BlanceActivity's nine view fields from source and sends clicks on the back image, the
 * cash button and the pay button to target.onClick. unbind() clears every field on the target and
 * then removes the three listeners.
 */
package com.app.domain.zkt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.domain.zkt.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BlanceActivity_ViewBinding implements Unbinder {
  /**
   * Remains set until unbind(). Its null value is how a repeated unbind() is detected.
   */
  private BlanceActivity target;

  /**
   * Kept so unbind() can remove the click listeners. The target's own fields are nulled separately.
   */
  private View viewImageTopBack;

  private View viewBtnCash;

  private View viewBtnPay;

  @UiThread
  public BlanceActivity_ViewBinding(final BlanceActivity target, View source) {
    this.target = target;

    View view;
    target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'llTitleBar'", LinearLayout.class);
    // The back image is both a field and a click source, so the description names both the field
    // and the method, and it is cast to ImageView.
    view = Utils.findRequiredView(source, R.id.image_top_back, "field 'imageTopBack' and method 'onClick'");
    target.imageTopBack = Utils.castView(view, R.id.image_top_back, "field 'imageTopBack'", ImageView.class);
    viewImageTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textTopTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'textTopTitle'", TextView.class);
    target.textTopRight = Utils.findRequiredViewAsType(source, R.id.text_top_right, "field 'textTopRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cash, "field 'btnCash' and method 'onClick'");
    target.btnCash = Utils.castView(view, R.id.btn_cash, "field 'btnCash'", Button.class);
    viewBtnCash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    viewBtnPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list, balance text and refresh layout must exist with these exact types, or construction
    // fails before the activity's initViews can use them.
    target.listDepositDef = Utils.findRequiredViewAsType(source, R.id.list_deposit_def, "field 'listDepositDef'", RecyclerView.class);
    target.textBlance = Utils.findRequiredViewAsType(source, R.id.text_blance, "field 'textBlance'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlanceActivity target = this.target;
    // A second unbind() throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitleBar = null;
    target.imageTopBack = null;
    target.textTopTitle = null;
    target.textTopRight = null;
    target.btnCash = null;
    target.btnPay = null;
    target.listDepositDef = null;
    target.textBlance = null;
    // After this line, refreshLayout is null in the activity, and its late network callbacks check
    // for that before finishing refresh or load-more.
    target.refreshLayout = null;

    // The listeners are removed through the kept views because the target fields above are already
    // null.
    viewImageTopBack.setOnClickListener(null);
    viewImageTopBack = null;
    viewBtnCash.setOnClickListener(null);
    viewBtnCash = null;
    viewBtnPay.setOnClickListener(null);
    viewBtnPay = null;
  }
}
