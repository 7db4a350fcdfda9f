/*
 * Renders a list of order sections, each with a title and its own nested vertical list of orders.
 * For each section, onBindViewHolder builds a new child adapter. Online sections get
 * OnlineOrdersAdapter with the four online listeners. Every other section gets EposOrdersAdapter
 * with the shared orderStatuses and three lambdas that forward clicks to the adapter's listeners.
 * The section list is held by reference, and updateOrderThemeAndNotify swaps it and redraws
 * everything.
 */
package com.garrotra.epos_2021.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotra.R;
import com.garrotra.epos_2021.interfaces.RecyclerviewItemClickListener;
import com.garrotra.epos_2021.interfaces.RecyclerviewItemClickListenerWithTag;
import com.garrotra.epos_2021.models.OrderSection;
import com.garrotra.epos_2021.models.OrderStatuses;
import com.garrotra.epos_2021.online.adapters.OnlineOrdersAdapter;
import com.garrotra.epos_2021.online.interfaces.RecyclerItemViewClickListener;

import java.util.ArrayList;
import java.util.List;

public class OrderTheme4Adapter extends RecyclerView.Adapter<OrderTheme4Adapter.ParentViewHolder> {

    /**
     * Typed as Object, but onBindViewHolder casts every entry to OrderSection, so any other
     * element type throws ClassCastException when its row binds.
     */
    public List<Object> orderSections;
    /**
     * Handed only to the EPOS child adapters; online sections never receive it.
     */
    private ArrayList<OrderStatuses> orderStatuses;
    private FragmentActivity activity;
    private RecyclerviewItemClickListener itemClickListener;
    private RecyclerviewItemClickListener actionListener;
    private RecyclerviewItemClickListenerWithTag homactionListener;
    /**
     * The four online listeners are passed unchanged to each OnlineOrdersAdapter, in the order
     * itemViewClickListenerOnline, viewClickListenerOnline, printClickListenerOnline,
     * rtcClickedOnline.
     */
    private final RecyclerItemViewClickListener itemViewClickListenerOnline;
    private final RecyclerItemViewClickListener viewClickListenerOnline;
    private final RecyclerItemViewClickListener printClickListenerOnline;
    private final RecyclerItemViewClickListener rtcClickedOnline;

    public OrderTheme4Adapter(ArrayList<Object> orderSections, ArrayList<OrderStatuses> orderStatuses, FragmentActivity activity, RecyclerviewItemClickListener orderClickListener, RecyclerviewItemClickListener actionListener, RecyclerviewItemClickListenerWithTag homactionListener, final RecyclerItemViewClickListener itemViewClickListenerOnline, final RecyclerItemViewClickListener viewClickListenerOnline, final RecyclerItemViewClickListener printClickListenerOnline, final RecyclerItemViewClickListener rtcClickedOnline) {
        this.orderSections = orderSections;
        this.orderStatuses = orderStatuses;
        this.activity = activity;
        this.itemClickListener = orderClickListener;
        this.actionListener = actionListener;
        this.homactionListener = homactionListener;
        this.itemViewClickListenerOnline = itemViewClickListenerOnline;
        this.viewClickListenerOnline = viewClickListenerOnline;
        this.printClickListenerOnline = printClickListenerOnline;
        this.rtcClickedOnline = rtcClickedOnline;
    }

    /**
     * Stores the new list reference without copying it and redraws every section, so child
     * adapters are rebuilt as rows bind again.
     */
    public void updateOrderThemeAndNotify(List<Object> orderSections) {
        this.orderSections = orderSections;
        this.notifyDataSetChanged();
    }

    @Override
    public ParentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_parent, parent, false);
        return new ParentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ParentViewHolder holder, int position) {
        // The position indexes orderSections directly, with no header or footer offset.
        OrderSection section = (OrderSection) orderSections.get(position);
        holder.sectionTitle.setText(section.getTitle());

        // Set up the child RecyclerView inside this parent item
        LinearLayoutManager layoutManager = new LinearLayoutManager(holder.itemView.getContext(), LinearLayoutManager.VERTICAL, false);
        // Each bind installs a fresh layout manager, which defaults to vertical and not reversed,
        // so a recycled holder never keeps its previous one.
        holder.childRecyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));

        // Sections flagged as online take the online adapter with a trailing true; all others go
        // through EposOrdersAdapter.
        if (section.isOnlineOrder()) {
            OnlineOrdersAdapter childAdapter = new OnlineOrdersAdapter(activity, section.getOrders(), itemViewClickListenerOnline, viewClickListenerOnline, printClickListenerOnline, rtcClickedOnline, true);
            holder.childRecyclerView.setAdapter(childAdapter);
        } else {
            // Each lambda reads its listener field only when a child click arrives and forwards
            // the arguments unchanged, so clicks from every section reach the same three
            // listeners.
            EposOrdersAdapter eposOrdersAdapter = new EposOrdersAdapter(orderStatuses, section.getOrders(), true, false, (option, temp) -> {
                itemClickListener.onItemClick(option, temp);
            }, (option, temp) -> {
                actionListener.onItemClick(option, temp);
            }, (option, tag, temp) -> {
                homactionListener.onItemClick(option, tag, temp);
            });
            holder.childRecyclerView.setAdapter(eposOrdersAdapter);
        }
    }

    @Override
    public int getItemCount() {
        // One row per section, however many orders it holds; an empty list shows nothing.
        return orderSections.size();
    }

    // ViewHolder class for the parent item
    public static class ParentViewHolder extends RecyclerView.ViewHolder {
        TextView sectionTitle;
        RecyclerView childRecyclerView;

        /**
         * Views are looked up once per holder and reused whenever RecyclerView recycles it for
         * another section.
         */
        public ParentViewHolder(@NonNull View itemView) {
            super(itemView);
            sectionTitle = itemView.findViewById(R.id.sectionTitle);
            childRecyclerView = itemView.findViewById(R.id.childRecyclerView);
        }
    }
}
