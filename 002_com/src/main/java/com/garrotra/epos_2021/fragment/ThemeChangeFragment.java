/*
 * A dialog with tappable theme cards. Tapping one of four cards writes that theme key into the
 * "home_theme" site setting and posts it to the theme update endpoint. On success it starts
 * HomeActivity for a refresh result. A fifth card hands the call log from the "calllogs" JSON
 * argument back through the dismiss listener and closes the dialog. onViewCreated binds views,
 * then sets listeners and labels, since both read the card fields. One progress dialog, built at
 * view creation, is shown for each update and dismissed when the request answers or is not sent.
 */
package com.garrotra.epos_2021.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.activities.HomeActivity;
import com.garrotra.epos_2021.comman.CommonFunctions;
import com.garrotra.epos_2021.interfaces.DialogDismissListener;
import com.garrotra.epos_2021.models.ApiError;
import com.garrotra.epos_2021.models.CallLogs;
import com.garrotra.epos_2021.models.OrderType;
import com.garrotra.epos_2021.models.SiteSetting;
import com.garrotra.epos_2021.network.ApiEndPoints;
import com.garrotra.epos_2021.utils.Constants;
import com.garrotra.epos_2021.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ThemeChangeFragment extends DialogFragment {

    /**
     * The first four cards map to theme1, theme2, theme3 and theme4 in the order cvWaiting,
     * cvCollection, cvDelivery, cvTheme4; cvReservation returns the call log instead.
     */
    private MaterialCardView cvWaiting, cvCollection, cvDelivery, cvReservation, cvTheme4;
    /**
     * tvWaiting, tvCollection and tvDelivery are relabelled in setUpOrderTypes; tvBar and
     * tvReservation only change colour, in fetchOrderType.
     */
    private TextView tvWaiting, tvCollection, tvDelivery, tvBar, tvReservation;
    /**
     * Created once in onViewCreated and reused by every theme update request.
     */
    private AlertDialog progressBarDialog;
    private MyApp myApp = MyApp.getInstance();
    private DialogDismissListener dialogDismissListener;
    /**
     * Parsed from the "calllogs" argument; stays null when the fragment has no arguments.
     */
    private CallLogs callLogs;
    /**
     * Filled by fetchOrderType, which clears it first so a repeated response does not duplicate
     * entries.
     */
    private ArrayList<OrderType> orderTypeList = new ArrayList<>();

    @Override
    public int getTheme() {
        return super.getTheme();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists by onStart, so it is sized here: full width, height wrapping
        // content, with a transparent background so only the layout's cards show.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Needed for the reservation card; without a listener that tap neither reports nor dismisses.
     */
    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_theme_change_dialog, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only a JsonSyntaxException from a malformed "calllogs" string is caught; because the
        // parse comes first, such a string also skips view binding and listener setup.
        try {
            progressBarDialog = CommonFunctions.customProgressDialog(getActivity());
            if (getArguments() != null) {
                callLogs = new Gson().fromJson(getArguments().getString("calllogs"), CallLogs.class);
            }
            // Views must be bound before setListeners and setUpOrderTypes dereference the card and
            // label fields.
            initViews(view);
            setListeners();
            setUpOrderTypes();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    private void setUpOrderTypes() {
        // Shows the four theme cards and labels the first three "Theme1" to "Theme3"; cvTheme4
        // keeps whatever text its layout gives it.
        try {
            cvCollection.setVisibility(View.VISIBLE);
            cvDelivery.setVisibility(View.VISIBLE);
            cvWaiting.setVisibility(View.VISIBLE);
            cvTheme4.setVisibility(View.VISIBLE);
            tvWaiting.setText("Theme1");
            tvCollection.setText("Theme2");
            tvDelivery.setText("Theme3");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListeners() {
        try {

            // Each card sends a fixed lower-case key, e.g. tapping cvCollection sends "theme2".
            cvCollection.setOnClickListener(view -> {
                callUpdateThemeApi("theme2");

            });
            cvDelivery.setOnClickListener(view -> {
                callUpdateThemeApi("theme3");
            });
            cvWaiting.setOnClickListener(view -> {
                callUpdateThemeApi("theme1");
            });
            cvTheme4.setOnClickListener(view -> {
                callUpdateThemeApi("theme4");
            });
            // Returns the parsed call log, possibly null, to the caller and closes without any
            // theme change.
            cvReservation.setOnClickListener(view -> {
                if (dialogDismissListener != null) {
                    dialogDismissListener.onDialogDismiss(callLogs);
                    dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the "home_theme" setting, sets its value to the key, and posts the whole setting as
     * the body, with its id as the "update_theme_id" path parameter.
     */
    private void callUpdateThemeApi(String theme) {
        try {
            SiteSetting siteSetting = myApp.findSetting("home_theme");
            // Shown before the checks so that the request callbacks and the offline branch below
            // each have a dialog to dismiss.
            progressBarDialog.show();
            if (siteSetting != null && myApp.isConnected(requireContext())) {
                // The setting object from findSetting is changed before sending, so its value
                // holds the new key whether or not the request succeeds.
                siteSetting.value = theme;
                // The request is built and queued on a new thread; the progress dialog is closed
                // only from the listener callbacks.
                new Thread(() -> AndroidNetworking.post(ApiEndPoints.call_theme_update_api)
                        .addPathParameter("update_theme_id", siteSetting.id)
                        .addBodyParameter(siteSetting)
                        .build()
                        .getAsJSONObject(new JSONObjectRequestListener() {
                            @Override
                            public void onResponse(JSONObject response) {
                                progressBarDialog.dismiss();
                                // Started from the fragment with Constants.CODE_REFRESH, so the
                                // result comes back to this fragment rather than straight to the
                                // activity.
                                Intent intent = new Intent(requireActivity(), HomeActivity.class);
                                startActivityForResult(intent, Constants.CODE_REFRESH);

                            }

                            @Override
                            public void onError(ANError anError) {
                                progressBarDialog.dismiss();
                                // Only a 400 reply is decoded into ApiError and shown as a snack
                                // message; other failures just close the progress dialog silently.
                                if (anError.getErrorCode() == 400) {
                                    ApiError apiError = anError.getErrorAsObject(ApiError.class);
                                    if (apiError != null) {
                                        ToastUtils.makeSnackToast(requireContext(), apiError.getMessage());
                                    }
                                }
                            }
                        })).start();
            } else {
                // Reached when the setting is missing or there is no connection; both cases show
                // the same connection message.
                progressBarDialog.dismiss();
                ToastUtils.makeToast(requireContext(), "Please check your internet connection");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Sends an order type id to the listener and closes; does nothing, not even dismiss, when no
     * listener is set.
     */
    private void dismissDialog(String orderTypeId) {
        try {
            if (dialogDismissListener != null) {
                dialogDismissListener.onDialogDismiss(orderTypeId);
                dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every id must exist in fragment_theme_change_dialog, or the later setters on these fields
     * throw.
     */
    private void initViews(View view) {
        cvWaiting = view.findViewById(R.id.cvWaiting);
        cvCollection = view.findViewById(R.id.cvCollection);
        cvDelivery = view.findViewById(R.id.cvDelivery);
        cvTheme4 = view.findViewById(R.id.cvTheme4);
        cvReservation = view.findViewById(R.id.cvReservation);
        tvWaiting = view.findViewById(R.id.tvWaiting);
        tvCollection = view.findViewById(R.id.tvCollection);
        tvDelivery = view.findViewById(R.id.tvDelivery);
        tvBar = view.findViewById(R.id.tvBar);
        tvReservation = view.findViewById(R.id.tvReservation);
    }

    /**
     * Requests all order types in one unpaginated list and recolours the matching card: top_color
     * as background, bottom_color as label text colour.
     */
    private void fetchOrderType() {
        try {
            new Thread(() -> AndroidNetworking.get(ApiEndPoints.order_types)
                    .addQueryParameter("nopaginate", "1")
                    .build()
                    .getAsObjectList(OrderType.class, new ParsedRequestListener<List<OrderType>>() {
                        @Override
                        public void onResponse(List<OrderType> response) {
                            try {
                                // Replaces rather than appends, so the list mirrors the latest
                                // response only.
                                orderTypeList.clear();
                                orderTypeList.addAll(response);
                                for (int i = 0; i < orderTypeList.size(); i++) {
                                    Log.d("Order Type", "id: " + orderTypeList.get(i).id);
                                    Log.d("Order Type", "type: " + orderTypeList.get(i).type);
                                    Log.d("Order Type", "top color: " + orderTypeList.get(i).top_color);
                                    Log.d("Order Type", "bottom color: " + orderTypeList.get(i).bottom_color);

                                    // Type names match case-insensitively, e.g. "delivery"
                                    // recolours cvDelivery and tvDelivery; a type matching none of
                                    // the five names is only logged.
                                    if (response.get(i).type.equalsIgnoreCase("Waiting")) {
                                        cvWaiting.setCardBackgroundColor(Color.parseColor(response.get(i).top_color));
                                        tvWaiting.setTextColor(Color.parseColor(response.get(i).bottom_color));
                                    } else if (response.get(i).type.equalsIgnoreCase("Collection")) {
                                        cvCollection.setCardBackgroundColor(Color.parseColor(response.get(i).top_color));
                                        tvCollection.setTextColor(Color.parseColor(response.get(i).bottom_color));
                                    } else if (response.get(i).type.equalsIgnoreCase("Delivery")) {
                                        cvDelivery.setCardBackgroundColor(Color.parseColor(response.get(i).top_color));
                                        tvDelivery.setTextColor(Color.parseColor(response.get(i).bottom_color));
                                    } else if (response.get(i).type.equalsIgnoreCase("Bar")) {
                                        // Bar and Dine In colour the card with setBackgroundColor,
                                        // while the other three use setCardBackgroundColor.
                                        cvTheme4.setBackgroundColor(Color.parseColor(response.get(i).top_color));
                                        tvBar.setTextColor(Color.parseColor(response.get(i).bottom_color));
                                    } else if (response.get(i).type.equalsIgnoreCase("Dine In")) {
                                        cvReservation.setBackgroundColor(Color.parseColor(response.get(i).top_color));
                                        tvReservation.setTextColor(Color.parseColor(response.get(i).bottom_color));
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                // Only a 400 reply is turned into a message; other error codes are
                                // ignored.
                                if (anError.getErrorCode() == 400) {
                                    ApiError apiError = anError.getErrorAsObject(ApiError.class);
                                    ToastUtils.makeSnackToast(getActivity(), apiError.getMessage());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    })).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
