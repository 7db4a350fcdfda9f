/*
 * Shows one order item in a content-sized dialog. The item arrives as a JSON string argument under
 * "order_item". The layout's views are bound, the confirm listener is attached, and then the views
 * are filled. Name, quantity and price each get their own field, while addons, ingredients and any
 * special instruction are joined into one multi-line text that is hidden when empty. Pressing
 * confirm hands the parsed item to the dismiss listener, if one is set by then, and closes the
 * dialog.
 */
package com.garrotra.epos_2021.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.interfaces.DialogDismissListener;
import com.garrotra.epos_2021.models.OrderItem;
import com.garrotra.epos_2021.models.OrderItemAddon;
import com.garrotra.epos_2021.models.OrderItemIngredient;

public class OrderItemViewDialogFragment extends DialogFragment {

    private DialogDismissListener dialogDismissListener;
    private OrderItem orderItem;

    private MaterialButton btnConfirm;
    private TextView tvItemName;
    private TextView tvSubAddonName;
    private TextView tvPrice;
    private TextView tvQty;


    @Override
    public int getTheme() {
        return R.style.MyDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart, once the dialog window exists, so the window shrinks to the layout's
        // content instead of the theme's default size.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Optional; it must be set before confirm is pressed to receive the item, which is null if no
     * item was parsed.
     */
    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_item_view, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView must run before setListener and updateViews because both use the bound views.
        // Malformed JSON throws before any of them run, leaving an unbound layout whose confirm
        // button does nothing.
        try {
            if (getArguments() != null) {
                Gson gson = new Gson();
                // A missing key yields a null string, which Gson turns into a null item, so
                // updateViews leaves the layout untouched.
                orderItem = gson.fromJson(getArguments().getString("order_item"), OrderItem.class);
            }
            initView(view);
            setListener();
            updateViews();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    private void initView(View view) {
        try {
            tvItemName = (TextView) view.findViewById(R.id.tvItemName);
            tvSubAddonName = (TextView) view.findViewById(R.id.tvSubAddons);
            tvQty = (TextView) view.findViewById(R.id.tvQty);
            tvPrice = (TextView) view.findViewById(R.id.tvPrice);
            btnConfirm = (MaterialButton) view.findViewById(R.id.btnConfirm);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListener() {
        try {
            btnConfirm.setOnClickListener(view -> {
                // Passes back the same item that was displayed, unchanged.
                if (dialogDismissListener != null) dialogDismissListener.onDialogDismiss(orderItem);
                dismiss();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateViews() {
        try {
            if (orderItem != null) {
                tvItemName.setText(orderItem.product_name);
                tvQty.setText(orderItem.quantity + "");

                tvPrice.setText(MyApp.currencySymbol + MyApp.df.format(orderItem.price));

                // All extras share one builder; each entry adds a newline only when text already
                // exists, so there is no leading blank line. For example, one addon "Cheese" plus
                // instruction "no salt" gives "Cheese: " followed by the symbol and formatted
                // price, then a new line with "Instruction: no salt".
                StringBuilder subAddon = new StringBuilder();

                if (orderItem.order_item_addons != null && orderItem.order_item_addons.size() > 0) {
                    for (OrderItemAddon addon : orderItem.order_item_addons) {
                        if (subAddon.length() > 0) {
                            subAddon.append("\n");
                        }
                        subAddon.append(addon.addon_name);
                        subAddon.append(": ");
                        subAddon.append(MyApp.currencySymbol);
                        subAddon.append(MyApp.df.format(addon.price));
                    }
                }
                if (orderItem.order_item_ingredients != null && orderItem.order_item_ingredients.size() > 0) {
                    for (OrderItemIngredient ingredient : orderItem.order_item_ingredients) {
                        if (subAddon.length() > 0) {
                            subAddon.append("\n");
                        }
                        // The with and without flags are checked separately. With gives "Extra 2
                        // Onion: …" for quantity 2, without gives "No Onion: …", and both together
                        // give "Extra 2 No Onion: …". Ingredients show their total, while addons
                        // show their price.
                        if (ingredient.with) {
                            subAddon.append("Extra ");
                            subAddon.append(ingredient.quantity);
                            subAddon.append(" ");
                        }
                        if (ingredient.without) {
                            subAddon.append("No ");
                        }
                        subAddon.append(ingredient.ingredient_name);
                        subAddon.append(": ");
                        subAddon.append(MyApp.currencySymbol);
                        subAddon.append(MyApp.df.format(ingredient.total));
                    }
                }

                if (!Validators.isNullOrEmpty(orderItem.special_instruction)) {
                    if (subAddon.length() > 0) {
                        subAddon.append("\n");
                    }
                    subAddon.append("Instruction");
                    subAddon.append(": ");
                    subAddon.append(orderItem.special_instruction);
                }

                tvSubAddonName.setText(subAddon.toString());
                // GONE, not INVISIBLE, so an item with no extras leaves no empty gap in the
                // dialog.
                if (subAddon.length() > 0) {
                    tvSubAddonName.setVisibility(View.VISIBLE);
                } else {
                    tvSubAddonName.setVisibility(View.GONE);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
