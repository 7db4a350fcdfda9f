/*
 * Shows and edits a restaurant's weekly delivery hours in two panels, morning and evening, where
 * each day from Monday to Sunday has an open/closed switch and a from and a to time label. The
 * restaurant object loaded from the app preferences is the shared state: updateViews copies its
 * status and time fields into the widgets, and the switch listeners and setSelectedTime write user
 * changes back into it. Tapping a time label opens a bottom sheet of slots, and a picked slot is
 * kept only if findTimeRange finds the from time no later than the to time. The update button
 * posts the whole restaurant as JSON, then fetchProfile reloads it from the server, stores it in
 * preferences and refreshes the widgets.
 */
package com.garrotra.epos_2021.merchant.fragments;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.base.BaseFragment;
import com.garrotra.epos_2021.comman.CommonFunctions;
import com.garrotra.epos_2021.models.ApiError;
import com.garrotra.epos_2021.models.Restaurant;
import com.garrotra.epos_2021.network.ApiEndPoints;
import com.garrotra.epos_2021.utils.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

/**
 * Every widget field below is bound in initViews, so any method that touches them must run after
 * onViewCreated. The myPreferences used in fetchProfile is not declared in this class, so it is
 * inherited from BaseFragment or one of its supertypes.
 */
public class SettingsDeliveryHoursFragment extends BaseFragment {

    /**
     * Morning containers, one per day, that hold that day's morning from/to labels; a day's
     * morning switch listener shows its container when the switch is on and hides it when it is
     * off.
     */
    private LinearLayout llMondaym, llTuesdaym, llWednesdaym, llThursdaym, llFridaym, llSaturdaym, llSundaym;
    /**
     * Evening counterparts of the containers above, toggled by the evening switches in the same
     * way.
     */
    private LinearLayout llMondayE, llTuesdayE, llWednesdayE, llThursdayE, llFridayE, llSaturdayE, llSundayE;
    /**
     * Morning "closed" placeholders, one per day; each is shown exactly when the matching morning
     * container is hidden, so a day always shows one of the two.
     */
    private LinearLayout llMondayClosedm, llTuesdayClosedm, llWednesdayClosedm, llThursdayClosedm, llFridayClosedm, llSaturdayClosedm, llSundayClosedm;
    /**
     * Evening "closed" placeholders, kept opposite to the evening containers by the evening switch
     * listeners.
     */
    private LinearLayout llMondayClosedE, llTuesdayClosedE, llWednesdayClosedE, llThursdayClosedE, llFridayClosedE, llSaturdayClosedE, llSundayClosedE;
    /**
     * Morning open/closed switches. Each day's morning and evening switch both read and write the
     * same <day>_status field, so for a day the switch toggled last decides the status that gets
     * saved.
     */
    private SwitchCompat swMondaym, swTuesdaym, swWednesdaym, swThursdaym, swFridaym, swSaturdaym, swSundaym;
    /**
     * Evening open/closed switches, sharing each day's single status field with the morning
     * switches above.
     */
    private SwitchCompat swMondayE, swTuesdayE, swWednesdayE, swThursdayE, swFridayE, swSaturdayE, swSundayE;
    /**
     * Morning opening-time labels, filled from <day>_first_opentime; their text is also read back
     * by findTimeRange when a closing time is picked.
     */
    private TextView tvMondayFromM, tvTuesdayFromM, tvWednesdayFromM, tvThursdayFromM, tvFridayFromM, tvSaturdayFromM, tvSundayFromM;
    /**
     * Morning closing-time labels, filled from <day>_first_closetime and read back when a new
     * morning opening time is checked.
     */
    private TextView tvMondayToM, tvTuesdayToM, tvWednesdayToM, tvThursdayToM, tvFridayToM, tvSaturdayToM, tvSundayToM;

    /**
     * Evening opening-time labels, filled from and written to <day>_second_opentime.
     */
    private TextView tvMondayFromE, tvTuesdayFromE, tvWednesdayFromE, tvThursdayFromE, tvFridayFromE, tvSaturdayFromE, tvSundayFromE;
    /**
     * Evening closing-time labels, filled from and written to <day>_second_closetime.
     */
    private TextView tvMondayToE, tvTuesdayToE, tvWednesdayToE, tvThursdayToE, tvFridayToE, tvSaturdayToE, tvSundayToE;
    private MaterialButton btnUpdate;
    /**
     * llMorning and llEvening are the two panels, llMorningTab and llEveningTab the tab headers
     * that switch between them, and llLoading the indicator shown during network calls.
     */
    private LinearLayout llMorning, llEvening, llMorningTab, llEveningTab, llLoading;
    /**
     * Tab indicator views; the selected tab's view is VISIBLE and the other INVISIBLE, so the
     * unselected one still keeps its layout space.
     */
    private View vMorning, vEvening;

    /**
     * The one restaurant object that the widgets mirror and that saveDetails sends; it is replaced
     * by a fresh copy from preferences after each successful fetch.
     */
    private Restaurant loggedInRestaurant;

    private AlertDialog progressBarDialog;
    private Calendar today = Calendar.getInstance();
    String fromDateString, toDateString;
    private String fromSelectedDay, toSelectedDay;

    /**
     * Shared by findTimeRange, which parses both labels into these fields, and by the picker
     * dialogs, which set them from the calendars below; a later call overwrites what an earlier
     * one left.
     */
    Date fromDate, toDate;
    /**
     * Hold the hour and minute last picked in fromPickerDialog and toPickerDialog; they start at
     * the current time, so the first picker opens at "now" and later ones at the previous pick.
     */
    Calendar fromCalendar, toCalendar;


    private Chip chipBack;

