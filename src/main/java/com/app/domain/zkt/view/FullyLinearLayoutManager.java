package com.app.domain.zkt.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical LinearLayoutManager for a RecyclerView placed inside a ScrollView. Auto-measure stays
 * on, so when the ScrollView measures the list with an unbounded height every row is laid out and
 * the list wraps its whole content; the ScrollView then does the scrolling. With a bounded height
 * it behaves like a plain LinearLayoutManager.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }
}
