/*
 * Shows categories as cards and keeps one marked as selected by its id. A tap stores the tapped
 * category's id in selectedCategoryId, rebinds every row so the old card loses its highlight, and
 * then passes the position and category to the listener. The caller may also set
 * selectedCategoryId directly, but the new mark shows only after a rebind.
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

import com.google.android.material.card.MaterialCardView;
import com.garrotra.R;
import com.garrotra.epos_2021.interfaces.RecyclerviewItemClickListener;
import com.garrotra.epos_2021.models.Category;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    /**
     * The list is held by reference, not copied, and there is no method to replace it. The owner
     * edits its contents and notifies the adapter.
     */
    private ArrayList<Category> categories;
    private RecyclerviewItemClickListener recyclerviewItemClickListener;
    /**
     * Id of the highlighted card; null marks none. A category whose id is null is never
     * highlighted, even when this field is also null, because of the null check in
     * onBindViewHolder.
     */
    public String selectedCategoryId;

    public CategoryAdapter(ArrayList<Category> categories, RecyclerviewItemClickListener recyclerviewItemClickListener) {
        this.categories = categories;
        this.recyclerviewItemClickListener = recyclerviewItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_category, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        Category category = categories.get(position);
        Context context = viewHolder.itemView.getContext();
        viewHolder.tvName.setText(category.name);
        boolean selected = category.id != null && category.id.equals(selectedCategoryId);
        viewHolder.cvCategory.setCardBackgroundColor(ContextCompat.getColor(context, selected ? R.color.persian_green : R.color.white));
        viewHolder.tvName.setTextColor(ContextCompat.getColor(context, selected ? R.color.white : R.color.light_black));
        viewHolder.cvCategory.setOnClickListener(v -> {
            selectedCategoryId = category.id;
            // Every row is rebound because the previously selected card's position is not tracked.
            // Only a full refresh clears its colors.
            notifyDataSetChanged();
            // The listener is optional, and the selection changes without one. getAdapterPosition
            // is read at click time, so it is the current position, or RecyclerView.NO_POSITION
            // (-1) while the row is being removed.
            if (recyclerviewItemClickListener != null)
                recyclerviewItemClickListener.onItemClick(viewHolder.getAdapterPosition(), category);
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        MaterialCardView cvCategory;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            cvCategory = itemView.findViewById(R.id.cvCategory);
        }
    }
}
