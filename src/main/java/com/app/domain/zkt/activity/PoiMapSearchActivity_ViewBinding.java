/*
 * Binds PoiMapSearchActivity's view fields from the inflated source view and routes clicks on four
 * views to its onClick, then undoes both in unbind. The constructor looks up each view by id and
 * fails if a required view is missing or has the wrong type. It keeps the four clicked views so
 * unbind can detach their listeners. unbind clears the target's fields and may run only once.
 */
package com.app.domain.zkt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.domain.zkt.R;

public class PoiMapSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private PoiMapSearchActivity target;

  /**
   * The four clickable views are kept only so that unbind can remove their listeners.
   */
  private View viewSelectCity;

  private View viewLocation;

  private View viewTopBack;

  private View viewCurLocation;

  @UiThread
  public PoiMapSearchActivity_ViewBinding(final PoiMapSearchActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the id is absent from the
    // layout.
    target.textTopTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'textTopTitle'", TextView.class);
    target.textCity = Utils.findRequiredViewAsType(source, R.id.text_city, "field 'textCity'", TextView.class);
    // This view is both stored in a field and wired to onClick, so it is looked up untyped first
    // and then cast for the field.
    view = Utils.findRequiredView(source, R.id.btn_select_city, "field 'btnSelectCity' and method 'onClick'");
    target.btnSelectCity = Utils.castView(view, R.id.btn_select_city, "field 'btnSelectCity'", LinearLayout.class);
    viewSelectCity = view;
    // Debounced listeners drop clicks that arrive in quick succession and pass one click on to
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_loction, "field 'btnLociton' and method 'onClick'");
    target.btnLociton = Utils.castView(view, R.id.btn_loction, "field 'btnLociton'", TextView.class);
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
    target.textLoction = Utils.findRequiredViewAsType(source, R.id.text_loction, "field 'textLoction'", TextView.class);
    // The back and current-location views get a listener but have no field in the activity.
    view = Utils.findRequiredView(source, R.id.image_top_back, "method 'onClick'");
    viewTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cur_loction, "method 'onClick'");
    viewCurLocation = view;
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
    PoiMapSearchActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTopTitle = null;
    target.textCity = null;
    target.btnSelectCity = null;
    target.edtSearch = null;
    target.btnLociton = null;
    target.recyclerView = null;
    target.layoutNoData = null;
    target.textLoction = null;

    // Removing the listeners stops later clicks from reaching the activity after its fields are
    // cleared.
    viewSelectCity.setOnClickListener(null);
    viewSelectCity = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewCurLocation.setOnClickListener(null);
    viewCurLocation = null;
  }
}
