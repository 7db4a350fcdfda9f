/*
 * Drives a logged-in staff session through the reservation screens and checks each result on
 * screen, in the local database and on the test server. It opens the reservation list, fills the
 * new-booking form and picks a time from its slot dialog, then saves the booking. It then accepts
 * the seeded pending booking from its view dialog. The StartTest helpers pump the main looper
 * between steps, and resumed finds the fragment that is on top at each stage, so the steps must
 * run in this order.
 */
package com.garrotra.epos_2021;

import static com.garrotra.epos_2021.StartTest.await;
import static com.garrotra.epos_2021.StartTest.clickText;
import static com.garrotra.epos_2021.StartTest.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotra.R;
import com.garrotra.epos_2021.fragment.NewReservationFragment;
import com.garrotra.epos_2021.fragment.ReservationListFragment;
import com.garrotra.epos_2021.models.Reservation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The Reservation tile lists the pulled bookings; a new one for two guests at a slot of the reservation hours (seed:
 * 12:00 to 22:00 every 30 minutes) is saved, listed and uploaded; the pending booking accepted in its view is approved
 * on this device and on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ReservationTest {

    @Test
    public void bookingsFromTheReservationTile() throws Exception {
        FragmentActivity home = (FragmentActivity) HomeTest.loginStaff();
        MyApp app = MyApp.getInstance();
        // clickText returns false rather than failing when the text is absent, so the tile is
        // awaited before it is clicked.
        await(() -> visibleTexts(home).contains("Reservation"));
        clickText(home.getWindow().getDecorView(), "Reservation");
        // The lambda yields null until "Pending" shows, so await keeps polling and the printed
        // list is the loaded one.
        System.out.println("Reservations: " + await(() -> visibleTexts(home).contains("Pending") ? visibleTexts(home) : null));
        assertTrue(visibleTexts(home).contains("Bob Smith"));

        clickText(home.getWindow().getDecorView(), "New reservation");
        // await retries while resumed returns null, that is, until the form fragment has been
        // added and resumed.
        NewReservationFragment form = (NewReservationFragment) await(() -> resumed(home, NewReservationFragment.class));
        ((EditText) home.findViewById(R.id.etName)).setText("Grace Hopper");
        // A single tap on the plus control; the saved booking is expected below to hold two
        // diners.
        home.findViewById(R.id.ivPlus).performClick();
        home.findViewById(R.id.etSelectTime).performClick();
        // Idling commits the dialog's fragment transaction, so the tag lookup on the next line
        // finds it.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment times = (DialogFragment) form.getChildFragmentManager().findFragmentByTag("reservation_time");
        RecyclerView slots = times.requireView().findViewById(R.id.rvTimeSlots);
        List<String> shown = new ArrayList<>();
        // Reads the time label of each laid-out row, in child order.
        for (int i = 0; i < slots.getChildCount(); i++) shown.add(((TextView) slots.getChildAt(i).findViewById(R.id.tvTime)).getText().toString());
        assertEquals(List.of("12:00", "12:30"), shown.subList(0, 2));
        // Slots from 12:00 to 22:00 every 30 minutes make 21 rows, with a "Custom" row after the
        // last one.
        assertEquals(List.of("22:00", "Custom"), shown.subList(shown.size() - 2, shown.size()));
        // The labels were read in child order, so the index of "19:30" (15 here) is also its row's
        // child position.
        slots.getChildAt(shown.indexOf("19:30")).performClick();
        times.requireView().findViewById(R.id.btnConfirm).performClick();
        // Idling lets the dialog close and write the chosen slot back into the time field.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("19:30", ((EditText) home.findViewById(R.id.etSelectTime)).getText().toString());
        EditText deposit = home.findViewById(R.id.etDepositAmount);
        deposit.setText("."); // not an amount: the form says so and keeps the booking
        home.findViewById(R.id.btnSave).performClick();
        // The error is a CharSequence; String.valueOf turns it into text, or into "null" if no
        // error was set.
        assertEquals("Please enter valid amount", String.valueOf(deposit.getError()));
        // With an empty deposit, the save goes through.
        deposit.setText("");
        home.findViewById(R.id.btnSave).performClick();

        // The new name appears only once the form has closed and the reloaded list shows the
        // booking.
        System.out.println("Reservations after the booking: " + await(() -> visibleTexts(home).contains("Grace Hopper") ? visibleTexts(home) : null));
        Reservation booked = null;
        // The last row with the matching name wins; if no row matches, booked stays null and the
        // next line throws.
        for (Reservation r : app.appDatabase.reservationDao().list()) if ("Grace Hopper".equals(r.customer_name)) booked = r;
        assertEquals(2, booked.diners);
        // The whole stored value is the failure message, and it must end in the chosen slot with
        // seconds.
        assertTrue(booked.reservation_date_time, booked.reservation_date_time.endsWith(" 19:30:00"));
        // The upload reaches the server later, so the lookup is retried until the record exists.
        assertEquals(2, await(() -> EposTestServer.SERVER.api.record("reservations", "customer_name", "Grace Hopper")).get("diners").getAsInt());

        clickText(home.getWindow().getDecorView(), "Pending");
        shadowOf(Looper.getMainLooper()).idle();
        // The view dialog is a child of the list fragment, so it is sought in that fragment's
        // child manager by tag.
        DialogFragment view = (DialogFragment) ((ReservationListFragment) resumed(home, ReservationListFragment.class)).getChildFragmentManager().findFragmentByTag("reservation_view");
        view.requireView().findViewById(R.id.btnAccept).performClick();
        assertEquals("Approved", await(() -> app.appDatabase.reservationDao().view("2")).reservation_status);
        // The server learns of the approval after the local write, so its status is awaited
        // separately.
        await(() -> "Approved".equals(EposTestServer.SERVER.api.record("reservations", "id", "2").get("reservation_status").getAsString()));
        assertEquals("1", EposTestServer.SERVER.api.record("reservations", "id", "2").get("reservation_status_id").getAsString());
        assertTrue(await(() -> visibleTexts(home).contains("Approved")));
    }

    /**
     * Returns the first resumed fragment of the given type, or null, which lets callers use it
     * inside await.
     */
    private static Fragment resumed(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f) && f.isResumed()) return f;
        return null;
    }
}
