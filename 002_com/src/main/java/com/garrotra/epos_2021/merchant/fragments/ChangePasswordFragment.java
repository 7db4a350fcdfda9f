/*
 * Lets staff reset the password of a user held in the local database. On view creation the
 * fragment loads every stored user into a list shared with MiniUserAdapter, using a background
 * thread, and then refreshes the list on the UI thread. Tapping a row's password action opens a
 * password entry dialog, and a non-empty answer is sent as a POST to that user's change-password
 * endpoint. One progress dialog is shared by the load and the request, and it is dismissed when
 * either finishes.
 */
package com.garrotra.epos_2021.merchant.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.garrotra.R;
import com.garrotra.epos_2021.adapters.MiniUserAdapter;
import com.garrotra.epos_2021.base.BaseFragment;
import com.garrotra.epos_2021.comman.CommonFunctions;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.fragment.ConfirmationDialogFragment;
import com.garrotra.epos_2021.fragment.EnterNewPasswordFragment;
import com.garrotra.epos_2021.models.ApiError;
import com.garrotra.epos_2021.models.User;
import com.garrotra.epos_2021.network.ApiEndPoints;

import java.util.ArrayList;

public class ChangePasswordFragment extends BaseFragment {

    /**
     * Backing list handed to the adapter by reference, so it is filled in place and the adapter is
     * notified rather than replaced.
     */
    private final ArrayList<User> users = new ArrayList<>();
    private RecyclerView rvUsers;
    AlertDialog progressDialog;
    private MiniUserAdapter userAdapter;
    User selectedUser;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_change_password, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        setListeners();
        fetchMiniUsers();
    }

    private void initViews(View view) {
        rvUsers = view.findViewById(R.id.rvUsers);
        progressDialog = CommonFunctions.customProgressDialog(getActivity());

        // The first callback only records the tapped user in selectedUser; the second opens the
        // password dialog for the row's user and captures that user for the request.
        userAdapter = new MiniUserAdapter(true, myPreferences.getOrderSyncMode(), users, (position, item) -> {
            selectedUser = (User) item;
        }, (position, item) -> {
            User user = (User) item;
            EnterNewPasswordFragment enterVoucherAmountFragment = getInstanceEnterNewPasswordFragment("voucher_amount", "Change Password", "Please enter password", 0);
            enterVoucherAmountFragment.show(getChildFragmentManager(), "voucher_amount");
            // The dialog reports its result through this listener; only a non-empty String
            // triggers the request, so a null or blank result leaves the password unchanged.
            enterVoucherAmountFragment.setDialogDismissListener(value -> {
                if (value instanceof String) {
                    String password = (String) value;
                    if (!Validators.isNullOrEmpty(password)) {
                        changePassword(user.id, password);
                    }
                }
            });
            // Non-cancelable, so back presses and outside touches cannot close the password
            // dialog.
            enterVoucherAmountFragment.setCancelable(false);
        });
        rvUsers.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        rvUsers.setAdapter(userAdapter);
    }

    private void fetchMiniUsers() {
        try {
            progressDialog.show();
            new Thread(() -> {
                // Clears and refills the list on the worker thread; the early return skips the UI
                // update when the fragment is no longer attached to an activity.
                users.clear();
                users.addAll(appDatabase.userDao().list());
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                // Adapter notification and dialog dismissal must run on the UI thread, hence
                // runOnUiThread.
                activity.runOnUiThread(() -> {
                    userAdapter.notifyDataSetChanged();
                    progressDialog.dismiss();
                });
            }).start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListeners() {

    }

    private void changePassword(String userId, String passwordToChange) {
        try {
            // The id is appended to the users endpoint prefix, e.g. id 42 gives that prefix
            // followed by 42/change-password; business_id travels as a query parameter and the
            // password as a body parameter.
            String url = ApiEndPoints.users + userId + "/change-password";
            progressDialog.show();
            AndroidNetworking.post(url)
                    .addQueryParameter("business_id", myApp.myPreferences.getBusinessId())
                    .addBodyParameter("password", passwordToChange)
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {
                            progressDialog.dismiss();
                            ConfirmationDialogFragment confirmationReceiptDialogFragment = myApp.getInstanceConfirmationDialog("Message", "Password change succesfully", 0, "Okay", null);
                            confirmationReceiptDialogFragment.show(getChildFragmentManager(), "message");
                            confirmationReceiptDialogFragment.setDialogDismissListener(gotoPrint -> {

                            });
                        }

                        @Override
                        public void onError(ANError anError) {
                            progressDialog.dismiss();
                            // Only HTTP 400 responses show a message, read from the error body
                            // parsed as ApiError; other failures just close the progress dialog.
                            if (anError.getErrorCode() == 400) {
                                String error = anError.getErrorAsObject(ApiError.class).getMessage();
                                ConfirmationDialogFragment confirmationReceiptDialogFragment = myApp.getInstanceConfirmationDialog("Message", error, 2, "Okay", null);
                                confirmationReceiptDialogFragment.show(getChildFragmentManager(), "message");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Packs the dialog's inputs into its arguments Bundle under the keys for_what, title, info and
     * value, so they survive fragment recreation.
     */
    public EnterNewPasswordFragment getInstanceEnterNewPasswordFragment(String for_what, String title, String info, float value) {
        EnterNewPasswordFragment fragment = new EnterNewPasswordFragment();
        Bundle args = new Bundle();
        args.putString("for_what", for_what);
        args.putString("title", title);
        args.putString("info", info);
        args.putFloat("value", value);
        fragment.setArguments(args);
        return fragment;
    }
}
