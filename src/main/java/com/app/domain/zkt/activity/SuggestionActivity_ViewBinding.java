/*
 * Attaches SuggestionActivity to its layout. The title and the text box are found by id and
 * assigned to the activity, then the back image and the submit button get debouncing listeners
 * that call onClick(View). Those two views are held here only so that unbind can clear their
 * listeners. unbind also nulls both activity fields and throws if run a second time.
 */
package com.app.domain.zkt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.domain.zkt.R;

/**
 * Binds the title and the text box of SuggestionActivity. The back image and the submit button
 * send their clicks to onClick(View).
 */
public class SuggestionActivity_ViewBinding implements Unbinder {
  private SuggestionActivity target;

  private View imageTopBackView;

  private View btnSubmitView;

  @UiThread
  public SuggestionActivity_ViewBinding(final SuggestionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException that names the field when the id is
    // missing or the view has another type.
    target.textTopTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'textTopTitle'", TextView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image_top_back, "method 'onClick'");
    imageTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    btnSubmitView = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous one is
    // handled, which limits duplicate submits.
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
    SuggestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTopTitle = null;
    target.edtContent = null;

    imageTopBackView.setOnClickListener(null);
    imageTopBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
