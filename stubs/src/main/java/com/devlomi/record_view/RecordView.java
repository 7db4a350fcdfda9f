// Stand-in for RecordView (com.devlomi.record_view, not served): the bar shown while a voice message is recorded. It
// times the gesture that its RecordButton reports and tells the listener (the caller records through MediaRecorder):
// a press shorter than a second is dropped, a slide off the button cancels into the basket.
package com.devlomi.record_view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class RecordView extends FrameLayout {

    private OnRecordListener onRecordListener;
    private OnBasketAnimationEnd onBasketAnimationEnd;
    private long startTime;

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ImageView basket = new ImageView(context);
        basket.setId(R.id.basket_img);
        basket.setVisibility(GONE);
        addView(basket);
        setVisibility(GONE);
    }

    public void setOnRecordListener(OnRecordListener onRecordListener) {
        this.onRecordListener = onRecordListener;
    }

    public void setOnBasketAnimationEndListener(OnBasketAnimationEnd onBasketAnimationEnd) {
        this.onBasketAnimationEnd = onBasketAnimationEnd;
    }

    void onActionDown() {
        startTime = SystemClock.elapsedRealtime();
        setVisibility(VISIBLE);
        if (onRecordListener != null) onRecordListener.onStart();
    }

    void onActionUp() {
        setVisibility(GONE);
        long recordTime = SystemClock.elapsedRealtime() - startTime;
        if (onRecordListener == null) return;
        if (recordTime < 1000) onRecordListener.onLessThanSecond();
        else onRecordListener.onFinish(recordTime, false);
    }

    void onActionCancel() {
        setVisibility(GONE);
        if (onRecordListener != null) onRecordListener.onCancel();
        if (onBasketAnimationEnd != null) onBasketAnimationEnd.onAnimationEnd();
    }
}
