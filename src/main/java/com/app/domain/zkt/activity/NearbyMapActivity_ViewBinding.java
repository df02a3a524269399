/*
 * Wires the views of a NearbyMapActivity layout to that activity. The constructor looks up each
 * required view under the given root, casts it into the matching field on the target, and hooks
 * six of them to the activity's onClick through debouncing listeners. The shared state is the
 * activity's fields plus the six View references kept here. unbind undoes both: it clears the
 * target's fields, detaches each listener and drops the kept views. The constructor runs on the UI
 * thread before the activity uses those fields, and unbind may run only once, because a second
 * call finds target null and throws.
 */
package com.app.domain.zkt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.app.domain.zkt.R;
import com.haohao.switchbutton.SwitchButton;
import com.yy.mobile.rollingtextview.RollingTextView;

public class NearbyMapActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private NearbyMapActivity target;

  /**
   * The six View fields keep each clicked view, including those that have no field on the
   * activity, so unbind can remove their listeners later.
   */
  private View viewTextTopRight;

  private View viewBtnGetData;

  private View viewImageTopBack;

  private View viewBtnSelectCity;

  private View viewBtnSelectDistance;

  private View viewBtnVip;

  @UiThread
  public NearbyMapActivity_ViewBinding(final NearbyMapActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout and names the field and method
    // in its message. The same view object then serves both the cast into textTopRight and the
    // listener.
    view = Utils.findRequiredView(source, R.id.text_top_right, "field 'textTopRight' and method 'onClick'");
    target.textTopRight = Utils.castView(view, R.id.text_top_right, "field 'textTopRight'", TextView.class);
    viewTextTopRight = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so a
    // quick double tap reaches onClick once. onClick then tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType both finds and casts, so a view of the wrong class fails here rather
    // than later inside the activity.
    target.textTopTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'textTopTitle'", TextView.class);
    target.textCity = Utils.findRequiredViewAsType(source, R.id.text_city, "field 'textCity'", TextView.class);
    target.textDistance = Utils.findRequiredViewAsType(source, R.id.text_distance, "field 'textDistance'", TextView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.rollingTv1 = Utils.findRequiredViewAsType(source, R.id.rolling_tv1, "field 'rollingTv1'", RollingTextView.class);
    target.rollingTv2 = Utils.findRequiredViewAsType(source, R.id.rolling_tv2, "field 'rollingTv2'", RollingTextView.class);
    target.textSearchTip = Utils.findRequiredViewAsType(source, R.id.text_search_tip, "field 'textSearchTip'", LinearLayout.class);
    target.switchbutton = Utils.findRequiredViewAsType(source, R.id.switchbutton, "field 'switchbutton'", SwitchButton.class);
    target.layoutVip = Utils.findRequiredViewAsType(source, R.id.layout_vip, "field 'layoutVip'", LinearLayout.class);
    target.gaoDeMapView = Utils.findRequiredViewAsType(source, R.id.gaode_map_view, "field 'gaoDeMapView'", MapView.class);
    target.textMapTip = Utils.findRequiredViewAsType(source, R.id.text_map_tip, "field 'textMapTip'", TextView.class);
    target.layoutMap = Utils.findRequiredViewAsType(source, R.id.layout_map, "field 'layoutMap'", RelativeLayout.class);
    target.listData = Utils.findRequiredViewAsType(source, R.id.list_data, "field 'listData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_get_data, "field 'btnGetData' and method 'onClick'");
    target.btnGetData = Utils.castView(view, R.id.btn_get_data, "field 'btnGetData'", Button.class);
    viewBtnGetData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imageMapCentre = Utils.findRequiredViewAsType(source, R.id.image_map_centre, "field 'imageMapCentre'", ImageView.class);
    // The back image and the city, distance and vip buttons are bound only for their clicks; the
    // kept field in this class is their only reference.
    view = Utils.findRequiredView(source, R.id.image_top_back, "method 'onClick'");
    viewImageTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select_city, "method 'onClick'");
    viewBtnSelectCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select_distance, "method 'onClick'");
    viewBtnSelectDistance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_vip, "method 'onClick'");
    viewBtnVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Field clearing comes first and listener removal second. Because target is set to null before
   * any of it, a repeated call throws instead of touching views that were already dropped.
   */
  @Override
  @CallSuper
  public void unbind() {
    NearbyMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTopRight = null;
    target.textTopTitle = null;
    target.textCity = null;
    target.textDistance = null;
    target.edtSearch = null;
    target.rollingTv1 = null;
    target.rollingTv2 = null;
    target.textSearchTip = null;
    target.switchbutton = null;
    target.layoutVip = null;
    target.gaoDeMapView = null;
    target.textMapTip = null;
    target.layoutMap = null;
    target.listData = null;
    target.btnGetData = null;
    target.imageMapCentre = null;

    // Passing null removes the listener, so the view no longer reaches the anonymous listener that
    // holds the activity.
    viewTextTopRight.setOnClickListener(null);
    viewTextTopRight = null;
    viewBtnGetData.setOnClickListener(null);
    viewBtnGetData = null;
    viewImageTopBack.setOnClickListener(null);
    viewImageTopBack = null;
    viewBtnSelectCity.setOnClickListener(null);
    viewBtnSelectCity = null;
    viewBtnSelectDistance.setOnClickListener(null);
    viewBtnSelectDistance = null;
    viewBtnVip.setOnClickListener(null);
    viewBtnVip = null;
  }
}
