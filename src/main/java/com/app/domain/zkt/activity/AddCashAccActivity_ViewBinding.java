/*
 * Connects AddCashAccActivity to its inflated layout. The constructor looks up each required view
 * by id and assigns it to the activity's package-visible fields, then attaches debouncing click
 * listeners that call onClick(View). It keeps its own references to the two clickable views only
 * so that unbind can detach their listeners later. unbind may run once, after which the activity's
 * fields are null.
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

/**
 * Binds the title and the two form fields of AddCashAccActivity. The back image and the add button
 * send their clicks to onClick(View).
 */
public class AddCashAccActivity_ViewBinding implements Unbinder {
  private AddCashAccActivity target;

  private View imageTopBackView;

  private View btnAddAccView;

  @UiThread
  public AddCashAccActivity_ViewBinding(final AddCashAccActivity target, View source) {
    this.target = target;

    View view;
    target.textTopTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'textTopTitle'", TextView.class);
    target.edtBankName = Utils.findRequiredViewAsType(source, R.id.edt_bank_name, "field 'edtBankName'", EditText.class);
    target.edtCardCode = Utils.findRequiredViewAsType(source, R.id.edt_card_code, "field 'edtCardCode'", EditText.class);
    // The back image is bound for clicks only, so it is kept in imageTopBackView rather than in an
    // activity field. A missing id fails here with an IllegalStateException that names the method.
    view = Utils.findRequiredView(source, R.id.image_top_back, "method 'onClick'");
    imageTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_acc, "method 'onClick'");
    btnAddAccView = view;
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
    AddCashAccActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTopTitle = null;
    target.edtBankName = null;
    target.edtCardCode = null;

    imageTopBackView.setOnClickListener(null);
    imageTopBackView = null;
    btnAddAccView.setOnClickListener(null);
    btnAddAccView = null;
  }
}
