package com.garrotra.epos_2021.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.models.SiteSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The reservation time dialog offers the slots between the business's reservation hours at its slot gap, plus "Custom". */
@RunWith(RobolectricTestRunner.class)
public class ReservationTimeSelectionTest {

    @Test
    public void slotsFollowTheReservationHoursAndTheChosenOneIsHandedBack() {
        setting("reservation_start_time", "18:00");
        setting("reservation_end_time", "19:00");
        setting("reservation_slot_gap", "30");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.Theme_Epos_2021);
        ReservationTimeSelectionFragment dialog = new ReservationTimeSelectionFragment();
        List<Object> answers = new ArrayList<>();
        dialog.setDialogDismissListener(answers::add);
        dialog.show(activity.getSupportFragmentManager(), "time");
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView slots = dialog.requireView().findViewById(R.id.rvTimeSlots);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < slots.getChildCount(); i++) shown.add(((TextView) slots.getChildAt(i).findViewById(R.id.tvTime)).getText().toString());
        assertEquals("[18:00, 18:30, 19:00, Custom]", shown.toString());
        slots.getChildAt(1).performClick();
        dialog.requireView().findViewById(R.id.btnConfirm).performClick();
        assertEquals("[18:30]", answers.toString());
    }

    private static void setting(String key, String value) {
        SiteSetting setting = new SiteSetting();
        setting.key = key;
        setting.value = value;
        MyApp.getInstance().siteSettings.add(setting);
    }
}
