/*
 * Lets a merchant view, add, edit and submit the restaurant's automatic discount offers. getOffers
 * fetches the active offers as a JSON array and refills the offers list in place, because the
 * adapter holds that same list. It also empties removedOffers. Adapter callbacks open amount
 * dialogs that edit an offer's percentage or order value, or record an offer as removed. The add
 * card appends a blank offer. The update button validates every offer, stamps the restaurant id on
 * each, and posts the kept and removed offers together in one bulk request, then reloads.
 * initViews must run before getOffers and setListeners, since both use the views and the adapter
 * it creates.
 */
package com.garrotra.epos_2021.merchant.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.garrotra.epos_2021.merchant.adapters.AutoDiscountAdapter;
import com.garrotra.epos_2021.merchant.models.Offer;
import com.garrotra.epos_2021.models.ApiError;
import com.garrotra.epos_2021.network.ApiEndPoints;
import com.garrotra.epos_2021.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingsAutoDiscountFragment extends BaseFragment {

    private LinearLayout llMainLayout, llLoading;
    private RecyclerView rvAutoDiscounts;
    private MaterialCardView cvAdd;
    private Chip chipBack;
    private MaterialButton btnUpdate;
    /**
     * Handed to the adapter in initViews, so it is only ever cleared and refilled, never
     * reassigned; assigning a new list would leave the adapter showing the old one.
     */
    private ArrayList<Offer> offers = new ArrayList<>();
    /**
     * Filled by the adapter's removal callback, sent along with offers on update, and cleared on
     * every successful reload so a removal is submitted once.
     */
    private ArrayList<Offer> removedOffers = new ArrayList<>();
    private AutoDiscountAdapter autoDiscountAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings_autodiscounts, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: getOffers' callbacks and the listeners both dereference the views and
        // adapter that initViews sets up. Any exception is only printed, leaving the screen partly
        // set up.
        try {
            initViews(view);
            getOffers();
            setListeners();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListeners() {
        try {
            chipBack.setOnClickListener(view -> getActivity().onBackPressed());

            // A new offer starts with status true and every other field at its default, so
            // percentage and order value are 0 until edited. Since an offer was just added, the
            // size check always passes and the update button is shown and enabled.
            cvAdd.setOnClickListener(view -> {
                Offer offer = new Offer();
                offer.status = true;
                offers.add(offer);
                autoDiscountAdapter.notifyDataSetChanged();
                if (offers.size() > 0)
                    {
                        btnUpdate.setVisibility(View.VISIBLE);
                        btnUpdate.setEnabled(true);
                    }
            });
            btnUpdate.setOnClickListener(view -> {
                // Submission stops at the first failing offer and nothing is sent. For example, an
                // offer of 10 percent with order value 0 shows "Invalid offer details". An offer
                // with values but no delivery, pickup or dine-in type shows "Please select order
                // type".
                for(Offer offer:offers)
                {
                    if(offer.normal_percentage == 0f || offer.normal_price == 0f)
                    {
                        ToastUtils.showSnackBar(getActivity(), llMainLayout, "Invalid offer details");
                        return;
                    }

                    if(!offer.delivery_type && !offer.pickup_type && !offer.dinein_type)
                    {
                        ToastUtils.showSnackBar(getActivity(), llMainLayout, "Please select order type");
                        return;
                    }
                    // Offers checked before a failing one keep the resid already written. Only a
                    // full pass reaches updateOffers with every offer stamped.
                    offer.resid = myApp.restaurant_id;
                }

                updateOffers();
            });
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void updateOffers() {
        try {
            if(getActivity() != null)
                getActivity().runOnUiThread(() -> llLoading.setVisibility(View.VISIBLE));

            // A fresh list is built so neither field changes: kept offers first, then removed
            // ones. Gson serialises the list into a single "offers" form parameter, posted to the
            // auto-discount endpoint with "bulk" appended.
            ArrayList<Offer> finalOffers = new ArrayList<>();
            finalOffers.addAll(offers);
            finalOffers.addAll(removedOffers);
            AndroidNetworking.post(ApiEndPoints.online_auto_discounts + "bulk")
                    .addBodyParameter("offers",new Gson().toJson(finalOffers))
                    .build().getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        if (getActivity() != null)
                            getActivity().runOnUiThread(() -> llLoading.setVisibility(View.GONE));

                        try {
                            ToastUtils.showSnackBar(getActivity(), llMainLayout, response.getString("message"));
                            // The reload runs only when the response has a "message" string. It
                            // replaces the local list with the server's copy and clears
                            // removedOffers.
                            getOffers();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError anError) {
                    try {
                        if (getActivity() != null)
                            getActivity().runOnUiThread(() -> llLoading.setVisibility(View.GONE));

                        // A 400 carries an ApiError body whose message is shown; any other failure
                        // shows a generic retry message.
                        if (anError.getErrorCode() == 400) {
                            ApiError apiError = anError.getErrorAsObject(ApiError.class);
                            ToastUtils.showSnackBar(getActivity(), llMainLayout, apiError.getMessage());
                        } else {
                            ToastUtils.showSnackBar(getActivity(), llMainLayout, "Unable to update offers, please try again");
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Asks for this restaurant's offers with status 1 and nopaginate 1, and expects a plain JSON
     * array back rather than a paged object.
     */
    private void getOffers()
    {
        try {
            if(getActivity() != null)
                getActivity().runOnUiThread(() -> llLoading.setVisibility(View.VISIBLE));

            AndroidNetworking.get(ApiEndPoints.online_auto_discounts)
                    .addQueryParameter("restaurant_id", myApp.restaurant_id)
                    .addQueryParameter("status", "1")
                    .addQueryParameter("nopaginate","1")
                    .build().getAsJSONArray(new JSONArrayRequestListener() {
                @Override
                public void onResponse(JSONArray response) {
                    try {
                        // A TypeToken is needed because List<Offer> loses its element type at
                        // runtime, and Gson would otherwise not know to build Offer objects.
                        Type type = new TypeToken<List<Offer>>() {}.getType();
                        // Both lists are cleared before parsing. If fromJson throws, they stay
                        // empty and the rest of this block, including hiding the loader, is
                        // skipped.
                        offers.clear();
                        removedOffers.clear();
                        offers.addAll(new Gson().fromJson(response.toString(),type));
                        autoDiscountAdapter.notifyDataSetChanged();
                        if(getActivity() != null)
                        {
                            getActivity().runOnUiThread(() -> llLoading.setVisibility(View.GONE));
                            // The add card is revealed after a successful load. The update button
                            // is shown only if at least one offer came back.
                            cvAdd.setVisibility(View.VISIBLE);
                            if (offers.size() > 0)
                            {
                                btnUpdate.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();

                    }
                }

                @Override
                public void onError(ANError anError) {
                    try {
                        // The add card is still revealed on failure, so offers can be created even
                        // when loading fails. Only a 400 response shows a message.
                        if(getActivity() != null)
                            getActivity().runOnUiThread(()->{
                                llLoading.setVisibility(View.GONE);
                                cvAdd.setVisibility(View.VISIBLE);
                            });
                        if(anError.getErrorCode() == 400)
                        {
                            ApiError apiError = anError.getErrorAsObject(ApiError.class);
                            ToastUtils.showSnackBar(getActivity(),llMainLayout,apiError.getMessage());
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void initViews(View view) {
        try {
            llMainLayout = view.findViewById(R.id.llMainLayout);
            rvAutoDiscounts = view.findViewById(R.id.rvAutoDiscounts);
            cvAdd = view.findViewById(R.id.cvAdd);
            btnUpdate = view.findViewById(R.id.btnUpdate);
            chipBack = view.findViewById(R.id.chipBack);
            llLoading = view.findViewById(R.id.llLoading);
            // The adapter gets three callbacks, each given a position and an item: edit discount
            // percentage, edit order value, and record a removal.
            autoDiscountAdapter = new AutoDiscountAdapter(getActivity(), offers, (i, o) -> {
                Offer offer = (Offer) o;
                EnterAmountDialogFragment enterAmount = getInstanceEnterAmount(String.valueOf(offer.normal_percentage),"Enter discount percentage");
                enterAmount.show(getChildFragmentManager(), "enter_discount");
                enterAmount.setDialogDismissListener(data -> {
                    // Only a String result is applied. Entering "15" sets normal_percentage to
                    // 15.0f on the same Offer object, which is written back at position i before
                    // the list redraws.
                    if(data instanceof String)
                    {
                        String discount = (String) data;
                        offer.normal_percentage = Float.parseFloat(discount);
                        offers.set(i,offer);
                        autoDiscountAdapter.notifyDataSetChanged();
                    }
                });
            }, (i, o) -> {
                Offer offer = (Offer) o;
                // The dialog is seeded with the current order value as text, for example "0.0" for
                // a new offer, and the result goes into normal_price.
                EnterAmountDialogFragment enterAmount = getInstanceEnterAmount(String.valueOf(offer.normal_price),"Enter order value");
                enterAmount.show(getChildFragmentManager(), "order_value");
                enterAmount.setDialogDismissListener(data -> {
                    if(data instanceof String)
                    {
                        String discount = (String) data;
                        offer.normal_price = Float.parseFloat(discount);
                        offers.set(i,offer);
                        autoDiscountAdapter.notifyDataSetChanged();
                    }
                });
            }, (i, o) -> {
                Offer offer = (Offer) o;
                // This only records the offer for the bulk request; the shown code does not take
                // it out of offers.
                removedOffers.add(offer);
            });
            rvAutoDiscounts.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            rvAutoDiscounts.setAdapter(autoDiscountAdapter);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Builds an EnterAmountDialogFragment whose arguments carry the initial amount text and dialog
     * title under the keys "amount" and "title".
     */
    public EnterAmountDialogFragment getInstanceEnterAmount(String amount, String title) {
        EnterAmountDialogFragment enterAmountDialogFragment = new EnterAmountDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("amount", amount);
        bundle.putString("title", title);
        enterAmountDialogFragment.setArguments(bundle);
        return enterAmountDialogFragment;
    }
}
