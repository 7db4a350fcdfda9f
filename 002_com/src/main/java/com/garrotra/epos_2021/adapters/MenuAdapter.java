/*
 * Binds each ExclusionModel to a row showing its name. A tap passes the model and its current
 * adapter position to the listener. The list is final and held by reference with no method to
 * replace it, so the owner changes its contents and notifies the adapter.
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
import com.garrotra.epos_2021.models.ExclusionModel;

import java.util.ArrayList;

// A plain list menu (the report list): one row per entry, a click hands the entry back
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ViewHolder> {

    /**
     * Only the name is shown. The whole model goes to the listener on a tap.
     */
    private final ArrayList<ExclusionModel> menuList;
    private final RecyclerviewItemClickListener recyclerviewItemClickListener;

    public MenuAdapter(ArrayList<ExclusionModel> menuList, RecyclerviewItemClickListener recyclerviewItemClickListener) {
        this.menuList = menuList;
        this.recyclerviewItemClickListener = recyclerviewItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grey_list_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ExclusionModel exclusionModel = menuList.get(position);
        holder.tvName.setText(exclusionModel.name);
        // getAdapterPosition is read at click time, so it stays correct after rows shift. It is
        // RecyclerView.NO_POSITION (-1) while the row is being removed. The listener must be
        // non-null.
        holder.itemView.setOnClickListener(v -> recyclerviewItemClickListener.onItemClick(holder.getAdapterPosition(), exclusionModel));
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
        }
    }
}
