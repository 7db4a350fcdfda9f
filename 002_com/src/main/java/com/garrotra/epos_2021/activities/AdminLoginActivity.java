/*
 * Takes an admin from credentials to a registered till. login() posts the email and password, or
 * offline checks them against a stored copy. selectBusiness() chooses the business itself when
 * there is one and lists them when there are several. onBusinessSelected() stores the choice and
 * either reuses this device's registration or has registerDevice() create one, and openPull()
 * hands over to PullActivity. The admin, its offline copy, the business id, the registered device
 * and the pull status all live in MyPreferences, so reopening this screen after a login resumes at
 * the business or device step.
 */
package com.garrotra.epos_2021.activities;

import android.content.Intent;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.base.BaseActivity;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.models.Admin;
import com.garrotra.epos_2021.models.ApiError;
import com.garrotra.epos_2021.models.Business;
import com.garrotra.epos_2021.models.Device;
import com.garrotra.epos_2021.network.ApiEndPoints;
import com.garrotra.epos_2021.storageutils.MyPreferences;
import com.garrotra.epos_2021.utils.ToastUtils;

/**
 * The admin (business owner) login: email and password against the server, then the business (when the admin has
 * several) and the registration of this device for it, then the pull of the business's data. NetworkInterceptor sends
 * the app here when an admin session has expired.
 */
public class AdminLoginActivity extends BaseActivity {

    /**
     * Preference store read and written at every step; what it holds outlives this activity and is
     * read again by initViews on the next launch.
     */
    private final MyPreferences myPreferences = MyApp.getInstance().myPreferences;
    private EditText etEmail, etPassword;
    /**
     * Admin being logged in, either resumed from preferences or replaced by the server response;
     * its selected_business records the chosen business.
     */
    private Admin admin;

    @Override
    protected void setXML() {
        super.setXML();
        setContentView(R.layout.activity_admin_login);
    }

    @Override
    protected void initViews() {
        super.initViews();
        etEmail = findViewById(R.id.etEmail);
        etPassword = findViewById(R.id.etPassword);
        findViewById(R.id.btn_login).setOnClickListener(v -> login());

        // logged in before, but no business chosen or no device registered yet
        admin = myPreferences.getLoggedInAdmin();
        // A stored admin with a stored token means the credentials step already passed. With a
        // business already chosen, only the device name is asked again.
        if (admin != null && myPreferences.getAdminAuthToken() != null) {
            if (admin.selected_business == null) {
                selectBusiness();
            } else {
                registerDevice(admin.selected_business);
            }
        }
    }

    private void login() {
        String email = etEmail.getText().toString().trim();
        String password = etPassword.getText().toString();
        // Only the email is trimmed, so spaces in the password count.
        if (Validators.isNullOrEmpty(email) || Validators.isNullOrEmpty(password)) {
            ToastUtils.makeSnackToast(this, "Please enter email and password");
            return;
        }
        // Offline there is no server check, only the comparison against the admin saved by the
        // last online login.
        if (!MyApp.getInstance().isConnected(this)) {
            loginWithoutInternet(email, password);
            return;
        }
        AndroidNetworking.post(ApiEndPoints.admin_login)
                .addQueryParameter("request_for", "admin")
                .addBodyParameter("login_email", email)
                .addBodyParameter("password", password)
                .build().getAsObject(Admin.class, new ParsedRequestListener<Admin>() {
                    @Override
                    public void onResponse(Admin response) {
                        // The response replaces any admin resumed in initViews. The offline flag
                        // is cleared because this login reached the server.
                        admin = response;
                        myPreferences.saveLoggedInAdmin(admin);
                        myPreferences.adminLoggedInWithoutInternet(false);
                        selectBusiness();
                    }

                    @Override
                    public void onError(ANError anError) {
                        showError(anError);
                    }
                });
    }

