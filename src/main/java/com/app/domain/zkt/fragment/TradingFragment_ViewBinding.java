/*
 * ButterKnife binder for TradingFragment. The constructor finds each required view by id, assigns
 * six of them to the fragment's fields and attaches a DebouncingOnClickListener to three of them
 * that forwards taps to target.onClick. The three clickable views are kept so that unbind can
 * detach their listeners. unbind clears the fields and listeners and may run only once per
 * binding.
 */
package com.app.domain.zkt.fragment;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the six fields of TradingFragment and routes taps on the region, keyword and filter views
 * to its onClick(View).
 */
public class TradingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the marker that a second unbind must fail.
   */
  private TradingFragment target;

  /**
   * Kept only so that unbind can detach the click listener; the same holds for the two view
   * references below.
   */
  private View selectPostionView;

  private View keyworkView;

  private View selectView;

  /**
   * Runs on the main thread; findRequiredView and castView throw IllegalStateException, quoting
   * the description string, if an id is missing from the layout or the view has another type.
   */
  @UiThread
  public TradingFragment_ViewBinding(final TradingFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_select_postion, "field 'btnSelectPostion' and method 'onClick'");
    target.btnSelectPostion = Utils.castView(view, R.id.btn_select_postion, "field 'btnSelectPostion'", LinearLayout.class);
    selectPostionView = view;
    // The debouncing listener turns off all such listeners until a runnable posted to the main
    // thread re-enables them, so two fast taps, even on different views, deliver one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.textPostion = Utils.findRequiredViewAsType(source, R.id.text_postion, "field 'textPostion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_keywork, "field 'textKeyKork' and method 'onClick'");
    target.textKeyKork = Utils.castView(view, R.id.text_keywork, "field 'textKeyKork'", TextView.class);
    keyworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
    // btn_select is bound only for its click; the fragment gets no field for it.
    view = Utils.findRequiredView(source, R.id.btn_select, "method 'onClick'");
    selectView = view;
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
    TradingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second call throw instead of touching null views.
    this.target = null;

    target.btnSelectPostion = null;
    target.textPostion = null;
    target.textKeyKork = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.layoutNoData = null;

    // Detaching the listeners stops later taps from reaching a fragment whose fields are now null.
    selectPostionView.setOnClickListener(null);
    selectPostionView = null;
    keyworkView.setOnClickListener(null);
    keyworkView = null;
    selectView.setOnClickListener(null);
    selectView = null;
  }
}
