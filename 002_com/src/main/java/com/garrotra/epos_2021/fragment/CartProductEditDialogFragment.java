/*
 * Full-screen, right-aligned dialog that edits one cart line. It rebuilds an OrderItem from the
 * "order_item" JSON argument, then loads the product, its addon groups down to grandchild addons,
 * and its ingredients on a background AsyncTask. The user then walks through the addon groups one
 * at a time, with loadIndex marking the current group. Addon taps change quantities on the shared
 * ProductAddon objects (selectedQuantity, selectedOrderItemAddon) and refresh the selected-addon
 * list. On confirm, validateItems turns the selections, ingredients, instruction and chosen
 * quantity into toBeSavedOrderItems, splitting the original line when only part of it is edited,
 * and SaveOrderItemAsync writes them, recomputes order totals and broadcasts a cart update.
 */
package com.garrotra.epos_2021.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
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
import com.garrotra.epos_2021.adapters.ProductAddonAdapter;
import com.garrotra.epos_2021.adapters.ProductIngredientsAdapter;
import com.garrotra.epos_2021.adapters.SelectedAddonAdapter;
import com.garrotra.epos_2021.adapters.SubAddonAdapter;
import com.garrotra.epos_2021.comman.CommonFunctions;
import com.garrotra.epos_2021.comman.MoneyTextWatcher;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.daos.AppDatabase;
import com.garrotra.epos_2021.interfaces.DialogDismissListener;
import com.garrotra.epos_2021.interfaces.RecyclerviewSubAddonItemClickListener;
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
import com.garrotra.epos_2021.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Expects the string arguments "order_item" (JSON of an OrderItem) and "order_type_id". Without
 * arguments orderItem stays null, and later steps fail inside their own try blocks instead of
 * crashing.
 */
public class CartProductEditDialogFragment extends DialogFragment {

    /**
     * Passed to ProductAddonAdapter and to MyApp's addon and product price calculations. It is
     * null when the argument is missing.
     */
    private String orderTypeId;
    /**
     * Both are parsed separately from the same JSON, so they are distinct objects: edits to
     * orderItem never reach originalItem. validateItems parses originalItem again before using it,
     * so repeated confirms always start from the argument values.
     */
    private OrderItem orderItem, originalItem;
    /**
     * Filled by ProductDetailsAsync, either from the database or, for a line with no product_id,
     * as a synthetic misc Product. It stays null if neither succeeds.
     */
    private Product product;

    private EditText etSpecialInstruction, etSpecialInstructionPrice;
    private TextView tvPrice, tvProductName, tvQuantityModified;
    private ImageView ivProduct, ivPlusModify, ivMinusModify;

    private RecyclerView rvProductIngredients, rvProductAddons, rvSelectedProductAddons;
    private ProductIngredientsAdapter productIngredientsAdapter;
    private ProductAddonAdapter productAddonAdapter;
    private SelectedAddonAdapter selectedAddonAdapter;


    private LinearLayout llIngredientsSelect, llAddonsSelect, llLoading, llIngredientsView, llInstHeader, llMainInstructions;

    private View vIngredientsSelect, vAddonsSelect, vInstSelectHeader;
    private TextView tvIngredientsSelect, tvAddonsSelect, tvInstSelectHeader;

    private LinearLayout llAddonsView;
    private MaterialButton btnConfirmInstructions, btnRemoveInstructions;
    private LinearLayout llInstructions;
    private MaterialCardView cvAddSpecialInstruction;
    private MaterialButton btnCancel, btnConfirm, btnSkip;
    private TextView tvAddonName;

    private TextView tvMessage;
    private Chip chipBack;
    private DialogDismissListener dialogDismissListener;
    private TextView tvMaxQty;

    /**
     * Index into productAddons of the addon group shown in the wizard. It is -1 until details
     * load, then starts at 0. loadAddonList ignores values past the last group, so Skip and
     * auto-advance can overshoot harmlessly.
     */
    private int loadIndex = -1;
    /**
     * Shared with the adapters, so it is cleared and refilled in place rather than reassigned; the
     * adapters keep pointing at the same list object.
     */
    private ArrayList<ProductIngredient> productIngredients = new ArrayList<>();
    private ArrayList<ProductAddon> productAddons = new ArrayList<>();
    private ArrayList<OrderItemAddon> orderItemAddons = new ArrayList<>();
    private ArrayList<OrderItemIngredient> orderItemIngredients = new ArrayList<>();
    /**
     * Output of validateItems and input of SaveOrderItemAsync. It holds the edited line, preceded
     * by the reduced original line when the quantity was split.
     */
    private ArrayList<OrderItem> toBeSavedOrderItems = new ArrayList<>();

    //Objects
    private MyApp myApp = MyApp.getInstance();
    /**
     * Database access used from the AsyncTasks and worker threads below, never from the UI thread
     * in this class.
     */
    public AppDatabase appDatabase = myApp.appDatabase;
    /**
     * Number of units of the line this edit applies to. The plus and minus buttons keep it between
     * 1 and orderItem.quantity. For example, with a line of 3 and modifiedQuantity 2, the original
     * keeps 1 unit and a new line of 2 units is saved.
     */
    private int modifiedQuantity = 1;
    private SubAddonAdapter subAddonAdapter;
    /**
     * Records whether the addons tab is active; the three tab listeners set it.
     */
    private boolean addonsViewSelected = true;

    @Override
    public int getTheme() {
        return R.style.MyRightDialog;
    }

