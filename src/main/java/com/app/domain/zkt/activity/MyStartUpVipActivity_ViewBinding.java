/*
 * Binds MyStartUpVipActivity's title, RecyclerView and empty-state layout to its fields, and makes
 * the back image call the activity's no-argument onClick(). The back image is kept only for its
 * listener, so that unbind() can detach it. unbind() nulls the activity's three view fields and
 * may run once; a second call throws IllegalStateException.
 */
package com.app.domain.zkt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.domain.zkt.R;

public class MyStartUpVipActivity_ViewBinding implements Unbinder {
    private MyStartUpVipActivity target;

    /**
     * The activity has no field for the back image; this reference exists only to clear its
     * listener.
     */
    private View imageTopBackView;

    @UiThread
    public MyStartUpVipActivity_ViewBinding(final MyStartUpVipActivity target, View source) {
        this.target = target;

        View view;
        target.textTopTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'textTopTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.image_top_back, "method 'onClick'");
        imageTopBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is ignored because the target method takes no arguments.
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyStartUpVipActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Nulling target first makes any later unbind call fail the check above.
        this.target = null;

        target.textTopTitle = null;
        target.recyclerView = null;
        target.layoutNoData = null;

        imageTopBackView.setOnClickListener(null);
        imageTopBackView = null;
    }
}
