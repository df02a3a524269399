package com.app.domain.zkt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.b_2;
import butterknife.internal.c_2;

import com.app.domain.zkt.R;

/**
 * Binds the background image and sends the back and detail buttons to target.onClick. Both buttons
 * are kept so a() can detach their listeners.
 */
public class AgentFristActivity_ViewBinding implements Unbinder {
  private AgentFristActivity target;

  private View viewBtnBack;

  private View viewBtnToDetail;

  @UiThread
  public AgentFristActivity_ViewBinding(final AgentFristActivity target, View source) {
    this.target = target;

    View view;
    target.iamgeAgentBg = c_2.b(source, R.id.iamge_agent_bg, "field 'iamgeAgentBg'", ImageView.class);
    view = c_2.a(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = c_2.a(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    viewBtnBack = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    view = c_2.a(source, R.id.btn_to_detail, "field 'btnToDetail' and method 'onClick'");
    target.btnToDetail = c_2.a(view, R.id.btn_to_detail, "field 'btnToDetail'", Button.class);
    viewBtnToDetail = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls target before clearing anything, so calling a() a second time throws "Bindings already
   * cleared."
   */
  @Override
  @CallSuper
  public void a() {
    AgentFristActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iamgeAgentBg = null;
    target.btnBack = null;
    target.btnToDetail = null;

    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnToDetail.setOnClickListener(null);
    viewBtnToDetail = null;
  }
}
