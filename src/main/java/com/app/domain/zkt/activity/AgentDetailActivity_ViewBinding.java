/*
 * Connects AgentDetailActivity's layout to its fields and click handler. The constructor looks up
 * five input and text views plus the city row, and sends clicks on the city row, the back image
 * and the apply button to target.onClick. unbind() reverses this: it first clears the target's
 * view fields, then removes the three click listeners through the views kept here.
 */
package com.app.domain.zkt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.domain.zkt.R;

public class AgentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(), which uses it to reject a second call.
   */
  private AgentDetailActivity target;

  /**
   * Clickable views are kept here so unbind() can detach their listeners after the target's fields are
   * cleared.
   */
  private View viewLayoutCity;

  private View viewImageTopBack;

  private View viewBtnApplyAgent;

  @UiThread
  public AgentDetailActivity_ViewBinding(final AgentDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type, and names the quoted field in the message, so a layout change surfaces here.
    target.textTopTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'textTopTitle'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtWx = Utils.findRequiredViewAsType(source, R.id.edt_wx, "field 'edtWx'", EditText.class);
    target.cbRad = Utils.findRequiredViewAsType(source, R.id.cb_rad, "field 'cbRad'", CheckBox.class);
    // The city row is looked up once and used twice: as the layoutCity field and as a click
    // source. That is why the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.layout_city, "field 'layoutCity' and method 'onClick'");
    target.layoutCity = Utils.castView(view, R.id.layout_city, "field 'layoutCity'", LinearLayout.class);
    viewLayoutCity = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, and only then passes it to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textGreement = Utils.findRequiredViewAsType(source, R.id.text_greement, "field 'textGreement'", TextView.class);
    target.textCity = Utils.findRequiredViewAsType(source, R.id.text_city, "field 'textCity'", TextView.class);
    // The back image and the apply button get only a listener. The activity has no field for them,
    // so only these kept references can reach them later.
    view = Utils.findRequiredView(source, R.id.image_top_back, "method 'onClick'");
    viewImageTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply_agent, "method 'onClick'");
    viewBtnApplyAgent = view;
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
    AgentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTopTitle = null;
    target.edtName = null;
    target.edtPhone = null;
    target.edtWx = null;
    target.cbRad = null;
    target.layoutCity = null;
    target.textGreement = null;
    target.textCity = null;

    // The listeners are removed through the kept views because the target's own fields were
    // already set to null above.
    viewLayoutCity.setOnClickListener(null);
    viewLayoutCity = null;
    viewImageTopBack.setOnClickListener(null);
    viewImageTopBack = null;
    viewBtnApplyAgent.setOnClickListener(null);
    viewBtnApplyAgent = null;
  }
}
