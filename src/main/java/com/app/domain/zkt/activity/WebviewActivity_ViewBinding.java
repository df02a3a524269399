/*
 * Binds WebviewActivity's title bar, WebView and three title texts from a root view by id. The
 * back and right texts also get debouncing click listeners that forward to onViewClicked. unbind
 * clears the fields and listeners, and it may be called only once.
 */
package com.app.domain.zkt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.domain.zkt.R;

public class WebviewActivity_ViewBinding implements Unbinder {
  private WebviewActivity target;

  private View textTopBackView;

  private View textTopRightView;

  @UiThread
  public WebviewActivity_ViewBinding(final WebviewActivity target, View source) {
    this.target = target;

    View view;
    // Bound as a plain View with no type check, because the activity only changes its visibility.
    target.webTitle = Utils.findRequiredView(source, R.id.web_title, "field 'webTitle'");
    // The layout id exchange_webview differs from the field name, so any layout change must keep
    // that id.
    target.webView = Utils.findRequiredViewAsType(source, R.id.exchange_webview, "field 'webView'", WebView.class);
    // A missing id throws an IllegalStateException whose message uses this description string.
    view = Utils.findRequiredView(source, R.id.text_top_back, "field 'textTopBack' and method 'onViewClicked'");
    target.textTopBack = Utils.castView(view, R.id.text_top_back, "field 'textTopBack'", TextView.class);
    textTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textTopTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'textTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_top_right, "field 'textTopRight' and method 'onViewClicked'");
    target.textTopRight = Utils.castView(view, R.id.text_top_right, "field 'textTopRight'", TextView.class);
    textTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebviewActivity target = this.target;
    // A repeated unbind throws because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webTitle = null;
    target.webView = null;
    target.textTopBack = null;
    target.textTopTitle = null;
    target.textTopRight = null;

    // Detaching the listeners keeps these views from holding a reference to the activity.
    textTopBackView.setOnClickListener(null);
    textTopBackView = null;
    textTopRightView.setOnClickListener(null);
    textTopRightView = null;
  }
}