    /**
     * Only inflates fragment_delivery_hours; all binding and data loading waits for onViewCreated,
     * when the view tree exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_delivery_hours, container, false);
        return view;
    }

    /**
     * Loads the restaurant, prepares the date and calendar fields, then binds widgets, attaches
     * listeners and fills the widgets, in that order.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // May be null if nothing is stored; updateViews then leaves the widgets as the layout
        // defines them.
        loggedInRestaurant = MyApp.getInstance().myPreferences.getRestaurant();

        // Starting values so findTimeRange and the pickers have non-null dates before any parse or
        // pick has happened.
        fromDate = new Date();
        toDate = new Date();
        fromCalendar = Calendar.getInstance();
        toCalendar = Calendar.getInstance();

        // initViews must come first because setListeners and updateViews dereference the bound
        // fields. setListeners runs before updateViews, so any setChecked call there that changes
        // a switch fires its listener, which sets the switch text and container visibility to
        // match.
        initViews(view);
        setListeners();
        updateViews();
    }

    /**
     * Pushes every status and time field of loggedInRestaurant into the widgets; it is called at
     * start, after each accepted time pick and after a fetch, so the restaurant object is always
     * the source of truth for what is shown.
     */
    private void updateViews() {
        if (null != loggedInRestaurant) {

            // A switch is on unless the status equals "close" ignoring case; for example "Close",
            // "CLOSE" and "close" all turn it off, while "" or any other text turns it on. If
            // setChecked changes the state, the listener rewrites the status to "" or "Close".
            swMondaym.setChecked(!loggedInRestaurant.monday_status.equalsIgnoreCase("close"));
            swTuesdaym.setChecked(!loggedInRestaurant.tuesday_status.equalsIgnoreCase("close"));
            swWednesdaym.setChecked(!loggedInRestaurant.wednesday_status.equalsIgnoreCase("close"));
            swThursdaym.setChecked(!loggedInRestaurant.thursday_status.equalsIgnoreCase("close"));
            swFridaym.setChecked(!loggedInRestaurant.friday_status.equalsIgnoreCase("close"));
            swSaturdaym.setChecked(!loggedInRestaurant.saturday_status.equalsIgnoreCase("close"));
            swSundaym.setChecked(!loggedInRestaurant.sunday_status.equalsIgnoreCase("close"));

            // The evening switches read the same per-day status as the morning ones, so right
            // after this method both switches of a day always agree.
            swMondayE.setChecked(!loggedInRestaurant.monday_status.equalsIgnoreCase("close"));
            swTuesdayE.setChecked(!loggedInRestaurant.tuesday_status.equalsIgnoreCase("close"));
            swWednesdayE.setChecked(!loggedInRestaurant.wednesday_status.equalsIgnoreCase("close"));
            swThursdayE.setChecked(!loggedInRestaurant.thursday_status.equalsIgnoreCase("close"));
            swFridayE.setChecked(!loggedInRestaurant.friday_status.equalsIgnoreCase("close"));
            swSaturdayE.setChecked(!loggedInRestaurant.saturday_status.equalsIgnoreCase("close"));
            swSundayE.setChecked(!loggedInRestaurant.sunday_status.equalsIgnoreCase("close"));


            // Morning labels show the "first" open/close times as stored strings; no formatting is
            // applied, so the text must already be in the "hh:mm a" form findTimeRange parses when
            // the other end of the range is picked later.
            tvMondayFromM.setText(loggedInRestaurant.monday_first_opentime);
            tvMondayToM.setText(loggedInRestaurant.monday_first_closetime);
            tvTuesdayFromM.setText(loggedInRestaurant.tuesday_first_opentime);
            tvTuesdayToM.setText(loggedInRestaurant.tuesday_first_closetime);
            tvWednesdayFromM.setText(loggedInRestaurant.wednesday_first_opentime);
            tvWednesdayToM.setText(loggedInRestaurant.wednesday_first_closetime);
            tvThursdayFromM.setText(loggedInRestaurant.thursday_first_opentime);
            tvThursdayToM.setText(loggedInRestaurant.thursday_first_closetime);
            tvFridayFromM.setText(loggedInRestaurant.friday_first_opentime);
            tvFridayToM.setText(loggedInRestaurant.friday_first_closetime);
            tvSaturdayFromM.setText(loggedInRestaurant.saturday_first_opentime);
            tvSaturdayToM.setText(loggedInRestaurant.saturday_first_closetime);
            tvSundayFromM.setText(loggedInRestaurant.sunday_first_opentime);
            tvSundayToM.setText(loggedInRestaurant.sunday_first_closetime);

            // Evening labels show the "second" open/close times in the same unformatted way.
            tvMondayFromE.setText(loggedInRestaurant.monday_second_opentime);
            tvMondayToE.setText(loggedInRestaurant.monday_second_closetime);
            tvTuesdayFromE.setText(loggedInRestaurant.tuesday_second_opentime);
            tvTuesdayToE.setText(loggedInRestaurant.tuesday_second_closetime);
            tvWednesdayFromE.setText(loggedInRestaurant.wednesday_second_opentime);
            tvWednesdayToE.setText(loggedInRestaurant.wednesday_second_closetime);
            tvThursdayFromE.setText(loggedInRestaurant.thursday_second_opentime);
            tvThursdayToE.setText(loggedInRestaurant.thursday_second_closetime);
            tvFridayFromE.setText(loggedInRestaurant.friday_second_opentime);
            tvFridayToE.setText(loggedInRestaurant.friday_second_closetime);
            tvSaturdayFromE.setText(loggedInRestaurant.saturday_second_opentime);
            tvSaturdayToE.setText(loggedInRestaurant.saturday_second_closetime);
            tvSundayFromE.setText(loggedInRestaurant.sunday_second_opentime);
            tvSundayToE.setText(loggedInRestaurant.sunday_second_closetime);
        }
    }

