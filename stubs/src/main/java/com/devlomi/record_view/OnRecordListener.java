// Stand-in for RecordView (com.devlomi.record_view, not served): the listener of a recording gesture.
package com.devlomi.record_view;

public interface OnRecordListener {
    void onStart();

    void onCancel();

    void onFinish(long recordTime, boolean limitReached);

    void onLessThanSecond();

    void onLock();
}
