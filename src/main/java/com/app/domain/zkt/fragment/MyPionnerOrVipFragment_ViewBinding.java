/*
 * Binds the four views MyPionnerOrVipFragment uses to its fields: the list, the title text, the
 * refresh layout and the count text. It clears them again in unbind(). The layout must contain all
 * four ids with these view types, or the constructor throws.
 */
package com.app.domain.zkt.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.domain.zkt.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyPionnerOrVipFragment_ViewBinding implements Unbinder {
  private MyPionnerOrVipFragment target;

  @UiThread
  public MyPionnerOrVipFragment_ViewBinding(MyPionnerOrVipFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.textNameTip = Utils.findRequiredViewAsType(source, R.id.text_name_tip, "field 'textNameTip'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.textNum = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'textNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPionnerOrVipFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind() hits the guard above and throws.
    this.target = null;

    target.recyclerView = null;
    target.textNameTip = null;
    target.refreshLayout = null;
    target.textNum = null;
  }
}
