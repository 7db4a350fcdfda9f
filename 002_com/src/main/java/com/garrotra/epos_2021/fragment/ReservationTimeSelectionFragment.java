/*
 * Shows a grid of reservation times in a dialog that cannot be cancelled, and reports the chosen
 * time through a DialogDismissListener. onViewCreated reads any preselected time, then initViews
 * creates the adapter over the shared timeSlotsString list, setListeners wires the buttons, and
 * fetchSlots fills the list from three site settings. The last grid entry is a custom slot:
 * tapping it opens a TimePickerDialog, and a result that is not earlier than the current time of
 * day replaces that entry. The grid callback, the time picker, the picker's cancel handler and
 * Confirm all read or write selectedTimeSlot.
 */
package com.garrotra.epos_2021.fragment;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.comman.CommonFunctions;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.interfaces.DialogDismissListener;
import com.garrotra.epos_2021.models.SiteSetting;
import com.garrotra.epos_2021.online.adapters.TimeslotsSelectionAdapter;
import com.garrotra.epos_2021.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class ReservationTimeSelectionFragment extends DialogFragment {

    private DialogDismissListener dialogDismissListener;
    /**
     * Backing list given to the adapter and filled in place by fetchSlots; after a successful
     * fetch its last index holds the custom entry, which the click handler and time picker use to
     * tell it apart from ordinary slots.
     */
    private ArrayList<String> timeSlotsString = new ArrayList<>();
    private Button btnConfirm;
    private Button btnCancel;
    private TimeslotsSelectionAdapter adapter;
    /**
     * Current choice, in HH:mm or H:mm form; starts empty, becomes null if the arguments lack
     * "selected_time", and is what Confirm sends back.
     */
    private String selectedTimeSlot = "";
    private TextView tvSelectedTime;

    @Override
    public int getTheme() {
        return R.style.MyDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Back presses and outside taps do not close the dialog, so only Cancel or Confirm end it;
        // the window spans the screen width and wraps its height.
        getDialog().setCancelable(false);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_reservation_timeslot, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            if (getArguments() != null)
                selectedTimeSlot = getArguments().getString("selected_time");
            // initViews must run before fetchSlots because it creates the adapter that fetchSlots
            // writes the preselection to and notifies.
            initViews(view);
            setListeners();
            fetchSlots();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds slots from reservation_start_time to reservation_end_time inclusive, stepping by
     * reservation_slot_gap minutes, or by 15 when that setting is absent; nothing is built unless
     * both bounds exist and are non-empty.
     */
    private void fetchSlots() {
        try {
            SiteSetting startTime = MyApp.getInstance().findSetting("reservation_start_time");
            SiteSetting endTime = MyApp.getInstance().findSetting("reservation_end_time");
            SiteSetting slotGap = MyApp.getInstance().findSetting("reservation_slot_gap");

            if (startTime != null && endTime != null) {
                if (!Validators.isNullOrEmpty(endTime.value) && !Validators.isNullOrEmpty(startTime.value)) {
                    Date dateStart = CommonFunctions.convertStringDateToDate(startTime.value, "HH:mm");
                    Date dateEnd = CommonFunctions.convertStringDateToDate(endTime.value, "HH:mm");
                    timeSlotsString.clear();
                    // Example: start 12:00, end 12:30, gap 15 gives 12:00, 12:15 and 12:30; the
                    // next step, 12:45, is past the end and stops the loop.
                    while (dateStart.getTime() <= dateEnd.getTime()) {
                        timeSlotsString.add(CommonFunctions.formatMiliToDesireFormat(dateStart.getTime(),
                                "HH:mm"));

                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(dateStart);
                        if (slotGap != null) {
                            // A gap value that is not an integer throws NumberFormatException, and
                            // the catch below then leaves the slots added so far with no Custom
                            // entry and no adapter refresh.
                            calendar.add(Calendar.MINUTE, Integer.parseInt(slotGap.value));
                        } else {
                            calendar.add(Calendar.MINUTE, 15);
                        }
                        dateStart = calendar.getTime();
                    }
                    // Last entry lets the user pick a custom time
                    timeSlotsString.add("Custom");
                    // Passes the time from the arguments to the adapter before the refresh.
                    if (!Validators.isNullOrEmpty(selectedTimeSlot)) {
                        adapter.selectedTimeslot = selectedTimeSlot;
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews(@NonNull View view) {
        try {
            RecyclerView rvTimeslots = view.findViewById(R.id.rvTimeSlots);
            tvSelectedTime = view.findViewById(R.id.tvSelectedTime);
            btnConfirm = view.findViewById(R.id.btnConfirm);
            btnCancel = view.findViewById(R.id.btnCancel);
            // Grid tap callback: i is the tapped position and o its item. Any position before the
            // last is an ordinary slot and becomes the selection; the last position opens the time
            // picker instead.
            rvTimeslots.setAdapter(adapter = new TimeslotsSelectionAdapter(timeSlotsString, (i, o) -> {
                try {
                    adapter.notifyDataSetChanged();
                    if (i < timeSlotsString.size() - 1) {
                        selectedTimeSlot = (String) o;
                        if (Validators.isNullOrEmpty(selectedTimeSlot)) {
                            tvSelectedTime.setVisibility(View.GONE);
                        } else {
                            tvSelectedTime.setVisibility(View.VISIBLE);
                            tvSelectedTime.setText(selectedTimeSlot + " selected");
                        }
                    }
                    // The picker starts at the current hour and minute in 24-hour mode; the chosen
                    // time arrives in timeSetListener.
                    if (i == timeSlotsString.size() - 1) {
                        Calendar mcurrentTime = Calendar.getInstance();
                        TimePickerDialog mTimePicker = new TimePickerDialog(getActivity(), timeSetListener,
                                mcurrentTime.get(Calendar.HOUR_OF_DAY), mcurrentTime.get(Calendar.MINUTE), true);
                        mTimePicker.show();
                        // Cancelling the picker points the adapter back at the previous selection,
                        // puts "Custom" back in the last cell, then refreshes the selected-time
                        // label.
                        mTimePicker.setOnCancelListener(dialogInterface -> {
                            adapter.selectedTimeslot = selectedTimeSlot;
                            timeSlotsString.set(timeSlotsString.size() - 1, "Custom");
                            adapter.notifyDataSetChanged();
                            if (Validators.isNullOrEmpty(selectedTimeSlot)) {
                                tvSelectedTime.setVisibility(View.GONE);
                            } else {
                                tvSelectedTime.setVisibility(View.VISIBLE);
                                tvSelectedTime.setText(selectedTimeSlot + " selected");
                            }
                        });
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }));
            rvTimeslots.setLayoutManager(new GridLayoutManager(getActivity(), 8));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Accepts a picked time only if it is not earlier than now within the same day: hours are
     * compared first, and minutes only when the hours match. Example at 14:20: 14:25 and 15:00
     * pass, while 14:10 and 13:59 show a toast.
     */
    TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker timePicker, int hourOfDay, int minutes) {
            try {
                Calendar mcurrentTime = Calendar.getInstance();
                int nowHour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int nowMinute = mcurrentTime.get(Calendar.MINUTE);

                boolean validTime = false;
                if (hourOfDay == nowHour) {
                    if (minutes >= nowMinute) {
                        validTime = true;
                    }
                } else if (hourOfDay > nowHour) {
                    validTime = true;
                }

                if (validTime) {
                    String minute = "";
                    // Minutes are zero-padded but the hour is not, so 9:05 is stored as "9:05",
                    // while generated slots are formatted as HH:mm.
                    if (minutes < 10) {
                        minute = "0" + minutes;
                    } else {
                        minute = String.valueOf(minutes);
                    }
                    selectedTimeSlot = hourOfDay + ":" + minute;
                    adapter.selectedTimeslot = selectedTimeSlot;
                    // The custom time replaces the last entry, so the grid shows it where "Custom"
                    // was.
                    timeSlotsString.set(timeSlotsString.size() - 1, selectedTimeSlot);
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.makeToast(getActivity(), "Invalid timeslot");
                    selectOldTimeSlot();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private void setListeners() {
        try {
            // Cancel reports null and Confirm reports selectedTimeSlot, which is still empty if
            // nothing was chosen; both dismiss the dialog whether or not a listener is set.
            btnCancel.setOnClickListener(view -> {
                if (dialogDismissListener != null) {
                    dialogDismissListener.onDialogDismiss(null);
                }
                dismiss();
            });
            btnConfirm.setOnClickListener(view -> {
                if (dialogDismissListener != null) {
                    dialogDismissListener.onDialogDismiss(selectedTimeSlot);
                }
                dismiss();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Undoes a rejected custom pick: the adapter gets back the last accepted selection and the
     * last cell reads "Custom" again.
     */
    private void selectOldTimeSlot() {
        try {
            adapter.selectedTimeslot = selectedTimeSlot;
            timeSlotsString.set(timeSlotsString.size() - 1, "Custom");
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
