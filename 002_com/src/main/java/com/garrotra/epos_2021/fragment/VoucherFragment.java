/*
 * Creates or edits a voucher: it collects customer details, voucher amount, minimum order value,
 * validity dates, weekdays and order types, saves the voucher and its customer through the
 * appDatabase DAOs, prints a ticket and starts an upload. Startup runs initView, setListener,
 * fetchCustomers, setUpDate, setUpMinimumOrder and fetchOrderType in that order. The order-type
 * request calls fetchVoucher on success or error; fetchVoucher loads the stored voucher by
 * _voucher_id off the main thread, then updateView fills the form and ticks matching rows. Saving
 * goes through isValid, addVoucher, SaveVoucherAsync, the printer choice and goBack, which starts
 * SingleVoucherUploadService when the voucher has a local id. A local broadcast, listened for
 * between onResume and onPause, reloads the voucher when an upload of the same id succeeds.
 */
package com.garrotra.epos_2021.fragment;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.gson.Gson;
import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.adapters.CustomerAutoSuggestAdapter;
import com.garrotra.epos_2021.adapters.DateAdapter;
import com.garrotra.epos_2021.adapters.MinimumOrderAdapter;
import com.garrotra.epos_2021.adapters.VoucherOrderType;
import com.garrotra.epos_2021.base.BaseFragment;
import com.garrotra.epos_2021.comman.CommonFunctions;
import com.garrotra.epos_2021.comman.MoneyTextWatcher;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.comman.bluetoothprinter.BluetoothPrinter;
import com.garrotra.epos_2021.comman.hcc_pos80c.HccPos80PrinterHelper;
import com.garrotra.epos_2021.comman.printer.SunmiPrinter;
import com.garrotra.epos_2021.comman.printer.SunmiPrinterV3Mix;
import com.garrotra.epos_2021.comman.printer.WifiPrinter;
import com.garrotra.epos_2021.comman.printer.ZoneRichPrinter;
import com.garrotra.epos_2021.models.ApiError;
import com.garrotra.epos_2021.models.Customer;
import com.garrotra.epos_2021.models.ExclusionModel;
import com.garrotra.epos_2021.models.OrderType;
import com.garrotra.epos_2021.models.Printer;
import com.garrotra.epos_2021.models.SiteSetting;
import com.garrotra.epos_2021.models.Voucher;
import com.garrotra.epos_2021.network.ApiEndPoints;
import com.garrotra.epos_2021.services.SingleVoucherUploadService;
import com.garrotra.epos_2021.utils.Constants;
import com.garrotra.epos_2021.utils.LogUtils;
import com.garrotra.epos_2021.utils.ToastUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;

/**
 * The listeners, the AsyncTasks and updateView all share state through these fields. The form
 * fields, the two amount strings, the date fields and the checked flags on the list rows are read
 * together only when addVoucher builds the voucher.
 */
public class VoucherFragment extends BaseFragment {
    private MaterialAutoCompleteTextView etSearchCustomer;
    private EditText etName, etContectNumber, etEmailAddress, etValidFrom, etVoucherAmount, etMinimumOrderAmount,
            etMinimumAmount;
    private MinimumOrderAdapter minimumOrderAdapter;
    private TextView tvVoucherHistory, tvVoucherCode, tvValidUntil, tvMinimumAmount, txtMinimumOrderAmount;
    private DateAdapter dateAdapter;
    private VoucherOrderType voucherOrderType;
    private MaterialButton btnUpdate, btnCancel;
    private CheckBox chkNoExpiry;
    private AlertDialog progressBarDialog;
    /**
     * Holds the seven weekday rows with ids "0" to "6". Their isChecked flags are set by taps or
     * by updateView, and addVoucher reads them to build week_day.
     */
    private ArrayList<ExclusionModel> daysList = new ArrayList<>();
    /**
     * Holds the order types returned by the server, replaced as a whole in fetchOrderType. Its
     * isChecked flags are read by addVoucher to build order_type_id.
     */
    private ArrayList<OrderType> orderTypeList = new ArrayList<>();
    /**
     * Holds the fixed minimum-order options built by setUpMinimumOrder.
     */
    private ArrayList<ExclusionModel> minimumOrderList = new ArrayList<>();
    /**
     * Holds the customers loaded from the local database by CustomersAsyc. The auto-suggest
     * adapter shows this list, and the item-click listener looks up picks in it with indexOf.
     */
    private ArrayList<Customer> customers = new ArrayList<>();
    private CustomerAutoSuggestAdapter customerAutoSuggestAdapter;
    /**
     * Holds the customer picked from suggestions or loaded with the voucher. addVoucher creates it
     * when it is null and copies the typed name, email and mobile into it before saving.
     */
    private Customer selectedCustomer;
    /**
     * Holds the row last tapped in the weekday and order-type lists. Only the rows' isChecked
     * flags are later read.
     */
    private ExclusionModel daySelected;
    private OrderType orderType;
    private ExclusionModel minimumOrder;
    /**
     * fromDate is set to 00:00 of the picked day and toDate to 23:59. isValid requires fromDate,
     * and requires toDate unless no-expiry is ticked.
     */
    private Date fromDate, toDate;
    /**
     * The same calendar serves both date pickers and carries the last picked date between them.
     */
    private Calendar myCalendar = Calendar.getInstance();
    /**
     * Tells the shared date listener which field to fill: true for Valid From, false for Valid
     * Until.
     */
    private boolean fromPicker;
    /**
     * Holds the local database id of the voucher to load. 0 means no id was given in the arguments
     * and none came from the voucher JSON.
     */
    private int _voucher_id;
    /**
     * Starts as the voucher parsed from the arguments. OfflineFetchAsync replaces it with the
     * database copy, which can be null. addVoucher fills it for saving.
     */
    private Voucher voucher;
    private Chip chipBack;
    private ZoneRichPrinter zoneRichPrinter;
    private WifiPrinter wifiPrinter;
    public BluetoothPrinter bluetoothPrinter;
    private SunmiPrinter sunmiPrinter;
    private SunmiPrinterV3Mix sunmiPrinterV3Mix;
    private SiteSetting ticketHeaderSetting, footerASetting, footerBSetting;
    /**
     * Ticket header alignment passed to the printers: 0 by default, 1 for "center", 2 for "right",
     * as set in loadSettings.
     */
    private int headerAlignment = 0;
    private LinearLayout llCustomMinimumAmount;
    /**
     * Voucher amount as entered in the dialog, without the currency symbol. It is read with
     * Float.parseFloat, so it has to stay numeric; "0" until a value is entered.
     */
    private String voucher_amount = "0";
    /**
     * Minimum order amount as entered, without the currency symbol. It is cleared to "" whenever a
     * new voucher amount is entered.
     */
    private String minimum_amount = "0";
    private Printer defaultPrinter;
    private HccPos80PrinterHelper hccPos80PrinterHelper;

