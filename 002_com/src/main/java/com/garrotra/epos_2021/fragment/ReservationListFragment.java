/*
 * Shows the local database's reservations, either all of them or those of one picked day; picking
 * a date sets selectedDate and reloads the list. Each row opens a bottom sheet whose dismiss
 * action either prints that booking or sets an approved or cancelled status, uploads the booking
 * through MyApp and reloads. Printing chooses a driver from the default printer's model name and
 * hands it the site's header, footers, alignment and a date range.
 */
package com.garrotra.epos_2021.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotra.R;
import com.garrotra.epos_2021.base.BaseFragment;
import com.garrotra.epos_2021.comman.CommonFunctions;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.comman.bluetoothprinter.BluetoothPrinter;
import com.garrotra.epos_2021.comman.hcc_pos80c.HccPos80PrinterHelper;
import com.garrotra.epos_2021.comman.printer.WifiPrinter;
import com.garrotra.epos_2021.comman.printer.ZoneRichPrinter;
import com.garrotra.epos_2021.daos.relations.ReservationWithCustomer;
import com.garrotra.epos_2021.models.Printer;
import com.garrotra.epos_2021.models.Reservation;
import com.garrotra.epos_2021.models.SiteSetting;
import com.garrotra.epos_2021.utils.Constants;
import com.garrotra.epos_2021.utils.ToastUtils;
import com.google.gson.Gson;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The bookings of the local database (pulled, online and taken here), all days or the chosen one: a row opens
 * ReservationViewBottomSheetFragment (accept, reject, print), "New reservation" the booking form, "Print" the list.
 */
