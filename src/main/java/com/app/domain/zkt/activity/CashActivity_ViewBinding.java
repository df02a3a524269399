/*
 * Connects CashActivity's four view fields and sends clicks on the right title text, the back
 * image and the add-account view to target.onClick. unbind() clears the fields and then removes
 * those three listeners through the views kept here.
 */
package com.app.domain.zkt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.domain.zkt.R;

public class CashActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind(). It is cleared first so that a repeated call is rejected.
   */
  private CashActivity target;

  private View viewTextTopRight;

  private View viewImageTopBack;

  private View viewAddAcc;

  @UiThread
  public CashActivity_ViewBinding(final CashActivity target, View source) {
    this.target = target;

    View view;
    // The right title text is both a field and a click source, and it must be a TextView.
    view = Utils.findRequiredView(source, R.id.text_top_right, "field 'textTopRight' and method 'onClick'");
    target.textTopRight = Utils.castView(view, R.id.text_top_right, "field 'textTopRight'", TextView.class);
    viewTextTopRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textTopTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'textTopTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
    // The back image and the add-account view are bound only for clicks. CashActivity has no
    // fields for them and tells them apart in onClick by view id.
    view = Utils.findRequiredView(source, R.id.image_top_back, "method 'onClick'");
    viewImageTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_acc, "method 'onClick'");
    viewAddAcc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CashActivity target = this.target;
    // A second unbind() throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTopRight = null;
    target.textTopTitle = null;
    target.recyclerView = null;
    target.layoutNoData = null;

    // The listeners are removed through these kept references because the target's own fields were
    // cleared just above.
    viewTextTopRight.setOnClickListener(null);
    viewTextTopRight = null;
    viewImageTopBack.setOnClickListener(null);
    viewImageTopBack = null;
    viewAddAcc.setOnClickListener(null);
    viewAddAcc = null;
  }
}
