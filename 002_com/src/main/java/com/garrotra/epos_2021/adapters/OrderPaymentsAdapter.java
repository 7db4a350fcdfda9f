/*
 * Binds the payments recorded against an order, one row per payment, showing the method, an
 * optional cheque or card reference, the amount and a refund control. Colours set discount and
 * voucher entries apart from other payments. Refund taps are forwarded to the caller's listener
 * only for payments not yet refunded.
 */
package com.garrotra.epos_2021.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.models.OrderPayment;
import com.garrotra.epos_2021.online.interfaces.RecyclerItemViewClickListener;

import java.util.ArrayList;

public class OrderPaymentsAdapter extends RecyclerView.Adapter<OrderPaymentsAdapter.ViewHolder> {
    private ArrayList<OrderPayment> orderPayments;
    /**
     * When true, method names are prefixed with 'Paid via ' on each row.
     */
    private boolean fromEposOrder = false;
    private RecyclerItemViewClickListener refundClickListener;

    public OrderPaymentsAdapter(ArrayList<OrderPayment> orderPayments, boolean fromEposOrder,
                                RecyclerItemViewClickListener refundClickListener) {
        this.orderPayments = orderPayments;
        this.fromEposOrder = fromEposOrder;
        this.refundClickListener = refundClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder vh = new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_payment, parent, false));
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Any exception while binding ends binding of that row at that point, for example a null
        // payment_method_name reaching toLowerCase; the catch only prints the stack trace.
        try {
            Context context = holder.itemView.getContext();
            OrderPayment item = orderPayments.get(position);

            if (fromEposOrder) {
                holder.tvName.setText("Paid via " + item.payment_method_name);
            } else {
                holder.tvName.setText(item.payment_method_name);
            }

            // A cheque number takes precedence over a card number when both are present, and with
            // neither the info line is hidden.
            if (!Validators.isNullOrEmpty(item.cheque_number)) {
                holder.tvInfo.setText(item.cheque_number);
                holder.tvInfo.setVisibility(View.VISIBLE);
            } else if (!Validators.isNullOrEmpty(item.cc_number)) {
                holder.tvInfo.setText(item.cc_number);
                holder.tvInfo.setVisibility(View.VISIBLE);
            } else {
                holder.tvInfo.setVisibility(View.GONE);
            }

            // Matches substrings after lower-casing, so 'Gift Voucher' or 'Staff DISCOUNT' is
            // shown in the reject colour and every other method in green.
            if (item.payment_method_name.toLowerCase().contains("discount")
                    || item.payment_method_name.toLowerCase().contains("voucher")) {
                holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.dialog_title_reject));
                holder.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.dialog_title_reject));
            } else {
                holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.chip_green_color));
                holder.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.chip_green_color));
            }

            // The same view shows either the refunded label or the refund action, chosen from the
            // payment's flag.
            if (item.is_refunded) {
                holder.txtRefund.setText(holder.txtRefund.getContext().getString(R.string.refunded));
            } else {
                holder.txtRefund.setText(holder.txtRefund.getContext().getString(R.string.refund));
            }

            // Taps on an already refunded payment are ignored; otherwise the listener receives the
            // view, the position captured at this bind and the payment.
            holder.txtRefund.setOnClickListener(v -> {
                if (!item.is_refunded) {
                    refundClickListener.onItemClick(v, position, item);
                }
            });

            holder.tvAmount.setText(MyApp.currencySymbol + MyApp.df.format(item.amount));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return orderPayments.size();
    }

    /**
     * Caches the four text views of one payment row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtRefund;
        TextView tvName;
        TextView tvAmount;
        TextView tvInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            txtRefund = itemView.findViewById(R.id.txtRefund);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvAmount = (TextView) itemView.findViewById(R.id.tvAmount);
            tvInfo = (TextView) itemView.findViewById(R.id.tvInfo);
        }
    }
}
