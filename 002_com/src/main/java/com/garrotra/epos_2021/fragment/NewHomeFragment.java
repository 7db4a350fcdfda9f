/*
 * Builds a home screen with a table panel and an orders panel, each filled by a child fragment.
 * initViews puts a DineInFragment into flTable. It then picks the orders fragment from the
 * "home_theme" site setting: "theme4" gets EposOrdersFragmentTheme4, and any other value, or no
 * setting, gets OrdersAllFragment. DineInFragment reports actions through its dismiss listener,
 * and this fragment reacts by resizing the two panels' layout weights. onResume clears
 * myApp.isReservationOpen.
 */
package com.garrotra.epos_2021.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.garrotra.R;
import com.garrotra.epos_2021.base.BaseFragment;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.models.SiteSetting;

public class NewHomeFragment extends BaseFragment {

    private LinearLayout llTable;
    private LinearLayout llOrder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_home, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews(view);
    }

    private void initViews(View view) {

        llTable = view.findViewById(R.id.llTable);
        llOrder = view.findViewById(R.id.llOrderNewHome);
        try {

            SiteSetting siteSetting = myApp.findSetting("home_theme");
            // The orders panel is removed from layout entirely (GONE) whenever
            // myApp.isNewOrderVisible returns false.
            llOrder.setVisibility(myApp.isNewOrderVisible() ? View.VISIBLE : View.GONE);
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();

            DineInFragment dineInFragment = getInstanceDineIn(true);
            dineInFragment.setDialogDismissListener(o -> {
                String action = (String) o;
                try {
                    if (action.equalsIgnoreCase("Expand")) {

                        // "Expand" (in any case) splits the parent's spare space about 55:45
                        // between the table panel and the orders panel. Any other action gives the
                        // table weight 0 and the orders weight 1, so the orders panel takes all
                        // the spare space.
                        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.545f);
                        llTable.setLayoutParams(param);
                        LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.455f);
                        llOrder.setLayoutParams(param2);
                    } else {
                        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f);
                        llTable.setLayoutParams(param);
                        LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
                        llOrder.setLayoutParams(param2);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            });
            ft.replace(R.id.flTable, dineInFragment);

            // A null setting, an empty value, or a value other than "theme4" (case-insensitive)
            // all fall back to OrdersAllFragment.
            if (siteSetting != null) {
                if (!Validators.isNullOrEmpty(siteSetting.value) && siteSetting.value.equalsIgnoreCase("theme4")) {
                    // isRefreshUiOnResumeOrder is set only when isCallApiOnResume is false, and
                    // only on the theme4 path.
                    if (!myApp.isCallApiOnResume) {
                        myApp.isRefreshUiOnResumeOrder = true;
                    }
                    ft.replace(R.id.flOrders, getInstanceEposOrderTheme4());
                } else {
                    ft.replace(R.id.flOrders, getInstanceOrdersAll(true));
                }
            } else {
                ft.replace(R.id.flOrders, getInstanceOrdersAll(true));
            }
            // commit schedules the transaction, so the child fragments attach after initViews
            // returns rather than during it.
            ft.commit();

        } catch (
                Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Passes "0" as order_type_id and sets from_theme2 to true.
     */
    public EposOrdersFragmentTheme4 getInstanceEposOrderTheme4() {
        EposOrdersFragmentTheme4 eposOrdersFragment = new EposOrdersFragmentTheme4();
        Bundle bundle = new Bundle();
        bundle.putString("order_type_id", "0");
        bundle.putBoolean("from_theme2", true);
        eposOrdersFragment.setArguments(bundle);

        return eposOrdersFragment;
    }

    public OrdersAllFragment getInstanceOrdersAll(boolean fromtheme2) {

        OrdersAllFragment fragment = new OrdersAllFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("from_theme2", fromtheme2);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * showTitle is passed to the new fragment as the "show_title" argument.
     */
    public DineInFragment getInstanceDineIn(boolean showTitle) {


        DineInFragment fragment = new DineInFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("show_title", showTitle);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset every time this fragment resumes.
        myApp.isReservationOpen = false;
    }
}
