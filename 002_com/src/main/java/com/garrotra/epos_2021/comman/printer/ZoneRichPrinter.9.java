package com.garrotra.epos_2021.comman.printer;

import android.graphics.Bitmap;

import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.comman.CommonFunctions;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.models.Order;
import com.garrotra.epos_2021.models.Reservation;
import com.garrotra.epos_2021.models.Voucher;
import com.garrotra.epos_2021.online.models.OnlineReservation;
import com.garrotra.epos_2021.storageutils.MyPreferences;
import com.garrotra.epos_2021.utils.Constants;
import com.cydalin.CydaLin;
import java.util.ArrayList;

// Formats addresses and prints reservation lists, single reservations and vouchers
// to a ZoneRich thermal printer.
public class ZoneRichPrinter {

    public CydaLin zonerich;

    private String formatAddress(Order orderDetail) {
        String strAddress = "";

        if (orderDetail.customer != null) {
            if (Validators.isNullOrEmpty(orderDetail.customer.house_no)) {
                strAddress = orderDetail.customer.street + "\n";
            } else {
                strAddress = orderDetail.customer.house_no + " " + orderDetail.customer.street + "\n";
            }
            if (Validators.isNullOrEmpty(orderDetail.customer.city)) {
                // Do Nothing
            } else {
                strAddress += orderDetail.customer.city;
                if (Validators.isNullOrEmpty(orderDetail.customer.postcode)) {
                    // Do Nothing
                } else {
                    strAddress += " " + orderDetail.customer.postcode;
                }
            }
        }
        return strAddress;
    }

    private String formatAddress(Order orderDetail, int size) {
        int charLimit = 0;
        if (size == 0) {
            charLimit = 48;
        } else {
            charLimit = 24;
        }
        String strAddress = "Address : ";
        int iLine = 1;
        if (Validators.isNullOrEmpty(orderDetail.customer.house_no)) {
            // Do Nothing
        } else {
            if (("Address :  " + orderDetail.customer.house_no + ",").length() > charLimit) {
                int spaceCount = charLimit - 10;
                for (int i = 0; i < spaceCount; i++) {
                    strAddress = strAddress + " ";
                }
                strAddress = strAddress + "\n";
                iLine = 2;
            } else {
                iLine = 1;
            }
            strAddress = strAddress + orderDetail.customer.house_no + ", ";
        }

        if (Validators.isNullOrEmpty(orderDetail.customer.street)) {
            // Do Nothing
        } else {
            String[] arrStreet = orderDetail.customer.street.split(" ");

            int iCount = 0;
            for (String str : arrStreet) {
                iCount++;
                int totalStreetLength = (strAddress + " " + str).length();
                int numberOfSpacesRequired = (charLimit * iLine) - strAddress.length();
                if (totalStreetLength > (charLimit * iLine)) {
                    for (int i = 0; i < numberOfSpacesRequired; i++) {
                        strAddress = strAddress + " ";
                    }
                    iLine++;
                    strAddress = strAddress + "\n";
                }

                if (arrStreet.length == iCount) {
                    strAddress = strAddress + str + ", ";
                } else {
                    strAddress = strAddress + str;
                }
            }
        }

        if (Validators.isNullOrEmpty(orderDetail.customer.city)) {
            // Do Nothing
        } else {
            int totalCityLength = (strAddress + " " + orderDetail.customer.city + ", ").length();
            int numberOfSpacesRequired = (charLimit * iLine) - strAddress.length();
            if (totalCityLength > (charLimit * iLine)) {
                for (int i = 0; i < numberOfSpacesRequired; i++) {
                    strAddress = strAddress + " ";
                }
                iLine++;
                strAddress = strAddress + "\n";
            }
            strAddress = strAddress + orderDetail.customer.city + ", ";
        }

        if (Validators.isNullOrEmpty(orderDetail.customer.state)) {
            // Do Nothing
        } else {
            int totalStateLength = (strAddress + " " + orderDetail.customer.state + ", ").length();
            int numberOfSpacesRequired = (charLimit * iLine) - strAddress.length();
            if (totalStateLength > (charLimit * iLine)) {
                for (int i = 0; i < numberOfSpacesRequired; i++) {
                    strAddress = strAddress + " ";
                }
                iLine++;
                strAddress = strAddress + "\n";
            }
            strAddress = strAddress + orderDetail.customer.state + ", ";
        }

        if (Validators.isNullOrEmpty(orderDetail.customer.postcode)) {
            // Do Nothing
        } else {
            int totalPostcodeLength = (strAddress + " " + orderDetail.customer.postcode + ", ").length();
            int numberOfSpacesRequired = (charLimit * iLine) - strAddress.length();
            if (totalPostcodeLength > (charLimit * iLine)) {
                for (int i = 0; i < numberOfSpacesRequired; i++) {
                    strAddress = strAddress + " ";
                }
                strAddress = strAddress + "\n";
            }

            strAddress = strAddress + orderDetail.customer.postcode;
        }

        return strAddress;
    }

