/*
 * A RecyclerView adapter that shows a list of Table objects as status-coloured cards and runs a
 * clock on each card showing the time since its last order. getItemViewType chooses the layout
 * from fromTheme2 and isTheme3, and onCreateViewHolder builds a ViewHolder for item_table or a
 * HomeViewHolder for either home layout. onBindViewHolder fills the holder, picks an action key
 * from the table's status, wires the click listeners and registers the holder in lstHolders or
 * lstHomeHolders. A Timer posts updateTime through the Handler once a second, and updateTime
 * refreshes the elapsed time on every registered holder using calculatedTime.
 */
package com.garrotra.epos_2021.adapters;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.comman.CommonFunctions;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.interfaces.RecyclerviewItemClickListener;
import com.garrotra.epos_2021.interfaces.RecyclerviewItemClickListenerWithTag;
import com.garrotra.epos_2021.models.Table;
import com.garrotra.epos_2021.models.TableStatus;
import com.garrotra.epos_2021.utils.Constants;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TablesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private boolean isTheme3;
    private boolean fromTheme2;
    private ArrayList<Table> tables;
    public RecyclerviewItemClickListener actionClick, itemClickListener;
    public RecyclerviewItemClickListenerWithTag homeActionClickListener;
    public MyApp myApp;
    /**
     * Field initializers run in textual order, so the assignment to myApp inside the first
     * initializer happens before the later status lookups use it. Any of these lookups may come
     * back null; only the item_table bind branch checks them before use.
     */
    TableStatus vacantStatus = ((myApp = MyApp.getInstance()).findStatus("Vacant")), mergedStatus = myApp.findStatus("Merged");
    TableStatus takingOrderStatus = myApp.findStatus("Taking Order"), orderTakenStatus = myApp.findStatus("Order Taken");
    TableStatus servedStatus = myApp.findStatus("Served"), servedPaidStatus = myApp.findStatus("Served and paid");
    // Handler & timer for updating dates
    public Handler handler = new Handler();
    public Timer tmr = new Timer();
    /**
     * Holders are added here on each bind and never removed in this class, so updateTime keeps
     * refreshing every holder that has ever been bound.
     */
    private List<ViewHolder> lstHolders;
    private List<HomeViewHolder> lstHomeHolders;
    /**
     * Runs on the Handler's thread. Each list is locked while it is walked, because
     * onBindViewHolder adds to the same lists inside matching synchronized blocks.
     */
    public Runnable updateTime = new Runnable() {
        @Override
        public void run() {
            //---updates the list---
            synchronized (lstHolders) {
                long curTime = System.currentTimeMillis();
                Iterator<ViewHolder> iterator = lstHolders.iterator();
                while (iterator.hasNext()) {
                    ViewHolder holder = iterator.next();
                    holder.updateTimeRemaining(curTime);
                }
            }
            synchronized (lstHomeHolders) {
                long curTime = System.currentTimeMillis();
                Iterator<HomeViewHolder> iterator = lstHomeHolders.iterator();
                while (iterator.hasNext()) {
                    HomeViewHolder holder = iterator.next();
                    holder.updateTimeRemaining(curTime);
                }
            }

        }
    };

    public TablesAdapter(ArrayList<Table> tables, boolean fromTheme2, boolean isTheme3, RecyclerviewItemClickListener itemClickListener, RecyclerviewItemClickListenerWithTag actionClick) {
        this.isTheme3 = isTheme3;
        this.tables = tables;
        this.itemClickListener = itemClickListener;
        this.homeActionClickListener = actionClick;
        this.fromTheme2 = fromTheme2;
        lstHolders = new ArrayList<>();
        lstHomeHolders = new ArrayList<>();
        startUpdateTimer();
    }

    /**
     * The first run comes 1000 ms after construction, then one run every 1000 ms. The TimerTask
     * runs on the Timer's own thread, so it only posts updateTime and never touches views itself.
     */
    private void startUpdateTimer() {
        if (tmr != null) {
            tmr.schedule(new TimerTask() {
                             @Override
                             public void run() {
                                 handler.post(updateTime);
                             }
                         }
                    , 1000, 1000);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The view type is a layout resource id, so it can be inflated directly. Every type other
        // than item_table gets the home holder.
        if (viewType == R.layout.item_table)
            return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(viewType, viewGroup, false));
        else {
            return new HomeViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(viewType, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {

        try {
            // The same choice getItemViewType makes when fromTheme2 is set. As a result, every
            // position goes through exactly one of the two branches below.
            int themeItem = isTheme3 ? R.layout.item_home_tables : R.layout.item_home_tables_theme3;

            // Holds the action key passed to homeActionClickListener. It stays empty for Vacant,
            // Merged and any status that matches none of the cases.
            String key="";
            if (getItemViewType(position) == R.layout.item_table) {
                ViewHolder holder = (ViewHolder) viewHolder;
                final Table table = tables.get(position);
                synchronized (lstHolders) {
                    lstHolders.add(holder);
                }
                // setData must run before the status checks below, because it copies
                // table_status.status into table.status, and those checks read that field.
                holder.setData(table);
                // All seven lookups must be non-null. Otherwise the total, the timer and the
                // action button are all hidden.
                if (table.status != null && vacantStatus != null && takingOrderStatus != null && orderTakenStatus != null && servedStatus != null && servedPaidStatus != null && mergedStatus != null) {
                    if (table.status.equalsIgnoreCase(vacantStatus.status)) {
                        holder.tvTotal.setVisibility(View.INVISIBLE);
                        holder.tvTimeDiff.setVisibility(View.INVISIBLE);
                        holder.cvAction.setVisibility(View.INVISIBLE);
                    } else if (table.status.equalsIgnoreCase(mergedStatus.status)) {
                        holder.tvTotal.setVisibility(View.INVISIBLE);
                        holder.cvAction.setVisibility(View.INVISIBLE);
                    } else if (table.status.equalsIgnoreCase(takingOrderStatus.status)) {
                        key = "cancel_order";
                        holder.tvAction.setText("Cancel Order");
                        // Cancelling is only offered when the app grants the cancel-order
                        // permission. GONE also frees the button's space in the layout.
                        if (myApp.isCancelOrderPermission) {
                            holder.cvAction.setVisibility(View.VISIBLE);
                        } else {
                            holder.cvAction.setVisibility(View.GONE);
                        }
                    } else if (table.status.equalsIgnoreCase(orderTakenStatus.status)) {
                        key = "serve_order";
                        holder.tvAction.setText("Serve Order");
                        holder.cvAction.setVisibility(View.VISIBLE);
                    } else if (table.status.equalsIgnoreCase(servedStatus.status)) {
                        key = "pay_order";
                        holder.tvAction.setText("Pay order");
                        holder.cvAction.setVisibility(View.VISIBLE);
                    } else if (table.status.equalsIgnoreCase(servedPaidStatus.status)) {
                        key = "complete_order";
                        holder.tvAction.setText("Mark as Vacant");
                        holder.cvAction.setVisibility(View.VISIBLE);
                    }

                    // Any status other than Vacant shows the total, but only when last_order_total
                    // is above zero. For example, 12.5 becomes "Total: " plus the currency symbol
                    // plus df's formatting of 12.5.
                    if (!table.status.equalsIgnoreCase(vacantStatus.status.toLowerCase())) {
                        if (table.last_order_total > 0) {
                            holder.tvTotal.setVisibility(View.VISIBLE);
                            holder.tvTotal.setText("Total: " + MyApp.currencySymbol + MyApp.df.format(table.last_order_total));
                        } else {
                            holder.tvTotal.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        holder.tvTotal.setVisibility(View.INVISIBLE);
                    }

                } else {
                    holder.tvTotal.setVisibility(View.INVISIBLE);
                    holder.tvTimeDiff.setVisibility(View.INVISIBLE);
                    holder.cvAction.setVisibility(View.INVISIBLE);
                }

                // Disabled briefly after a click to avoid double clicks
                holder.cvTable.setOnClickListener(v -> {
                    v.setEnabled(false);
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position, table);
                    }
                    // Re-enables the card 1500 ms later on the thread that handled the click.
                    new Handler().postDelayed(()-> v.setEnabled(true), 1500);

                });

                // The lambda can only capture an effectively final variable, and key is reassigned
                // above. The lambda also captures the position as it was at bind time.
                String finalKey = key;
                holder.tvAction.setOnClickListener(v-> {
                    if (homeActionClickListener != null) {
                        homeActionClickListener.onItemClick(position, finalKey, table);
                    }
                });
            }else if (getItemViewType(position) == themeItem) {

                HomeViewHolder holder = (HomeViewHolder) viewHolder;
                final Table table = tables.get(position);
                synchronized (lstHomeHolders) {
                    lstHomeHolders.add(holder);
                }
                holder.setData(table);
                holder.cvTable.setOnClickListener(v -> {
                    v.setEnabled(false);
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position, table);
                    }
                    new Handler().postDelayed(()-> v.setEnabled(true), 1500);
                });


                // Here Merged is tested last and hides both the timer and the icon. Each status
                // maps to a drawable instead of a text label.
                if (table.status != null) {
                    if (table.status.equalsIgnoreCase(vacantStatus.status)) {
                        holder.ivAction.setVisibility(View.GONE);
                    } else if (table.status.equalsIgnoreCase(takingOrderStatus.status)) {
                        key = "cancel_order";
                        holder.ivAction.setImageResource(R.drawable.ic_baseline_close_24);
                        if (myApp.isCancelOrderPermission) {
                            holder.ivAction.setVisibility(View.VISIBLE);
                        } else {
                            holder.ivAction.setVisibility(View.GONE);
                        }
                    } else if (table.status.equalsIgnoreCase(orderTakenStatus.status)) {
                        key = "serve_order";
                        holder.ivAction.setImageResource(R.drawable.icon_serving);
                        holder.ivAction.setVisibility(View.VISIBLE);
                    } else if (table.status.equalsIgnoreCase(servedStatus.status)) {
                        key = "pay_order";
                        holder.ivAction.setImageResource(R.drawable.icon_pound_sign);
                        holder.ivAction.setVisibility(View.VISIBLE);
                    } else if (table.status.equalsIgnoreCase(servedPaidStatus.status)) {
                        key = "complete_order";
                        holder.ivAction.setImageResource(R.drawable.ic_baseline_black_done_24);
                        holder.ivAction.setVisibility(View.VISIBLE);
                    } else if (table.status.equalsIgnoreCase(mergedStatus.status)) {
                        holder.tvTimeDiff.setVisibility(View.GONE);
                        holder.ivAction.setVisibility(View.GONE);

                    }
                }

                String finalKey = key;
                holder.ivAction.setOnClickListener(v-> {
                    if (homeActionClickListener != null) {
                        homeActionClickListener.onItemClick(position, finalKey, table);
                    }
                });
            }

        } catch (Exception e) {
            // Any failure during binding, such as a bad colour string or a missing merged table,
            // is printed, and the item is left partly bound.
            e.printStackTrace();
        }


    }

    @Override
    public int getItemViewType(int position) {
        // Without fromTheme2 every item uses item_table. With it, isTheme3 picks between the two
        // home layouts.
        if (fromTheme2) {
            if (isTheme3)
                return R.layout.item_home_tables;
            else
                return R.layout.item_home_tables_theme3;
        } else {
            return R.layout.item_table;
        }
    }

    @Override
    public int getItemCount() {
        return tables.size();
    }



    /**
     * Formats the span between the two dates as HH:MM:SS, padding each part below 10 with a
     * leading zero. For example, 1 day, 2 h, 3 min and 4 s is 93,784,000 ms, giving hours 26,
     * minutes 3 and seconds 4, so the result is "26:03:04". A null start returns an empty string.
     */
    private String calculatedTime(Date startDate, Date endDate) {
        if (startDate == null) return "";
        //milliseconds
        long different = endDate.getTime() - startDate.getTime();
        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;
        long elapsedDays = different / daysInMilli;
        // Hours are not wrapped at a day, so they keep counting past 24
        long elapsedHours = different / hoursInMilli;
        different = different % hoursInMilli;
        long elapsedMinutes = different / minutesInMilli;
        different = different % minutesInMilli;
        long elapsedSeconds = different / secondsInMilli;
        return String.valueOf((elapsedHours > 9 ? elapsedHours : "0" + elapsedHours) + ":" + (elapsedMinutes > 9 ? elapsedMinutes : "0" + elapsedMinutes) + ":" + (elapsedSeconds > 9 ? elapsedSeconds : "0" + elapsedSeconds));
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Drops any pending post of updateTime from the Handler's queue.
        handler.removeCallbacks(updateTime);
    }

    /**
     * Holder for both home layouts. It shows an icon action (ivAction) in place of the text button
     * and total that the item_table card uses.
     */
    public class HomeViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTableStatus;
        private LinearLayout llTable;
        private MaterialCardView cvTable;
        private TextView tvTable;
        private TextView tvTimeDiff;
        private LinearLayout llTimeDiff;
        private ImageView ivAction;
        Table table;
        /**
         * Looked up once per holder and compared in setData to decide whether to show the merged
         * partner's number.
         */
        TableStatus mergedStatus = MyApp.getInstance().findStatus("Merged");

        public HomeViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTableStatus = itemView.findViewById(R.id.tvTableStatus);
            llTable = itemView.findViewById(R.id.llTableHome);
            cvTable = itemView.findViewById(R.id.cvTables);
            tvTable = itemView.findViewById(R.id.tvTableHomeTab);
            tvTimeDiff = itemView.findViewById(R.id.tvTimeDiffHomeTab);
            llTimeDiff = itemView.findViewById(R.id.llTimeDiff);
            ivAction = itemView.findViewById(R.id.ivActionHomeTab);
        }

        /**
         * Resets the timer and status views to visible, then fills the label and background from
         * table_status. It also writes that status name and id back onto the Table object itself,
         * so the bind code and later timer ticks see the same values.
         */
        public void setData(Table data) {
            try {
                table = data;

                tvTable.setText(data.number);
                llTimeDiff.setVisibility(View.VISIBLE);
                tvTimeDiff.setVisibility(View.VISIBLE);
                tvTableStatus.setVisibility(View.VISIBLE);
                if (this.table.table_status != null) {
                    if (this.table.table_status.status.equalsIgnoreCase(mergedStatus.status)) {
                        // Loads the partner table through merge_table_id from the app database, so
                        // the label reads like "Merged With 5". If the lookup finds nothing, the
                        // exception is caught below and the label keeps its previous text.
                        Table mergedTable = MyApp.getInstance().appDatabase.tableDao().view(this.table.merge_table_id);
                        tvTableStatus.setText(this.table.table_status.status + " With " + mergedTable.number);

                    } else
                        tvTableStatus.setText(this.table.table_status.status);
                    table.status = this.table.table_status.status;
                    table.table_status_id = this.table.table_status.id;
                    // Top-to-bottom gradient between the status's two colour strings.
                    // Color.parseColor throws on a string it cannot parse, and that exception
                    // lands in the catch below.
                    GradientDrawable shape = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor(this.table.table_status.top_color), Color.parseColor(this.table.table_status.bottom_color)});
                    shape.setCornerRadius(4);
                    llTable.setBackground(shape);
                    if (table.status.toLowerCase().equalsIgnoreCase("vacant")) {
                        llTimeDiff.setVisibility(View.INVISIBLE);
                    } else {
                        llTimeDiff.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Without a status object the timer row is hidden, though updateTimeRemaining
                    // below may show it again.
                    llTimeDiff.setVisibility(View.INVISIBLE);
                }

                // Fills the timer straight away so the card does not wait up to a second for the
                // next tick.
                updateTimeRemaining(System.currentTimeMillis());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * Shows the elapsed time only when the table has a status other than vacant, a positive
         * _last_order_id and a non-empty creation timestamp. Otherwise it clears the text and
         * hides the row. The timestamp is parsed with the PHP Zulu format and measured against the
         * current time.
         */
        public void updateTimeRemaining(long currentTime) {
            try {
                if (table.status != null && !table.status.equalsIgnoreCase("vacant") && table._last_order_id > 0 && !Validators.isNullOrEmpty(table.last_order_created_at)) {
                    llTimeDiff.setVisibility(View.VISIBLE);
                    tvTimeDiff.setText(calculatedTime(CommonFunctions.convertToDate(table.last_order_created_at, Constants.PHP_DATE_TIME_FORMAT_ZULU), new Date()));
                } else {
                    tvTimeDiff.setText("");
                    llTimeDiff.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Holder for the item_table layout. It shows a text action button, the order total and an
     * "Ongoing" timer.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTotal;
        LinearLayout llTable;
        MaterialCardView cvTable;
        MaterialCardView cvAction;
        TextView tvTableStatus;
        TextView tvTable;
        TextView tvAction;
        TextView tvTimeDiff;
        Table table;
        MyApp myApp;
        /**
         * These lookups repeat the adapter's per holder. Only mergedStatus is read inside this
         * class.
         */
        public TableStatus vacantStatus = ((myApp = MyApp.getInstance()).findStatus("Vacant"));
        TableStatus mergedStatus = myApp.findStatus("Merged");

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvTotal = itemView.findViewById(R.id.tvTotalItemTab);
            llTable = itemView.findViewById(R.id.llTableItem);
            tvTableStatus = itemView.findViewById(R.id.tvTableStatusItemTab);
            cvTable = itemView.findViewById(R.id.cvTablesItemTab);
            tvTable = itemView.findViewById(R.id.tvTableItemTab);
            tvAction = itemView.findViewById(R.id.tvActionItemTab);
            tvTimeDiff = itemView.findViewById(R.id.tvTimerItemTab);
            cvAction = itemView.findViewById(R.id.cvActionItemTab);
        }

        /**
         * Starts with the action and total hidden, because onBindViewHolder decides them after
         * this call. It copies the status id and name onto the Table before the merged check so
         * that later status comparisons use them.
         */
        public void setData(Table data) {
            try {
                table = data;
                tvTable.setText(data.number);
                cvAction.setVisibility(View.INVISIBLE);
                tvTotal.setVisibility(View.INVISIBLE);
                tvTimeDiff.setVisibility(View.VISIBLE);

                if (this.table.table_status != null) {
                    this.table.table_status_id = this.table.table_status.id;
                    this.table.status = this.table.table_status.status;
                    if (this.table.table_status.status.equalsIgnoreCase(mergedStatus.status)) {
                        Table mergedTable = MyApp.getInstance().appDatabase.tableDao().view(this.table.merge_table_id);
                        // Unlike the home label, this one includes the word "Table", as in "Merged
                        // With Table 5".
                        tvTableStatus.setText(this.table.table_status.status + " With Table " + mergedTable.number);
                    } else
                        tvTableStatus.setText(table.table_status.status);
                    GradientDrawable shape = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor(this.table.table_status.top_color), Color.parseColor(this.table.table_status.bottom_color)});
                    shape.setCornerRadius(4);
                    llTable.setBackground(shape);
                    // Vacant tables hide the timer. A missing status object also hides it, in the
                    // else branch below.
                    if (table.status.toLowerCase().equalsIgnoreCase("vacant")) {
                        tvTimeDiff.setVisibility(View.INVISIBLE);

                    } else {
                        tvTimeDiff.setVisibility(View.VISIBLE);

                    }
                } else {
                    tvTimeDiff.setVisibility(View.INVISIBLE);
                }

                updateTimeRemaining(System.currentTimeMillis());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * Does not check the status; visibility is left to setData and the bind code. With an
         * order on record, it shows text like "Ongoing - 00:05:07"; otherwise it clears the text.
         */
        public void updateTimeRemaining(long currentTime) {
            try {
                if (table._last_order_id > 0 && !Validators.isNullOrEmpty(table.last_order_created_at)) {
                    tvTimeDiff.setText("Ongoing - " + calculatedTime(CommonFunctions.convertToDate(table.last_order_created_at, Constants.PHP_DATE_TIME_FORMAT_ZULU), new Date()));
                } else tvTimeDiff.setText("");
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }
}
