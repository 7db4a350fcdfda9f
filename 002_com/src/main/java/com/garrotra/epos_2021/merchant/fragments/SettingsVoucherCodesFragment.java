/*
 * Lists a restaurant's active voucher codes and lets the merchant add, edit or deactivate them
 * through a bottom-sheet editor. The vouchers list is shared by reference with VouchersAdapter, so
 * every change made to it here is what the adapter draws. Each add, edit or deactivate first
 * changes that list in memory, then posts the whole list in one bulk request; on success the list
 * is fetched again, replacing local state with what the server stored. Loading and progress views
 * are toggled through runOnUiThread because the fetch is started from a background thread.
 */
package com.garrotra.epos_2021.merchant.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.garrotra.R;
import com.garrotra.epos_2021.base.BaseFragment;
import com.garrotra.epos_2021.comman.CommonFunctions;
import com.garrotra.epos_2021.merchant.adapters.VouchersAdapter;
import com.garrotra.epos_2021.merchant.models.DeliveryFee;
import com.garrotra.epos_2021.merchant.models.Voucher;
import com.garrotra.epos_2021.models.ApiError;
import com.garrotra.epos_2021.network.ApiEndPoints;
import com.garrotra.epos_2021.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingsVoucherCodesFragment extends BaseFragment {

    private LinearLayout llMainLayout, llLoading;
    private RecyclerView rvVoucherCodes;
    private MaterialCardView cvAdd;
    private VouchersAdapter voucherAdapter;
    /**
     * vouchers is both the adapter's backing list and the payload of every bulk update.
     */
    private ArrayList<Voucher> vouchers = new ArrayList<>(), removedVouchers = new ArrayList<>();
    private MaterialButton btnUpdate;
    private Chip chipBack;
    DeliveryFee freeDelivery;

    private AlertDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings_voucher_codes, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        setListeners();
        // fetchData comes last so the adapter already exists when the response tries to fill it.
        fetchData();
    }

    private void fetchData() {
        // The request is started off the main thread, which is why view changes in
        // fetchVoucherCodes go through runOnUiThread.
        new Thread(this::fetchVoucherCodes).start();
    }

    private void fetchVoucherCodes() {

        try {
            if (getActivity() != null)
                getActivity().runOnUiThread(() -> llLoading.setVisibility(View.VISIBLE));

            // Asks only for status 1 vouchers, unpaginated, so a voucher deactivated through the
            // adapter drops out of the list on the next fetch.
            AndroidNetworking.get(ApiEndPoints.online_voucher_codes)
                    .addQueryParameter("restaurant_id", myApp.restaurant_id)
                    .addQueryParameter("status", "1")
                    .addQueryParameter("nopaginate", "1")
                    .build().getAsJSONArray(new JSONArrayRequestListener() {
                @Override
                public void onResponse(JSONArray response) {
                    try {
                        if (getActivity() != null)
                            getActivity().runOnUiThread(() -> llLoading.setVisibility(View.GONE));
                        // Both lists are emptied before the fresh data is added, so repeated
                        // fetches never duplicate entries; a body Gson cannot parse is only
                        // logged, after the list was already cleared.
                        vouchers.clear();
                        removedVouchers.clear();
                        vouchers.addAll(new Gson().fromJson(response.toString(), voucherType));
                        voucherAdapter.notifyDataSetChanged();
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError anError) {
                    try {
                        anError.printStackTrace();
                        if (getActivity() != null)
                            getActivity().runOnUiThread(() -> llLoading.setVisibility(View.GONE));
                        // Only a 400 is read into ApiError and shown as a snackbar; other failures
                        // are logged with no message to the user.
                        int errorCode = anError.getErrorCode();
                        if (errorCode == 400) {
                            ApiError errorAsObject = anError.getErrorAsObject(ApiError.class);
                            ToastUtils.showSnackBar(getActivity(), llMainLayout, errorAsObject.getMessage());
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

    private void setListeners() {
        try {
            cvAdd.setOnClickListener(view -> { // Add Voucher Code
                // Passing null opens the editor with no voucher, since Gson serialises null as the
                // text null.
                VoucherCodeEditBottomFragment voucherCodeEditFragment = getInstanceVoucherCode(null);
                voucherCodeEditFragment.show(getActivity().getSupportFragmentManager(), "voucher_code");
                voucherCodeEditFragment.setDialogDismissListener(object -> {
                    // A null result leaves the list untouched and sends nothing; otherwise the new
                    // voucher is tied to the current restaurant, marked active and appended before
                    // the bulk save.
                    if (object != null) {
                        Voucher voucher = (Voucher) object;
                        voucher.restaurant_id = myApp.restaurant_id;
                        voucher.status = true;
                        vouchers.add(voucher);
                        updateVoucherCodes();
                    }
                });
            });

            chipBack.setOnClickListener(view -> {
                getActivity().onBackPressed();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gson writes the voucher to JSON under the key voucher, so the editor works on a separate
     * copy; edits reach the list only through the dismiss listener.
     */
    public VoucherCodeEditBottomFragment getInstanceVoucherCode(Voucher voucher) {
        VoucherCodeEditBottomFragment fragment = new VoucherCodeEditBottomFragment();
        Bundle args = new Bundle();
        args.putString("voucher", new Gson().toJson(voucher));
        fragment.setArguments(args);
        return fragment;
    }

    private void initViews(View view) {
        progressDialog = CommonFunctions.customProgressDialog(getActivity());
        llMainLayout = view.findViewById(R.id.llMainLayout);
        rvVoucherCodes = view.findViewById(R.id.rvVoucherCodes);
        cvAdd = view.findViewById(R.id.cvAdd);
        btnUpdate = view.findViewById(R.id.btnUpdate);
        llLoading = view.findViewById(R.id.llLoading);
        chipBack = view.findViewById(R.id.chipBack);

        // The first callback edits the voucher at position i; the second deactivates it.
        voucherAdapter = new VouchersAdapter(vouchers, (i, o) -> {
            VoucherCodeEditBottomFragment voucherCodeEditFragment = getInstanceVoucherCode(((Voucher) o));
            voucherCodeEditFragment.show(getActivity().getSupportFragmentManager(), "voucher_code");
            voucherCodeEditFragment.setDialogDismissListener(object -> {
                if (object != null) {
                    Voucher voucher = (Voucher) object;
                    voucher.restaurant_id = myApp.restaurant_id;
                    // The edited voucher replaces the entry at the same index, keeping list order,
                    // and is redrawn before the save so the change shows while the request runs.
                    vouchers.set(i, voucher);
                    voucherAdapter.notifyDataSetChanged();
                    updateVoucherCodes();
                }
            });
        }, (i, o) -> {
            // Deactivate the voucher instead of deleting it
            ((Voucher) o).status = false;
            // The flag is set on the object inside vouchers, so the bulk post sends it with status
            // false; after the refetch it no longer appears.
            updateVoucherCodes();
        });
        rvVoucherCodes.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvVoucherCodes.setNestedScrollingEnabled(false);
        rvVoucherCodes.setAdapter(voucherAdapter);
    }

    /**
     * TypeToken keeps the generic List<Voucher> type, which a plain List class would lose, so Gson
     * builds Voucher objects rather than maps.
     */
    private Type voucherType = new TypeToken<List<Voucher>>() {
    }.getType();

    private void updateVoucherCodes() { // Update Voucher Codes

        try {
            if (getActivity() != null)
                getActivity().runOnUiThread(() -> progressDialog.show());

            // The whole list, not just the changed voucher, goes as one JSON string in the
            // restaurant_vouchers form field to the endpoint with bulk appended.
            AndroidNetworking.post(ApiEndPoints.online_voucher_codes + "bulk")
                    .addBodyParameter("restaurant_vouchers", new Gson().toJson(vouchers))
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            if (getActivity() != null)
                                getActivity().runOnUiThread(() -> progressDialog.dismiss());
                            try {
                                ToastUtils.showSnackBar(getActivity(), llMainLayout, response.getString("message"));
                                // Refetching replaces local edits with the server's stored state,
                                // so what the list shows after a save is what was saved.
                                fetchData();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            if (getActivity() != null)
                                getActivity().runOnUiThread(() -> progressDialog.dismiss());
                            // As in the fetch, only a 400 becomes a snackbar; no refetch happens,
                            // so the in-memory list keeps the change that failed to save.
                            int errorCode = anError.getErrorCode();
                            if (errorCode == 400) {
                                ApiError errorAsObject = anError.getErrorAsObject(ApiError.class);
                                ToastUtils.showSnackBar(getActivity(), llMainLayout, errorAsObject.getMessage());
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
