/*
 * Binds ClientDataBaseActivity's layout to its fields and sends eleven clickable views to a single
 * onClick(View). Six of the click targets are also fields. The other five (btn_to_address_book,
 * btn_to_excl, btn_send_msg, btn_del_data, btn_client_tip) exist only as saved references here, so
 * the activity sees them only as the view passed to onClick. Lookups throw if an id is absent or
 * has the wrong type, so the layout, the activity's field types and this class must agree. unbind
 * clears the fields, removes all eleven listeners, and throws if called twice.
 */
package com.app.domain.zkt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.domain.zkt.R;
import com.app.domain.zkt.view.HorizontalProgressBar;
import com.yy.mobile.rollingtextview.RollingTextView;

public class ClientDataBaseActivity_ViewBinding implements Unbinder {
  private ClientDataBaseActivity target;

  /**
   * There is one saved view per click target, and five of them have no matching field on the
   * activity.
   */
  private View viewImageTopBack;

  private View viewBtnSelectMain;

  private View viewBtnSelectType;

  private View viewBtnVip;

  private View viewCbAll;

  private View viewLayoutQuery;

  private View viewBtnToAddressBook;

  private View viewBtnToExcl;

  private View viewBtnSendMsg;

  private View viewBtnDelData;

  private View viewBtnClientTip;

