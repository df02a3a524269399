/*
 * Connects RenzhengActivity's layout to its fields and click handling. The constructor looks up
 * each required view by id, assigns six view fields, and gives the back arrow, both photo areas
 * and the submit button a debouncing listener that forwards to onClick. unbind clears those fields
 * and listeners and may run only once per binding.
 */
package com.app.domain.zkt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.domain.zkt.R;

public class RenzhengActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so the activity's fields can be cleared; null afterwards marks the binding
   * as released.
   */
  private RenzhengActivity target;

  /**
   * The four clickable views are kept only so unbind can remove their listeners.
   */
  private View topBackView;

  private View llFontView;

  private View llBackView;

  private View submitView;

  @UiThread
  public RenzhengActivity_ViewBinding(final RenzhengActivity target, View source) {
    this.target = target;

    View view;
    // The back arrow is both a field and a click source, so it is looked up once and used for
    // both.
    view = Utils.findRequiredView(source, R.id.image_top_back, "field 'imageTopBack' and method 'onClick'");
    target.imageTopBack = Utils.castView(view, R.id.image_top_back, "field 'imageTopBack'", ImageView.class);
    topBackView = view;
    // DebouncingOnClickListener filters out rapid repeat taps, so a quick double tap does not run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textTopTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'textTopTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdCard'", EditText.class);
    target.ivFront = Utils.findRequiredViewAsType(source, R.id.iv_font, "field 'ivFront'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_font, "method 'onClick'");
    llFontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RenzhengActivity target = this.target;
    // A second unbind throws, because the first call sets target to null just below.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.imageTopBack = null;
    target.textTopTitle = null;
    target.etName = null;
    target.etIdCard = null;
    target.ivFront = null;
    target.ivBack = null;

    topBackView.setOnClickListener(null);
    topBackView = null;
    llFontView.setOnClickListener(null);
    llFontView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
