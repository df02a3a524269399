/*
 * Gives each RecyclerView item a left margin equal to the spacing and half the spacing above and
 * below it, with no right margin.
 */
package com.app.domain.zkt.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public SpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        outRect.left = spacing;
        // With a spacing of 20, each item gets 10 above and 10 below, so neighbours end up 20
        // apart. Odd values truncate, so a spacing of 15 gives 7 and 7, a 14 pixel gap.
        outRect.bottom = spacing/2;
        outRect.top = spacing/2;
    }
}
