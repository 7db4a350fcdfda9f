/*
 * Binds each Floor to a chip whose selected state comes from comparing its id with
 * selectedFloorId. A tap here only reports the floor to the listener. The caller sets
 * selectedFloorId and refreshes the adapter to move the mark.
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
import com.garrotra.epos_2021.models.Floor;

import java.util.List;

/** The floor chips above the tables: the selected floor is marked, a tap picks the floor. */
public class FloorAdapter extends RecyclerView.Adapter<FloorAdapter.ViewHolder> {

    /**
     * Null marks no floor. A floor whose id is null is never marked.
     */
    public String selectedFloorId;
    private final List<Floor> floors;
    private final RecyclerviewItemClickListener itemClickListener;

    public FloorAdapter(List<Floor> floors, RecyclerviewItemClickListener itemClickListener) {
        this.floors = floors;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_floor, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Floor floor = floors.get(position);
        holder.tvFloor.setText(floor.name);
        // Set on every bind, so a recycled chip does not keep the previous floor's mark. It drives
        // any selected-state styling in item_floor.
        holder.tvFloor.setSelected(floor.id != null && floor.id.equals(selectedFloorId));
        // itemClickListener must be non-null for taps. The position is read when the click
        // happens.
        holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.getAdapterPosition(), floor));
    }

    @Override
    public int getItemCount() {
        return floors.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvFloor;

        ViewHolder(View itemView) {
            super(itemView);
            tvFloor = itemView.findViewById(R.id.tvFloor);
        }
    }
}
