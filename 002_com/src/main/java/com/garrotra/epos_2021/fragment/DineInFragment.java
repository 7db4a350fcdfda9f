/*
 * Shows the dine-in screen: a horizontal strip of floors above a pager with one tables page per
 * floor, plus buttons for new orders, refreshing tables, pushing data, parked calls and hiding
 * tables. When the view is created, initViews finds the views and sets their visibility from the
 * show_title argument and site settings, and setListeners wires the buttons. FloorsAsyncTask then
 * loads floors from the local database into both the strip and the pager, and fetchCallLogs asks
 * the server for parked calls before CallLogAsync merges them with local ones into the Park Calls
 * label. The floor list is shared by the strip adapter and the pager, and both are kept on the
 * same floor through the selected floor id and the page position. A local broadcast receiver,
 * registered in onResume and removed in onDestroy, turns the refresh button red and shows a badge
 * while failed orders exist.
 */
package com.garrotra.epos_2021.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.gson.Gson;
import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.activities.HomeActivity;
import com.garrotra.epos_2021.activities.HomeKitchenDisplayActivity;
import com.garrotra.epos_2021.activities.NewOrderActivity;
import com.garrotra.epos_2021.activities.UploadOrdersActivity;
import com.garrotra.epos_2021.adapters.FloorAdapter;
import com.garrotra.epos_2021.adapters.ViewpagerTabAdapter;
import com.garrotra.epos_2021.base.BaseFragment;
import com.garrotra.epos_2021.comman.CommonFunctions;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.interfaces.DialogDismissListener;
import com.garrotra.epos_2021.models.ApiError;
import com.garrotra.epos_2021.models.CallLogs;
import com.garrotra.epos_2021.models.Floor;
import com.garrotra.epos_2021.models.Order;
import com.garrotra.epos_2021.models.SiteSetting;
import com.garrotra.epos_2021.network.ApiEndPoints;
import com.garrotra.epos_2021.utils.Constants;
import com.garrotra.epos_2021.utils.InternetUtils;
import com.garrotra.epos_2021.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class DineInFragment extends BaseFragment {

    /**
     * Read from the show_title argument, defaulting to true when arguments exist. It selects the
     * fuller layout with action buttons and is passed to each tables page as from_theme2.
     */
    private boolean fromTheme2;

    /**
     * Shared with FloorAdapter and indexed by page position in onPageSelected, so page i must stay
     * floor i; FloorsAsyncTask refills it off the main thread.
     */
    private ArrayList<Floor> floors = new ArrayList<>();
    private FloorAdapter floorAdapter;

    private RecyclerView rvFloors;
    private ViewPager vpTables;
    private ViewpagerTabAdapter viewpagerAdapter;
    private MaterialButton btnNewOrder  , btnRefreshTables , btnParkCalls  , btnPushData;
    private TextView txtCount ;
    private ConstraintLayout constRefreshTables;
    private ImageView ivRefreshTables , ivTableArrow;
    private FloorsAsyncTask floorsAsyncTask;
    private Chip chipBack ;
    private LinearLayout llTitle , llTables , llOrderHistory;
    /**
     * Holds the cloud_system site setting; only a value of yes (any case) shows the push data
     * button.
     */
    private SiteSetting pushDataSetting ;
    private MaterialButton btnTables , btnKitchenScreen;
    /**
     * Created in initViews and dismissed in FloorsAsyncTask.onPostExecute once floors have loaded.
     */
    AlertDialog progressDialog;

    /**
     * Optional parent callback, told Expand or Collapse whenever the tables area is shown or
     * hidden; when null, nobody is told.
     */
    private DialogDismissListener dialogDismissListener;
    public void setDialogDismissListener(DialogDismissListener dismissListener) {
        dialogDismissListener = dismissListener;
    }

    // Updates the failed order counter when a failed order count broadcast arrives
    BroadcastReceiver failedOrderListReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra counts as 0, which takes the reset branch.
            updateFailedOrderUI(intent.getIntExtra(Constants.FAILED_ORDER_COUNT, 0));
        }
    };

    /**
     * With a positive count it shows the refresh area and badge and tints the button red, capping
     * the label: 3 shows "3", 11 shows "10+". With zero or less it hides only the badge and resets
     * the tint, and the refresh area keeps its current visibility.
     */
    private void updateFailedOrderUI(int failedOrderCount) {
        if (failedOrderCount > 0) {
            constRefreshTables.setVisibility(View.VISIBLE);
            btnRefreshTables.setVisibility(View.VISIBLE);
            txtCount.setVisibility(View.VISIBLE);
            btnRefreshTables.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.red));
            if (failedOrderCount > 10) txtCount.setText("10+");
            else txtCount.setText("" + failedOrderCount);
        } else {
            txtCount.setVisibility(View.GONE);
            btnRefreshTables.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.owner_message_background));
        }
    }

    /**
     * Created once per view in onViewCreated. An AsyncTask instance can execute only once, so
     * fetchCallLogs runs it a single time, from either its success path or its error path.
     */
    private CallLogAsync callLogAsync;
    /**
     * Parked calls merged from the local database and the server response. It is cleared before
     * each merge and read on the main thread to build the button label.
     */
    private ArrayList<CallLogs> callList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dine_in, container, false);
    }

    @Override
    protected void manageIntents() {
        super.manageIntents();
        // Without arguments fromTheme2 keeps its default false, which hides the action buttons in
        // initViews.
        if (getArguments() != null) {
            fromTheme2 = getArguments().getBoolean("show_title", true);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Seeds the badge from the sync manager, because the receiver is only registered from here
        // on. A zero count is skipped so the default look stays.
        if (isAdded() && (myApp.orderSyncInDatabaseManager.getFailedOrderCount() != 0))
            updateFailedOrderUI(myApp.orderSyncInDatabaseManager.getFailedOrderCount());

        if (getActivity() != null) {
            // Registered with the activity's LocalBroadcastManager, so only in-process broadcasts
            // with the FAILED_ORDER_RECEIVER action reach it.
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(failedOrderListReceiver, new IntentFilter(Constants.FAILED_ORDER_RECEIVER));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters through the same activity-scoped manager used in onResume.
        if (failedOrderListReceiver != null && getActivity() != null)
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(failedOrderListReceiver);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // initViews must run before setListeners, because the listeners dereference the views
            // and adapters that it creates.
            initViews(view);
            setListeners();

            // Both tasks rely on the adapters from initViews. Floors load at once in the thread
            // pool, while the call log task only starts when fetchCallLogs gets a server answer.
            callLogAsync = new CallLogAsync();
            floorsAsyncTask = new FloorsAsyncTask();
            floorsAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            fetchCallLogs();

            // Starts the host activity's DbSaverAsync with an empty list and false.
            // requireActivity throws when the fragment is detached, and the cast needs a
            // HomeActivity host; either failure lands in the catch after the setup above has
            // already run.
            HomeActivity activity = (HomeActivity) requireActivity();
            activity.new DbSaverAsync().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new ArrayList<>(), false);
        } catch (Exception e) {e.printStackTrace();}
    }

    /**
     * Builds one tables page for a floor, passing floor_id and from_theme2 in its arguments.
     */
    private TablesFragment getInstance(String floorId, boolean fromTheme2) {
        Bundle bundle = new Bundle();
        TablesFragment tablesFragment = new TablesFragment();
        bundle.putString("floor_id", floorId);
        bundle.putBoolean("from_theme2", fromTheme2);
        tablesFragment.setArguments(bundle);
        return tablesFragment;
    }

    private void setListeners() {
        chipBack.setOnClickListener(v -> {
            if (getActivity() != null)
                getActivity().onBackPressed();
        });

        btnNewOrder.setOnClickListener(v -> {
            createNewOrder();
        });

        vpTables.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                try {
                    Floor selectedFloor = floors.get(position);
                    floorAdapter.selectedFloorId = selectedFloor.id;
                    floorAdapter.notifyDataSetChanged();
                    rvFloors.scrollToPosition(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        btnRefreshTables.setOnClickListener(v -> {
            try {
                // Refresh only while no failed orders are pending
                if (txtCount.getVisibility() != View.VISIBLE || txtCount.getText().toString().equals("") || Integer.parseInt(txtCount.getText().toString()) <= 0) {
                    // Asks the visible floor's page to reload, then sends EPOS_ORDER_UPDATE
                    // through myApp.notifyCart with result true and refreshAll set to update.
                    Fragment someFragment = viewpagerAdapter.getItem(vpTables.getCurrentItem());
                    if (someFragment instanceof TablesFragment) {
                        ((TablesFragment) someFragment).fetchFloorDetails();
                    }
                    myApp.notifyCart(getActivity(), new Intent().setAction(Constants.EPOS_ORDER_UPDATE)
                            .putExtra("result", true).putExtra("refreshAll", "update"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        btnPushData.setOnClickListener(v -> {
            try {
                // Uploading needs connectivity, so without a network only a snackbar appears. The
                // upload screen is opened with request code CODE_REFRESH.
                if (!InternetUtils.isNetworkConnected(getActivity())) {
                    ToastUtils.makeSnackToast(getActivity(), "No internet connection");
                } else {
                    startActivityForResult(new Intent(getActivity(), UploadOrdersActivity.class), Constants.CODE_REFRESH);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        btnParkCalls.setOnClickListener(v -> {
            try {
                if (getActivity() != null) {
                    ((HomeActivity) getActivity()).getParkCalls();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Uses the arrow's rotation as the toggle state: 90 degrees means collapsed, so a tap
        // rotates it to 0, shows the strip and pager and reports Expand. Any other angle collapses
        // the area and reports Collapse.
        llTables.setOnClickListener(v -> {
            if (ivTableArrow.getRotation() == 90f) {
                ivTableArrow.setRotation(0f);
                vpTables.setVisibility(View.VISIBLE);
                rvFloors.setVisibility(View.VISIBLE);
                if (dialogDismissListener != null) dialogDismissListener.onDialogDismiss("Expand");
            } else {
                ivTableArrow.setRotation(90f);
                vpTables.setVisibility(View.GONE);
                rvFloors.setVisibility(View.GONE);
                if (dialogDismissListener != null) dialogDismissListener.onDialogDismiss("Collapse");
            }
        });
        btnTables.setOnClickListener(v -> {

            // The button text holds the toggle state: Hide Tables means the tables are showing.
            // After the switch the saved value is true when the text reads Show Tables, that is,
            // when the tables are now hidden.
            if (btnTables.getText().toString().equalsIgnoreCase("hide tables")){
                btnTables.setText("Show Tables");
                vpTables.setVisibility(View.GONE);
                rvFloors.setVisibility(View.GONE);
                if (dialogDismissListener != null) dialogDismissListener.onDialogDismiss("Collapse");
            } else {
                btnTables.setText("Hide Tables");
                vpTables.setVisibility(View.VISIBLE);
                rvFloors.setVisibility(View.VISIBLE);
                if (dialogDismissListener != null) dialogDismissListener.onDialogDismiss("Expand");
            }
            myPreferences.saveTableHide(btnTables.getText().toString().equalsIgnoreCase("Show Tables"));
        });

        btnKitchenScreen.setOnClickListener(v-> startActivity(new Intent(getActivity(), HomeKitchenDisplayActivity.class)));
        // When getTableShow is true, replays a click so the toggle, the saved value and the
        // listener callback all run through the handler above. It must come after
        // setOnClickListener for the click to have any effect.
        if (myPreferences.getTableShow()){
            btnTables.performClick();
        }
    }

    /**
     * Requests all parked call logs in a single unpaginated response and passes the parsed list to
     * callLogAsync. On error the task still runs with no list, so local parked calls are still
     * counted. callList is cleared first in both paths, so a merge never adds onto old entries.
     */
    private void fetchCallLogs() {
        try {
            String endPoint = ApiEndPoints.calllogs;
            AndroidNetworking.get(endPoint)
                    .setTag("fetchCallLogs")
                    .addQueryParameter("status", "parked")
                    .addQueryParameter("nopaginate", "1")
                    .build().getAsObjectList(CallLogs.class, new ParsedRequestListener<List<CallLogs>>() {
                @Override
                public void onResponse(List<CallLogs> response) {
                    try {
                        Log.e("response", "" + response.toString());
                        callList.clear();
                        callLogAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, response);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError anError) {
                    try {
                        callList.clear();
                        callLogAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        if (anError.getErrorCode() == 400) {
                            ApiError apiError = anError.getErrorAsObject(ApiError.class);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the dialog from the fragment shown in the activity's nav_host_fragment. On
     * OrdersAllFragment with an opened order type other than empty, 0 or 6, it goes straight to
     * the new order dialog; otherwise the user picks a type first. For example, an opened type of
     * 3 opens the new order dialog for type 3, while 0 opens type selection.
     */
    private void createNewOrder() {
        try {
            if (getActivity() != null) {
                Fragment currentFragment = getActivity().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
                if (currentFragment instanceof OrdersAllFragment) {
                    String orderTypeId = MyApp.openedOrderTypeId;
                    if (!Validators.isNullOrEmpty(MyApp.openedOrderTypeId) && !MyApp.openedOrderTypeId.equalsIgnoreCase("0")
                            && !MyApp.openedOrderTypeId.equalsIgnoreCase("6")) {
                        openNewOrderDialog(orderTypeId, null);
                    } else openOrderTypeSelectionDialog(null);
                } else {
                    openOrderTypeSelectionDialog(null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog returns either a String order type id, which leads to the new order dialog with
     * the same call log, or a CallLogs, which opens a new reservation.
     */
    private void openOrderTypeSelectionDialog(CallLogs data) {
        try {
            OrderTypeSelectionDialogFragment selectionDialog = myApp.getInstanceOrderTypeSelection(data);
            selectionDialog.show(getChildFragmentManager(), "order_type");
            selectionDialog.setDialogDismissListener(input -> {
                try {
                    if (input instanceof String) {
                        openNewOrderDialog((String) input, data);
                    } else if (input instanceof CallLogs) {
                        changeFragment(myApp.getInstanceNewReservation((CallLogs) input));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An Order result opens NewOrderActivity with the order as Gson JSON, and sets
     * fetch_delivery_charge to true only for order type 3. A CallLogs result opens a new
     * reservation instead.
     */
    private void openNewOrderDialog(String orderTypeId, CallLogs data) {
        try {
            NewOrderDialogFragment newOrderDialogFragment = myApp.getInstanceNewOrder(data, orderTypeId);
            newOrderDialogFragment.show(getChildFragmentManager(), "new_order");
            newOrderDialogFragment.setDialogDismissListener(input -> {
                try {
                    if (input instanceof Order) {
                        Order order = (Order) input;
                        startActivity(new Intent(getActivity(), NewOrderActivity.class)
                                .putExtra("order", new Gson().toJson(input))
                                .putExtra("fetch_delivery_charge", order.order_type_id.equalsIgnoreCase("3")));
                    } else if (input instanceof CallLogs) {
                        changeFragment(myApp.getInstanceNewReservation((CallLogs) input));
                    }
                } catch (Exception e) {e.printStackTrace();}
            });
        } catch (Exception e) {e.printStackTrace();}
    }

    /**
     * Uses the child fragment manager, so the nav_host_fragment container is looked up inside this
     * fragment's view. The step goes on the back stack under can_go_back, so back returns here.
     */
    private void changeFragment(Fragment fragment) {
        try {
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.nav_host_fragment, fragment);
            transaction.addToBackStack("can_go_back");
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews(View view) {
        try {
            progressDialog = CommonFunctions.customProgressDialog(getActivity());
            rvFloors = view.findViewById(R.id.rvFloors);
            vpTables = view.findViewById(R.id.vpTables);
            btnNewOrder = view.findViewById(R.id.btnNewOrder);
            txtCount = view.findViewById(R.id.txtCount);
            constRefreshTables = view.findViewById(R.id.constRefreshTables);
            btnRefreshTables = view.findViewById(R.id.btnRefreshTables);
            btnPushData = view.findViewById(R.id.btnPushData);
            btnParkCalls = view.findViewById(R.id.btnParkCalls);
            ivRefreshTables = view.findViewById(R.id.ivRefreshTables);
            chipBack = view.findViewById(R.id.chipBack);
            llTitle = view.findViewById(R.id.llTitle);
            llOrderHistory = view.findViewById(R.id.llOrderHistory);
            llTables = view.findViewById(R.id.llTables);
            ivTableArrow = view.findViewById(R.id.ivArrow);
            btnTables = view.findViewById(R.id.btnTables);
            btnKitchenScreen = view.findViewById(R.id.btnKitchenScreen);

            // Read before the theme branch below, which uses it to decide whether the push button
            // shows.
            pushDataSetting = myApp.findSetting("cloud_system");
            // The kitchen screen button shows only when the registered device has
            // sunmi_printer_enable and the fuller layout is in use.
            if (myPreferences.getRegisteredDevice().sunmi_printer_enable && fromTheme2){
                btnKitchenScreen.setVisibility(View.VISIBLE);
            } else {
                btnKitchenScreen.setVisibility(View.GONE);
            }

            SiteSetting homeTheme = myApp.findSetting("home_theme");
            if (homeTheme != null && !Validators.isNullOrEmpty(homeTheme.value)) {
                // Only theme4 reveals the order history link; any other value leaves it as the
                // layout defines it.
                if (homeTheme.value.equalsIgnoreCase("theme4")) {
                    llOrderHistory.setVisibility(View.VISIBLE);
                }
            }
            // Unlike changeFragment, this replaces the activity's own main container. It shows the
            // full order history with order type 0, not archived, under the all_orders tag.
            llOrderHistory.setOnClickListener(v -> {
                FragmentManager fm = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.replace(R.id.nav_host_fragment, getInstanceEposOrdersHistory("0", false), "all_orders");
                transaction.addToBackStack("let_go_back");
                transaction.commit();
            });
            // The fuller layout shows the action buttons and hides the title; the else branch does
            // the reverse.
            if (fromTheme2) {
                llTitle.setVisibility(View.GONE);
                btnNewOrder.setVisibility(myApp.isNewOrderVisible() ? View.VISIBLE : View.GONE);
                ivRefreshTables.setVisibility(View.GONE);
                btnRefreshTables.setVisibility(View.VISIBLE);
                constRefreshTables.setVisibility(View.VISIBLE);
                btnTables.setVisibility(View.VISIBLE);
                if (pushDataSetting != null && !Validators.isNullOrEmpty(pushDataSetting.value) && pushDataSetting.value.equalsIgnoreCase("yes")) {
                    btnPushData.setVisibility(View.VISIBLE);
                } else {
                    btnPushData.setVisibility(View.GONE);
                }
                // Update the park call count from the local database
                try {
                    // The Room query runs on a plain thread and the label is set on the UI thread.
                    // getActivity is checked because the fragment may detach before the query
                    // ends. This label counts only local calls, and CallLogAsync later overwrites
                    // it with the merged count.
                    new Thread(() -> {
                        List<CallLogs> callLogs = appDatabase.calllogDao().getParkedCalls();
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> {
                                if(myPreferences.getCallerIdEnableStatus()) {
                                    btnParkCalls.setVisibility(View.VISIBLE);
                                    Log.e("PARK CALLS", " " + callLogs.size());
                                    if (callLogs != null && callLogs.size() > 0) {
                                        btnParkCalls.setText("Park Calls (" + callLogs.size() + ")");
                                    } else {
                                        btnParkCalls.setText("Park Calls (0)");
                                    }

                                }else{
                                    btnParkCalls.setVisibility(View.GONE);
                                }
                            });
                        }
                    }).start();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                btnNewOrder.setVisibility(View.GONE);
                ivRefreshTables.setVisibility(View.GONE);
                llTitle.setVisibility(View.VISIBLE);
                btnRefreshTables.setVisibility(View.GONE);
                constRefreshTables.setVisibility(View.GONE);
                btnPushData.setVisibility(View.GONE);
                btnParkCalls.setVisibility(View.GONE);
                btnTables.setVisibility(View.GONE);
            }

            // A tapped floor moves the pager to the same position and marks that floor selected.
            // This mirrors onPageSelected, which covers the swipe direction.
            floorAdapter = new FloorAdapter(floors, (position, object) -> {
                Floor floor = (Floor) object;
                vpTables.setCurrentItem(position);
                floorAdapter.selectedFloorId = floor.id;
                floorAdapter.notifyDataSetChanged();
            });
            rvFloors.setAdapter(floorAdapter);
            rvFloors.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible tables page. Pages
            // are added later, by FloorsAsyncTask.
            viewpagerAdapter = new ViewpagerTabAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            vpTables.setAdapter(viewpagerAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the order history screen with the given order type id and archive flag in its
     * arguments.
     */
    public EposOrdersHistoryFragment getInstanceEposOrdersHistory(String orderTypeId, boolean isArchived) {
        Bundle bundle = new Bundle();
        EposOrdersHistoryFragment ordersFragment = new EposOrdersHistoryFragment();
        bundle.putString("order_type_id", orderTypeId);
        bundle.putBoolean("is_archived", isArchived);
        ordersFragment.setArguments(bundle);
        return ordersFragment;
    }

    /**
     * Loads all floors between myApp.lockThread and releaseThread. The release sits in finally, so
     * it happens even if the query throws.
     */
    private class FloorsAsyncTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... strings) {
            myApp.lockThread();
            try {
                // The list is refilled in the background while the adapter already holds it, so
                // the strip is only told to redraw in onPostExecute.
                floors.clear();
                floors.addAll(appDatabase.floorDao().list());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                myApp.releaseThread();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                progressDialog.dismiss();
                // With at least one floor, the first is selected and one page per floor is added
                // in list order, titled by floor name, so page index equals list index. With no
                // floors no page is added, and the progress dialog is dismissed either way.
                if (floors != null && floors.size() > 0) {
                    floorAdapter.selectedFloorId = floors.get(0).id;
                    floorAdapter.notifyDataSetChanged();
                    for (int i = 0; i < floors.size(); i++) {
                        viewpagerAdapter.addFragment(getInstance(floors.get(i).id, fromTheme2), floors.get(i).name);
                    }
                    viewpagerAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {e.printStackTrace();}
        }
    }

    /**
     * Merges parked calls. Local ones come first, each given its customer from the customer table
     * by customer_id, and the server list is appended afterwards if one was passed, so only local
     * entries get a customer attached. For example, 2 local calls and 3 from the server give "Park
     * Calls (5)"; on the error path only the 2 local ones count.
     */
    private class CallLogAsync extends AsyncTask<List<CallLogs>  , String, String>{

        @Override
        protected String doInBackground(List<CallLogs>... lists) {
            myApp.lockThread();
            try {
                callList.addAll(myApp.appDatabase.calllogDao().getParkedCalls());
                for (CallLogs callLogs : callList) {
                    callLogs.customer = appDatabase.customerDao().view(callLogs.customer_id);
                }
                if (lists.length > 0) {
                    callList.addAll(lists[0]);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                myApp.releaseThread();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                // onPostExecute already runs on the main thread, so runOnUiThread runs the block
                // at once. The activity check skips the update once the fragment is detached.
                if (getActivity() != null)
                    getActivity().runOnUiThread(() -> {
                        // The caller id preference alone decides visibility, whatever the count,
                        // as in the local-only update in initViews.
                        if (myPreferences.getCallerIdEnableStatus()) {
                            btnParkCalls.setVisibility(View.VISIBLE);
                            Log.e("PARK CALLS api", " " + callList.size());
                            if (callList != null && callList.size() > 0) {
                                btnParkCalls.setText("Park Calls (" + callList.size() + ")");
                            } else {
                                btnParkCalls.setText("Park Calls (0)");
                            }

                        } else {
                            btnParkCalls.setVisibility(View.GONE);
                        }
                    });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
