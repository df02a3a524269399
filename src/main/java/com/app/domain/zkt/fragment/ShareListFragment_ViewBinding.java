/*
 * Butter Knife-style binding for ShareListFragment. The constructor fills the fragment's four view
 * fields from the inflated layout, and unbind sets them back to null. No click listeners are wired
 * here. The fragment's callbacks check its unbinder so they do not use these fields after they are
 * cleared.
 */
package com.app.domain.zkt.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.domain.zkt.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShareListFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and set to null by unbind, which uses that to refuse a second call.
     */
    private ShareListFragment target;

    @UiThread
    public ShareListFragment_ViewBinding(ShareListFragment target, View source) {
        this.target = target;

        target.textNum = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'textNum'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareListFragment target = this.target;
        // A repeated unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, refreshLayout and the other views are null in the fragment.
        target.textNum = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.layoutNoData = null;
    }
}
