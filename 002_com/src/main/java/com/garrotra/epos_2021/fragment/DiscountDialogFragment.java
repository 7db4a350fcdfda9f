/*
 * Shows a keypad dialog where the user enters a discount, service charge, gratuity or delivery
 * charge for one order, and hands the amount back through a listener. The arguments supply the
 * order id and a title. A title of "deliveryChargeType" selects a flat-only mode with relabelled
 * quick buttons; any other title allows either a percentage or a flat amount. After the views and
 * listeners are set up, a background task loads the order so that its sub-total can bound the
 * entry, and a local broadcast flagged "refresh" reloads it. Confirm checks the entry against that
 * total, passes the amount to the listener and closes the screen with a back press.
 */
package com.garrotra.epos_2021.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.button.MaterialButton;
import com.garrotra.R;
import com.garrotra.epos_2021.base.BaseFragment;
import com.garrotra.epos_2021.comman.MoneyTextWatcher;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.daos.relations.OrderWithItems;
import com.garrotra.epos_2021.interfaces.DialogDismissListenerCharge;
import com.garrotra.epos_2021.models.Order;
import com.garrotra.epos_2021.utils.Constants;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.Callable;

public class DiscountDialogFragment extends BaseFragment {

    /**
     * Receives the confirmed amount and whether it is flat or a percentage. It stays null unless
     * the host sets it, and in that case confirm only closes the screen.
     */
    private DialogDismissListenerCharge dialogDismissListener;

    private MaterialButton btnCancel, btnConfirm, btn1, btn2, btn3, btn4, btn5, btn6, btn7,
            btn8, btn9, btn0, btnDot, btnPercentage, btnFlat, btnClear, btn30p, btn25p, btn20p, btn15p, btn10p, btn5p;

    private EditText etAmount;
    private String title;
    /**
     * Id of the order to load, read from the "_order_id" argument. It stays 0 when there are no
     * arguments.
     */
    private int _order_id;
    private Order order;
    /**
     * True when the entry is an amount of money, false when it is a percentage. initViews sets it
     * by mode, and the two toggle buttons change it afterwards.
     */
    private boolean flatAmountSelected = true;
    /**
     * Upper bound for the entry and base for the percentage maths. It holds 10 until the order
     * fetch completes and copies the order's sub_total into it.
     */
    private float orderTotal = 10;

