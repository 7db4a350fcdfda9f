/*
 * Shows a mixed list of order rows and status header rows in a RecyclerView, choosing each row's
 * layout from the runtime type of its list element. getItemViewType returns a layout resource id,
 * which onCreateViewHolder inflates directly and uses to pick the holder class, and
 * onBindViewHolder derives it again to cast both holder and element. For an order row it works out
 * the paid state, action label, pre-order and delayed flags from the order's fields, then colours
 * the card, shows or hides controls and wires taps to up to four listeners given at construction.
 * The public fields ordersList, showCheck, isHasDeletePermission and isFromOnlineOrder are read on
 * every bind, so a caller that changes them must notify the adapter before rows redraw.
 */
package com.garrotra.epos_2021.online.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.garrotra.R;
import com.garrotra.epos_2021.comman.CommonFunctions;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.online.interfaces.RecyclerItemViewClickListener;
import com.garrotra.epos_2021.online.models.OrderDetail;
import com.garrotra.epos_2021.online.models.OrderStatusIndicatorHeader;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Date;

public class OnlineOrdersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    /**
     * Each element is either an OrderDetail or, for anything else, cast to
     * OrderStatusIndicatorHeader when bound; the constructor stores the caller's list reference as
     * given, so caller edits appear after a notify call.
     */
    public ArrayList<Object> ordersList;
    /**
     * Called when the action card is tapped; the other three listeners fire for the view link and
     * whole card, the print icon, and a user toggle of the select checkbox.
     */
    private RecyclerItemViewClickListener itemViewClickListener;
    private RecyclerItemViewClickListener viewClickListener;
    private RecyclerItemViewClickListener printClickListener;
    private RecyclerItemViewClickListener rtcClicked;
    public boolean isFromOnlineOrder = false;
    /**
     * The select checkbox appears only when this and isHasDeletePermission are both true and the
     * order is at least 180 days old.
     */
    public boolean showCheck=false;
    public boolean isHasDeletePermission=false;

    /**
     * Sets only the action-card listener; view and print taps then do nothing because their calls
     * are null-checked.
     */
    public OnlineOrdersAdapter(FragmentActivity activity, ArrayList<Object> ordersList1, RecyclerItemViewClickListener itemViewClickListener) {
        this.ordersList = ordersList1;
        this.activity = activity;
        this.itemViewClickListener = itemViewClickListener;
    }

    public OnlineOrdersAdapter(FragmentActivity activity, ArrayList<Object> ordersList, RecyclerItemViewClickListener itemViewClickListener, RecyclerItemViewClickListener viewClickListener, RecyclerItemViewClickListener printClickListener,RecyclerItemViewClickListener rtcClicked) {
        this.ordersList = ordersList;
        this.activity = activity;
        this.itemViewClickListener = itemViewClickListener;
        this.viewClickListener = viewClickListener;
        this.printClickListener = printClickListener;
        this.rtcClicked=rtcClicked;
    }

    /**
     * Same as the six-listener form, plus a flag that hides the print icon on every order row.
     */
    public OnlineOrdersAdapter(FragmentActivity activity, ArrayList<Object> ordersList, RecyclerItemViewClickListener itemViewClickListener, RecyclerItemViewClickListener viewClickListener, RecyclerItemViewClickListener printClickListener, RecyclerItemViewClickListener rtcClicked, boolean isFromOnlineOrder) {
        this.ordersList = ordersList;
        this.activity = activity;
        this.itemViewClickListener = itemViewClickListener;
        this.viewClickListener = viewClickListener;
        this.printClickListener = printClickListener;
        this.rtcClicked=rtcClicked;
        this.isFromOnlineOrder = isFromOnlineOrder;
    }

    @Override
    public int getItemViewType(int position) {
        if (ordersList.get(position) instanceof OrderDetail) {
            return R.layout.item_online_order_list;
        }
        return R.layout.item_online_orders_status_indicator;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = inflater.inflate(viewType, parent, false);
        if (viewType == R.layout.item_online_order_list) {
            return new OrderViewHolder(view);
        }
        return new OrderStatusHeaderViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        // Only a missing resource is caught here; a ClassCastException or NullPointerException
        // from the order data still propagates.
        try {
            if (getItemViewType(position) == R.layout.item_online_orders_status_indicator) {
                OrderStatusHeaderViewHolder orderStatusHeaderViewHolder = (OrderStatusHeaderViewHolder) holder;
                OrderStatusIndicatorHeader currentOrderStatus = (OrderStatusIndicatorHeader) ordersList.get(position);
                orderStatusHeaderViewHolder.tvTitle.setText(currentOrderStatus.title);
            }
            if (getItemViewType(position) == R.layout.item_online_order_list) {
                OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
                OrderDetail currentOrderDetails = (OrderDetail) ordersList.get(position);

                // An order with a null or empty order_type is handled as dine-in: labelled "Dine
                // in", never checked for pre-order or delay, and given "Served" or "Mark as
                // served" actions.
                boolean takeaway = Validators.isNullOrEmpty(currentOrderDetails.order_type);

                boolean preOrderDate = false;
                boolean preOrderStatus = false;
                // The boundary is inclusive: past_days of 180 qualifies for the delete checkbox,
                // 179 does not.
                boolean isPastDay=currentOrderDetails.past_days>=180;
                String status = "";
                // Stays "Tap to view" for any status not matched below, such as "pending".
                String statusForKiosk="Tap to view";
                // Both branches are needed because holders are recycled; without the GONE branch a
                // checkbox shown for an old row would stay visible on a new one.
                if (showCheck && isPastDay && isHasDeletePermission){
                    orderViewHolder.rbSelect.setVisibility(View.VISIBLE);
                }else{
                    orderViewHolder.rbSelect.setVisibility(View.GONE);
                }

                orderViewHolder.tvOrderNumber.setText("#" + currentOrderDetails.order_number);
                // setChecked runs while the previous bind's listener is still attached; that
                // listener ignores the change because isPressed is false for a programmatic
                // update, so the old row's model is not touched.
                orderViewHolder.rbSelect.setChecked(currentOrderDetails.isDeleteSelected);
                orderViewHolder.rbSelect.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if(buttonView.isPressed()){
                        currentOrderDetails.isDeleteSelected=isChecked;
                        // The position passed is the one captured at bind time, not re-read when
                        // the box is tapped.
                        rtcClicked.onItemClick(buttonView, position,currentOrderDetails);
                    }
                });
                // Only non-dine-in orders are tested against delivery_date for pre-order, so
                // dine-in rows never get the orange pre-order card.
                if (!takeaway) {
                    preOrderDate = CommonFunctions.isPreOrder(currentOrderDetails.delivery_date,currentOrderDetails.status);
                }

                // A payment_status of "p" in either case means Paid; every other value, including
                // an empty one, is Unpaid.
                if (currentOrderDetails.payment_status.equalsIgnoreCase("p")) {
                    status = "Paid";
                } else {
                    status = "Unpaid";
                }

                if (currentOrderDetails.status.equalsIgnoreCase("delivered")) {
                    // For a delivered order, order_type "delivery" gives "Delivered", "pickup"
                    // gives "Collected" and an empty type gives "Served".
                    statusForKiosk = takeaway ? "Served" : currentOrderDetails.order_type.equalsIgnoreCase("delivery") ? "Delivered" : "Collected";
                } else if (currentOrderDetails.status.equalsIgnoreCase("accepted") || currentOrderDetails.status.equalsIgnoreCase("waiting") ||currentOrderDetails.status.equalsIgnoreCase("driver accepted")) {
                    if (takeaway) {
                        statusForKiosk = "Mark as served";
                    } else {
                        statusForKiosk = currentOrderDetails.order_type.equalsIgnoreCase("delivery") ? "Mark as delivered" : "Mark as collected";
                        // Both times are parsed with the same "hh:mm a" pattern, so only the time
                        // of day is compared; a preparation of "02:30 PM" when it is now "03:00
                        // PM" sets preOrderStatus and the row shows as delayed.
                        Date time = CommonFunctions.convertStringDateToDate(currentOrderDetails.preparation, "hh:mm a");
                        Date currentTime = CommonFunctions.convertStringDateToDate(CommonFunctions.getCurrentTimeFormatted("hh:mm a"), "hh:mm a");
                        preOrderStatus = time.getTime() < currentTime.getTime();
                    }
                } else if (currentOrderDetails.status.equalsIgnoreCase("failed")) {
                    statusForKiosk = "Rejected";
                }
                // Pending rows are coloured by the first match in this order: pre-order orange,
                // dine-in amber, delivery green, then pickup or collection indigo; any other order
                // type sets no background here.
                if (currentOrderDetails.status.equalsIgnoreCase("pending")) {
                    if (preOrderDate) {
                        orderViewHolder.llMainView.setBackgroundColor(ContextCompat.getColor(activity, R.color.orders_card_bg_orange));
                    } else if (takeaway) {
                        orderViewHolder.llMainView.setBackgroundColor(ContextCompat.getColor(activity, R.color.orders_card_bg_amber));
                    } else if (currentOrderDetails.order_type.equalsIgnoreCase("delivery")) {
                        orderViewHolder.llMainView.setBackgroundColor(ContextCompat.getColor(activity, R.color.orders_card_bg_green));
                    } else if (currentOrderDetails.order_type.equalsIgnoreCase("pickup") || currentOrderDetails.order_type.equalsIgnoreCase("collection")) {
                        orderViewHolder.llMainView.setBackgroundColor(ContextCompat.getColor(activity, R.color.orders_card_bg_indigo));
                    }
                    orderViewHolder.tvStatus.setVisibility(View.VISIBLE);
                    orderViewHolder.tvOrderNumber.setTextColor(activity.getResources().getColor(R.color.white));
                    orderViewHolder.tvOrderStatus.setTextColor(activity.getResources().getColor(R.color.white));
                    orderViewHolder.tvCustomerName.setTextColor(activity.getResources().getColor(R.color.white));
                    // INVISIBLE rather than GONE keeps the view link's space in the row so the
                    // layout does not shift between pending and other rows.
                    orderViewHolder.tvView.setVisibility(View.INVISIBLE);
                    orderViewHolder.ivPrint.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.white)));
                } else {
                    // True only for non-dine-in accepted, waiting or driver-accepted orders whose
                    // preparation time has passed, giving the delay colour and white text.
                    if (preOrderStatus) {
                        orderViewHolder.tvStatus.setVisibility(View.VISIBLE);
                        orderViewHolder.llMainView.setBackgroundColor(ContextCompat.getColor(activity, R.color.orders_card_bg_delay));
                        orderViewHolder.tvOrderStatus.setTextColor(activity.getResources().getColor(R.color.white));
                        orderViewHolder.tvOrderNumber.setTextColor(activity.getResources().getColor(R.color.white));
                        orderViewHolder.tvCustomerName.setTextColor(activity.getResources().getColor(R.color.white));
                        orderViewHolder.tvView.setTextColor(activity.getResources().getColor(R.color.white));
                        orderViewHolder.ivPrint.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.white)));
                    } else {
                        orderViewHolder.llMainView.setBackgroundColor(ContextCompat.getColor(activity, R.color.orders_card_bg_grey));
                        orderViewHolder.tvStatus.setVisibility(View.GONE);
                        orderViewHolder.tvOrderStatus.setTextColor(activity.getResources().getColor(R.color.light_black));
                        orderViewHolder.tvOrderNumber.setTextColor(activity.getResources().getColor(R.color.light_black));
                        orderViewHolder.tvCustomerName.setTextColor(activity.getResources().getColor(R.color.light_black));
                        orderViewHolder.tvView.setTextColor(activity.getResources().getColor(R.color.light_black));
                        orderViewHolder.ivPrint.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.black)));
                    }
                    // Replaces all paint flags of the view link with this single value on every
                    // non-pending row.
                    orderViewHolder.tvView.setPaintFlags(8);
                    orderViewHolder.tvView.setVisibility(View.VISIBLE);
                }

                // Print is hidden while an order is pending and shown otherwise; the
                // isFromOnlineOrder check further down can still hide it.
                if (currentOrderDetails.status.equalsIgnoreCase("pending")) {
                    orderViewHolder.ivPrint.setVisibility(View.INVISIBLE);
                } else {
                    orderViewHolder.ivPrint.setVisibility(View.VISIBLE);
                }
                // Delivered and failed orders get a disabled action card, so its tap listener does
                // not fire; accepted and every other status leave it enabled with green text.
                if (currentOrderDetails.status.equalsIgnoreCase("delivered")) {
                    orderViewHolder.cvAction.setEnabled(false);
                    orderViewHolder.tvAction.setTextColor(activity.getResources().getColor(R.color.chip_green_color));
                } else if (currentOrderDetails.status.equalsIgnoreCase("failed")) {
                    orderViewHolder.cvAction.setEnabled(false);
                    orderViewHolder.tvAction.setTextColor(activity.getResources().getColor(R.color.chip_orange_color));
                } else if (currentOrderDetails.status.equalsIgnoreCase("accepted")) {
                    orderViewHolder.cvAction.setEnabled(true);
                    orderViewHolder.tvAction.setTextColor(activity.getResources().getColor(R.color.chip_green_color));
                } else {
                    orderViewHolder.cvAction.setEnabled(true);
                    orderViewHolder.tvAction.setTextColor(activity.getResources().getColor(R.color.chip_green_color));
                }
                orderViewHolder.tvCustomerName.setText(currentOrderDetails.customer_name);
                if (takeaway) {
                    orderViewHolder.tvOrderStatus.setText("Dine in");
                    orderViewHolder.tvPreOrder.setVisibility(View.GONE);
                } else {
                    // Capitalises only the first letter, so "delivery" becomes "Delivery" and
                    // "pickup" becomes "Pickup" before being replaced by "Collection"; an empty
                    // type never reaches here because it counts as dine-in.
                    String orderType = currentOrderDetails.order_type.substring(0, 1).toUpperCase() + currentOrderDetails.order_type.substring(1);
                    if (orderType.equalsIgnoreCase("pickup")) {
                        orderType="Collection";
                    }
                    // A pre-order date takes precedence over the delayed label, and the date is
                    // reformatted from yyyy-MM-dd to dd/MM/yyyy.
                    if (preOrderDate) {
                        orderViewHolder.tvPreOrder.setVisibility(View.VISIBLE);
                        orderViewHolder.tvPreOrder.setText("Pre-order: " + CommonFunctions.formatUnknownDateTime(currentOrderDetails.delivery_date, "yyyy-MM-dd", "dd/MM/yyyy"));
                        orderViewHolder.tvOrderStatus.setText(orderType);
                        orderViewHolder.tvCustomerName.setText(currentOrderDetails.customer_name);
                    } else if (preOrderStatus) {
                        orderViewHolder.tvPreOrder.setVisibility(View.VISIBLE);
                        orderViewHolder.tvPreOrder.setText("Delayed");
                        orderViewHolder.tvOrderStatus.setText(orderType);
                        orderViewHolder.tvCustomerName.setText(currentOrderDetails.customer_name);
                    } else {
                        orderViewHolder.tvPreOrder.setVisibility(View.GONE);
                        orderViewHolder.tvOrderStatus.setText(orderType);
                    }
                }
                // Shows the Paid or Unpaid text worked out above, coloured green when paid and
                // with the reject colour otherwise.
                orderViewHolder.tvStatus.setText(status);
                if (status.equalsIgnoreCase("Paid"))
                    orderViewHolder.tvStatus.setTextColor(activity.getResources().getColor(R.color.chip_green_color));
                else
                    orderViewHolder.tvStatus.setTextColor(activity.getResources().getColor(R.color.reject_color));

                Log.e("status", "" + currentOrderDetails.payment_status);
                Log.e("status", "" + currentOrderDetails.status);
                orderViewHolder.tvAction.setText(statusForKiosk);
                // All listeners are set again on every bind so that they capture this row's order
                // and position rather than those of the holder's previous row.
                orderViewHolder.cvAction.setOnClickListener(v -> {
                    if (itemViewClickListener != null)
                        itemViewClickListener.onItemClick(v, position, currentOrderDetails);
                });
                orderViewHolder.tvView.setOnClickListener(v -> {
                    if (viewClickListener != null) {
                        viewClickListener.onItemClick(v, position, currentOrderDetails);
                    }
                });
                // Placed after the pending check so that it overrides the VISIBLE set there.
                if (isFromOnlineOrder) {
                    orderViewHolder.ivPrint.setVisibility(View.GONE);
                }
                orderViewHolder.ivPrint.setOnClickListener(v -> {
                    if (printClickListener != null) {
                        printClickListener.onItemClick(v, position, currentOrderDetails);
                    }
                });
                // Tapping anywhere on the card does the same as tapping the view link.
                orderViewHolder.cvOrder.setOnClickListener(v -> {
                    if (viewClickListener != null) {
                        viewClickListener.onItemClick(v, position, currentOrderDetails);
                    }
                });
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The count includes header rows as well as order rows.
        return ordersList.size();
    }

    /**
     * Holds only the header title, filled from OrderStatusIndicatorHeader.title.
     */
    protected static class OrderStatusHeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;

        public OrderStatusHeaderViewHolder(@NonNull @NotNull View rootView) {
            super(rootView);
            this.tvTitle = rootView.findViewById(R.id.tvTitle);

        }
    }

    /**
     * Looks up each child view once per inflated row so that binds reuse the references; the
     * customer name field is bound to R.id.tvName.
     */
    protected static class OrderViewHolder extends RecyclerView.ViewHolder {
        private MaterialCardView cvOrder;
        private TextView tvOrderStatus;
        private TextView tvCustomerName;
        private AppCompatImageView ivPrint;
        private TextView tvView;
        private TextView tvAction;
        private TextView tvPreOrder;
        private TextView tvStatus;
        private TextView tvOrderNumber;
        private LinearLayout llMainView;
        private MaterialCardView cvAction;
        CheckBox rbSelect;

        public OrderViewHolder(@NonNull @NotNull View rootView) {
            super(rootView);
            rbSelect=rootView.findViewById(R.id.rbSelect);
            this.cvOrder = rootView.findViewById(R.id.cvOrder);
            this.tvOrderStatus = rootView.findViewById(R.id.tvOrderStatus);
            this.tvCustomerName = rootView.findViewById(R.id.tvName);
            this.ivPrint = rootView.findViewById(R.id.ivPrint);
            this.tvView = rootView.findViewById(R.id.tvView);
            this.tvAction = rootView.findViewById(R.id.tvAction);
            this.tvPreOrder = rootView.findViewById(R.id.tvPreOrder);
            this.tvStatus = rootView.findViewById(R.id.tvStatus);
            this.tvOrderNumber = rootView.findViewById(R.id.tvOrderNumber);
            this.llMainView = rootView.findViewById(R.id.llMainView);
            this.cvAction = rootView.findViewById(R.id.cvAction);
        }
    }
}
