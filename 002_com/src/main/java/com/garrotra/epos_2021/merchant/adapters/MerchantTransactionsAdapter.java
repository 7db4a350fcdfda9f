/*
 * Feeds a RecyclerView with a mixed list of card transactions, PayPal sales, orders, payment links
 * and section headers. getItemViewType maps each element's class to a layout resource id,
 * onCreateViewHolder inflates that id and picks a holder, and onBindViewHolder fills the row from
 * the element. In selection mode a row click flips the element's checked flag and reports it to
 * clickListener, while the refund and print buttons report to their own listeners. The canRefund
 * and canReprint flags, set at construction, and the public showCheck flag decide which buttons
 * and check marks appear.
 */
package com.garrotra.epos_2021.merchant.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.comman.CommonFunctions;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.interfaces.RecyclerviewItemClickListener;
import com.garrotra.epos_2021.merchant.models.Header;
import com.garrotra.epos_2021.merchant.models.MerchantOrderTransaction;
import com.garrotra.epos_2021.merchant.models.MerchantPaypalTransaction;
import com.garrotra.epos_2021.merchant.models.MerchantTransaction;
import com.garrotra.epos_2021.merchant.models.PaymentLink;
import com.garrotra.epos_2021.utils.Constants;

import java.util.ArrayList;

