/*
 * Shows today's time slots in a non-cancelable dialog, then a final "Custom" entry. Slots run from
 * the business morning start time to the evening end time, in steps of reservation_slot_gap
 * minutes (15 if unset), keeping only those after now. Tapping a slot records it in
 * selectedTimeSlot. Tapping Custom opens a 24-hour TimePickerDialog, and a result not in the past
 * replaces that last entry. Confirm passes the chosen slot to the DialogDismissListener; Cancel
 * passes an empty string. The slot list and adapter are shared by the loader, the click handler
 * and the picker callback, so initViews must run before fetchSlots creates data the adapter shows.
 */
package com.garrotra.epos_2021.fragment;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TimePicker;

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
import com.garrotra.epos_2021.utils.Constants;
import com.garrotra.epos_2021.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class TimeSelectionDeliveryDialog extends DialogFragment {

    private TextView tvSelectedTime;
    private Button btnConfirm;
    private Button btnCancel;
    private DialogDismissListener dialogDismissListener;
    private TimeslotsSelectionAdapter adapter;
    /**
     * Time given to the constructor, shown as "Given Time:- " plus the value when not empty;
     * unrelated to the selection.
     */
    private String selectedTime = "";
    /**
     * "HH:mm" slot strings followed by one entry that is "Custom" or a custom time; the adapter
     * reads this same list.
     */
    private ArrayList<String> timeSlotsString = new ArrayList<>();
    /**
     * Current choice: seeded from the "selected_time" argument, changed by slot taps and the
     * picker, and sent on confirm.
     */
    private String selectedTimeSlot = "";
    TimePickerDialog.OnTimeSetListener timeSetListener =
            new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker timePicker, int hour, int minutes) {
                    try {
                        Calendar calendar = Calendar.getInstance();
                        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
                        int currentMins = calendar.get(Calendar.MINUTE);
                        // A custom time is only accepted if it is not already past
                        boolean isValidTime = false;
                        if (hour == currentHour) {
                            if (minutes >= currentMins) {
                                isValidTime = true;
                            }
                        } else {
                            if (hour > currentHour) {
                                isValidTime = true;
                            }
                        }
                        if (isValidTime) {
                            String mins = "";
                            // Pads minutes to two digits, e.g. 9 and 5 become "9:05"; the hour is
                            // not padded, unlike the "HH:mm" slots.
                            if (minutes < 10)
                                mins = "0" + minutes;
                            else
                                mins = String.valueOf(minutes);
                            selectedTimeSlot = String.valueOf(hour) + ":" + mins;
                            // The adapter's selection is set directly; tvSelectedTime is not
                            // updated for a custom time.
                            adapter.selectedTimeslot = selectedTimeSlot;
                            // Writes the custom time into the last entry so the grid shows it
                            // where "Custom" was.
                            timeSlotsString.set(timeSlotsString.size() - 1, selectedTimeSlot);

                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.makeToast(getActivity(), "Invalid timeslot");
                            // Puts "Custom" back and reselects the earlier choice, which this
                            // rejected time did not replace.
                            selectOldTimeSlot();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };


    public TimeSelectionDeliveryDialog() {
    }

    public TimeSelectionDeliveryDialog(String time) {
        this.selectedTime = time;
    }

    @Override
    public int getTheme() {
        return R.style.MyDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // With this set, back presses and outside taps do not close the dialog, so it ends only
        // through Confirm or Cancel.
        getDialog().setCancelable(false);
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_reservation_timeslot, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            if (getArguments() != null) {
                // May set null if the bundle lacks the key; the null-or-empty checks elsewhere
                // treat that as no selection.
                selectedTimeSlot = getArguments().getString("selected_time");
            }
            initViews(view);
            setListeners();
            // Runs after initViews because it writes adapter.selectedTimeslot and notifies the
            // adapter.
            fetchSlots();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds today's bounds by formatting now as "dd-MM-yyyy" and parsing it joined with each
     * setting's "HH:mm" value.
     */
    private void fetchSlots() {
        try {
            SiteSetting morningStartTime = MyApp.getInstance().findSetting("business_morning_start_time");
            SiteSetting eveningEndTime = MyApp.getInstance().findSetting(Constants.BUSINESS_EVENING_END_TIME);
            SiteSetting slotGap = MyApp.getInstance().findSetting("reservation_slot_gap");
            // If either time setting is missing or empty the list stays empty, without even the
            // "Custom" entry.
            if (morningStartTime != null && eveningEndTime != null
                    && !Validators.isNullOrEmpty(eveningEndTime.value) && !Validators.isNullOrEmpty(morningStartTime.value)) {
                Calendar endTime = Calendar.getInstance();
                Date endDate = endTime.getTime();
                String date = CommonFunctions.formatMiliToDesireFormat(endDate.getTime(), "dd-MM-yyyy");
                Date currentDate = CommonFunctions.convertStringDateToDate1(date + " " + morningStartTime.value, "dd-MM-yyyy HH:mm");
                endDate = CommonFunctions.convertStringDateToDate1(date + " " + eveningEndTime.value, "dd-MM-yyyy HH:mm");
                Date startTime = currentDate;
                timeSlotsString.clear();
                // Step from opening to closing time, keeping only the slots still ahead of now
                while (startTime.getTime() <= endDate.getTime()) {
                    Calendar endCalendar = Calendar.getInstance();
                    endCalendar.setTime(startTime);
                    if (slotGap != null) {
                        // A gap value that is not an integer throws NumberFormatException, leaving
                        // the list empty with no "Custom" entry and no adapter refresh.
                        endCalendar.add(Calendar.MINUTE, Integer.parseInt(slotGap.value));
                    } else {
                        endCalendar.add(Calendar.MINUTE, 15);
                    }
                    // endTime still holds the current moment, captured before the loop, so it is
                    // the "now" cut-off.
                    if (startTime.getTime() > endTime.getTimeInMillis())
                        timeSlotsString.add(CommonFunctions.formatMiliToDesireFormat(startTime.getTime(), "HH:mm"));
                    startTime = endCalendar.getTime();
                }
                // Appended last so its index is size - 1, the position the click handler and
                // picker callbacks test and overwrite.
                timeSlotsString.add("Custom");
                // Highlights the argument's slot, if any, in the grid.
                if (!Validators.isNullOrEmpty(selectedTimeSlot)) {
                    adapter.selectedTimeslot = selectedTimeSlot;
                }
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews(View view) {
        try {
            RecyclerView rvTimeSlots = view.findViewById(R.id.rvTimeSlots);
            TextView tvTitle = view.findViewById(R.id.tvTitle);
            TextView tvSelectedDate = view.findViewById(R.id.tvSelectedDate);
            if (!Validators.isNullOrEmpty(selectedTime)) {
                tvSelectedDate.setVisibility(View.VISIBLE);
                tvSelectedDate.setText("Given Time:- " + selectedTime);
            }
            tvTitle.setText("Select Time");
            tvSelectedTime = view.findViewById(R.id.tvSelectedTime);
            btnConfirm = view.findViewById(R.id.btnConfirm);
            btnCancel = view.findViewById(R.id.btnCancel);
            // A tap refreshes the grid, then either records a listed slot or, for the last
            // position, opens the picker.
            adapter = new TimeslotsSelectionAdapter(timeSlotsString, (position, item) -> {
                try {
                    adapter.notifyDataSetChanged();
                    // Positions before the last are real slots; the label shows e.g. "11:30
                    // selected".
                    if (position < (timeSlotsString.size() - 1)) {
                        selectedTimeSlot = (String) item;

                        if (Validators.isNullOrEmpty(selectedTimeSlot)) {
                            tvSelectedTime.setVisibility(View.GONE);

                        } else {
                            tvSelectedTime.setVisibility(View.VISIBLE);
                            tvSelectedTime.setText(selectedTimeSlot + " selected");
                        }
                    }

                    // The last entry is "Custom" and opens a time picker
                    if (position == (timeSlotsString.size() - 1)) {
                        Calendar calendar = Calendar.getInstance();
                        int hour = calendar.get(Calendar.HOUR_OF_DAY);
                        int mins = calendar.get(Calendar.MINUTE);
                        // Opens at the current time in 24-hour mode; its result goes to
                        // timeSetListener.
                        TimePickerDialog timePickerDialog = new TimePickerDialog(
                                getActivity(),
                                timeSetListener,
                                hour,
                                mins,
                                true
                        );
                        timePickerDialog.show();
                        // Cancelling restores "Custom" and the earlier choice like
                        // selectOldTimeSlot, and also refreshes the label.
                        timePickerDialog.setOnCancelListener(dialog -> {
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
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            rvTimeSlots.setAdapter(adapter);
            // Lays the slots out eight per row.
            rvTimeSlots.setLayoutManager(new GridLayoutManager(getActivity(), 8));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListeners() {
        try {
            btnCancel.setOnClickListener(view -> {
                // The empty string tells the caller no time was chosen; the dialog closes even
                // without a listener.
                if (dialogDismissListener != null)
                    dialogDismissListener.onDialogDismiss("");
                dismiss();
            });
            btnConfirm.setOnClickListener(view -> {
                // With nothing chosen the dialog stays open with a prompt, since it cannot be
                // cancelled by other means.
                if (Validators.isNullOrEmpty(selectedTimeSlot))
                    ToastUtils.makeToast(requireContext(), "Please select time");
                else {
                    if (dialogDismissListener != null)
                        dialogDismissListener.onDialogDismiss(selectedTimeSlot);
                    dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Run after an invalid custom time: restores the "Custom" entry and reselects the previous
     * slot, leaving the label as it was.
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
