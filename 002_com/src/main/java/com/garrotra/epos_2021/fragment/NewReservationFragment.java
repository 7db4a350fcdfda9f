/*
 * A reservation form whose state lives in fields: the guest count, the chosen day in a Calendar
 * and the time string returned by the time dialog. onViewCreated pre-fills the caller from
 * callLogs, so manageIntents has to have parsed the "calllogs" argument before it runs. On save,
 * isValid checks the name, the time and the deposit amount in that order. saveReservation then
 * inserts the customer row and the reservation row, passes the reservation to
 * myApp.uploadReservation and goes back.
 */
package com.garrotra.epos_2021.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotra.R;
import com.garrotra.epos_2021.adapters.ReservationDepositAdapter;
import com.garrotra.epos_2021.base.BaseFragment;
import com.garrotra.epos_2021.comman.CommonFunctions;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.models.CallLogs;
import com.garrotra.epos_2021.models.Customer;
import com.garrotra.epos_2021.models.DepositType;
import com.garrotra.epos_2021.models.Reservation;
import com.garrotra.epos_2021.utils.Constants;
import com.garrotra.epos_2021.utils.ToastUtils;
import com.google.gson.Gson;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * A table booking taken at the till (MyApp.getInstanceNewReservation, pre-filled with the caller of a call log):
 * customer, date, guests, time (ReservationTimeSelectionFragment) and deposit; saved locally and posted to the server.
 */
public class NewReservationFragment extends BaseFragment {
    private EditText etName, etContectNumber, etEmailAddress, etSelectDate, etSelectTime, etDepositAmount, etSpecialInstruction;
    private TextView tvCount;
    private Spinner spDiposit;
    private final ArrayList<DepositType> depositTypes = new ArrayList<>();
    /**
     * Starts at now. The picker changes only the year, month and day, and only the date part is
     * ever formatted.
     */
    private final Calendar reservationDate = Calendar.getInstance();
    /**
     * Empty until the time dialog returns a non-empty value, and isValid refuses to save while it
     * is empty.
     */
    private String selectedTime = "";
    /**
     * Guest count, never below 1 because the minus button stops there.
     */
    private int guests = 1;
    /**
     * Null unless the screen was opened with a "calllogs" argument; saveReservation then reuses
     * its customer object.
     */
    private CallLogs callLogs;