    /**
     * Attaches every user interaction: back chip, 14 status switches, 28 time labels, the two tabs
     * and the update button. It changes nothing until the user acts, apart from switch listeners
     * fired by updateViews.
     */
    private void setListeners() {
        // Leaves the screen through the activity's back handling, without saving; unsaved edits
        // stay only in loggedInRestaurant.
        chipBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        // Each switch listener follows one pattern: on shows "Open", the time container and hides
        // the closed placeholder; off shows "Closed" and the reverse. It also writes "" (open) or
        // "Close" (closed) into the day's status, which updateViews and the server later read.
        swMondaym.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    swMondaym.setText("Open");
                    llMondaym.setVisibility(View.VISIBLE);
                    llMondayClosedm.setVisibility(View.GONE);
                    // An empty status counts as open, because updateViews only treats "close" (any
                    // case) as closed.
                    loggedInRestaurant.monday_status = "";
                } else {
                    swMondaym.setText("Closed");
                    llMondaym.setVisibility(View.GONE);
                    llMondayClosedm.setVisibility(View.VISIBLE);
                    // The capital "Close" still matches the case-insensitive check in updateViews,
                    // so a round trip keeps the switch off.
                    loggedInRestaurant.monday_status = "Close";
                }
            }
        });
        swTuesdaym.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    swTuesdaym.setText("Open");
                    llTuesdaym.setVisibility(View.VISIBLE);
                    llTuesdayClosedm.setVisibility(View.GONE);
                    loggedInRestaurant.tuesday_status = "";
                } else {
                    swTuesdaym.setText("Closed");
                    llTuesdaym.setVisibility(View.GONE);
                    llTuesdayClosedm.setVisibility(View.VISIBLE);
                    loggedInRestaurant.tuesday_status = "Close";
                }
            }
        });
        swWednesdaym.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    swWednesdaym.setText("Open");
                    llWednesdaym.setVisibility(View.VISIBLE);
                    llWednesdayClosedm.setVisibility(View.GONE);
                    loggedInRestaurant.wednesday_status = "";
                } else {
                    swWednesdaym.setText("Closed");
                    llWednesdaym.setVisibility(View.GONE);
                    llWednesdayClosedm.setVisibility(View.VISIBLE);
                    loggedInRestaurant.wednesday_status = "Close";
                }
            }
        });
        swThursdaym.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    swThursdaym.setText("Open");
                    llThursdaym.setVisibility(View.VISIBLE);
                    llThursdayClosedm.setVisibility(View.GONE);
                    loggedInRestaurant.thursday_status = "";
                } else {
                    swThursdaym.setText("Closed");
                    llThursdaym.setVisibility(View.GONE);
                    llThursdayClosedm.setVisibility(View.VISIBLE);
                    loggedInRestaurant.thursday_status = "Close";
                }
            }
        });
        swFridaym.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    swFridaym.setText("Open");
                    llFridaym.setVisibility(View.VISIBLE);
                    llFridayClosedm.setVisibility(View.GONE);
                    loggedInRestaurant.friday_status = "";
                } else {
                    swFridaym.setText("Closed");
                    llFridaym.setVisibility(View.GONE);
                    llFridayClosedm.setVisibility(View.VISIBLE);
                    loggedInRestaurant.friday_status = "Close";
                }
            }
        });
        swSaturdaym.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    swSaturdaym.setText("Open");
                    llSaturdaym.setVisibility(View.VISIBLE);
                    llSaturdayClosedm.setVisibility(View.GONE);
                    loggedInRestaurant.saturday_status = "";
                } else {
                    swSaturdaym.setText("Closed");
                    llSaturdaym.setVisibility(View.GONE);
                    llSaturdayClosedm.setVisibility(View.VISIBLE);
                    loggedInRestaurant.saturday_status = "Close";
                }
            }
        });
        swSundaym.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    swSundaym.setText("Open");
                    llSundaym.setVisibility(View.VISIBLE);
                    llSundayClosedm.setVisibility(View.GONE);
                    loggedInRestaurant.sunday_status = "";
                } else {
                    swSundaym.setText("Closed");
                    llSundaym.setVisibility(View.GONE);
                    llSundayClosedm.setVisibility(View.VISIBLE);
                    loggedInRestaurant.sunday_status = "Close";
                }
            }
        });

        // Evening listeners mirror the morning ones but write the same monday_status etc., so
        // turning a day off in either panel marks the whole day closed in the saved data.
        swMondayE.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    swMondayE.setText("Open");
                    llMondayE.setVisibility(View.VISIBLE);
                    llMondayClosedE.setVisibility(View.GONE);
                    loggedInRestaurant.monday_status = "";
                } else {
                    swMondayE.setText("Closed");
                    llMondayE.setVisibility(View.GONE);
                    llMondayClosedE.setVisibility(View.VISIBLE);
                    loggedInRestaurant.monday_status = "Close";
                }
            }
        });
        swTuesdayE.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    swTuesdayE.setText("Open");
                    llTuesdayE.setVisibility(View.VISIBLE);
                    llTuesdayClosedE.setVisibility(View.GONE);
                    loggedInRestaurant.tuesday_status = "";
                } else {
                    swTuesdayE.setText("Closed");
                    llTuesdayE.setVisibility(View.GONE);
                    llTuesdayClosedE.setVisibility(View.VISIBLE);
                    loggedInRestaurant.tuesday_status = "Close";
                }
            }
        });
        swWednesdayE.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    swWednesdayE.setText("Open");
                    llWednesdayE.setVisibility(View.VISIBLE);
                    llWednesdayClosedE.setVisibility(View.GONE);
                    loggedInRestaurant.wednesday_status = "";
                } else {
                    swWednesdayE.setText("Closed");
                    llWednesdayE.setVisibility(View.GONE);
                    llWednesdayClosedE.setVisibility(View.VISIBLE);
                    loggedInRestaurant.wednesday_status = "Close";
                }
            }
        });
        swThursdayE.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    swThursdayE.setText("Open");
                    llThursdayE.setVisibility(View.VISIBLE);
                    llThursdayClosedE.setVisibility(View.GONE);
                    loggedInRestaurant.thursday_status = "";
                } else {
                    swThursdayE.setText("Closed");
                    llThursdayE.setVisibility(View.GONE);
                    llThursdayClosedE.setVisibility(View.VISIBLE);
                    loggedInRestaurant.thursday_status = "Close";
                }
            }
        });
        swFridayE.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    swFridayE.setText("Open");
                    llFridayE.setVisibility(View.VISIBLE);
                    llFridayClosedE.setVisibility(View.GONE);
                    loggedInRestaurant.friday_status = "";
                } else {
                    swFridayE.setText("Closed");
                    llFridayE.setVisibility(View.GONE);
                    llFridayClosedE.setVisibility(View.VISIBLE);
                    loggedInRestaurant.friday_status = "Close";
                }
            }
        });
        swSaturdayE.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    swSaturdayE.setText("Open");
                    llSaturdayE.setVisibility(View.VISIBLE);
                    llSaturdayClosedE.setVisibility(View.GONE);
                    loggedInRestaurant.saturday_status = "";
                } else {
                    swSaturdayE.setText("Closed");
                    llSaturdayE.setVisibility(View.GONE);
                    llSaturdayClosedE.setVisibility(View.VISIBLE);
                    loggedInRestaurant.saturday_status = "Close";
                }
            }
        });
        swSundayE.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    swSundayE.setText("Open");
                    llSundayE.setVisibility(View.VISIBLE);
                    llSundayClosedE.setVisibility(View.GONE);
                    loggedInRestaurant.sunday_status = "";
                } else {
                    swSundayE.setText("Closed");
                    llSundayE.setVisibility(View.GONE);
                    llSundayClosedE.setVisibility(View.VISIBLE);
                    loggedInRestaurant.sunday_status = "Close";
                }
            }
        });

        // Morning "from" labels: each passes "morning", true for an opening time, and a day index
        // where 1 is Monday through 7 for Sunday; setSelectedTime relies on this same numbering.
        tvMondayFromM.setOnClickListener(view -> {
            openTimeSlotBottomSheet("morning", true, 1);
        });
        tvTuesdayFromM.setOnClickListener(view -> {
            openTimeSlotBottomSheet("morning", true, 2);
        });
        tvWednesdayFromM.setOnClickListener(view -> {
            openTimeSlotBottomSheet("morning", true, 3);
        });
        tvThursdayFromM.setOnClickListener(view -> {
            openTimeSlotBottomSheet("morning", true, 4);
        });
        tvFridayFromM.setOnClickListener(view -> {
            openTimeSlotBottomSheet("morning", true, 5);
        });
        tvSaturdayFromM.setOnClickListener(view -> {
            openTimeSlotBottomSheet("morning", true, 6);
        });
        tvSundayFromM.setOnClickListener(view -> {
            openTimeSlotBottomSheet("morning", true, 7);
        });

        // Morning "to" labels use false to mark a closing time, with the same 1 to 7 day
        // numbering.
        tvMondayToM.setOnClickListener(view -> {
            openTimeSlotBottomSheet("morning", false, 1);
        });
        tvTuesdayToM.setOnClickListener(view -> {
            openTimeSlotBottomSheet("morning", false, 2);
        });
        tvWednesdayToM.setOnClickListener(view -> {
            openTimeSlotBottomSheet("morning", false, 3);
        });
        tvThursdayToM.setOnClickListener(view -> {
            openTimeSlotBottomSheet("morning", false, 4);
        });
        tvFridayToM.setOnClickListener(view -> {
            openTimeSlotBottomSheet("morning", false, 5);
        });
        tvSaturdayToM.setOnClickListener(view -> {
            openTimeSlotBottomSheet("morning", false, 6);
        });
        tvSundayToM.setOnClickListener(view -> {
            openTimeSlotBottomSheet("morning", false, 7);
        });

        // Evening "from" labels pass "evening", which sends the picked value to the
        // second_opentime fields.
        tvMondayFromE.setOnClickListener(view -> {
            openTimeSlotBottomSheet("evening", true, 1);
        });
        tvTuesdayFromE.setOnClickListener(view -> {
            openTimeSlotBottomSheet("evening", true, 2);
        });
        tvWednesdayFromE.setOnClickListener(view -> {
            openTimeSlotBottomSheet("evening", true, 3);
        });
        tvThursdayFromE.setOnClickListener(view -> {
            openTimeSlotBottomSheet("evening", true, 4);
        });
        tvFridayFromE.setOnClickListener(view -> {
            openTimeSlotBottomSheet("evening", true, 5);
        });
        tvSaturdayFromE.setOnClickListener(view -> {
            openTimeSlotBottomSheet("evening", true, 6);
        });
        tvSundayFromE.setOnClickListener(view -> {
            openTimeSlotBottomSheet("evening", true, 7);
        });


        // Evening "to" labels pass "evening" and false, which routes the value to the
        // second_closetime fields.
        tvMondayToE.setOnClickListener(view -> {
            openTimeSlotBottomSheet("evening", false, 1);
        });
        tvTuesdayToE.setOnClickListener(view -> {
            openTimeSlotBottomSheet("evening", false, 2);
        });
        tvWednesdayToE.setOnClickListener(view -> {
            openTimeSlotBottomSheet("evening", false, 3);
        });
        tvThursdayToE.setOnClickListener(view -> {
            openTimeSlotBottomSheet("evening", false, 4);
        });
        tvFridayToE.setOnClickListener(view -> {
            openTimeSlotBottomSheet("evening", false, 5);
        });
        tvSaturdayToE.setOnClickListener(view -> {
            openTimeSlotBottomSheet("evening", false, 6);
        });
        tvSundayToE.setOnClickListener(view -> {
            openTimeSlotBottomSheet("evening", false, 7);
        });
        // Tab switching only swaps which panel is shown; both panels stay bound and keep their
        // edits, and saveDetails sends both.
        llEveningTab.setOnClickListener(view -> {
            llEvening.setVisibility(View.VISIBLE);
            llMorning.setVisibility(View.GONE);
            vEvening.setVisibility(View.VISIBLE);
            vMorning.setVisibility(View.INVISIBLE);
        });
        // Mirror of the evening tab: the morning panel is shown and its indicator visible, the
        // evening panel removed from layout.
        llMorningTab.setOnClickListener(view -> {
            llMorning.setVisibility(View.VISIBLE);
            llEvening.setVisibility(View.GONE);
            vMorning.setVisibility(View.VISIBLE);
            vEvening.setVisibility(View.INVISIBLE);
        });
        // Saving sends everything changed so far in loggedInRestaurant, from both panels at once.
        btnUpdate.setOnClickListener(view -> {
            saveDetails();
        });
    }

    /**
     * Posts the whole restaurant as a JSON body to the restaurant_details endpoint with the
     * restaurant id appended. On success it calls fetchProfile to reload the server copy; on
     * failure it hides the loader and, for HTTP 400 only, shows the server's message. Any
     * exception thrown here or in a callback is caught and printed.
     */
    private void saveDetails() {
        try {
            // The getActivity() check skips UI work if the fragment is no longer attached;
            // runOnUiThread makes sure the visibility change happens on the UI thread.
            if (null != getActivity())
                getActivity().runOnUiThread(() -> llLoading.setVisibility(View.VISIBLE));

            // The URL is built by plain concatenation, for example restaurant_details followed by
            // id 42 gives the endpoint string ending in 42; the response body is parsed into a
            // Restaurant but not used.
            AndroidNetworking.post(ApiEndPoints.restaurant_details + loggedInRestaurant.id)
                    .addApplicationJsonBody(loggedInRestaurant)
                    .build()
                    .getAsObject(Restaurant.class, new ParsedRequestListener<Restaurant>() {
                        @Override
                        public void onResponse(Restaurant profile) {
                            try {
                                // The fresh copy comes from the separate GET in fetchProfile, and
                                // the toast is shown right after the call starts, before that
                                // reload finishes.
                                fetchProfile();
                                ToastUtils.makeLongToast(getActivity(), "Delivery hours updated!");

                                // Hides the loader that saveDetails showed; fetchProfile shows it
                                // again on its own call and hides it in its own callbacks.
                                if (null != getActivity())
                                    getActivity().runOnUiThread(() -> llLoading.setVisibility(View.GONE));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                if (null != getActivity())
                                    getActivity().runOnUiThread(() -> llLoading.setVisibility(View.GONE));

                                // Only a 400 response is turned into a message; for other codes
                                // the loader is hidden and nothing else is shown.
                                if (anError.getErrorCode() == 400) {
                                    // Parses the error body as ApiError to obtain its message; if
                                    // that fails, the surrounding catch prints the exception and
                                    // no toast appears.
                                    ApiError apiError = anError.getErrorAsObject(ApiError.class);
                                    ToastUtils.makeToast(getActivity(), apiError.getMessage());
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
     * Downloads the restaurant record for the current id, saves the raw JSON through
     * myPreferences, reads the restaurant back from the app preferences and redraws the widgets,
     * so what is shown always matches what was stored.
     */
    private void fetchProfile() {
        try {
            // Shown here too because fetchProfile can run on its own, not only after saveDetails.
            if (null != getActivity())
                getActivity().runOnUiThread(() -> llLoading.setVisibility(View.VISIBLE));

            // Same endpoint as saveDetails but a GET, and it keeps the raw JSONObject so
            // preferences store exactly what the server returned.
            AndroidNetworking.get(ApiEndPoints.restaurant_details + loggedInRestaurant.id)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                if (null != getActivity())
                                    getActivity().runOnUiThread(() -> llLoading.setVisibility(View.GONE));

                                // Storing first and then reading back means loggedInRestaurant is
                                // replaced by a new object built from the saved data, not patched
                                // in place.
                                myPreferences.saveRestaurant(response);
                                loggedInRestaurant = MyApp.getInstance().myPreferences.getRestaurant();
                                // Redraws from the new object; switches whose state changes fire
                                // their listeners and may rewrite a status from the server to ""
                                // or "Close".
                                updateViews();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Failure leaves the previous loggedInRestaurant and widgets as they were;
                        // the stack trace is printed and only a 400 shows a message.
                        @Override
                        public void onError(ANError anError) {
                            try {
                                anError.printStackTrace();
                                if (null != getActivity())
                                    getActivity().runOnUiThread(() -> llLoading.setVisibility(View.GONE));

                                // Same 400-only handling as in saveDetails.
                                if (anError.getErrorCode() == 400) {
                                    ApiError apiError = anError.getErrorAsObject(ApiError.class);
                                    ToastUtils.makeToast(getActivity(), apiError.getMessage());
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
     * Opens the time-slot bottom sheet for the given panel ("morning" or "evening") and, when it
     * is dismissed with a value, passes that value on with the same panel, from flag and 1 to 7
     * day index.
     */
    private void openTimeSlotBottomSheet(String dayfrm, boolean from, int day) {
        try {
            // The panel name is passed to the sheet's getInstance; what it does with it is up to
            // that class.
            OpeningHoursTimeSlotBottomSheetFragment bottomSheetFragment = OpeningHoursTimeSlotBottomSheetFragment.getInstance(dayfrm);
            bottomSheetFragment.show(getChildFragmentManager(), "time_slots");

            // The value arrives as an Object and is cast to String; a non-String value would throw
            // ClassCastException inside the listener, outside this try block.
            bottomSheetFragment.setDialogDismissListener(value -> {
                setSelectedTime(dayfrm, from, day, (String) value);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes a picked time to one of 28 label/field pairs chosen by panel (day), end (from) and
     * day index (which, 1 = Monday to 7 = Sunday). The new value is checked against the other end
     * of the same range, shown in the other label, and stored only if findTimeRange accepts it.
     */
    private void setSelectedTime(String day, boolean from, int which, String value) {

        // The panel string is compared ignoring case; anything other than "morning" or "evening"
        // changes nothing and only redraws.
        if (day.equalsIgnoreCase("morning")) {
            // For an opening time, the new value is the start and the existing closing label the
            // end; for a closing time the roles swap.
            if (from) {
                // Example: Monday morning "to" label shows "02:00 PM" and the user picks "10:00
                // AM" as from; findTimeRange("10:00 AM", "02:00 PM") compares 10:00 with 14:00,
                // accepts it, and both the label and monday_first_opentime become "10:00 AM".
                if (which == 1) {
                    //monday
                    if (findTimeRange(value, tvMondayToM.getText().toString())) {
                        tvMondayFromM.setText(value);
                        loggedInRestaurant.monday_first_opentime = value;
                    }
                } else if (which == 2) {
                    //tuesday
                    if (findTimeRange(value, tvTuesdayToM.getText().toString())) {
                        tvTuesdayFromM.setText(value);
                        loggedInRestaurant.tuesday_first_opentime = value;
                    }
                } else if (which == 3) {
                    //WednesdayFrom
                    if (findTimeRange(value, tvWednesdayToM.getText().toString())) {
                        tvWednesdayFromM.setText(value);
                        loggedInRestaurant.wednesday_first_opentime = value;
                    }
                } else if (which == 4) {
                    //ThursdayFrom
                    if (findTimeRange(value, tvThursdayToM.getText().toString())) {
                        tvThursdayFromM.setText(value);
                        loggedInRestaurant.thursday_first_opentime = value;
                    }
                } else if (which == 5) {
                    //FridayFrom
                    if (findTimeRange(value, tvFridayToM.getText().toString())) {
                        tvFridayFromM.setText(value);
                        loggedInRestaurant.friday_first_opentime = value;
                    }
                } else if (which == 6) {
                    //SaturdayFrom
                    if (findTimeRange(value, tvSaturdayToM.getText().toString())) {
                        tvSaturdayFromM.setText(value);
                        loggedInRestaurant.saturday_first_opentime = value;
                    }
                } else if (which == 7) {
                    //SundayFrom
                    if (findTimeRange(value, tvSundayToM.getText().toString())) {
                        tvSundayFromM.setText(value);
                        loggedInRestaurant.sunday_first_opentime = value;
                    }
                }
            } else {
                // Example: Monday morning "from" shows "10:00 AM" and the user picks "09:00 AM" as
                // to; 10:00 is later than 09:00, so a toast appears and neither the label nor
                // monday_first_closetime changes.
                if (which == 1) {
                    //mondayto
                    if (findTimeRange(tvMondayFromM.getText().toString(), value)) {
                        tvMondayToM.setText(value);
                        loggedInRestaurant.monday_first_closetime = value;
                    }
                } else if (which == 2) {
                    //tuesdayTo
                    if (findTimeRange(tvTuesdayFromM.getText().toString(), value)) {
                        tvTuesdayToM.setText(value);
                        loggedInRestaurant.tuesday_first_closetime = value;
                    }
                } else if (which == 3) {
                    //WednesdayTo
                    if (findTimeRange(tvWednesdayFromM.getText().toString(), value)) {
                        tvWednesdayToM.setText(value);
                        loggedInRestaurant.wednesday_first_closetime = value;
                    }
                } else if (which == 4) {
                    //ThursdayTo
                    if (findTimeRange(tvThursdayFromM.getText().toString(), value)) {
                        tvThursdayToM.setText(value);
                        loggedInRestaurant.thursday_first_closetime = value;
                    }
                } else if (which == 5) {
                    //FridayTo
                    if (findTimeRange(tvFridayFromM.getText().toString(), value)) {
                        tvFridayToM.setText(value);
                        loggedInRestaurant.friday_first_closetime = value;
                    }
                } else if (which == 6) {
                    //SaturdayTo
                    if (findTimeRange(tvSaturdayFromM.getText().toString(), value)) {
                        tvSaturdayToM.setText(value);
                        loggedInRestaurant.saturday_first_closetime = value;
                    }
                } else if (which == 7) {
                    //SundayTo
                    if (findTimeRange(tvSundayFromM.getText().toString(), value)) {
                        tvSundayToM.setText(value);
                        loggedInRestaurant.sunday_first_closetime = value;
                    }
                }
            }
        } else if (day.equalsIgnoreCase("evening")) {
            // Evening branch: identical checks, but against the evening labels and writing the
            // second_opentime fields.
            if (from) {
                if (which == 1) {
                    //monday
                    if (findTimeRange(value, tvMondayToE.getText().toString())) {
                        tvMondayFromE.setText(value);
                        loggedInRestaurant.monday_second_opentime = value;
                    }
                } else if (which == 2) {
                    //tuesday
                    if (findTimeRange(value, tvTuesdayToE.getText().toString())) {
                        tvTuesdayFromE.setText(value);
                        loggedInRestaurant.tuesday_second_opentime = value;
                    }
                } else if (which == 3) {
                    //WednesdayFrom
                    if (findTimeRange(value, tvWednesdayToE.getText().toString())) {
                        tvWednesdayFromE.setText(value);
                        loggedInRestaurant.wednesday_second_opentime = value;
                    }
                } else if (which == 4) {
                    //ThursdayFrom
                    if (findTimeRange(value, tvThursdayToE.getText().toString())) {
                        tvThursdayFromE.setText(value);
                        loggedInRestaurant.thursday_second_opentime = value;
                    }
                } else if (which == 5) {
                    //FridayFrom
                    if (findTimeRange(value, tvFridayToE.getText().toString())) {
                        tvFridayFromE.setText(value);
                        loggedInRestaurant.friday_second_opentime = value;
                    }
                } else if (which == 6) {
                    //SaturdayFrom
                    if (findTimeRange(value, tvSaturdayToE.getText().toString())) {
                        tvSaturdayFromE.setText(value);
                        loggedInRestaurant.saturday_second_opentime = value;
                    }
                } else if (which == 7) {
                    //SundayFrom
                    if (findTimeRange(value, tvSundayToE.getText().toString())) {
                        tvSundayFromE.setText(value);
                        loggedInRestaurant.sunday_second_opentime = value;
                    }
                }
            } else {
                // Evening closing times are checked against the evening "from" labels and stored
                // in the second_closetime fields.
                if (which == 1) {
                    //mondayto
                    if (findTimeRange(tvMondayFromE.getText().toString(), value)) {
                        tvMondayToE.setText(value);
                        loggedInRestaurant.monday_second_closetime = value;
                    }
                } else if (which == 2) {
                    //tuesdayTo
                    if (findTimeRange(tvTuesdayFromE.getText().toString(), value)) {
                        tvTuesdayToE.setText(value);
                        loggedInRestaurant.tuesday_second_closetime = value;
                    }
                } else if (which == 3) {
                    //WednesdayTo
                    if (findTimeRange(tvWednesdayFromE.getText().toString(), value)) {
                        tvWednesdayToE.setText(value);
                        loggedInRestaurant.wednesday_second_closetime = value;
                    }
                } else if (which == 4) {
                    //ThursdayTo
                    if (findTimeRange(tvThursdayFromE.getText().toString(), value)) {
                        tvThursdayToE.setText(value);
                        loggedInRestaurant.thursday_second_closetime = value;
                    }
                } else if (which == 5) {
                    //FridayTo
                    if (findTimeRange(tvFridayFromE.getText().toString(), value)) {
                        tvFridayToE.setText(value);
                        loggedInRestaurant.friday_second_closetime = value;
                    }
                } else if (which == 6) {
                    //SaturdayTo
                    if (findTimeRange(tvSaturdayFromE.getText().toString(), value)) {
                        tvSaturdayToE.setText(value);
                        loggedInRestaurant.saturday_second_closetime = value;
                    }
                } else if (which == 7) {
                    //SundayTo
                    if (findTimeRange(tvSundayFromE.getText().toString(), value)) {
                        tvSundayToE.setText(value);
                        loggedInRestaurant.sunday_second_closetime = value;
                    }
                }
            }
        }

        // Runs whether or not the value was accepted; since accepted values were already written
        // to both label and field, this redraw shows the same times and re-syncs the switches.
        updateViews();
    }

    /**
     * Returns false and shows "Invalid time range" when the start is strictly later than the end,
     * otherwise true, so equal times such as "09:00 AM" to "09:00 AM" are accepted. Both times are
     * parsed onto the same default date, so a range past midnight, like "11:00 PM" to "01:00 AM"
     * (23:00 against 01:00), is rejected.
     */
    private boolean findTimeRange(String from_time, String to_time) {
        // 12-hour hours with an AM/PM marker in the default locale, for example "12:30 AM" parses
        // to 00:30 and "05:00 PM" to 17:00.
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");
        try {
            // The results are written into the shared fromDate and toDate fields, not locals.
            fromDate = sdf.parse(from_time);
            toDate = sdf.parse(to_time);
        } catch (ParseException e) {
            // If either string fails to parse, for example an empty label, the exception is
            // printed and the comparison below uses whatever fromDate and toDate held before,
            // possibly one new and one old value.
            e.printStackTrace();
        }
        // Compares millisecond values; with both dates on the same day this is a plain comparison
        // of time of day.
        if (fromDate.getTime() > toDate.getTime()) {
            ToastUtils.makeToast(getActivity(), "Invalid time range");
            return false;
        }
        return true;
    }

    /**
     * Opens a 12-hour TimePickerDialog that starts at the time in fromCalendar; on set it keeps
     * the new hour and minute in fromCalendar and fromDate and writes the formatted time into the
     * morning "from" label for the day index (1 = Monday to 7 = Sunday). It changes only the
     * label, not loggedInRestaurant, and performs no range check.
     */
    private void fromPickerDialog(int which) {
        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), (timePicker, hour, minute) -> {
            // HOUR_OF_DAY takes the picker's 0 to 23 hour, so 5 PM is stored as 17; the date part
            // of fromCalendar is left unchanged.
            fromCalendar.set(Calendar.HOUR_OF_DAY, hour);
            fromCalendar.set(Calendar.MINUTE, minute);
            fromDate = fromCalendar.getTime();

            // Formatted with the same "hh:mm a" pattern that findTimeRange parses, for example
            // 17:05 becomes "05:05 PM".
            fromSelectedDay = CommonFunctions.formatMiliToDesireFormat(fromDate.getTime(), "hh:mm a");
            if (which == 1) {
                //monday
                tvMondayFromM.setText(fromSelectedDay);
            } else if (which == 2) {
                //tuesday
                tvTuesdayFromM.setText(fromSelectedDay);
            } else if (which == 3) {
                //Wednesday
                tvWednesdayFromM.setText(fromSelectedDay);
            } else if (which == 4) {
                //Thursday
                tvThursdayFromM.setText(fromSelectedDay);
            } else if (which == 5) {
                //friday
                tvFridayFromM.setText(fromSelectedDay);
            } else if (which == 6) {
                //Saturday
                tvSaturdayFromM.setText(fromSelectedDay);
            } else if (which == 7) {
                //Sunday
                tvSundayFromM.setText(fromSelectedDay);
            }
        }, fromCalendar.get(Calendar.HOUR_OF_DAY), fromCalendar.get(Calendar.MINUTE), false);
        // The last argument false makes the picker use 12-hour mode to match the label format.
        timePickerDialog.show();

        // Cancelling runs nothing, so fromCalendar, fromDate and the labels keep their previous
        // values.
        timePickerDialog.setOnCancelListener(dialogInterface -> {
        });
    }

    /**
     * Closing-time counterpart: a 12-hour TimePickerDialog seeded from toCalendar that on set
     * stores the picked hour and minute in toCalendar and toDate and formats toSelectedDay with
     * "hh:mm a", then updates a morning "to" label chosen by the 1 to 7 day index.
     */
    private void toPickerDialog(int which) {
        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), (timePicker, hour, minute) -> {
            // As in fromPickerDialog, only hour and minute are replaced; the picker's 0 to 23 hour
            // goes straight into HOUR_OF_DAY.
            toCalendar.set(Calendar.HOUR_OF_DAY, hour);
            toCalendar.set(Calendar.MINUTE, minute);
            toDate = toCalendar.getTime();

            toSelectedDay = CommonFunctions.formatMiliToDesireFormat(toDate.getTime(), "hh:mm a");
            if (which == 1) {
                //monday
                tvMondayToM.setText(fromSelectedDay);
            } else if (which == 2) {
                //tuesday
                tvTuesdayToM.setText(fromSelectedDay);
            } else if (which == 3) {
                //Wednesday
                tvWednesdayToM.setText(fromSelectedDay);
            } else if (which == 4) {
                //Thursday
                tvThursdayToM.setText(fromSelectedDay);
            } else if (which == 5) {
                //friday
                tvFridayToM.setText(fromSelectedDay);
            } else if (which == 6) {
                //Saturday
                tvSaturdayToM.setText(fromSelectedDay);
            } else if (which == 7) {
                //Sunday
                tvSundayToM.setText(fromSelectedDay);
            }
        }, toCalendar.get(Calendar.HOUR_OF_DAY), toCalendar.get(Calendar.MINUTE), false);
        // 12-hour mode again, matching the "hh:mm a" text used elsewhere.
        timePickerDialog.show();

        // A cancelled dialog leaves toCalendar and the labels unchanged.
        timePickerDialog.setOnCancelListener(dialogInterface -> {
        });

    }

    /**
     * Looks up every widget by id in the inflated view; morning views use ids starting with
     * "Morning" and evening ones "Evening", so a wrong id here links a field to the wrong panel or
     * leaves it null.
     */
    private void initViews(View view) {
        // Created from getActivity(), so this must run while the fragment is attached, as it is
        // during onViewCreated.
        progressBarDialog = CommonFunctions.customProgressDialog(getActivity());
        // Morning day containers, matched with the llMondaym to llSundaym fields in day order.
        llMondaym = view.findViewById(R.id.MorningllMonday);
        llTuesdaym = view.findViewById(R.id.MorningllTuesday);
        llWednesdaym = view.findViewById(R.id.MorningllWednesday);
        llThursdaym = view.findViewById(R.id.MorningllThursday);
        llFridaym = view.findViewById(R.id.MorningllFriday);
        llSaturdaym = view.findViewById(R.id.MorningllSaturday);
        llSundaym = view.findViewById(R.id.MorningllSunday);
        llMondayE = view.findViewById(R.id.EveningllMonday);
        llTuesdayE = view.findViewById(R.id.EveningllTuesday);
        llWednesdayE = view.findViewById(R.id.EveningllWednesday);
        llThursdayE = view.findViewById(R.id.EveningllThursday);
        llFridayE = view.findViewById(R.id.EveningllFriday);
        llSaturdayE = view.findViewById(R.id.EveningllSaturday);
        llSundayE = view.findViewById(R.id.EveningllSunday);

        // Closed placeholders use short day ids (M, Tue, Wed, Th, Fri, Sat, Sun); they must pair
        // with the same day's container for the switch listeners to swap them correctly.
        llMondayClosedm = view.findViewById(R.id.MorningllMClosed);
        llTuesdayClosedm = view.findViewById(R.id.MorningllTueClosed);
        llWednesdayClosedm = view.findViewById(R.id.MorningllWedClosed);
        llThursdayClosedm = view.findViewById(R.id.MorningllThClosed);
        llFridayClosedm = view.findViewById(R.id.MorningllFriClosed);
        llSaturdayClosedm = view.findViewById(R.id.MorningllSatClosed);
        llSundayClosedm = view.findViewById(R.id.MorningllSunClosed);
        llMondayClosedE = view.findViewById(R.id.EveningllMClosed);
        llTuesdayClosedE = view.findViewById(R.id.EveningllTueClosed);
        llWednesdayClosedE = view.findViewById(R.id.EveningllWedClosed);
        llThursdayClosedE = view.findViewById(R.id.EveningllThClosed);
        llFridayClosedE = view.findViewById(R.id.EveningllFriClosed);
        llSaturdayClosedE = view.findViewById(R.id.EveningllSatClosed);
        llSundayClosedE = view.findViewById(R.id.EveningllSunClosed);

        // Switches for both panels; the listeners set up later assume each one belongs to the day
        // in its field name.
        swMondaym = view.findViewById(R.id.MorningswMonday);
        swTuesdaym = view.findViewById(R.id.MorningswTuesday);
        swWednesdaym = view.findViewById(R.id.MorningswWednesday);
        swThursdaym = view.findViewById(R.id.MorningswThursday);
        swFridaym = view.findViewById(R.id.MorningswFriday);
        swSaturdaym = view.findViewById(R.id.MorningswSaturday);
        swSundaym = view.findViewById(R.id.MorningswSunday);
        swMondayE = view.findViewById(R.id.EveningswMonday);
        swTuesdayE = view.findViewById(R.id.EveningswTuesday);
        swWednesdayE = view.findViewById(R.id.EveningswWednesday);
        swThursdayE = view.findViewById(R.id.EveningswThursday);
        swFridayE = view.findViewById(R.id.EveningswFriday);
        swSaturdayE = view.findViewById(R.id.EveningswSaturday);
        swSundayE = view.findViewById(R.id.EveningswSunday);

        // Morning from/to labels; setSelectedTime and findTimeRange read their text, so each must
        // be the label for the day its field names.
        tvMondayFromM = view.findViewById(R.id.MorningtvMonFrom);
        tvTuesdayFromM = view.findViewById(R.id.MorningtvTueFrom);
        tvWednesdayFromM = view.findViewById(R.id.MorningtvWedFrom);
        tvThursdayFromM = view.findViewById(R.id.MorningtvThuFrom);
        tvFridayFromM = view.findViewById(R.id.MorningtvFriFrom);
        tvSaturdayFromM = view.findViewById(R.id.MorningtvSatFrom);
        tvSundayFromM = view.findViewById(R.id.MorningtvSunFrom);
        tvMondayToM = view.findViewById(R.id.MorningtvMonTo);
        tvTuesdayToM = view.findViewById(R.id.MorningtvTueTo);
        tvWednesdayToM = view.findViewById(R.id.MorningtvWedTo);
        tvThursdayToM = view.findViewById(R.id.MorningtvThuTo);
        tvFridayToM = view.findViewById(R.id.MorningtvFriTo);
        tvSaturdayToM = view.findViewById(R.id.MorningtvSatTo);
        tvSundayToM = view.findViewById(R.id.MorningtvSunTo);

        // Evening from/to labels, bound the same way as the morning ones.
        tvMondayFromE = view.findViewById(R.id.EveningtvMonFrom);
        tvTuesdayFromE = view.findViewById(R.id.EveningtvTueFrom);
        tvWednesdayFromE = view.findViewById(R.id.EveningtvWedFrom);
        tvThursdayFromE = view.findViewById(R.id.EveningtvThuFrom);
        tvFridayFromE = view.findViewById(R.id.EveningtvFriFrom);
        tvSaturdayFromE = view.findViewById(R.id.EveningtvSatFrom);
        tvSundayFromE = view.findViewById(R.id.EveningtvSunFrom);
        tvMondayToE = view.findViewById(R.id.EveningtvMonTo);
        tvTuesdayToE = view.findViewById(R.id.EveningtvTueTo);
        tvWednesdayToE = view.findViewById(R.id.EveningtvWedTo);
        tvThursdayToE = view.findViewById(R.id.EveningtvThuTo);
        tvFridayToE = view.findViewById(R.id.EveningtvFriTo);
        tvSaturdayToE = view.findViewById(R.id.EveningtvSatTo);
        tvSundayToE = view.findViewById(R.id.EveningtvSunTo);
        btnUpdate = view.findViewById(R.id.btnUpdate);

        // Tab headers, the two panels and the tab indicator views used by the tab click listeners.
        llMorningTab = view.findViewById(R.id.llMorningTab);
        llEveningTab = view.findViewById(R.id.llEveningTab);
        llMorning = view.findViewById(R.id.MorningllMorning);
        llEvening = view.findViewById(R.id.EveningllEvening);
        vMorning = view.findViewById(R.id.vMorning);
        vEvening = view.findViewById(R.id.vEvening);


        // Back chip and loading indicator; llLoading is shown and hidden by both network methods.
        chipBack = view.findViewById(R.id.chipBack);
        llLoading = view.findViewById(R.id.llLoading);

    }
}
