/*
 * Runs a bulk order action behind a non-cancelable progress dialog. Title, action and order ids
 * come from the fragment arguments. For "complete_orders", a background task sets status "5" on
 * every id in one database update while holding the app lock. Afterwards it starts
 * SingleOrderUploaderService for the first id at position 0. Each update broadcast carrying
 * position p starts the upload for p+1. When p reaches the last index, or the list is empty, the
 * listener gets onDialogDismiss(null) and the dialog closes. The receiver is registered in
 * onResume and unregistered only in onDismiss, so the chain keeps going while the fragment is
 * paused.
 */
package com.garrotra.epos_2021.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.button.MaterialButton;
import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.online.interfaces.DialogDismissListener;
import com.garrotra.epos_2021.services.SingleOrderUploaderService;
import com.garrotra.epos_2021.utils.Constants;

import java.util.ArrayList;

public class OrdersBulkActionPerformDialogFragment extends DialogFragment {

    private DialogDismissListener dialogDismissListener;
    private int type;
    private String title;
    private String info;

    private MaterialButton btnConfirm;

    private TextView tvInfo;
    private String action;
    private ArrayList<Integer> orderIds = new ArrayList<>();

    @Override
    public int getTheme() {
        return R.style.MyDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Back and outside touches cannot close the dialog, so it stays up until the receiver
        // dismisses it at the end of the upload chain.
        getDialog().setCancelable(false);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_bulk_action_perform, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            title = getArguments().getString("title");
            action = getArguments().getString("action");
            orderIds = getArguments().getIntegerArrayList("orderIds");
            initViews(view);
            setListeners();
            performAction();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews(View view) {
        try {
            btnConfirm = view.findViewById(R.id.btnConfirm);
            tvInfo = view.findViewById(R.id.tvInfo);
            TextView tvTitle = view.findViewById(R.id.tvTitle);
            // An empty title hides the title view. Type 2 colours it as a reject and type 1 as an
            // accept; any other type keeps the layout's colour.
            if (Validators.isNullOrEmpty(title)) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setText(title);
            }
            if (Validators.isNullOrEmpty(info)) {
                tvInfo.setVisibility(View.GONE);
            } else {
                tvInfo.setText(info);
            }
            if (type == 2) {
                tvTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.dialog_title_reject));
            } else if (type == 1) {
                tvTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.dialog_title_accept));
            }
            // Confirm is hidden, so the only way the dialog closes is through the broadcast
            // receiver.
            btnConfirm.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void performAction() {
        try {
            // Only "complete_orders" starts any work here. For other actions, progress depends
            // entirely on broadcasts that arrive from elsewhere.
            if (action.equalsIgnoreCase("complete_orders")) {
                new CompleteOrdersAsync().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListeners() {
        try {
            btnConfirm.setOnClickListener(view -> {
                if (dialogDismissListener != null) {
                    dialogDismissListener.onDialogDismiss("confirm");
                }
                dismiss();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (orderUpdateReceiver != null) {
            IntentFilter filter = new IntentFilter(Constants.EPOS_ORDER_UPDATE);
            filter.addAction(Constants.SOCKET_ORDER_UPDATE); // an upload over the socket is answered with its position there
            // Unregistering first means repeated onResume calls never leave a second registration,
            // which would deliver each broadcast twice and start duplicate uploads.
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(orderUpdateReceiver);
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(orderUpdateReceiver, filter);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (orderUpdateReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(orderUpdateReceiver);
        }
    }

    // Uploads the orders one after another: each finished upload triggers the next position
    BroadcastReceiver orderUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent incomingIntent) {
            try {
                // A missing "position" extra reads as -1, which leads to starting the upload at
                // index 0.
                int lastPosition = incomingIntent.getIntExtra("position", -1);

                if (action.equalsIgnoreCase("complete_orders")) {
                    // lastPosition + 2 is the 1-based number of the next order. With 3 ids, a
                    // broadcast with position 0 shows "2 of 3" and starts the upload for index 1.
                    tvInfo.setText(String.format("Completing orders %d of %d", (lastPosition + 2), orderIds.size()));
                } else {
                    tvInfo.setText(String.format("Changing orders %d of %d", (lastPosition + 2), orderIds.size()));
                }

                if (orderIds.size() > 0) {
                    // The chain ends when the reported position is the last index. With 3 ids,
                    // position 2 notifies the listener and dismisses instead of starting another
                    // upload.
                    if (lastPosition == (orderIds.size() - 1)) {
                        if (dialogDismissListener != null) {
                            dialogDismissListener.onDialogDismiss(null);
                        }
                        dismiss();
                    } else {
                        // Follow-up uploads carry "forcefully" set to true and the next index as
                        // "position". The first upload, started in onPostExecute, carries no
                        // "forcefully" extra.
                        getActivity().startService(new Intent(getActivity(), SingleOrderUploaderService.class)
                                .putExtra("forcefully", true)
                                .putExtra("_order_id", orderIds.get(lastPosition + 1)).
                                        putExtra("position", (lastPosition + 1)));
                    }
                } else {
                    if (dialogDismissListener != null) {
                        dialogDismissListener.onDialogDismiss(null);
                    }
                    dismiss();
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }

        }
    };

    /**
     * Executed on THREAD_POOL_EXECUTOR, so it runs in parallel rather than queuing behind other
     * serial AsyncTasks.
     */
    class CompleteOrdersAsync extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... strings) {
            MyApp app = MyApp.getInstance();
            // lockThread is paired with releaseThread in the finally block, so the lock is
            // released even when the update throws.
            app.lockThread();
            try {
                MyApp.getInstance().appDatabase.orderDao().updateOrderStatusInBulk(orderIds, "5");
            } catch (Exception ignored) {
                // Failures are rethrown unchecked. The finally block runs first, and no upload is
                // started because onPostExecute does not run.
                throw new RuntimeException(ignored);
            } finally {
                app.releaseThread();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // If the fragment has detached by the time the update finishes, no upload is started.
            if (getActivity() == null) {
                return;
            }
            // The first upload starts only after the bulk status update has finished. Every later
            // upload is driven by orderUpdateReceiver.
            getActivity().startService(new Intent(getActivity(), SingleOrderUploaderService.class).putExtra("_order_id", orderIds.get(0)).putExtra("position", 0));
        }
    }
}
