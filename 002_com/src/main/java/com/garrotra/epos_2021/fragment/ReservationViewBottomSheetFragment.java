/*
 * Shows one reservation's details in a dialog and reports the action taken on it. manageIntents
 * parses the reservation from the "reservation" extra as JSON, initViews binds the views, and
 * updateViews fills them, choosing which action buttons to show from the reservation status.
 * Accept, Reject and Print each send a fixed string code ("accept", "reject", "print") to the
 * DialogDismissListener and then dismiss the dialog.
 */
package com.garrotra.epos_2021.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.garrotra.R;
import com.garrotra.epos_2021.comman.CommonFunctions;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.interfaces.DialogDismissListener;
import com.garrotra.epos_2021.models.Reservation;
import com.garrotra.epos_2021.online.base.BaseDialog;
import com.garrotra.epos_2021.utils.Constants;

import java.util.Calendar;

public class ReservationViewBottomSheetFragment extends BaseDialog {
    private MaterialButton btnAccept;
    private MaterialButton btnReject;
    private TextView tvPersonalDetails, tvReservationNumber, tvInstructions, tvNoOfGuests,
            tvInstructionTitle, tvDepositAmount, tvCancelReasonTitle, tvCancelReason;
    private ImageView ivPrint;
    private LinearLayout llInstructions, llCancelReason;
    private Reservation reservation;
    private DialogDismissListener dialogDismissListener;
    Calendar todayCalendar = Calendar.getInstance();

