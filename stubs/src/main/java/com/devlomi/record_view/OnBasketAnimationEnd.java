// Stand-in for RecordView (com.devlomi.record_view, not served): called once a cancelled recording went to the basket.
package com.devlomi.record_view;

public interface OnBasketAnimationEnd {
    void onAnimationEnd();
}
