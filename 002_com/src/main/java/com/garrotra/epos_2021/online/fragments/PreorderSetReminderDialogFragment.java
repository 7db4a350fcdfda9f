/*
 * initViews reads the order, then takes the hours chosen from the presets or the typed number. It
 * computes delay = due time − hours − now and posts a Runnable on the main looper to fire after
 * that delay. The reminder lives only in that Handler queue, so it is lost if the app process
 * ends.
 */
package com.garrotra.epos_2021.online.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.online.base.BaseDialog;
import com.garrotra.epos_2021.online.models.OrderDetail;
import com.garrotra.epos_2021.utils.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Sets a reminder for a pre-order (argument "order": the OrderDetail as JSON): 1 to 5 hours, or a number of hours
 * typed, before its delivery_date/delivery_time the order sound plays and a toast names the order (while the app runs).
 */
public class PreorderSetReminderDialogFragment extends BaseDialog {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_online_preorder_setreminder, container, false);
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // The "order" argument must be JSON for OrderDetail; its delivery_date, delivery_time and
        // order_number are used below.
        OrderDetail order = new Gson().fromJson(intentExtrasData.getString("order"), OrderDetail.class);
        RadioButton[] hours = {view.findViewById(R.id.rbOneHour), view.findViewById(R.id.rbTwoHour), view.findViewById(R.id.rbThreeHour),
                view.findViewById(R.id.rbFourHour), view.findViewById(R.id.rbFiveHour)};
        RadioButton rbCustomHour = view.findViewById(R.id.rbCustomHour);
        EditText etHours = view.findViewById(R.id.etHours);
        MaterialButton btnConfirm = view.findViewById(R.id.btnConfirm);
        MaterialButton btnCancel = view.findViewById(R.id.btnCancel);

        btnCancel.setOnClickListener(v -> dismiss());
        btnConfirm.setOnClickListener(v -> {
            int before = 0;
            // Later checked buttons overwrite earlier ones, and index 0 stands for 1 hour; for
            // example, rbThreeHour gives 3.
            for (int i = 0; i < hours.length; i++) if (hours[i].isChecked()) before = i + 1;
            // A checked custom choice replaces any preset value.
            if (rbCustomHour.isChecked()) {
                try {
                    // " 2 " trims to 2, while text such as "abc" or an empty field throws and
                    // shows the error. Zero or a negative number parses and is caught by the check
                    // below.
                    before = Integer.parseInt(etHours.getText().toString().trim());
                } catch (NumberFormatException e) {
                    etHours.setError("Please enter hours");
                    return;
                }
            }
            // When nothing is selected, before stays 0 and ends here.
            if (before <= 0) {
                ToastUtils.makeToast(getActivity(), "Please select when to remind");
                return;
            }
            Date due;
            try {
                // Expects a date as yyyy-MM-dd and a time as HH:mm, read in the device's time
                // zone. A missing or unparsable date or time throws and shows the toast.
                // parse(String) reads from the start, so extra trailing text is ignored.
                due = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).parse(order.delivery_date + " " + order.delivery_time);
            } catch (ParseException e) {
                ToastUtils.makeToast(getActivity(), "This order has no delivery time");
                return;
            }
            // The L makes the multiplication long, so large typed hours cannot overflow an int.
            // For example, due at 18:30, 2 hours before, and now 15:00 gives 3.5 h − 2 h =
            // 5,400,000 ms.
            long delay = due.getTime() - before * 3600_000L - System.currentTimeMillis();
            // A delay of exactly 0 is allowed and fires at once.
            if (delay < 0) {
                ToastUtils.makeToast(getActivity(), "That time has already passed");
                return;
            }
            // The Runnable holds the app, not this fragment, because it runs after the dialog is
            // dismissed.
            MyApp app = MyApp.getInstance();
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                app.startOrderSound();
                ToastUtils.makeToast(app, "Pre-order " + order.order_number + " is due at " + order.delivery_time);
            }, delay);
            ToastUtils.makeToast(getActivity(), "Reminder set");
            dismiss();
        });
        setListeners();
    }
}
