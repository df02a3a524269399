/*
 * Creates and releases the view bindings for AgentFristActivity. The constructor must run on the
 * UI thread, and unbind() may be called only once.
 */
package com.app.domain.zkt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.domain.zkt.R;

/**
 * Binds the background image and sends the back and detail buttons to target.onClick. Both buttons
 * are kept so unbind() can detach their listeners.
 */
public class AgentFristActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind(), which is what lets a second call be detected.
   */
  private AgentFristActivity target;

  private View viewBtnBack;

  private View viewBtnToDetail;

  @UiThread
  public AgentFristActivity_ViewBinding(final AgentFristActivity target, View source) {
    this.target = target;

    View view;
    // The background image is only bound as a field. It has no click handling.
    target.iamgeAgentBg = Utils.findRequiredViewAsType(source, R.id.iamge_agent_bg, "field 'iamgeAgentBg'", ImageView.class);
    // btn_back is cast to ImageView, so the layout must declare that view as an ImageView or a
    // subclass of it, or the constructor throws.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_to_detail must be a Button. It shares target.onClick with the back view, and the
    // activity tells the two apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_to_detail, "field 'btnToDetail' and method 'onClick'");
    target.btnToDetail = Utils.castView(view, R.id.btn_to_detail, "field 'btnToDetail'", Button.class);
    viewBtnToDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls target before clearing anything, so calling unbind() a second time throws "Bindings already
   * cleared."
   */
  @Override
  @CallSuper
  public void unbind() {
    AgentFristActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iamgeAgentBg = null;
    target.btnBack = null;
    target.btnToDetail = null;

    // The listeners are removed through the kept references because the target's own fields were
    // just set to null.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnToDetail.setOnClickListener(null);
    viewBtnToDetail = null;
  }
}
