/*
 * Mixes Header and Order objects in one list and chooses a row layout per position. The layout
 * resource id doubles as the view type, so onCreateViewHolder inflates it directly. Each order row
 * looks up its status in orderStatuses by id to get the label and card color. Selection lives in
 * the public showCheck flag and selectedOrderIds, which hold order _id values. The screen switches
 * selection mode and reads the picks through them, and a change to showCheck shows only after the
 * rows are rebound.
 */
package com.garrotra.epos_2021.adapters;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.interfaces.RecyclerviewItemClickListener;
import com.garrotra.epos_2021.interfaces.RecyclerviewItemClickListenerWithTag;
import com.garrotra.epos_2021.models.Header;
import com.garrotra.epos_2021.models.Order;
import com.garrotra.epos_2021.models.OrderStatuses;

import java.util.ArrayList;
import java.util.List;

/**
 * The EPOS orders of a list (and the date or type headers between them): home rows (item_order_home, theme 2-4
 * item_order_home_theme2) or history rows (item_order). A tap hands the order to itemClickListener, or, while the
 * check boxes show, selects it (homeActionListener gets tag "select"); the row's action (Complete, on paid orders)
 * goes to actionListener.
 */
public class EposOrdersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each element must be a Header or an Order. getItemViewType treats every non-Header as an
     * order, and the cast in onBindViewHolder accepts only Order.
     */
    public List<Object> orders;
    private final ArrayList<OrderStatuses> orderStatuses;
    /**
     * When both fromHistory and fromTheme2 are true, fromHistory wins and item_order is used (see
     * getItemViewType).
     */
    private final boolean fromTheme2;
    private final boolean fromHistory;
    private final RecyclerviewItemClickListener itemClickListener;
    private final RecyclerviewItemClickListener actionListener;
    private final RecyclerviewItemClickListenerWithTag homeActionListener;
    /**
     * Read in bind and in the row click, so toggling it changes behaviour at once but changes the
     * check boxes only after a rebind.
     */
    public boolean showCheck = false;
    /**
     * Holds order ids, not positions, so picks stay attached to the same orders when the list is
     * reordered or replaced. contains and remove scan it linearly.
     */
    public final ArrayList<Integer> selectedOrderIds = new ArrayList<>();

    public EposOrdersAdapter(ArrayList<OrderStatuses> orderStatuses, List<Object> orders, boolean fromTheme2, boolean fromHistory,
                             RecyclerviewItemClickListener itemClickListener, RecyclerviewItemClickListener actionListener,
                             RecyclerviewItemClickListenerWithTag homeActionListener) {
        this.orderStatuses = orderStatuses;
        this.orders = orders;
        this.fromTheme2 = fromTheme2;
        this.fromHistory = fromHistory;
        this.itemClickListener = itemClickListener;
        this.actionListener = actionListener;
        this.homeActionListener = homeActionListener;
    }

    /**
     * Leaves selectedOrderIds unchanged, so ids of orders that are no longer listed stay selected
     * until selectAll or a tap removes them.
     */
    public void notifyDataChange(List<Object> orders) {
        this.orders = orders;
        notifyDataSetChanged();
    }

    /** Selects every order of the list, or none. */
    public void selectAll(boolean select) {
        // Clearing first means selecting rebuilds the ids from the current list without
        // duplicates, and Headers are skipped. For example, [Header, Order 5, Order 9] gives [5,
        // 9], and select false leaves the ids empty.
        selectedOrderIds.clear();
        if (select) {
            for (Object o : orders) if (o instanceof Order) selectedOrderIds.add(((Order) o)._id);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the layout id as the view type lets onCreateViewHolder inflate viewType
        // unchanged and only tell headers from orders.
        if (orders.get(position) instanceof Header) return R.layout.item_header;
        return fromHistory ? R.layout.item_order : fromTheme2 ? R.layout.item_order_home_theme2 : R.layout.item_order_home;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return viewType == R.layout.item_header ? new HeaderViewHolder(view) : new OrderViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = orders.get(position);
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).tvTitle.setText(((Header) item).title);
        } else {
            ((OrderViewHolder) holder).bind((Order) item);
        }
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    /**
     * Returns the first status whose id equals the order's order_status_id. It returns null when
     * nothing matches, when the order's status id is null, or when every status id is null.
     */
    private OrderStatuses statusOf(Order order) {
        for (OrderStatuses status : orderStatuses) {
            if (status.id != null && status.id.equals(order.order_status_id)) return status;
        }
        return null;
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        HeaderViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitleMain);
        }
    }

    class OrderViewHolder extends RecyclerView.ViewHolder {
        MaterialCardView cvOrder;
        TextView tvOrderNumber, tvTableNumber, tvCustomerName, tvPaymentStatus, tvAction;
        CompoundButton rbSelect;

        /**
         * The three order layouts use different view ids, so the holder is wired per layout. The
         * last branch serves item_order_home_theme2, the only other order view type.
         */
        OrderViewHolder(View itemView, int layout) {
            super(itemView);
            if (layout == R.layout.item_order) {
                cvOrder = itemView.findViewById(R.id.cvOrderIOrder);
                tvOrderNumber = itemView.findViewById(R.id.tvOrderNumberIOrder);
                tvTableNumber = itemView.findViewById(R.id.tvTableNumberIOrder);
                tvCustomerName = itemView.findViewById(R.id.tvCustomerNameIOrder);
                tvPaymentStatus = itemView.findViewById(R.id.tvPaymentStatusIOrder);
                tvAction = itemView.findViewById(R.id.tvActionIOrder);
                rbSelect = itemView.findViewById(R.id.rbSelectIOrder);
            } else if (layout == R.layout.item_order_home) {
                cvOrder = itemView.findViewById(R.id.cvOrderHOrder);
                tvOrderNumber = itemView.findViewById(R.id.tvOrderNumberHOrder);
                tvTableNumber = itemView.findViewById(R.id.tvTableNumberHOrder);
                tvCustomerName = itemView.findViewById(R.id.tvCustomerNameHOrder);
                tvPaymentStatus = itemView.findViewById(R.id.tvPaymentStatus);
                tvAction = itemView.findViewById(R.id.tvAction);
                rbSelect = itemView.findViewById(R.id.rbSelectHOrder);
            } else {
                cvOrder = itemView.findViewById(R.id.cvOrder);
                tvOrderNumber = itemView.findViewById(R.id.tvOrderNumber);
                tvTableNumber = itemView.findViewById(R.id.tvTableNumber);
                tvCustomerName = itemView.findViewById(R.id.tvCustomerName);
                tvPaymentStatus = itemView.findViewById(R.id.tvPaymentStatus);
                tvAction = itemView.findViewById(R.id.tvAction);
                rbSelect = itemView.findViewById(R.id.rbSelect);
            }
        }

        void bind(Order order) {
            OrderStatuses status = statusOf(order);
            // Prefers display_order_id and falls back to the numeric _id. For example, an empty
            // display id with _id 42 shows "#42".
            tvOrderNumber.setText("#" + (!Validators.isNullOrEmpty(order.display_order_id) ? order.display_order_id : String.valueOf(order._id)));
            // Order type id "1" with a table number 12 shows "Table 12". Any other type, or a
            // type-"1" order without a table, shows the order_type text.
            if ("1".equals(order.order_type_id) && !Validators.isNullOrEmpty(order.table_number)) {
                tvTableNumber.setText("Table " + order.table_number);
            } else {
                tvTableNumber.setText(order.order_type);
            }
            tvCustomerName.setText(order.customer_name);
            // Visibility is set on each bind because holders are recycled between orders with and
            // without a customer name.
            tvCustomerName.setVisibility(Validators.isNullOrEmpty(order.customer_name) ? View.GONE : View.VISIBLE);
            // the status of the order's status id first: the bulk Complete sets the id only
            String statusName = status != null ? status.status : !Validators.isNullOrEmpty(order.order_status) ? order.order_status : "";
            // For status "Paid", this shows "Paid", two spaces, then MyApp.currencySymbol and the
            // total as rendered by MyApp.df. With no status name found, the text begins with the
            // two spaces.
            tvPaymentStatus.setText(statusName + "  " + MyApp.currencySymbol + MyApp.df.format(order.total));
            // The card color changes only when a matched status has a top_color. An unparsable
            // string makes Color.parseColor throw IllegalArgumentException, which is caught so the
            // rest of the row still binds.
            if (status != null && !Validators.isNullOrEmpty(status.top_color)) {
                try {
                    cvOrder.setCardBackgroundColor(ColorStateList.valueOf(Color.parseColor(status.top_color)));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
            // Status id "4" shows Complete, and only when an actionListener was given. The click
            // listener is attached regardless, but a GONE view receives no taps.
            boolean paid = "4".equals(order.order_status_id);
            tvAction.setVisibility(paid && actionListener != null ? View.VISIBLE : View.GONE);
            tvAction.setText("Complete");
            tvAction.setOnClickListener(v -> actionListener.onItemClick(getAdapterPosition(), order));
            rbSelect.setVisibility(showCheck ? View.VISIBLE : View.GONE);
            rbSelect.setChecked(selectedOrderIds.contains(order._id));
            // Making the box non-clickable keeps it from toggling on its own. The row click below
            // changes selectedOrderIds and then syncs the box from it.
            rbSelect.setClickable(false);
            itemView.setOnClickListener(v -> {
                if (showCheck) {
                    // The (Integer) cast makes this remove(Object), which removes by value.
                    // Without it, remove(int) would remove by index. If the id was absent it is
                    // added, so each tap toggles: first tap adds 7, second removes 7.
                    if (!selectedOrderIds.remove((Integer) order._id)) selectedOrderIds.add(order._id);
                    rbSelect.setChecked(selectedOrderIds.contains(order._id));
                    // Runs after selectedOrderIds has changed, so the listener reads the updated
                    // picks. homeActionListener is optional here.
                    if (homeActionListener != null) homeActionListener.onItemClick(getAdapterPosition(), "select", order);
                } else {
                    // Outside selection mode the tap goes to itemClickListener, which must be
                    // non-null.
                    itemClickListener.onItemClick(getAdapterPosition(), order);
                }
            });
        }
    }
}
