/*
 * Shows a vertical menu of cards, each with an optional icon, a title and a count badge. The cards
 * can be drawn expanded or collapsed, and one can be highlighted as checked. Two public fields
 * drive the drawing: collapsed and checkedId. The adapter does not watch them, so a caller that
 * changes either must call notifyDataSetChanged before the rows are drawn again. A click first
 * updates checkedId and rebinds when checking is allowed, then passes the item to the optional
 * listener.
 */
package com.garrotra.epos_2021.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.garrotra.R;
import com.garrotra.epos_2021.interfaces.RecyclerviewItemClickListener;
import com.garrotra.epos_2021.models.RecyclerMenuItem;

import java.util.ArrayList;

public class RecyclerMenuAdapter extends RecyclerView.Adapter<RecyclerMenuAdapter.ViewHolder> {

    private ArrayList<RecyclerMenuItem> paymentList;
    private RecyclerviewItemClickListener recyclerviewItemClickListener;
    /**
     * Holds the id of the highlighted item. It is compared with each item id without regard to
     * case, and is set by clicks on checkable items or directly by callers.
     */
    public String checkedId = "";
    /**
     * Set only through the three-argument constructor, so the two-argument form never lets a click
     * change the highlight.
     */
    private boolean checkable = false;
    /**
     * When true, titles are hidden, cards shrink to their content, and non-zero counts show as a
     * dot instead of a number.
     */
    public boolean collapsed = false;

    public RecyclerMenuAdapter(ArrayList<RecyclerMenuItem> paymentList, RecyclerviewItemClickListener recyclerviewItemClickListener) {
        this.paymentList = paymentList;
        this.recyclerviewItemClickListener = recyclerviewItemClickListener;
    }

    public RecyclerMenuAdapter(ArrayList<RecyclerMenuItem> paymentList, boolean checkable, RecyclerviewItemClickListener recyclerviewItemClickListener) {
        this.paymentList = paymentList;
        this.checkable = checkable;
        this.recyclerviewItemClickListener = recyclerviewItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_menu, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        try {
            // Although it is named for payment types, this is one RecyclerMenuItem of the menu.
            final RecyclerMenuItem paymentTypes = paymentList.get(position);
            viewHolder.tvName.setText(paymentTypes.title);
            viewHolder.tvCount.setText(String.valueOf(paymentTypes.count));
            Context context = viewHolder.itemView.getContext();

            //Icon
            if (paymentTypes.drawable == 0)
                viewHolder.ivMenu.setVisibility(View.GONE);
            else {
                viewHolder.ivMenu.setImageResource(paymentTypes.drawable);
                viewHolder.ivMenu.setVisibility(View.VISIBLE);
            }

            //Count text
            if (paymentTypes.count == 0) {
                viewHolder.tvCount.setVisibility(View.GONE);
                viewHolder.vDot.setVisibility(View.GONE);
            } else {
                viewHolder.tvCount.setText(String.valueOf(paymentTypes.count));
                if (collapsed) {
                    viewHolder.vDot.setVisibility(View.VISIBLE);
                    viewHolder.tvCount.setVisibility(View.GONE);
                } else {
                    viewHolder.tvCount.setVisibility(View.VISIBLE);
                    viewHolder.vDot.setVisibility(View.GONE);
                }
            }

            //Color
            if (paymentTypes.id.equalsIgnoreCase(checkedId)) {
                viewHolder.tvName.setTextColor(ContextCompat.getColor(context, R.color.white));
                viewHolder.cvMenu.setCardBackgroundColor(ContextCompat.getColor(context, R.color.persian_green));
                viewHolder.tvCount.setBackgroundResource(R.drawable.dot_white_circle);
                viewHolder.tvCount.setTextColor(ContextCompat.getColor(context, R.color.persian_green));
                viewHolder.ivMenu.setColorFilter(ContextCompat.getColor(context, R.color.white));
                // A checked card is lifted to elevation 4 only when collapsed and carrying a
                // count, so its dot stands out; every other case uses 0.
                if (collapsed && paymentTypes.count > 0)
                    viewHolder.cvMenu.setCardElevation(4);
                else
                    viewHolder.cvMenu.setCardElevation(0);
            } else {
                viewHolder.cvMenu.setCardElevation(0);
                viewHolder.tvName.setTextColor(ContextCompat.getColor(context, R.color.light_black));
                viewHolder.tvCount.setBackgroundResource(R.drawable.dot_perisian_green_circle);
                viewHolder.tvCount.setTextColor(ContextCompat.getColor(context, R.color.white));
                viewHolder.cvMenu.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
                viewHolder.ivMenu.setColorFilter(ContextCompat.getColor(context, R.color.light_black));
            }

            if (collapsed) {
                viewHolder.tvName.setVisibility(View.GONE);
                // Fresh RelativeLayout params replace whatever params the layout file gave the
                // card, so any rules or margins defined there do not survive binding.
                RelativeLayout.LayoutParams cardViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                viewHolder.cvMenu.setLayoutParams(cardViewParams);
            } else {
                viewHolder.tvName.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams cardViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                viewHolder.cvMenu.setLayoutParams(cardViewParams);
            }
            viewHolder.cvMenu.setOnClickListener(v -> {
                // Both the adapter-wide flag and the item's own isCheckable must be true. For
                // example, a checkable adapter still ignores a click on an item whose isCheckable
                // is false, though the listener is still called.
                if (checkable && paymentTypes.isCheckable) {
                    checkedId = paymentTypes.id;
                    notifyDataSetChanged();
                }
                if (recyclerviewItemClickListener != null) {
                    recyclerviewItemClickListener.onItemClick(position, paymentTypes);
                }
            });

        } catch (Exception e) {
            // Any exception while binding is caught and printed, which can leave that row partly
            // updated.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Reads the caller's list directly, so additions show after the caller notifies the
        // adapter.
        return paymentList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName, tvCount;
        private ImageView ivMenu;
        private MaterialCardView cvMenu;
        private View vDot;
        private LinearLayout llMenu;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvCount = itemView.findViewById(R.id.tvCount);
            ivMenu = itemView.findViewById(R.id.ivMenu);
            cvMenu = itemView.findViewById(R.id.cvMenu);
            vDot = itemView.findViewById(R.id.vDot);
            llMenu = itemView.findViewById(R.id.llMenu);

        }
    }
}
