package com.garrotra.epos_2021.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.base.BaseFragment;

/**
 * How to take the card payment of paying_amount (opened by AmountSelectionFragment): over the phone (MOTO), on the
 * card reader or keyed in manually; each shown only when its argument is_moto / is_cardreader / is_manual is set.
 * The card payment screens themselves (Stripe Terminal) are not part of this build.
 */
public class CardPaymentTypeSelectionFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_payment_via_credit_card, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        ((TextView) view.findViewById(R.id.tvAmount)).setText(MyApp.currencySymbol + MyApp.df.format(arguments.getFloat("paying_amount")));
        view.findViewById(R.id.cvMoto).setVisibility(arguments.getBoolean("is_moto") ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.flCardReader).setVisibility(arguments.getBoolean("is_cardreader") ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.cvManual).setVisibility(arguments.getBoolean("is_manual") ? View.VISIBLE : View.GONE);
    }
}
