/*
 * Connects a MoreNewsActivity to its inflated layout through ButterKnife. The constructor looks up
 * the title text, the list and the refresh layout by id, stores them in the activity's fields, and
 * wires the back image to the activity's onClick. unbind may run once; it clears those fields and
 * the listener, and a second call throws.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MoreNewsActivity_ViewBinding implements Unbinder {
    private MoreNewsActivity target;

    private View imageTopBackView;

    @UiThread
    public MoreNewsActivity_ViewBinding(final MoreNewsActivity target, View source) {
        this.target = target;

        View view;
        target.textTopTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'textTopTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // Only this view is kept in a field, because unbind needs it to remove the click listener;
        // the debouncing listener filters rapid repeat clicks.
        view = Utils.findRequiredView(source, R.id.image_top_back, "method 'onClick'");
        imageTopBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreNewsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes any later unbind call fail with the exception
        // above instead of touching the activity again.
        this.target = null;

        target.textTopTitle = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        imageTopBackView.setOnClickListener(null);
        imageTopBackView = null;
    }
}
