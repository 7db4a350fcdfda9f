/*
 * Shows a settings menu and swaps the chosen page into nav_setting_fragment. initViews builds the
 * entries, leaving out change password and data management unless MyApp.userPermission allows
 * listing them. It then opens restaurant management as the checked start page. openPage maps an
 * entry id to its fragment, shows feedback as a bottom sheet instead, and clears the fragment back
 * stack before each swap.
 */
package com.garrotra.epos_2021.activities;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.adapters.RecyclerMenuAdapter;
import com.garrotra.epos_2021.base.BaseActivity;
import com.garrotra.epos_2021.merchant.fragments.ChangePasswordFragment;
import com.garrotra.epos_2021.merchant.fragments.SettingsDataManagementFragment;
import com.garrotra.epos_2021.merchant.fragments.SettingsDeviceFragment;
import com.garrotra.epos_2021.merchant.fragments.SettingsFeedbackSubjectBottomSheetFragment;
import com.garrotra.epos_2021.merchant.fragments.SettingsProfileFragment;
import com.garrotra.epos_2021.merchant.fragments.SettingsRestaurantDetailsFragment;
import com.garrotra.epos_2021.merchant.fragments.SettingsRestaurantManagementFragment;
import com.garrotra.epos_2021.models.RecyclerMenuItem;

import java.util.ArrayList;

/**
 * The settings (layout activity_settings, opened from HomeActivity's menu): the pages' menu beside nav_setting_fragment,
 * where the chosen page opens (the restaurant-management hub first; the device settings choose the default printer);
 * the feedback subject is a dialog.
 */
public class SettingsActivity extends BaseActivity {

    /**
     * Menu entries in display order. Their ids must match the cases in openPage, or the entry
     * falls through to the restaurant-management page.
     */
    private final ArrayList<RecyclerMenuItem> items = new ArrayList<>();

    @Override
    protected void setXML() {
        super.setXML();
        setContentView(R.layout.activity_settings);
    }

    @Override
    protected void initViews() {
        super.initViews();
        addItem("restaurant_management", "Restaurant management");
        addItem("profile", "Profile");
        addItem("restaurant_details", "Restaurant details");
        addItem("device_settings", "Device settings");
        // Without parsed permissions (MyApp.userPermission null), both permission-gated entries
        // stay hidden.
        if (MyApp.userPermission != null && MyApp.userPermission.change_password.actions.list)
            addItem("change_password", "Change password");
        addItem("feedback", "Feedback subject");
        if (MyApp.userPermission != null && MyApp.userPermission.clear_database.actions.list)
            addItem("data_management", "Data management");
        RecyclerView rvSettings = findViewById(R.id.rvSettings);
        rvSettings.setLayoutManager(new LinearLayoutManager(this));
        RecyclerMenuAdapter adapter = new RecyclerMenuAdapter(items, true, (position, object) -> openPage(((RecyclerMenuItem) object).id));
        // Checked to match the page opened at the end of initViews.
        adapter.checkedId = "restaurant_management";
        rvSettings.setAdapter(adapter);
        openPage("restaurant_management");
    }

    private void addItem(String id, String title) {
        RecyclerMenuItem item = new RecyclerMenuItem();
        item.id = id;
        item.title = title;
        // Feedback is not checkable because it opens a sheet over the current page, so the checked
        // entry must stay on that page.
        item.isCheckable = !id.equals("feedback");
        items.add(item);
    }

    private void openPage(String id) {
        Fragment page;
        switch (id) {
            // Returns before the back stack is cleared, so the page underneath stays as it was.
            case "feedback":
                new SettingsFeedbackSubjectBottomSheetFragment().show(getSupportFragmentManager(), "feedback_subject");
                return;
            case "profile":
                page = new SettingsProfileFragment();
                break;
            case "restaurant_details":
                page = new SettingsRestaurantDetailsFragment();
                break;
            case "device_settings":
                page = new SettingsDeviceFragment();
                break;
            case "change_password":
                page = new ChangePasswordFragment();
                break;
            case "data_management":
                page = new SettingsDataManagementFragment();
                break;
            // Any unmatched id, including "restaurant_management", opens the restaurant-management
            // hub.
            default:
                page = new SettingsRestaurantManagementFragment();
        }
        // Drops every back stack entry left by the previous page, so Back does not lead into that
        // page's inner screens after the swap.
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getSupportFragmentManager().beginTransaction().replace(R.id.nav_setting_fragment, page).commit();
    }
}