    @Override
    protected void manageIntents() {
        super.manageIntents();
        if (getArguments() != null) {
            voucher = new Gson().fromJson(getArguments().getString("voucher"), Voucher.class);
            _voucher_id = getArguments().getInt("_voucher_id", 0);
            // Falls back to the id inside the voucher JSON when no explicit _voucher_id argument
            // was passed or it was 0.
            if (voucher != null && _voucher_id == 0) _voucher_id = voucher._id;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_voucher, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            initView(view);
            setListener();
            fetchCustomers();
            setUpDate();
            setUpMinimumOrder();
            fetchOrderType();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView(View view) {
        try {
            // Loads the header and footer settings and alignment that SaveVoucherAsync later
            // passes to every printer.
            loadSettings();
            defaultPrinter = myPreferences.getDefaultPrinter();
            zoneRichPrinter = new ZoneRichPrinter(getActivity());
            // connectZonerich returns the instance that is kept, which can differ from the one
            // just built.
            zoneRichPrinter = myApp.connectZonerich(zoneRichPrinter, defaultPrinter);
            wifiPrinter = WifiPrinter.getInstance();
            bluetoothPrinter = new BluetoothPrinter(getActivity());
            sunmiPrinter = new SunmiPrinter(getActivity());
            // The V3 Mix printer is created only on that device model. The print branch checks the
            // same model test before using it.
            if (Build.MODEL.equalsIgnoreCase(getString(R.string.v3_mix)))
                sunmiPrinterV3Mix = new SunmiPrinterV3Mix(requireActivity());
            progressBarDialog = CommonFunctions.customProgressDialog(getActivity());
            etSearchCustomer = (MaterialAutoCompleteTextView) view.findViewById(R.id.etSearchCustomer);
            etValidFrom = (EditText) view.findViewById(R.id.etValidFrom);
            tvVoucherHistory = (TextView) view.findViewById(R.id.tvVoucherHistory);
            tvVoucherCode = (TextView) view.findViewById(R.id.tvVoucherCode);
            tvValidUntil = (TextView) view.findViewById(R.id.tvValidUntil);
            btnUpdate = (MaterialButton) view.findViewById(R.id.btnUpdate);
            btnCancel = (MaterialButton) view.findViewById(R.id.btnCancel);
            etVoucherAmount = (EditText) view.findViewById(R.id.etVoucherAmount);
            etMinimumOrderAmount = (EditText) view.findViewById(R.id.etMinimumOrderAmount);
            chkNoExpiry = (CheckBox) view.findViewById(R.id.chkNoExpiry);
            RecyclerView rvOrderType = (RecyclerView) view.findViewById(R.id.rvOrderType);
            RecyclerView rvDays = (RecyclerView) view.findViewById(R.id.rvDays);
            etName = (EditText) view.findViewById(R.id.etName);
            etContectNumber = (EditText) view.findViewById(R.id.etContectNumber);
            etEmailAddress = (EditText) view.findViewById(R.id.etEmailAddress);
            etMinimumAmount = (EditText) view.findViewById(R.id.etMinimumAmount);
            llCustomMinimumAmount = (LinearLayout) view.findViewById(R.id.llCustomMinimumAmount);
            txtMinimumOrderAmount = (TextView) view.findViewById(R.id.txtMinimumOrderAmount);
            tvMinimumAmount = (TextView) view.findViewById(R.id.tvMinimumAmount);
            chipBack = view.findViewById(R.id.chipBack);
            // Suggestions appear only after three characters are typed.
            etSearchCustomer.setThreshold(3);
            customerAutoSuggestAdapter = new CustomerAutoSuggestAdapter(getActivity(), customers);
            etSearchCustomer.setAdapter(customerAutoSuggestAdapter);
            // Tapping a weekday flips its isChecked flag and redraws the list. Several days can be
            // ticked at once.
            dateAdapter = new DateAdapter(daysList, (position, datum) -> {
                try {
                    ExclusionModel day = (ExclusionModel) datum;
                    daySelected = day;
                    daySelected.isChecked = !daySelected.isChecked;
                    dateAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            // Tapping an order type flips its isChecked flag in the same way. addVoucher later
            // joins the ids of all checked types.
            voucherOrderType = new VoucherOrderType(orderTypeList, (position, datum) -> {
                try {
                    OrderType type = (OrderType) datum;
                    orderType = type;
                    orderType.isChecked = !orderType.isChecked;
                    voucherOrderType.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            rvOrderType.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            rvOrderType.setAdapter(voucherOrderType);
            rvDays.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            rvDays.setAdapter(dateAdapter);
            // A new voucher starts with a fresh random code. updateView replaces it with the
            // stored code when editing.
            tvVoucherCode.setText(getSaltString());
            // The HCC printer connection is opened once here if it is the default printer.
            // onDestroy closes it.
            if (defaultPrinter != null && defaultPrinter.printer_model_name.trim().toLowerCase().equalsIgnoreCase(Constants.HCC_POS80C) && hccPos80PrinterHelper == null) {
                hccPos80PrinterHelper = new HccPos80PrinterHelper();
                hccPos80PrinterHelper.initPrinter(defaultPrinter.ip, requireContext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListener() {
        try {
            chipBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getActivity().onBackPressed();
                }
            });
            // Formats text typed into the custom minimum amount field as money.
            etMinimumAmount.addTextChangedListener(new MoneyTextWatcher(etMinimumAmount));
            etMinimumOrderAmount.setOnClickListener(view -> {
                try {

                    // Opens the amount dialog preset with the current minimum, using 0 when
                    // minimum_amount is empty, and passes the voucher amount along. Parse errors
                    // on a non-numeric stored value are caught, and no dialog opens.
                    EnterVoucherAmountDialogFragment fragment = getInstanceEnterVoucherAmountForVoucher("minimum_order_voucher_amount", "Minimum Order amount", "Please enter minimum order amount", Validators.isNullOrEmpty(minimum_amount) ? 0 : Float.parseFloat(minimum_amount), Float.parseFloat(voucher_amount));
                    fragment.show(getChildFragmentManager(), "voucher_amount");
                    fragment.setDialogDismissListener(data -> {
                        // Only a String result updates the minimum. An empty string still replaces
                        // minimum_amount but leaves the shown text as it was.
                        if (data instanceof String) {
                            minimum_amount = (String) data;
                            if (!Validators.isNullOrEmpty(minimum_amount)) {
                                etMinimumOrderAmount.setText(myApp.currencySymbol + "" + minimum_amount);
                            }
                        }
                    });
                    fragment.setCancelable(false);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            });
            etVoucherAmount.setOnClickListener(view -> {
                try {
                    EnterVoucherAmountDialogFragment fragment = getInstanceEnterVoucherAmount("voucher_amount", "Voucher amount", "Please enter voucher amount", Float.parseFloat(voucher_amount));
                    fragment.show(getChildFragmentManager(), "voucher_amount");
                    fragment.setDialogDismissListener(data -> {
                        if (data instanceof String) {
                            // A new voucher amount clears both the stored and the shown minimum.
                            // isValid then refuses to save until a minimum is entered again for
                            // the new amount.
                            voucher_amount = (String) data;
                            if (!Validators.isNullOrEmpty(voucher_amount)) {
                                minimum_amount = "";
                                etMinimumOrderAmount.setText("");
                                etVoucherAmount.setText(myApp.currencySymbol + "" + voucher_amount);
                                // The minimum fields are only revealed for a positive amount; "0"
                                // or "0.00" leaves them as they were.
                                if (Float.parseFloat(voucher_amount) > 0) {
                                    txtMinimumOrderAmount.setVisibility(View.VISIBLE);
                                    etMinimumOrderAmount.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });
                    fragment.setCancelable(false);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            });
            // The picked suggestion is matched back to customers with indexOf, so equality of
            // Customer decides the match. When nothing matches, the form is left alone.
            etSearchCustomer.setOnItemClickListener((adapterView, view1, position, id) -> {
                try {
                    Object item = adapterView.getItemAtPosition(position);
                    int index = customers.indexOf(item);
                    if (index != -1) {
                        selectedCustomer = customers.get(index);
                        etName.setText(selectedCustomer.name);
                        etContectNumber.setText(selectedCustomer.mobile);
                        etEmailAddress.setText(selectedCustomer.email);
                        new Thread(() -> {
                            // A customer with a server id but no local row is inserted on a
                            // background thread, and the returned row id becomes its local _id.
                            if (selectedCustomer._id == 0 && !Validators.isNullOrEmpty(selectedCustomer.id)) {
                                selectedCustomer._id = (int) appDatabase.customerDao().insert(selectedCustomer);
                            }
                        }).start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    // A start date is pinned to 00:00 and an end date to 23:59 of the chosen day.
                    // Picking 5 March for both gives a voucher valid all of that day.
                    if (fromPicker) {
                        myCalendar.set(Calendar.HOUR_OF_DAY, 0);
                        myCalendar.set(Calendar.MINUTE, 0);
                        fromDate = myCalendar.getTime();
                        etValidFrom.setText(CommonFunctions.convertMsToDesiredFormat(fromDate.getTime(), "dd-MM-yyyy"));
                    } else {
                        myCalendar.set(Calendar.HOUR_OF_DAY, 23);
                        myCalendar.set(Calendar.MINUTE, 59);
                        toDate = myCalendar.getTime();
                        tvValidUntil.setText(CommonFunctions.convertMsToDesiredFormat(toDate.getTime(), "dd-MM-yyyy"));
                    }
                }
            };
            etValidFrom.setOnClickListener(view -> {
                try {
                    DatePickerDialog dpd;
                    fromPicker = true;
                    // The start picker opens on the saved start date when there is one. Otherwise
                    // it opens on the calendar's current value.
                    if (fromDate != null) {
                        myCalendar.setTime(fromDate);
                        dpd = DatePickerDialog.newInstance(datePickerListener, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                    } else {
                        dpd = DatePickerDialog.newInstance(datePickerListener, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                    }
                    dpd.setThemeDark(false);
                    dpd.showYearPickerFirst(false);
                    dpd.show(getActivity().getSupportFragmentManager(), "FromDatePickerDialog");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            tvValidUntil.setOnClickListener(view -> {
                try {
                    fromPicker = false;
                    // The end picker opens on whatever date myCalendar holds, which is the last
                    // date picked in either picker.
                    DatePickerDialog dpd = DatePickerDialog.newInstance(datePickerListener, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
                    dpd.setThemeDark(false);
                    dpd.showYearPickerFirst(false);
                    dpd.show(getActivity().getSupportFragmentManager(), "UntilDatePickerDialog");
                    // When a start date exists, days before myCalendar's date are blocked. Right
                    // after picking a start date, that date is the start date.
                    if (fromDate != null) dpd.setMinDate(myCalendar);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            // Ticking no-expiry blanks and disables Valid Until, and addVoucher then saves a null
            // end date. Unticking re-enables the field but keeps any earlier toDate.
            chkNoExpiry.setOnCheckedChangeListener((s, b) -> {
                if (b) {
                    tvValidUntil.setText("");
                    tvValidUntil.setHint("No Expiry");
                    tvValidUntil.setEnabled(false);
                } else {
                    tvValidUntil.setHint("Valid Until*");
                    tvValidUntil.setEnabled(true);
                }
            });
            tvVoucherHistory.setOnClickListener(view -> goBack());
            // Saves only when the form passes isValid and a connection is present. Otherwise a "No
            // internet" confirmation dialog is shown and nothing is stored.
            btnUpdate.setOnClickListener(view -> {
                if (isValid()) {
                    if (myApp.isConnected(getActivity())) {
                        addVoucher();
                    } else {
                        myApp.getInstanceConfirmationDialog("No internet", "Please check your internet connection", 2, "OKAY", null)
                                .show(getChildFragmentManager(), "no_net");
                    }
                }
            });
            btnCancel.setOnClickListener(view -> goBack());
            // Copies the shown voucher code to the clipboard under the label "voucher_code".
            tvVoucherCode.setOnClickListener(view -> {
                try {
                    //copy voucher code
                    ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("voucher_code", tvVoucherCode.getText().toString());
                    clipboard.setPrimaryClip(clip);
                    ToastUtils.makeToast(requireContext(), "Text copied to clipboard");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the form from the loaded voucher and does nothing when voucher is null. It must run
     * after daysList and orderTypeList are filled, or no rows get ticked.
     */
    private void updateView() {
        if (voucher != null) {
            selectedCustomer = voucher.customer;
            etName.setText(voucher.customer_name);
            etContectNumber.setText(voucher.customer_mobile);
            etEmailAddress.setText(voucher.customer_email);
            // Both amounts are kept as strings so that the dialogs and addVoucher can parse them
            // as if they had been typed.
            voucher_amount = String.valueOf(voucher.voucher_amount);
            minimum_amount = String.valueOf(voucher.minimum_order_value);
            etVoucherAmount.setText(myApp.currencySymbol + "" + MyApp.df.format(voucher.voucher_amount));
            if (voucher.voucher_amount > 0) {
                txtMinimumOrderAmount.setVisibility(View.VISIBLE);
                etMinimumOrderAmount.setVisibility(View.VISIBLE);
            }
            tvVoucherCode.setText(voucher.voucher_code);
            etValidFrom.setText(CommonFunctions.formatUnknownDateTime(voucher.start_date, Constants.PHP_DATE_TIME_FORMAT, "dd-MM-yyyy"));
            fromDate = CommonFunctions.convertToDate(voucher.start_date, Constants.PHP_DATE_TIME_FORMAT);
            if (!Validators.isNullOrEmpty(voucher.end_date)) {
                // An end date that contains "203" ticks no-expiry instead of filling Valid Until.
                // An empty end date does the same.
                if (voucher.end_date.contains("203")) {
                    chkNoExpiry.setChecked(true);
                } else {
                    toDate = CommonFunctions.convertToDate(voucher.end_date, Constants.PHP_DATE_TIME_FORMAT);
                    tvValidUntil.setText(CommonFunctions.formatUnknownDateTime(voucher.end_date, Constants.PHP_DATE_TIME_FORMAT, "dd-MM-yyyy"));
                }
            } else {
                chkNoExpiry.setChecked(true);
            }
            for (ExclusionModel model : daysList) {
                // Weekdays are matched by substring. A week_day of "0,6" ticks Sunday and
                // Saturday.
                if (!Validators.isNullOrEmpty(voucher.week_day) && voucher.week_day.contains(model.id)) {
                    model.isChecked = true;
                }
            }
            dateAdapter.notifyDataSetChanged();
            for (OrderType model : orderTypeList) {
                // Both sides are wrapped in commas so that only whole ids match. "1, 12" becomes
                // ",1,12,", which contains ",1," and ",12," but not ",2,".
                if (!Validators.isNullOrEmpty(voucher.order_type_id) && ("," + voucher.order_type_id.replace(" ", "") + ",").contains("," + model.id + ",")) {
                    model.isChecked = true;
                    orderTypeList.set(orderTypeList.indexOf(model), model);
                }
            }
            voucherOrderType.notifyDataSetChanged();
            // The minimum is shown exactly as stored, without the df formatting used for the
            // voucher amount.
            etMinimumOrderAmount.setText(myApp.currencySymbol + "" + voucher.minimum_order_value);
        }
    }

    /**
     * Rebuilds the weekday rows with ids "0" (Sunday) to "6" (Saturday). These ids are what
     * week_day stores and what updateView matches.
     */
    private void setUpDate() {
        daysList.clear();
        ExclusionModel exclusionModel = new ExclusionModel();
        exclusionModel.id = "0";
        exclusionModel.name = "Sunday";
        daysList.add(exclusionModel);
        exclusionModel = new ExclusionModel();
        exclusionModel.id = "1";
        exclusionModel.name = "Monday";
        daysList.add(exclusionModel);
        exclusionModel = new ExclusionModel();
        exclusionModel.id = "2";
        exclusionModel.name = "Tuesday";
        daysList.add(exclusionModel);
        exclusionModel = new ExclusionModel();
        exclusionModel.id = "3";
        exclusionModel.name = "Wednesday";
        daysList.add(exclusionModel);
        exclusionModel = new ExclusionModel();
        exclusionModel.id = "4";
        exclusionModel.name = "Thursday";
        daysList.add(exclusionModel);
        exclusionModel = new ExclusionModel();
        exclusionModel.id = "5";
        exclusionModel.name = "Friday";
        daysList.add(exclusionModel);
        exclusionModel = new ExclusionModel();
        exclusionModel.id = "6";
        exclusionModel.name = "Saturday";
        daysList.add(exclusionModel);
    }

    /**
     * Builds eight fixed options: "None", the steps 5 to 30 in fives and "Custom", with ids "0" to
     * "7".
     */
    private void setUpMinimumOrder() {
        minimumOrderList.clear();
        ExclusionModel model = new ExclusionModel();
        model.id = "0";
        model.name = "None";
        minimumOrderList.add(model);
        model = new ExclusionModel();
        model.id = "1";
        model.name = "5";
        minimumOrderList.add(model);
        model = new ExclusionModel();
        model.id = "2";
        model.name = "10";
        minimumOrderList.add(model);
        model = new ExclusionModel();
        model.id = "3";
        model.name = "15";
        minimumOrderList.add(model);
        model = new ExclusionModel();
        model.id = "4";
        model.name = "20";
        minimumOrderList.add(model);
        model = new ExclusionModel();
        model.id = "5";
        model.name = "25";
        minimumOrderList.add(model);
        model = new ExclusionModel();
        model.id = "6";
        model.name = "30";
        minimumOrderList.add(model);

        model = new ExclusionModel();
        model.id = "7";
        model.name = "Custom";
        minimumOrderList.add(model);
    }

    /**
     * Clears old errors, then checks the start date, the end date (unless no-expiry is ticked),
     * the shown voucher amount and the shown minimum in that order. It stops at the first failure.
     */
    private boolean isValid() {
        etVoucherAmount.setError(null);
        etValidFrom.setError(null);
        tvValidUntil.setError(null);
        if (fromDate == null) {
            ToastUtils.makeToast(getActivity(), "Please select start date");
            return false;
        }
        if (!chkNoExpiry.isChecked() && toDate == null) {
            ToastUtils.makeToast(getActivity(), "Please select expire date");
            return false;
        }
        if (Validators.isNullOrEmpty(etVoucherAmount.getText().toString())) {
            etVoucherAmount.setError("Please enter voucher amount");
            etVoucherAmount.requestFocus();
            return false;
        }
        // The visible minimum text is what gets checked. Because a new voucher amount empties it,
        // this check is what forces a minimum to be re-entered.
        if (Validators.isNullOrEmpty(etMinimumOrderAmount.getText().toString())) {
            ToastUtils.makeToast(getActivity(), "Please enter minimum value");
            return false;
        }
        return true;
    }

    /**
     * Builds an 8-character code from the 36 upper-case letters and digits using SecureRandom.
     */
    protected String getSaltString() {
        String SALTCHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";
        StringBuilder salt = new StringBuilder();
        Random rnd = new SecureRandom();
        while (salt.length() < 8) { // length of the random string.
            // nextFloat is in [0, 1), so the index runs from 0 to 35. For example, 0.5 × 36 = 18
            // picks 'S'.
            int index = (int) (rnd.nextFloat() * SALTCHARS.length());
            salt.append(SALTCHARS.charAt(index));
        }
        return salt.toString();
    }

    /**
     * Reloads the voucher from the database in the background, then runs updateView on the main
     * thread.
     */
    private void fetchVoucher() {
        new OfflineFetchAsync(() -> {
            updateView();
            return null;
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Loads every order type in one request because nopaginate is set. The form is filled only
     * after this returns, so the order-type rows exist when updateView ticks them.
     */
    private void fetchOrderType() {
        try {
            AndroidNetworking.get(ApiEndPoints.order_types)
                    .addQueryParameter("nopaginate", "1")
                    .build()
                    .getAsObjectList(OrderType.class, new ParsedRequestListener<List<OrderType>>() {
                        @Override
                        public void onResponse(List<OrderType> response) {
                            try {
                                orderTypeList.clear();
                                orderTypeList.addAll(response);
                                voucherOrderType.notifyDataSetChanged();
                                // The stored voucher is loaded only after the order-type list is
                                // filled, so that its order types can be ticked.
                                fetchVoucher();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                // A 400 response shows the server's message as a snackbar. Any
                                // error still goes on to load the voucher, with no order types
                                // listed.
                                if (anError.getErrorCode() == 400) {
                                    ApiError currentError = anError.getErrorAsObject(ApiError.class);
                                    ToastUtils.makeSnackToast(getActivity(), currentError.getMessage());
                                }
                                fetchVoucher();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the form into the voucher and its customer, then saves them in the background. A
     * non-numeric amount string throws NumberFormatException here, which is caught, and nothing is
     * saved.
     */
    private void addVoucher() {
        try {
            float pay = Float.parseFloat(voucher_amount);
            if (voucher == null) {
                // A new voucher gets its creation time here in the Zulu PHP format. An edited
                // voucher keeps its original time.
                voucher = new Voucher();
                voucher.created_at = CommonFunctions.convertMsToDesiredFormat(System.currentTimeMillis(), Constants.PHP_DATE_TIME_FORMAT_ZULU);
            }
            if (selectedCustomer == null)
                selectedCustomer = new Customer();
            selectedCustomer.name = etName.getText().toString();
            // Email and mobile are overwritten only when typed. An empty field keeps the
            // customer's earlier value, but the name is always replaced.
            if (!Validators.isNullOrEmpty(etEmailAddress.getText().toString()))
                selectedCustomer.email = etEmailAddress.getText().toString();
            if (!Validators.isNullOrEmpty(etContectNumber.getText().toString()))
                selectedCustomer.mobile = etContectNumber.getText().toString();
            voucher.customer = selectedCustomer;
            // Both the server id and the local _id of the customer are copied. SaveVoucherAsync
            // sets _customer_id again after the customer row is written.
            voucher.customer_id = selectedCustomer.id;
            voucher._customer_id = selectedCustomer._id;
            voucher.customer_name = selectedCustomer.name;
            voucher.customer_email = selectedCustomer.email;
            voucher.customer_mobile = selectedCustomer.mobile;
            voucher.voucher_amount = pay;
            voucher.voucher_code = tvVoucherCode.getText().toString();
            voucher.start_date = CommonFunctions.convertMsToDesiredFormat(fromDate.getTime(), Constants.PHP_DATE_TIME_FORMAT);
            if (chkNoExpiry.isChecked()) {
                // A null end date is how no-expiry is stored. updateView reads a null or empty end
                // date back as no-expiry.
                voucher.end_date = null;
            } else {
                voucher.end_date = CommonFunctions.convertMsToDesiredFormat(toDate.getTime(), Constants.PHP_DATE_TIME_FORMAT);
            }
            voucher.minimum_order_value = Float.parseFloat(minimum_amount);
            // The checked ids are joined with commas and no spaces. Sunday plus Saturday gives
            // "0,6", and no ticks give an empty string.
            StringBuilder daysBuilder = new StringBuilder();
            StringBuilder orderBuilder = new StringBuilder();
            for (ExclusionModel model : daysList) {
                if (model.isChecked) {
                    if (daysBuilder.length() > 0)
                        daysBuilder.append(",");
                    daysBuilder.append(model.id);
                }
            }
            voucher.week_day = daysBuilder.toString();
            for (OrderType model : orderTypeList) {
                if (model.isChecked) {
                    if (orderBuilder.length() > 0)
                        orderBuilder.append(",");
                    orderBuilder.append(model.id);
                }
            }
            voucher.order_type_id = orderBuilder.toString();
            // Database writes and printing happen in SaveVoucherAsync, not on the click.
            new SaveVoucherAsync().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the customer and then the voucher to the local database, and afterwards prints the
     * voucher on the default printer and leaves the screen.
     */
    private class SaveVoucherAsync extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            // The app-wide lock is held around the database writes and released in finally, even
            // if an insert throws.
            myApp.lockThread();
            try {
                // A customer without a local id takes the new row id, so the voucher can point at
                // it. Otherwise the same insert call is used for an existing row.
                if (selectedCustomer._id == 0) {
                    selectedCustomer._id = (int) appDatabase.customerDao().insert(selectedCustomer);
                } else {
                    appDatabase.customerDao().insert(selectedCustomer);
                }
                // The voucher is linked to the customer's local id only after the customer row
                // exists.
                voucher._customer_id = selectedCustomer._id;
                if (voucher._id == 0) {
                    // A new voucher takes its row id here, and goBack uses that id to start the
                    // upload.
                    voucher._id = (int) appDatabase.voucherDao().insert(voucher);
                } else {
                    appDatabase.voucherDao().insert(voucher);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                myApp.releaseThread();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                getActivity().runOnUiThread(() -> {
                    if (defaultPrinter != null && defaultPrinter.printer_model_name != null) {
                        if (defaultPrinter.printer_model_name.toLowerCase().contains("88 h")) {
                            zoneRichPrinter.connectPrinter(defaultPrinter.ip);
                            zoneRichPrinter.printVoucher(myApp.businessLogo, "Voucher", ticketHeaderSetting != null ? ticketHeaderSetting.value : "", headerAlignment, voucher, footerASetting != null ? footerASetting.value : "", footerBSetting != null ? footerBSetting.value : "", myPreferences);
                        } else if (defaultPrinter.printer_model_name.trim().toLowerCase().equalsIgnoreCase(Constants.HCC_POS80C)) {
                            // Creates the HCC connection lazily if initView did not, for example
                            // when the default printer changed.
                            if (hccPos80PrinterHelper == null) {
                                hccPos80PrinterHelper = new HccPos80PrinterHelper();
                                hccPos80PrinterHelper.initPrinter(defaultPrinter.ip, requireContext());
                            }
                            hccPos80PrinterHelper.printVoucher(myApp.businessLogo, "Voucher", ticketHeaderSetting != null ? ticketHeaderSetting.value : "", headerAlignment, voucher, footerASetting != null ? footerASetting.value : "", footerBSetting != null ? footerBSetting.value : "", myPreferences);
                        } else if (defaultPrinter.printer_model_name.toLowerCase().contains("sunmi") || defaultPrinter.printer_model_name.toLowerCase().contains("t2")) {
                            // The Sunmi branch uses the V3 Mix printer only on that device model,
                            // matching the check in initView.
                            if (Build.MODEL.equalsIgnoreCase(getString(R.string.v3_mix)))
                                sunmiPrinterV3Mix.printVoucher(myApp.businessLogo, "Voucher", ticketHeaderSetting != null ? ticketHeaderSetting.value : "", headerAlignment, voucher, footerASetting != null ? footerASetting.value : "", footerBSetting != null ? footerBSetting.value : "", myPreferences);
                            else
                                sunmiPrinter.printVoucher(myApp.businessLogo, "Voucher", ticketHeaderSetting != null ? ticketHeaderSetting.value : "", headerAlignment, voucher, footerASetting != null ? footerASetting.value : "", footerBSetting != null ? footerBSetting.value : "", myPreferences);
                        } else if (defaultPrinter.printer_model_name.toLowerCase().contains("pos-80") ||
                                defaultPrinter.printer_model_name.toLowerCase().contains("pos 80") ||
                                defaultPrinter.printer_model_name.toLowerCase().contains("yoke4") ||
                                defaultPrinter.printer_model_name.toLowerCase().contains(Constants.KP80) ||
                                defaultPrinter.printer_model_name.toLowerCase().contains(Constants.KP_80)) {
                            // A POS-80-type printer with no IP is reached over Bluetooth, and only
                            // if a device is connected. With an IP, it is reached over WiFi.
                            if (defaultPrinter.ip == null || defaultPrinter.ip.equalsIgnoreCase("")) {
                                try {
                                    if (bluetoothPrinter != null) {
                                        if (bluetoothPrinter.getConnectedPrinter() != null)
                                            bluetoothPrinter.printVoucher(myApp.businessLogo, "Voucher", ticketHeaderSetting != null ? ticketHeaderSetting.value : "", headerAlignment, voucher, footerASetting != null ? footerASetting.value : "", footerBSetting != null ? footerBSetting.value : "");
                                        else
                                            ToastUtils.makeLongToast(getActivity(), "No bluetooth device found.");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                wifiPrinter.connect(defaultPrinter.ip);
                                wifiPrinter.printVoucher(myApp.businessLogo, "Voucher", ticketHeaderSetting != null ? ticketHeaderSetting.value : "", headerAlignment, voucher, footerASetting != null ? footerASetting.value : "", footerBSetting != null ? footerBSetting.value : "", myPreferences);
                            }
                        }
                    } else {
                        ToastUtils.makeLongToast(getActivity(), "No printer model found");
                    }
                    // goBack runs after any print attempt, or after the missing-printer toast,
                    // which starts the upload and closes the screen.
                    goBack();
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Any voucher with a local id is uploaded on leaving, including after Cancel or Voucher
     * History. A voucher that was never saved just closes the screen.
     */
    private void goBack() {
        if (voucher != null && voucher._id > 0)
            uploadVoucher();
        if (getActivity() != null)
            getActivity().onBackPressed();
    }

    /**
     * Asks SingleVoucherUploadService to upload this voucher by local id, with "forcefully" set to
     * true.
     */
    private void uploadVoucher() {
        try {
            Intent intent = new Intent(getActivity(), SingleVoucherUploadService.class);
            intent.putExtra("_voucher_id", voucher._id);
            intent.putExtra("forcefully", true);
            getActivity().startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the voucher and its customer from the database on the pool executor, then runs
     * nextMethod on the main thread.
     */
    private class OfflineFetchAsync extends AsyncTask<String, String, String> {
        private java.util.concurrent.Callable<Void> nextMethod;

        public OfflineFetchAsync(Callable<Void> nextMethod) {
            this.nextMethod = nextMethod;
        }

        @Override
        protected String doInBackground(String... params) {
            myApp.lockThread();
            try {
                LogUtils.e("_VOUHCER_ID:", String.valueOf(_voucher_id));
                // Replaces the voucher field with the database copy. An id with no row leaves
                // voucher null, and updateView then does nothing.
                voucher = appDatabase.voucherDao().view(_voucher_id);
                if (voucher != null) {
                    voucher.customer = appDatabase.customerDao().view(voucher._customer_id);
                }
            } catch (Exception e) {
                // Database failures are rethrown after the lock is released by finally, so
                // nextMethod never runs for that load.
                throw new RuntimeException(e);
            }
            finally {
                myApp.releaseThread();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Exceptions from the callback are caught and printed, so a failure in updateView does
            // not crash the task.
            if (nextMethod != null) {
                try {
                    nextMethod.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Refreshes the customers list from the database for the auto-suggest adapter.
     */
    private class CustomersAsyc extends AsyncTask<ArrayList<Customer>, Void, String> {

        public CustomersAsyc() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(ArrayList<Customer>... params) {
            myApp.lockThread();
            try {
                if (getActivity() != null) {
                    // The list is cleared and refilled inside a posted main-thread task. The
                    // background thread only holds the lock while it posts.
                    getActivity().runOnUiThread(() -> {
                        customers.clear();
                        customers.addAll(appDatabase.customerDao().listNoNull());
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                myApp.releaseThread();
            }

            return "Executed";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                if (getActivity() != null) {
                    // Dismisses the progress dialog and hands the refreshed list to the suggestion
                    // adapter.
                    getActivity().runOnUiThread(() -> {
                        progressBarDialog.dismiss();
                        customerAutoSuggestAdapter.updateData(customers);
                    });

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the header alignment and the header and footer texts from the site settings. A missing
     * setting leaves the alignment at 0 and the text null, and the print calls then pass "".
     */
    private void loadSettings() {
        try {
            SiteSetting headerType = myApp.findSetting("ticket_header_type");
            if (headerType != null && headerType.value.equalsIgnoreCase("right"))
                headerAlignment = 2;
            if (headerType != null && headerType.value.equalsIgnoreCase("center"))
                headerAlignment = 1;
            ticketHeaderSetting = myApp.findSetting("ticket_header");
            footerASetting = myApp.findSetting("footer_a");
            footerBSetting = myApp.findSetting("footer_b");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fetchCustomers() {
        try {
            new CustomersAsyc().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The receiver is registered here and removed in onPause, so upload results only arrive while
     * the screen is visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(voucherUploadUpdateReceiver, new IntentFilter(Constants.VOUCHER_UPLOAD_UPDATE));
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            if (voucherUploadUpdateReceiver != null)
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(voucherUploadUpdateReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A successful upload of the voucher shown here reloads it from the database and refreshes the
     * form. Results for other ids are ignored.
     */
    BroadcastReceiver voucherUploadUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent.getBooleanExtra("result", false)) {
                    int _voucher_id = intent.getIntExtra("_voucher_id", -1);
                    if (voucher != null && _voucher_id == voucher._id) {
                        fetchVoucher();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Builds the amount dialog with its purpose key, title, hint text and starting value in the
     * arguments.
     */
    public EnterVoucherAmountDialogFragment getInstanceEnterVoucherAmount(String for_what, String tittle, String info, float value) {
        EnterVoucherAmountDialogFragment dialog = new EnterVoucherAmountDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("for_what", for_what);
        bundle.putString("title", tittle);
        bundle.putString("info", info);
        bundle.putFloat("value", value);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Builds the same dialog with the voucher amount added under "voucherAmount", for entering the
     * minimum order.
     */
    public EnterVoucherAmountDialogFragment getInstanceEnterVoucherAmountForVoucher(String for_what, String tittle, String info, float value, float voucherAmount) {
        EnterVoucherAmountDialogFragment dialog = new EnterVoucherAmountDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("for_what", for_what);
        bundle.putString("title", tittle);
        bundle.putString("info", info);
        bundle.putFloat("value", value);
        bundle.putFloat("voucherAmount", voucherAmount);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Closes the HCC printer connection and clears the helper, so a later view starts without it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (hccPos80PrinterHelper != null) {
            hccPos80PrinterHelper.closeConnection();
            hccPos80PrinterHelper = null;
        }
    }
}
