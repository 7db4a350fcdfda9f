/*
 * Checks helpers of the app without screens: an order's payment status from its total and the
 * amount paid, two-place rounding, reading and writing server times across time zones, pre-order
 * detection, blank-string checks and the confirmation dialog's answers to its listener. The
 * time-zone checks set the JVM's default zone and restore it in a finally block, because that
 * default is shared with other tests in the same process.
 */
package com.garrotra.epos_2021.comman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.fragment.ConfirmationDialogFragment;
import com.garrotra.epos_2021.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class CoreServicesTest {

    @Test
    public void paymentStatusAndRounding() {
        // Expected results: nothing paid gives -1, part paid gives 0, and paid in full or over
        // gives 1.
        assertEquals(-1, CommonFunctions.orderPaymentStatus(12.5f, 0f));
        assertEquals(0, CommonFunctions.orderPaymentStatus(12.5f, 12.49f));
        // 0.1f + 0.2f need not equal 0.3f exactly as floats, yet the order must count as fully
        // paid.
        assertEquals(1, CommonFunctions.orderPaymentStatus(0.3f, 0.1f + 0.2f));
        assertEquals(1, CommonFunctions.orderPaymentStatus(12.5f, 20f));
        // Half values round up at the second decimal place; a tolerance of 0 means the result must
        // be that exact float.
        assertEquals(2.35f, MyApp.getInstance().roundTo(2.345f), 0f);
        assertEquals(10.01f, MyApp.getInstance().roundTo(10.005f), 0f);
    }

    @Test
    public void serverTimesAreUtcShownInLocalTime() {
        TimeZone before = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/London"));
        try {
            // 13:30 UTC in summer is 14:30 in London
            assertEquals("14:30", CommonFunctions.formatUnknownDateTime("2024-07-01T13:30:00.000000Z", Constants.PHP_DATE_TIME_FORMAT_ZULU, "HH:mm"));
            // a plain server time where a UTC one was expected is still read (as local time)
            assertEquals("01-07-2024", CommonFunctions.formatUnknownDateTime("2024-07-01 13:30:00", Constants.PHP_DATE_TIME_FORMAT_ZULU, "dd-MM-yyyy"));
            // A string that cannot be parsed is returned unchanged.
            assertEquals("not a date", CommonFunctions.formatUnknownDateTime("not a date", Constants.PHP_DATE_TIME_FORMAT, "dd-MM-yyyy"));
            long ms = CommonFunctions.convertToDate("2024-07-01 14:30:00", Constants.PHP_DATE_TIME_FORMAT).getTime();
            // Round trip: a London summer-time local time of 14:30 becomes milliseconds, then is
            // written in the Zulu format as 13:30 UTC.
            assertEquals("2024-07-01T13:30:00.000000Z", CommonFunctions.convertMsToDesiredFormat(ms, Constants.PHP_DATE_TIME_FORMAT_ZULU));
        } finally {
            TimeZone.setDefault(before);
        }
        // Tomorrow is taken as now plus 86,400,000 ms (24 hours), formatted in the restored
        // default zone.
        String tomorrow = CommonFunctions.formatMiliToDesireFormat(System.currentTimeMillis() + 86400000L, "yyyy-MM-dd");
        String today = CommonFunctions.getCurrentTimeFormatted("yyyy-MM-dd");
        // A later day counts as a pre-order only while pending, and today never counts when a
        // status is given; the variant without a status accepts today.
        assertTrue(CommonFunctions.isPreOrder(tomorrow, "pending"));
        assertFalse(CommonFunctions.isPreOrder(tomorrow, "delivered"));
        assertFalse(CommonFunctions.isPreOrder(today, "pending"));
        assertTrue(CommonFunctions.isPreOrderWithoutStatus(today));
        assertFalse(Validators.isNullOrEmpty(" a "));
        // Strings of spaces count as empty, as does null.
        assertTrue(Validators.isNullOrEmpty("  ") && Validators.isNullOrEmpty(null));
    }

    @Test
    public void confirmationDialogAnswersItsListener() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Object> answers = new ArrayList<>();
        // Each pass shows a fresh dialog, clicks one button and checks that the dialog has been
        // removed; the listener gets "confirm" for the first button and "cancel" for the second.
        for (int button : new int[]{R.id.btnConfirm, R.id.btnCancel}) {
            ConfirmationDialogFragment dialog = MyApp.getInstance().getInstanceConfirmationDialog("Cancel order", "Are you sure?", 2, "Confirm", "Cancel");
            dialog.show(activity.getSupportFragmentManager(), "confirm");
            // The listener is set after show() but before the looper runs, so it is in place
            // before any click.
            dialog.setDialogDismissListener(answers::add);
            ShadowLooper.idleMainLooper();
            dialog.getDialog().findViewById(button).performClick();
            ShadowLooper.idleMainLooper();
            assertFalse(dialog.isAdded());
        }
        assertEquals(List.of("confirm", "cancel"), answers);

        // The one-button form (type 1, empty confirm label) must hide the confirm button entirely.
        ConfirmationDialogFragment info = MyApp.getInstance().getInstanceConfirmationDialog("Error", "No printer", 1, "", "Okay");
        info.show(activity.getSupportFragmentManager(), "info");
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, info.getDialog().findViewById(R.id.btnConfirm).getVisibility());
    }
}
