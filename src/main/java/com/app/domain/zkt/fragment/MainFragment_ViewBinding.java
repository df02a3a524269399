/*
 * Copies the views of the inflated layout into MainFragment's fields and routes taps on five of
 * them to MainFragment.onClick. The constructor looks each view up by id and casts it to its
 * field's type. unbind nulls those fields and detaches the listeners, and may run only once per
 * binder.
 */
package com.app.domain.zkt.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.domain.zkt.R;
import com.bigkoo.convenientbanner.ConvenientBanner;

import me.bakumon.library.view.BulletinView;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind is detected.
   */
  private MainFragment target;

  /**
   * Kept, along with the other four view fields, only so unbind can remove the click listeners.
   */
  private View btnKyflView;

  private View btnKyglView;

  private View btnXmhzView;

  private View btnFjssView;

  private View textMoreView;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method when the layout lacks this
    // id.
    view = Utils.findRequiredView(source, R.id.btn_kyfl, "field 'btnKyfl' and method 'onClick'");
    target.btnKyfl = Utils.castView(view, R.id.btn_kyfl, "field 'btnKyfl'", LinearLayout.class);
    btnKyflView = view;
    // DebouncingOnClickListener drops a tap that follows another too quickly, then forwards the
    // view so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_kygl, "field 'btnKygl' and method 'onClick'");
    target.btnKygl = Utils.castView(view, R.id.btn_kygl, "field 'btnKygl'", LinearLayout.class);
    btnKyglView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xmhz, "field 'btnXmhz' and method 'onClick'");
    target.btnXmhz = Utils.castView(view, R.id.btn_xmhz, "field 'btnXmhz'", LinearLayout.class);
    btnXmhzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listNews = Utils.findRequiredViewAsType(source, R.id.list_news, "field 'listNews'", RecyclerView.class);
    target.mBulletinView = Utils.findRequiredViewAsType(source, R.id.bulletin_view, "field 'mBulletinView'", BulletinView.class);
    view = Utils.findRequiredView(source, R.id.btn_fjss, "field 'btnFjss' and method 'onClick'");
    target.btnFjss = Utils.castView(view, R.id.btn_fjss, "field 'btnFjss'", LinearLayout.class);
    btnFjssView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbanner = Utils.findRequiredViewAsType(source, R.id.convenientbanner, "field 'cbanner'", ConvenientBanner.class);
    // text_more gets only a click listener, with no field on the fragment.
    view = Utils.findRequiredView(source, R.id.text_more, "method 'onClick'");
    textMoreView = view;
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
    MainFragment target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnKyfl = null;
    target.btnKygl = null;
    target.btnXmhz = null;
    target.listNews = null;
    target.mBulletinView = null;
    target.btnFjss = null;
    target.cbanner = null;

    // Listeners are removed so the views no longer hold the anonymous listeners, which reference
    // the fragment.
    btnKyflView.setOnClickListener(null);
    btnKyflView = null;
    btnKyglView.setOnClickListener(null);
    btnKyglView = null;
    btnXmhzView.setOnClickListener(null);
    btnXmhzView = null;
    btnFjssView.setOnClickListener(null);
    btnFjssView = null;
    textMoreView.setOnClickListener(null);
    textMoreView = null;
  }
}
