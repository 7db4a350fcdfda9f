/*
 * Device settings screen whose controls each write straight to MyPreferences. onViewCreated shows
 * the current default printer and adds one radio button per printer of the logged-in admin's
 * selected business. It also wires the caller ID, local device and remote-printing controls.
 * Picking a printer runs choosePrinter, which checks the printer off the main thread, saves it as
 * the default and then refreshes the labels through showPrinter.
 */
package com.garrotra.epos_2021.merchant.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.garrotra.R;
import com.garrotra.epos_2021.base.BaseFragment;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.models.Admin;
import com.garrotra.epos_2021.models.Printer;

/**
 * The device settings (layout fragment_merchant_settings): the default printer among the business's printers, checked
 * at ip:9100 as the print jobs check it; caller ID; this device as the local (printing) device; remote-device printing.
 * Each choice is saved in MyPreferences, where the print jobs, the home screen and the order upload read it.
 */
public class SettingsDeviceFragment extends BaseFragment {

    /**
     * Labels for the default-printer card and the remote-printing toggle, which showPrinter and
     * showRemoteDevice rewrite.
     */
    private TextView tvDeviceName, tvDeviceAddress, tvDeviceId, tvDeviceDetails, tvRemoteDevice;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_merchant_settings, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvDeviceName = view.findViewById(R.id.tvDeviceName);
        tvDeviceAddress = view.findViewById(R.id.tvDeviceAddress);
        tvDeviceId = view.findViewById(R.id.tvDeviceId);
        tvDeviceDetails = view.findViewById(R.id.tvDeviceDetails);
        tvRemoteDevice = view.findViewById(R.id.tvRemoteDevice);
        // Filled before the printer list is built, so the card shows the saved default even when
        // the business has no printers.
        showPrinter(myPreferences.getDefaultPrinter(true));

        RadioGroup rgDevices = view.findViewById(R.id.rgDevices);
        Printer defaultPrinter = myPreferences.getDefaultPrinter(true);
        Admin admin = myPreferences.getLoggedInAdmin();
        // If any link in this chain is null, no radio buttons are added.
        if (admin != null && admin.selected_business != null && admin.selected_business.printers != null) {
            for (Printer printer : admin.selected_business.printers) {
                RadioButton rbPrinter = new RadioButton(getActivity());
                // A generated id lets the RadioGroup keep only one button checked at a time.
                rbPrinter.setId(View.generateViewId());
                rbPrinter.setText(printer.name + " (" + printer.printer_model_name + ")");
                rgDevices.addView(rbPrinter);
                // Checked after addView so the group registers the choice. A button is checked
                // when its printer id equals the saved default printer's id.
                rbPrinter.setChecked(defaultPrinter != null && printer.id.equals(defaultPrinter.id));
                rbPrinter.setOnClickListener(v -> choosePrinter(printer));
            }
        }

        SwitchCompat switchCallerId = view.findViewById(R.id.switchCallerId);
        // The saved state is applied before the listener is attached, so restoring it does not
        // write it back to preferences.
        switchCallerId.setChecked(myPreferences.getCallerIdEnableStatus());
        switchCallerId.setOnCheckedChangeListener((button, isChecked) -> myPreferences.saveCallerIdEnableStatus(isChecked));
        SwitchCompat switchIsLocalDevice = view.findViewById(R.id.switchIsLocalDevice);
        switchIsLocalDevice.setChecked(myPreferences.getIsLocalDevice());
        switchIsLocalDevice.setOnCheckedChangeListener((button, isChecked) -> myPreferences.saveIsLocalDevice(isChecked));
        showRemoteDevice();
        // Each tap flips the saved flag and then redraws the label from the stored value.
        tvRemoteDevice.setOnClickListener(v -> {
            myPreferences.saveRemoteDeviceEnableStatus(!myPreferences.getRemoteDeviceEnableStatus());
            showRemoteDevice();
        });
    }

    // a network printer is connected when it answers at ip:9100; a built-in or Bluetooth printer has no ip to check
    private void choosePrinter(Printer printer) {
        // Shown at once because the check below runs on a background thread.
        tvDeviceDetails.setText("Checking...");
        new Thread(() -> {
            // Runs off the main thread because the IP check may block; any nonzero result from
            // checkPrinterIP counts as connected.
            printer.isPrinterConnected = Validators.isNullOrEmpty(printer.ip) || myApp.checkPrinterIP(printer.ip, 9100) != 0;
            // Saved together with the fresh connection state before the labels are updated.
            myPreferences.saveDefaultPrinter(printer);
            // Skipped once the fragment has left its activity, since there is then no UI to
            // update.
            if (getActivity() != null) getActivity().runOnUiThread(() -> showPrinter(printer));
        }).start();
    }

    private void showPrinter(Printer printer) {
        // With no printer only the name label changes; the address, model and status labels keep
        // their earlier text.
        if (printer == null) {
            tvDeviceName.setText("No default printer");
            return;
        }
        tvDeviceName.setText(printer.name);
        tvDeviceAddress.setText(printer.ip);
        tvDeviceId.setText(printer.printer_model_name);
        tvDeviceDetails.setText(printer.isPrinterConnected ? "Connected" : "Not connected");
    }

    private void showRemoteDevice() {
        tvRemoteDevice.setText("Remote device printing: " + (myPreferences.getRemoteDeviceEnableStatus() ? "On" : "Off"));
    }
}