public class MerchantTransactionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Elements may be any of the five model classes. The constructor keeps the caller's list
     * reference and reads it on every bind, so the caller must notify the adapter after changing
     * it.
     */
    private ArrayList<Object> data;
    /**
     * Public so the owner can swap listeners after construction. clickListener serves both row
     * selection and the payment-link resend button.
     */
    public RecyclerviewItemClickListener clickListener, refundClickListener, printClickListener;
    /**
     * canReprint starts true, so the five-argument constructor always shows the print button on
     * card rows. Only the six-argument constructor can turn it off.
     */
    private boolean canRefund, canReprint = true;
    /**
     * Read at bind time and again inside row clicks. A change reaches a row's visuals only when
     * that row is rebound.
     */
    public boolean showCheck = false;

    /**
     * Leaves canReprint at its default of true.
     */
    public MerchantTransactionsAdapter(ArrayList<Object> data, boolean canRefund, RecyclerviewItemClickListener clickListener,
                                       RecyclerviewItemClickListener refundClickListener, RecyclerviewItemClickListener printClickListener) {
        this.data = data;
        this.clickListener = clickListener;
        this.canRefund = canRefund;
        this.refundClickListener = refundClickListener;
        this.printClickListener = printClickListener;
    }

    /**
     * Same as the other constructor, but also takes canReprint from reprint.
     */
    public MerchantTransactionsAdapter(ArrayList<Object> data, boolean canRefund, boolean reprint, RecyclerviewItemClickListener clickListener,
                                       RecyclerviewItemClickListener refundClickListener, RecyclerviewItemClickListener printClickListener) {
        this.data = data;
        this.clickListener = clickListener;
        this.canRefund = canRefund;
        canReprint = reprint;
        this.refundClickListener = refundClickListener;
        this.printClickListener = printClickListener;
    }

    /**
     * Returns a layout resource id rather than a small index, so onCreateViewHolder can inflate
     * the view type directly. An element of any other class falls back to the base adapter's
     * value.
     */
    @Override
    public int getItemViewType(int position) {

        if (data.get(position) instanceof MerchantTransaction)
            return R.layout.item_merchant_transaction;
        else if (data.get(position) instanceof MerchantPaypalTransaction)
            return R.layout.item_paypal_transaction;
        else if (data.get(position) instanceof MerchantOrderTransaction)
            return R.layout.item_order_transaction;
        else if (data.get(position) instanceof PaymentLink)
            return R.layout.item_transaction_paymentlink;
        else if (data.get(position) instanceof Header)
            return R.layout.item_header;
        else
            return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);

        if (viewType == R.layout.item_merchant_transaction)
            return new TransactionViewHolder(view);
        else if (viewType == R.layout.item_paypal_transaction)
            return new TransactionViewHolder(view);
        else if (viewType == R.layout.item_order_transaction)
            return new OrderTransactionViewHolder(view);
        else if (viewType == R.layout.item_transaction_paymentlink)
            return new PaymentLinksViewHolder(view);
        else
            return new HeaderViewHolder(view);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        try {
            //region Transaction Holder
            if (getItemViewType(position) == R.layout.item_merchant_transaction) {
                final TransactionViewHolder holder1 = (TransactionViewHolder) holder;
                final MerchantTransaction transaction = (MerchantTransaction) data.get(position);

                // The stored amount is divided by 100 before it is formatted with the app-wide
                // currency symbol and decimal format.
                holder1.tvAmount.setText(MyApp.currencySymbol + MyApp.df.format(transaction.amount / 100));
                holder1.tvType.setText(transaction.service);
                // The text timestamp is used when present. Otherwise created is treated as seconds
                // and three zeros are appended to get milliseconds, so 1600000000 becomes
                // 1600000000000.
                if (!Validators.isNullOrEmpty(transaction.transaction_date_time))
                    holder1.tvDate.setText(CommonFunctions.formatUnknownDateTime(transaction.transaction_date_time, Constants.PHP_DATE_TIME_FORMAT, "dd MMM, hh:mm a"));
                else
                    holder1.tvDate.setText(CommonFunctions.formatMiliToDesireFormat(Long.parseLong(transaction.created + "000"), "dd MMM, hh:mm a"));

                // Refund rows get a minus icon and a fixed label in place of the card brand;
                // reporting_category must be non-null here.
                if (transaction.reporting_category.equalsIgnoreCase("refund")) {
                    holder1.tvBrand.setText("Refund");
                    holder1.ivEntry.setImageResource(R.drawable.ic_baseline_entry_remove_24);
                } else {
                    holder1.tvBrand.setText(transaction.card_brand);
                    holder1.ivEntry.setImageResource(R.drawable.ic_baseline_entry_add_24);
                }

                // The row click listener is attached only in selection mode.
                if (showCheck) {
                    holder1.rbChecked.setVisibility(View.VISIBLE);
                    holder1.rbChecked.setChecked(transaction.checked);
                    holder1.rbChecked.setEnabled(true);

                    holder1.llMain.setOnClickListener(view -> {
                        // Re-checked because a listener attached during an earlier bind stays on a
                        // recycled row after showCheck is turned off. This check stops that row
                        // from toggling.
                        if (showCheck) {
                            // Flips the model's own flag so the choice survives rebinding, mirrors
                            // it on the radio button, and then tells the listener. The position
                            // passed is the one captured at bind time.
                            transaction.checked = !transaction.checked;
                            holder1.rbChecked.setChecked(transaction.checked);
                            if (clickListener != null)
                                clickListener.onItemClick(position, transaction);
                        }
                    });
                } else {
                    holder1.rbChecked.setVisibility(View.GONE);
                    holder1.rbChecked.setEnabled(false);
                }

                // Refund is offered only for charges not yet refunded, and only when the adapter
                // allows refunds.
                if (canRefund && !transaction.refunded && transaction.reporting_category.equalsIgnoreCase("charge"))
                    holder1.btnRefund.setVisibility(View.VISIBLE);
                else
                    holder1.btnRefund.setVisibility(View.GONE);

                if (canReprint)
                    holder1.btnPrint.setVisibility(View.VISIBLE);
                else
                    holder1.btnPrint.setVisibility(View.GONE);

                // Listeners are reassigned on every bind, so a recycled button always reports the
                // element it now shows.
                holder1.btnPrint.setOnClickListener(view -> {
                    if (printClickListener != null)
                        printClickListener.onItemClick(position, transaction);
                });

                holder1.btnRefund.setOnClickListener(view -> {
                    if (refundClickListener != null)
                        refundClickListener.onItemClick(position, transaction);
                });
            }
            //endregion

            //region Paypal Holder
            if (getItemViewType(position) == R.layout.item_paypal_transaction) {
                final TransactionViewHolder holder1 = (TransactionViewHolder) holder;
                final MerchantPaypalTransaction transaction = (MerchantPaypalTransaction) data.get(position);

                // PayPal rows reuse the card holder but hide the brand line and the print button.
                holder1.tvBrand.setVisibility(View.GONE);
                holder1.btnPrint.setVisibility(View.GONE);
                // Unlike card rows, this amount is formatted as stored, with no division by 100.
                holder1.tvAmount.setText(MyApp.currencySymbol + MyApp.df.format(transaction.transaction_amount));
                holder1.tvType.setText(transaction.sale_state);
                // sale_created_at is parsed as a UTC timestamp that ends in a literal Z.
                holder1.tvDate.setText(CommonFunctions.formatUnknownDateTime(transaction.sale_created_at, "yyyy-MM-dd'T'HH:mm:ss'Z'", "dd MMM, hh:mm a"));

                // Fully refunded sales get a minus icon. Partially refunded ones put the refunded
                // sum, followed by the word refunded, in the brand field.
                if (transaction.sale_state.equalsIgnoreCase("refunded")) {
                    holder1.ivEntry.setImageResource(R.drawable.ic_baseline_entry_remove_24);
                } else {
                    if (transaction.sale_state.equalsIgnoreCase("partially_refunded")) {
                        if (canRefund)
                            holder1.btnRefund.setVisibility(View.VISIBLE);
                        else
                            holder1.btnRefund.setVisibility(View.GONE);
                        holder1.tvBrand.setText(MyApp.getInstance().currencySymbol + MyApp.df.format(transaction.refunded_amount) + " refunded");
                    } else
                        holder1.btnRefund.setVisibility(View.GONE);
                    holder1.ivEntry.setImageResource(R.drawable.ic_baseline_entry_add_24);
                }

                if (showCheck) {
                    holder1.rbChecked.setVisibility(View.VISIBLE);
                    holder1.rbChecked.setChecked(transaction.checked);
                    holder1.rbChecked.setEnabled(true);

                    holder1.llMain.setOnClickListener(view -> {
                        if (showCheck) {
                            transaction.checked = !transaction.checked;
                            holder1.rbChecked.setChecked(transaction.checked);
                            if (clickListener != null)
                                clickListener.onItemClick(position, transaction);
                        }
                    });
                } else {
                    holder1.rbChecked.setVisibility(View.GONE);
                    holder1.rbChecked.setEnabled(false);
                }

                // This last write decides refund visibility: the button shows only for completed
                // sales when refunds are allowed.
                if (canRefund && transaction.sale_state.equalsIgnoreCase("completed"))
                    holder1.btnRefund.setVisibility(View.VISIBLE);
                else
                    holder1.btnRefund.setVisibility(View.GONE);

                holder1.btnPrint.setOnClickListener(view -> {
                    if (printClickListener != null)
                        printClickListener.onItemClick(position, transaction);
                });

                holder1.btnRefund.setOnClickListener(view -> {
                    if (refundClickListener != null)
                        refundClickListener.onItemClick(position, transaction);
                });
            }
            //endregion

            //region Order Holder
            if (getItemViewType(position) == R.layout.item_order_transaction) {
                final OrderTransactionViewHolder holder1 = (OrderTransactionViewHolder) holder;
                final MerchantOrderTransaction transaction = (MerchantOrderTransaction) data.get(position);

                // Order rows show a fixed COD payment label and the order id prefixed with #ODR,
                // so order 57 reads #ODR57.
                holder1.tvOrderId.setText("#ODR" + transaction.order_id);
                holder1.tvPaymentMethod.setText("COD");
                // Uses the calculated fee total when the fee block is present, and the grand total
                // otherwise.
                if (transaction.calculated_fees != null)
                    holder1.tvAmount.setText(MyApp.currencySymbol + MyApp.df.format(transaction.calculated_fees.total_fee));
                else
                    holder1.tvAmount.setText(MyApp.currencySymbol + MyApp.df.format(transaction.grand_total));
                holder1.tvType.setText(transaction.order_status);
                holder1.tvBrand.setText(transaction.order_type);
                holder1.tvDate.setText(CommonFunctions.formatUnknownDateTime(transaction.order_date, "yyyy-MM-dd HH:mm:ss", "dd MMM, hh:mm a"));
                // Every order row gets the minus icon, whatever its status.
                holder1.ivEntry.setImageResource(R.drawable.ic_baseline_entry_remove_24);

                // Selection works the same way as on transaction rows. Order rows have no refund
                // or print buttons.
                if (showCheck) {
                    holder1.rbChecked.setVisibility(View.VISIBLE);
                    holder1.rbChecked.setChecked(transaction.checked);
                    holder1.rbChecked.setEnabled(true);

                    holder1.llMain.setOnClickListener(view -> {
                        if (showCheck) {
                            transaction.checked = !transaction.checked;
                            holder1.rbChecked.setChecked(transaction.checked);
                            if (clickListener != null)
                                clickListener.onItemClick(position, transaction);
                        }
                    });
                } else {
                    holder1.rbChecked.setVisibility(View.GONE);
                    holder1.rbChecked.setEnabled(false);
                }
            }
            //endregion

            //region Payment Links Holder
            if (getItemViewType(position) == R.layout.item_transaction_paymentlink) {
                final PaymentLink paymentLink = (PaymentLink) data.get(position);
                final PaymentLinksViewHolder holder2 = (PaymentLinksViewHolder) holder;

                // Payment link amounts are shown as stored, without division.
                holder2.tvAmount.setText(MyApp.currencySymbol + MyApp.df.format(paymentLink.amount));
                holder2.tvDate.setText(CommonFunctions.formatUnknownDateTime(paymentLink.created, Constants.PHP_DATE_TIME_FORMAT_ZULU, "dd MMM hh:mm a"));
                holder2.tvStatus.setText(paymentLink.status);
                holder2.tvPhone.setText(paymentLink.phone);

                // Hidden first so that a row recycled from a pending link does not keep the
                // button.
                holder2.btnResend.setVisibility(View.GONE);

                Context context = holder2.itemView.getContext();
                // Status picks the icon and tint. Failed gives a red minus, pending gives an
                // orange clock plus the resend button, and any other status gives a green tick.
                if (paymentLink.status.equalsIgnoreCase("failed")) {
                    holder2.ivEntry.setImageResource(R.drawable.ic_baseline_entry_remove_24);
                    holder2.ivEntry.setColorFilter(ContextCompat.getColor(context, R.color.red));
                } else if (paymentLink.status.equalsIgnoreCase("pending")) {
                    holder2.ivEntry.setImageResource(R.drawable.ic_baseline_access_time_24);
                    holder2.ivEntry.setColorFilter(ContextCompat.getColor(context, R.color.orders_card_bg_orange));
                    holder2.btnResend.setVisibility(View.VISIBLE);
                } else {
                    holder2.ivEntry.setColorFilter(ContextCompat.getColor(context, R.color.persian_green));
                    holder2.ivEntry.setImageResource(R.drawable.ic_baseline_green_done_24);
                }

                // Resend reports through clickListener with the PaymentLink itself, so the
                // listener can tell it apart from a selection by the element's type.
                holder2.btnResend.setOnClickListener(view -> {
                    if (clickListener != null) {
                        clickListener.onItemClick(position, paymentLink);
                    }
                });
            }
            //endregion

            //region Header Holder
            if (getItemViewType(position) == R.layout.item_header) {
                final Header header = (Header) data.get(position);
                final HeaderViewHolder holder1 = (HeaderViewHolder) holder;
                holder1.tvTitle.setText(header.title);
                // The total line is hidden when empty, so a recycled header does not keep an old
                // total.
                if (!Validators.isNullOrEmpty(header.total)) {
                    holder1.tvTotal.setText(header.total);
                    holder1.tvTotal.setVisibility(View.VISIBLE);
                } else
                    holder1.tvTotal.setVisibility(View.GONE);
            }
            //endregion
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds views for both card and PayPal rows, so both layouts need all of these ids. rbChecked
     * and llMain drive selection mode.
     */
    protected static class TransactionViewHolder extends RecyclerView.ViewHolder {

        MaterialButton btnRefund, btnPrint;
        TextView tvBrand, tvDate, tvAmount, tvType;
        ImageView ivEntry;
        LinearLayout llMain;
        RadioButton rbChecked;

        public TransactionViewHolder(@NonNull View itemView) {
            super(itemView);
            btnRefund = itemView.findViewById(R.id.btnRefund);
            btnPrint = itemView.findViewById(R.id.btnPrint);
            tvBrand = itemView.findViewById(R.id.tvBrand);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            tvType = itemView.findViewById(R.id.tvType);
            ivEntry = itemView.findViewById(R.id.ivEntry);
            llMain = itemView.findViewById(R.id.llMainLayout);
            rbChecked = itemView.findViewById(R.id.rbChecked);
        }
    }

    /**
     * Order rows add order id and payment method fields but carry no buttons.
     */
    protected static class OrderTransactionViewHolder extends RecyclerView.ViewHolder {

        TextView tvBrand, tvDate, tvAmount, tvOrderId, tvPaymentMethod, tvType;
        ImageView ivEntry;
        LinearLayout llMain;
        RadioButton rbChecked;

        public OrderTransactionViewHolder(@NonNull View itemView) {
            super(itemView);
            tvBrand = itemView.findViewById(R.id.tvBrand);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            tvOrderId = itemView.findViewById(R.id.tvOrderId);
            tvPaymentMethod = itemView.findViewById(R.id.tvPaymentMethod);
            tvType = itemView.findViewById(R.id.tvType);
            ivEntry = itemView.findViewById(R.id.ivEntry);
            llMain = itemView.findViewById(R.id.llMainLayout);
            rbChecked = itemView.findViewById(R.id.rbChecked);
        }
    }

    /**
     * Payment link rows carry a phone number and a resend button in place of refund and print.
     */
    protected static class PaymentLinksViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivEntry;
        private TextView tvStatus, tvDate, tvAmount, tvPhone;
        private MaterialButton btnResend;
        private LinearLayout llMain;

        public PaymentLinksViewHolder(@NonNull View itemView) {
            super(itemView);

            ivEntry = itemView.findViewById(R.id.ivEntry);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            llMain = itemView.findViewById(R.id.llMainLayout);
            btnResend = itemView.findViewById(R.id.btnResend);
            tvPhone = itemView.findViewById(R.id.tvPhone);
        }
    }

    /**
     * The title comes from tvTitleMain; tvTotal is shown only when the header has a total.
     */
    protected static class HeaderViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle, tvTotal;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitleMain);
            tvTotal = itemView.findViewById(R.id.tvTotal);
        }
    }
}
