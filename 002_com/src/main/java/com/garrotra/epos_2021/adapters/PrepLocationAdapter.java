/*
 * Feeds a spinner with preparation locations, showing each one's name in custom_spinner_item for
 * both the closed spinner and its drop-down list. The count, the items and the rows are all read
 * from the list given to the constructor, held by reference. Edits to that list therefore show
 * after notifyDataSetChanged.
 */
package com.garrotra.epos_2021.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garrotra.R;
import com.garrotra.epos_2021.models.PrepLocation;

import java.util.ArrayList;

public class PrepLocationAdapter extends ArrayAdapter<PrepLocation> {
    private ArrayList<PrepLocation> prepLocation;
    private Context context;

    public PrepLocationAdapter(Context context, int resource, ArrayList<PrepLocation> objects) {
        super(context, resource, objects);
        this.context = context;
        prepLocation = objects;
    }

    @Override
    public int getCount() {
        return prepLocation.size();
    }

    @Override
    public PrepLocation getItem(int i) {
        return prepLocation.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The item id is the position, so ids shift whenever entries are added or removed.
        return i;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View view, @NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A recycled view is reused when given; a new one is inflated only when there is none.
        if (view == null) {
            view = inflater.inflate(R.layout.custom_spinner_item, parent, false);
        }
        TextView label = view.findViewById(R.id.tvDeposit);
        ImageView ivDeposit = view.findViewById(R.id.ivDeposit);
        // INVISIBLE hides the icon but keeps its space, so labels line up the same in every row.
        ivDeposit.setVisibility(View.INVISIBLE);
        label.setText(prepLocation.get(position).name);
        return view;
    }

    @Override
    public View getDropDownView(int position, View view, @NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (view == null) {
            view = inflater.inflate(R.layout.custom_spinner_item, parent, false);
        }
        TextView label = view.findViewById(R.id.tvDeposit);
        ImageView ivDeposit = view.findViewById(R.id.ivDeposit);
        ivDeposit.setVisibility(View.INVISIBLE);
        label.setText(prepLocation.get(position).name);
        return view;
    }
}