    public void printReservationList(Bitmap tiffintomLogo, String stickyFont, String ticket_header, int header_position, ArrayList<Object> allReservations, String receiptFooterA, String receiptFooterB, String fromdate, String todate, MyPreferences myPreferences) {
        try {
            if (tiffintomLogo != null) {
                zonerich.Prn_SetAlignment(1);
                zonerich.Prn_PrintBitmap(tiffintomLogo, 0);
                zonerich.Prn_PrintText("\n", 0, 0, 0);
            }

            if (header_position < 2) {
                zonerich.Prn_PrintText(ticket_header + "\n", header_position, 2, 0);
            } else {
                String[] arrHeader = ticket_header.split("\n");
                for (String str : arrHeader) {
                    zonerich.Prn_PrintText(padLeftSpace(str, 35) + "\n", 0, 2, 0);
                }
            }

            if (Validators.isNullOrEmpty(stickyFont)) {
                // Do Nothing
            } else {
                zonerich.Prn_PrintText(stickyFont + "\n" + "\n", 1, 0, 34);
            }

            zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);

            String strDateFilter = "";
            if (fromdate != null) {
                if (fromdate.equalsIgnoreCase("0") && todate.equalsIgnoreCase("0")) {
                    strDateFilter = "Show All";
                } else {
                    strDateFilter = fromdate + " - " + todate;
                }
            } else {
                strDateFilter = "All";
            }

            zonerich.Prn_PrintText(strDateFilter + "\n",0, 0, 0);

            zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);

