package com.garrotra.epos_2021.storageutils;

import android.content.Context;
import android.content.SharedPreferences;

import com.garrotra.epos_2021.merchant.models.RestaurantUser;
import com.garrotra.epos_2021.models.Admin;
import com.garrotra.epos_2021.models.BusinessCardReader;
import com.garrotra.epos_2021.models.DepositType;
import com.garrotra.epos_2021.models.Device;
import com.garrotra.epos_2021.models.PrintSetting;
import com.garrotra.epos_2021.models.Printer;
import com.garrotra.epos_2021.models.Restaurant;
import com.garrotra.epos_2021.models.User;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the app keeps between runs: the logged-in admin (with the selected business) and staff user, their tokens,
 * the business id, this registered device, its default printer and card reader, print settings, the restaurant,
 * the order sync mode, the pull status and a few flags. Objects are stored as Gson JSON in SharedPreferences.
 */
public class MyPreferences {

    private static final String PREFERENCES_NAME = "epos_preferences";
    private static final String LOGGED_IN_ADMIN = "logged_in_admin";
    private static final String OFFLINE_LOGIN_ADMIN = "offline_login_admin";
    private static final String ADMIN_LOGGED_IN_WITHOUT_INTERNET = "admin_logged_in_without_internet";
    private static final String LOGGED_IN_USER = "logged_in_user";
    private static final String USER_LOGGED_IN_WITHOUT_INTERNET = "user_logged_in_without_internet";
    private static final String EPOS_USER_PERMISSION = "epos_user_permission";
    private static final String USER_FCM_TOKEN = "user_fcm_token";
    private static final String ADMIN_ACCESS_TOKEN = "admin_access_token";
    private static final String ADMIN_REFRESH_TOKEN = "admin_refresh_token";
    private static final String USER_ACCESS_TOKEN = "user_access_token";
    private static final String USER_REFRESH_TOKEN = "user_refresh_token";
    private static final String BUSINESS_ID = "business_id";
    private static final String CHANGE_BUSINESS = "change_business";
    private static final String MERCHANT_ROLE = "merchant_role";
    private static final String REGISTERED_DEVICE = "registered_device";
    private static final String IS_LOCAL_DEVICE = "is_local_device";
    private static final String REMOTE_DEVICE_ENABLE = "remote_device_enable";
    private static final String CALLER_ID_ENABLE = "caller_id_enable";
    private static final String DEFAULT_PRINTER = "default_printer";
    private static final String DEFAULT_CARD_READER = "default_card_reader";
    private static final String WIFI_CONNECTION_ID = "wifi_connection_id";
    private static final String PRINT_SETTING = "print_setting";
    private static final String IS_PRINT_BILL = "is_print_bill";
    private static final String RESTAURANT = "restaurant";
    private static final String LOGGED_IN_RESTAURANT = "logged_in_restaurant";
    private static final String ORDER_SYNC_MODE = "order_sync_mode";
    private static final String PULL_STATUS = "pull_status";
    private static final String TABLE_HIDE = "table_hide";
    private static final String DEPOSIT_TYPES = "deposit_types";

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public MyPreferences(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    private void saveObject(String key, Object object) {
        preferences.edit().putString(key, object == null ? null : gson.toJson(object)).apply();
    }

    private <T> T getObject(String key, Class<T> type) {
        String json = preferences.getString(key, null);
        return json == null ? null : gson.fromJson(json, type);
    }

    private void saveString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    private void saveBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    // admin (business owner) and staff user

    public void saveLoggedInAdmin(Admin admin) {
        saveObject(LOGGED_IN_ADMIN, admin);
    }

    public Admin getLoggedInAdmin() {
        return getObject(LOGGED_IN_ADMIN, Admin.class);
    }

    /** The admin kept for logging in again while offline; not cleared on logout. */
    public void saveForOfflineLoginLoggedInAdmin(Admin admin) {
        saveObject(OFFLINE_LOGIN_ADMIN, admin);
    }

    public Admin getForOfflineLoginLoggedInAdmin() {
        return getObject(OFFLINE_LOGIN_ADMIN, Admin.class);
    }

    public void adminLoggedInWithoutInternet(boolean loggedInWithoutInternet) {
        saveBoolean(ADMIN_LOGGED_IN_WITHOUT_INTERNET, loggedInWithoutInternet);
    }

    public void saveLoggedInUser(User user) {
        saveObject(LOGGED_IN_USER, user);
    }

    public User getLoggedInUser() {
        return getObject(LOGGED_IN_USER, User.class);
    }

    public void userLoggedInWithoutInternet(boolean loggedInWithoutInternet) {
        saveBoolean(USER_LOGGED_IN_WITHOUT_INTERNET, loggedInWithoutInternet);
    }

    /** The logged-in user's permissions, as JSON. */
    public void saveEposUserPermission(String permissionJson) {
        saveString(EPOS_USER_PERMISSION, permissionJson);
    }

    public void setUserFCMToken(String token) {
        saveString(USER_FCM_TOKEN, token);
    }

    /** 1 = supervisor, 2 = admin of the merchant business. */
    public void saveMerchantRole(int role) {
        preferences.edit().putInt(MERCHANT_ROLE, role).apply();
    }

    public int getMerchantRole() {
        return preferences.getInt(MERCHANT_ROLE, 0);
    }

    // tokens the server hands out in the x-token / x-refresh-token headers

    public void saveAdminTokens(String accessToken, String refreshToken) {
        preferences.edit().putString(ADMIN_ACCESS_TOKEN, accessToken).putString(ADMIN_REFRESH_TOKEN, refreshToken).apply();
    }

    public void saveUserTokens(String accessToken, String refreshToken) {
        preferences.edit().putString(USER_ACCESS_TOKEN, accessToken).putString(USER_REFRESH_TOKEN, refreshToken).apply();
    }

    /** The headers for an admin request, or null when no admin is logged in. */
    public Map<String, String> getAdminAuthToken() {
        return authHeaders(ADMIN_ACCESS_TOKEN, ADMIN_REFRESH_TOKEN);
    }

    /** The headers for a staff user's request, or null when no user is logged in. */
    public Map<String, String> getUserAuthToken() {
        return authHeaders(USER_ACCESS_TOKEN, USER_REFRESH_TOKEN);
    }

    private Map<String, String> authHeaders(String accessKey, String refreshKey) {
        String accessToken = preferences.getString(accessKey, null);
        String refreshToken = preferences.getString(refreshKey, null);
        if (accessToken == null || refreshToken == null) {
            return null;
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("x-token", accessToken);
        headers.put("x-refresh-token", refreshToken);
        return headers;
    }

    // business and this device

    public void saveBusinessId(String businessId) {
        saveString(BUSINESS_ID, businessId);
    }

    public String getBusinessId() {
        return preferences.getString(BUSINESS_ID, null);
    }

    /** Set while the admin switches to another business, so the pull ends at the login screen. */
    public void saveChangeBusiness(boolean changeBusiness) {
        saveBoolean(CHANGE_BUSINESS, changeBusiness);
    }

    public boolean getChangeBusiness() {
        return preferences.getBoolean(CHANGE_BUSINESS, false);
    }

    public void saveRegisteredDevice(Device device) {
        saveObject(REGISTERED_DEVICE, device);
    }

    public Device getRegisteredDevice() {
        return getObject(REGISTERED_DEVICE, Device.class);
    }

    /** Whether this device is the till that prints the orders the other tills send for printing. */
    public void saveIsLocalDevice(boolean isLocalDevice) {
        saveBoolean(IS_LOCAL_DEVICE, isLocalDevice);
    }

    public boolean getIsLocalDevice() {
        return preferences.getBoolean(IS_LOCAL_DEVICE, false);
    }

    /** Whether a remote device prints this device's orders. */
    public void saveRemoteDeviceEnableStatus(boolean enabled) {
        saveBoolean(REMOTE_DEVICE_ENABLE, enabled);
    }

    public boolean getRemoteDeviceEnableStatus() {
        return preferences.getBoolean(REMOTE_DEVICE_ENABLE, false);
    }

    public void saveCallerIdEnableStatus(boolean enabled) {
        saveBoolean(CALLER_ID_ENABLE, enabled);
    }

    public boolean getCallerIdEnableStatus() {
        return preferences.getBoolean(CALLER_ID_ENABLE, false);
    }

    // printing and card reader

    /** The printer chosen in the device settings, with isPrinterConnected as it answered then. */
    public void saveDefaultPrinter(Printer printer) {
        saveObject(DEFAULT_PRINTER, printer);
    }

    /** The default printer when it was connected when chosen, else null. */
    public Printer getDefaultPrinter() {
        return getDefaultPrinter(false);
    }

    /** With forcefully = true the default printer even when it is not connected. */
    public Printer getDefaultPrinter(boolean forcefully) {
        Printer printer = getObject(DEFAULT_PRINTER, Printer.class);
        if (printer == null || forcefully || printer.isPrinterConnected) {
            return printer;
        }
        return null;
    }

    public String getWifiConnectionId() {
        return preferences.getString(WIFI_CONNECTION_ID, null);
    }

    public List<PrintSetting> getPrintSetting() {
        String json = preferences.getString(PRINT_SETTING, null);
        if (json == null) {
            return new ArrayList<>();
        }
        return gson.fromJson(json, new TypeToken<ArrayList<PrintSetting>>() {
        }.getType());
    }

    /** Whether the bill is to be printed (on the remote device) with the next order upload. */
    public void saveIsPrintBill(boolean isPrintBill) {
        saveBoolean(IS_PRINT_BILL, isPrintBill);
    }

    public boolean getIsPrintBill() {
        return preferences.getBoolean(IS_PRINT_BILL, false);
    }

    public void saveDefaultCardReader(BusinessCardReader cardReader) {
        saveObject(DEFAULT_CARD_READER, cardReader);
    }

    public BusinessCardReader getDefaultCardReader() {
        return getObject(DEFAULT_CARD_READER, BusinessCardReader.class);
    }

    public void saveDepositTypes(List<DepositType> depositTypes) {
        saveObject(DEPOSIT_TYPES, depositTypes);
    }

    public ArrayList<DepositType> getDepositTypes() {
        DepositType[] depositTypes = getObject(DEPOSIT_TYPES, DepositType[].class);
        return depositTypes == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(depositTypes));
    }

    // online restaurant

    public void saveRestaurant(JSONObject restaurant) {
        saveString(RESTAURANT, restaurant == null ? null : restaurant.toString());
    }

    public void saveRestaurant(Restaurant restaurant) {
        saveObject(RESTAURANT, restaurant);
    }

    public Restaurant getRestaurant() {
        return getObject(RESTAURANT, Restaurant.class);
    }

    public RestaurantUser getLoggedInRestaurant() {
        return getObject(LOGGED_IN_RESTAURANT, RestaurantUser.class);
    }

    // orders and screens

    /** "auto": orders go to the server as they change; "manual": they are uploaded on demand. */
    public String getOrderSyncMode() {
        return preferences.getString(ORDER_SYNC_MODE, "auto");
    }

    /** Whether this business's data has been pulled to the device already. */
    public void savePullStatus(boolean pulled) {
        saveBoolean(PULL_STATUS, pulled);
    }

    public boolean getPullStatus() {
        return preferences.getBoolean(PULL_STATUS, false);
    }

    public void saveTableHide(boolean hide) {
        saveBoolean(TABLE_HIDE, hide);
    }

    /** True when the tables were left hidden (the dine-in screen then toggles them away). */
    public boolean getTableShow() {
        return preferences.getBoolean(TABLE_HIDE, false);
    }
}
