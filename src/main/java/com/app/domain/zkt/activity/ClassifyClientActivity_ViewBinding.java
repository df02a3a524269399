/*
 * Binds the views of ClassifyClientActivity's layout to its fields and sends six clickable views
 * to one onClick(View), which must tell them apart by view id. The layout holds three map views
 * from separate SDKs (Baidu, AMap, Tencent) along with a radio group and three radio buttons, and
 * all are bound as required views. Each lookup throws if the id is missing or the view has another
 * type, so the layout and these fields must change together. unbind nulls every field, detaches
 * the six listeners and may be called only once.
 */
package com.app.domain.zkt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.domain.zkt.R;
import com.baidu.mapapi.map.MapView;
import com.haohao.switchbutton.SwitchButton;
import com.yy.mobile.rollingtextview.RollingTextView;

public class ClassifyClientActivity_ViewBinding implements Unbinder {
  private ClassifyClientActivity target;

  /**
   * There is one saved reference per clickable view, so unbind can remove exactly the listeners it
   * installed.
   */
  private View viewTextTopRight;

  private View viewImageTopBack;

  private View viewBtnSelectCity;

  private View viewBtnSelectTrade;

  private View viewBtnVip;

  private View viewBtnGetData;

  @UiThread
  public ClassifyClientActivity_ViewBinding(final ClassifyClientActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once and then cast. castView checks
    // the type against the field and names that field in its error message.
    view = Utils.findRequiredView(source, R.id.text_top_right, "field 'textTopRight' and method 'onClick'");
    target.textTopRight = Utils.castView(view, R.id.text_top_right, "field 'textTopRight'", TextView.class);
    viewTextTopRight = view;
    // Every listener passes the clicked view to the same onClick. Adding a button therefore needs
    // a matching case for its id there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_top_back, "field 'imageTopBack' and method 'onClick'");
    target.imageTopBack = Utils.castView(view, R.id.image_top_back, "field 'imageTopBack'", ImageView.class);
    viewImageTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handling use findRequiredViewAsType, which finds and casts in one call.
    target.textTopTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'textTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_select_city, "field 'btnSelectCity' and method 'onClick'");
    target.btnSelectCity = Utils.castView(view, R.id.btn_select_city, "field 'btnSelectCity'", LinearLayout.class);
    viewBtnSelectCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select_trade, "field 'btnSelectTrade' and method 'onClick'");
    target.btnSelectTrade = Utils.castView(view, R.id.btn_select_trade, "field 'btnSelectTrade'", LinearLayout.class);
    viewBtnSelectTrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_vip, "field 'btnVip' and method 'onClick'");
    target.btnVip = Utils.castView(view, R.id.btn_vip, "field 'btnVip'", Button.class);
    viewBtnVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rgSelectMap = Utils.findRequiredViewAsType(source, R.id.rg_select_map, "field 'rgSelectMap'", RadioGroup.class);
    target.textCity = Utils.findRequiredViewAsType(source, R.id.text_city, "field 'textCity'", TextView.class);
    target.textWork = Utils.findRequiredViewAsType(source, R.id.text_work, "field 'textWork'", TextView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switchbutton, "field 'switchButton'", SwitchButton.class);
    target.listData = Utils.findRequiredViewAsType(source, R.id.list_data, "field 'listData'", RecyclerView.class);
    // Only the Baidu MapView is imported. The AMap and Tencent views below share the simple name
    // MapView, so they are written fully qualified.
    target.baiduMapView = Utils.findRequiredViewAsType(source, R.id.baidu_map_view, "field 'baiduMapView'", MapView.class);
    target.rollingTv1 = Utils.findRequiredViewAsType(source, R.id.rolling_tv1, "field 'rollingTv1'", RollingTextView.class);
    target.rollingTv2 = Utils.findRequiredViewAsType(source, R.id.rolling_tv2, "field 'rollingTv2'", RollingTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_get_data, "field 'btnGetData' and method 'onClick'");
    target.btnGetData = Utils.castView(view, R.id.btn_get_data, "field 'btnGetData'", Button.class);
    viewBtnGetData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The radio button ids are numbered, and only this binding pairs rdio_1, rdio_2 and rdio_3
    // with the rdioBaidu, rdioGaode and rdioTenXun fields.
    target.rdioBaidu = Utils.findRequiredViewAsType(source, R.id.rdio_1, "field 'rdioBaidu'", RadioButton.class);
    target.rdioGaode = Utils.findRequiredViewAsType(source, R.id.rdio_2, "field 'rdioGaode'", RadioButton.class);
    target.rdioTenXun = Utils.findRequiredViewAsType(source, R.id.rdio_3, "field 'rdioTenXun'", RadioButton.class);
    target.gaoDeMapView = Utils.findRequiredViewAsType(source, R.id.gaode_map_view, "field 'gaoDeMapView'", com.amap.api.maps.MapView.class);
    target.textMapTip = Utils.findRequiredViewAsType(source, R.id.text_map_tip, "field 'textMapTip'", TextView.class);
    target.layoutMap = Utils.findRequiredViewAsType(source, R.id.layout_map, "field 'layoutMap'", RelativeLayout.class);
    target.tenXunMapView = Utils.findRequiredViewAsType(source, R.id.tenxun_map_view, "field 'tenXunMapView'", com.tencent.tencentmap.mapsdk.maps.MapView.class);
    target.layoutVip = Utils.findRequiredViewAsType(source, R.id.layout_vip, "field 'layoutVip'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the nulling below still has
    // a reference to work on.
    ClassifyClientActivity target = this.target;
    // A second unbind finds target null and throws here, before it can reach the listener
    // references cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views.
    target.textTopRight = null;
    target.imageTopBack = null;
    target.textTopTitle = null;
    target.btnSelectCity = null;
    target.btnSelectTrade = null;
    target.btnVip = null;
    target.rgSelectMap = null;
    target.textCity = null;
    target.textWork = null;
    target.switchButton = null;
    target.listData = null;
    target.baiduMapView = null;
    target.rollingTv1 = null;
    target.rollingTv2 = null;
    target.btnGetData = null;
    target.rdioBaidu = null;
    target.rdioGaode = null;
    target.rdioTenXun = null;
    target.gaoDeMapView = null;
    target.textMapTip = null;
    target.layoutMap = null;
    target.tenXunMapView = null;
    target.layoutVip = null;

    // Listeners are removed through the saved views rather than the activity fields, because those
    // fields were just set to null.
    viewTextTopRight.setOnClickListener(null);
    viewTextTopRight = null;
    viewImageTopBack.setOnClickListener(null);
    viewImageTopBack = null;
    viewBtnSelectCity.setOnClickListener(null);
    viewBtnSelectCity = null;
    viewBtnSelectTrade.setOnClickListener(null);
    viewBtnSelectTrade = null;
    viewBtnVip.setOnClickListener(null);
    viewBtnVip = null;
    viewBtnGetData.setOnClickListener(null);
    viewBtnGetData = null;
  }
}
