/*
 * A dialog for starting a new order: it gathers customer details and an order type, can fill the
 * address from a postcode lookup, and shows the distance from the site's stored coordinates. Setup
 * reads its arguments and settings, binds the views, prefills the fields, attaches listeners,
 * loads saved customers off the main thread for the name and mobile suggestion lists, and then
 * picks a default order type. On confirm, valid input becomes an Order. A background thread saves
 * the customer and the order to the local database, sends the order over the socket, passes it to
 * the dismiss listener and closes the dialog.
 */
package com.garrotra.epos_2021.fragment;

import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.adapters.CustomerAutoSuggestAdapter;
import com.garrotra.epos_2021.comman.CommonFunctions;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.daos.AppDatabase;
import com.garrotra.epos_2021.interfaces.DialogDismissListener;
import com.garrotra.epos_2021.models.ApiError;
import com.garrotra.epos_2021.models.CallLogs;
import com.garrotra.epos_2021.models.Customer;
import com.garrotra.epos_2021.models.Order;
import com.garrotra.epos_2021.models.OrderType;
import com.garrotra.epos_2021.models.Postcode;
import com.garrotra.epos_2021.models.SiteSetting;
import com.garrotra.epos_2021.network.ApiEndPoints;
import com.garrotra.epos_2021.utils.Constants;
import com.garrotra.epos_2021.utils.LogUtils;
import com.garrotra.epos_2021.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class NewOrderDialogFragment extends DialogFragment {

    /**
     * Taken from the fragment arguments; a non-null number or name overrides the matching field of
     * any prefilled customer, and orderTypeId fixes the order type and hides the type choice.
     */
    private String number, orderTypeId, name;
    /**
     * Backing list for the name and mobile suggestions; it is handed to the adapter and refilled
     * on the main thread once the background customer load finishes.
     */
    private final ArrayList<Customer> customers = new ArrayList<>();
    /**
     * Set from the call log, from a pick in either suggestion list, or by the background lookup;
     * createOrderOffline reuses and changes this object, so its local _id decides between updating
     * and inserting the customer row.
     */
    private Customer selectedCustomer;
    private CustomerAutoSuggestAdapter customerAutoSuggestAdapter;
    private final MyApp myApp = MyApp.getInstance();
    /**
     * Latest postcode lookup response; only its dependent_locality is read later, as the
     * customer's state for delivery orders.
     */
    private Postcode searchedPostcode;
    private DialogDismissListener dialogDismissListener;
    /**
     * Site settings for the restaurant's coordinates, read by calculateDistance, and for whether
     * the postcode lookup button is shown.
     */
    private SiteSetting findlatitude, findLongitude, lookupSetting;
    /**
     * Set only by the order type radio listeners; while null, isValid rejects the order.
     */
    private OrderType selectedOrderType;
    private RadioGroup rgOrderType;
    private RadioButton rbDelivery, rbBar, rbWaiting, rbCollection, rbReservation;
    private TextView tvTitle;
    private MaterialButton btnCancel, btnConfirm;
    private TextView btnSearch;
    private Chip chipBack;
    private MaterialAutoCompleteTextView etMobile, etName;
    private EditText etEmail, etPostcode, etHouseNo, etCity, etStreet;
    private AlertDialog progressBarDialog;
    private LinearLayout llDeliveryFields, llSecond;
    private TextView tvDistance;
    /**
     * Distance in miles, taken from the customer record or worked out from a postcode lookup, and
     * saved in formatted form on delivery orders.
     */
    private float distance;
    private AppDatabase appDatabase;
    /**
     * Parsed from the "calllogs" argument; when present it can supply the customer and it allows
     * the reservation option.
     */
    private CallLogs callLogs;
    private CheckBox signupForNewsletter;

    @Override
    public int getTheme() {
        return R.style.MyDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once the dialog is started, so wrap-content sizing is set here
        // rather than when the view is created.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_new_order, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Pan mode moves the dialog up when the keyboard opens instead of resizing it, so the
            // lower fields stay visible.
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        super.onViewCreated(view, savedInstanceState);
        try {
            appDatabase = MyApp.getInstance().appDatabase;
            // Any of these lookups can return null when the setting is absent; calculateDistance
            // reads the value of both coordinate settings.
            findLongitude = myApp.findSetting("address_longitude");
            findlatitude = myApp.findSetting("address_latitude");
            lookupSetting = myApp.findSetting("postcode_lookup_visible");
            if (getArguments() != null) {
                number = getArguments().getString("number");
                name = getArguments().getString("name");
                orderTypeId = getArguments().getString("order_type_id");
                // Malformed JSON throws JsonSyntaxException, which the catch below handles, so the
                // whole setup from here on is skipped and the views stay unbound.
                callLogs = new Gson().fromJson(getArguments().getString("calllogs"), CallLogs.class);
                if (callLogs != null && callLogs.customer != null) {
                    selectedCustomer = callLogs.customer;
                }
            }
            // Views must be bound before updateView and setListeners use them, and initViews also
            // creates the suggestion adapter that the customer load refreshes later.
            initViews(view);
            updateView();
            setListeners();
            fetchCustomers();
            // Runs after setListeners so that checking the default radio button fires its listener
            // and sets selectedOrderType.
            setUpOrderTypes();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    private void updateView() {
        try {
            // Prefills every field from the call-log customer; the name and number arguments
            // applied below override its name and mobile.
            if (selectedCustomer != null) {
                etName.setText(selectedCustomer.name);
                etMobile.setText(selectedCustomer.mobile);
                etEmail.setText(selectedCustomer.email);
                etPostcode.setText(selectedCustomer.postcode);
                etHouseNo.setText(selectedCustomer.house_no);
                etStreet.setText(selectedCustomer.street);
                etCity.setText(selectedCustomer.city);
                if (!Validators.isNullOrEmpty(selectedCustomer.distance)) {
                    // A distance that is not numeric throws here and the catch skips the rest of
                    // the method, so the number and name arguments would not be applied either.
                    distance = Float.parseFloat(selectedCustomer.distance);
                    tvDistance.setText("Distance: " + distance + " miles");
                } else {
                    tvDistance.setVisibility(View.GONE);
                }
                // When a call log brought the customer, the keyboard is hidden and focus cleared,
                // so the name suggestion dropdown does not open on the prefilled text.
                if (callLogs != null && callLogs.customer != null) {
                    CommonFunctions.hideKeyboard(getActivity(), etName);
                    etName.clearFocus();
                }
            }
            if (number != null) {
                etMobile.setText(number);
            }
            if (name != null) {
                etName.setText(name);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    private void setListeners() {
        try {

            // Each type listener acts only when its button becomes checked: it clears the other
            // types by hand, records the type id and label, and shows only the fields that type
            // needs. The ids are Collection "2", Delivery "3", Bar "4" and Waiting "5", the same
            // ids matched by setUpOrderTypes and by isValid.
            rbCollection.setOnCheckedChangeListener((compoundButton, b) -> {
                if (b) {
                    try {
                        rbDelivery.setChecked(false);
                        rbWaiting.setChecked(false);
                        selectedOrderType = new OrderType("2", "Collection");
                        // Mobile is the last visible field for collection, so the keyboard action
                        // closes input rather than moving on.
                        etMobile.setImeOptions(EditorInfo.IME_ACTION_DONE);
                        etEmail.setVisibility(View.GONE);
                        etMobile.setVisibility(View.VISIBLE);
                        llSecond.setVisibility(View.GONE);
                        llDeliveryFields.setVisibility(View.GONE);
                        tvDistance.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Waiting orders hide the mobile field as well, so only the name is entered.
            rbWaiting.setOnCheckedChangeListener((compoundButton, b) -> {
                if (b) {
                    try {
                        rbCollection.setChecked(false);
                        rbDelivery.setChecked(false);
                        selectedOrderType = new OrderType("5", "Waiting");
                        etMobile.setImeOptions(EditorInfo.IME_ACTION_DONE);
                        etEmail.setVisibility(View.GONE);
                        etMobile.setVisibility(View.GONE);
                        llSecond.setVisibility(View.GONE);
                        llDeliveryFields.setVisibility(View.GONE);
                        tvDistance.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            rbDelivery.setOnCheckedChangeListener((compoundButton, b) -> {
                if (b) {
                    try {
                        rbCollection.setChecked(false);
                        rbWaiting.setChecked(false);
                        selectedOrderType = new OrderType("3", "Delivery");
                        // Delivery shows the address fields after the mobile field, so the
                        // keyboard action moves on to the next field.
                        etMobile.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                        etEmail.setVisibility(View.GONE);
                        etMobile.setVisibility(View.VISIBLE);
                        llSecond.setVisibility(View.VISIBLE);
                        llDeliveryFields.setVisibility(View.VISIBLE);
                        tvDistance.setVisibility(View.GONE);
                        // The lookup button appears only when the setting's value is "yes", in any
                        // letter case; a missing setting hides it.
                        if (lookupSetting != null && lookupSetting.value.equalsIgnoreCase("yes")) {
                            btnSearch.setVisibility(View.VISIBLE);
                        } else {
                            btnSearch.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            rbBar.setOnCheckedChangeListener((compoundButton, b) -> {
                if (b) {
                    try {
                        rbCollection.setChecked(false);
                        rbWaiting.setChecked(false);
                        selectedOrderType = new OrderType("4", "Bar");
                        etMobile.setImeOptions(EditorInfo.IME_ACTION_GO);
                        etEmail.setVisibility(View.GONE);
                        llSecond.setVisibility(View.GONE);
                        llDeliveryFields.setVisibility(View.GONE);
                        tvDistance.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Reservation creates no order here: the call log is passed to the listener and the
            // dialog closes. With no listener set, nothing happens and the button just stays
            // checked.
            rbReservation.setOnCheckedChangeListener((compoundButton, b) -> {
                if (b) {
                    try {
                        if (dialogDismissListener != null) {
                            dialogDismissListener.onDialogDismiss(callLogs);
                            dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            btnCancel.setOnClickListener(view -> dismiss());


            btnConfirm.setOnClickListener(view -> {
                try {
                    if (isValid()) {
                        // Disabled before saving so that repeated taps cannot start a second order
                        // while the background save runs; a successful save closes the dialog.
                        btnConfirm.setEnabled(false);
                        createOrderOffline();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            btnSearch.setOnClickListener(view -> {
                try {
                    // An empty postcode shows an error on the field and sends no request.
                    if (Validators.isNullOrEmpty(etPostcode.getText().toString())) {
                        etPostcode.setError("Please enter postcode");
                        etPostcode.requestFocus();
                    } else {
                        searchPostcode(etPostcode.getText().toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });


            etName.setOnItemClickListener((parent, view, position, id) -> {
                try {
                    // The picked suggestion is mapped back to the backing list with indexOf, which
                    // relies on Customer equality; a result of -1 leaves the current customer
                    // unchanged.
                    int selectedPosition = customers.indexOf(parent.getItemAtPosition(position));
                    if (selectedPosition != -1) {
                        selectedCustomer = customers.get(selectedPosition);
                        displayCustomerDetails(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            etMobile.setOnItemClickListener((parent, view, position, id) -> {
                try {
                    int selectedPosition = customers.indexOf(parent.getItemAtPosition(position));
                    if (selectedPosition != -1) {
                        selectedCustomer = customers.get(selectedPosition);
                        displayCustomerDetails(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            // Suggestions appear only after three characters have been typed into either field.
            etMobile.setThreshold(3);
            etName.setThreshold(3);
            chipBack.setOnClickListener(view -> dismiss());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the selected customer into every field with the cursor at the end; passing true also
     * hides the keyboard and clears focus, as the call-log path needs.
     */
    private void displayCustomerDetails(boolean shallRemoveFocusFromDropdown) {
        try {
            if (selectedCustomer != null) {
                try {
                    etName.setText(selectedCustomer.name);
                    etName.setSelection(etName.getText().toString().length());
                    etMobile.setText(selectedCustomer.mobile);
                    etMobile.setSelection(etMobile.getText().toString().length());
                    etEmail.setText(selectedCustomer.email);
                    etEmail.setSelection(etEmail.getText().toString().length());
                    etPostcode.setText(selectedCustomer.postcode);
                    etPostcode.setSelection(etPostcode.getText().toString().length());
                    etStreet.setText(selectedCustomer.street);
                    etStreet.setSelection(etStreet.getText().toString().length());
                    etCity.setText(selectedCustomer.city);
                    etCity.setSelection(etCity.getText().toString().length());
                    etHouseNo.setText(selectedCustomer.house_no);
                    etHouseNo.setSelection(etHouseNo.getText().toString().length());
                    if (!Validators.isNullOrEmpty(selectedCustomer.distance)) {
                        distance = Float.parseFloat(selectedCustomer.distance);
                        // The distance label is made visible only when the orderTypeId argument is
                        // "3"; otherwise the text is set but the label keeps its current
                        // visibility.
                        if (orderTypeId != null && orderTypeId.equalsIgnoreCase("3")) {
                            tvDistance.setVisibility(View.VISIBLE);
                        }
                        tvDistance.setText(distance + " Miles Away");
                    } else {
                        tvDistance.setVisibility(View.GONE);
                    }
                    // A customer with a server id but no local row (_id of 0) is inserted in the
                    // background, and the returned row id is kept so a later save updates that row
                    // instead of inserting a copy.
                    new Thread(() -> {
                        try {
                            if (selectedCustomer._id == 0 && !Validators.isNullOrEmpty(selectedCustomer.id)) {
                                selectedCustomer._id = (int) appDatabase.customerDao().insert(selectedCustomer);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }).start();

                    if (shallRemoveFocusFromDropdown) {
                        CommonFunctions.hideKeyboard(getActivity(), etName);
                        etName.clearFocus();
                        LogUtils.e("Clear focus");
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }


    /**
     * Only delivery (type "3") needs input, checked in the order name, mobile, postcode; the first
     * empty one gets an error and focus. Other types pass with blank fields, so a collection order
     * with no name returns true.
     */
    private boolean isValid() {
        try {
            if (selectedOrderType == null) {
                ToastUtils.makeLongToast(getActivity(), "No order type selected");
                return false;
            } else if (selectedOrderType.id.equalsIgnoreCase("3")) {
                if (Validators.isNullOrEmpty(etName.getText().toString())) {
                    etName.setError("Please enter customer name");
                    etName.requestFocus();
                    return false;
                } else if (Validators.isNullOrEmpty(etMobile.getText().toString())) {
                    etMobile.setError("Please enter mobile number");
                    etMobile.requestFocus();
                    return false;
                } else {
                    if (Validators.isNullOrEmpty(etPostcode.getText().toString())) {
                        etPostcode.setError("Please lookup postcode");
                        etPostcode.requestFocus();
                        return false;
                    }
                }
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void initViews(@NonNull View view) {
        try {
            // One progress dialog is built per view and shown or dismissed by the lookup and the
            // customer load.
            progressBarDialog = CommonFunctions.customProgressDialog(getActivity());
            btnCancel = view.findViewById(R.id.btnCancel);
            btnConfirm = view.findViewById(R.id.btnConfirm);
            tvTitle = view.findViewById(R.id.tvTitle);
            rgOrderType = view.findViewById(R.id.rgOrderType);
            rbDelivery = view.findViewById(R.id.rbDelivery);
            rbCollection = view.findViewById(R.id.rbCollection);
            rbWaiting = view.findViewById(R.id.rbWaiting);
            rbBar = view.findViewById(R.id.rbBar);
            rbReservation = view.findViewById(R.id.rbReservation);
            etEmail = view.findViewById(R.id.etEmail);
            etMobile = view.findViewById(R.id.etPhone);
            etName = view.findViewById(R.id.etName);
            etPostcode = view.findViewById(R.id.etPostcode);
            etHouseNo = view.findViewById(R.id.etHouse);
            etCity = view.findViewById(R.id.etTown);
            etStreet = view.findViewById(R.id.etStreet);
            llDeliveryFields = view.findViewById(R.id.llDeliveryFields1);
            btnSearch = view.findViewById(R.id.btnSearch);
            llSecond = view.findViewById(R.id.llSecond);
            chipBack = view.findViewById(R.id.chipBack);
            tvDistance = view.findViewById(R.id.tvDistance);
            signupForNewsletter = view.findViewById(R.id.signupForNewsletter);
            // Starts enabled for each new view, since confirming disables it.
            btnConfirm.setEnabled(true);
            // Builds the suggestion adapter on the still-empty list so the fields have an adapter
            // before the background load fills it.
            getOfflineCustomer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setUpOrderTypes() {
        try {
            // Bar is hidden here, so the default selection below only reaches Bar if another path
            // makes it visible.
            rbBar.setVisibility(View.GONE);
            SiteSetting is_collection = myApp.findSetting("is_collection");
            SiteSetting is_delivery = myApp.findSetting("is_delivery");
            SiteSetting is_reservation = myApp.findSetting("is_reservation");

            // Collection is hidden only when the site setting is "false" or "0" and the logged-in
            // user's collection list permission is set; a missing setting or permission leaves it
            // shown.
            if (is_collection != null) {
                if (is_collection.value.equals("false") || is_collection.value.equals("0")) {
                    if (MyApp.userPermission != null && MyApp.userPermission.collection.actions.list) {
                        rbCollection.setVisibility(View.GONE);
                    }
                }
            }

            if (is_delivery != null) {
                if (is_delivery.value.equals("false") || is_delivery.value.equals("0")) {
                    if (MyApp.userPermission != null && MyApp.userPermission.delivery.actions.list) {
                        rbDelivery.setVisibility(View.GONE);
                    }
                }
            }

            // The Waiting option follows the collection setting, paired with the user's waiting
            // list permission.
            if (is_collection != null) {
                if (is_collection.value.equals("false") || is_collection.value.equals("0")) {
                    if (MyApp.userPermission != null && MyApp.userPermission.waiting.actions.list) {
                        rbWaiting.setVisibility(View.GONE);
                    }
                }
            }

            // Reservation is offered only when the dialog was opened with a call log, the setting
            // is "true" or "1", and the user holds the reservation list permission.
            if (callLogs != null && is_reservation != null) {
                if (is_reservation.value.equals("true") || is_reservation.value.equals("1")) {
                    if (MyApp.userPermission != null && MyApp.userPermission.reservation.actions.list) {
                        rbReservation.setVisibility(View.VISIBLE);
                    }
                }
            }

            // The first visible type among Collection, Delivery, Waiting and Bar is checked by
            // default, which fires its listener; if none is visible, selectedOrderType stays null
            // and confirm is refused.
            if (rbCollection.getVisibility() == View.VISIBLE) {
                rbCollection.setChecked(true);
            } else if (rbDelivery.getVisibility() == View.VISIBLE) {
                rbDelivery.setChecked(true);
            } else if (rbWaiting.getVisibility() == View.VISIBLE) {
                rbWaiting.setChecked(true);
            } else if (rbBar.getVisibility() == View.VISIBLE) {
                rbBar.setChecked(true);
            }

            // A given type id overrides the default and hides the choice. For example, "3" checks
            // Delivery, whose listener clears Collection and shows the address fields, and the
            // title becomes "New Delivery Order"; an unknown id such as "4" shows the choice again
            // and keeps the default.
            if (!Validators.isNullOrEmpty(orderTypeId)) {
                rgOrderType.setVisibility(View.GONE);
                if (orderTypeId.equalsIgnoreCase("2")) {
                    rbCollection.setChecked(true);
                    tvTitle.setText("New Collection Order");
                } else if (orderTypeId.equalsIgnoreCase("3")) {
                    rbDelivery.setChecked(true);
                    tvTitle.setText("New Delivery Order");
                } else if (orderTypeId.equalsIgnoreCase("5")) {
                    rbWaiting.setChecked(true);
                    tvTitle.setText("New Waiting Order");
                } else {
                    rgOrderType.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void searchPostcode(String postcode) {
        try {
            // Without a connection no request is sent and the progress dialog is never shown.
            if (!myApp.isConnected(getActivity())) {
                ToastUtils.makeSnackToast(getActivity(), "No internet connection");
                return;
            }
            progressBarDialog.show();
            progressBarDialog.getWindow().setDimAmount(0.4f);
            // The postcode is added to the end of the lookup endpoint URL, and the reply is parsed
            // into a Postcode.
            AndroidNetworking.get(ApiEndPoints.postcode + postcode)
                    .build()
                    .getAsObject(Postcode.class, new ParsedRequestListener<Postcode>() {
                        @Override
                        public void onResponse(Postcode response) {
                            try {
                                progressBarDialog.dismiss();
                                searchedPostcode = response;
                                // A successful lookup fills the town and street, then works out
                                // the distance from the returned coordinates.
                                etCity.setText(searchedPostcode.post_town);
                                etStreet.setText(searchedPostcode.street);
                                CommonFunctions.hideKeyboard(getActivity(), etPostcode);
                                calculateDistance(searchedPostcode.latitude, searchedPostcode.longitude);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                progressBarDialog.dismiss();
                                // Only a 400 reply is read as an ApiError to show its message; for
                                // other failures a message appears only when the connection is
                                // found to be down.
                                if (anError.getErrorCode() == 400) {
                                    ApiError apiError = anError.getErrorAsObject(ApiError.class);
                                    ToastUtils.makeSnackToast(getActivity(), apiError.getMessage());
                                }
                                if (!myApp.isConnected(getActivity())) {
                                    ToastUtils.makeSnackToast(getActivity(), "No internet connection");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void calculateDistance(String customer_latitude, String customer_longitude) {
        try {
            // All four coordinates must be non-empty; otherwise distance and its label are left as
            // they were.
            if (!Validators.isNullOrEmpty(findlatitude.value) && !Validators.isNullOrEmpty(findLongitude.value) && !Validators.isNullOrEmpty(customer_latitude) && !Validators.isNullOrEmpty(customer_longitude)) {
                Location startPoint = new Location("Restaurant Location");
                startPoint.setLongitude(Double.parseDouble(findLongitude.value));
                startPoint.setLatitude(Double.parseDouble(findlatitude.value));
                Location endPoint = new Location("User Location");
                endPoint.setLongitude(Double.parseDouble(customer_longitude));
                endPoint.setLatitude(Double.parseDouble(customer_latitude));
                // distanceTo gives the straight-line distance in metres between the two points.
                float calculatedDistance = startPoint.distanceTo(endPoint);
                // metres to miles
                calculatedDistance = calculatedDistance * 0.000621371f;
                // Rounded by formatting with MyApp.df and parsing back, so distance keeps only the
                // precision that df prints; for example, 5000 metres becomes 3.106855 miles before
                // that formatting.
                distance = Float.parseFloat(MyApp.df.format(calculatedDistance));
                tvDistance.setVisibility(View.VISIBLE);
                tvDistance.setText(distance + " Miles Away");
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    private void fetchCustomers() {
        try {
            // The thread pool executor lets this load run alongside other async tasks instead of
            // waiting in the default serial queue; the list argument is passed in, but the task
            // works on the customers field.
            new CustomersDbOperations().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, customers);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void createOrderOffline() {
        try {
            CommonFunctions.hideKeyboard(getActivity(), etPostcode);
            Order order = new Order();
            // Reusing the selected customer keeps its ids, so a known customer is updated and a
            // new Customer is inserted.
            Customer customer = selectedCustomer != null ? selectedCustomer : new Customer();
            if (signupForNewsletter.isChecked()) {
                customer.news_letter = true;
            }else {
                customer.news_letter = false;
            }
            customer.name = etName.getText().toString();
            customer.mobile = etMobile.getText().toString();
            customer.email = etEmail.getText().toString();
            customer.house_no = etHouseNo.getText().toString();
            // Address fields, distance and a fixed country are written only for delivery; other
            // types keep whatever address the reused customer already had.
            if (rbDelivery.isChecked()) {
                customer.distance = MyApp.df.format(distance);
                customer.house_no = etHouseNo.getText().toString();
                customer.postcode = etPostcode.getText().toString();
                customer.street = etStreet.getText().toString();
                customer.city = etCity.getText().toString();
                if (searchedPostcode != null) {
                    customer.state = searchedPostcode.dependent_locality;
                }
                customer.country = "United Kingdom";
            }
            // print_id follows the remote device preference: 1 when enabled, otherwise 0.
            if (MyApp.getInstance().myPreferences.getRemoteDeviceEnableStatus()) {
                order.print_id = 1;
            } else {
                order.print_id = 0;
            }
            // customer_id is the server id and may be empty for a new customer; the local link is
            // set as _customer_id after the customer row is saved.
            order.customer_id = customer.id;
            order.customer = customer;
            order.updater_id = MyApp.getInstance().myPreferences.getLoggedInUser().id;
            // Every new order starts with status id "1", "Taking Order", and no items.
            order.order_status_id = "1";
            order.order_status = "Taking Order";
            order.order_type = selectedOrderType.type;
            order.order_type_id = selectedOrderType.id;
            order.order_items = new ArrayList<>();
            order.device_id = MyApp.getInstance().myPreferences.getRegisteredDevice().id;
            // created_at, updated_at and delivery_date are all set to the current time in the Zulu
            // date format, each from its own clock read.
            order.created_at = CommonFunctions.convertMsToDesiredFormat(System.currentTimeMillis(), Constants.PHP_DATE_TIME_FORMAT_ZULU);
            order.updated_at = CommonFunctions.convertMsToDesiredFormat(System.currentTimeMillis(), Constants.PHP_DATE_TIME_FORMAT_ZULU);
            order.delivery_date = CommonFunctions.convertMsToDesiredFormat(System.currentTimeMillis(), Constants.PHP_DATE_TIME_FORMAT_ZULU);
            // Database writes run off the main thread; the customer must be stored first because
            // the order records its local row id.
            new Thread(() -> {
                selectedCustomer = customer;
                // A positive _id means the customer already has a local row, so it is updated;
                // otherwise the insert returns the new row id.
                if (customer._id > 0) {
                    appDatabase.customerDao().update(customer);
                } else {
                    customer._id = (int) appDatabase.customerDao().insert(customer);
                }
                order._customer_id = customer._id;
                order.customer_name = customer.name;
                order.unique_id = System.currentTimeMillis() / 1000L + MyApp.getInstance().myPreferences.getBusinessId() + MyApp.getInstance().myPreferences.getRegisteredDevice().id;
                // The insert's row id becomes the order's local _id, which the display id below is
                // built from.
                order._id = (int) MyApp.getInstance().appDatabase.orderDao().insert(order);
                String preffix = myApp.myPreferences.getLoggedInUser().preffix;
                // With a user prefix, the display id is the prefix followed by the local id, for
                // example prefix "T" and _id 42 give "T42"; it is written back with a separate
                // update because the id is known only after the insert.
                if (!Validators.isNullOrEmpty(preffix)) {
                    order.display_order_id = preffix + order._id;
                    myApp.appDatabase.orderDao().updateDisplayOrderId(order._id, order.display_order_id);
                }
                // The new order is sent as JSON on the create-order socket topic before the
                // listener receives it.
                myApp.emitDataInSocket(new Gson().toJson(order), Constants.CREATE_ORDER_TOPIC, false, true, -1);
                dialogDismissListener.onDialogDismiss(order);
                dismiss();
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts the order to the server; the print query value is "1" when the remote device setting
     * is on and empty otherwise, and order refreshing stays off until the local copy is saved.
     */
    private void createOrderOnline(Order order) {
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> progressBarDialog.show());
            }
            myApp.shallWeRefreshOrders = false;

            AndroidNetworking.post(ApiEndPoints.orders)
                    .addApplicationJsonBody(order)
                    .addQueryParameter("print", myApp.myPreferences.getRemoteDeviceEnableStatus() ? "1" : "")
                    .build()
                    .getAsObject(Order.class, new ParsedRequestListener<Order>() {
                        @Override
                        public void onResponse(Order response) {
                            try {
                                // The server's reply takes the local ids of the order and
                                // customer, so saving it writes to the existing local rows.
                                response.customer._id = selectedCustomer._id;
                                response._id = order._id;
                                response._customer_id = selectedCustomer._id;
                                new UpdateOrderWithOnline(response).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                if (getActivity() != null) {
                                    // On failure the local order is still passed to the listener
                                    // and the dialog closes, so the order stays available locally.
                                    getActivity().runOnUiThread(() -> {
                                        progressBarDialog.dismiss();
                                        dialogDismissListener.onDialogDismiss(order);
                                        dismiss();
                                    });
                                }
                                if (anError.getErrorCode() == 400) {
                                    ApiError apiError = anError.getErrorAsObject(ApiError.class);
                                    ToastUtils.makeSnackToast(getActivity(), apiError.getMessage());
                                }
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
     * Loads all saved customers in the background, fills the suggestion list, and may reload the
     * call-log customer from the database before the fields are filled.
     */
    private class CustomersDbOperations extends AsyncTask<ArrayList<Customer>, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(ArrayList<Customer>... lists) {
            // Database work is done between lockThread and releaseThread, and the release is in
            // finally so that an exception cannot leave the lock held.
            myApp.lockThread();
            try {
                LogUtils.e("Customers Saving in BG ");
                List<Customer> allCustomers = appDatabase.customerDao().listNoNull();
                if (getActivity() != null) {
                    // The shared list is swapped on the main thread because the suggestion adapter
                    // reads it there.
                    getActivity().runOnUiThread(() -> {
                        customers.clear();
                        customers.addAll(allCustomers);
                    });
                }
                // The call-log customer is looked up again by its local _id, or by customer_id
                // when the log carries only an id, so the fields show the stored record.
                if (callLogs != null) {
                    if (callLogs.customer != null) {
                        selectedCustomer = appDatabase.customerDao().view(callLogs.customer._id);
                    } else if (!Validators.isNullOrEmpty(callLogs.customer_id)) {
                        selectedCustomer = appDatabase.customerDao().view(callLogs.customer_id);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                myApp.releaseThread();
            }
            return "Executed";
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                LogUtils.e("Customers Saved in BG ");
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        progressBarDialog.dismiss();
                        if (callLogs != null && callLogs.customer != null) {
                            // True only for a call-log customer, so the keyboard stays closed; a
                            // customer picked by hand keeps focus.
                            displayCustomerDetails(true);
                        } else {
                            displayCustomerDetails(false);
                        }
                        // Refreshes the adapter with the loaded customers so that suggestions can
                        // appear.
                        customerAutoSuggestAdapter.updateData(customers);
                    });
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private void getOfflineCustomer() {
        // Starts from an empty list; the same adapter serves both the name and mobile fields, so
        // either field can pick a customer. With no activity attached, no adapter is created.
        if (!customers.isEmpty()) {
            customers.clear();
        }
        if (getActivity() != null) {
            customerAutoSuggestAdapter = new CustomerAutoSuggestAdapter(getActivity(), customers);
            etName.setAdapter(customerAutoSuggestAdapter);
            etMobile.setAdapter(customerAutoSuggestAdapter);
        }
    }

    private void hideKeyBoard() {
    }

    /**
     * Saves the server's version of an order and its customer locally, then hands it to the
     * listener and closes the dialog.
     */
    private class UpdateOrderWithOnline extends AsyncTask<String, String, String> {
        Order onlineorder;

        public UpdateOrderWithOnline(Order onlineorder) {
            this.onlineorder = onlineorder;
        }

        @Override
        protected String doInBackground(String... strings) {
            myApp.lockThread();
            try {
                appDatabase.customerDao().update(onlineorder.customer);
                appDatabase.orderDao().insert(onlineorder);
            } catch (Exception e) {
                // Any database failure is rethrown unchecked after the lock is released in
                // finally.
                throw new RuntimeException(e);
            } finally {
                myApp.releaseThread();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                // Order refreshing, turned off when the post started, is turned back on once the
                // server copy is stored.
                myApp.shallWeRefreshOrders = true;

                dialogDismissListener.onDialogDismiss(onlineorder);
                dismiss();
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> progressBarDialog.dismiss());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