  @UiThread
  public ClientDataBaseActivity_ViewBinding(final ClientDataBaseActivity target, View source) {
    this.target = target;

    View view;
    target.textNearWork = Utils.findRequiredViewAsType(source, R.id.text_near_work, "field 'textNearWork'", TextView.class);
    // This view is bound with findRequiredView and no type, so layoutProgress holds a plain View
    // whatever class the layout declares.
    target.layoutProgress = Utils.findRequiredView(source, R.id.layout_full_progress, "field 'layoutProgress'");
    // The type is checked against HorizontalProgressBar, a view class from the app itself.
    target.horizontalProgressBar = Utils.findRequiredViewAsType(source, R.id.progesss1, "field 'horizontalProgressBar'", HorizontalProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.image_top_back, "field 'imageTopBack' and method 'onClick'");
    target.imageTopBack = Utils.castView(view, R.id.image_top_back, "field 'imageTopBack'", ImageView.class);
    viewImageTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.textTopTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'textTopTitle'", TextView.class);
    target.textSelectMain = Utils.findRequiredViewAsType(source, R.id.text_select_main, "field 'textSelectMain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_select_main, "field 'btnSelectMain' and method 'onClick'");
    target.btnSelectMain = Utils.castView(view, R.id.btn_select_main, "field 'btnSelectMain'", LinearLayout.class);
    viewBtnSelectMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.textWork = Utils.findRequiredViewAsType(source, R.id.text_work, "field 'textWork'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_select_type, "field 'btnSelectType' and method 'onClick'");
    target.btnSelectType = Utils.castView(view, R.id.btn_select_type, "field 'btnSelectType'", LinearLayout.class);
    viewBtnSelectType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The five option checkboxes are fields only, with no listener. The activity has to read their
    // checked state itself.
    target.checkPhone = Utils.findRequiredViewAsType(source, R.id.checkbox_phone, "field 'checkPhone'", CheckBox.class);
    target.checkNoMsg = Utils.findRequiredViewAsType(source, R.id.checkbox_no_msg, "field 'checkNoMsg'", CheckBox.class);
    target.checkAddressBook = Utils.findRequiredViewAsType(source, R.id.checkbox_address_book, "field 'checkAddressBook'", CheckBox.class);
    target.checkNoCall = Utils.findRequiredViewAsType(source, R.id.checkbox_no_call, "field 'checkNoCall'", CheckBox.class);
    target.checkNoExcl = Utils.findRequiredViewAsType(source, R.id.checkbox_no_excl, "field 'checkNoExcl'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_vip, "field 'btnVip' and method 'onClick'");
    target.btnVip = Utils.castView(view, R.id.btn_vip, "field 'btnVip'", Button.class);
    viewBtnVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // cbAll is a checkbox that is also a click target. A CheckBox toggles its checked state before
    // its click listener runs, so onClick sees the new state.
    view = Utils.findRequiredView(source, R.id.cb_all, "field 'cbAll' and method 'onClick'");
    target.cbAll = Utils.castView(view, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    viewCbAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutCheckBox = Utils.findRequiredViewAsType(source, R.id.layout_check_box, "field 'layoutCheckBox'", LinearLayout.class);
    // The two rolling counters use the ids rolling_tv1 and rolling_tv2, but here they are bound to
    // textNum and textSelectNum.
    target.textNum = Utils.findRequiredViewAsType(source, R.id.rolling_tv1, "field 'textNum'", RollingTextView.class);
    target.textSelectNum = Utils.findRequiredViewAsType(source, R.id.rolling_tv2, "field 'textSelectNum'", RollingTextView.class);
    target.layoutVip = Utils.findRequiredViewAsType(source, R.id.layout_vip, "field 'layoutVip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_query, "field 'layoutQuery' and method 'onClick'");
    target.layoutQuery = Utils.castView(view, R.id.layout_query, "field 'layoutQuery'", LinearLayout.class);
    viewLayoutQuery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These five buttons have no field. Only the listener is set, and the view is kept just so
    // unbind can remove it.
    view = Utils.findRequiredView(source, R.id.btn_to_address_book, "method 'onClick'");
    viewBtnToAddressBook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_excl, "method 'onClick'");
    viewBtnToExcl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_msg, "method 'onClick'");
    viewBtnSendMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_del_data, "method 'onClick'");
    viewBtnDelData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is the last of the eleven listeners, and like the others it calls the activity's single
    // onClick with the clicked view.
    view = Utils.findRequiredView(source, R.id.btn_client_tip, "method 'onClick'");
    viewBtnClientTip = view;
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
    ClientDataBaseActivity target = this.target;
    // The first unbind set target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textNearWork = null;
    // layoutProgress and horizontalProgressBar are cleared like the other fields, even though the
    // first holds an untyped View.
    target.layoutProgress = null;
    target.horizontalProgressBar = null;
    target.recyclerView = null;
    target.imageTopBack = null;
    target.textTopTitle = null;
    target.textSelectMain = null;
    target.btnSelectMain = null;
    target.textWork = null;
    target.btnSelectType = null;
    target.checkPhone = null;
    target.checkNoMsg = null;
    target.checkAddressBook = null;
    target.checkNoCall = null;
    target.checkNoExcl = null;
    target.btnVip = null;
    target.cbAll = null;
    target.layoutCheckBox = null;
    target.textNum = null;
    target.textSelectNum = null;
    target.layoutVip = null;
    target.layoutQuery = null;

    // Each of the eleven saved views loses its listener, including the five buttons the activity
    // never held as fields.
    viewImageTopBack.setOnClickListener(null);
    viewImageTopBack = null;
    viewBtnSelectMain.setOnClickListener(null);
    viewBtnSelectMain = null;
    viewBtnSelectType.setOnClickListener(null);
    viewBtnSelectType = null;
    viewBtnVip.setOnClickListener(null);
    viewBtnVip = null;
    viewCbAll.setOnClickListener(null);
    viewCbAll = null;
    viewLayoutQuery.setOnClickListener(null);
    viewLayoutQuery = null;
    viewBtnToAddressBook.setOnClickListener(null);
    viewBtnToAddressBook = null;
    viewBtnToExcl.setOnClickListener(null);
    viewBtnToExcl = null;
    viewBtnSendMsg.setOnClickListener(null);
    viewBtnSendMsg = null;
    viewBtnDelData.setOnClickListener(null);
    viewBtnDelData = null;
    viewBtnClientTip.setOnClickListener(null);
    viewBtnClientTip = null;
  }
}