    public void setDialogDismissListener(DialogDismissListenerCharge dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_discount_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, title stays null, so the mode check in initViews throws and is caught
        // there, which skips the mode setup.
        try {
            if (getArguments() != null) {
                _order_id = getArguments().getInt("_order_id");
                title = getArguments().getString("title");
            }
            // setListeners uses the buttons that initViews assigns, so it must run after it. The
            // fetch runs last and updates orderTotal later, on the main thread.
            initViews(view);
            setListeners();
            fetchOffline();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews(View view) {
        try {
            TextView tvTitle = view.findViewById(R.id.tvTitle);
            btnCancel = view.findViewById(R.id.btnCancel);
            btnConfirm = view.findViewById(R.id.btnConfirm);
            btn1 = view.findViewById(R.id.btn1);
            btn2 = view.findViewById(R.id.btn2);
            btn3 = view.findViewById(R.id.btn3);
            btn4 = view.findViewById(R.id.btn4);
            btn5 = view.findViewById(R.id.btn5);
            btn6 = view.findViewById(R.id.btn6);
            btn7 = view.findViewById(R.id.btn7);
            btn8 = view.findViewById(R.id.btn8);
            btn9 = view.findViewById(R.id.btn9);
            btn0 = view.findViewById(R.id.btn0);
            btnClear = view.findViewById(R.id.btnClear);
            btnDot = view.findViewById(R.id.btnDot);
            etAmount = view.findViewById(R.id.etAmount);
            btnPercentage = view.findViewById(R.id.btnPercentage);
            btnFlat = view.findViewById(R.id.btnFlat);
            btn30p = view.findViewById(R.id.btn30p);
            btn25p = view.findViewById(R.id.btn25p);
            btn20p = view.findViewById(R.id.btn20p);
            btn15p = view.findViewById(R.id.btn15p);
            btn10p = view.findViewById(R.id.btn10p);
            btn5p = view.findViewById(R.id.btn5p);

            // Confirm stays disabled until the second text watcher sees a non-empty entry other
            // than "0.00".
            btnConfirm.setEnabled(false);
            btnDot.setVisibility(View.GONE);

            // In delivery-charge mode the six quick buttons add fixed money amounts instead of
            // percentage points, and the flat/percentage choice is hidden and forced to flat.
            if (title.equals("deliveryChargeType")) {
                tvTitle.setText("Delivery Charge");
                btn5p.setText("0.5");
                btn10p.setText("1");
                btn15p.setText("1.5");
                btn20p.setText("2");
                btn25p.setText("5");
                btn30p.setText("10");
                btnConfirm.setText("Apply Delivery Charge");
                this.btnPercentage.setVisibility(View.GONE);
                this.btnFlat.setVisibility(View.GONE);
                // changeBtnColor greys both toggles and then highlights btnFlat, which matches
                // flatAmountSelected being true below.
                changeBtnColor(this.btnFlat);
                flatAmountSelected = true;
            } else {
                tvTitle.setText(title);
                btnConfirm.setText("Apply " + title);
                // Every other title starts in percentage mode, with that toggle highlighted.
                changeBtnColor(this.btnPercentage);
                flatAmountSelected = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListeners() {
        try {
            btnPercentage.setOnClickListener(v -> {
                changeBtnColor(v);
                flatAmountSelected = false;
            });
            btnFlat.setOnClickListener(v -> {
                changeBtnColor(v);
                flatAmountSelected = true;
            });
            etAmount.addTextChangedListener(new MoneyTextWatcher(etAmount));
            etAmount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Re-checked after every edit, including the ones made by the keypad buttons
                    // through setText.
                    btnConfirm.setEnabled(!Validators.isNullOrEmpty(etAmount.getText().toString()) && !etAmount.getText().toString().equalsIgnoreCase("0.00"));
                }
            });
            btnCancel.setOnClickListener(v -> {
                getActivity().onBackPressed();
            });
            btnConfirm.setOnClickListener(v -> {
                float finalTotal = 0.0f;
                // Commas are removed before parsing. Confirm is only enabled for a non-empty
                // entry, so there is text to parse.
                finalTotal = Float.parseFloat(etAmount.getText().toString().replace(",", ""));
                // Keeps the raw entry, because finalTotal may be turned into a money amount below.
                float typedValue = Float.parseFloat(etAmount.getText().toString().replace(",", ""));
                // A percentage of at most 100 is converted to money. For example, 15 with an
                // orderTotal of 40 gives 15 * 40 / 100 = 6.0.
                if (!flatAmountSelected && finalTotal <= 100) {
                    //calculate percentage
                    if (orderTotal > 0) {
                        finalTotal = (finalTotal * orderTotal) / 100;
                    } else {
                        finalTotal = 0.0f;
                    }
                }
                // Uses the raw entry, so 150 in percentage mode is rejected here, before the total
                // check.
                if (!flatAmountSelected && typedValue > 100) {
                    ConfirmationDialogFragment instanceConfirmationDialog = myApp.getInstanceConfirmationDialog(
                            "Error",
                            "The percentage must be less than 100.",
                            1, "", "Cancel");
                    instanceConfirmationDialog.show(requireActivity().getSupportFragmentManager(), "confirm");
                    instanceConfirmationDialog.setDialogDismissListener(test -> {
                    });
                } else if (finalTotal > orderTotal) {
                    ConfirmationDialogFragment instanceConfirmationDialog = myApp.getInstanceConfirmationDialog(
                            "Error",
                            "The discount amount must be less than the total order amount.",
                            1, "", "Cancel");
                    instanceConfirmationDialog.show(requireActivity().getSupportFragmentManager(), "confirm");
                    instanceConfirmationDialog.setDialogDismissListener(test -> {
                    });
                } else {
                    // For these three titles the typed figure replaces the converted one. In
                    // percentage mode the listener therefore gets the percentage itself (50, not
                    // 20, for a total of 40) together with PERCENTAGE, and the conversion served
                    // only the total check.
                    if (title.equalsIgnoreCase("Service Charge") || title.equalsIgnoreCase("Discount") || title.equalsIgnoreCase("Gratuity")) {
                        finalTotal = Float.parseFloat(etAmount.getText().toString().replace(",", ""));
                    }

                    if (dialogDismissListener != null) {
                        // The type constant tells the host whether to read the amount as money or
                        // as a percentage.
                        dialogDismissListener.onDialogDismiss(myApp.roundTo(finalTotal), flatAmountSelected ? Constants.FLAT : Constants.PERCENTAGE);
                    }
                    // Closes this screen whether or not a listener is set.
                    getActivity().onBackPressed();
                }
            });
            // Each digit button appends one character to the current text. The watchers then run
            // on the new value.
            btn1.setOnClickListener(v -> {
                etAmount.setText(etAmount.getText().toString() + "1");
            });
            btn2.setOnClickListener(v -> {
                etAmount.setText(etAmount.getText().toString() + "2");
            });
            btn3.setOnClickListener(v -> {
                etAmount.setText(etAmount.getText().toString() + "3");
            });
            btn4.setOnClickListener(v -> {
                etAmount.setText(etAmount.getText().toString() + "4");
            });
            btn5.setOnClickListener(v -> {
                etAmount.setText(etAmount.getText().toString() + "5");
            });
            btn6.setOnClickListener(v -> {
                etAmount.setText(etAmount.getText().toString() + "6");
            });
            btn7.setOnClickListener(v -> {
                etAmount.setText(etAmount.getText().toString() + "7");
            });
            btn8.setOnClickListener(v -> {
                etAmount.setText(etAmount.getText().toString() + "8");
            });
            btn9.setOnClickListener(v -> {
                etAmount.setText(etAmount.getText().toString() + "9");
            });
            btn0.setOnClickListener(v -> {
                etAmount.setText(etAmount.getText().toString() + "0");
            });
            // Appends a decimal point. The button itself is hidden in initViews.
            btnDot.setOnClickListener(v -> {
                etAmount.setText(etAmount.getText().toString() + ".");
            });
            // Quick-add buttons parse the current entry (commas stripped, trimmed), add their step
            // and truncate to two decimals. For example, "12.50" plus 5 gives 17.50, and in
            // delivery mode "12.50" plus 0.5 gives 13.00. The field must hold a number for the
            // parse to succeed.
            btn5p.setOnClickListener(v -> {
                BigDecimal total = null;
                total = (new BigDecimal(etAmount.getText().toString().replace(",", "").trim()).add(BigDecimal.valueOf(title.equals("deliveryChargeType") ? 0.5 : 5)))
                        .setScale(2, RoundingMode.DOWN);
                etAmount.setText(total.toString());
            });
            btn10p.setOnClickListener(v -> {
                BigDecimal total = null;
                total = (new BigDecimal(etAmount.getText().toString().replace(",", "").trim()).add(BigDecimal.valueOf(title.equals("deliveryChargeType") ? 1 : 10)))
                        .setScale(2, RoundingMode.DOWN);
                etAmount.setText(total.toString());
            });
            btn15p.setOnClickListener(v -> {
                BigDecimal total = null;
                total = (new BigDecimal(etAmount.getText().toString().replace(",", "").trim()).add(BigDecimal.valueOf(title.equals("deliveryChargeType") ? 1.5 : 15)))
                        .setScale(2, RoundingMode.DOWN);
                etAmount.setText(total.toString());
            });
            btn20p.setOnClickListener(v -> {
                BigDecimal total = null;
                total = (new BigDecimal(etAmount.getText().toString().replace(",", "").trim()).add(BigDecimal.valueOf(title.equals("deliveryChargeType") ? 2 : 20)))
                        .setScale(2, RoundingMode.DOWN);
                etAmount.setText(total.toString());
            });
            btn25p.setOnClickListener(v -> {
                BigDecimal total = null;
                total = (new BigDecimal(etAmount.getText().toString().replace(",", "").trim()).add(BigDecimal.valueOf(title.equals("deliveryChargeType") ? 5 : 25)))
                        .setScale(2, RoundingMode.DOWN);
                etAmount.setText(total.toString());
            });
            btn30p.setOnClickListener(v -> {
                BigDecimal total = null;
                total = (new BigDecimal(etAmount.getText().toString().replace(",", "").trim()).add(BigDecimal.valueOf(title.equals("deliveryChargeType") ? 10 : 30)))
                        .setScale(2, RoundingMode.DOWN);
                etAmount.setText(total.toString());
            });
            // Resets the entry to a zero that depends on the mode: "0.00" for a percentage and "0"
            // for a flat amount.
            btnClear.setOnClickListener(v -> {
                if (!flatAmountSelected) {
                    etAmount.setText("0.00");
                } else {
                    etAmount.setText("0");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Greys both toggle buttons and then highlights only the one passed in. Any other view leaves
     * both of them grey.
     */
    private void changeBtnColor(View v) {
        try {
            this.btnPercentage.setBackgroundColor(getResources().getColor(R.color.orders_card_bg_grey));
            this.btnPercentage.setTextColor(getResources().getColor(R.color.reason_normal_text));
            this.btnFlat.setBackgroundColor(getResources().getColor(R.color.orders_card_bg_grey));
            this.btnFlat.setTextColor(getResources().getColor(R.color.reason_normal_text));

            if (v == btnPercentage) {
                this.btnPercentage.setBackgroundColor(getResources().getColor(R.color.persian_green));
                this.btnPercentage.setTextColor(getResources().getColor(R.color.white));
            }
            if (v == btnFlat) {
                this.btnFlat.setBackgroundColor(getResources().getColor(R.color.persian_green));
                this.btnFlat.setTextColor(getResources().getColor(R.color.white));
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts an order load on the shared thread pool. The callback then copies the order's
     * sub-total into orderTotal.
     */
    private void fetchOffline() {
        try {
            // The callback runs from onPostExecute on the main thread, and only when an order was
            // found.
            FetchOrderOfflineAsyncTask fetchOrderOfflineAsyncTask = new FetchOrderOfflineAsyncTask(() -> {
                orderTotal = order.sub_total;
                return null;
            });
            fetchOrderOfflineAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the order and its customer off the main thread into the fragment's order field, then
     * runs the callback it was given.
     */
    private class FetchOrderOfflineAsyncTask extends AsyncTask<Object, Object, Object> {
        Callable<Void> func;

        public FetchOrderOfflineAsyncTask(Callable<Void> func) {
            this.func = func;
        }

        @Override
        protected Object doInBackground(Object... objects) {
            // The lock wraps the database reads, and the finally block releases it even when a
            // read throws.
            myApp.lockThread();
            try {
                OrderWithItems orderWithItems = myApp.appDatabase.orderDao().orderWithItems(_order_id);
                if (orderWithItems != null) {
                    // Writes the fragment's shared order field, which the callback then reads on
                    // the main thread.
                    order = orderWithItems.order;
                    order.customer = appDatabase.customerDao().view(order._customer_id);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                myApp.releaseThread();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // When no order was found, orderTotal keeps its previous value (10 on a first load).
            if (order != null && func != null) {
                try {
                    func.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reloads the order total when another part of the app broadcasts an order update with
     * "refresh" set to true.
     */
    BroadcastReceiver eposOrderUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent.getBooleanExtra("refresh", false)) {
                    fetchOffline();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Registered in onResume and unregistered in onStop, so updates are only received while
        // the fragment is visible.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(eposOrderUpdateReceiver,
                new IntentFilter(Constants.EPOS_ORDER_UPDATE));
    }

    @Override
    public void onStop() {
        super.onStop();
        if (eposOrderUpdateReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(eposOrderUpdateReceiver);
        }
    }

}
