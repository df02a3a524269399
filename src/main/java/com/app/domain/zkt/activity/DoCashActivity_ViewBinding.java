/*
 * Binds DoCashActivity to its layout through the ButterKnife Unbinder interface. The constructor
 * fills the activity's seven view fields. It also sends clicks from four views (back, account
 * selection, withdraw and fill-all) to target.onClick, which tells them apart by id. unbind nulls
 * those fields, removes the listeners and drops its own references, so the activity's views must
 * not be used afterwards. A second unbind throws.
 */
package com.app.domain.zkt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.domain.zkt.R;

public class DoCashActivity_ViewBinding implements Unbinder {
  private DoCashActivity target;

  /**
   * The four view fields exist only so unbind can remove their listeners.
   */
  private View backView;

  private View selectAccView;

  private View doCashView;

  private View allView;

  @UiThread
  public DoCashActivity_ViewBinding(final DoCashActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong class, naming the field
    // from the quoted string in the error.
    target.textTopTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'textTopTitle'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textAcc = Utils.findRequiredViewAsType(source, R.id.text_acc, "field 'textAcc'", TextView.class);
    target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", EditText.class);
    target.textBlance = Utils.findRequiredViewAsType(source, R.id.text_blance, "field 'textBlance'", TextView.class);
    // The field name and the id differ here; the quoted text is used only in the error message.
    target.textViewServicefee = Utils.findRequiredViewAsType(source, R.id.text_servicefee, "field 'textViewServicefee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_top_back, "method 'onClick'");
    backView = view;
    // All four listeners forward to the same onClick, so a new button needs a binding here and a
    // matching case in the activity's switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select_acc, "method 'onClick'");
    selectAccView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_docash, "method 'onClick'");
    doCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_all, "method 'onClick'");
    allView = view;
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
    DoCashActivity target = this.target;
    // Guards against a second unbind, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTopTitle = null;
    target.imgIcon = null;
    target.textName = null;
    target.textAcc = null;
    target.editMoney = null;
    target.textBlance = null;
    target.textViewServicefee = null;

    // Listeners are cleared before the references are dropped so the views no longer point back to
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
    selectAccView.setOnClickListener(null);
    selectAccView = null;
    doCashView.setOnClickListener(null);
    doCashView = null;
    allView.setOnClickListener(null);
    allView = null;
  }
}
