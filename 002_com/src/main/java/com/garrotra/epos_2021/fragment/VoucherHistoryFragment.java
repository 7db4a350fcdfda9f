package com.garrotra.epos_2021.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.models.Voucher;

import java.util.ArrayList;
import java.util.List;

/** The vouchers pulled into the local database: code and validity. */
public class VoucherHistoryFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_voucher_history, container, false);
        List<String> lines = new ArrayList<>();
        for (Voucher voucher : MyApp.getInstance().appDatabase.voucherDao().list()) {
            lines.add(voucher.voucher_code + " " + voucher.start_date + " - " + voucher.end_date);
        }
        ((ListView) view.findViewById(R.id.rvVoucher)).setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, lines));
        return view;
    }
}
