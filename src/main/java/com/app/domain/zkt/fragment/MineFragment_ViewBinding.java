/*
 * Connects the views of MineFragment's layout to the fragment: the constructor looks up each view
 * by id, puts typed references into the fragment's fields and attaches a click listener, and
 * unbind() later reverses both steps. Fifteen views are made clickable, and every listener calls
 * the same target.onClick(View), so that method must tell them apart by the view it receives. The
 * binder keeps its own reference to each clickable view because five of them have no field on the
 * fragment, yet their listeners still have to be removed. unbind() may run only once; a second
 * call throws.
 */
package com.app.domain.zkt.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.domain.zkt.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. unbind() sets it to null, and that null is also how a
   * repeated unbind() is detected.
   */
  private MineFragment target;

  /**
   * Each ...View field holds a clickable view only so that unbind() can remove its listener.
   * Outside the constructor and unbind(), none of these fields is read in this class.
   */
  private View imgMsgView;

  private View imageAvatarView;

  private View btnGoVipView;

  private View btnMyBlanceView;

  private View btnMyPioneerView;

  private View btnMyCodeView;

  private View btnMyVipView;

  private View btnMyCollectView;

  private View btnSettingView;

  private View layoutVipView;

  private View btnRenewVipView;

  private View btnVipView;

  private View btnKfView;

  private View btnMyShareView;

  private View btnFbView;

  /**
   * Must run on the main thread, as the annotation states, because it touches views. Each
   * findRequiredView call throws when the id is absent from source, and its description string
   * names the field or method in that error. A layout edit that drops an id therefore fails here
   * rather than later as a null field.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_msg, "field 'imgMsg' and method 'onClick'");
    // castView throws when the view found is not an ImageView, so changing this view's type in the
    // layout means changing the field's type as well.
    target.imgMsg = Utils.castView(view, R.id.img_msg, "field 'imgMsg'", ImageView.class);
    imgMsgView = view;
    // The debouncing listener ignores repeat clicks that follow too closely, so a quick double tap
    // reaches onClick once. The same pattern repeats for every clickable view below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_avatar, "field 'imageAvatar' and method 'onClick'");
    target.imageAvatar = Utils.castView(view, R.id.image_avatar, "field 'imageAvatar'", ImageView.class);
    imageAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views get no listener, so findRequiredViewAsType does the lookup and the cast in
    // one call.
    target.textUserName = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'textUserName'", TextView.class);
    target.textUserId = Utils.findRequiredViewAsType(source, R.id.text_user_id, "field 'textUserId'", TextView.class);
    target.layoutUserinfo = Utils.findRequiredViewAsType(source, R.id.layout_userinfo, "field 'layoutUserinfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_go_vip, "field 'btnGoVip' and method 'onClick'");
    target.btnGoVip = Utils.castView(view, R.id.btn_go_vip, "field 'btnGoVip'", LinearLayout.class);
    btnGoVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textMyBlance = Utils.findRequiredViewAsType(source, R.id.text_my_blance, "field 'textMyBlance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_my_blance, "field 'btnMyBlance' and method 'onClick'");
    target.btnMyBlance = Utils.castView(view, R.id.btn_my_blance, "field 'btnMyBlance'", LinearLayout.class);
    btnMyBlanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_pioneer, "field 'btnMyPioneer' and method 'onClick'");
    target.btnMyPioneer = Utils.castView(view, R.id.btn_my_pioneer, "field 'btnMyPioneer'", LinearLayout.class);
    btnMyPioneerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textMyCode = Utils.findRequiredViewAsType(source, R.id.text_my_code, "field 'textMyCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_my_code, "field 'btnMyCode' and method 'onClick'");
    target.btnMyCode = Utils.castView(view, R.id.btn_my_code, "field 'btnMyCode'", LinearLayout.class);
    btnMyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_vip, "field 'btnMyVip' and method 'onClick'");
    target.btnMyVip = Utils.castView(view, R.id.btn_my_vip, "field 'btnMyVip'", LinearLayout.class);
    btnMyVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_collect, "field 'btnMyCollect' and method 'onClick'");
    target.btnMyCollect = Utils.castView(view, R.id.btn_my_collect, "field 'btnMyCollect'", LinearLayout.class);
    btnMyCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setting, "field 'btnSetting' and method 'onClick'");
    target.btnSetting = Utils.castView(view, R.id.btn_setting, "field 'btnSetting'", LinearLayout.class);
    btnSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view with id layout_isvip is stored in the field layoutVip and is also clickable.
    view = Utils.findRequiredView(source, R.id.layout_isvip, "field 'layoutVip' and method 'onClick'");
    target.layoutVip = Utils.castView(view, R.id.layout_isvip, "field 'layoutVip'", LinearLayout.class);
    layoutVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textVipEnd = Utils.findRequiredViewAsType(source, R.id.text_vip_end, "field 'textVipEnd'", TextView.class);
    target.textUserStatus = Utils.findRequiredViewAsType(source, R.id.text_user_status, "field 'textUserStatus'", TextView.class);
    target.layoutImgMsg = Utils.findRequiredViewAsType(source, R.id.layout_img_msg, "field 'layoutImgMsg'", LinearLayout.class);
    // From here on, the views have no field on the fragment, so the description mentions only
    // method 'onClick'. Each view is kept solely in this binder so that unbind() can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_renew_vip, "method 'onClick'");
    btnRenewVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_vip, "method 'onClick'");
    btnVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_kf, "method 'onClick'");
    btnKfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_share, "method 'onClick'");
    btnMyShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fb, "method 'onClick'");
    btnFbView = view;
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
    MineFragment target = this.target;
    // A second unbind() finds target already null and throws here, instead of failing with a
    // NullPointerException further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the work below means the guard above still trips on a later call,
    // even if a step below throws.
    this.target = null;

    // Eighteen fields are cleared. The five click-only views have no fragment field and appear
    // only in the listener block below.
    target.imgMsg = null;
    target.imageAvatar = null;
    target.textUserName = null;
    target.textUserId = null;
    target.layoutUserinfo = null;
    target.btnGoVip = null;
    target.textMyBlance = null;
    target.btnMyBlance = null;
    target.btnMyPioneer = null;
    target.textMyCode = null;
    target.btnMyCode = null;
    target.btnMyVip = null;
    target.btnMyCollect = null;
    target.btnSetting = null;
    target.layoutVip = null;
    target.textVipEnd = null;
    target.textUserStatus = null;
    target.layoutImgMsg = null;

    // Setting each listener to null drops the anonymous listener that captured target, and nulling
    // the binder field releases the view itself.
    imgMsgView.setOnClickListener(null);
    imgMsgView = null;
    imageAvatarView.setOnClickListener(null);
    imageAvatarView = null;
    btnGoVipView.setOnClickListener(null);
    btnGoVipView = null;
    btnMyBlanceView.setOnClickListener(null);
    btnMyBlanceView = null;
    btnMyPioneerView.setOnClickListener(null);
    btnMyPioneerView = null;
    btnMyCodeView.setOnClickListener(null);
    btnMyCodeView = null;
    btnMyVipView.setOnClickListener(null);
    btnMyVipView = null;
    btnMyCollectView.setOnClickListener(null);
    btnMyCollectView = null;
    btnSettingView.setOnClickListener(null);
    btnSettingView = null;
    layoutVipView.setOnClickListener(null);
    layoutVipView = null;
    btnRenewVipView.setOnClickListener(null);
    btnRenewVipView = null;
    btnVipView.setOnClickListener(null);
    btnVipView = null;
    btnKfView.setOnClickListener(null);
    btnKfView = null;
    btnMyShareView.setOnClickListener(null);
    btnMyShareView = null;
    btnFbView.setOnClickListener(null);
    btnFbView = null;
  }
}
