/*
 * Binds three views of VerifyCodeActivity by id to its fields and routes clicks on textCount,
 * through a debouncing listener, to the activity's onClick(). The constructor performs all
 * lookups, and a missing view fails through the required-view helpers. unbind() clears the fields
 * and detaches the click listener. It can run once, since the cleared target marks the binding as
 * spent.
 */
package com.app.domain.zkt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.domain.zkt.R;
import com.app.domain.zkt.view.VerifyCodeView;

public class VerifyCodeActivity_ViewBinding implements Unbinder {
  private VerifyCodeActivity target;

  private View textCountView;

  @UiThread
  public VerifyCodeActivity_ViewBinding(final VerifyCodeActivity target, View source) {
    this.target = target;

    View view;
    target.verifyCodeView = Utils.findRequiredViewAsType(source, R.id.verify_code_view, "field 'verifyCodeView'", VerifyCodeView.class);
    view = Utils.findRequiredView(source, R.id.text_count, "field 'textCount' and method 'onClick'");
    target.textCount = Utils.castView(view, R.id.text_count, "field 'textCount'", TextView.class);
    // The view is kept so that unbind can remove its click listener.
    textCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.layoutCode = Utils.findRequiredViewAsType(source, R.id.layout_code, "field 'layoutCode'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyCodeActivity target = this.target;
    // target is nulled on the first unbind, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verifyCodeView = null;
    target.textCount = null;
    target.layoutCode = null;

    textCountView.setOnClickListener(null);
    textCountView = null;
  }
}
