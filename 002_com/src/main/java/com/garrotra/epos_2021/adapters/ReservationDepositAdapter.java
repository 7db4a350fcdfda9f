/*
 * Shows deposit types in a spinner, using one item layout for both the closed view and the
 * drop-down rows, with each row showing the type text. The drop-down rows hide the icon, while the
 * closed view leaves the icon as the layout defines it. The count and items come from the list
 * passed in, which is held by reference, and an item's id is simply its position.
 */
package com.garrotra.epos_2021.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrotra.R;
import com.garrotra.epos_2021.models.DepositType;

import java.util.ArrayList;

public class ReservationDepositAdapter extends ArrayAdapter<DepositType> {

    private ArrayList<DepositType> reservationDepositList;
    private Context context;

    public ReservationDepositAdapter(@NonNull Context context, int resource, ArrayList<DepositType> objects) {
        super(context, resource, objects);
        this.context = context;
        // Kept apart from the base ArrayAdapter's storage; getCount, getItem and both view methods
        // read this list.
        reservationDepositList = objects;
    }

    @Override
    public int getCount() {
        return reservationDepositList.size();
    }

    @Override
    public DepositType getItem(int position) {
        return reservationDepositList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // A recycled row is reused as it is; only its text is set again. In the closed view
        // nothing resets an icon visibility left over from earlier use.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.custom_spinner_item, parent, false);
        }

        TextView tvDeposit = convertView.findViewById(R.id.tvDeposit);
        ImageView ivDeposit = convertView.findViewById(R.id.ivDeposit);
        tvDeposit.setText(reservationDepositList.get(position).type);
        return convertView;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.custom_spinner_item, parent, false);
        }

        TextView tvDeposit = convertView.findViewById(R.id.tvDeposit);
        ImageView ivDeposit = convertView.findViewById(R.id.ivDeposit);
        // Set to INVISIBLE rather than GONE, so the icon's space is still kept and text lines up
        // across rows.
        ivDeposit.setVisibility(View.INVISIBLE);
        tvDeposit.setText(reservationDepositList.get(position).type);
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable if the list is reordered.
        return position;
    }
}
