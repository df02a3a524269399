/*
 * Wires MyCodeActivity's layout views into its fields and sends clicks on six views to its
 * onClick(View). The constructor finds each view by id in source and casts it to the field's
 * declared type. For each of the six clickable views it also keeps the raw view in a private
 * field, so unbind() can later detach its listener. unbind() may run once after construction: it
 * clears the activity's view fields, removes the six click listeners and drops its own references,
 * and a second call throws IllegalStateException.
 */
package com.app.domain.zkt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.domain.zkt.R;

public class MyCodeActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind() sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private MyCodeActivity target;

    /**
     * Raw references to the six clickable views, kept so unbind() can call
     * setOnClickListener(null) on each; each matches a typed activity field except btnPayView,
     * which is bound only for its click.
     */
    private View btnWxPayView;
    private View btnZfbPayView;
    private View imageTopBackView;
    private View btnGetCodeView;
    private View btnActivteCodeView;
    private View btnPayView;

    /**
     * Must run on the UI thread with source as the inflated layout root; a missing id or a view of
     * the wrong type makes the lookup throw with the quoted field name, so the layout and the
     * field types must stay in step.
     */
    @UiThread
    public MyCodeActivity_ViewBinding(MyCodeActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description is used only in the error message when the lookup or cast fails.
        view = Utils.findRequiredView(source, R.id.btn_wx_pay, "field 'btnWxPay' and method 'onClick'");
        target.btnWxPay = Utils.castView(view, R.id.btn_wx_pay, "field 'btnWxPay'", LinearLayout.class);
        btnWxPayView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // first, so a burst of taps reaches onClick once; every clickable view here calls the same
        // onClick(View), which must tell them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_zfb_pay, "field 'btnZfbPay' and method 'onClick'");
        target.btnZfbPay = Utils.castView(view, R.id.btn_zfb_pay, "field 'btnZfbPay'", LinearLayout.class);
        btnZfbPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without a click handler use findRequiredViewAsType, which does the lookup and the
        // cast in one step and keeps no extra reference.
        target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'llTitleBar'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.image_top_back, "field 'imageTopBack' and method 'onClick'");
        target.imageTopBack = Utils.castView(view, R.id.image_top_back, "field 'imageTopBack'", ImageView.class);
        imageTopBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.textTopTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'textTopTitle'", TextView.class);
        target.textTopRight = Utils.findRequiredViewAsType(source, R.id.text_top_right, "field 'textTopRight'", TextView.class);
        target.textCodeNum = Utils.findRequiredViewAsType(source, R.id.text_code_num, "field 'textCodeNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onClick'");
        target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", LinearLayout.class);
        btnGetCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.edtUserId = Utils.findRequiredViewAsType(source, R.id.edt_user_id, "field 'edtUserId'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_activte_code, "field 'btnActivteCode' and method 'onClick'");
        target.btnActivteCode = Utils.castView(view, R.id.btn_activte_code, "field 'btnActivteCode'", Button.class);
        btnActivteCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.layoutActivateCode = Utils.findRequiredViewAsType(source, R.id.layout_activate_code, "field 'layoutActivateCode'", LinearLayout.class);
        target.layoutGetCode = Utils.findRequiredViewAsType(source, R.id.layout_get_code, "field 'layoutGetCode'", LinearLayout.class);
        target.listSelectDate = Utils.findRequiredViewAsType(source, R.id.list_select_date, "field 'listSelectDate'", RecyclerView.class);
        target.textTotelPay = Utils.findRequiredViewAsType(source, R.id.text_totel_pay, "field 'textTotelPay'", TextView.class);
        // btn_pay is looked up only for its click; the activity has no field for it, so it is
        // missing from the target fields cleared in unbind().
        view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
        btnPayView = view;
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
        // Copying target to a local lets this.target be nulled before the fields are cleared, so
        // any later unbind call fails the check below.
        MyCodeActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Nulling the activity's view fields releases the view hierarchy even if the activity
        // object stays alive; code that reads these fields after unbind gets null.
        target.btnWxPay = null;
        target.btnZfbPay = null;
        target.llTitleBar = null;
        target.imageTopBack = null;
        target.textTopTitle = null;
        target.textTopRight = null;
        target.textCodeNum = null;
        target.btnGetCode = null;
        target.edtUserId = null;
        target.btnActivteCode = null;
        target.recyclerView = null;
        target.layoutActivateCode = null;
        target.layoutGetCode = null;
        target.listSelectDate = null;
        target.textTotelPay = null;

        // Each listener reaches the activity through target, so the listener is removed before the
        // view reference is dropped.
        btnWxPayView.setOnClickListener(null);
        btnWxPayView = null;
        btnZfbPayView.setOnClickListener(null);
        btnZfbPayView = null;
        imageTopBackView.setOnClickListener(null);
        imageTopBackView = null;
        btnGetCodeView.setOnClickListener(null);
        btnGetCodeView = null;
        btnActivteCodeView.setOnClickListener(null);
        btnActivteCodeView = null;
        btnPayView.setOnClickListener(null);
        btnPayView = null;
    }
}
