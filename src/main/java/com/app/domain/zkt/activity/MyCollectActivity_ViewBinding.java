/*
 * Binds MyCollectActivity's back image, title, two tab buttons and ViewPager to its fields, and
 * sends clicks on the two tab buttons to its onClick(View). The two clickable views are also kept
 * in private fields so unbind() can detach their listeners. unbind() clears the activity's fields
 * and the listeners once; a second call throws IllegalStateException.
 */
package com.app.domain.zkt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.domain.zkt.R;

public class MyCollectActivity_ViewBinding implements Unbinder {
    /**
     * unbind() sets this to null to mark the binding as cleared.
     */
    private MyCollectActivity target;

    /**
     * Kept only so unbind() can remove their click listeners.
     */
    private View btnMyAddressbookView;
    private View btnMyExclView;

    @UiThread
    public MyCollectActivity_ViewBinding(MyCollectActivity target, View source) {
        this.target = target;

        View view;
        // The back image is bound as a field, but no click listener is attached to it here.
        target.imageTopBack = Utils.findRequiredViewAsType(source, R.id.image_top_back, "field 'imageTopBack'", ImageView.class);
        target.textTopTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'textTopTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_my_addressbook, "field 'btnMyAddressbook' and method 'onClick'");
        target.btnMyAddressbook = Utils.castView(view, R.id.btn_my_addressbook, "field 'btnMyAddressbook'", TextView.class);
        btnMyAddressbookView = view;
        // Debounced, so a burst of taps reaches onClick once; onClick then maps the id to page 0
        // or page 1.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_my_excl, "field 'btnMyExcl' and method 'onClick'");
        target.btnMyExcl = Utils.castView(view, R.id.btn_my_excl, "field 'btnMyExcl'", TextView.class);
        btnMyExclView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets this.target be nulled first, so a second call fails the check below.
        MyCollectActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.imageTopBack = null;
        target.textTopTitle = null;
        target.btnMyAddressbook = null;
        target.btnMyExcl = null;
        target.viewpage = null;

        // Removing the listeners cuts their link back to the activity before the view references
        // are dropped.
        btnMyAddressbookView.setOnClickListener(null);
        btnMyAddressbookView = null;
        btnMyExclView.setOnClickListener(null);
        btnMyExclView = null;
    }
}
