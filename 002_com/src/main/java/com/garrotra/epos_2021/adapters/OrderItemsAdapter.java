/*
 * Displays a cart as a RecyclerView list that mixes order items and split groups, picking a row
 * layout for each entry and wiring each row's quantity, delete, detail and selection controls.
 * getItemViewType returns a layout resource id, onCreateViewHolder inflates that id directly, and
 * onBindViewHolder branches on the same id to fill a product row, a split row, or nothing for the
 * empty layout. Edits change the OrderItem and OrderSplit objects and the shared list in place,
 * then report to the caller through listener callbacks tagged with strings such as
 * "quantity_modified_add" or "split_click". The split last tapped into the selected state is held
 * in selectedSplit, and while it has a paid amount above zero, quantity and delete actions are
 * refused with a snackbar.
 */
package com.garrotra.epos_2021.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.google.android.material.card.MaterialCardView;
import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.interfaces.RecyclerviewItemClickListener;
import com.garrotra.epos_2021.interfaces.RecyclerviewItemClickListenerWithTag;
import com.garrotra.epos_2021.models.OrderItem;
import com.garrotra.epos_2021.models.OrderItemAddon;
import com.garrotra.epos_2021.models.OrderItemIngredient;
import com.garrotra.epos_2021.models.OrderSplit;
import com.garrotra.epos_2021.utils.ToastUtils;

import java.util.ArrayList;

/**
 * Adapter over a heterogeneous list; each position's view type is the layout id of the row to
 * inflate for it.
 */