            for (Object object:allReservations){

                    StringBuilder report = new StringBuilder();
                    if (object instanceof Reservation) {
                            report = new StringBuilder();

                        Reservation reservation = (Reservation) object;

                        report.append(padRightSpaces("Name: " + reservation.customer_name, 30));
                        report.append(CommonFunctions.formatUnknownDateTime(reservation.reservation_date_time, "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy"));

                        if (Validators.isNullOrEmpty(reservation.telephone)) {
                            if(reservation.reservation_date_time.toLowerCase().contains("z")){
                                report.append("\n");
                                report.append(padRightSpaces("", 20));
                                report.append(CommonFunctions.formatUnknownDateTime(reservation.reservation_date_time, Constants.PHP_DATE_TIME_FORMAT_ZULU, "hh:mm a"));
                            }else{
                                report.append("\n");
                                report.append(padRightSpaces("", 20));
                                report.append(CommonFunctions.formatUnknownDateTime(reservation.reservation_date_time, "yyyy-MM-dd HH:mm:ss", "hh:mm a"));

                            }

                        } else {

                            if(reservation.reservation_date_time.toLowerCase().contains("z")){
                                report.append("\n");
                                report.append(padRightSpaces("Number: " + reservation.telephone, 30));
                                report.append(CommonFunctions.formatUnknownDateTime(reservation.reservation_date_time, Constants.PHP_DATE_TIME_FORMAT_ZULU, "hh:mm a"));
                            }else {
                                report.append("\n");
                                report.append(padRightSpaces("Number: " + reservation.telephone, 30));
                                report.append(CommonFunctions.formatUnknownDateTime(reservation.reservation_date_time, "yyyy-MM-dd HH:mm:ss", "hh:mm a"));
                            }
                        }
                        if (!Validators.isNullOrEmpty(reservation.table_number)) {
                            report.append("\n");
                            report.append("Table: ");
                            report.append(reservation.table_number);
                        }
                        report.append("\n");
                        report.append(padRightSpaces("Dinner: " + reservation.diners, 30));

                        report.append("Status: ");

                        report.append(reservation.reservation_status);


                        if (!Validators.isNullOrEmpty(reservation.special_instruction)) {
                            report.append("\n");
                            report.append("Special Instruction: ");
                            report.append(reservation.special_instruction);
                        }
                    }
                    if (object instanceof OnlineReservation) {
                        report = new StringBuilder();

                        OnlineReservation reservation = (OnlineReservation) object;

                        report.append(padRightSpaces("Name: " + reservation.customer_name, 30));
                        report.append(CommonFunctions.formatUnknownDateTime(reservation.booking_date, "yyyy-MM-dd", "dd/MM/yyyy"));


                        if (Validators.isNullOrEmpty(reservation.booking_phone)) {

                            report.append("\n");
                            report.append(padRightSpaces("", 30));
                            report.append(reservation.booking_time);
                            report.append("\n");
                        } else {
                            report.append("\n");
                            report.append(padRightSpaces("Number: " + reservation.booking_phone, 30));
                            report.append(reservation.booking_time);
                        }

                        report.append("\n");
                        report.append(padRightSpaces("Dinner: " + reservation.guest_count, 30));

                        report.append("Status: ");
                        report.append(reservation.status);

                        if(reservation.status.equalsIgnoreCase("cancel") && !Validators.isNullOrEmpty(reservation.cancel_reason)) {
                            report.append("\n");
                            report.append("Reason: ");
                            report.append(reservation.cancel_reason);
                        }

                        if (!Validators.isNullOrEmpty(reservation.booking_instruction) && !reservation.status.equalsIgnoreCase("cancel")) {
                            report.append("\n");
                            report.append("Booking Instruction: ");
                            report.append(reservation.booking_instruction);
                        }
                    }

                    if(report.toString().length() > 0) {
                        zonerich.Prn_PrintText(report.toString() + "\n", 0, 0, 0);
                        zonerich.Prn_PrintText("----------------------------\n", 1, 0, 0);
                    }
                }

            zonerich.Prn_PrintText(receiptFooterA + "\n", 1, 0, 0);
            zonerich.Prn_PrintText(receiptFooterB + "\n", 1, 0, 0);

            zonerich.Prn_PrintText("\n", 1, 0, 0);
            zonerich.Prn_PrintText("\n", 1, 0, 0);
            zonerich.Prn_PrintText("\n", 1, 0, 0);
            zonerich.Prn_LineFeed(3);
            myPreferences.saveIsPrintBill(true);
            zonerich.Prn_CutPaper();
            zonerich.Prn_Disconnect();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printReservation(Bitmap tiffintomLogo, String stickyFont, String ticket_header, int header_position, Reservation reservation, String receiptFooterA, String receiptFooterB, MyPreferences myPreferences) {

        try {

            if (tiffintomLogo != null) {
                zonerich.Prn_SetAlignment(1);
                zonerich.Prn_PrintBitmap(tiffintomLogo, 0);
                zonerich.Prn_PrintText("\n", 0, 0, 0);
            }

            if (header_position < 2) {
                zonerich.Prn_PrintText(ticket_header + "\n", header_position, 2, 0);
            } else {
                String[] arrHeader = ticket_header.split("\n");
                for (String str : arrHeader) {
                    zonerich.Prn_PrintText(padLeftSpace(str, 35) + "\n", 0, 2, 0);
                }
            }

            if (Validators.isNullOrEmpty(stickyFont)) {
                // Do Nothing
            } else {
                zonerich.Prn_PrintText(stickyFont + "\n" + "\n", 1, 0, 34);
            }

            zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);


            zonerich.Prn_PrintText("Customer Name: " + reservation.customer_name + "\n", 0, 0, 0);

            if (!Validators.isNullOrEmpty(reservation.telephone)) {
                zonerich.Prn_PrintText("Customer Number: " + reservation.telephone + "\n", 0, 0, 0);
            }

            zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);