    @Override
    public int getTheme() {
        return R.style.MyDialog;
    }

    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reservationview_bottomsheet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            todayCalendar.add(Calendar.DATE, -1);
            // updateViews relies on reservation and the view fields already being set, because
            // this method calls neither manageIntents nor initViews; with a null reservation every
            // view keeps its inflated state.
            updateViews();
            setListners();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void setListners() {
        // The base listeners are wired first, then the three action codes; the listener is
        // optional, and the dialog is dismissed either way.
        super.setListeners();
        try {
            btnAccept.setOnClickListener(view -> {
                if (dialogDismissListener != null)
                    dialogDismissListener.onDialogDismiss("accept");
                dismiss();
            });

            btnReject.setOnClickListener(view -> {
                if (dialogDismissListener != null)
                    dialogDismissListener.onDialogDismiss("reject");
                dismiss();
            });

            ivPrint.setOnClickListener(view -> {
                if (dialogDismissListener != null)
                    dialogDismissListener.onDialogDismiss("print");
                dismiss();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void manageIntents() {
        super.manageIntents();
        try {
            // A value whose string form is not valid JSON for Reservation throws
            // JsonSyntaxException, which is printed, and reservation stays null, so updateViews
            // fills nothing.
            if (intentExtrasData.containsKey("reservation")) {
                reservation = new Gson().fromJson(String.valueOf(
                        intentExtrasData.get("reservation")), Reservation.class);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        try {
            // ivClose is a field inherited from BaseDialog, assigned here from this layout.
            ivClose = view.findViewById(R.id.ivClose);
            ivPrint = view.findViewById(R.id.ivPrint);
            tvReservationNumber = view.findViewById(R.id.tvBookingNumber);
            tvPersonalDetails = view.findViewById(R.id.tvPersonalDetails);
            tvInstructions = view.findViewById(R.id.tvInstructions);
            tvInstructionTitle = view.findViewById(R.id.tvInstructionsTitle);
            llInstructions = view.findViewById(R.id.cvInstruction);
            btnAccept = view.findViewById(R.id.btnAccept);
            btnReject = view.findViewById(R.id.btnReject);
            tvNoOfGuests = view.findViewById(R.id.tvNoOfGuests);
            tvDepositAmount = view.findViewById(R.id.tvDepositAmount);
            llCancelReason = view.findViewById(R.id.llCancelReason);
            tvCancelReasonTitle = view.findViewById(R.id.tvCancelReasionTitle);
            tvCancelReason = view.findViewById(R.id.tvCancelReason);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateViews() {
        try {
            if (reservation != null) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Name: ").append(reservation.customer_name).append("\n");
                stringBuilder.append("Contact number: ").append(reservation.telephone).append("\n");

                stringBuilder.append("Reservation on: ");

                // A date-time string that contains a Z in either case is parsed with the Zulu
                // pattern, any other with the plain pattern; both are shown as day, short month
                // and year, then 12-hour time with AM/PM.
                if (reservation.reservation_date_time.toLowerCase().contains("z")) {
                    stringBuilder.append(CommonFunctions.formatUnknownDateTime(reservation.reservation_date_time, Constants.PHP_DATE_TIME_FORMAT_ZULU, "dd MMM yyyy ' at ' hh:mm a"));
                } else {
                    stringBuilder.append(CommonFunctions.formatUnknownDateTime(reservation.reservation_date_time, Constants.PHP_DATE_TIME_FORMAT, "dd MMM yyyy ' at ' hh:mm a"));
                }

                // The deposit line appears only when the amount parses to more than zero; a
                // non-numeric amount throws, and the outer catch then skips every later step, so
                // the details text, guest count and buttons keep their inflated state.
                if (!Validators.isNullOrEmpty(reservation.booking_amount)) {
                    if (Float.parseFloat(reservation.booking_amount) > 0) {
                        tvDepositAmount.setVisibility(View.VISIBLE);
                        tvDepositAmount.setText("Deposit amount: "+reservation.booking_amount);
                    }
                }
                tvPersonalDetails.setText(stringBuilder);
                // The id is set on the number view, and the view is hidden on the next line.
                tvReservationNumber.setText(reservation.id);
                tvReservationNumber.setVisibility(View.GONE);
                tvInstructions.setText(reservation.special_instruction);
                tvNoOfGuests.setText(reservation.diners+" guests");

                if (!Validators.isNullOrEmpty(reservation.special_instruction)) {
                    tvInstructionTitle.setVisibility(View.VISIBLE);
                    llInstructions.setVisibility(View.VISIBLE);
                } else {
                    tvInstructionTitle.setVisibility(View.GONE);
                    llInstructions.setVisibility(View.GONE);
                }

                // Shows the cancel-reason section whenever a reason exists; its text is set only
                // in the cancelled branch below.
                if (!Validators.isNullOrEmpty(reservation.cancel_reason)) {
                    tvCancelReasonTitle.setVisibility(View.VISIBLE);
                    llCancelReason.setVisibility(View.VISIBLE);
                } else {
                    tvCancelReasonTitle.setVisibility(View.GONE);
                    llCancelReason.setVisibility(View.GONE);
                }

                String orderStatus = "View";
                // Maps the server status to a display state. Pending is tested first, so it wins
                // even if the status id is "2". Cancelled also matches "cancel" or status id "2",
                // approved maps to Completed, confirm maps to Cancel, and anything else stays View
                // with the buttons left as inflated. A null status throws and is caught.
                if (reservation.reservation_status.equalsIgnoreCase("pending")) {
                    orderStatus = "Accept";
                } else if (reservation.reservation_status.equalsIgnoreCase("cancelled") || reservation.reservation_status.equalsIgnoreCase("cancel") ||
                        (reservation.reservation_status_id!= null && reservation.reservation_status_id.equalsIgnoreCase("2"))) {
                    orderStatus = "Cancelled";
                } else if (reservation.reservation_status.equalsIgnoreCase("approved")) {
                    orderStatus = "Completed";
                } else if (reservation.reservation_status.equalsIgnoreCase("confirm")) {
                    orderStatus = "Cancel";
                }

                // Pending keeps both buttons, with Reject relabelled Cancel; cancelled and
                // completed hide both; confirm keeps only Reject, labelled Cancel.
                if (orderStatus.equalsIgnoreCase("accept")) {
                    btnReject.setText("Cancel");
                } else if (orderStatus.equalsIgnoreCase("cancelled")) {
                    btnAccept.setVisibility(View.GONE);
                    btnReject.setVisibility(View.GONE);
                    if (!Validators.isNullOrEmpty(reservation.cancel_reason)) {
                        tvCancelReasonTitle.setVisibility(View.VISIBLE);
                        llCancelReason.setVisibility(View.VISIBLE);
                        tvCancelReason.setText(reservation.cancel_reason);
                    }
                } else if (orderStatus.equalsIgnoreCase("completed")) {
                    btnAccept.setVisibility(View.GONE);
                    btnReject.setVisibility(View.GONE);
                }  else if (orderStatus.equalsIgnoreCase("cancel")) {
                    btnReject.setText("Cancel");
                    btnAccept.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
