/*
 * Lists merchant statements, each row showing id, end date, transaction type and net total, with
 * separate "view" and "download" actions. Every position uses the single item_merchant_statement
 * layout, and every entry in data is cast to MerchantStatement when bound. The two actions go to
 * two listeners passed in at construction, both getting the bound position and the statement.
 */
package com.garrotra.epos_2021.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.comman.CommonFunctions;
import com.garrotra.epos_2021.models.MerchantStatement;
import com.garrotra.epos_2021.online.interfaces.RecyclerViewItemClickListener;

import java.util.ArrayList;

public class MerchantStatementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<Object> data;
    private RecyclerViewItemClickListener viewItemClickListener;
    private RecyclerViewItemClickListener downloadItemClickListener;

    public MerchantStatementAdapter(ArrayList<Object> data, RecyclerViewItemClickListener viewItemClickListener, RecyclerViewItemClickListener downloadItemClickListener) {
        this.data = data;
        this.viewItemClickListener = viewItemClickListener;
        this.downloadItemClickListener = downloadItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // There is only one row type, so the layout ID is returned for every position and doubles
        // as the inflate argument.
        return R.layout.item_merchant_statement;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new StatementViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // An entry that is not a MerchantStatement fails the cast; the catch prints it and leaves
        // that row unbound instead of crashing.
        try {
            if (getItemViewType(position) == R.layout.item_merchant_statement) {
                StatementViewHolder shiftHolder = (StatementViewHolder) holder;
                MerchantStatement merchantStatement = (MerchantStatement) data.get(position);
                // The id is prefixed with "Statement #", so id 42 shows "Statement #42".
                shiftHolder.tvStatementId.setText("Statement #" + merchantStatement.id);
                // to_date is parsed with the pattern yyyy-MM-dd and shown as dd MMM yyyy, with a
                // day, short month name and four-digit year.
                shiftHolder.tvDate.setText(CommonFunctions.formatUnknownDateTime(merchantStatement.to_date, "yyyy-MM-dd", "dd MMM yyyy"));
                shiftHolder.tvType.setText(merchantStatement.transaction_type);
                // The total is formatted with the app-wide number format and prefixed with the
                // app-wide currency symbol.
                shiftHolder.tvTotal.setText(MyApp.currencySymbol + MyApp.df.format(merchantStatement.net_total));
                // Each action listener is checked at tap time, so passing null for either one only
                // disables that action.
                shiftHolder.tvView.setOnClickListener(view -> {
                    if (viewItemClickListener != null) {
                        viewItemClickListener.onItemClick(position, merchantStatement);
                    }
                });
                shiftHolder.tvDownload.setOnClickListener(view -> {
                    if (downloadItemClickListener != null) {
                        downloadItemClickListener.onItemClick(position, merchantStatement);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Static holder, so it keeps no reference to the adapter; it caches the six text views of a
     * statement row.
     */
    private static class StatementViewHolder extends RecyclerView.ViewHolder {
        private TextView tvStatementId;
        private TextView tvTotal;
        private TextView tvType;
        private TextView tvDate;
        private TextView tvView;
        private TextView tvDownload;

        public StatementViewHolder(@NonNull View itemView) {
            super(itemView);
            tvStatementId = itemView.findViewById(R.id.tvStatementId);
            tvTotal = itemView.findViewById(R.id.tvTotal);
            tvType = itemView.findViewById(R.id.tvType);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvView = itemView.findViewById(R.id.tvView);
            tvDownload = itemView.findViewById(R.id.tvDownload);
        }
    }
}
