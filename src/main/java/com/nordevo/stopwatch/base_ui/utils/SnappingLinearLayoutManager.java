package com.nordevo.stopwatch.base_ui.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.s_2;

import o0.u_2;

public final class SnappingLinearLayoutManager extends LinearLayoutManager {
    @Override
    public final void B0(final RecyclerView recyclerView, final int position) {
        // Each call builds a new scroller and sets its target position before starting it.
        final u_2 scroller = new s_2(recyclerView.getContext(), 1);
        scroller.a = position;
        C0(scroller);
    }

    public SnappingLinearLayoutManager(int orientation) {
        super(orientation);
    }
}
