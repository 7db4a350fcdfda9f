/*
 * Lists the vouchers stored in the local database and opens VoucherFragment for one of them or for
 * a new one. onViewCreated refills the shared vouchers list from voucherDao and attaches the inner
 * adapter, which reads that same list for its count and rows. Tapping a row or the New button
 * calls openVoucher, which swaps this fragment out onto the back stack. Coming back rebuilds the
 * view, so the list is reloaded from the database each time.
 */
package com.garrotra.epos_2021.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.base.BaseFragment;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.models.Voucher;
import com.google.gson.Gson;

import java.util.ArrayList;

/** The vouchers of the local database (pulled and sold here): a tap opens VoucherFragment to view or edit one, "New voucher" opens it empty. */
public class VoucherHistoryFragment extends BaseFragment {
    /**
     * Shared by the fragment and its adapter, and refilled in onViewCreated, so it mirrors the
     * database as it was when the view was last built.
     */
    private final ArrayList<Voucher> vouchers = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_voucher_history, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cleared first because the fragment instance survives on the back stack; without this,
        // returning from VoucherFragment would append a second copy of every voucher.
        vouchers.clear();
        vouchers.addAll(appDatabase.voucherDao().list());
        RecyclerView rvVoucher = view.findViewById(R.id.rvVoucher);
        rvVoucher.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvVoucher.setAdapter(new VoucherHistoryAdapter());
        view.findViewById(R.id.btnNew).setOnClickListener(v -> openVoucher(null));
    }

    /**
     * A null voucher leaves the new fragment without arguments, which is how an empty form is
     * requested; otherwise the voucher travels as Gson JSON, with its _id under a separate key.
     */
    private void openVoucher(Voucher voucher) {
        VoucherFragment fragment = new VoucherFragment();
        if (voucher != null) {
            Bundle bundle = new Bundle();
            bundle.putString("voucher", new Gson().toJson(voucher));
            bundle.putInt("_voucher_id", voucher._id);
            fragment.setArguments(bundle);
        }
        // Replaces this fragment inside its own container (getId()) and keeps the transaction on
        // the back stack, so Back returns here and the list is rebuilt.
        getParentFragmentManager().beginTransaction().replace(getId(), fragment).addToBackStack("can_go_back").commit();
    }

    private class VoucherHistoryAdapter extends RecyclerView.Adapter<VoucherHistoryAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_voucher_history, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Voucher voucher = vouchers.get(position);
            holder.tvVoucherCode.setText(voucher.voucher_code);
            holder.tvCustomerName.setText(voucher.customer_name);
            holder.tvVoucherValue.setText(MyApp.currencySymbol + MyApp.df.format(voucher.voucher_amount));
            // A null or empty end_date is shown as "No Expiry" rather than as a blank cell.
            holder.tvValidUntil.setText(Validators.isNullOrEmpty(voucher.end_date) ? "No Expiry" : voucher.end_date);
            // The listener is set again on every bind, so a recycled row opens the voucher it
            // currently shows.
            holder.itemView.setOnClickListener(v -> openVoucher(voucher));
        }

        @Override
        public int getItemCount() {
            return vouchers.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final TextView tvVoucherCode, tvCustomerName, tvVoucherValue, tvValidUntil;

            ViewHolder(View itemView) {
                super(itemView);
                tvVoucherCode = itemView.findViewById(R.id.tvVoucherCode);
                tvCustomerName = itemView.findViewById(R.id.tvCustomerName);
                tvVoucherValue = itemView.findViewById(R.id.tvVoucherValue);
                tvValidUntil = itemView.findViewById(R.id.tvValidUntil);
            }
        }
    }
}
