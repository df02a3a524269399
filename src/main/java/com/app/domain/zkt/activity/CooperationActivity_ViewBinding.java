/*
 * Binds CooperationActivity's title field and sends clicks on the back image and the two agent
 * buttons to the activity's onClick(View), which picks the action by id. None of the three click
 * targets is a field on the activity, so their references live only here, and unbind uses them to
 * remove the listeners. unbind also clears the title and throws IllegalStateException if called a
 * second time.
 */
package com.app.domain.zkt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.domain.zkt.R;

public class CooperationActivity_ViewBinding implements Unbinder {
  private CooperationActivity target;

  /**
   * These three references are the only handles on the click targets, so unbind depends on them to
   * detach each listener.
   */
  private View viewImageTopBack;

  private View viewBtnCityAgent;

  private View viewBtnStartups;

  @UiThread
  public CooperationActivity_ViewBinding(final CooperationActivity target, View source) {
    this.target = target;

    View view;
    target.textTopTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'textTopTitle'", TextView.class);
    // The back image is looked up only for its click, so findRequiredView without a cast is
    // enough. A missing id still throws.
    view = Utils.findRequiredView(source, R.id.image_top_back, "method 'onClick'");
    viewImageTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_city_agent, "method 'onClick'");
    viewBtnCityAgent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_startups, "method 'onClick'");
    viewBtnStartups = view;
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
    CooperationActivity target = this.target;
    // A second unbind throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTopTitle = null;

    viewImageTopBack.setOnClickListener(null);
    viewImageTopBack = null;
    viewBtnCityAgent.setOnClickListener(null);
    viewBtnCityAgent = null;
    viewBtnStartups.setOnClickListener(null);
    viewBtnStartups = null;
  }
}
