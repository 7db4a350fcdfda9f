/*
 * Binds a mixed list of report rows into a RecyclerView, showing each ReportTextModel as a title
 * with separate count and value columns and any other object as an empty placeholder row. The view
 * type is the layout resource ID, which onCreateViewHolder inflates directly and onBindViewHolder
 * checks before casting. Rows are styled as headers or plain lines from the model's isHeader flag.
 */
package com.garrotra.epos_2021.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotra.R;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.models.ReportTextModel;

import java.util.ArrayList;

public class FullReportBetaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<Object> objects;

    public FullReportBetaAdapter(ArrayList<Object> objects) {
        this.objects = objects;
    }

    @Override
    public int getItemViewType(int position) {
        // Non-report objects map to the empty layout and are skipped during binding.
        if (objects.get(position) instanceof ReportTextModel) {
            return R.layout.item_report_simple_beta;
        }
        return R.layout.item_cart_product_empty;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Exceptions during binding are caught and printed, leaving that row's holder unchanged.
        try {
            if (getItemViewType(position) == R.layout.item_report_simple_beta) {
                ReportSimpleViewHolder reportSimpleViewHolder = (ReportSimpleViewHolder) holder;
                ReportTextModel reportTextModel = (ReportTextModel) objects.get(position);
                // Every style property is set in both branches so a recycled holder does not keep
                // header styling from an earlier row.
                if (reportTextModel.isHeader) {
                    reportSimpleViewHolder.llReportMain.setBackground(ContextCompat.getDrawable(reportSimpleViewHolder.llReportMain.getContext(), R.drawable.rounded_filled_12_light_grey_stroke));
                    reportSimpleViewHolder.tvTitle.setTextColor(ContextCompat.getColor(reportSimpleViewHolder.llReportMain.getContext(), R.color.black));
                    reportSimpleViewHolder.tvValue.setTextColor(ContextCompat.getColor(reportSimpleViewHolder.llReportMain.getContext(), R.color.black));
                } else {
                    reportSimpleViewHolder.llReportMain.setBackground(null);
                    reportSimpleViewHolder.tvTitle.setTextColor(ContextCompat.getColor(reportSimpleViewHolder.llReportMain.getContext(), R.color.reason_normal_text));
                    reportSimpleViewHolder.tvValue.setTextColor(ContextCompat.getColor(reportSimpleViewHolder.llReportMain.getContext(), R.color.reason_normal_text));
                }
                reportSimpleViewHolder.tvTitle.setText(reportTextModel.title);

                // Unlike the non-beta adapter, count and value are shown side by side, and each
                // shows "-" when its string is null or empty. For example, orderCount "5" with
                // totalPrice null shows "5" and "-".
                if (Validators.isNullOrEmpty(reportTextModel.orderCount)) {
                    reportSimpleViewHolder.tvCount.setText("-");
                } else {
                    reportSimpleViewHolder.tvCount.setText(reportTextModel.orderCount);
                }
                if (Validators.isNullOrEmpty(reportTextModel.totalPrice)) {
                    reportSimpleViewHolder.tvValue.setText("-");
                } else {
                    reportSimpleViewHolder.tvValue.setText(reportTextModel.totalPrice);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == R.layout.item_report_simple_beta) {
            return new ReportSimpleViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
        } else {
            return new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
        }
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    /**
     * Caches the title, count and value views and the row container of item_report_simple_beta;
     * the container is typed as ConstraintLayout to match that layout.
     */
    class ReportSimpleViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout llReportMain;
        private TextView tvTitle;
        private TextView tvCount;
        private TextView tvValue;

        public ReportSimpleViewHolder(@NonNull View itemView) {
            super(itemView);
            this.tvTitle = itemView.findViewById(R.id.tvTitle);
            this.tvCount = itemView.findViewById(R.id.tvCount);
            this.tvValue = itemView.findViewById(R.id.tvValue);
            this.llReportMain = itemView.findViewById(R.id.llReportMain);
        }
    }

    class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
