/*
 * Shows a product's ingredients as cards, each with a name, a price carrying the app currency
 * symbol, a quantity, and plus, minus and remove controls. Which controls appear depends on the
 * ingredient's quantity and isAlreadyRemoved state and on its with and without flags. Click
 * handlers change the ProductIngredient object held in the caller's list in place, call the
 * matching listener, and call notifyDataSetChanged so every row is bound again from the changed
 * model. The "with" listener fires after a plus click; the "without" listener fires after a minus
 * or remove click.
 */
package com.garrotra.epos_2021.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.interfaces.RecyclerviewItemClickListener;
import com.garrotra.epos_2021.models.ProductIngredient;

import java.util.ArrayList;

public class ProductIngredientsAdapter extends RecyclerView.Adapter<ProductIngredientsAdapter.ViewHolder> {

    /**
     * Held by reference, not copied, so the quantity and isAlreadyRemoved changes made by the
     * click handlers are visible to whoever owns this list.
     */
    private ArrayList<ProductIngredient> productIngredients;
    /**
     * May be null; the plus handler checks before calling it.
     */
    private RecyclerviewItemClickListener withItemClickListener;
    /**
     * May be null; it is shared by the minus and remove handlers, which both check before calling
     * it.
     */
    private RecyclerviewItemClickListener withoutItemClickListener;

