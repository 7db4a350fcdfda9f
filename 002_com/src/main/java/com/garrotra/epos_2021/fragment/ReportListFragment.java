/*
 * Shows a vertical list of report entries and opens the matching report screen when one is tapped.
 * setUpPayments fills the shared paymentList, which initView has already handed to the adapter, so
 * both work on the same list object. A tap can first require the logged-in user's password,
 * depending on a site setting. reportClicked maps the entry id to a report fragment built with
 * Bundle arguments. changeFragment then swaps that fragment into the container and adds it to the
 * back stack.
 */
package com.garrotra.epos_2021.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.adapters.MenuAdapter;
import com.garrotra.epos_2021.base.BaseFragment;
import com.garrotra.epos_2021.models.ExclusionModel;
import com.garrotra.epos_2021.models.SiteSetting;
import com.garrotra.epos_2021.online.fragments.EnterPasswordDialogFragment;
import com.garrotra.epos_2021.utils.ToastUtils;

import java.util.ArrayList;

public class ReportListFragment extends BaseFragment {

    /**
     * Read once in initView; when no such setting exists it stays null and reports open without a
     * password prompt.
     */
    private SiteSetting report_password_enable;
    /**
     * Shared between the adapter, which displays it, and setUpPayments, which clears and refills
     * it, so entries are never duplicated if the view is created again.
     */
    private ArrayList<ExclusionModel> paymentList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_report_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before setUpPayments, because the setting and adapter are created
        // there; an exception in either is only printed, leaving whatever was built so far on
        // screen.
        try {
            initView(view);
            setUpPayments();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView(View view) {
        try {
            this.report_password_enable = myApp.findSetting("report_password_enable");
            RecyclerView reportList = view.findViewById(R.id.rvReports);
            MenuAdapter menuAdapter = new MenuAdapter(paymentList, (position, item) -> {
                try {
                    ExclusionModel exclusionModel = (ExclusionModel) item;
                    // The comparison ignores case, so "TRUE" or "1" requires a password, while
                    // "false", "yes" or any other value opens the report directly.
                    if (report_password_enable != null && (report_password_enable.value.equalsIgnoreCase("true") || report_password_enable.value.equalsIgnoreCase("1"))) {
                        EnterPasswordDialogFragment fragment = myApp.getInstanceEnterPassword(null, "Please enter password", "Please enter password to view report");
                        fragment.show(getActivity().getSupportFragmentManager(), "password");
                        // Only a String result is checked; any other result, including null,
                        // closes the dialog without opening a report.
                        fragment.setDialogDismissListener(obj -> {
                            if (obj instanceof String) {
                                // A wrong password shows a snackbar and the report stays closed.
                                if (myApp.myPreferences.getLoggedInUser().passwordMatches((String) obj)) {
                                    reportClicked(exclusionModel);
                                } else {
                                    ToastUtils.makeSnackToast(getActivity(), "Incorrect password");
                                }
                            }
                        });
                    } else {
                        reportClicked(exclusionModel);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            reportList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            reportList.setAdapter(menuAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each branch compares against a different literal id, so at most one fragment is opened per
     * tap; an id matching none of them does nothing. For example, "full_z_report_report" opens
     * ZFullReportFragment with no arguments.
     */
    private void reportClicked(ExclusionModel exclusionModel) {
        if (exclusionModel.id.equalsIgnoreCase("full_report")) {
            changeFragment(getInstance("Full Report", false));
        } else if (exclusionModel.id.equalsIgnoreCase("full_report_beta")) {
            changeFragment(getInstanceReportBeta("Full Report(Beta)", false));
        }
        if (exclusionModel.id.equalsIgnoreCase("full_archived_report")) {
            changeFragment(getInstance("Full Archived Report", true));
        }
        else if (exclusionModel.id.equalsIgnoreCase("full_z_report_report")) {
            changeFragment(new ZFullReportFragment());
        }
        if (exclusionModel.id.equalsIgnoreCase("online_order_report")) {
            // This overload stores user_report false and online_report true with the title, and
            // sets no is_archived key.
            changeFragment(getInstance("Online Order Report", false, true));
        }
        if (exclusionModel.id.equalsIgnoreCase("selected_user_report")) {
            // This overload stores only user_report, so the fragment receives no title.
            changeFragment(getInstance(true));
        }
        if (exclusionModel.id.equalsIgnoreCase("product_sales_report")) {
            changeFragment(new ProductSalesReportFragment());
        }
        if (exclusionModel.id.equalsIgnoreCase("merchant_transaction_report")) {
            changeFragment(new PrintReportOptionsDialogFragment());
        }
        if (exclusionModel.id.equalsIgnoreCase("product_category_sales_report")) {
            changeFragment(new CategorySalesReportFragment());
        }
    }

    /**
     * The overloads differ in which Bundle keys they write, and a key an overload does not write
     * is simply absent from the arguments.
     */
    public FullReportFragment getInstance(String title, boolean is_user_report, boolean is_online) {
        FullReportFragment fragment = new FullReportFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("user_report", is_user_report);
        bundle.putBoolean("online_report", is_online);
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    public FullReportFragment getInstance(String title, boolean is_archived) {
        FullReportFragment fragment = new FullReportFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_archived", is_archived);
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    public FullReportBetaFragment getInstanceReportBeta(String title, boolean is_archived) {
        FullReportBetaFragment fragment = new FullReportBetaFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_archived", is_archived);
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    public FullReportFragment getInstance(boolean is_user_report) {
        FullReportFragment fragment = new FullReportFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("user_report", is_user_report);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Insertion order is display order: Full Report, Full Report(Beta), then the permission-gated
     * entries (Z-Report, Full Archived Report, Merchant Transactions Report, Product Sales Report,
     * Product Category Report), then Selected User Report and Online Order Report. With no
     * userPermission, only the four ungated entries appear. An exception here leaves only the
     * entries added before it.
     */
    private void setUpPayments() {
        try {
            paymentList.clear();

            ExclusionModel cat = new ExclusionModel();
            cat.id = "full_report";
            cat.name = "Full Report";
            paymentList.add(cat);

            cat = new ExclusionModel();
            cat.id = "full_report_beta";
            cat.name = "Full Report(Beta)";
            paymentList.add(cat);

            // Each gated entry is added only when that permission group's actions.list flag is
            // true.
            if (MyApp.userPermission != null && MyApp.userPermission.z_report.actions.list) {
                cat = new ExclusionModel();
                cat.id = "full_z_report_report";
                cat.name = "Z-Report";
                paymentList.add(cat);
            }
            if (MyApp.userPermission != null && MyApp.userPermission.archive_order.actions.list) {
                cat = new ExclusionModel();
                cat.id = "full_archived_report";
                cat.name = "Full Archived Report";
                paymentList.add(cat);
            }
            if (MyApp.userPermission != null && MyApp.userPermission.transaction_list.actions.list) {
                cat = new ExclusionModel();
                cat.id = "merchant_transaction_report";
                cat.name = "Merchant Transactions Report";
                paymentList.add(cat);
            }
            if (MyApp.userPermission != null && MyApp.userPermission.product_wise.actions.list) {
                cat = new ExclusionModel();
                cat.id = "product_sales_report";
                cat.name = "Product Sales Report";
                paymentList.add(cat);
            }
            if (MyApp.userPermission != null && MyApp.userPermission.product_category_wise.actions.list) {
                cat = new ExclusionModel();
                cat.id = "product_category_sales_report";
                cat.name = "Product Category Report";
                paymentList.add(cat);
            }

            // These last two entries are always added, whatever the permissions.
            cat = new ExclusionModel();
            cat.id = "selected_user_report";
            cat.name = "Selected User Report";
            paymentList.add(cat);

            cat = new ExclusionModel();
            cat.id = "online_order_report";
            cat.name = "Online Order Report";
            paymentList.add(cat);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the contents of the nav_payment_fragment container and records the step on the back
     * stack, so Back returns to this list. If the fragment is detached, getActivity() is null; the
     * resulting exception is printed and no navigation happens.
     */
    private void changeFragment(Fragment fragment) {
        try {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.nav_payment_fragment, fragment);
            transaction.addToBackStack("can_go_back");
            transaction.commit();
            // Asks the activity to rebuild its options menu for the newly shown fragment.
            getActivity().invalidateOptionsMenu();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