    /**
     * The window exists by onStart, so the match-parent size and END gravity are applied here
     * rather than when the view is inflated.
     */
    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getDialog().getWindow().setGravity(Gravity.END);
    }

    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cart_product_edit, container, false);
    }

    /**
     * The order matters. Arguments are parsed first, because initViews hands orderTypeId to the
     * addon adapter. updateViews then fills the header from orderItem before the background load
     * replaces data. Only JSON syntax errors are caught here.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            if (getArguments() != null) {
                orderItem = new Gson().fromJson(getArguments().getString("order_item"), OrderItem.class);
                originalItem = new Gson().fromJson(getArguments().getString("order_item"), OrderItem.class);
                orderTypeId = getArguments().getString("order_type_id");
            }
            initViews(view);
            setListeners();
            updateViews();
            // Runs on the parallel thread pool rather than AsyncTask's default serial executor, so
            // it does not queue behind other tasks.
            new ProductDetailsAsync().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds every view and builds the adapters; runs once, before setListeners.
     */
    private void initViews(View rootView) {

        try {
            tvAddonName = rootView.findViewById(R.id.tvAddonName);
            tvMaxQty = rootView.findViewById(R.id.tvMax);
            chipBack = rootView.findViewById(R.id.chipBack);
            llLoading = rootView.findViewById(R.id.llLoading);
            tvMessage = rootView.findViewById(R.id.tvMessage);
            llIngredientsSelect = rootView.findViewById(R.id.llIngredientsSelect);
            tvIngredientsSelect = rootView.findViewById(R.id.tvIngredientsSelect);
            vIngredientsSelect = rootView.findViewById(R.id.vIngredientsSelect);
            llAddonsSelect = rootView.findViewById(R.id.llAddonsSelect);
            llMainInstructions = rootView.findViewById(R.id.llMainInstructions);
            llInstHeader = rootView.findViewById(R.id.llInstHeader);
            tvAddonsSelect = rootView.findViewById(R.id.tvAddonsSelect);
            tvInstSelectHeader = rootView.findViewById(R.id.tvInstSelectHeader);
            vAddonsSelect = rootView.findViewById(R.id.vAddonsSelect);
            vInstSelectHeader = rootView.findViewById(R.id.vInstSelectHeader);
            tvProductName = rootView.findViewById(R.id.tvProductName);
            tvPrice = rootView.findViewById(R.id.tvPrice);
            ivProduct = rootView.findViewById(R.id.ivProduct);
            tvQuantityModified = rootView.findViewById(R.id.tvModifiedQuantity);
            ivPlusModify = rootView.findViewById(R.id.ivPlusModified);
            ivMinusModify = rootView.findViewById(R.id.ivMinusModified);
            etSpecialInstruction = rootView.findViewById(R.id.etSpecialInstruction);
            etSpecialInstructionPrice = rootView.findViewById(R.id.etSpecialInstructionPrice);
            cvAddSpecialInstruction = rootView.findViewById(R.id.cvAddSpecialInstruction);
            llInstructions = rootView.findViewById(R.id.llInstructions);
            btnRemoveInstructions = rootView.findViewById(R.id.btnRemoveInstruction);
            btnConfirmInstructions = rootView.findViewById(R.id.btnConfirmInstruction);
            llIngredientsView = rootView.findViewById(R.id.llIngredientsView);
            llAddonsView = rootView.findViewById(R.id.llAddonsView);
            rvProductIngredients = rootView.findViewById(R.id.rvProductIngredients);
            rvProductAddons = rootView.findViewById(R.id.rvProductAddons);
            rvSelectedProductAddons = rootView.findViewById(R.id.rvSelectedProductAddons);
            btnCancel = rootView.findViewById(R.id.btnCancel);
            btnSkip = rootView.findViewById(R.id.btnSkip);
            btnConfirm = rootView.findViewById(R.id.btnConfirm);


            // ingredients
            productIngredientsAdapter = new ProductIngredientsAdapter(productIngredients,
                    (position, item) -> {

                    },
                    (position, item) -> {
                    });
            // Ingredients are shown three per row.
            rvProductIngredients.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            rvProductIngredients.setAdapter(productIngredientsAdapter);

            // addons
            productAddonAdapter = new ProductAddonAdapter(getActivity(), productAddons, orderTypeId,
                    (position, item) -> {
                    },
                    (position, item) -> {
                    });
            rvProductAddons.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            rvProductAddons.setAdapter(productAddonAdapter);


            // instruction view setup
            tvMessage.setVisibility(View.GONE);
            llInstructions.setVisibility(View.GONE);
            cvAddSpecialInstruction.setVisibility(View.GONE);

            // Starts empty; loadAddonList feeds it the children of the current addon group. Each
            // plus or minus tap waits 500 ms on the main thread, then runs addAddon (with
            // isFromSelectedProduct false) or minusAddon on a new thread.
            subAddonAdapter = new SubAddonAdapter(new ArrayList<>(), new RecyclerviewSubAddonItemClickListener() {
                @Override
                public void onAddAddonClick(int position, Addon addon, ProductAddon productAddon) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                new Thread(() -> addAddon(addon, productAddon, false)).start();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 500L);

                }

                @Override
                public void onMinusAddonClick(int position, Addon addon, ProductAddon productAddon) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                new Thread(() -> minusAddon(addon, productAddon)).start();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 500L);

                }

                @Override
                public void onItemClick(int position, Addon addon, ProductAddon productAddon) {

                }

            });
            // This replaces the adapter and linear layout manager set on rvProductAddons a few
            // lines above. The list therefore shows the current group's child addons from
            // subAddonAdapter, four per row.
            rvProductAddons.setAdapter(subAddonAdapter);
            rvProductAddons.setLayoutManager(new GridLayoutManager(requireContext(), 4));

            // Selected item Adapter
            selectedAddonAdapter = new SelectedAddonAdapter(new ArrayList<>(),
                    (position, tag, addon, productAddon) -> new GetItemAddonByIdAsync(addon.addon_id, tag, productAddon).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR));
            rvSelectedProductAddons.setAdapter(selectedAddonAdapter);
            rvSelectedProductAddons.setLayoutManager(new LinearLayoutManager(requireContext()));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Undoes one unit of an addon within its group. It decrements the addon's quantity and the
     * group's selectedQuantity, recalculates the addon price, then lowers the matching
     * OrderItemAddon. For example, price 1.50 at quantity 3 becomes quantity 2 with total 3.00.
     * There is no lower bound check here, so callers decide when a minus is allowed.
     */
    private void minusAddon(Addon addon, ProductAddon productAddon) {

        /// Preparing modifiers
        addon.quantity = --addon.quantity;
        Log.e("productAddon", "productAddon minis " + productAddon.isNavigateToNextScreen);
        productAddon.selectedQuantity = (--productAddon.selectedQuantity);
        addon.selected_price = MyApp.calculatedAddonPrice(orderTypeId, addon);
        // Matching is by addon id, and only the first match is changed.
        List<OrderItemAddon> filter = productAddon.selectedOrderItemAddon.stream()
                .filter(c -> Objects.equals(c.addon_id, addon.id))
                .collect(Collectors.toList());
        if (!filter.isEmpty()) {
            OrderItemAddon orderItemAddon = filter.get(0);
            orderItemAddon.quantity = --orderItemAddon.quantity;
            // A record that reaches zero is removed, so it no longer appears in the selected list
            // or in validateItems' output.
            if (orderItemAddon.quantity == 0) {
                productAddon.selectedOrderItemAddon.remove(orderItemAddon);
            } else {
                orderItemAddon.total = (orderItemAddon.price) * (orderItemAddon.quantity);
            }


        }

        // The fragment may have been detached while this ran on a worker thread; notifyList needs
        // an activity.
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        selectedAddonAdapter.notifyList(productAddons, activity);
    }


    /**
     * Adds one unit of an addon to its group, or refuses when the group is already at
     * max_quantity. For example, with max 2 and selectedQuantity 1, a tap raises it to 2. Because
     * the group is now full, the wizard moves to the next group unless this is the last one. A
     * further tap on the same group hits the full check, clears selected and shows "You can select
     * maximum 2 addons".
     */
    private void addAddon(Addon addon, ProductAddon productAddon, boolean isFromSelectedProduct) {
        if (getActivity() == null) return;

        // selected flips on every tap and is forced back to false below when the group is full.
        addon.selected = !addon.selected;
        if (productAddon.selectedQuantity >= productAddon.max_quantity) {
            addon.selected = false;
            // A tap from the selected list on a group the wizard has already left only refreshes
            // that list instead of moving the wizard again.
            if (isFromSelectedProduct && productAddon.isNavigateToNextScreen) {
                selectedAddonAdapter.notifyList(productAddons, requireActivity());
            } else {
                // The wizard advances only when the current group is not the last one.
                if (!(productAddons.size() - 1 == loadIndex)) {
                    productAddon.isNavigateToNextScreen = true;
                    loadIndex++;
                    loadAddonList();

                }

            }
            // The toast is posted to the UI thread because this method runs on a worker thread or
            // inside an AsyncTask's background step.
            requireActivity().runOnUiThread(() -> ToastUtils.makeLongToast(requireContext(), "You can select maximum " + productAddon.max_quantity + " addons"));

            return;

        }


        addon.quantity = ++addon.quantity;
        productAddon.selectedQuantity = (++productAddon.selectedQuantity);
        addon.selected_price = MyApp.calculatedAddonPrice(orderTypeId, addon);
        List<OrderItemAddon> filterItemAddon = productAddon.selectedOrderItemAddon.stream()
                .filter(c -> Objects.equals(c.addon_id, addon.id))
                .collect(Collectors.toList());

        // The first unit of an addon creates its record with quantity 1, so its total equals its
        // calculated price. Later units increment that record and recompute its total.
        if (filterItemAddon.isEmpty()) {
            OrderItemAddon orderItemAddon = new OrderItemAddon();
            orderItemAddon.addon_id = addon.id;
            orderItemAddon.addon_name = addon.name;
            orderItemAddon.price = addon.selected_price;
            orderItemAddon.quantity = 1;
            orderItemAddon.total = (orderItemAddon.price) * (orderItemAddon.quantity);
            orderItemAddon.updater_id = MyApp.getInstance().myPreferences.getLoggedInUser().id;
            productAddon.selectedOrderItemAddon.add(orderItemAddon);

        } else {
            OrderItemAddon orderItemAddon = filterItemAddon.get(0);
            orderItemAddon.quantity = (++orderItemAddon.quantity);
            orderItemAddon.total = (orderItemAddon.price) * (orderItemAddon.quantity);
        }


        // The check runs again after adding, because this unit may have just filled the group. On
        // the last group, or for a selected-list tap on an already-passed group, only the list
        // refreshes; otherwise the wizard moves on and marks the group as passed.
        if (productAddon.selectedQuantity >= productAddon.max_quantity) {
            if (productAddons.size() - 1 == loadIndex) {
                selectedAddonAdapter.notifyList(productAddons, requireActivity());

            } else {
                if (isFromSelectedProduct && productAddon.isNavigateToNextScreen) {
                    selectedAddonAdapter.notifyList(productAddons, requireActivity());
                } else {
                    loadIndex++;
                    loadAddonList();
                    productAddon.isNavigateToNextScreen = true;
                }
            }

        } else {

            selectedAddonAdapter.notifyList(productAddons, requireActivity());


        }


    }


    /**
     * Copies orderItem's name, price and instruction into the views. The cursor goes to the end of
     * the instruction text. The instruction editor with its Remove button is shown when text
     * exists; otherwise the "add instruction" card is shown. Confirm is always hidden afterwards.
     */
    private void updateViews() {

        try {
            if (orderItem != null) {

                tvProductName.setText(orderItem.product_name);
                // The price is shown as the currency symbol followed by the value formatted with
                // MyApp.df.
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
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires every button and tab. All handlers swallow their own exceptions, so a failure inside
     * one leaves the dialog open and unchanged past that point.
     */
    private void setListeners() {
        try {

            etSpecialInstructionPrice.addTextChangedListener(new MoneyTextWatcher(etSpecialInstructionPrice));
            // Leaving the addons tab stores whether Skip and Back were visible before hiding them,
            // so the addons tab can restore the wizard buttons on return. With no ingredients, the
            // loading panel shows a message instead of the grid.
            llIngredientsSelect.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        addonsViewSelected = false;
                        changeColors(llIngredientsSelect);
                        addonSkipButtonLastVisible = btnSkip.getVisibility() == View.VISIBLE;
                        addonBackButtonLastVisible = btnCancel.getVisibility() == View.VISIBLE;
                        llMainInstructions.setVisibility(View.GONE);
                        llAddonsView.setVisibility(View.GONE);
                        rvSelectedProductAddons.setVisibility(View.GONE);
                        btnSkip.setVisibility(View.GONE);
                        btnCancel.setVisibility(View.GONE);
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


            // Returning to addons restores Skip and Back from the saved flags. With no addon
            // groups, a message replaces the list.
            llAddonsSelect.setOnClickListener(v -> {

                try {
                    addonsViewSelected = true;
                    changeColors(llAddonsSelect);
                    llMainInstructions.setVisibility(View.GONE);
                    llIngredientsView.setVisibility(View.GONE);
                    rvSelectedProductAddons.setVisibility(View.VISIBLE);
                    btnSkip.setVisibility(addonSkipButtonLastVisible ? View.VISIBLE : View.GONE);
                    btnCancel.setVisibility(addonBackButtonLastVisible ? View.VISIBLE : View.GONE);
                    if (productAddons.size() == 0) {
                        llAddonsView.setVisibility(View.GONE);
                        showError("There are no options available for\n selected product to apply");
                    } else {
                        llLoading.setVisibility(View.GONE);
                        llAddonsView.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {

                }
            });


            // The instructions tab also saves the wizard button state and hides the addon views
            // and the loading panel.
            llInstHeader.setOnClickListener(v -> {
                try {
                    addonsViewSelected = false;
                    changeColors(llInstHeader);
                    llIngredientsView.setVisibility(View.GONE);
                    llMainInstructions.setVisibility(View.VISIBLE);
                    addonSkipButtonLastVisible = btnSkip.getVisibility() == View.VISIBLE;
                    addonBackButtonLastVisible = btnCancel.getVisibility() == View.VISIBLE;
                    llAddonsView.setVisibility(View.GONE);
                    rvSelectedProductAddons.setVisibility(View.GONE);
                    btnSkip.setVisibility(View.GONE);
                    btnCancel.setVisibility(View.GONE);
                    llLoading.setVisibility(View.GONE);
                } catch (Exception e) {

                }
            });

            // Opens the instruction editor with the cursor at the end of the text. Remove is
            // offered only when orderItem already holds an instruction; Confirm stays hidden.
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
            // Enter hides the keyboard and triggers the instruction Confirm button. Returning
            // false lets the EditText still handle the key itself.
            etSpecialInstruction.setOnKeyListener((v, keyCode, event) -> {
                try {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        CommonFunctions.hideKeyboard(getActivity(), etSpecialInstruction);
                        btnConfirmInstructions.performClick();
                    }
                } catch (Exception e) {

                }
                return false;
            });
            // Writes to orderItem only when the instruction text is non-empty; an empty price
            // field means 0. If the price text does not parse, the exception is swallowed after
            // special_instruction is already set, and updateViews is skipped.
            btnConfirmInstructions.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    try {
                        if (!Validators.isNullOrEmpty(etSpecialInstruction.getText().toString())) {
                            orderItem.special_instruction = etSpecialInstruction.getText().toString();
                            if (Validators.isNullOrEmpty(etSpecialInstructionPrice.getText().toString())) {
                                orderItem.instruction_price = 0f;
                            } else {
                                orderItem.instruction_price = Float.parseFloat(etSpecialInstructionPrice.getText().toString());
                            }
                        }

                        updateViews();
                    } catch (Exception e) {

                    }
                }
            });
            // Clears both fields and the model values, and swaps the editor for the "add
            // instruction" card.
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
                        orderItem.instruction_price = 0f;
                    } catch (Exception e) {

                    }
                }
            });
            // The quantity cannot exceed the line's current quantity; further taps only redraw the
            // same number.
            ivPlusModify.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        if (modifiedQuantity < orderItem.quantity) {
                            modifiedQuantity += 1;
                        }

                        tvQuantityModified.setText(modifiedQuantity + "");
                    } catch (Exception e) {

                    }
                }
            });
            // The quantity never goes below 1.
            ivMinusModify.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        if (modifiedQuantity > 1) {
                            modifiedQuantity -= 1;
                        }

                        tvQuantityModified.setText(modifiedQuantity + "");
                    } catch (Exception e) {

                    }
                }
            });

            // Saving starts only when validateItems returns true. It returns false both on invalid
            // input and when it has just moved the wizard forward.
            btnConfirm.setOnClickListener(v -> {
                try {
                    hideKeyBoard();
                    if (validateItems()) {
                        saveOrderItem();
                    }
                } catch (Exception e) {

                }
            });

            // Back steps to the previous addon group and does nothing on the first one.
            btnCancel.setOnClickListener(v -> {
                try {
                    if (loadIndex > 0) {
                        loadIndex--;
                        loadAddonList();

                    }
                } catch (Exception e) {

                }
            });
            // Skip always advances; loadAddonList ignores an index past the last group.
            btnSkip.setOnClickListener(v -> {
                loadIndex++;
                loadAddonList();
            });

            // Closes without saving anything.
            chipBack.setOnClickListener(v -> {
                hideKeyBoard();
                dismiss();
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideKeyBoard() {
        CommonFunctions.hideKeyboard(getActivity(), etSpecialInstruction);
        CommonFunctions.hideKeyboard(getActivity(), etSpecialInstructionPrice);
    }

    /**
     * Builds the items to save and returns true only when they are ready. needToBeSave is true
     * when the chosen quantity differs from the line's quantity. In that case the original line
     * keeps the remainder: quantity 3 at price 4.00 with modifiedQuantity 1 leaves quantity 2 and
     * sub_total 8.00. Per-unit addon, ingredient and instruction prices are then multiplied by 2
     * and added to the total. The reduced original is added only when the wizard is not showing
     * "Next", or when there are no addon groups.
     */
    private boolean validateItems() {

        try {
            if (getArguments() != null) {
                originalItem = new Gson().fromJson(getArguments().getString("order_item"), OrderItem.class);
            }
            boolean needToBeSave = (originalItem.quantity != modifiedQuantity);
            ArrayList<OrderItem> orderItems = new ArrayList<>();
            if (needToBeSave) {
                if ((!btnConfirm.getText().toString().equalsIgnoreCase("next") || (productAddons != null && productAddons.isEmpty()))) {


                    // Sent-to-kitchen quantity is reduced by the split amount only when some units
                    // were already sent.
                    if (originalItem.sent_to_kitchen_quantity != 0) {
                        originalItem.sent_to_kitchen_quantity -= modifiedQuantity;
                    }


                    originalItem.quantity -= modifiedQuantity;

                    originalItem.sub_total = originalItem.quantity * originalItem.price;
                    originalItem.addons_price = getAddonPrice(originalItem);
                    originalItem.ingredients_price = getIngredientPrice(originalItem);
                    originalItem.total = originalItem.sub_total + (originalItem.addons_price * originalItem.quantity) + (originalItem.ingredients_price * originalItem.quantity) + (originalItem.instruction_price * originalItem.quantity);
                    originalItem.updater_id = myApp.myPreferences.getLoggedInUser().id;
                    orderItems.add(originalItem);
                }
            }


            // Walks the addon groups in order. A group with nothing selected and min_quantity 0 is
            // skipped. Any other group must satisfy min_quantity <= selectedQuantity <=
            // max_quantity. For example, min 1 and max 3 with 0 selected fails, and so does 4
            // selected.
            ArrayList<OrderItemAddon> orderItemsAddon = new ArrayList<>();
            int addonIndex = -1;
            for (ProductAddon pAddon : productAddons) {
                addonIndex++;
                // skip addons that are optional and have nothing selected
                if (pAddon.selectedQuantity != 0 || pAddon.min_quantity != 0) {
                    if (!(pAddon.selectedQuantity >= pAddon.min_quantity && pAddon.selectedQuantity <= pAddon.max_quantity)) {
                        productAddonAdapter.expandedPosition = addonIndex;
                        String message;
                        if (pAddon.addon != null) {
                            message = "Please select " + pAddon.addon.name;
                        } else {
                            message = "Please select addon";
                        }
                        productAddonAdapter.notifyDataSetChanged();
                        // While the wizard still shows "Next", a failed group moves the wizard
                        // forward. Otherwise the wizard jumps to the failing group and a
                        // confirmation dialog names it.
                        if (btnConfirm.getText().toString().equalsIgnoreCase("next")) {
                            loadIndex++;
                            loadAddonList();

                        } else {
                            loadIndex = addonIndex;
                            loadAddonList();
                            myApp.getInstanceConfirmationDialog("Addon required", message, (short) 2, "Okay", null).show(
                                    getChildFragmentManager(), "action");
                        }

                        return false;
                    } else {
                        // add addons

                        //Main addon item
                        OrderItemAddon orderItemAddon = new OrderItemAddon();
                        orderItemAddon.addon_id = pAddon.addon.id;
                        orderItemAddon.addon_name = pAddon.addon.name;
                        orderItemAddon.price = pAddon.addon.selected_price;
                        orderItemAddon.updater_id = MyApp.getInstance().myPreferences.getLoggedInUser().id;
                        orderItemAddon.quantity = 1;
                        orderItemAddon.total = (orderItemAddon.price) * (orderItemAddon.quantity);
                        orderItemsAddon.add(orderItemAddon);
                        orderItemsAddon.addAll(pAddon.selectedOrderItemAddon);

                        // While the button reads "Next", the first group that has selections or is
                        // required ends the pass here by advancing the wizard one step. The
                        // collected addons are discarded, so saving happens only from "Confirm".
                        if (btnConfirm.getText().toString().equalsIgnoreCase("next")) {
                            loadIndex++;
                            loadAddonList();
                            return false;
                        }
                    }


                }
            }

            // Only ingredients with quantity above 0 are stored. An ingredient flagged
            // isAlreadyRemoved is saved as "without" at price_without; otherwise as "with" at
            // price. Either way total = price × quantity.
            ArrayList<OrderItemIngredient> orderItemsIngredients = new ArrayList<>();
            for (ProductIngredient pIngredient : productIngredients) {
                if (pIngredient.quantity > 0) {
                    OrderItemIngredient orderItemIngredient = new OrderItemIngredient();
                    orderItemIngredient.product_ingredient_id = pIngredient.id;
                    orderItemIngredient.order_id = orderItem.order_id;
                    orderItemIngredient.updater_id = myApp.myPreferences.getLoggedInUser().id;
                    orderItemIngredient.ingredient_id = pIngredient.ingredient_id;
                    orderItemIngredient.ingredient_name = pIngredient.ingredient_name;
                    orderItemIngredient.quantity = pIngredient.quantity;
                    if (pIngredient.isAlreadyRemoved) {
                        orderItemIngredient.without = true;
                        orderItemIngredient.with = false;
                        orderItemIngredient.price = pIngredient.price_without;
                        orderItemIngredient.total = (orderItemIngredient.price) * (orderItemIngredient.quantity);
                    } else {
                        orderItemIngredient.without = false;
                        orderItemIngredient.with = true;
                        orderItemIngredient.price = pIngredient.price;
                        orderItemIngredient.total = (orderItemIngredient.price) * (orderItemIngredient.quantity);
                    }
                    orderItemsIngredients.add(orderItemIngredient);
                }
            }

            // When splitting, the edited copy drops its row ids so it is saved apart from the
            // original line; originalItem keeps the existing ids.
            if (needToBeSave) {
                orderItem._id = 0;
                orderItem.id = null;
            }
            // Name and id are refreshed from the loaded product. The unit price is recalculated
            // for the order type unless the line is misc.
            if (product != null) {
                orderItem.product_name = product.name;
                orderItem.product_id = product.id;
                if (!orderItem.misc) {
                    orderItem.price = MyApp.calculatedProductPrice(orderTypeId, product);
                }
            }
            orderItem.quantity = modifiedQuantity;
            // The edited line's sent-to-kitchen quantity is reset to the edited quantity.
            orderItem.sent_to_kitchen_quantity = modifiedQuantity;
            if (!Validators.isNullOrEmpty(etSpecialInstructionPrice.getText().toString())) {
                orderItem.instruction_price = Float.parseFloat(etSpecialInstructionPrice.getText().toString());
            } else {
                orderItem.instruction_price = 0f;
            }
            orderItem.special_instruction = etSpecialInstruction.getText().toString();
            // The total is sub_total plus per-unit addon, ingredient and instruction prices times
            // quantity. For example, price 5.00, quantity 2, addons 1.50, ingredients 0.50,
            // instruction 0 gives 10.00 + 3.00 + 1.00 = 14.00.
            orderItem.sub_total = orderItem.quantity * orderItem.price;
            orderItem.order_item_addons = orderItemsAddon;
            orderItem.addons_price = getAddonPrice(orderItem);
            // Replace Order Item Unique ID
            if (needToBeSave) {
                // A split line gets a new unique id built from the current time in seconds
                // together with the business id, device id and product id, so it does not share
                // the original line's id.
                long utc = System.currentTimeMillis() / 1000;
                orderItem.item_unique_id = utc + MyApp.getInstance().myPreferences.getBusinessId() + MyApp.getInstance().myPreferences.getRegisteredDevice().id + orderItem.product_id;
            }

            orderItem.order_item_ingredients = orderItemsIngredients;
            orderItem.ingredients_price = getIngredientPrice(orderItem);
            orderItem.total = orderItem.sub_total + (orderItem.addons_price * orderItem.quantity) + (orderItem.ingredients_price * orderItem.quantity) + (orderItem.instruction_price * orderItem.quantity);
            orderItem.updater_id = myApp.myPreferences.getLoggedInUser().id;
            orderItems.add(orderItem);

            // Replaced as a whole, so a repeated confirm never saves items from an earlier
            // attempt.
            toBeSavedOrderItems.clear();
            toBeSavedOrderItems.addAll(orderItems);

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void saveOrderItem() {
        SaveOrderItemAsync saveOrderItemAsync = new SaveOrderItemAsync();
        saveOrderItemAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Reuses the loading panel as the place to show an empty-state message.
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
     * Dims all three tab indicators to gray at half opacity, then highlights the one whose header
     * was passed in. Headers are compared by reference.
     */
    private void changeColors(View view) {
        try {
            vIngredientsSelect.setBackgroundResource(R.color.light_gray);
            tvIngredientsSelect.setAlpha(0.5f);
            vAddonsSelect.setBackgroundResource(R.color.light_gray);
            tvAddonsSelect.setAlpha(0.5f);
            vInstSelectHeader.setBackgroundResource(R.color.light_gray);
            tvInstSelectHeader.setAlpha(0.5f);
            if (view == llIngredientsSelect) {
                vIngredientsSelect.setBackgroundResource(R.color.persian_green);
                tvIngredientsSelect.setAlpha(1.0f);
            }
            if (view == llAddonsSelect) {
                vAddonsSelect.setBackgroundResource(R.color.persian_green);
                tvAddonsSelect.setAlpha(1.0f);
            }
            if (view == llInstHeader) {
                vInstSelectHeader.setBackgroundResource(R.color.persian_green);
                tvInstSelectHeader.setAlpha(1.0f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds addons and ingredients into task-local lists in the background. onPostExecute then
     * moves them into the shared lists on the UI thread, so the adapters never see half-built
     * data.
     */
    private class ProductDetailsAsync extends AsyncTask<String, String, String> {

        ArrayList<ProductAddon> localAddons = new ArrayList<>();
        ArrayList<ProductIngredient> localIngredients = new ArrayList<>();

        @Override
        protected String doInBackground(String... strings) {
            try {
                // A line already stored (_id > 0) is reloaded by item_unique_id so the edit starts
                // from the saved state. If no row matches, the argument copy is kept.
                if (orderItem._id > 0) {
                    OrderItem orderItemTemp = appDatabase.orderItemDao().viewByUniqueId(orderItem.item_unique_id);
                    orderItem = (orderItemTemp == null) ? orderItem : orderItemTemp;
                }
                try {
                    // A line without a product_id gets a synthetic misc Product carrying the
                    // line's own name and prices.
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

                // Without a product nothing else loads, and onPostExecute leaves the views
                // untouched.
                if (product == null) return null;

                localAddons.addAll(appDatabase.productAddonDao().getProductParentAddon(product.id));
                localIngredients.addAll(appDatabase.productIngredientDao().listByProduct(product.id));

                // For each parent group, loads its addon, that addon's children and each child's
                // children, three levels in all. For a stored line, existing OrderItemAddon rows
                // mark selections and are placed back into selectedOrderItemAddon.
                for (ProductAddon productAddon : localAddons) {
                    productAddon.addon = appDatabase.addonDao().view(productAddon.addon_id);
                    productAddon.addon.children = new ArrayList<>();
                    productAddon.addon.children.addAll(appDatabase.addonDao().list(productAddon.addon.id));


                    // get parent
                    if (orderItem._id > 0 && appDatabase.orderItemAddonDao().find(orderItem._id, productAddon.addon_id) != null) {
                        productAddon.addon.selected = true;
                    }
                    // parentQuantity sums stored quantities of the group's children and
                    // grandchildren and becomes selectedQuantity, so addAddon's max check counts
                    // selections saved earlier. For example, child A with stored quantity 2 and
                    // grandchild B with 1 gives selectedQuantity 3.
                    int parentQuantity = 0;
                    if (productAddon.addon.children != null && productAddon.addon.children.size() > 0) {
                        for (Addon addon : productAddon.addon.children) {
                            Boolean containChildAddon = appDatabase.productAddonDao().getContainChildAddon(product.id, productAddon.id,
                                    addon.id
                            );
                            // A null answer from the DAO counts as not contained.
                            addon.contain = containChildAddon != null && containChildAddon;

                            if (orderItem._id > 0) {
                                OrderItemAddon orderItemAddon = appDatabase.orderItemAddonDao().find(orderItem._id, addon.id);
                                if (orderItemAddon != null) {
                                    parentQuantity += orderItemAddon.quantity;
                                    addon.selected = true;
                                    addon.quantity = orderItemAddon.quantity;
                                    productAddon.selectedOrderItemAddon.add(orderItemAddon);
                                }
                            }
                            addon.children = new ArrayList<>();
                            addon.children.addAll(appDatabase.addonDao().list(addon.id));
                            if (addon.children != null && addon.children.size() > 0) {
                                for (Addon subAddon : addon.children) {
                                    Boolean containSubAddon = appDatabase.productAddonDao().getContainChildAddon(product.id, productAddon.id,
                                            subAddon.id
                                    );
                                    subAddon.contain = containSubAddon != null && containSubAddon;

                                    if (orderItem._id > 0) {
                                        OrderItemAddon itemAddon = appDatabase.orderItemAddonDao().find(orderItem._id, subAddon.id);
                                        if (itemAddon != null) {
                                            parentQuantity += itemAddon.quantity;
                                            // A stored grandchild marks its parent child addon as
                                            // selected and gives it the grandchild's quantity.
                                            addon.selected = true;
                                            addon.quantity = itemAddon.quantity;
                                            productAddon.selectedOrderItemAddon.add(itemAddon);
                                        }
                                    }
                                    // The third level's own children are loaded but not examined
                                    // further.
                                    subAddon.children = new ArrayList<>();
                                    subAddon.children.addAll(appDatabase.addonDao().list(subAddon.id));
                                }
                            }
                        }
                    }
                    productAddon.selectedQuantity = parentQuantity;
                    LogUtils.e(productAddon);
                }
                // For a stored line, each ingredient takes back its saved quantity and its
                // "without" flag.
                for (ProductIngredient productIngredient : localIngredients) {
                    if (orderItem._id > 0) {
                        OrderItemIngredient itemIngredient = appDatabase.orderItemIngredientDao().find(orderItem._id, productIngredient.id);
                        if (itemIngredient != null) {
                            productIngredient.isAlreadyRemoved = itemIngredient.without;
                            productIngredient.quantity = itemIngredient.quantity;
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                if (product != null) {
                    if (myApp.productImageEnabled() && !Validators.isNullOrEmpty(product.image)) {
                        ivProduct.setVisibility(View.VISIBLE);
                        // The image file is read from the app's external files directory
                        // "epos2021", named after the product id with a .png extension.
                        Glide.with(getActivity()).load(new File(getActivity().getExternalFilesDir("epos2021").getAbsolutePath()) + "/" + product.id + ".png").into(ivProduct);
                    } else {
                        ivProduct.setVisibility(View.GONE);
                    }


                    if (Validators.isNullOrEmpty(orderItem.special_instruction)) {
                        cvAddSpecialInstruction.setVisibility(View.VISIBLE);
                    } else {
                        llInstructions.setVisibility(View.VISIBLE);
                        etSpecialInstruction.setText(orderItem.special_instruction);
                        etSpecialInstructionPrice.setText(MyApp.df.format(orderItem.instruction_price));
                        cvAddSpecialInstruction.setVisibility(View.GONE);
                    }


                    // The wizard restarts at the first addon group each time details load.
                    productAddons.clear();
                    loadIndex = 0;
                    productAddons.addAll(localAddons);

                    loadAddonList();


                    productIngredients.clear();
                    productIngredients.addAll(localIngredients);


                    productIngredientsAdapter.notifyDataSetChanged();

                    // For a new line (_id 0) the product's auto flags pick the tab; performClick
                    // runs the tab listeners above. With neither flag, the ingredients tab opens,
                    // showing a message if empty. With auto_addon, the addons tab opens and
                    // ingredients is offered only with auto_modify. The remaining branches run
                    // only when auto_modify is true without auto_addon, and choose by content.
                    if (orderItem._id == 0) {

                        if (!product.auto_addon && !product.auto_modify) {
                            llIngredientsSelect.setVisibility(View.VISIBLE);
                            llAddonsSelect.setVisibility(View.GONE);
                            llIngredientsSelect.performClick();
                        } else if (product.auto_addon) {
                            llAddonsSelect.setVisibility(View.VISIBLE);
                            llAddonsSelect.performClick();
                            if (product.auto_modify) {
                                llIngredientsSelect.setVisibility(View.VISIBLE);
                            } else {
                                llIngredientsSelect.setVisibility(View.GONE);
                            }
                        } else if (productAddons.size() == 0 && productIngredients.size() == 0) {
                            // instruction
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
                    } else {

                        // For a stored line the tab depends on content alone. Addons come first
                        // when present, with ingredients offered beside them if any exist. With
                        // neither, the ingredients tab opens and shows its empty message.
                        if (productAddons.size() == 0 && productIngredients.size() == 0) {
                            // instruction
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
                        } else if (productIngredients.size() > 0) {// ingredients only
                            llIngredientsSelect.setVisibility(View.VISIBLE);
                            llIngredientsSelect.performClick();
                            llAddonsSelect.setVisibility(View.GONE);
                        }

                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Wizard Skip and Back visibility, saved when leaving the addons tab and restored on return.
     */
    boolean addonBackButtonLastVisible = false;
    boolean addonSkipButtonLastVisible = false;

    /**
     * Applies a tap from the selected-addon list. The tag "quantity_modified_add" adds and
     * "quantity_modified_minus" removes; any other tag does nothing.
     */
    private class GetItemAddonByIdAsync extends AsyncTask<OrderItem, String, String> {
        String selectedTag, addonId;
        ProductAddon productAddon;

        GetItemAddonByIdAsync(String addonId, String selectedTag, ProductAddon productAddon) {
            this.selectedTag = selectedTag;
            this.productAddon = productAddon;
            this.addonId = addonId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(OrderItem... orderItems) {
            try {
                Addon addon = appDatabase.addonDao().view(addonId);
                switch (selectedTag) {
                    case "quantity_modified_add":
                        addAddon(addon, productAddon, true);
                        break;
                    case "quantity_modified_minus":
                        minusAddon(addon, productAddon);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);


        }


    }

    /**
     * Sums the totals of the line's addon records, giving a per-unit addon price that callers
     * multiply by quantity. An empty list gives 0.
     */
    private float getAddonPrice(OrderItem orderItem) {
        float addonPrice = 0;
        for (OrderItemAddon orderItemAddon : orderItem.order_item_addons) {
            addonPrice = addonPrice + orderItemAddon.total;
        }
        return addonPrice;
    }

    /**
     * Same per-unit sum for ingredient records.
     */
    private float getIngredientPrice(OrderItem orderItem) {
        float ingredientPrice = 0;
        for (OrderItemIngredient orderItemIngredient : orderItem.order_item_ingredients) {
            ingredientPrice = ingredientPrice + orderItemIngredient.total;
        }
        return ingredientPrice;
    }

    /**
     * Persists toBeSavedOrderItems, then recomputes the parent order, then notifies the cart and
     * closes.
     */
    private class SaveOrderItemAsync extends AsyncTask<OrderItem, String, String> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(OrderItem... orderItems) {
            try {
                for (OrderItem orderItem : toBeSavedOrderItems) {
                    // Every saved item, including the reduced original, gets a fresh created_at.
                    // _id is taken from the row id returned by insert.
                    orderItem.created_at = CommonFunctions.convertMsToDesiredFormat(System.currentTimeMillis(), Constants.PHP_DATE_TIME_FORMAT_ZULU);
                    orderItem._id = (int) appDatabase.orderItemDao().insert(orderItem);


                    // Old addon and ingredient rows for this _id are deleted before reinserting,
                    // so re-saving a line does not duplicate them.
                    appDatabase.orderItemAddonDao().deleteAll(orderItem._id);
                    appDatabase.orderItemIngredientDao().deleteAll(orderItem._id);
                    // Each child record is re-linked to the saved line with its ids reset and its
                    // total recomputed as quantity × price. A failure while writing addons is
                    // ignored, and ingredients are still written.
                    try {
                        if (orderItem.order_item_addons != null) {
                            float addonTotal = 0;
                            for (OrderItemAddon orderItemAddon : orderItem.order_item_addons) {
                                orderItemAddon._id = 0;
                                orderItemAddon.id = null;
                                orderItemAddon._order_item_id = orderItem._id;
                                orderItemAddon.total = orderItemAddon.quantity * orderItemAddon.price;
                                addonTotal = addonTotal + (orderItemAddon.total);
                            }
                            appDatabase.orderItemAddonDao().insertAll(orderItem.order_item_addons);
                        }
                    } catch (Exception ex) {

                    }
                    if (orderItem.order_item_ingredients != null) {
                        float ingredientTotal = 0;
                        for (OrderItemIngredient orderItemIngredient : orderItem.order_item_ingredients) {
                            orderItemIngredient._id = 0;
                            orderItemIngredient.id = null;
                            orderItemIngredient._order_item_id = orderItem._id;
                            orderItemIngredient.total = orderItemIngredient.quantity * orderItemIngredient.price;
                            ingredientTotal = ingredientTotal + (orderItemIngredient.total);
                        }
                        appDatabase.orderItemIngredientDao().insertAll(orderItem.order_item_ingredients);
                    }
                }
                // Set order split amount if exists
                if (originalItem._order_split_id > 0) {
                    appDatabase.orderSplitDao().updateTotalAmount(originalItem._order_id, originalItem._order_split_id);
                }

                // The order's sub_total is re-read from its items, then total = sub_total +
                // delivery + service + gratuity − discount. For example, 20 + 2 + 1 + 0 − 3 = 20.
                Order order = appDatabase.orderDao().view(originalItem._order_id);
                order.sub_total = myApp.appDatabase.orderDao().getItemSubTotal(originalItem._order_id);
                order.total = order.sub_total + order.delivery_charge + order.service_charge + order.gratuity - order.discount;
                order.updated_at = CommonFunctions.convertMsToDesiredFormat(System.currentTimeMillis(), Constants.PHP_DATE_TIME_FORMAT_ZULU);
                appDatabase.orderDao().update(order);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Broadcasts EPOS_ORDER_UPDATE with the order id and closes. This runs even if the
         * background save hit an exception.
         */
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                myApp.notifyCart(getActivity(), new Intent(Constants.EPOS_ORDER_UPDATE)
                        .putExtra("_order_id", originalItem._order_id).putExtra("result", true).putExtra("ingredients", true));

                dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Shows addon group loadIndex in the wizard. An index past the end is logged and ignored. Back
     * is hidden on the first group. Required groups (min_quantity > 0) show their maximum and
     * never offer Skip; optional groups offer Skip except on the last. Confirm reads "Confirm" on
     * the last group and "Next" elsewhere, and validateItems relies on that text.
     */
    private void loadAddonList() {

        if (productAddons.size() - 1 < loadIndex) {
            Log.e("loadAddonList", "loadAddonList " + loadIndex + " productAddonssize " + productAddons.size());
            return;
        }
        ProductAddon productAddon = productAddons.get(loadIndex);
        // The selected list is refreshed on the calling thread before the remaining view updates
        // are posted to the UI thread.
        selectedAddonAdapter.notifyList(productAddons, requireActivity());
        requireActivity().runOnUiThread(() -> {
            if (productAddon != null && productAddon.addon != null) {
                if (loadIndex == 0) {
                    btnCancel.setVisibility(View.GONE);
                } else {
                    btnCancel.setVisibility(View.VISIBLE);
                }

                if (productAddon.min_quantity > 0) {
                    tvAddonName.setText(productAddon.addon.name + " (Required)");
                    tvMaxQty.setText("Max. " + productAddon.max_quantity);
                    tvMaxQty.setVisibility(View.VISIBLE);
                    btnSkip.setVisibility(View.GONE);
                    if (productAddons.size() - 1 == loadIndex) {
                        btnConfirm.setText("Confirm");
                    } else {
                        btnConfirm.setText("Next");
                    }

                } else {
                    tvAddonName.setText(productAddon.addon.name + " (Optional)");
                    tvMaxQty.setVisibility(View.INVISIBLE);
                    if (productAddons.size() - 1 == loadIndex) {
                        btnSkip.setVisibility(View.GONE);
                    } else {
                        btnSkip.setVisibility(View.VISIBLE);
                    }
                    if (productAddons.size() - 1 == loadIndex) {
                        btnConfirm.setText("Confirm");
                    } else {
                        btnConfirm.setText("Next");
                    }
                }

                // The grid is given the current group's children together with the group itself,
                // which the sub-addon tap callbacks pass back.
                subAddonAdapter.notifyList(productAddon.addon.children, productAddon);
            }
        });
    }

}
