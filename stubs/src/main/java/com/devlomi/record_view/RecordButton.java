// Stand-in for RecordView (com.devlomi.record_view, not served): the microphone button; pressing it records, lifting
// it ends the recording, sliding off it cancels; its RecordView tells the listener.
package com.devlomi.record_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class RecordButton extends AppCompatImageView {

    private RecordView recordView;

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener((view, event) -> {
            if (recordView == null) return false;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    recordView.onActionDown();
                    return true;
                case MotionEvent.ACTION_UP:
                    // Cancels only when lifted outside; RecordView's own button also follows
                    // ACTION_MOVE to cancel mid-slide.
                    if (event.getX() < 0 || event.getX() > getWidth() || event.getY() < 0 || event.getY() > getHeight()) recordView.onActionCancel();
                    else recordView.onActionUp();
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    recordView.onActionCancel();
                    return true;
            }
            return true;
        });
    }

    public void setRecordView(RecordView recordView) {
        this.recordView = recordView;
    }
}
