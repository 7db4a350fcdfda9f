/*
 * A bottom sheet that loads the order's time slots from the server into a two-column grid, lets
 * the user tap one, and posts it as the new preparation time. The chosen slot is kept in
 * selectedTimeSlot, which the adapter's click callback and the confirm button share. Until a slot
 * is chosen, confirm only shows a toast. On success the listener gets the slot string and the
 * sheet closes; on failure the sheet stays open.
 */
package com.garrotra.epos_2021.online.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garrotra.R;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.models.ApiError;
import com.garrotra.epos_2021.network.ApiEndPoints;
import com.garrotra.epos_2021.online.adapters.TimeslotsSelectionAdapter;
import com.garrotra.epos_2021.online.interfaces.DialogDismissListener;
import com.garrotra.epos_2021.utils.ToastUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Delays an accepted online order (arguments order_id, order_type, delay): picks a new ready time from the server's
 * time slots and sends it as the order's preparation time (status Accepted). The listener is told once it is saved.
 */
public class DelayOrderSetTimeBottomSheetFragment extends BottomSheetDialogFragment {

    private DialogDismissListener dialogDismissListener;
    private final ArrayList<String> timeSlots = new ArrayList<>();
    private TimeslotsSelectionAdapter adapter;
    /**
     * Empty means no slot has been chosen yet; confirm checks this.
     */
    private String selectedTimeSlot = "";

    public void setDialogDismissListener(DialogDismissListener listener) {
        dialogDismissListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_online_order_delay_settime_bottomsheet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String orderId = getArguments() != null ? getArguments().getString("order_id") : null;
        // Without arguments this is -1, which picks the regular endpoint. Bundle.getInt gives 0
        // for a missing key, which picks the dine-in endpoint.
        int orderType = getArguments() != null ? getArguments().getInt("order_type") : -1;
        TextView tvSelectedTime = view.findViewById(R.id.tvSelectedTime);
        RecyclerView rvTimeSlots = view.findViewById(R.id.rvTimeSlots);
        MaterialButton btnConfirm = view.findViewById(R.id.btnConfirm);
        MaterialButton btnCancel = view.findViewById(R.id.btnCancel);
        adapter = new TimeslotsSelectionAdapter(timeSlots, (position, item) -> {
            // The tap stores the slot and then redraws every row.
            selectedTimeSlot = (String) item;
            tvSelectedTime.setText(selectedTimeSlot + " selected");
            adapter.notifyDataSetChanged();
        });
        rvTimeSlots.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvTimeSlots.setAdapter(adapter);

        AndroidNetworking.get(ApiEndPoints.online_orders_time_slots).addPathParameter("id", orderId)
                .build().getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // Clearing first leaves the grid holding only this response's slots.
                        timeSlots.clear();
                        // Gson reads each array element as one slot string.
                        List<String> slots = new Gson().fromJson(response.toString(), new TypeToken<List<String>>() {
                        }.getType());
                        timeSlots.addAll(slots);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(ANError anError) {
                        // A toast appears only for a 400 whose body holds a message; any other
                        // failure leaves the grid empty with no notice.
                        if (anError.getErrorCode() == 400 && anError.getErrorAsObject(ApiError.class) != null)
                            ToastUtils.makeToast(getActivity(), anError.getErrorAsObject(ApiError.class).getMessage());
                    }
                });

        btnCancel.setOnClickListener(v -> dismiss());
        btnConfirm.setOnClickListener(v -> {
            if (Validators.isNullOrEmpty(selectedTimeSlot)) {
                ToastUtils.makeToast(getActivity(), "Please select time slot first.");
                return;
            }
            // order_type 0 posts to the dine-in status endpoint, and any other value to the
            // regular one.
            String url = orderType == 0 ? ApiEndPoints.online_dinein_orders_status_change : ApiEndPoints.online_orders_status_change;
            // The order id is sent both as the path id and as the order_id body field, with status
            // "Accepted" and the chosen slot as preparation.
            AndroidNetworking.post(url).addPathParameter("id", orderId)
                    .addBodyParameter("order_id", orderId)
                    .addBodyParameter("preparation", selectedTimeSlot)
                    .addBodyParameter("status", "Accepted")
                    .build().getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // The listener hears of the slot before the sheet closes; with no
                            // listener set, the sheet just closes.
                            if (dialogDismissListener != null)
                                dialogDismissListener.onDialogDismiss(selectedTimeSlot);
                            dismiss();
                        }

                        @Override
                        public void onError(ANError anError) {
                            // A 400 with a message shows the server's text, and anything else a
                            // generic toast. The sheet stays open, so confirm can be pressed
                            // again.
                            if (anError.getErrorCode() == 400 && anError.getErrorAsObject(ApiError.class) != null)
                                ToastUtils.makeToast(getActivity(), anError.getErrorAsObject(ApiError.class).getMessage());
                            else
                                ToastUtils.makeToast(getActivity(), "Something went wrong!");
                        }
                    });
        });
    }
}
