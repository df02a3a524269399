/*
 * Connects TradingAreaEditActivity to its layout. The constructor finds each required view by id
 * and stores it in the activity's fields. It also sends clicks on the upload, region, submit and
 * back views to the activity's onClick through debouncing listeners. The four clickable views are
 * kept here so that unbind can detach their listeners after it clears the activity's fields.
 * unbind may run only once.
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

public class TradingAreaEditActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is also how a repeated unbind is detected.
   */
  private TradingAreaEditActivity target;

  private View btnUploadImgView;
  private View btnSelectPostionView;
  private View btnAddView;
  private View topBackView;

  @UiThread
  public TradingAreaEditActivity_ViewBinding(TradingAreaEditActivity target, View source) {
    this.target = target;

    target.textTopTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'textTopTitle'", TextView.class);
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edtTitle'", EditText.class);
    View view;
    // The upload button is both a field and a click source, so it is looked up once and then cast.
    // A missing id or a wrong view type makes the required lookup fail with an error that names
    // the field.
    view = Utils.findRequiredView(source, R.id.btn_upload_img, "field 'btnUploadImg' and method 'onClick'");
    target.btnUploadImg = Utils.castView(view, R.id.btn_upload_img, "field 'btnUploadImg'", ImageView.class);
    btnUploadImgView = view;
    // The debouncing listener drops a click that comes right after another one, so a double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select_postion, "field 'btnSelectPostion' and method 'onClick'");
    target.btnSelectPostion = Utils.castView(view, R.id.btn_select_postion, "field 'btnSelectPostion'", LinearLayout.class);
    btnSelectPostionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.textPostion = Utils.findRequiredViewAsType(source, R.id.text_postion, "field 'textPostion'", TextView.class);
    target.editAddressDetail = Utils.findRequiredViewAsType(source, R.id.edit_address_detail, "field 'editAddressDetail'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editInfo = Utils.findRequiredViewAsType(source, R.id.edit_info, "field 'editInfo'", EditText.class);
    // Submit and back have no field in the activity. Only their views are kept here, so their
    // listeners can be removed.
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClick'");
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_top_back, "method 'onClick'");
    topBackView = view;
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
    TradingAreaEditActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTopTitle = null;
    target.edtTitle = null;
    target.btnUploadImg = null;
    target.btnSelectPostion = null;
    target.textPostion = null;
    target.editAddressDetail = null;
    target.editPhone = null;
    target.editInfo = null;

    // Removing the listeners stops the views from calling back into the activity after unbind.
    btnUploadImgView.setOnClickListener(null);
    btnUploadImgView = null;
    btnSelectPostionView.setOnClickListener(null);
    btnSelectPostionView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    topBackView.setOnClickListener(null);
    topBackView = null;
  }
}
