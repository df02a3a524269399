/*
 * Connects CustServiceActivity to its layout through the ButterKnife Unbinder interface. The
 * constructor finds the title view and three clickable views under source and routes their clicks
 * to target.onClick. unbind undoes all of this and may be called only once.
 */
package com.app.domain.zkt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.domain.zkt.R;

public class CustServiceActivity_ViewBinding implements Unbinder {
  private CustServiceActivity target;

  /**
   * These three view references are kept only so unbind can detach their listeners.
   */
  private View backView;

  private View myContactView;

  private View suggestionView;

  @UiThread
  public CustServiceActivity_ViewBinding(final CustServiceActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing under source or the view is not a TextView, so a layout mismatch
    // fails at bind time rather than at first use.
    target.textTopTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'textTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_top_back, "method 'onClick'");
    backView = view;
    // The debouncing listener ignores a second click that comes right after the first, so a quick
    // double tap on back does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_lx, "method 'onClick'");
    myContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_suggestion, "method 'onClick'");
    suggestionView = view;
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
    CustServiceActivity target = this.target;
    // A repeated unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTopTitle = null;

    backView.setOnClickListener(null);
    backView = null;
    myContactView.setOnClickListener(null);
    myContactView = null;
    suggestionView.setOnClickListener(null);
    suggestionView = null;
  }
}
