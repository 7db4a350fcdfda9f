/*
 * Shows a single-choice list of card readers in which each row holds either an app-side
 * BusinessCardReader or a Stripe Terminal Reader, drawn as a radio button and a name. The choice
 * is kept only as a string key in selectedId. Binding checks each row's radio against that key. A
 * row click stores the new key, unchecks the radio clicked before, checks its own, rebinds every
 * row and passes position and object to the listener. updateReaders swaps the whole list and
 * rebinds.
 */
package com.garrotra.epos_2021.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.stripe.stripeterminal.external.models.Reader;
import com.garrotra.R;
import com.garrotra.epos_2021.interfaces.RecyclerviewItemClickListener;
import com.garrotra.epos_2021.models.BusinessCardReader;

import java.util.ArrayList;

public class CardReaderAdapter extends RecyclerView.Adapter<CardReaderAdapter.ItemViewHolder> {
    /**
     * Mixed list: elements that are neither BusinessCardReader nor Reader still count in
     * getItemCount but get nothing set in onBindViewHolder.
     */
    private ArrayList<Object> cardReaderObjects;
    /**
     * Public, so it can be read or set from outside. A row is checked on bind only when its key
     * equals this value ignoring case, so "ABC" matches "abc".
     */
    public String selectedId = "";
    /**
     * Radio of the row clicked last, unchecked directly on the next click. The rebind from
     * notifyDataSetChanged also sets every visible radio again from selectedId.
     */
    private RadioButton checkedRadioButton;
    private RecyclerviewItemClickListener recyclerViewItemClickListener;

    public CardReaderAdapter(ArrayList<Object> cardReaderObjects, RecyclerviewItemClickListener recyclerViewItemClickListener) {
        this.cardReaderObjects = cardReaderObjects;
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }

    /**
     * Keeps the given list reference without copying it and rebinds all rows. selectedId is not
     * cleared, so a reader with the same key in the new list shows as checked.
     */
    public void updateReaders(ArrayList<Object> updatedReaders) {
        cardReaderObjects = updatedReaders;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cardreader, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {
        try {
            if (cardReaderObjects.get(position) instanceof BusinessCardReader) {
                BusinessCardReader businessCardReader = (BusinessCardReader) cardReaderObjects.get(position);
                holder.rbItem.setChecked(selectedId != null && selectedId.equalsIgnoreCase(businessCardReader.id) ? true : false);
                holder.tvName.setText(businessCardReader.name);
                holder.itemView.setOnClickListener(v -> {
                    selectedId = businessCardReader.id;
                    notifyDataSetChanged();
                    if (checkedRadioButton != null) {
                        checkedRadioButton.setChecked(false);
                    }
                    checkedRadioButton = holder.rbItem;
                    holder.rbItem.setChecked(true);
                    if (recyclerViewItemClickListener != null) {
                        recyclerViewItemClickListener.onItemClick(position, businessCardReader);
                    }
                });
            }
            if (cardReaderObjects.get(position) instanceof Reader) {
                Reader reader = (Reader) cardReaderObjects.get(position);
                // A Reader's key is its id, or its serial number when the id is null. The click
                // handler below uses the same rule, so the key stored on click is the one compared
                // on bind.
                if (reader.getId() != null) {
                    holder.rbItem.setChecked(selectedId != null && selectedId.equalsIgnoreCase(reader.getId()) ? true : false);
                } else {
                    holder.rbItem.setChecked(selectedId != null && selectedId.equalsIgnoreCase(reader.getSerialNumber()) ? true : false);
                }
                // With no label the serial number is shown as the name.
                if (reader.getLabel() == null) {
                    holder.tvName.setText(reader.getSerialNumber());
                } else {
                    holder.tvName.setText(reader.getLabel());
                }
                holder.itemView.setOnClickListener(v -> {
                    if (reader.getId() != null) {
                        selectedId = reader.getId();
                    } else {
                        selectedId = reader.getSerialNumber();
                    }
                    if (checkedRadioButton != null) {
                        checkedRadioButton.setChecked(false);
                    }
                    checkedRadioButton = holder.rbItem;
                    holder.rbItem.setChecked(true);
                    notifyDataSetChanged();
                    if (recyclerViewItemClickListener != null) {
                        recyclerViewItemClickListener.onItemClick(position, reader);
                    }
                });
            }
        } catch (Exception e) {
            // Any exception while binding is printed and the row stays as far as it got.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return cardReaderObjects.size();
    }

    /**
     * Looks up the radio and name views once for each inflated row.
     */
    protected static class ItemViewHolder extends RecyclerView.ViewHolder {
        private RadioButton rbItem;
        private TextView tvName;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            rbItem = itemView.findViewById(R.id.rbItem);
        }
    }
}
