/*
 * Lists payment options; PaymentMethod entries are labelled and marked selected by comparing their
 * id with selectedMethod. Every entry, PaymentMethod or not, gets a row and forwards the tapped
 * object to the listener. A tap does not change selectedMethod, so the caller sets it and
 * refreshes for the mark to move.
 */
package com.garrotra.epos_2021.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotra.R;
import com.garrotra.epos_2021.interfaces.RecyclerviewItemClickListener;
import com.garrotra.epos_2021.models.PaymentMethod;

import java.util.ArrayList;

public class PaymentMethodSelectionAdapter extends RecyclerView.Adapter<PaymentMethodSelectionAdapter.ViewHolder> {

    /**
     * Held by reference; elements may be of any type, and only PaymentMethod ones get text and
     * selection set here.
     */
    private ArrayList<Object> objects;
    private RecyclerviewItemClickListener recyclerviewItemClickListener;
    /**
     * Id compared with PaymentMethod.id; null marks none.
     */
    public String selectedMethod;

    public PaymentMethodSelectionAdapter(ArrayList<Object> objects, RecyclerviewItemClickListener recyclerviewItemClickListener) {
        this.objects = objects;
        this.recyclerviewItemClickListener = recyclerviewItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order_payment_method_selection, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        Object object = objects.get(position);
        if (object instanceof PaymentMethod) {
            PaymentMethod paymentMethod = (PaymentMethod) object;
            viewHolder.tvPaymentMethod.setText(paymentMethod.name);
            // A method whose id is null never shows as selected. The row's selected state drives
            // any selected styling of item_order_payment_method_selection.
            viewHolder.itemView.setSelected(paymentMethod.id != null && paymentMethod.id.equals(selectedMethod));
        }
        viewHolder.itemView.setOnClickListener(v -> {
            // The listener is optional. It receives the raw list element, whatever its type.
            if (recyclerviewItemClickListener != null)
                recyclerviewItemClickListener.onItemClick(viewHolder.getAdapterPosition(), object);
        });
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvPaymentMethod;

        public ViewHolder(View itemView) {
            super(itemView);
            tvPaymentMethod = itemView.findViewById(R.id.tvPaymentMethod);
        }
    }
}
