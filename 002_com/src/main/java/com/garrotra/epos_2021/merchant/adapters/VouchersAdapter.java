/*
 * Adapter for the online voucher codes list. It keeps the list and the two click listeners passed
 * to the constructor. Each bound row shows the code, the offer and the end date. A row tap goes to
 * the edit listener and a tap on the row's delete area goes to the delete listener; both receive
 * the row's position and Voucher.
 */
package com.garrotra.epos_2021.merchant.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.merchant.models.Voucher;
import com.garrotra.epos_2021.online.interfaces.RecyclerViewItemClickListener;

import java.util.ArrayList;

/** The restaurant's online voucher codes (SettingsVoucherCodesFragment): tap to edit, delete to deactivate. */
public class VouchersAdapter extends RecyclerView.Adapter<VouchersAdapter.VoucherViewHolder> {
    /**
     * This is the caller's list itself, not a copy, so the caller must notify the adapter after
     * changing it.
     */
    private final ArrayList<Voucher> vouchers;
    private final RecyclerViewItemClickListener editClickListener;
    private final RecyclerViewItemClickListener deleteClickListener;

    public VouchersAdapter(ArrayList<Voucher> vouchers, RecyclerViewItemClickListener editClickListener, RecyclerViewItemClickListener deleteClickListener) {
        this.vouchers = vouchers;
        this.editClickListener = editClickListener;
        this.deleteClickListener = deleteClickListener;
    }

    @Override
    public VoucherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VoucherViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_voucher_list, parent, false));
    }

    @Override
    public void onBindViewHolder(VoucherViewHolder holder, int position) {
        Voucher voucher = vouchers.get(position);
        holder.tvVoucherCode.setText(voucher.voucher_code);
        // An offer_mode of "price" (in any case) shows the currency symbol before the df-formatted
        // value. Any other mode shows the df-formatted value followed by "%", for example a value
        // of 10 shown as a percentage.
        holder.tvVoucherValue.setText("price".equalsIgnoreCase(voucher.offer_mode)
                ? MyApp.currencySymbol + MyApp.df.format(voucher.offer_value) : MyApp.df.format(voucher.offer_value) + "%");
        holder.tvValidUntil.setText(voucher.voucher_to);
        // Both listeners are set again on each bind, so a recycled row reports the voucher it
        // currently shows.
        holder.itemView.setOnClickListener(v -> editClickListener.onItemClick(position, voucher));
        holder.llDelete.setOnClickListener(v -> deleteClickListener.onItemClick(position, voucher));
    }

    @Override
    public int getItemCount() {
        return vouchers.size();
    }

    protected static class VoucherViewHolder extends RecyclerView.ViewHolder {
        TextView tvVoucherCode, tvVoucherValue, tvValidUntil;
        LinearLayout llDelete;

        public VoucherViewHolder(View itemView) {
            super(itemView);
            tvVoucherCode = itemView.findViewById(R.id.tvVoucherCode);
            tvVoucherValue = itemView.findViewById(R.id.tvVoucherValue);
            tvValidUntil = itemView.findViewById(R.id.tvValidUntil);
            llDelete = itemView.findViewById(R.id.llDelete);
        }
    }
}