    public ProductIngredientsAdapter(ArrayList<ProductIngredient> productIngredients, RecyclerviewItemClickListener withItemClickListener, RecyclerviewItemClickListener withoutItemClickListener) {
        this.productIngredients = productIngredients;
        this.withItemClickListener = withItemClickListener;
        this.withoutItemClickListener = withoutItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ingredients, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        try {
            final ProductIngredient ingredient = productIngredients.get(position);
            // A contained ingredient gets a persian green card and any other gets white; both
            // branches set a colour so a recycled card never keeps the previous row's colour.
            if (ingredient.contain)
                viewHolder.cardMain.setCardBackgroundColor(ContextCompat.getColor(viewHolder.cardMain.getContext(), R.color.persian_green));
            else
                viewHolder.cardMain.setCardBackgroundColor(ContextCompat.getColor(viewHolder.cardMain.getContext(), R.color.white));
            viewHolder.tvIngredientName.setText(ingredient.ingredient_name);
            viewHolder.tvIngredientPrice.setText(MyApp.currencySymbol + ingredient.price);
            viewHolder.tvIngredientQty.setText(String.valueOf(ingredient.quantity));
            Context context = viewHolder.itemView.getContext();

            // A positive quantity splits into a removed state and a normal state, while a quantity
            // of zero is handled below. The handlers here store a removed ingredient with quantity
            // 1, so a removed one always lands in the positive branch.
            if (ingredient.quantity > 0) {

                // In the removed state the label "removed" replaces the remove button and the
                // quantity, and only plus stays usable to undo the removal.
                if (ingredient.isAlreadyRemoved) {
                    viewHolder.tvRemoved.setVisibility(View.VISIBLE);
                    viewHolder.tvRemove.setVisibility(View.INVISIBLE);
                    viewHolder.rlPlusModified.setVisibility(View.VISIBLE);
                    viewHolder.rlMinusModify.setVisibility(View.INVISIBLE);
                    viewHolder.tvIngredientQty.setVisibility(View.GONE);
                } else {
                    viewHolder.tvRemoved.setVisibility(View.GONE);
                    // In the normal state minus and the quantity are always shown, while remove
                    // and plus follow the without and with flags.
                    if (ingredient.without)
                        viewHolder.tvRemove.setVisibility(View.VISIBLE);
                    else
                        viewHolder.tvRemove.setVisibility(View.INVISIBLE);
                    if (ingredient.with)
                        viewHolder.rlPlusModified.setVisibility(View.VISIBLE);
                    else
                        viewHolder.rlPlusModified.setVisibility(View.INVISIBLE);
                    viewHolder.rlMinusModify.setVisibility(View.VISIBLE);
                    viewHolder.tvIngredientQty.setVisibility(View.VISIBLE);
                }
            } else {
                // At zero quantity plus follows the with flag, and minus and remove appear or hide
                // together by the without flag.
                viewHolder.tvRemoved.setVisibility(View.GONE);
                viewHolder.tvIngredientQty.setVisibility(View.VISIBLE);

                if (ingredient.with)
                    viewHolder.rlPlusModified.setVisibility(View.VISIBLE);
                else
                    viewHolder.rlPlusModified.setVisibility(View.INVISIBLE);

                if (ingredient.without) {
                    viewHolder.rlMinusModify.setVisibility(View.VISIBLE);
                    viewHolder.tvRemove.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.rlMinusModify.setVisibility(View.INVISIBLE);
                    viewHolder.tvRemove.setVisibility(View.INVISIBLE);
                }
            }

            // The tint follows the enabled state of the minus icon view, not the model, so it
            // gives grey when that view is disabled and the reject colour otherwise.
            if (!viewHolder.ivMinus.isEnabled())
                viewHolder.rlMinusModify.getBackground().setTint(context.getResources().getColor(R.color.light_gray));
            else
                viewHolder.rlMinusModify.getBackground().setTint(context.getResources().getColor(R.color.reject_color));
            // Plus undoes a removal by resetting to quantity 0 and clearing the flag; otherwise it
            // adds one. For example, a removed ingredient goes to 0, and 0 then goes to 1.
            // Position and ingredient are captured when the row is bound.
            viewHolder.rlPlusModified.setOnClickListener(v -> {
                if (ingredient.isAlreadyRemoved) {
                    ingredient.quantity = 0;
                    ingredient.isAlreadyRemoved = false;
                } else {
                    ingredient.quantity = ingredient.quantity + 1;
                }

                if (withItemClickListener != null)
                    withItemClickListener.onItemClick(position, ingredient);
                notifyDataSetChanged();
            });
            // Minus counts down while above zero and not removed, for example 2 to 1 and 1 to 0.
            // From 0 it marks the ingredient removed and stores quantity 1. A removed ingredient
            // with a positive quantity is rewritten to the same removed state with quantity 1.
            viewHolder.rlMinusModify.setOnClickListener(v -> {
                if (ingredient.quantity > 0) {
                    if (!ingredient.isAlreadyRemoved) {
                        ingredient.quantity = ingredient.quantity - 1;
                        ingredient.isAlreadyRemoved = false;
                    } else {
                        ingredient.quantity = 1;
                        ingredient.isAlreadyRemoved = true;
                    }
                } else {
                    ingredient.quantity = 1;
                    ingredient.isAlreadyRemoved = true;
                }
                if (withoutItemClickListener != null)
                    withoutItemClickListener.onItemClick(position, ingredient);
                notifyDataSetChanged();
            });
            // Remove goes straight to the removed state with quantity 1 at any quantity. Unlike
            // the other two handlers, it calls notifyDataSetChanged before the listener.
            viewHolder.tvRemove.setOnClickListener(view -> {
                ingredient.quantity = 1;
                viewHolder.tvRemove.setVisibility(View.INVISIBLE);
                ingredient.isAlreadyRemoved = true;
                notifyDataSetChanged();
                if (withoutItemClickListener != null)
                    withoutItemClickListener.onItemClick(position, ingredient);
            });

        } catch (Resources.NotFoundException e) {
            // Only a missing resource is caught here; any other exception from binding goes up to
            // RecyclerView.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // Reads the held list directly, so the count changes as soon as the caller's list does.
        return productIngredients.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        MaterialCardView cardMain;
        TextView tvIngredientName;
        TextView tvIngredientPrice, tvRemoved;
        RelativeLayout rlMinusModify, rlPlusModified;
        TextView tvIngredientQty, tvRemove;
        /**
         * Both views are looked up here, but binding reads only the minus icon, and only for its
         * enabled state.
         */
        ImageView ivMinus, ivPlus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvRemove = itemView.findViewById(R.id.tvRemove);
            tvRemoved = itemView.findViewById(R.id.tvRemoved);
            cardMain = itemView.findViewById(R.id.cardMain);
            tvIngredientName = itemView.findViewById(R.id.tvIngredientName);
            tvIngredientPrice = itemView.findViewById(R.id.tvIngredientPrice);
            ivMinus = itemView.findViewById(R.id.ivMinusModified);
            ivPlus = itemView.findViewById(R.id.ivPlusModified);
            rlMinusModify = itemView.findViewById(R.id.rlMinusModified);
            rlPlusModified = itemView.findViewById(R.id.rlPlusModified);
            tvIngredientQty = itemView.findViewById(R.id.tvIngredientQty);
        }
    }
}