            if (!Validators.isNullOrEmpty(reservation.reservation_date_time)) {

                if (reservation.reservation_date_time.toLowerCase().contains("z")) {
                    zonerich.Prn_PrintText("Reservation Date : " + CommonFunctions.formatUnknownDateTime(reservation.reservation_date_time, Constants.PHP_DATE_TIME_FORMAT_ZULU, "dd/MM/yyyy") + "\n", 0, 0, 0);
                    zonerich.Prn_PrintText("Reservation Time : " + CommonFunctions.formatUnknownDateTime(reservation.reservation_date_time, Constants.PHP_DATE_TIME_FORMAT_ZULU, "hh:mm a") + "\n", 0, 0, 0);
                } else {
                    zonerich.Prn_PrintText("Reservation Date : " + CommonFunctions.formatUnknownDateTime(reservation.reservation_date_time, "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy") + "\n", 0, 0, 0);
                    zonerich.Prn_PrintText("Reservation Time : " + CommonFunctions.formatUnknownDateTime(reservation.reservation_date_time, "yyyy-MM-dd HH:mm:ss", "hh:mm a") + "\n", 0, 0, 0);
                }
            }
            zonerich.Prn_PrintText("Diners     : " + reservation.diners + "\n", 0, 0, 0);

            if(!reservation.online_reservation){
            if (!Validators.isNullOrEmpty(reservation.deposit_type)) {
                zonerich.Prn_PrintText("Deposit Type     : " + reservation.deposit_type + "\n", 0, 0, 0);
            }

            zonerich.Prn_PrintText("Deposit Amount   : " + reservation.deposit_amount + "\n", 0, 0, 0);
            }else { // Online Reservation
                if(!Validators.isNullOrEmpty(reservation.booking_amount) && Float.parseFloat(reservation.booking_amount)>0){
                    zonerich.Prn_PrintText("Deposit Amount   : " + reservation.booking_amount +  " GBP" + "\n", 0, 2, 0);

                }
            }

            zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);

            if (!Validators.isNullOrEmpty(reservation.special_instruction)) {
                zonerich.Prn_PrintText("Special Instructions : \n" + reservation.special_instruction + "\n", 0, 0, 0);
                zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);
            }

            zonerich.Prn_PrintText(receiptFooterA + "\n", 1, 0, 0);
            zonerich.Prn_PrintText(receiptFooterB + "\n", 1, 0, 0);

            zonerich.Prn_PrintText("\n", 1, 0, 0);
            zonerich.Prn_PrintText("\n", 1, 0, 0);
            zonerich.Prn_PrintText("\n", 1, 0, 0);
            zonerich.Prn_LineFeed(3);
            myPreferences.saveIsPrintBill(true);
            zonerich.Prn_CutPaper();
            zonerich.Prn_Disconnect();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printVoucher(Bitmap tiffintomLogo, String stickyFont, String ticket_header, int header_position, Voucher voucher, String receiptFooterA, String receiptFooterB, MyPreferences myPreferences) {
        try {

            if (tiffintomLogo != null) {
                zonerich.Prn_SetAlignment(1);
                zonerich.Prn_PrintBitmap(tiffintomLogo, 0);
                zonerich.Prn_PrintText("\n", 0, 0, 0);
            }

            if (header_position < 2) {
                zonerich.Prn_PrintText(ticket_header + "\n", header_position, 2, 0);
            } else {
                String[] arrHeader = ticket_header.split("\n");
                for (String str : arrHeader) {
                    zonerich.Prn_PrintText(padLeftSpace(str, 35) + "\n", 0, 2, 0);
                }
            }

            if (Validators.isNullOrEmpty(stickyFont)) {
                // Do Nothing
            } else {
                zonerich.Prn_PrintText(stickyFont + "\n" + "\n", 1, 0, 34);
            }

            zonerich.Prn_PrintText(voucher.voucher_code + "\n", 1, 0, 17);
            zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);

            zonerich.Prn_PrintText(MyApp.df.format(voucher.voucher_amount) + " GBP" + "\n", 1, 0, 34);
            zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);


            StringBuilder voucherNotes = new StringBuilder();
            voucherNotes.append("Name: ");
            voucherNotes.append(voucher.customer_name);
            voucherNotes.append("\n");
            voucherNotes.append("VALIDITY \n");
            voucherNotes.append("VALID FROM : ");
            voucherNotes.append(CommonFunctions.formatUnknownDateTime(voucher.start_date, Constants.PHP_DATE_TIME_FORMAT, "dd/MM/yyyy"));
            voucherNotes.append("\n");
            if (Validators.isNullOrEmpty(voucher.end_date) || voucher.end_date.contains("203")) {
                voucherNotes.append("VALID Till : No Expiry");
                voucherNotes.append("\n");
            } else {
                voucherNotes.append("VALID Till : ");
                voucherNotes.append(CommonFunctions.formatUnknownDateTime(voucher.end_date, Constants.PHP_DATE_TIME_FORMAT, "dd/MM/yyyy"));
                voucherNotes.append("\n");
            }

            if (!Validators.isNullOrEmpty(voucher.week_day)) {
                String arrWeekDay[] = voucher.week_day.split(",");
                StringBuilder StrWeekDay = new StringBuilder();

                for (String str : arrWeekDay) {
                    if (Validators.isNullOrEmpty(str)) { // Do Nothing
                    } else {
                        if (str.equalsIgnoreCase("1")) {
                            StrWeekDay.append("Monday");
                        }
                        if (str.equalsIgnoreCase("2")) {
                            StrWeekDay.append("Tuesday");
                        }
                        if (str.equalsIgnoreCase("3")) {
                            StrWeekDay.append("Wednesday");
                        }
                        if (str.equalsIgnoreCase("4")) {
                            StrWeekDay.append("Thursday");
                        }
                        if (str.equalsIgnoreCase("5")) {
                            StrWeekDay.append("Friday");
                        }
                        if (str.equalsIgnoreCase("6")) {
                            StrWeekDay.append("Saturday");
                        }
                        if (str.equalsIgnoreCase("0")) {
                            StrWeekDay.append("Sunday");
                        }
                        if (StrWeekDay.length() > 0) {
                            StrWeekDay.append(", ");
                        }
                    }
                }
                voucherNotes.append("Not Valid on: ").append(StrWeekDay.toString()).append("\n");
            }
            if (!Validators.isNullOrEmpty(voucher.order_type_id)) {
                String arrOrderType[] = voucher.order_type_id.split(",");
                StringBuilder StrOrderType = new StringBuilder();
                for (String str : arrOrderType) {
                    if (Validators.isNullOrEmpty(str)) {
                        // Do Nothing
                    } else {
                        if (str.equalsIgnoreCase("1")) {
                            StrOrderType.append("Dine In");
                        }
                        if (str.equalsIgnoreCase("2")) {
                            StrOrderType.append("Collection");
                        }
                        if (str.equalsIgnoreCase("3")) {
                            StrOrderType.append("Delivery");
                        }
                        if (str.equalsIgnoreCase("4")) {
                            StrOrderType.append("Bar");
                        }
                        if (str.equalsIgnoreCase("5")) {
                            StrOrderType.append("Waiting");
                        }
                        if (str.equalsIgnoreCase("6")) {
                            StrOrderType.append("Web Order");
                        }
                        if (StrOrderType.length() > 0) {
                            StrOrderType.append(", ");
                        }
                    }
                }

                voucherNotes.append("Not Valid on: ").append(StrOrderType.toString()).append("\n");

            }

            zonerich.Prn_PrintText(voucherNotes.toString(), 0, 0, 0);

            zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);
            zonerich.Prn_PrintText(receiptFooterA + "\n", 1, 0, 0);
            zonerich.Prn_PrintText(receiptFooterB + "\n", 1, 0, 0);

            zonerich.Prn_PrintText("\n", 1, 0, 0);
            zonerich.Prn_PrintText("\n", 1, 0, 0);
            zonerich.Prn_PrintText("\n", 1, 0, 0);
            zonerich.Prn_LineFeed(3);
            myPreferences.saveIsPrintBill(true);
            zonerich.Prn_CutPaper();
            zonerich.Prn_Disconnect();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
