/*
 * Shows tables with their number, floor and a free/unlock control. A table can be acted on only
 * when it is locked and its status id differs, ignoring case, from the id of the "Vacant" status.
 * The list holds plain Objects. Only Table items get the table layout, and that layout's resource
 * id doubles as the view type. The button and the card both send the same position and table to
 * the listener, and they are disabled when the condition fails.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.interfaces.RecyclerviewItemClickListener;
import com.garrotra.epos_2021.models.Table;
import com.garrotra.epos_2021.models.TableStatus;

import java.util.ArrayList;

public class TableLockingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    RecyclerviewItemClickListener recyclerviewItemClickListener;
    TableStatus takingOrderStatus = MyApp.getInstance().findStatus("Taking Order");
    /**
     * Resolved by name from MyApp once, when the adapter is built, and not refreshed afterwards.
     * Every unlock check compares against its id.
     */
    TableStatus vacantOrderStatus = MyApp.getInstance().findStatus("Vacant");
    /**
     * Mixed item list. Only Table entries are drawn.
     */
    private ArrayList<Object> objects;

    public TableLockingAdapter(ArrayList<Object> objects, RecyclerviewItemClickListener recyclerviewItemClickListener) {
        this.objects = objects;
        this.recyclerviewItemClickListener = recyclerviewItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the layout id itself as the view type. Non-Table items fall back to the default
        // type 0.
        if (objects.get(position) instanceof Table) {
            return R.layout.item_table_with_status;
        }
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates viewType directly as a layout resource and wraps every row in a
        // TableViewHolder.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new TableViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int index) {
        try {
            // Binds only table rows. Items of other types are left untouched.
            if (getItemViewType(index) == R.layout.item_table_with_status) {
                TableViewHolder holder = (TableViewHolder) viewHolder;
                int position = index;
                Table table = (Table) objects.get(position);
                Context context = holder.itemView.getContext();

                holder.tvTableNumber.setText(table.number);
                holder.tvFloorNumber.setText(table.floor_name);
                if (table.table_status_id != null) {
                    // If the status id is not Vacant and the table is locked, the label reads
                    // "Unlock Table". A vacant or unlocked table shows its own status text.
                    if (!table.table_status_id.equalsIgnoreCase(vacantOrderStatus.id) && table.locked) {
                        holder.btnFreeTable.setText("Unlock Table");
                        holder.tvFreeTable.setText("Unlock Table");
                    } else {
                        holder.btnFreeTable.setText(table.status);
                        holder.tvFreeTable.setText(table.status);
                    }
                    // Uses the same condition as the label, so the button is enabled exactly when
                    // it reads "Unlock Table".
                    holder.btnFreeTable.setEnabled(!table.table_status_id.equalsIgnoreCase(vacantOrderStatus.id) && table.locked);

                    // An actionable table gets a green, enabled card. Any other table gets a
                    // greyed, disabled card.
                    if (!table.table_status_id.equalsIgnoreCase(vacantOrderStatus.id) && table.locked) {
                        holder.cvFreeTable.setCardBackgroundColor(ContextCompat.getColor(context, R.color.orders_card_bg_green));
                        holder.cvFreeTable.setClickable(true);
                        holder.cvFreeTable.setEnabled(true);
                    } else {
                        holder.cvFreeTable.setCardBackgroundColor(ContextCompat.getColor(context, R.color.view_disable));
                        holder.cvFreeTable.setClickable(false);
                        holder.cvFreeTable.setEnabled(false);
                    }
                    // Disabled views deliver no clicks, so the listener only hears about tables
                    // that pass the unlock condition.
                    holder.btnFreeTable.setOnClickListener(view -> {
                        if (recyclerviewItemClickListener != null) {
                            recyclerviewItemClickListener.onItemClick(position, table);
                        }
                    });
                    holder.cvFreeTable.setOnClickListener(view -> {
                        if (recyclerviewItemClickListener != null) {
                            recyclerviewItemClickListener.onItemClick(position, table);
                        }
                    });
                } else {
                    // With no status id the label always shows the table's status, even when the
                    // card is actionable.
                    holder.btnFreeTable.setText(table.status);
                    holder.tvFreeTable.setText(table.status);
                    // Comparing the vacant id against a null status id gives false, so the
                    // condition reduces to table.locked. A locked table with no status id gets a
                    // green, enabled card.
                    if (!vacantOrderStatus.id.equalsIgnoreCase(table.table_status_id) && table.locked) {
                        holder.cvFreeTable.setCardBackgroundColor(ContextCompat.getColor(context, R.color.orders_card_bg_green));
                        holder.cvFreeTable.setClickable(true);
                        holder.cvFreeTable.setEnabled(true);
                    } else {
                        holder.cvFreeTable.setCardBackgroundColor(ContextCompat.getColor(context, R.color.view_disable));
                        holder.cvFreeTable.setClickable(false);
                        holder.cvFreeTable.setEnabled(false);
                    }
                    // Matches the card's enabled state, so in this branch the button is enabled
                    // exactly when the table is locked.
                    holder.btnFreeTable.setEnabled(!vacantOrderStatus.id.equalsIgnoreCase(table.table_status_id) && table.locked);

                    holder.btnFreeTable.setOnClickListener(view -> {
                        if (recyclerviewItemClickListener != null) {
                            recyclerviewItemClickListener.onItemClick(position, table);
                        }
                    });
                    holder.cvFreeTable.setOnClickListener(view -> {
                        if (recyclerviewItemClickListener != null) {
                            recyclerviewItemClickListener.onItemClick(position, table);
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Counts every object, including non-Table entries that are left unbound.
        return objects.size();
    }


    /**
     * Caches the row's views once per inflate. The class is private because only this adapter
     * creates or casts to it.
     */
    private static class TableViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTableNumber, tvFloorNumber;
        private MaterialButton btnFreeTable;
        private MaterialCardView cvFreeTable;
        private TextView tvFreeTable;

        public TableViewHolder(View itemView) {
            super(itemView);
            tvTableNumber = itemView.findViewById(R.id.tvTableNumber);
            tvFloorNumber = itemView.findViewById(R.id.tvFloorNumber);
            btnFreeTable = itemView.findViewById(R.id.btnFreeTable);
            cvFreeTable = itemView.findViewById(R.id.cvFreeTable);
            tvFreeTable = itemView.findViewById(R.id.tvFreeTable);
        }
    }
}
