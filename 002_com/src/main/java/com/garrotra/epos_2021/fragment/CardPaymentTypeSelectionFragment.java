/*
 * Shows the amount to pay and the card payment routes allowed by its arguments, but only the card
 * reader route responds to taps. A tap uses the saved default reader, or first pushes
 * SelectCardReaderFragment into flContainer and saves the reader picked there as the default.
 * Payment runs in a StripeInternetCardReaderPaymentFragment dialog. A PaymentIntent result is then
 * written to the database on a background thread, the order's updated_at is refreshed, and the
 * activity is given RESULT_OK and finished once the user confirms.
 */
package com.garrotra.epos_2021.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.base.BaseFragment;
import com.garrotra.epos_2021.comman.CommonFunctions;
import com.garrotra.epos_2021.merchant.fragments.StripeInternetCardReaderPaymentFragment;
import com.garrotra.epos_2021.models.BusinessCardReader;
import com.garrotra.epos_2021.models.Order;
import com.garrotra.epos_2021.models.OrderPayment;
import com.garrotra.epos_2021.utils.Constants;
import com.garrotra.epos_2021.utils.ToastUtils;
import com.google.gson.Gson;
import com.stripe.stripeterminal.external.models.PaymentIntent;

/**
 * How to take the card payment of paying_amount (opened by AmountSelectionFragment): over the phone (MOTO), on the
 * card reader or keyed in manually; each shown only when its argument is_moto / is_cardreader / is_manual is set.
 * The card reader takes it on the default reader (chosen first when there is none) and it is saved as the order's
 * payment like AmountSelectionFragment saves the others. MOTO and manual have no screen.
 */
public class CardPaymentTypeSelectionFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_payment_via_credit_card, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments count as an empty bundle: the amount shows as 0 and all three routes
        // are hidden.
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        ((TextView) view.findViewById(R.id.tvAmount)).setText(MyApp.currencySymbol + MyApp.df.format(arguments.getFloat("paying_amount")));
        view.findViewById(R.id.cvMoto).setVisibility(arguments.getBoolean("is_moto") ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.flCardReader).setVisibility(arguments.getBoolean("is_cardreader") ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.cvManual).setVisibility(arguments.getBoolean("is_manual") ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.flCardReader).setOnClickListener(v -> {
            // With a saved default reader the picker is skipped entirely.
            if (myPreferences.getDefaultCardReader() != null) {
                payOnCardReader(myPreferences.getDefaultCardReader());
                return;
            }
            SelectCardReaderFragment select = new SelectCardReaderFragment();
            select.setDialogDismissListener(reader -> {
                // Popped before anything else, so the picker leaves the screen whether or not a
                // reader was chosen.
                getParentFragmentManager().popBackStack();
                // A null reader means the picker closed without a choice, so nothing is saved or
                // charged.
                if (reader == null) return;
                myPreferences.saveDefaultCardReader((BusinessCardReader) reader);
                payOnCardReader((BusinessCardReader) reader);
            });
            // Named back stack entry, so back, or the popBackStack above, returns to this screen.
            getParentFragmentManager().beginTransaction().replace(R.id.flContainer, select).addToBackStack("can_go_back").commit();
        });
    }

    private void payOnCardReader(BusinessCardReader cardReader) {
        Bundle bundle = new Bundle();
        // The reader travels as JSON text in the card_reader argument, and the amount travels as a
        // float.
        bundle.putString("card_reader", new Gson().toJson(cardReader));
        bundle.putFloat("amount", getArguments().getFloat("paying_amount"));
        StripeInternetCardReaderPaymentFragment payment = new StripeInternetCardReaderPaymentFragment();
        payment.setArguments(bundle);
        payment.setDialogDismissListener((data, brand, last4, extra) -> {
            // Only a PaymentIntent counts as success; any other data is shown as a snack message
            // through String.valueOf, so null shows as the text "null".
            if (data instanceof PaymentIntent) saveCardPayment(((PaymentIntent) data).getId(), last4);
            else ToastUtils.makeSnackToast(getActivity(), String.valueOf(data));
        });
        payment.show(getParentFragmentManager(), "card_reader_payment");
    }

    /**
     * Builds the OrderPayment from this fragment's arguments; an absent _order_id or
     * _order_split_id reads as 0.
     */
    private void saveCardPayment(String paymentIntentId, String last4) {
        Bundle arguments = getArguments();
        // Read on the main thread before the worker starts, since the background code and its UI
        // callback use this reference rather than calling getActivity again.
        Activity activity = getActivity();
        OrderPayment orderPayment = new OrderPayment();
        orderPayment.txn_id = paymentIntentId;
        // The same id 9 is used at the name lookup below, so the two must change together.
        orderPayment.payment_method_id = "9";
        orderPayment.updater_id = myPreferences.getLoggedInUser().id;
        orderPayment.amount = arguments.getFloat("paying_amount");
        orderPayment.cc_number = last4;
        orderPayment.order_id = arguments.getString("order_id");
        orderPayment.order_split_id = arguments.getString("order_split_id");
        orderPayment._order_split_id = arguments.getInt("_order_split_id");
        orderPayment._order_id = arguments.getInt("_order_id");
        // Database writes run off the main thread because Room by default refuses queries on it.
        new Thread(() -> {
            // Expects a payment method with id 9 stored locally, as its name is read straight from
            // the lookup result.
            orderPayment.payment_method_name = appDatabase.paymentMethodDao().view("9").name;
            appDatabase.orderPaymentDao().insert(orderPayment);
            // The order is found by its local _order_id and must exist, since it is updated
            // directly.
            Order order = appDatabase.orderDao().view(orderPayment._order_id);
            // Marks the order changed now, in PHP_DATE_TIME_FORMAT_ZULU format.
            order.updated_at = CommonFunctions.convertMsToDesiredFormat(System.currentTimeMillis(), Constants.PHP_DATE_TIME_FORMAT_ZULU);
            appDatabase.orderDao().update(order);
            // Shared flag on the app object, set once the payment is stored.
            myApp.needToPrint = true;
            // Dialogs and activity results must be handled on the main thread.
            activity.runOnUiThread(() -> {
                // The result carries _order_split_id so the calling activity knows which split was
                // paid.
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("_order_split_id", orderPayment._order_split_id));
                ConfirmationDialogFragment dialog = myApp.getInstanceConfirmationDialog("Payment successful", null, 1, "Okay", null);
                dialog.show(getParentFragmentManager(), "paybill_confirmation");
                dialog.setDialogDismissListener(result -> {
                    // Only a "confirm" answer, in any letter case, finishes the activity; any
                    // other answer leaves it open.
                    if ("confirm".equalsIgnoreCase(String.valueOf(result))) activity.finish();
                });
            });
        }).start();
    }
}
