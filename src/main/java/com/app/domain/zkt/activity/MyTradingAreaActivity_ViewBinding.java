/*
 * Binds MyTradingAreaActivity's title, RecyclerView and empty-state text to its fields. Taps on
 * the back image and the add button go to its onClick(View), which tells them apart by id. Neither
 * clickable view has an activity field, so both are kept here only so unbind() can detach their
 * listeners. unbind() may run once; a second call throws IllegalStateException.
 */
package com.app.domain.zkt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.domain.zkt.R;

public class MyTradingAreaActivity_ViewBinding implements Unbinder {
    /**
     * unbind() sets this to null to mark the binding as cleared.
     */
    private MyTradingAreaActivity target;

    private View imageTopBackView;
    private View btnAddView;

    @UiThread
    public MyTradingAreaActivity_ViewBinding(final MyTradingAreaActivity target, View source) {
        this.target = target;

        View view;
        target.textTopTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'textTopTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.textNoData = Utils.findRequiredViewAsType(source, R.id.text_no_data, "field 'textNoData'", TextView.class);
        view = Utils.findRequiredView(source, R.id.image_top_back, "method 'onClick'");
        imageTopBackView = view;
        // Both listeners are debounced and pass the tapped view on, so onClick can switch on its
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClick'");
        btnAddView = view;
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
        MyTradingAreaActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Nulling target first makes a repeat unbind fail the check above.
        this.target = null;

        target.textTopTitle = null;
        target.recyclerView = null;
        target.textNoData = null;

        // Removing the listeners drops their reference to the activity before the view references
        // go.
        imageTopBackView.setOnClickListener(null);
        imageTopBackView = null;
        btnAddView.setOnClickListener(null);
        btnAddView = null;
    }
}
