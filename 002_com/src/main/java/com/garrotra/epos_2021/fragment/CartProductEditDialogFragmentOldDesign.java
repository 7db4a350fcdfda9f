/*
 * Shows a right-side dialog for editing one cart line. The line arrives as JSON in the arguments,
 * and a background task loads the product's addons and ingredients from the local database. Staff
 * can then change options, the special instruction and how many units the edit applies to. On
 * confirm, validateItems builds the edited line, plus a reduced copy of the original when only
 * some units are edited, into toBeSavedOrderItems. SaveOrderItemAsync then writes them with their
 * addons and ingredients, recalculates the parent order totals and broadcasts a cart update.
 * initViews must run before setListeners and updateViews, since both use the views it binds.
 */
package com.garrotra.epos_2021.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.adapters.ProductAddonAdapterOldDesign;
import com.garrotra.epos_2021.adapters.ProductIngredientsAdapter;
import com.garrotra.epos_2021.comman.CommonFunctions;
import com.garrotra.epos_2021.comman.MoneyTextWatcher;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.daos.AppDatabase;
import com.garrotra.epos_2021.interfaces.DialogDismissListener;
import com.garrotra.epos_2021.models.Addon;
import com.garrotra.epos_2021.models.Order;
import com.garrotra.epos_2021.models.OrderItem;
import com.garrotra.epos_2021.models.OrderItemAddon;
import com.garrotra.epos_2021.models.OrderItemIngredient;
import com.garrotra.epos_2021.models.Product;
import com.garrotra.epos_2021.models.ProductAddon;
import com.garrotra.epos_2021.models.ProductIngredient;
import com.garrotra.epos_2021.utils.Constants;
import com.garrotra.epos_2021.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;

public class CartProductEditDialogFragmentOldDesign extends DialogFragment {

    private Chip chipBack;

    @Override
    public int getTheme() {
        return R.style.MyRightDialog;
    }

