/*
 * Connects CashDetailActivity to its layout. The constructor looks up the title, list, refresh
 * layout and empty-state view by id, stores them in the activity's fields, and wires the back
 * image to onClick. unbind reverses this by clearing the fields and the click listener. It may run
 * only once, because a second call throws IllegalStateException.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CashDetailActivity_ViewBinding implements Unbinder {
  private CashDetailActivity target;

  /**
   * The back image has no field on the activity, so this reference is kept for unbind to detach
   * its listener.
   */
  private View viewImageTopBack;

  @UiThread
  public CashDetailActivity_ViewBinding(final CashDetailActivity target, View source) {
    this.target = target;

    View view;
    target.textTopTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'textTopTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.image_top_back, "method 'onClick'");
    viewImageTopBack = view;
    // The debouncing listener drops a click that follows another within the same frame, so a
    // double tap does not call finish() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CashDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeat call to unbind hits the null check above.
    this.target = null;

    target.textTopTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.layoutNoData = null;

    viewImageTopBack.setOnClickListener(null);
    viewImageTopBack = null;
  }
}
