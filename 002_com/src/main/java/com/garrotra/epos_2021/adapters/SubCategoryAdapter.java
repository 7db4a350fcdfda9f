/*
 * Lists subcategory names and colours the one whose id equals selectedSubCategoryId persian green,
 * the rest light black. A tap stores the tapped id in selectedSubCategoryId and passes the
 * position and category to the listener, but does not itself refresh any row, so the colour moves
 * only once rows are bound again. Callers may set selectedSubCategoryId and itemWidth directly,
 * since both are public.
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
import com.garrotra.epos_2021.interfaces.RecyclerviewItemClickListener;
import com.garrotra.epos_2021.models.Category;

import java.util.ArrayList;

public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.ViewHolder> {

    private ArrayList<Category> subCategories;
    private RecyclerviewItemClickListener recyclerviewItemClickListener;
    public String selectedSubCategoryId;
    public int itemWidth;

    public SubCategoryAdapter(ArrayList<Category> subCategories, RecyclerviewItemClickListener recyclerviewItemClickListener) {
        this.subCategories = subCategories;
        this.recyclerviewItemClickListener = recyclerviewItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sub_category, viewGroup, false);
        // itemWidth is read only when a view is created: above 0 it replaces the layout's width, 0
        // keeps the layout's own; views already made keep their width after it changes.
        if (itemWidth > 0) view.getLayoutParams().width = itemWidth;
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        Category category = subCategories.get(position);
        Context context = viewHolder.itemView.getContext();
        viewHolder.tvSubCategory.setText(category.name);
        // A category with a null id is never marked, even when selectedSubCategoryId is null too.
        boolean selected = category.id != null && category.id.equals(selectedSubCategoryId);
        viewHolder.tvSubCategory.setTextColor(ContextCompat.getColor(context, selected ? R.color.persian_green : R.color.light_black));
        viewHolder.itemView.setOnClickListener(v -> {
            selectedSubCategoryId = category.id;
            if (recyclerviewItemClickListener != null)
                recyclerviewItemClickListener.onItemClick(viewHolder.getAdapterPosition(), category);
        });
    }

    @Override
    public int getItemCount() {
        return subCategories.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvSubCategory;

        public ViewHolder(View itemView) {
            super(itemView);
            tvSubCategory = itemView.findViewById(R.id.tvSubCategory);
        }
    }
}