    @Override
    protected void manageIntents() {
        super.manageIntents();
        // With no "calllogs" string, Gson returns null and the form starts blank.
        if (getArguments() != null)
            callLogs = new Gson().fromJson(getArguments().getString("calllogs"), CallLogs.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_reservation, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        etName = view.findViewById(R.id.etName);
        etContectNumber = view.findViewById(R.id.etContectNumber);
        etEmailAddress = view.findViewById(R.id.etEmailAddress);
        etSelectDate = view.findViewById(R.id.etSelectDate);
        etSelectTime = view.findViewById(R.id.etSelectTime);
        etDepositAmount = view.findViewById(R.id.etDepositAmount);
        etSpecialInstruction = view.findViewById(R.id.etSpecialInstruction);
        tvCount = view.findViewById(R.id.tvCount);
        spDiposit = view.findViewById(R.id.spDiposit);
        // The deposit choices come from preferences, and saveReservation reads the spinner's
        // selection back.
        depositTypes.addAll(myPreferences.getDepositTypes());
        spDiposit.setAdapter(new ReservationDepositAdapter(requireContext(), R.layout.custom_spinner_item, depositTypes));
        if (callLogs != null) {
            Customer caller = callLogs.customer;
            // The linked customer's details come first. Without a customer, the call log's name
            // and number are used, and a customer whose mobile is empty still shows the called
            // number.
            etName.setText(caller != null ? caller.name : callLogs.customer_name);
            etContectNumber.setText(caller != null && !Validators.isNullOrEmpty(caller.mobile) ? caller.mobile : callLogs.number);
            if (caller != null) etEmailAddress.setText(caller.email);
        }
        // Shows today's date until a day is picked.
        showDate();
        tvCount.setText(String.valueOf(guests));
        setListeners(view);
    }

    private void setListeners(View view) {
        view.findViewById(R.id.chipBack).setOnClickListener(v -> requireActivity().onBackPressed());
        view.findViewById(R.id.btnCancel).setOnClickListener(v -> requireActivity().onBackPressed());
        // No upper limit; each tap adds one guest.
        view.findViewById(R.id.ivPlus).setOnClickListener(v -> tvCount.setText(String.valueOf(++guests)));
        view.findViewById(R.id.ivMinus).setOnClickListener(v -> {
            if (guests > 1) tvCount.setText(String.valueOf(--guests));
        });
        etSelectDate.setOnClickListener(v -> {
            DatePickerDialog dpd = DatePickerDialog.newInstance((picker, year, month, day) -> {
                // Calendar.set(year, month, day) keeps the hour and minute fields, which are never
                // shown or saved.
                reservationDate.set(year, month, day);
                showDate();
            }, reservationDate.get(Calendar.YEAR), reservationDate.get(Calendar.MONTH), reservationDate.get(Calendar.DAY_OF_MONTH));
            // A minimum of today stops past days from being picked.
            dpd.setMinDate(Calendar.getInstance());
            dpd.show(getParentFragmentManager(), "ReservationDatePickerDialog");
        });
        etSelectTime.setOnClickListener(v -> {
            ReservationTimeSelectionFragment dialog = new ReservationTimeSelectionFragment();
            Bundle bundle = new Bundle();
            // Passes the current choice, which is "" on the first open.
            bundle.putString("selected_time", selectedTime);
            dialog.setArguments(bundle);
            dialog.setDialogDismissListener(time -> {
                // A null or empty result keeps the previous time.
                if (!Validators.isNullOrEmpty((String) time)) {
                    selectedTime = (String) time;
                    etSelectTime.setText(selectedTime);
                }
            });
            dialog.show(getChildFragmentManager(), "reservation_time");
        });
        view.findViewById(R.id.btnSave).setOnClickListener(v -> {
            if (isValid()) saveReservation();
        });
    }

    private void showDate() {
        etSelectDate.setText(CommonFunctions.convertMsToDesiredFormat(reservationDate.getTimeInMillis(), "dd-MM-yyyy"));
    }

    /**
     * Stops at the first failure, so only one error shows at a time. The deposit is optional:
     * empty passes, "12.5" passes, and "12,5" fails Float.parseFloat.
     */
    private boolean isValid() {
        if (Validators.isNullOrEmpty(etName.getText().toString())) {
            etName.setError("Please enter name");
            return false;
        }
        if (Validators.isNullOrEmpty(selectedTime)) {
            ToastUtils.makeToast(getActivity(), "Please select time");
            return false;
        }
        if (!Validators.isNullOrEmpty(etDepositAmount.getText().toString())) {
            try {
                Float.parseFloat(etDepositAmount.getText().toString());
            } catch (NumberFormatException e) {
                etDepositAmount.setError("Please enter valid amount");
                return false;
            }
        }
        return true;
    }

    private void saveReservation() {
        // The call log's customer object is reused, keeping its other fields, or a new one is
        // made. The form values overwrite its name, mobile and email, and the row id that insert
        // returns is stored in _id.
        Customer customer = callLogs != null && callLogs.customer != null ? callLogs.customer : new Customer();
        customer.name = etName.getText().toString();
        customer.mobile = etContectNumber.getText().toString();
        customer.email = etEmailAddress.getText().toString();
        customer._id = (int) appDatabase.customerDao().insert(customer);

        Reservation reservation = new Reservation();
        reservation.customer = customer;
        reservation._customer_id = customer._id;
        // _customer_id links the local customer row; customer_id copies the customer's own id
        // field.
        reservation.customer_id = customer.id;
        reservation.customer_name = customer.name;
        reservation.telephone = customer.mobile;
        reservation.start_time = selectedTime;
        // Built as the yyyy-MM-dd day, a space, then selectedTime plus ":00", so "19:30" becomes
        // "yyyy-MM-dd 19:30:00".
        reservation.reservation_date_time = CommonFunctions.convertMsToDesiredFormat(reservationDate.getTimeInMillis(), "yyyy-MM-dd") + " " + selectedTime + ":00";
        reservation.created_at = CommonFunctions.convertMsToDesiredFormat(System.currentTimeMillis(), Constants.PHP_DATE_TIME_FORMAT);
        reservation.diners = guests;
        // Bookings taken here start confirmed, with status id "1".
        reservation.reservation_status = "Confirm";
        reservation.reservation_status_id = "1";
        // Null when there are no deposit types; the deposit fields are then left unset.
        DepositType depositType = (DepositType) spDiposit.getSelectedItem();
        if (depositType != null) {
            reservation.deposit_type = depositType.type;
            reservation.deposit_type_id = depositType.id;
        }
        // isValid already accepted this text on the same click, so parsing it again here does not
        // throw.
        if (!Validators.isNullOrEmpty(etDepositAmount.getText().toString()))
            reservation.deposit_amount = Float.parseFloat(etDepositAmount.getText().toString());
        reservation.special_instruction = etSpecialInstruction.getText().toString();
        // The local row id is put on the object before it is handed to uploadReservation.
        reservation._id = (int) appDatabase.reservationDao().insert(reservation);
        myApp.uploadReservation(reservation);
        requireActivity().onBackPressed();
    }
}
