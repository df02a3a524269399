/*
 * Links the PionnerActivity layout to that activity. The constructor finds each required view
 * under the root, stores eight of them in the activity's fields, and routes clicks on the back
 * image and the three tab buttons to the activity's onClick through debouncing listeners. The four
 * kept View references let unbind remove those listeners after it has nulled the fields. unbind
 * may run once: target then becomes null and a repeat call throws.
 */
package com.app.domain.zkt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.domain.zkt.R;

public class PionnerActivity_ViewBinding implements Unbinder {
  private PionnerActivity target;

  /**
   * Each kept view is the same object that is cast into the matching activity field; it is held
   * here so unbind can clear its listener.
   */
  private View viewImageTopBack;

  private View viewBtnMyCommon;

  private View viewBtnMyPioneer;

  private View viewBtnMyVip;

  @UiThread
  public PionnerActivity_ViewBinding(final PionnerActivity target, View source) {
    this.target = target;

    View view;
    target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'llTitleBar'", LinearLayout.class);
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
    target.textTopRight = Utils.findRequiredViewAsType(source, R.id.text_top_right, "field 'textTopRight'", TextView.class);
    // All three tab buttons forward to onClick, which maps their ids to pages 2, 0 and 1.
    view = Utils.findRequiredView(source, R.id.btn_my_common, "field 'btnMyCommon' and method 'onClick'");
    target.btnMyCommon = Utils.castView(view, R.id.btn_my_common, "field 'btnMyCommon'", TextView.class);
    viewBtnMyCommon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_pioneer, "field 'btnMyPioneer' and method 'onClick'");
    target.btnMyPioneer = Utils.castView(view, R.id.btn_my_pioneer, "field 'btnMyPioneer'", TextView.class);
    viewBtnMyPioneer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_vip, "field 'btnMyVip' and method 'onClick'");
    target.btnMyVip = Utils.castView(view, R.id.btn_my_vip, "field 'btnMyVip'", TextView.class);
    viewBtnMyVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The pager is bound last and gets no listener here; the activity adds its page listener in
    // initData.
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PionnerActivity target = this.target;
    // A second unbind stops here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitleBar = null;
    target.imageTopBack = null;
    target.textTopTitle = null;
    target.textTopRight = null;
    target.btnMyCommon = null;
    target.btnMyPioneer = null;
    target.btnMyVip = null;
    target.viewpage = null;

    viewImageTopBack.setOnClickListener(null);
    viewImageTopBack = null;
    viewBtnMyCommon.setOnClickListener(null);
    viewBtnMyCommon = null;
    viewBtnMyPioneer.setOnClickListener(null);
    viewBtnMyPioneer = null;
    viewBtnMyVip.setOnClickListener(null);
    viewBtnMyVip = null;
  }
}