    /**
     * Runs once the dialog window exists. Wrap-content width, full height and END gravity pin the
     * panel to the trailing edge of the screen instead of centring it.
     */
    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getDialog().getWindow().setGravity(Gravity.END);
    }

    private LinearLayout llLoading;
    private TextView tvMessage;
    private LinearLayout llIngredientsSelect, llAddonsSelect;
    private LinearLayout llIngredientsView, llAddonsView;

    private RecyclerView rvProductAddons;
    private RecyclerView rvProductIngredients;

    private View vIngredientsSelect;
    private TextView tvIngredientsSelect;

    private View vAddonsSelect;
    private TextView tvAddonsSelect;

    private LinearLayout llInstructions;
    private MaterialCardView cvAddSpecialInstruction;
    private EditText etSpecialInstruction, etSpecialInstructionPrice;
    private MaterialButton btnRemoveInstructions, btnConfirmInstructions;

    private TextView tvProductName;
    private TextView tvPrice;
    private ImageView ivProduct;

    /**
     * orderItem is the working copy that the views and background tasks change; for a stored line
     * ProductDetailsAsync replaces it with the database row. originalItem is a separate parse of
     * the same JSON, so edits to orderItem never reach it; it supplies the quantity split and the
     * order ids used when saving.
     */
    private OrderItem originalItem, orderItem;
    private Product product;

    /**
     * Both option lists are handed to their adapters by reference, so they are refilled in place
     * on the main thread and followed by notifyDataSetChanged rather than replaced.
     */
    private ArrayList<ProductIngredient> productIngredients = new ArrayList<>();
    private ProductIngredientsAdapter productIngredientsAdapter;
    private ArrayList<ProductAddon> productAddons = new ArrayList<>();
    private ProductAddonAdapterOldDesign productAddonAdapter;
    private ArrayList<OrderItemAddon> orderItemAddons = new ArrayList<>();
    private ArrayList<OrderItemIngredient> orderItemIngredients = new ArrayList<>();

    /**
     * Written by validateItems and read by SaveOrderItemAsync. It holds one entry when the whole
     * line is edited, and two when part is split off: the reduced original first, then the edited
     * units.
     */
    private ArrayList<OrderItem> toBeSavedOrderItems = new ArrayList<>();

    private MaterialButton btnCancel, btnConfirm;

    private DialogDismissListener dialogDismissListener;

    /**
     * Read from the arguments before initViews because the addon adapter receives it at
     * construction; it also selects which product price applies in validateItems.
     */
    private String orderTypeId;
    private MyApp myApp = MyApp.getInstance();
    public AppDatabase appDatabase = myApp.appDatabase;
    /**
     * Number of units the edit applies to. It starts at 1; the plus button raises it no higher
     * than orderItem.quantity and the minus button lowers it no lower than 1.
     */
    private int modifiedQuantity = 1;

    /**
     * Only the cancel button reports through this listener; if it is never set, cancel just hides
     * the keyboard.
     */
    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cart_product_edit_old_design, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            if (getArguments() != null) {
                // Parsing the string twice gives two independent objects. With no arguments, both
                // stay null and updateViews skips its work.
                orderItem = new Gson().fromJson(getArguments().getString("order_item"), OrderItem.class);
                originalItem = new Gson().fromJson(getArguments().getString("order_item"), OrderItem.class);
                orderTypeId = getArguments().getString("order_type_id");
            }
            // A JsonSyntaxException during parsing skips every step below, leaving a dialog whose
            // views are neither bound to data nor wired to listeners.
            initViews(view);
            setListeners();
            updateViews();
            // The thread-pool executor lets this load run alongside other AsyncTasks instead of
            // waiting in the serial queue. It starts last so that its onPostExecute finds adapters
            // and listeners in place.
            new ProductDetailsAsync().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    private void initViews(View view) {
        try {
            chipBack = view.findViewById(R.id.chipBack);
            llLoading = view.findViewById(R.id.llLoading);
            tvMessage = view.findViewById(R.id.tvMessage);
            llIngredientsSelect = view.findViewById(R.id.llIngredientsSelect);
            tvIngredientsSelect = view.findViewById(R.id.tvIngredientsSelect);
            vIngredientsSelect = view.findViewById(R.id.vIngredientsSelect);
            llAddonsSelect = view.findViewById(R.id.llAddonsSelect);
            tvAddonsSelect = view.findViewById(R.id.tvAddonsSelect);
            vAddonsSelect = view.findViewById(R.id.vAddonsSelect);
            tvProductName = view.findViewById(R.id.tvProductName);
            tvPrice = view.findViewById(R.id.tvPrice);
            ivProduct = view.findViewById(R.id.ivProduct);
            tvQuantityModified = view.findViewById(R.id.tvModifiedQuantity);
            ivPlusModify = view.findViewById(R.id.ivPlusModified);
            ivMinusModify = view.findViewById(R.id.ivMinusModified);
            etSpecialInstruction = view.findViewById(R.id.etSpecialInstruction);
            etSpecialInstructionPrice = view.findViewById(R.id.etSpecialInstructionPrice);
            cvAddSpecialInstruction = view.findViewById(R.id.cvAddSpecialInstruction);
            llInstructions = view.findViewById(R.id.llInstructions);
            btnRemoveInstructions = view.findViewById(R.id.btnRemoveInstruction);
            btnConfirmInstructions = view.findViewById(R.id.btnConfirmInstruction);
            llIngredientsView = view.findViewById(R.id.llIngredientsView);
            llAddonsView = view.findViewById(R.id.llAddonsView);
            rvProductIngredients = view.findViewById(R.id.rvProductIngredients);
            rvProductAddons = view.findViewById(R.id.rvProductAddons);

            btnCancel = view.findViewById(R.id.btnCancel);
            btnConfirm = view.findViewById(R.id.btnConfirm);

            // Three-column grid backed directly by productIngredients; it shows nothing until
            // ProductDetailsAsync fills that list.
            productIngredientsAdapter = new ProductIngredientsAdapter(productIngredients, (position, item) -> {
                ProductIngredient productIngredient = (ProductIngredient) item;
            }, (position, item) -> {
                ProductIngredient productIngredient = (ProductIngredient) item;
            });
            rvProductIngredients.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            rvProductIngredients.setAdapter(productIngredientsAdapter);

            // Vertical list backed directly by productAddons. validateItems later sets its
            // expandedPosition to open the addon that failed its quantity check.
            productAddonAdapter = new ProductAddonAdapterOldDesign(getActivity(), productAddons, orderTypeId, (position, item) -> {

            }, (position, item) -> {

            });
            rvProductAddons.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            rvProductAddons.setAdapter(productAddonAdapter);

            // init views
            tvMessage.setVisibility(View.GONE);
            llInstructions.setVisibility(View.GONE);
            cvAddSpecialInstruction.setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Refreshes the header and the instruction area from orderItem. Putting the cursor after the
     * existing text makes typing append. A stored instruction opens the editor with the remove
     * button; with none, only the add card shows. The confirm-instruction button is hidden in both
     * branches.
     */
    private void updateViews() {
        try {
            if (orderItem != null) {
                tvProductName.setText(orderItem.product_name);
                tvPrice.setText(MyApp.currencySymbol + MyApp.df.format(orderItem.price));
                etSpecialInstruction.setText(orderItem.special_instruction);
                etSpecialInstruction.setSelection(etSpecialInstruction.getText().toString().length());
                etSpecialInstructionPrice.setText(MyApp.df.format(orderItem.instruction_price));
                if (!Validators.isNullOrEmpty(etSpecialInstruction.getText().toString())) {
                    llInstructions.setVisibility(View.VISIBLE);
                    btnRemoveInstructions.setVisibility(View.VISIBLE);
                    cvAddSpecialInstruction.setVisibility(View.GONE);
                } else {
                    btnRemoveInstructions.setVisibility(View.GONE);
                    cvAddSpecialInstruction.setVisibility(View.VISIBLE);
                    llInstructions.setVisibility(View.GONE);
                }
                btnConfirmInstructions.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListeners() {
        try {
            // MoneyTextWatcher formats the price field as it is typed; validateItems later parses
            // it with Float.parseFloat.
            etSpecialInstructionPrice.addTextChangedListener(new MoneyTextWatcher(etSpecialInstructionPrice));
            // Ingredients tab: highlights its header and hides the addon list. With no ingredients
            // loaded, it shows the message area in place of the grid; otherwise it hides that area
            // and shows the grid.
            llIngredientsSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        addonsViewSelected = false;
                        changeColors(llIngredientsSelect);
                        llAddonsView.setVisibility(View.GONE);
                        if (productIngredients.size() == 0) {
                            showError("There are no ingredients available for\n selected product to modify");
                            llIngredientsView.setVisibility(View.GONE);
                        } else {
                            llIngredientsView.setVisibility(View.VISIBLE);
                            llLoading.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                    }
                }
            });
            // Addons tab, the mirror of the ingredients tab: with no addons loaded the list stays
            // hidden and a message explains why.
            llAddonsSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        addonsViewSelected = true;
                        changeColors(llAddonsSelect);
                        llIngredientsView.setVisibility(View.GONE);
                        if (productAddons.size() == 0) {
                            llAddonsView.setVisibility(View.GONE);
                            showError("There are no options available for\n selected product to apply");
                        } else {
                            llLoading.setVisibility(View.GONE);
                            llAddonsView.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                    }
                }
            });

            // Opens the instruction editor in place of the add card and focuses the text with the
            // cursor at its end. The remove button appears only when orderItem already holds a
            // saved instruction.
            cvAddSpecialInstruction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        llInstructions.setVisibility(View.VISIBLE);
                        cvAddSpecialInstruction.setVisibility(View.GONE);
                        etSpecialInstruction.requestFocus();
                        etSpecialInstruction.setSelection(etSpecialInstruction.getText().toString().length());
                        if (Validators.isNullOrEmpty(orderItem.special_instruction)) {
                            btnConfirmInstructions.setVisibility(View.GONE);
                            btnRemoveInstructions.setVisibility(View.GONE);
                        } else {
                            btnRemoveInstructions.setVisibility(View.VISIBLE);
                            btnConfirmInstructions.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                    }
                }
            });

            // Only the key code is checked, not the event action, so pressing and releasing Enter
            // each hide the keyboard and click confirm. Returning false lets the field handle the
            // key as well.
            etSpecialInstruction.setOnKeyListener((view, keyCode, event) -> {
                try {
                    int action = event.getKeyCode();
                    if (action == KeyEvent.KEYCODE_ENTER) {
                        CommonFunctions.hideKeyboard(getActivity(), etSpecialInstruction);
                        btnConfirmInstructions.performClick();
                    }
                } catch (Exception e) {
                }
                return false;
            });
            // Copies the typed instruction into orderItem only when it is non-empty; an empty
            // price field counts as 0.0. updateViews then re-renders the area from orderItem.
            btnConfirmInstructions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (!Validators.isNullOrEmpty(etSpecialInstruction.getText().toString())) {
                            orderItem.special_instruction = etSpecialInstruction.getText().toString();
                            if (Validators.isNullOrEmpty(etSpecialInstructionPrice.getText().toString())) {
                                orderItem.instruction_price = 0.0f;
                            } else {
                                orderItem.instruction_price = Float.parseFloat(etSpecialInstructionPrice.getText().toString());
                            }
                        }
                        updateViews();
                    } catch (Exception e) {
                    }
                }
            });
            // Clears the instruction in both the views and orderItem. The price field is reset to
            // "0.00" so that validateItems later parses zero rather than a stale amount.
            btnRemoveInstructions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        CommonFunctions.hideKeyboard(getActivity(), etSpecialInstruction);
                        etSpecialInstruction.setText(null);
                        etSpecialInstructionPrice.setText("0.00");
                        llInstructions.setVisibility(View.GONE);
                        cvAddSpecialInstruction.setVisibility(View.VISIBLE);
                        orderItem.special_instruction = null;
                        orderItem.instruction_price = 0.0f;
                    } catch (Exception e) {
                    }
                }
            });
            // Example with orderItem.quantity of 3: clicks take modifiedQuantity from 1 to 2 to 3,
            // and further clicks leave it at 3. The label is rewritten on every click either way.
            ivPlusModify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (modifiedQuantity < orderItem.quantity) {
                            modifiedQuantity++;
                        }
                        tvQuantityModified.setText("" + modifiedQuantity);
                    } catch (Exception e) {
                    }
                }
            });

            ivMinusModify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (modifiedQuantity > 1) {
                            modifiedQuantity--;
                        }
                        tvQuantityModified.setText("" + modifiedQuantity);
                    } catch (Exception e) {
                    }
                }
            });

            // Saving runs only when validateItems returns true. The write happens on a background
            // task, and the dialog closes in that task's onPostExecute, not here.
            btnConfirm.setOnClickListener(view -> {
                try {
                    hideKeyBoard();
                    boolean valid = validateItems();
                    if (valid) {
                        saveOrderItem();
                    }
                } catch (Exception e) {
                }
            });
            // Reports "dismiss" to the listener when one is set and the fragment is attached; it
            // does not call dismiss() itself.
            btnCancel.setOnClickListener(view -> {
                try {
                    hideKeyBoard();
                    if (getActivity() != null && dialogDismissListener != null) {
                        dialogDismissListener.onDialogDismiss("dismiss");
                    }
                } catch (Exception e) {
                }
            });
            // Closes the dialog directly without telling the listener or saving anything.
            chipBack.setOnClickListener(view -> {
                hideKeyBoard();
                dismiss();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both fields are cleared of the keyboard because focus may sit in either one.
     */
    private void hideKeyBoard() {
        CommonFunctions.hideKeyboard(getActivity(), etSpecialInstruction);
        CommonFunctions.hideKeyboard(getActivity(), etSpecialInstructionPrice);
    }

    private ImageView ivPlusModify, ivMinusModify;
    private TextView tvQuantityModified;
    /**
     * Set true by the addons tab and false by the ingredients tab.
     */
    private boolean addonsViewSelected = true;

    /**
     * Builds the lines to save into toBeSavedOrderItems and returns true, or returns false without
     * saving. It returns false after showing a dialog when an addon's selection is out of range,
     * and also when anything throws, for example a missing list summed by getAddonPrice.
     */
    private boolean validateItems() {
        // create the order Item
        try {
            if (getArguments() != null) {
                // Re-parsed from the arguments on every call, so a confirm that is retried after a
                // failed check starts again from the untouched line rather than one already
                // reduced.
                originalItem = new Gson().fromJson(getArguments().getString("order_item"), OrderItem.class);
            }
            // Any difference between the stored quantity and modifiedQuantity means only part of
            // the line is edited. The original then keeps the remaining units. Example: quantity 3
            // and modifiedQuantity 1 leaves the original with 2 units and a sub_total of 2 ×
            // price.
            boolean qtyChanged = originalItem.quantity != modifiedQuantity;
            ArrayList<OrderItem> orderItems = new ArrayList<>();
            if (qtyChanged) {
                // The kitchen count shrinks only when some units were already sent. For example, 3
                // sent with 1 split off leaves 2; a line never sent keeps 0.
                if (originalItem.sent_to_kitchen_quantity != 0) {
                    originalItem.sent_to_kitchen_quantity = originalItem.sent_to_kitchen_quantity - modifiedQuantity;
                }
                originalItem.quantity = originalItem.quantity - modifiedQuantity;
                originalItem.sub_total = originalItem.quantity * originalItem.price;
                originalItem.addons_price = getAddonPrice(originalItem);
                originalItem.ingredients_price = getIngredientPrice(originalItem);
                // Per-unit extras are multiplied by quantity. Example: price 5, quantity 2, addons
                // 1.5, ingredients 0.5 and instruction 0 give 10 + 3 + 1 + 0 = 14.
                originalItem.total = originalItem.sub_total +
                        (originalItem.addons_price * originalItem.quantity) +
                        (originalItem.ingredients_price * originalItem.quantity) +
                        (originalItem.instruction_price * originalItem.quantity);
                originalItem.updater_id = myApp.myPreferences.getLoggedInUser().id;
                orderItems.add(originalItem);
            }
            // create order item addons
            int position = -1;
            ArrayList<OrderItemAddon> addOnOrderItems = new ArrayList<>();
            for (ProductAddon productAddon : productAddons) {
                ++position;
                // Optional addons with nothing chosen are skipped entirely and add no rows.
                if (productAddon.selectedQuantity == 0 &&
                        productAddon.min_quantity == 0) {
                    continue;
                }
                // The selection must lie within [min_quantity, max_quantity]. For example, min 1,
                // max 2 and 0 selected fails: the list scrolls that addon open, a one-button
                // dialog names it, and validation stops at the first failing addon.
                if (productAddon.selectedQuantity < productAddon.min_quantity
                        || productAddon.selectedQuantity > productAddon.max_quantity) {
                    productAddonAdapter.expandedPosition = position;
                    String message = productAddon.addon == null ? "Please select addon" : "Please select " + productAddon.addon.name;
                    productAddonAdapter.notifyDataSetChanged();
                    myApp.getInstanceConfirmationDialog("Addon required", message, 2, "Okay", null)
                            .show(getChildFragmentManager(), "action");
                    return false;
                } else {
                    // A valid addon adds a row for the parent addon itself, with quantity 1 at its
                    // selected_price. It then adds the child order addons already recorded for it.
                    OrderItemAddon orderItemAddon = new OrderItemAddon();
                    orderItemAddon.addon_id = productAddon.addon.id;
                    orderItemAddon.addon_name = productAddon.addon.name;
                    orderItemAddon.price = productAddon.addon.selected_price;
                    orderItemAddon.updater_id = MyApp.getInstance().myPreferences.getLoggedInUser().id;
                    orderItemAddon.quantity = 1;
                    orderItemAddon.total = orderItemAddon.price * orderItemAddon.quantity;
                    addOnOrderItems.add(orderItemAddon);
                    addOnOrderItems.addAll(productAddon.selectedOrderItemAddon);
                }
            }

            ArrayList<OrderItemIngredient> orderItemIngredients = new ArrayList<>();
            // Only ingredients with a positive quantity become rows.
            for (ProductIngredient productIngredient : productIngredients) {
                if (productIngredient.quantity > 0) {
                    OrderItemIngredient orderItemIngredient = new OrderItemIngredient();
                    orderItemIngredient.product_ingredient_id = productIngredient.id;
                    orderItemIngredient.order_id = orderItem.order_id;
                    orderItemIngredient.updater_id = myApp.myPreferences.getLoggedInUser().id;
                    orderItemIngredient.ingredient_id = productIngredient.ingredient_id;
                    orderItemIngredient.ingredient_name = productIngredient.ingredient_name;
                    orderItemIngredient.quantity = productIngredient.quantity;
                    // A removed ingredient is recorded as "without" and priced at price_without;
                    // otherwise it is "with" at its normal price. Example: quantity 2 at 0.50
                    // gives a total of 1.00.
                    if (productIngredient.isAlreadyRemoved) {
                        orderItemIngredient.without = true;
                        orderItemIngredient.with = false;
                        orderItemIngredient.price = productIngredient.price_without;
                        orderItemIngredient.total = orderItemIngredient.price * orderItemIngredient.quantity;
                    } else {
                        orderItemIngredient.without = false;
                        orderItemIngredient.with = true;
                        orderItemIngredient.price = productIngredient.price;
                        orderItemIngredient.total = orderItemIngredient.price * orderItemIngredient.quantity;
                    }
                    orderItemIngredients.add(orderItemIngredient);
                }
            }
            if (qtyChanged) {
                // Clearing both keys for the split-off units stops the insert in
                // SaveOrderItemAsync from reusing the original row's keys. originalItem keeps them
                // and is written back with the reduced quantity.
                orderItem._id = 0;
                orderItem.id = null;
            }
            if (product != null) {
                orderItem.product_name = product.name;
                orderItem.product_id = product.id;
                // Misc lines keep their own price; other lines are repriced from the product for
                // the current order type.
                if (!orderItem.misc) {
                    orderItem.price = MyApp.calculatedProductPrice(orderTypeId, product);
                }
            }
            orderItem.quantity = modifiedQuantity;
            // The edited units are counted as sent to the kitchen in full, whatever the original's
            // sent count was.
            orderItem.sent_to_kitchen_quantity = modifiedQuantity;
            // The instruction and its price are read straight from the fields, so text typed
            // without pressing confirm is still saved.
            if (!Validators.isNullOrEmpty(etSpecialInstructionPrice.getText().toString())) {
                orderItem.instruction_price = Float.parseFloat(etSpecialInstructionPrice.getText().toString());
            } else {
                orderItem.instruction_price = 0.0f;
            }
            orderItem.special_instruction = etSpecialInstruction.getText().toString();
            orderItem.sub_total = orderItem.quantity * orderItem.price;
            orderItem.order_item_addons = addOnOrderItems;
            orderItem.addons_price = getAddonPrice(orderItem);
            if (qtyChanged) {
                // A split-off line gets a fresh item_unique_id, combining the current time in
                // seconds with the business id, the registered device id and the product id, so it
                // no longer matches the original line's id.
                long timeStamp = System.currentTimeMillis() / 1000;
                orderItem.item_unique_id = timeStamp
                        + MyApp.getInstance().myPreferences.getBusinessId()
                        + MyApp.getInstance().myPreferences.getRegisteredDevice().id + orderItem.product_id;

            }
            orderItem.order_item_ingredients = orderItemIngredients;
            orderItem.ingredients_price = getIngredientPrice(orderItem);
            orderItem.total = orderItem.sub_total +
                    (orderItem.addons_price * orderItem.quantity) +
                    (orderItem.ingredients_price * orderItem.quantity) +
                    (orderItem.instruction_price * orderItem.quantity);
            orderItem.updater_id = myApp.myPreferences.getLoggedInUser().id;
            orderItems.add(orderItem);

            // The list is replaced only once everything above has succeeded, so a failed
            // validation leaves the previous contents in place.
            toBeSavedOrderItems.clear();
            toBeSavedOrderItems.addAll(orderItems);
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * All writes happen off the main thread; this method only starts the task.
     */
    private void saveOrderItem() {
        // save the order item
        new SaveOrderItemAsync().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Reuses the loading container as the message area; the tab handlers hide it again when a list
     * has data.
     */
    private void showError(String message) {
        try {
            llLoading.setVisibility(View.VISIBLE);
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dims both tab headers to light gray at half opacity, then highlights the one passed in. A
     * view that is neither header leaves both dimmed.
     */
    private void changeColors(View v) {
        try {
            vIngredientsSelect.setBackgroundResource(R.color.light_gray);
            tvIngredientsSelect.setAlpha(0.5f);

            vAddonsSelect.setBackgroundResource(R.color.light_gray);
            tvAddonsSelect.setAlpha(0.5f);
            if (v == llIngredientsSelect) {
                vIngredientsSelect.setBackgroundResource(R.color.persian_green);
                tvIngredientsSelect.setAlpha(1f);
            }

            if (v == llAddonsSelect) {
                vAddonsSelect.setBackgroundResource(R.color.persian_green);
                tvAddonsSelect.setAlpha(1f);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    private class ProductDetailsAsync extends AsyncTask<String, String, String> {
        /**
         * Results are built into these private lists off the main thread and copied into the
         * adapter-backed lists only in onPostExecute, so the adapters never see half-built data.
         */
        private ArrayList<ProductAddon> localAddons = new ArrayList<>();
        private ArrayList<ProductIngredient> localIngredients = new ArrayList<>();

        @Override
        protected String doInBackground(String... strings) {
            try {
                // A positive _id means the line is already stored locally; the stored row, found
                // by item_unique_id, replaces the copy from the arguments.
                if (orderItem._id > 0) {
                    orderItem = appDatabase.orderItemDao().viewByUniqueId(orderItem.item_unique_id);
                }
                try {
                    // An empty product_id marks a misc line. It gets an in-memory product flagged
                    // misc with prices copied from the line instead of a database lookup.
                    if (Validators.isNullOrEmpty(orderItem.product_id)) {
                        product = new Product();
                        product.name = orderItem.product_name;
                        product.misc = true;
                        product.delivery_price = orderItem.delivery_price;
                        product.waiting_price = orderItem.waiting_price;
                        product.web_price = orderItem.web_price;
                        product.selected_price = orderItem.price;
                        product.takeaway_price = orderItem.takeaway_price;
                    } else {
                        product = appDatabase.productDao().view(orderItem.product_id);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // With no product, whether it was missing or the lookup threw, no options are
                // loaded. onPostExecute then skips all of its work, leaving the tabs as initViews
                // set them.
                if (product == null) {
                    return null;
                }
                localAddons.addAll(appDatabase.productAddonDao().getProductParentAddon(product.id));
                localIngredients.addAll(appDatabase.productIngredientDao().listByProduct(product.id));
                for (ProductAddon productAddon : localAddons) {
                    // Required addons (min_quantity above 0) start expanded in the list.
                    productAddon.isExpended = productAddon.min_quantity > 0;
                    productAddon.addon = appDatabase.addonDao().view(productAddon.addon_id);
                    productAddon.addon.children = new ArrayList<>();
                    productAddon.addon.children.addAll(appDatabase.addonDao().list(productAddon.addon.id));

                    // for edit
                    if (orderItem._id > 0 &&
                            appDatabase.orderItemAddonDao().find(orderItem._id, productAddon.addon_id) != null) {
                        productAddon.addon.selected = true;
                    }

                    // Sums the quantities of stored order addons found for this addon's children
                    // and grandchildren. For example, rows of 1 and 2 give 3, which validateItems
                    // checks against min and max.
                    int selectedQuantity = 0;
                    if (productAddon.addon.children != null && productAddon.addon.children.size() > 0) {
                        for (Addon addon : productAddon.addon.children) {
                            Boolean conBoolean = appDatabase.productAddonDao().getContainChildAddon(product.id, productAddon.id, addon.id);
                            // A null result from the product-specific link query counts as not
                            // contained.
                            addon.contain = conBoolean != null ? conBoolean : false;

                            if (orderItem._id > 0) {
                               OrderItemAddon  orderItemAddon = appDatabase.orderItemAddonDao().find(orderItem._id, addon.id);
                                if (orderItemAddon != null) {
                                    selectedQuantity += orderItemAddon.quantity;
                                    addon.selected = true;
                                    addon.quantity = orderItemAddon.quantity;
                                    productAddon.selectedOrderItemAddon.add(orderItemAddon);
                                }
                            }

                            addon.children = new ArrayList<>(); // check if addon has children
                            addon.children.addAll(appDatabase.addonDao().list(addon.id));
                            if (addon.children != null && addon.children.size() > 0) {
                                for (Addon child : addon.children) {
                                    Boolean conBoolean2 = appDatabase.productAddonDao().getContainChildAddon(product.id, productAddon.id, child.id);
                                    child.contain = conBoolean2 != null ? conBoolean2 : false;

                                    if (orderItem._id > 0) {
                                        OrderItemAddon orderItemAddon1 = appDatabase.orderItemAddonDao().find(orderItem._id, child.id);
                                        if (orderItemAddon1 != null) {
                                            // A stored grandchild marks its parent (the child
                                            // addon), not itself, as selected, and copies its
                                            // quantity onto that parent.
                                            selectedQuantity = selectedQuantity + orderItemAddon1.quantity;
                                            addon.selected = true;
                                            addon.quantity = orderItemAddon1.quantity;
                                            productAddon.selectedOrderItemAddon.add(orderItemAddon1);
                                        }
                                    }
                                    // A third level of children is loaded for display, but it is
                                    // not searched for stored selections.
                                    child.children = new ArrayList<>();
                                    child.children.addAll(appDatabase.addonDao().list(child.id));
                                }
                            }
                        }
                    }
                    productAddon.selectedQuantity = selectedQuantity;
                    LogUtils.e(productAddon);
                }
                for (ProductIngredient productIngredient : localIngredients) {
                    // For a stored line, restores whether each ingredient was removed and its
                    // quantity from the saved ingredient rows; ingredients with no row keep their
                    // defaults.
                    if (orderItem._id > 0) {
                        OrderItemIngredient orderItemIngredient = appDatabase.orderItemIngredientDao().find(orderItem._id, productIngredient.id);
                        if (orderItemIngredient != null) {
                            productIngredient.isAlreadyRemoved = orderItemIngredient.without;
                            productIngredient.quantity = orderItemIngredient.quantity;
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String o) {
            super.onPostExecute(o);
            try {
                if (product != null) {
                    // The image is loaded from "<external files dir epos2021>/<product id>.png",
                    // and only when images are enabled and the product has an image value.
                    if (myApp.productImageEnabled() && !Validators.isNullOrEmpty(product.image)) {
                        ivProduct.setVisibility(View.VISIBLE);

                        Glide.with(getActivity()).load(new File(getActivity().getExternalFilesDir("epos2021").getAbsolutePath()) + "/" + product.id + ".png").into(ivProduct);
                    } else {
                        ivProduct.setVisibility(View.GONE);
                    }
                    // Repeats the instruction restore from updateViews, because orderItem may have
                    // been replaced by the stored row during the load.
                    if (Validators.isNullOrEmpty(orderItem.special_instruction)) {
                        cvAddSpecialInstruction.setVisibility(View.VISIBLE);
                    } else {
                        llInstructions.setVisibility(View.VISIBLE);
                        etSpecialInstruction.setText(orderItem.special_instruction);
                        etSpecialInstructionPrice.setText(MyApp.df.format(orderItem.instruction_price));
                        cvAddSpecialInstruction.setVisibility(View.GONE);
                    }

                    productAddons.clear();
                    productAddons.addAll(localAddons);
                    productAddonAdapter.notifyDataSetChanged();

                    productIngredients.clear();
                    productIngredients.addAll(localIngredients);
                    productIngredientsAdapter.notifyDataSetChanged();
                    // A new line (_id 0) follows the product's auto flags. auto_addon opens the
                    // addons tab and shows the ingredients tab only with auto_modify as well.
                    // auto_modify alone uses the same choice as a stored line. Neither flag shows
                    // only the ingredients tab.
                    if (orderItem._id == 0) {
                        if (product.auto_addon || product.auto_modify) {
                            if (product.auto_addon) {
                                llAddonsSelect.setVisibility(View.VISIBLE);
                                // performClick runs the tab listener, which highlights the header
                                // and shows either the list or the empty message.
                                llAddonsSelect.performClick();
                                if (product.auto_modify) {
                                    llIngredientsSelect.setVisibility(View.VISIBLE);
                                } else {
                                    llIngredientsSelect.setVisibility(View.GONE);
                                }
                            } else {
                                // With both lists empty, the ingredients tab is opened so its
                                // message explains that nothing can be modified.
                                if (productAddons.size() == 0 && productIngredients.size() == 0) {
                                    llIngredientsSelect.setVisibility(View.VISIBLE);
                                    llAddonsSelect.setVisibility(View.GONE);
                                    llIngredientsSelect.performClick();
                                } else if (productAddons.size() > 0) {
                                    llAddonsSelect.setVisibility(View.VISIBLE);
                                    llAddonsSelect.performClick();
                                    if (productIngredients.size() > 0) {
                                        llIngredientsSelect.setVisibility(View.VISIBLE);
                                    } else {
                                        llIngredientsSelect.setVisibility(View.GONE);
                                    }
                                } else {
                                    llIngredientsSelect.setVisibility(View.VISIBLE);
                                    llIngredientsSelect.performClick();
                                    llAddonsSelect.setVisibility(View.GONE);
                                }
                            }

                        } else {
                            llIngredientsSelect.setVisibility(View.VISIBLE);
                            llAddonsSelect.setVisibility(View.GONE);
                            llIngredientsSelect.performClick();
                        }

                    } else {
                        if (productAddons.size() == 0 && productIngredients.size() == 0) {
                            llIngredientsSelect.setVisibility(View.VISIBLE);
                            llAddonsSelect.setVisibility(View.GONE);
                            llIngredientsSelect.performClick();
                        } else if (productAddons.size() > 0) {
                            llAddonsSelect.setVisibility(View.VISIBLE);
                            llAddonsSelect.performClick();
                            if (productIngredients.size() > 0) {
                                llIngredientsSelect.setVisibility(View.VISIBLE);
                            } else {
                                llIngredientsSelect.setVisibility(View.GONE);
                            }
                        } else {
                            llIngredientsSelect.setVisibility(View.VISIBLE);
                            llIngredientsSelect.performClick();
                            llAddonsSelect.setVisibility(View.GONE);
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Sums the stored totals of the line's addon rows without recomputing them. For example, rows
     * of 1.00 and 0.50 give 1.50. A null list throws, which makes validateItems return false.
     */
    private float getAddonPrice(OrderItem orderItem) {
        float addonsPrice = 0;
        for (OrderItemAddon orderItemAddon : orderItem.order_item_addons) {
            addonsPrice += orderItemAddon.total;
        }
        return addonsPrice;
    }

    /**
     * Same summing for ingredient rows; the result is a per-unit amount that validateItems
     * multiplies by quantity.
     */
    private float getIngredientPrice(OrderItem orderItem) {
        float ingredientsPrice = 0;
        for (OrderItemIngredient orderItemIngredient : orderItem.order_item_ingredients) {
            ingredientsPrice += orderItemIngredient.total;
        }
        return ingredientsPrice;
    }

    /**
     * Ignores its parameters and saves whatever validateItems last put in toBeSavedOrderItems.
     */
    private class SaveOrderItemAsync extends AsyncTask<OrderItem, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(OrderItem... orderItems1) {
            try {
                for (OrderItem orderItem : toBeSavedOrderItems) {
                    // Every saved line, including the reduced original, is stamped with the
                    // current time.
                    orderItem.created_at = CommonFunctions.convertMsToDesiredFormat(System.currentTimeMillis(), Constants.PHP_DATE_TIME_FORMAT_ZULU);
                    // The row id returned by insert becomes _id and is the key that the child rows
                    // below link to.
                    orderItem._id = (int) appDatabase.orderItemDao().insert(orderItem);
                    // insert addon and ingredients
                    appDatabase.orderItemAddonDao().deleteAll(orderItem._id);
                    appDatabase.orderItemIngredientDao().deleteAll(orderItem._id);
                    // A failure while writing addons is swallowed and saving continues. An
                    // ingredient failure reaches the outer catch, which skips the remaining lines
                    // and the order total update.
                    try {
                        if (orderItem.order_item_addons != null) {
                            Float subTotal = 0f;
                            for (OrderItemAddon orderItemAddon : orderItem.order_item_addons) {
                                // Each child row gets cleared keys so it inserts as a new row, is
                                // linked to the parent's _id, and has its total recomputed as
                                // quantity × price.
                                orderItemAddon._id = 0;
                                orderItemAddon.id = null;
                                orderItemAddon._order_item_id = orderItem._id;
                                orderItemAddon.total = orderItemAddon.quantity * orderItemAddon.price;
                                subTotal += orderItemAddon.total;
                            }
                            appDatabase.orderItemAddonDao().insertAll(orderItem.order_item_addons);
                        }
                    } catch (Exception ex) {
                    }

                    if (orderItem.order_item_ingredients != null) {
                        Float subTotal = 0f;
                        for (OrderItemIngredient orderItemIngredient : orderItem.order_item_ingredients) {
                            orderItemIngredient._id = 0;
                            orderItemIngredient.id = null;
                            orderItemIngredient._order_item_id = orderItem._id;
                            orderItemIngredient.total = orderItemIngredient.quantity * orderItemIngredient.price;
                            subTotal += orderItemIngredient.total;
                        }
                        appDatabase.orderItemIngredientDao().insertAll(orderItem.order_item_ingredients);
                    }
                }
                //update total amount for order split
                if (originalItem._order_split_id > 0) {
                    appDatabase.orderSplitDao().updateTotalAmount(originalItem._order_id, originalItem._order_split_id);
                }
                Order order = appDatabase.orderDao().view(originalItem._order_id);
                // The order sub_total is re-read from its stored items. Example: 20 with delivery
                // 2, service 1, gratuity 0 and discount 3 gives a total of 20.
                order.sub_total = myApp.appDatabase.orderDao().getItemSubTotal(originalItem._order_id);
                order.total = order.sub_total + order.delivery_charge + order.service_charge + order.gratuity - order.discount;
                order.updated_at = CommonFunctions.convertMsToDesiredFormat(System.currentTimeMillis(), Constants.PHP_DATE_TIME_FORMAT_ZULU);
                appDatabase.orderDao().update(order);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String string) {
            super.onPostExecute(string);
            try {
                // Broadcasts the order update with the order id so the cart can refresh, then
                // closes the dialog. This runs even when the background save failed.
                myApp.notifyCart(getActivity(), new Intent(Constants.EPOS_ORDER_UPDATE).putExtra("_order_id", originalItem._order_id).putExtra("result", true).putExtra("ingredients", true));
                dismiss();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