public class ReservationListFragment extends BaseFragment {
    /**
     * Backing list of the adapter, rebuilt on every fetch.
     */
    private final ArrayList<Reservation> reservations = new ArrayList<>();
    /**
     * Starts at the current time; it seeds the picker and, after a pick, holds the chosen day.
     */
    private final Calendar selectedCalendar = Calendar.getInstance();
    /**
     * Null means all dates; otherwise a yyyy-MM-dd string used as both bounds of the history
     * query.
     */
    private String selectedDate;
    private TextView tvSelectedDate;
    private RecyclerView rvReservationList;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reservationlist, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvSelectedDate = view.findViewById(R.id.tvSelectedDate);
        rvReservationList = view.findViewById(R.id.rvReservationList);
        rvReservationList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvReservationList.setAdapter(new ReservationsAdapter());
        // The picker opens on the calendar's current day, and its year, month and day go straight
        // back into the same Calendar, so both use one month numbering.
        tvSelectedDate.setOnClickListener(v -> DatePickerDialog.newInstance((picker, year, month, day) -> {
            selectedCalendar.set(year, month, day);
            selectedDate = CommonFunctions.convertMsToDesiredFormat(selectedCalendar.getTimeInMillis(), "yyyy-MM-dd");
            fetchReservations();
        }, selectedCalendar.get(Calendar.YEAR), selectedCalendar.get(Calendar.MONTH), selectedCalendar.get(Calendar.DAY_OF_MONTH))
                .show(getParentFragmentManager(), "ReservationDatePickerDialog"));
        // Replaces this fragment's container with the form and adds it to the back stack, so Back
        // returns to this list.
        view.findViewById(R.id.btnNew).setOnClickListener(v -> getParentFragmentManager().beginTransaction()
                .replace(getId(), new NewReservationFragment()).addToBackStack("can_go_back").commit());
        // Passes a copy, so the print job keeps the rows as they are even if a later fetch clears
        // the field; a null reservation selects list mode in print.
        view.findViewById(R.id.btnPrintList).setOnClickListener(v -> print(new ArrayList<>(reservations), null));
        fetchReservations();
    }

    private void fetchReservations() {
        // Cleared first so a refetch does not duplicate rows.
        reservations.clear();
        // With no date, every reservation; with one, the same day as start and end, so only that
        // day.
        for (ReservationWithCustomer row : selectedDate == null ? appDatabase.reservationDao().listWithCustomer()
                : appDatabase.reservationDao().historyListWithCustomer(selectedDate, selectedDate)) {
            Reservation reservation = row.reservation;
            // Attaches the joined customer; the telephone falls back to the customer's mobile only
            // when the booking has none and a customer row exists.
            reservation.customer = row.customer;
            if (Validators.isNullOrEmpty(reservation.telephone) && row.customer != null)
                reservation.telephone = row.customer.mobile;
            reservations.add(reservation);
        }
        tvSelectedDate.setText(selectedDate == null ? "All dates" : CommonFunctions.convertMsToDesiredFormat(selectedCalendar.getTimeInMillis(), "dd-MM-yyyy"));
        // The adapter reads the reservations field directly, so only a notify is needed after the
        // rebuild.
        rvReservationList.getAdapter().notifyDataSetChanged();
    }

    private void openReservation(Reservation reservation) {
        ReservationViewBottomSheetFragment sheet = new ReservationViewBottomSheetFragment();
        Bundle bundle = new Bundle();
        // The sheet gets a JSON copy; the listener below edits the reservation captured here
        // instead.
        bundle.putString("reservation", new Gson().toJson(reservation));
        sheet.setArguments(bundle);
        // "print" prints just this booking and returns without uploading. "accept" sets Approved
        // with id "1", and "reject" sets Cancelled with id "2". Any other action, null included,
        // still uploads the booking unchanged and reloads.
        sheet.setDialogDismissListener(action -> {
            if ("print".equals(action)) {
                print(null, reservation);
                return;
            }
            if ("accept".equals(action)) {
                reservation.reservation_status = "Approved";
                reservation.reservation_status_id = "1";
            } else if ("reject".equals(action)) {
                reservation.reservation_status = "Cancelled";
                reservation.reservation_status_id = "2";
            }
            myApp.uploadReservation(reservation);
            fetchReservations();
        });
        sheet.show(getChildFragmentManager(), "reservation_view");
    }

    // one booking, or the list, on the default printer
    private void print(ArrayList<Object> list, Reservation reservation) {
        // Without a default printer that has a model name, a toast is shown and nothing prints.
        Printer printer = myPreferences.getDefaultPrinter();
        if (printer == null || printer.printer_model_name == null) {
            ToastUtils.makeLongToast(getActivity(), "No printer model found");
            return;
        }
        SiteSetting headerType = myApp.findSetting("ticket_header_type");
        // Alignment code: "right" gives 2, "center" gives 1, and anything else or a missing
        // setting gives 0.
        int headerAlignment = headerType == null ? 0 : headerType.value.equalsIgnoreCase("right") ? 2 : headerType.value.equalsIgnoreCase("center") ? 1 : 0;
        String header = settingValue("ticket_header"), footerA = settingValue("footer_a"), footerB = settingValue("footer_b");
        // The picked day, or today when showing all dates, is used as both the from and to date.
        String date = selectedDate != null ? selectedDate : CommonFunctions.convertMsToDesiredFormat(System.currentTimeMillis(), "yyyy-MM-dd");
        // The model is trimmed and lower-cased before the tests. "88 h" is checked first, then an
        // exact HCC match, then the pos-80 family; a model matching none of them prints nothing
        // and shows no message.
        String model = printer.printer_model_name.trim().toLowerCase();
        if (model.contains("88 h")) {
            // MyApp prepares the Zonerich driver for this printer, which is then connected to
            // printer.ip.
            ZoneRichPrinter zoneRichPrinter = myApp.connectZonerich(new ZoneRichPrinter(getActivity()), printer);
            zoneRichPrinter.connectPrinter(printer.ip);
            if (reservation != null)
                zoneRichPrinter.printReservation(myApp.businessLogo, "Reservation", header, headerAlignment, reservation, footerA, footerB, myPreferences);
            else
                zoneRichPrinter.printReservationList(myApp.businessLogo, "Reservations", header, headerAlignment, list, footerA, footerB, date, date, myPreferences);
        } else if (model.equalsIgnoreCase(Constants.HCC_POS80C)) {
            HccPos80PrinterHelper hccPos80PrinterHelper = new HccPos80PrinterHelper();
            hccPos80PrinterHelper.initPrinter(printer.ip, requireContext());
            // This branch prints through printReservationList in both cases, so a single booking
            // is wrapped in a one-element list.
            if (list == null) {
                list = new ArrayList<>();
                list.add(reservation);
            }
            hccPos80PrinterHelper.printReservationList(myApp.businessLogo, headerAlignment, header, "Reservations", date, date, list, footerA, footerB, myPreferences);
        } else if (model.contains("pos-80") || model.contains("pos 80") || model.contains("yoke4") || model.contains(Constants.KP80) || model.contains(Constants.KP_80)) {
            // An empty IP means Bluetooth; otherwise the shared WifiPrinter instance connects to
            // the IP.
            if (Validators.isNullOrEmpty(printer.ip)) {
                BluetoothPrinter bluetoothPrinter = new BluetoothPrinter(getActivity());
                // With no connected Bluetooth device, a toast is shown and nothing prints.
                if (bluetoothPrinter.getConnectedPrinter() == null) {
                    ToastUtils.makeLongToast(getActivity(), "No bluetooth device found.");
                } else if (reservation != null) {
                    bluetoothPrinter.printReservation(myApp.businessLogo, "Reservation", header, headerAlignment, reservation, footerA, footerB);
                } else {
                    bluetoothPrinter.printReservationList(myApp.businessLogo, "Reservations", header, headerAlignment, list, footerA, footerB, date, date);
                }
            } else {
                WifiPrinter wifiPrinter = WifiPrinter.getInstance();
                wifiPrinter.connect(printer.ip);
                if (reservation != null)
                    wifiPrinter.printReservation(myApp.businessLogo, "Reservation", header, headerAlignment, reservation, footerA, footerB, myPreferences);
                else
                    wifiPrinter.printReservationList(myApp.businessLogo, "Reservations", header, headerAlignment, list, footerA, footerB, date, date, myPreferences);
            }
        }
    }

    /**
     * Returns an empty string when the setting is absent, so a missing header or footer prints as
     * blank.
     */
    private String settingValue(String key) {
        SiteSetting setting = myApp.findSetting(key);
        return setting != null ? setting.value : "";
    }

    private class ReservationsAdapter extends RecyclerView.Adapter<ReservationsAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reservations, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Reservation reservation = reservations.get(position);
            holder.tvCustomerName.setText(reservation.customer_name);
            // Date and time both come from reservation_date_time, parsed with the PHP date-time
            // pattern and written as "dd MMM yyyy" and "HH:mm".
            holder.tvDate.setText(CommonFunctions.formatUnknownDateTime(reservation.reservation_date_time, Constants.PHP_DATE_TIME_FORMAT, "dd MMM yyyy"));
            holder.tvTime.setText(CommonFunctions.formatUnknownDateTime(reservation.reservation_date_time, Constants.PHP_DATE_TIME_FORMAT, "HH:mm"));
            holder.tvNoOfGuests.setText(reservation.diners + " guests");
            holder.tvStatus.setText(reservation.reservation_status);
            // Set on every bind, so a recycled holder always opens the reservation now shown in
            // it.
            holder.itemView.setOnClickListener(v -> openReservation(reservation));
        }

        @Override
        public int getItemCount() {
            return reservations.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final TextView tvCustomerName, tvDate, tvTime, tvNoOfGuests, tvStatus;

            ViewHolder(View itemView) {
                super(itemView);
                tvCustomerName = itemView.findViewById(R.id.tvCustomerName);
                tvDate = itemView.findViewById(R.id.tvDate);
                tvTime = itemView.findViewById(R.id.tvTime);
                tvNoOfGuests = itemView.findViewById(R.id.tvNoOfGuests);
                tvStatus = itemView.findViewById(R.id.tvStatus);
            }
        }
    }
}
