/*
 * Lets a merchant edit delivery fee tiers, each a miles value and a charge held as strings. Once
 * the view exists it wires the list and buttons, then fetches the restaurant profile by GET, saves
 * it to preferences and rebuilds the list from its delivery_setting. A first setting whose charge
 * is 0 is treated as free delivery: it is taken out of the list into freeDelivery and shown
 * through the switch and the miles label. On update the paid tiers are checked, freeDelivery is
 * put back at index 0 with charge "0", the whole restaurant is posted as JSON, and the profile is
 * fetched again so the screen shows the server's copy.
 */
package com.garrotra.epos_2021.merchant.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.garrotra.R;
import com.garrotra.epos_2021.base.BaseFragment;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.merchant.adapters.DeliveryFeesAdapter;
import com.garrotra.epos_2021.merchant.models.DeliveryFee;
import com.garrotra.epos_2021.models.ApiError;
import com.garrotra.epos_2021.models.Restaurant;
import com.garrotra.epos_2021.network.ApiEndPoints;
import com.garrotra.epos_2021.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class SettingsDeliveryFeesFragment extends BaseFragment {
    private static final String ENTER_MILES = "enter_miles";
    private static final String ENTER_AMOUNT = "enter_amount";
    private static final String TITTLE = "title";
    private static final String AMOUNT = "amount";
    private LinearLayout llMainLayout, llFreeDel, llLoading;
    private MaterialCardView cvFreeDel, cvAdd;
    private SwitchCompat switchFreeDel;
    /**
     * Paid tiers shown by the adapter; the list is handed to the adapter once and is then changed
     * in place (clear, addAll, add, set) rather than replaced.
     */
    private ArrayList<DeliveryFee> deliveryFees = new ArrayList<>();
    private DeliveryFeesAdapter deliveryFeesAdapter;
    private RecyclerView rvDeliveryFees;
    private MaterialButton btnUpdate;
    private Chip chipBack;
    /**
     * Free delivery tier kept apart from deliveryFees; null means free delivery is off. It is
     * taken from the fetched profile, created when the switch is turned on, and cleared when the
     * switch is turned off.
     */
    DeliveryFee freeDelivery;
    /**
     * Starts as the restaurant cached in preferences and is replaced by a fresh copy after each
     * successful fetch; updateDeliveryFees overwrites its delivery_setting before posting it.
     */
    private Restaurant loggedInRestaurant = myPreferences.getRestaurant();
    private TextView tvFreeDelMiles;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings_delivery_fees, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        setListeners();
        fetchProfile();
    }

    private void initViews(View view) {
        try {
            llMainLayout = view.findViewById(R.id.llMainLayout);
            tvFreeDelMiles = view.findViewById(R.id.tvFreeDelMiles);
            llFreeDel = view.findViewById(R.id.llFreeDelivery);
            switchFreeDel = view.findViewById(R.id.switchFreeDel);
            cvFreeDel = view.findViewById(R.id.cvFreeDel);
            rvDeliveryFees = view.findViewById(R.id.rvDeliveryFees);
            cvAdd = view.findViewById(R.id.cvAdd);
            btnUpdate = view.findViewById(R.id.btnUpdate);
            chipBack = view.findViewById(R.id.chipBack);
            llLoading = view.findViewById(R.id.llLoading);


            //settings delivery fees Adapter
            deliveryFeesAdapter = new DeliveryFeesAdapter(deliveryFees, ((position, item) -> {
                // Miles editor for a tier: the dialog opens prefilled with the current miles, and
                // only a String result is written back, so a dismiss with any other value leaves
                // the tier as it was.
                DeliveryFee df = (DeliveryFee) item;

                EnterAmountDialogFragment enterMiles = getInstanceEnterAmount(df.delivery_miles, "Enter delivery miles");
                enterMiles.show(getChildFragmentManager(), ENTER_MILES);
                enterMiles.setDialogDismissListener(delivery_miles -> {
                    if (delivery_miles instanceof String) {
                        df.delivery_miles = (String) delivery_miles;
                        deliveryFees.set(position, df);
                        deliveryFeesAdapter.notifyDataSetChanged();
                    }
                });
            }), ((position, item) -> {
                // Charge editor for a tier, built the same way as the miles editor: a non-String
                // result from the dialog changes nothing.
                DeliveryFee df = (DeliveryFee) item;

                EnterAmountDialogFragment enterChange = getInstanceEnterAmount(df.delivery_charge, "Enter delivery fee");
                enterChange.show(getChildFragmentManager(), ENTER_AMOUNT);
                enterChange.setDialogDismissListener(delivery_charge -> {
                    if (delivery_charge instanceof String) {
                        df.delivery_charge = (String) delivery_charge;
                        deliveryFees.set(position, df);
                        deliveryFeesAdapter.notifyDataSetChanged();
                    }
                });
            }));
            rvDeliveryFees.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            rvDeliveryFees.setAdapter(deliveryFeesAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the prefill value under AMOUNT and the heading under TITTLE in the dialog's arguments;
     * the caller still has to show it and set a dismiss listener.
     */
    public EnterAmountDialogFragment getInstanceEnterAmount(String delivery_fees, String tittle) {
        EnterAmountDialogFragment enterAmountDialogFragment = new EnterAmountDialogFragment();
        Bundle args = new Bundle();
        args.putString(AMOUNT, delivery_fees);
        args.putString(TITTLE, tittle);
        enterAmountDialogFragment.setArguments(args);
        return enterAmountDialogFragment;
    }

    private void updateViews() {
        try {
            // Cleared first because this runs after every fetch, including the refetch after an
            // update; without it the tiers would be appended twice.
            deliveryFees.clear();
            if (loggedInRestaurant.delivery_setting != null && loggedInRestaurant.delivery_setting.size() > 0) {
                // Only index 0 is checked. Example: settings [(2 mi, 0), (5 mi, 3.5)] make the
                // 2-mile entry freeDelivery with the label "2 miles", and the list shows only the
                // 5-mile tier; a zero-charge entry at any other index stays in the list.
                if (loggedInRestaurant.delivery_setting.get(0).getDelivery_charge() == 0) {
                    freeDelivery = loggedInRestaurant.delivery_setting.get(0);
                    // From here delivery_setting holds only paid tiers, until updateDeliveryFees
                    // puts freeDelivery back at index 0.
                    loggedInRestaurant.delivery_setting.remove(0);
                    // The listener is detached before the switch is checked by code, so the miles
                    // dialog does not open, and it is attached again right after.
                    switchFreeDel.setOnCheckedChangeListener(null);
                    switchFreeDel.setChecked(true);
                    freeDeliverySwitchListener();
                    tvFreeDelMiles.setText(freeDelivery.delivery_miles + " miles");
                }
            }
            if (loggedInRestaurant.delivery_setting != null) {
                deliveryFees.addAll(loggedInRestaurant.delivery_setting);
            }
            deliveryFeesAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void freeDeliverySwitchListener() {
        try {
            // Turning the switch on opens the miles dialog prefilled with the current miles, or
            // "0" if there are none. Turning it off drops freeDelivery, so the next update sends
            // only the paid tiers.
            switchFreeDel.setOnCheckedChangeListener((buttonView, isChecked) -> {
                try {
                    if (isChecked) {
                        if (freeDelivery == null) {
                            freeDelivery = new DeliveryFee();
                        }
                        EnterAmountDialogFragment enterMiles = getInstanceEnterAmount(!Validators.isNullOrEmpty(freeDelivery.delivery_miles) ? freeDelivery.delivery_miles : "0", "Enter delivery miles");
                        enterMiles.show(getChildFragmentManager(), ENTER_MILES);
                        enterMiles.setDialogDismissListener(delivery_miles -> {
                            if (delivery_miles instanceof String) {
                                freeDelivery.delivery_miles = (String) delivery_miles;
                                tvFreeDelMiles.setText(freeDelivery.delivery_miles + " miles");
                            } else if (Validators.isNullOrEmpty(freeDelivery.delivery_miles)) {
                                //remove free delivery
                                freeDelivery = null;
                                // Unchecking fires this same listener with false, which sets
                                // freeDelivery to null again.
                                switchFreeDel.setChecked(false);
                            }
                        });
                    } else {
                        freeDelivery = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListeners() {

        try {
            chipBack.setOnClickListener(v -> getActivity().onBackPressed());
            cvAdd.setOnClickListener(v -> {
                // A new tier starts at "0" miles and "0" charge, which the Update check rejects
                // until both values are edited.
                DeliveryFee df = new DeliveryFee();
                df.delivery_charge = "0";
                df.delivery_miles = "0";
                deliveryFees.add(df);
                deliveryFeesAdapter.notifyDataSetChanged();
            });
            btnUpdate.setOnClickListener(v -> {
                try {
                    //DO VALIDATIONS Here
                    for (DeliveryFee item : deliveryFees) {
                        // Any tier whose charge or miles parses to 0 stops the update with a
                        // snackbar. A value that is not a number throws NumberFormatException,
                        // which is caught below, and nothing is sent in that case either.
                        if (Float.parseFloat(item.delivery_charge) == 0 || Float.parseFloat(item.delivery_miles) == 0) {
                            ToastUtils.showSnackBar(getActivity(), llMainLayout, "Invalid delivery fees details");
                            return;
                        }
                    }
                    updateDeliveryFees();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }


            });
            // Attached here for the first state; updateViews attaches it again after its own
            // setChecked.
            freeDeliverySwitchListener();
            cvFreeDel.setOnClickListener(v -> {
                try {
                    // When the switch is off, checking it fires the switch listener, which creates
                    // the tier and opens the dialog. When it is on, the dialog opens directly to
                    // edit the miles.
                    if (!switchFreeDel.isChecked()) {
                        switchFreeDel.setChecked(true);
                    } else {
                        EnterAmountDialogFragment enterMiles = getInstanceEnterAmount(!Validators.isNullOrEmpty(freeDelivery.delivery_miles) ? freeDelivery.delivery_miles : "0", "Enter delivery miles");
                        enterMiles.show(getChildFragmentManager(), ENTER_MILES);
                        enterMiles.setDialogDismissListener(delivery_miles -> {
                            if (delivery_miles instanceof String) {
                                freeDelivery.delivery_miles = (String) delivery_miles;
                                tvFreeDelMiles.setText(freeDelivery.delivery_miles + " miles");
                            } else if (Validators.isNullOrEmpty(freeDelivery.delivery_miles)) {
                                //remove free delivery
                                freeDelivery = null;
                                switchFreeDel.setChecked(false);
                            }
                        });

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void updateDeliveryFees() {
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> llLoading.setVisibility(View.VISIBLE));
            }
            // Copied so that putting the free tier at index 0 does not change the list the adapter
            // shows.
            ArrayList<DeliveryFee> fees = new ArrayList<>(deliveryFees);
            if (freeDelivery != null) {
                // The free tier is always sent first with charge "0", which is the exact shape
                // updateViews looks for after the refetch.
                freeDelivery.delivery_charge = "0";
                fees.add(0, freeDelivery);
            }
            loggedInRestaurant.delivery_setting = fees;
            // Posts the whole restaurant, serialised as JSON, to restaurant_details plus its id.
            // The parsed response is not read; success only triggers a fresh fetch.
            AndroidNetworking.post(ApiEndPoints.restaurant_details + loggedInRestaurant.id)
                    .addApplicationJsonBody(loggedInRestaurant).build().getAsObject(Restaurant.class, new ParsedRequestListener<Restaurant>() {
                @Override
                public void onResponse(Restaurant response) {
                    try {
                        // The refetch rebuilds the list and the free delivery state from the saved
                        // data.
                        fetchProfile();
                        ToastUtils.makeLongToast(getActivity(), "Delivery fees updated!");
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> llLoading.setVisibility(View.GONE));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError anError) {
                    try {
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> llLoading.setVisibility(View.GONE));
                        }
                        try {
                            // Only a 400 shows the server's message; other failures just hide the
                            // loader.
                            if (anError.getErrorCode() == 400) {
                                ApiError apiError = anError.getErrorAsObject(ApiError.class);
                                ToastUtils.makeToast(getActivity(), apiError.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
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

    //fetch restaurent profile
    private void fetchProfile() {
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> llLoading.setVisibility(View.VISIBLE));
            }
            // GET on the same endpoint that updateDeliveryFees posts to.
            ANRequest.GetRequestBuilder request = AndroidNetworking.get(ApiEndPoints.restaurant_details + loggedInRestaurant.id);
            request.build().getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> llLoading.setVisibility(View.GONE));
                        }
                        // The raw JSON is saved and then read back, so loggedInRestaurant becomes
                        // the model parsed from preferences before the views are rebuilt.
                        myPreferences.saveRestaurant(response);
                        loggedInRestaurant = myPreferences.getRestaurant();
                        updateViews();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError anError) {
                    try {
                        if (getActivity() != null) {
                            // On failure only the loader is hidden; the list and switch keep their
                            // earlier state.
                            getActivity().runOnUiThread(() -> llLoading.setVisibility(View.GONE));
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
}
