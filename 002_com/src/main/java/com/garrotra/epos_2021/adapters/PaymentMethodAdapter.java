/*
 * Lists payment methods as radio buttons and keeps a single choice, stored as the method id in
 * selectedMethod. Binding checks a row only when its id matches selectedMethod ignoring case, so a
 * caller can preselect a method by setting that field before the list draws. A click records the
 * id, rebinds every row, flips the radio states at once and reports the position and method to the
 * optional listener.
 */
package com.garrotra.epos_2021.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotra.R;
import com.garrotra.epos_2021.interfaces.RecyclerviewItemClickListener;
import com.garrotra.epos_2021.models.PaymentMethod;

import java.util.ArrayList;

public class PaymentMethodAdapter extends RecyclerView.Adapter<PaymentMethodAdapter.ViewHolder> {
    private ArrayList<PaymentMethod> users;
    private RecyclerviewItemClickListener recyclerviewItemClickListener;
    private Activity activity;
    /**
     * Null means nothing is chosen; for example, "CARD" checks the row whose id is "card".
     */
    public String selectedMethod;

    /**
     * The radio button clicked last; the next click unchecks it directly, so the change shows
     * before the rebind reaches that row.
     */
    private RadioButton checkedRadio;

    public PaymentMethodAdapter(ArrayList<PaymentMethod> users, RecyclerviewItemClickListener recyclerviewItemClickListener) {
        this.users = users;
        this.recyclerviewItemClickListener = recyclerviewItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_option, parent, false));
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        try {
            PaymentMethod paymentMethod = users.get(position);

            if (selectedMethod != null) {
                holder.rbOption.setChecked(selectedMethod.equalsIgnoreCase(paymentMethod.id));
            } else {
                // Recycled radio buttons are reset here, otherwise a checked state would carry
                // over to a different method.
                holder.rbOption.setChecked(false);
            }
            holder.rbOption.setText(paymentMethod.name);
            holder.rbOption.setOnClickListener(v -> {
                selectedMethod = paymentMethod.id;
                notifyDataSetChanged();

                if (checkedRadio != null) {
                    checkedRadio.setChecked(false);
                }
                checkedRadio = holder.rbOption;
                holder.rbOption.setChecked(true);
                if (recyclerviewItemClickListener != null) {
                    recyclerviewItemClickListener.onItemClick(position, paymentMethod);
                }
            });


        } catch (Exception e) {

            // Binding errors are printed and ignored, so the row may be left partly bound.
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        return users.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RadioButton rbOption;

        public ViewHolder(@NonNull View view) {
            super(view);
            rbOption = (RadioButton) view.findViewById(R.id.rbOption);
        }
    }
}
