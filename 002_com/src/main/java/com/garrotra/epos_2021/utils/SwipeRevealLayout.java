/*
 * Places the main view itself in onLayout and lets a ViewDragHelper move it during drags.
 * placeSecondaryView lays out the secondary view after every layout and every jump, and in
 * same-level mode after each drag step too. isOpen is the only stored state: open and close set it
 * before moving, and onLayout uses it to restore the open or closed position. Touches reach the
 * helper through onInterceptTouchEvent and onTouchEvent, animated slides advance in computeScroll,
 * and on release the callback picks open or close.
 */
package com.garrotra.epos_2021.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.garrotra.R;

/**
 * A row that slides open to show the view behind it (e.g. a delete button). The first child is the secondary view
 * (behind), the second the main view. Attributes (R.styleable.SwipeRevealLayout): dragEdge (left 1, right 2,
 * top 4, bottom 8), mode (normal 0: the secondary view stays put; same_level 1: it moves with the main view),
 * flingVelocity and minDistRequestDisallowParent.
 */
public class SwipeRevealLayout extends ViewGroup {

    /**
     * The edges are distinct bits, but every check compares dragEdge with ==, so a combined value
     * such as 3 matches no edge and the row cannot move.
     */
    public static final int DRAG_EDGE_LEFT = 1;
    public static final int DRAG_EDGE_RIGHT = 1 << 1;
    public static final int DRAG_EDGE_TOP = 1 << 2;
    public static final int DRAG_EDGE_BOTTOM = 1 << 3;

    public static final int MODE_NORMAL = 0;
    public static final int MODE_SAME_LEVEL = 1;

