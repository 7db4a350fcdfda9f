// Stand-in for RecordView's resources (com.devlomi.record_view, not served): the basket view's id.
package com.devlomi.record_view;

import android.view.View;

public final class R {
    public static final class id {
        public static int basket_img = View.generateViewId();
    }
}
