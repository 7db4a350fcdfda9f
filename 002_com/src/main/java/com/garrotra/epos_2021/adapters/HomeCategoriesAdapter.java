/*
 * Shows the home-screen category tiles, each with a title and an optional count line, and reports
 * taps to a listener with the row's position and item. All rows use one layout. The count suffix
 * is chosen from the item's id, so id strings decide the wording.
 */
package com.garrotra.epos_2021.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.garrotra.R;
import com.garrotra.epos_2021.interfaces.RecyclerviewItemClickListener;
import com.garrotra.epos_2021.models.RecyclerMenuItem;

import java.util.ArrayList;

public class HomeCategoriesAdapter extends RecyclerView.Adapter<HomeCategoriesAdapter.Holder> {

    private RecyclerviewItemClickListener itemClickListener;
    private ArrayList<RecyclerMenuItem> items;

    public HomeCategoriesAdapter(ArrayList<RecyclerMenuItem> items, RecyclerviewItemClickListener recyclerviewItemClickListener) {
        this.itemClickListener = recyclerviewItemClickListener;
        this.items = items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_categories, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        try {
            RecyclerMenuItem currentItem = items.get(position);
            // The position is copied into a local so the click lambda reports the position the row
            // was bound at.
            int itemPosition = position;
            holder.tvCategory.setText(currentItem.title);
            // A zero count hides the label as INVISIBLE, not GONE, so the tile keeps its layout
            // space.
            if (currentItem.count == 0) {
                holder.tvCount.setVisibility(View.INVISIBLE);
            } else {
                String text = "";
                holder.tvCount.setVisibility(View.VISIBLE);
                // Id "6" reads as new orders, id "2" as active orders, and any other id uses the
                // title. For example, count 3 with id "2" shows "3 Active Orders", and count 2
                // with title "Tables" shows "2 Active Tables". A null id throws here and the catch
                // skips the rest of the binding.
                if (currentItem.id.equalsIgnoreCase("6")) {
                    text = " New Order";
                } else if (currentItem.id.equalsIgnoreCase("2") && !currentItem.id.equalsIgnoreCase("3") && !currentItem.id.equalsIgnoreCase("5")) {
                    text = " Active Orders";
                } else {
                    text = " Active " + currentItem.title;
                }
                holder.tvCount.setText(currentItem.count + text);
            }
            // The listener is checked at tap time, so a null listener makes tiles inert rather
            // than failing.
            holder.cvCategroy.setOnClickListener(view -> {
                if (itemClickListener != null)
                    itemClickListener.onItemClick(itemPosition, currentItem);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        TextView tvCategory;
        TextView tvCount;
        MaterialCardView cvCategroy;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvCategory = itemView.findViewById(R.id.tvItem);
            tvCount = itemView.findViewById(R.id.tvCount);
            cvCategroy = itemView.findViewById(R.id.cvCategory);
        }
    }
}