    private View mainView;
    private View secondaryView;
    private int dragEdge = DRAG_EDGE_LEFT;
    private int mode = MODE_NORMAL;
    /**
     * In dp per second; onViewReleased divides the pixel velocity by the density first, so 600
     * px/s at density 2 is 300 and meets this default.
     */
    private int flingVelocity = 300;
    /**
     * Pixels the finger must travel along the drag axis before the parent is asked to stop
     * intercepting; 0 means any move.
     */
    private int minDistRequestDisallowParent = 0;
    private boolean isOpen;
    /**
     * Set on ACTION_DOWN in onTouchEvent and used only for that distance.
     */
    private float dragStartX, dragStartY;
    private final ViewDragHelper dragHelper;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SwipeRevealLayout, 0, 0);
            dragEdge = a.getInteger(R.styleable.SwipeRevealLayout_dragEdge, DRAG_EDGE_LEFT);
            flingVelocity = a.getInteger(R.styleable.SwipeRevealLayout_flingVelocity, flingVelocity);
            mode = a.getInteger(R.styleable.SwipeRevealLayout_mode, MODE_NORMAL);
            minDistRequestDisallowParent = a.getDimensionPixelSize(R.styleable.SwipeRevealLayout_minDistRequestDisallowParent, 0);
            a.recycle();
        }
        // callback is a field initializer further down, and field initializers run before the
        // constructor body, so it is already set here.
        dragHelper = ViewDragHelper.create(this, 1.0f, callback);
    }

    public void open(boolean animation) {
        // isOpen changes before the slide, so a layout pass during the animation keeps the target
        // position.
        isOpen = true;
        moveMainViewTo(openLeft(), openTop(), animation);
    }

    public void close(boolean animation) {
        isOpen = false;
        moveMainViewTo(getPaddingLeft(), getPaddingTop(), animation);
    }

    public boolean isOpened() {
        return isOpen;
    }

    private void moveMainViewTo(int left, int top, boolean animation) {
        // Without a main view nothing moves, though isOpen has already changed.
        if (mainView == null) {
            return;
        }
        if (animation) {
            dragHelper.smoothSlideViewTo(mainView, left, top);
            // This schedules the frames in which computeScroll advances the slide.
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            // Stopping a running slide first keeps it from pulling the view back after the jump.
            dragHelper.abort();
            // Offsets move by the difference, e.g. from left 0 to an open left of 120 shifts the
            // view by +120.
            mainView.offsetLeftAndRight(left - mainView.getLeft());
            mainView.offsetTopAndBottom(top - mainView.getTop());
            placeSecondaryView();
        }
    }

    private boolean horizontal() {
        return dragEdge == DRAG_EDGE_LEFT || dragEdge == DRAG_EDGE_RIGHT;
    }

    private int openLeft() {
        int width = secondaryView == null ? 0 : secondaryView.getMeasuredWidth();
        // With padding 8 and a secondary width of 120, a left edge opens at 128 and a right edge
        // at -112; before the first measure the width is 0.
        if (dragEdge == DRAG_EDGE_LEFT) return getPaddingLeft() + width;
        if (dragEdge == DRAG_EDGE_RIGHT) return getPaddingLeft() - width;
        return getPaddingLeft();
    }

    private int openTop() {
        int height = secondaryView == null ? 0 : secondaryView.getMeasuredHeight();
        if (dragEdge == DRAG_EDGE_TOP) return getPaddingTop() + height;
        if (dragEdge == DRAG_EDGE_BOTTOM) return getPaddingTop() - height;
        return getPaddingTop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children after the second are measured but never laid out.
        if (getChildCount() >= 2) {
            secondaryView = getChildAt(0);
            mainView = getChildAt(1);
        } else if (getChildCount() == 1) {
            // With a single child, the open and closed positions coincide and the drag range is 0,
            // so the row stays closed.
            mainView = getChildAt(0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            height = Math.max(height, child.getMeasuredHeight());
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        // The size is the largest child plus padding, resolved against the parent's spec.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mainView == null) {
            return;
        }
        // Reading isOpen keeps a relayout from snapping an opened row shut.
        int left = isOpen ? openLeft() : getPaddingLeft();
        int top = isOpen ? openTop() : getPaddingTop();
        mainView.layout(left, top, left + mainView.getMeasuredWidth(), top + mainView.getMeasuredHeight());
        placeSecondaryView();
    }

    // Normal mode: the secondary view sits at the drag edge; same level: it follows the main view's edge.
    private void placeSecondaryView() {
        if (secondaryView == null || mainView == null) {
            return;
        }
        int w = secondaryView.getMeasuredWidth(), h = secondaryView.getMeasuredHeight();
        int left = getPaddingLeft(), top = getPaddingTop();
        if (dragEdge == DRAG_EDGE_RIGHT) {
            // For a 400-wide layout with no padding and a 120-wide secondary, normal mode puts it
            // at 280, while same-level mode puts it against the main view's right edge.
            left = mode == MODE_SAME_LEVEL ? mainView.getRight() : getMeasuredWidth() - getPaddingRight() - w;
        } else if (dragEdge == DRAG_EDGE_LEFT && mode == MODE_SAME_LEVEL) {
            // In normal mode the left-edge secondary view stays at the left padding.
            left = mainView.getLeft() - w;
        } else if (dragEdge == DRAG_EDGE_BOTTOM) {
            top = mode == MODE_SAME_LEVEL ? mainView.getBottom() : getMeasuredHeight() - getPaddingBottom() - h;
        } else if (dragEdge == DRAG_EDGE_TOP && mode == MODE_SAME_LEVEL) {
            top = mainView.getTop() - h;
        }
        secondaryView.layout(left, top, left + w, top + h);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The helper claims the gesture only once it detects a drag on the main view.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dragStartX = event.getX();
            dragStartY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && getParent() != null) {
            // Distance is measured along the drag axis only, so a vertical scroll in a horizontal
            // row leaves the parent in charge until the threshold.
            float distance = horizontal() ? Math.abs(event.getX() - dragStartX) : Math.abs(event.getY() - dragStartY);
            if (distance >= minDistRequestDisallowParent) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here.
        return true;
    }

    @Override
    public void computeScroll() {
        // The slide is advanced frame by frame until the helper reports it has settled.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private final ViewDragHelper.Callback callback = new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // Only the main view can be captured, so touches on the secondary view never drag it.
            return child == mainView;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            if (!horizontal()) return child.getLeft();
            int closed = getPaddingLeft(), open = openLeft();
            // The result is kept between the closed and open positions whatever their sign: with
            // closed 0 and open -120, -200 becomes -120 and 30 becomes 0.
            return Math.max(Math.min(closed, open), Math.min(Math.max(closed, open), left));
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            if (horizontal()) return child.getTop();
            int closed = getPaddingTop(), open = openTop();
            return Math.max(Math.min(closed, open), Math.min(Math.max(closed, open), top));
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            // A zero range on the other axis keeps the helper from starting a drag along it.
            return horizontal() && secondaryView != null ? secondaryView.getMeasuredWidth() : 0;
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            return !horizontal() && secondaryView != null ? secondaryView.getMeasuredHeight() : 0;
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            if (mode == MODE_SAME_LEVEL) {
                // In normal mode the secondary view stays where it is and the main view slides
                // over it.
                placeSecondaryView();
            }
            ViewCompat.postInvalidateOnAnimation(SwipeRevealLayout.this);
        }

        // A fling towards the open side opens, away closes; otherwise the nearer half wins.
        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            float velocity = horizontal() ? xvel : yvel;
            // Left and top edges open towards larger coordinates, right and bottom towards smaller
            // ones.
            int openSign = (dragEdge == DRAG_EDGE_LEFT || dragEdge == DRAG_EDGE_TOP) ? 1 : -1;
            float velocityDp = velocity / getResources().getDisplayMetrics().density;
            boolean open;
            // For example, a left-edge drag released at 800 px/s on density 2 is 400 dp/s, so it
            // opens.
            if (Math.abs(velocityDp) >= flingVelocity) {
                open = velocity * openSign > 0;
            } else {
                int moved = horizontal() ? Math.abs(mainView.getLeft() - getPaddingLeft()) : Math.abs(mainView.getTop() - getPaddingTop());
                int range = horizontal() ? getViewHorizontalDragRange(mainView) : getViewVerticalDragRange(mainView);
                // A slow release 70 px into a 120 px range gives 140 >= 120 and opens; a range of
                // 0 always closes.
                open = moved * 2 >= range && range > 0;
            }
            if (open) open(true);
            else close(true);
        }
    };
}
