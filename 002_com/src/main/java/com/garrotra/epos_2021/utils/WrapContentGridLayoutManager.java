/*
 * A GridLayoutManager whose layout pass catches IndexOutOfBoundsException, prints its stack trace
 * and returns, so that pass ends early instead of crashing the app; the span count goes straight
 * to GridLayoutManager.
 */
package com.garrotra.epos_2021.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class WrapContentGridLayoutManager extends GridLayoutManager {
    public WrapContentGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
