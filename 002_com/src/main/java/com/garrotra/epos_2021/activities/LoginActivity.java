/*
 * Lists the enabled users from the local database in a three-column grid. Tapping a user selects
 * it and clears the entered digits; the adapter's second callback asks the server to log that user
 * out. The on-screen keypad builds the password in etPassword, and submit calls login. Login needs
 * a selected user and a matching password, then stores the user, its parsed permissions and
 * whether the device was offline, and replaces the whole task with the home screen.
 */
package com.garrotra.epos_2021.activities;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.adapters.MiniUserAdapter;
import com.garrotra.epos_2021.base.BaseActivity;
import com.garrotra.epos_2021.models.Admin;
import com.garrotra.epos_2021.models.EposUserPermission;
import com.garrotra.epos_2021.models.User;
import com.garrotra.epos_2021.network.ApiEndPoints;
import com.garrotra.epos_2021.storageutils.MyPreferences;
import com.garrotra.epos_2021.utils.ToastUtils;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The staff login: a user picked from the pulled users enters the PIN (the user's password), checked on the device
 * so it works offline too. Saves the user and the permissions, then opens the home screen.
 */
public class LoginActivity extends BaseActivity {

    private final MyApp myApp = MyApp.getInstance();
    private final MyPreferences myPreferences = myApp.myPreferences;
    /**
     * Filled once in initViews; the adapter holds this same list, so any change to it must be
     * followed by notifyDataSetChanged.
     */
    private final ArrayList<User> users = new ArrayList<>();
    private MiniUserAdapter userAdapter;
    /**
     * Null until a grid tap, and login refuses to go on while it is null.
     */
    private User selectedUser;
    private EditText etPassword;

    @Override
    protected void setXML() {
        super.setXML();
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void initViews() {
        super.initViews();
        Admin admin = myPreferences.getLoggedInAdmin();
        if (admin != null && admin.selected_business != null) {
            ((TextView) findViewById(R.id.tvBusinessName)).setText(admin.selected_business.name);
        }
        etPassword = findViewById(R.id.etPassword);
        RecyclerView rvUsers = findViewById(R.id.rvUsers);
        rvUsers.setLayoutManager(new GridLayoutManager(this, 3));
        // Selecting a user empties the field, so digits typed for the previously selected user are
        // never submitted for the new one.
        userAdapter = new MiniUserAdapter(false, myPreferences.getOrderSyncMode(), users, (position, object) -> {
            selectedUser = (User) object;
            etPassword.setText("");
        }, (position, object) -> logoutOtherDevice((User) object));
        rvUsers.setAdapter(userAdapter);
        // Users flagged disabled are left out, so they can never be picked.
        for (User user : myApp.appDatabase.userDao().list()) {
            if (!user.disabled) users.add(user);
        }
        userAdapter.notifyDataSetChanged();

        int[] digits = {R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9};
        // The array index is the digit appended, so the ids must stay in the order 0 to 9:
        // digits[3] is btn3 and appends "3".
        for (int i = 0; i < digits.length; i++) {
            // A fresh local per pass, so each lambda captures its own digit.
            String digit = String.valueOf(i);
            findViewById(digits[i]).setOnClickListener(v -> etPassword.append(digit));
        }
        findViewById(R.id.btnClear).setOnClickListener(v -> etPassword.setText(""));
        findViewById(R.id.btnBackSpace).setOnClickListener(v -> {
            String text = etPassword.getText().toString();
            // Backspace on an empty field does nothing; otherwise it drops the last character, so
            // "1234" becomes "123".
            if (!text.isEmpty()) etPassword.setText(text.substring(0, text.length() - 1));
        });
        findViewById(R.id.btnSubmit).setOnClickListener(v -> login());
    }

    private void login() {
        if (selectedUser == null) {
            ToastUtils.makeSnackToast(this, "Please select a user");
            return;
        }
        // A wrong password clears the field so the next attempt starts from nothing.
        if (!selectedUser.passwordMatches(etPassword.getText().toString())) {
            etPassword.setText("");
            ToastUtils.makeSnackToast(this, "Invalid password");
            return;
        }
        // The JSON permission string is parsed into the user and the app-wide
        // MyApp.userPermission; the raw string is saved as well as the user.
        selectedUser.permissions = new Gson().fromJson(selectedUser.string_permission, EposUserPermission.class);
        MyApp.userPermission = selectedUser.permissions;
        myPreferences.saveLoggedInUser(selectedUser);
        myPreferences.saveEposUserPermission(selectedUser.string_permission);
        // Saved as true when the login happened with no connection.
        myPreferences.userLoggedInWithoutInternet(!myApp.isConnected(this));
        Intent intent = new Intent(this, HomeActivity.class);
        // NEW_TASK with CLEAR_TASK empties the back stack, so Back on the home screen cannot
        // return here; finish() then ends this instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    // the switch of a user who is logged in on another device (auto sync mode) logs that user out there
    private void logoutOtherDevice(User user) {
        // The URL is users + id + user_logout. Success only clears is_loggin on the in-memory User
        // the grid shows, then redraws; on failure the flag stays as it was.
        AndroidNetworking.get(ApiEndPoints.users + user.id + ApiEndPoints.user_logout).build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                user.is_loggin = false;
                userAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(ANError anError) {
                ToastUtils.makeSnackToast(LoginActivity.this, "Could not log out " + user.name);
            }
        });
    }
}