public class OrderItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds OrderItem and OrderSplit entries in display order; the list passed in is stored by
     * reference, so the removals made by the delete and minus handlers change the caller's list
     * too.
     */
    private ArrayList<Object> objects;
    private RecyclerviewItemClickListenerWithTag itemClickListenerWithTag;
    private RecyclerviewItemClickListener deleteClickListener;
    private RecyclerviewItemClickListener viewMoreClickListener;
    /**
     * Set and cleared only by the split card click handler; the plus, minus and delete handlers
     * read it to block changes to a split that already has a payment.
     */
    private OrderSplit selectedSplit;
    private Activity activity;
    /**
     * When false, deleted order items are given the empty row layout in place of a struck-through
     * product row.
     */
    private boolean isDeletedItemDisplayOnScreenInRightDisplay;

    private ArrayList<OrderItem> products;

    public OrderItemsAdapter(Activity activity, ArrayList<Object> objects, boolean isDeletedItemDisplayOnScreenInRightDisplay,
                             RecyclerviewItemClickListenerWithTag itemClickListenerWithTag,
                             RecyclerviewItemClickListener deleteClickListener,
                             RecyclerviewItemClickListener viewMoreClickListener) {
        this.isDeletedItemDisplayOnScreenInRightDisplay = isDeletedItemDisplayOnScreenInRightDisplay;
        this.objects = objects;
        this.activity = activity;
        this.itemClickListenerWithTag = itemClickListenerWithTag;
        this.deleteClickListener = deleteClickListener;
        this.viewMoreClickListener = viewMoreClickListener;
    }

    /**
     * Because getItemViewType returns layout ids, viewType is inflated as a layout here; any id
     * other than the product or split layout, including the deleted-item one, gets a holder with
     * no bound views.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == R.layout.item_cart_product) {
            holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
        } else if (viewType == R.layout.item_cart_split) {
            holder = new SplitViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
        } else {
            holder = new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
        }
        return holder;
    }

    /**
     * Fills the row for the given position and attaches click, edit and swipe handlers; the
     * handlers capture this position and this OrderItem or OrderSplit at bind time.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception while binding is printed and swallowed, so a failure leaves the row only
        // partly filled rather than crashing the list.
        try {
            if (getItemViewType(position) == R.layout.item_cart_product) {
                ViewHolder viewHolder = (ViewHolder) holder;
                OrderItem orderItem = (OrderItem) objects.get(position);

                // A deleted item is struck through and loses its quantity editor; since holders
                // are recycled, the else branch resets the paint flags to 0 and shows the editor
                // again for live items.
                if (orderItem.is_delete) {
                    viewHolder.tvItemName.setPaintFlags(viewHolder.tvItemName.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    viewHolder.tvSubAddons.setPaintFlags(viewHolder.tvItemName.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    viewHolder.tvPrice.setPaintFlags(viewHolder.tvItemName.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    viewHolder.llEditQty.setVisibility(View.GONE);
                } else {
                    viewHolder.tvItemName.setPaintFlags(0);
                    viewHolder.tvSubAddons.setPaintFlags(0);
                    viewHolder.tvPrice.setPaintFlags(0);

                    viewHolder.llEditQty.setVisibility(View.VISIBLE);
                }

                viewHolder.tvItemName.setText(orderItem.product_name);
                viewHolder.tvPrice.setText(MyApp.currencySymbol + MyApp.df.format(orderItem.price));

                // Builds the lines under the item name: addons, then ingredients, then the special
                // instruction, separated by newlines only once something has already been written.
                StringBuilder detailString = new StringBuilder();

                // Counts every addon, every ingredient and the instruction; for example 2 addons,
                // 1 ingredient and an instruction give 4, which is above 3 and shows the "view
                // more" link.
                int addonsLength = 0;
                if (orderItem.order_item_addons != null && orderItem.order_item_addons.size() > 0) {
                    for (OrderItemAddon orderItemAddon : orderItem.order_item_addons) {
                        if (detailString.length() > 0) {
                            detailString.append("\n");
                        }

                        detailString.append(orderItemAddon.addon_name);
                        detailString.append(": ");
                        detailString.append(MyApp.currencySymbol).append(MyApp.df.format(orderItemAddon.price));

                        addonsLength++;
                    }
                }

                if (orderItem.order_item_ingredients != null && orderItem.order_item_ingredients.size() > 0) {
                    for (OrderItemIngredient orderItemIngredient : orderItem.order_item_ingredients) {
                        if (detailString.length() > 0) {
                            detailString.append("\n");
                        }

                        // The "with" and "without" prefixes are independent, so an ingredient
                        // named Onion with quantity 2 gives "Extra 2 Onion", and one with both
                        // flags set would read "Extra 2 No Onion", each followed by ": ", the
                        // currency symbol and the formatted total.
                        if (orderItemIngredient.with) {
                            detailString.append("Extra ");
                            detailString.append(orderItemIngredient.quantity);
                            detailString.append(" ");
                        }

                        if (orderItemIngredient.without) {
                            detailString.append("No ");
                        }

                        detailString.append(orderItemIngredient.ingredient_name);
                        detailString.append(": ");
                        detailString.append(MyApp.currencySymbol).append(MyApp.df.format(orderItemIngredient.total));

                        addonsLength++;
                    }
                }

                if (!Validators.isNullOrEmpty(orderItem.special_instruction)) {
                    if (detailString.length() > 0) {
                        detailString.append("\n");
                    }

                    // The instruction's price is appended only when it is above zero; otherwise
                    // the instruction text stands alone but still counts toward addonsLength.
                    if (orderItem.instruction_price > 0) {
                        detailString.append(orderItem.special_instruction);
                        detailString.append(": ");
                        detailString.append(MyApp.currencySymbol).append(MyApp.df.format(orderItem.instruction_price));
                    } else {
                        detailString.append(orderItem.special_instruction);
                    }

                    addonsLength++;
                }

                viewHolder.tvSubAddons.setText(detailString.toString());
                // The details view is hidden when no addon, ingredient or instruction produced any
                // text.
                if (detailString.length() > 0) {
                    viewHolder.tvSubAddons.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tvSubAddons.setVisibility(View.GONE);
                }

                // Swiping to reveal the delete area is allowed only for editable items; llDelete
                // is registered as the view shown from the right edge.
                viewHolder.swipeRevealLayout.setSwipeEnabled(orderItem.shouldEdit);
                viewHolder.swipeRevealLayout.addDrag(SwipeLayout.DragEdge.Right, viewHolder.llDelete);

                viewHolder.tvModifyQty.setText(orderItem.quantity + "");

                if (addonsLength > 3) {
                    viewHolder.tvViewMore.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tvViewMore.setVisibility(View.GONE);
                }

                // After any text change, the minus icon follows the stored orderItem.quantity
                // rather than the typed text: a delete icon at 1 or below, a minus icon above 1.
                viewHolder.tvModifyQty.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (!Validators.isNullOrEmpty(viewHolder.tvModifyQty.getText().toString())) {
                            if (orderItem.quantity > 1) {
                                viewHolder.ivMinus.setImageResource(R.drawable.ic_baseline_remove);
                            } else {
                                viewHolder.ivMinus.setImageResource(R.drawable.ic_delete_black_24dp);
                            }
                        }
                    }
                });

                // On the keyboard's Done action, an editable item's typed text is parsed as its
                // new quantity; non-numeric text throws inside the try and is only printed,
                // leaving the old quantity.
                viewHolder.tvModifyQty.setOnEditorActionListener((v, actionId, event) -> {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        try {
                            if (orderItem.shouldEdit) {
                                if (!Validators.isNullOrEmpty(viewHolder.tvModifyQty.getText().toString())) {
                                    orderItem.quantity = Integer.parseInt(viewHolder.tvModifyQty.getText().toString());

                                    if (orderItem.quantity > 1) {
                                        viewHolder.ivMinus.setImageResource(R.drawable.ic_baseline_remove);
                                    } else {
                                        viewHolder.ivMinus.setImageResource(R.drawable.ic_delete_black_24dp);
                                    }

                                    // The listener hears two events in order for one edit,
                                    // "quantity_modified" and then "quantity_modified_change",
                                    // both carrying the already updated item.
                                    if (itemClickListenerWithTag != null)
                                        itemClickListenerWithTag.onItemClick(position, "quantity_modified", orderItem);

                                    viewHolder.tvPrice.clearFocus();

                                    if (itemClickListenerWithTag != null) {
                                        itemClickListenerWithTag.onItemClick(position, "quantity_modified_change", orderItem);
                                    }
                                } else {
                                    // Empty input keeps the old quantity and asks the user to
                                    // enter one.
                                    ToastUtils.makeToast(v.getContext(), "Please enter quantity");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The soft keyboard is hidden after Done whether or not the edit was
                        // accepted; returning true marks the action as handled.
                        try {
                            if (holder.itemView.getContext() != null) {
                                InputMethodManager inputMethodManager = (InputMethodManager)
                                        holder.itemView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                                inputMethodManager.hideSoftInputFromWindow(
                                        viewHolder.tvModifyQty.getWindowToken(), 0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        return true;
                    }
                    return false;
                });

                // Plus raises the quantity by one and switches the minus icon to its decrement
                // form, since the quantity is now at least 2 whenever it started at 1 or more.
                viewHolder.rlPlusModify.setOnClickListener(v -> {
                    if (selectedSplit != null && selectedSplit.paid_amount > 0) {
                        ToastUtils.showSnackBar(activity, holder.itemView.getRootView(), "Cannot change in paid split group", "failed");
                    } else {
                        if (orderItem.shouldEdit) {
                            orderItem.quantity = orderItem.quantity + 1;
                            viewHolder.tvModifyQty.setText(orderItem.quantity + "");
                            viewHolder.ivMinus.setImageResource(R.drawable.ic_baseline_remove);

                            if (itemClickListenerWithTag != null)
                                itemClickListenerWithTag.onItemClick(position, "quantity_modified_add", orderItem);
                        }
                    }
                });

                // Minus above 1 decrements and reports "quantity_modified_minus"; at 1 or below it
                // removes the entry at the bound position from the list and reports the item to
                // the delete listener instead.
                viewHolder.rlMinusModify.setOnClickListener(v -> {
                    try {
                        if (selectedSplit != null && selectedSplit.paid_amount > 0) {
                            ToastUtils.showSnackBar(activity, holder.itemView.getRootView(), "Cannot change in paid split group", "failed");
                        } else {
                            if (orderItem.shouldEdit) {
                                if (orderItem.quantity > 1) {
                                    orderItem.quantity = orderItem.quantity - 1;
                                    viewHolder.tvModifyQty.setText(orderItem.quantity + "");
                                    if (itemClickListenerWithTag != null)
                                        itemClickListenerWithTag.onItemClick(position, "quantity_modified_minus", orderItem);
                                } else {
                                    viewHolder.ivMinus.setImageResource(R.drawable.ic_delete_black_24dp);
                                    // The isEmpty check stops remove from throwing on an empty
                                    // list, but the removal still relies on the bound position
                                    // matching the list.
                                    if (!objects.isEmpty()) objects.remove(position);
                                    if (deleteClickListener != null)
                                        deleteClickListener.onItemClick(position, orderItem);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

                viewHolder.tvViewMore.setOnClickListener(view -> {
                    if (viewMoreClickListener != null) {
                        viewMoreClickListener.onItemClick(position, orderItem);
                    }
                });

                // Sets the initial minus icon: exactly 1 shows the delete icon, any other quantity
                // shows the decrement icon.
                if (orderItem.quantity == 1) {
                    viewHolder.ivMinus.setImageResource(R.drawable.ic_delete_black_24dp);
                } else {
                    viewHolder.ivMinus.setImageResource(R.drawable.ic_baseline_remove);
                }

                // Deleting through the swipe area works only for editable items not already marked
                // deleted; it closes the swipe with animation, notifies the delete listener, then
                // removes the entry from the list.
                viewHolder.llDelete.setOnClickListener(view -> {
                    try {
                        if (selectedSplit != null && selectedSplit.paid_amount > 0) {
                            ToastUtils.showSnackBar(activity, holder.itemView.getRootView(), "Cannot change in paid split group", "failed");
                        } else {
                            if (orderItem.shouldEdit && !orderItem.is_delete) {
                                viewHolder.swipeRevealLayout.close(true);
                                if (deleteClickListener != null)
                                    deleteClickListener.onItemClick(position, orderItem);

                                objects.remove(position);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

                // Tapping the product body reports "view" for editable, non-deleted items only.
                viewHolder.llProduct.setOnClickListener(v -> {
                    try {
                        if (orderItem.shouldEdit && !orderItem.is_delete) {
                            if (itemClickListenerWithTag != null)
                                itemClickListenerWithTag.onItemClick(position, "view", orderItem);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            } else if (getItemViewType(position) == R.layout.item_cart_split) {
                // A split row shows its name with paid amount over total plus service charge, e.g.
                // total 30 and service charge 3 give 33 as the second figure.
                SplitViewHolder viewHolder = (SplitViewHolder) holder;
                OrderSplit orderSplit = (OrderSplit) objects.get(position);
                viewHolder.tvName.setText(orderSplit.group_name + " (" + MyApp.currencySymbol +
                        "" + MyApp.df.format(orderSplit.paid_amount) + "/" + MyApp.currencySymbol +
                        "" + MyApp.df.format(orderSplit.total + orderSplit.service_charge) + ")");

                viewHolder.cvSplit.setEnabled(true);

                Context context = viewHolder.itemView.getContext();
                // Colours swap by selection: a selected split has a persian green card with white
                // text, an unselected one the reverse.
                if (orderSplit.selected) {
                    viewHolder.cvSplit.setCardBackgroundColor(ContextCompat.getColor(context, R.color.persian_green));
                    viewHolder.tvName.setTextColor(ContextCompat.getColor(context, R.color.white));
                } else {
                    viewHolder.cvSplit.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
                    viewHolder.tvName.setTextColor(ContextCompat.getColor(context, R.color.persian_green));
                }

                // Each tap toggles this split's selected flag and makes selectedSplit this split
                // when now selected or null when not; other splits' flags are not changed here.
                viewHolder.cvSplit.setOnClickListener(v -> {
                    if (orderSplit.selected) {
                        orderSplit.selected = false;
                    } else {
                        orderSplit.selected = true;
                    }

                    if (orderSplit.selected) {
                        selectedSplit = orderSplit;
                    } else {
                        selectedSplit = null;
                    }

                    if (itemClickListenerWithTag != null)
                        itemClickListenerWithTag.onItemClick(position, "split_click", orderSplit);
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deleted items hidden from this display, and any entry that is neither an OrderItem nor an
     * OrderSplit, map to the empty layout, so they take up a row with nothing bound.
     */
    @Override
    public int getItemViewType(int position) {
        Object object = objects.get(position);
        if (object instanceof OrderItem) {
            OrderItem item = (OrderItem) object;
            if (item.is_delete && !isDeletedItemDisplayOnScreenInRightDisplay) {
                return R.layout.item_cart_product_empty;
            } else {
                return R.layout.item_cart_product;
            }
        } else if (object instanceof OrderSplit) {
            return R.layout.item_cart_split;
        } else {
            return R.layout.item_cart_product_empty;
        }
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    /**
     * Caches the product row's views once per inflated layout so binding does not search the view
     * tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvViewMore, tvItemName, tvPrice, tvSubAddons, tvModifyQty;
        LinearLayout llMain, llDelete, llEditQty, llProduct;
        SwipeLayout swipeRevealLayout;
        ImageView ivPlus, ivMinus;
        RelativeLayout rlPlusModify, rlMinusModify;

        public ViewHolder(View view) {
            super(view);
            tvViewMore = view.findViewById(R.id.tvViewMore);
            tvItemName = view.findViewById(R.id.tvItemName);
            tvPrice = view.findViewById(R.id.tvPrice);
            llMain = view.findViewById(R.id.llMain);
            tvSubAddons = view.findViewById(R.id.tvSubAddons);
            swipeRevealLayout = view.findViewById(R.id.swipeRevealLayout);
            llEditQty = view.findViewById(R.id.llEditQty);
            tvModifyQty = view.findViewById(R.id.tvModifiedQuantity);
            rlPlusModify = view.findViewById(R.id.rlPlusModified);
            rlMinusModify = view.findViewById(R.id.rlMinusModified);
            ivPlus = view.findViewById(R.id.ivPlusModified);
            ivMinus = view.findViewById(R.id.ivMinusModified);
            llDelete = view.findViewById(R.id.llDelete);
            llProduct = view.findViewById(R.id.llProduct);
        }
    }

    /**
     * Holds the split row's label and the card that carries its selection colour and click
     * handler.
     */
    private static class SplitViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private MaterialCardView cvSplit;

        public SplitViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            cvSplit = (MaterialCardView) itemView.findViewById(R.id.cvSplit);
        }
    }

    /**
     * Holder for the empty layout; onBindViewHolder matches neither of its branches for it, so
     * nothing is bound.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
