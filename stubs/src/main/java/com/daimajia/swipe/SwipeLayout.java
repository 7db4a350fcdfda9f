package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for AndroidSwipeLayout's SwipeLayout (com.daimajia.swipe:library, not served): a row whose bottom view
 * (e.g. the delete button) is revealed by dragging from an edge. Only what the app calls: addDrag, setSwipeEnabled,
 * open and close; the bottom view is shown while the row is open.
 */
public class SwipeLayout extends FrameLayout {

    public enum DragEdge { Left, Top, Right, Bottom }

    private final Map<DragEdge, View> dragEdges = new HashMap<>();
    private boolean swipeEnabled = true;
    private boolean open;

    public SwipeLayout(Context context) {
        super(context);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addDrag(DragEdge dragEdge, View child) {
        dragEdges.put(dragEdge, child);
        child.setVisibility(open ? VISIBLE : GONE);
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public void open(boolean smooth) {
        if (!swipeEnabled) return;
        open = true;
        for (View v : dragEdges.values()) v.setVisibility(VISIBLE);
    }

    public void close(boolean smooth) {
        open = false;
        for (View v : dragEdges.values()) v.setVisibility(GONE);
    }
}
