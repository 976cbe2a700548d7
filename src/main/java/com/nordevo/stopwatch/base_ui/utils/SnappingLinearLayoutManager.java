/*
 * Linear layout manager whose smooth scroll to a position runs a standard LinearSmoothScroller
 * aimed at that position.
 */
package com.nordevo.stopwatch.base_ui.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public final class SnappingLinearLayoutManager extends LinearLayoutManager {
    @Override
    public final void smoothScrollToPosition(final RecyclerView recyclerView, final RecyclerView.State state, final int position) {
        // A new scroller is made for each call from the RecyclerView's context, because the
        // constructor gives the manager no context.
        final RecyclerView.SmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    public SnappingLinearLayoutManager(int orientation) {
        super(null, orientation, false);
    }
}