    // without internet the admin who last used this device logs in again with the same credentials, onto the data already pulled
    private void loginWithoutInternet(String email, String password) {
        // Passes only when a stored admin with a chosen business and a registered device exists,
        // the email matches ignoring letter case, and the password matches exactly. Any failed
        // condition shows the no-internet message instead.
        Admin offlineAdmin = myPreferences.getForOfflineLoginLoggedInAdmin();
        if (offlineAdmin == null || offlineAdmin.selected_business == null || myPreferences.getRegisteredDevice() == null
                || !email.equalsIgnoreCase(offlineAdmin.login_email) || !password.equals(offlineAdmin.password)) {
            MyApp.getInstance().noInternet(this);
            return;
        }
        // No pull is started: the staff login runs on the data already on the device.
        myPreferences.saveLoggedInAdmin(offlineAdmin);
        myPreferences.saveBusinessId(offlineAdmin.selected_business.id);
        myPreferences.adminLoggedInWithoutInternet(true);
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    private void showError(ANError anError) {
        // A positive error code means the server answered, so its body is read as ApiError for the
        // message. Connection failures, or a body without a message, get the generic text.
        ApiError apiError = anError.getErrorCode() > 0 ? anError.getErrorAsObject(ApiError.class) : null;
        ToastUtils.makeSnackToast(this, apiError != null && apiError.getMessage() != null ? apiError.getMessage() : "Something went wrong, please try again");
    }

    private void selectBusiness() {
        if (admin.businesses == null || admin.businesses.isEmpty()) {
            ToastUtils.makeSnackToast(this, "No business found for this account");
            return;
        }
        // A single business is chosen without showing the list.
        if (admin.businesses.size() == 1) {
            onBusinessSelected(admin.businesses.get(0));
            return;
        }
        // Replaces the login layout with the business list; tapping a row calls onBusinessSelected
        // with that row's business.
        setContentView(R.layout.activity_select_business);
        RecyclerView rvBusinesses = findViewById(R.id.rvBusinesses);
        rvBusinesses.setLayoutManager(new LinearLayoutManager(this));
        rvBusinesses.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_business, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Business business = admin.businesses.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tvBusinessName)).setText(business.name);
                ((TextView) holder.itemView.findViewById(R.id.tvAddress)).setText(business.address + ", " + business.city);
                holder.itemView.setOnClickListener(v -> onBusinessSelected(business));
            }

            @Override
            public int getItemCount() {
                return admin.businesses.size();
            }
        });
    }

    private void onBusinessSelected(Business business) {
        // Saved twice: as the current admin, and as the copy loginWithoutInternet compares
        // against.
        admin.selected_business = business;
        myPreferences.saveLoggedInAdmin(admin);
        myPreferences.saveForOfflineLoginLoggedInAdmin(admin);
        Device device = myPreferences.getRegisteredDevice();
        // Compared before saveBusinessId overwrites the stored id. Switching to another business
        // marks the pull as not done.
        if (!business.id.equals(myPreferences.getBusinessId())) {
            myPreferences.savePullStatus(false);
        }
        myPreferences.saveBusinessId(business.id);
        // A registration is reused only when it belongs to this business; any other business needs
        // a new device registration.
        if (device != null && business.id.equals(device.business_id)) {
            openPull();
        } else {
            registerDevice(business);
        }
    }

    private void registerDevice(Business business) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_register_device, null);
        EditText etDeviceName = view.findViewById(R.id.etDeviceName);
        ((TextView) view.findViewById(R.id.tvBusinessName)).setText(business.name);
        // Not cancelable, so back or an outside tap can't close it; only a successful registration
        // dismisses it.
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).setCancelable(false).create();
        view.findViewById(R.id.btnSubmit).setOnClickListener(v -> {
            String name = etDeviceName.getText().toString().trim();
            if (Validators.isNullOrEmpty(name)) {
                etDeviceName.setError("Please enter a device name");
                return;
            }
            // The platform's ANDROID_ID identifies the device. When it is null, the typed name is
            // sent as device_id instead.
            String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            AndroidNetworking.post(ApiEndPoints.register_device)
                    .addQueryParameter("request_for", "admin")
                    .addBodyParameter("business_id", business.id)
                    .addBodyParameter("name", name)
                    .addBodyParameter("device_id", deviceId != null ? deviceId : name)
                    .addBodyParameter("device_type", "android")
                    .build().getAsObject(Device.class, new ParsedRequestListener<Device>() {
                        @Override
                        public void onResponse(Device device) {
                            // The saved device is what later logins compare against business_id,
                            // and what newItemUniqueId reads the device id from.
                            myPreferences.saveRegisteredDevice(device);
                            dialog.dismiss();
                            openPull();
                        }

                        @Override
                        public void onError(ANError anError) {
                            showError(anError);
                        }
                    });
        });
        dialog.show();
    }

    private void openPull() {
        // Flags the change of business, then opens PullActivity with destination "login". finish()
        // keeps this screen off the back stack.
        myPreferences.saveChangeBusiness(true);
        Intent intent = new Intent(this, PullActivity.class).putExtra("destination", "login");
        startActivity(intent);
        finish();
    }
}
