package com.garrotra.epos_2021.comman.printer;

import android.graphics.Bitmap;

import com.imin.printerlib.IminPrintUtils;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.models.Reservation;
import com.garrotra.epos_2021.models.TransactionSummary;

/**
 * Prints reservations, merchant payment reports, MOTO receipts and card reader
 * receipts through the shared iMin printer helper.
 */
public class IMinPrinterUtils {

    private IminPrintUtils mIminPrintUtils;

    public void printReservation(Reservation reservation,String title,String ticket_header,Bitmap tiffintomLogo) {
        try {

            if(tiffintomLogo != null) {
                mIminPrintUtils.setAlignment(0);
                mIminPrintUtils.setAlignment(1);
                mIminPrintUtils.printSingleBitmap(tiffintomLogo, 1500);
            }

            mIminPrintUtils.setTextSize(35);
            mIminPrintUtils.sethaveBold(true);
            mIminPrintUtils.setAlignment(1);
            mIminPrintUtils.printText(title, 1);

            mIminPrintUtils.setAlignment(0);
            mIminPrintUtils.setTextSize(25);
            mIminPrintUtils.sethaveBold(true);
            mIminPrintUtils.printText(ticket_header, 1);

            mIminPrintUtils.setTextSize(30);
            mIminPrintUtils.setAlignment(1);
            mIminPrintUtils.sethaveBold(true);
            mIminPrintUtils.printText("------------------------------------------------", 1);

            mIminPrintUtils.setAlignment(1);
            mIminPrintUtils.setTextSize(35);

            if (!Validators.isNullOrEmpty(reservation.reservation_date_time))
                mIminPrintUtils.printText(reservation.reservation_date_time, 1);

            mIminPrintUtils.setTextSize(30);
            mIminPrintUtils.printText("Reservation Id: #" + reservation.id, 1);
            mIminPrintUtils.setTextSize(30);
            mIminPrintUtils.setAlignment(1);
            mIminPrintUtils.sethaveBold(true);
            mIminPrintUtils.printText("------------------------------------------------", 1);

            mIminPrintUtils.sethaveBold(false);
            mIminPrintUtils.setAlignment(0);
            mIminPrintUtils.setTextSize(25);
            mIminPrintUtils.printText("Customer name     : " + reservation.customer_name, 1);
            mIminPrintUtils.printText("Guest Count       : " + reservation.customer.no_guest, 1);
            mIminPrintUtils.printText("Booking Email     : " + reservation.customer.email, 1);
            mIminPrintUtils.printText("Booking Phone     : " + reservation.telephone, 1);
            mIminPrintUtils.printText("Booking Status    : " + reservation.reservation_status, 1);
            if (reservation.reservation_status.equalsIgnoreCase("cancel"))
                if (!Validators.isNullOrEmpty(reservation.cancel_reason))
                    mIminPrintUtils.printText("Reason            : " + reservation.cancel_reason, 1);
            mIminPrintUtils.printText("Booking Date/Time : \n" + reservation.reservation_date_time, 1);
            mIminPrintUtils.printText("Instructions      :" + reservation.special_instruction + "\n", 1);

            if (!Validators.isNullOrEmpty(reservation.booking_amount))
                if(Float.parseFloat(reservation.booking_amount) > 0)
                    mIminPrintUtils.printText("Deposit Amount: " + reservation.booking_amount + "\n", 1);

            mIminPrintUtils.printText("\n\n", 1);
            mIminPrintUtils.printAndFeedPaper(3);
            mIminPrintUtils.partialCut();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void printMerchantPaymentReport(TransactionSummary transactionSummary,Bitmap bm, String header_a,
    String header_b, String footer_a, String footer_b) {
        if (bm != null) {

            mIminPrintUtils.setAlignment(1);
            mIminPrintUtils.printSingleBitmap(bm, 2500);
        }
        mIminPrintUtils.setTextSize(25);
        mIminPrintUtils.sethaveBold(false);
        mIminPrintUtils.printText(""+header_a, 1);
        mIminPrintUtils.printText(""+header_b, 1);
        mIminPrintUtils.setTextSize(30);
        mIminPrintUtils.sethaveBold(true);
        mIminPrintUtils.printText("------------------------------------------------\n", 0);

        mIminPrintUtils.setTextSize(35);
        mIminPrintUtils.sethaveBold(true);
        mIminPrintUtils.printText("Tiffintom Partner",1);
        mIminPrintUtils.setTextSize(25);
        mIminPrintUtils.printText("Transaction Report",1);
        mIminPrintUtils.setAlignment(0);
        if (!Validators.isNullOrEmpty(transactionSummary.date_range)) {
            mIminPrintUtils.printText("\n", 1);
            mIminPrintUtils.sethaveBold(true);
            mIminPrintUtils.printText(transactionSummary.date_range+"\n", 1);
        } else
            mIminPrintUtils.printText("\n", 1);
        mIminPrintUtils.sethaveBold(false);
        mIminPrintUtils.printText("Total Transaction              :"+transactionSummary.totalTransaction,1);
        mIminPrintUtils.printText("Total Refund Amount            :"+MyApp.df.format(transactionSummary.totalRefundAmount)+" GBP",1);
        mIminPrintUtils.printText("Total Refund Transactions      :"+transactionSummary.totalRefundTransactions,1);
        mIminPrintUtils.printText("Total Successful Amount        :"+MyApp.df.format(transactionSummary.totalSuccessfulAmount)+" GBP",1);
        mIminPrintUtils.printText("Total Successful Transactions  :"+transactionSummary.totalSuccessfulTransactions,1);
        mIminPrintUtils.setTextSize(30);
        mIminPrintUtils.sethaveBold(true);
        mIminPrintUtils.printText("------------------------------------------------\n", 0);
        mIminPrintUtils.setTextSize(25);
        mIminPrintUtils.sethaveBold(false);
        mIminPrintUtils.setAlignment(1);
        mIminPrintUtils.printText(""+footer_a, 1);
        mIminPrintUtils.printText(footer_b+"\n", 1);
        mIminPrintUtils.printText("\n", 1);
        mIminPrintUtils.printAndFeedPaper(3);
        mIminPrintUtils.fullCut();

    }

    public void printMotoReceipt(Bitmap bm, String title, String header, String header1, String address,
                                 String amount, String main_content, String date_final, String please,
                                 String footer, String footer1) {

        try {

            if (bm != null) {

                mIminPrintUtils.setAlignment(1);
                mIminPrintUtils.printSingleBitmap(bm, 2500);
            }
            mIminPrintUtils.sethaveBold(true);
            mIminPrintUtils.printText(""+header, 1);
            mIminPrintUtils.sethaveBold(true);
            if (!Validators.isNullOrEmpty(address)) {
                mIminPrintUtils.sethaveBold(true);
                mIminPrintUtils.printText(header1, 1);
                mIminPrintUtils.printText(address + "\n", 1);
            } else {
                mIminPrintUtils.printText(header1 + "\n", 1);
            }
            mIminPrintUtils.sethaveBold(true);
            mIminPrintUtils.setTextSize(35);
            mIminPrintUtils.printText(title, 1);
            mIminPrintUtils.setTextSize(30);
            mIminPrintUtils.sethaveBold(true);
            mIminPrintUtils.setAlignment(1);
            mIminPrintUtils.printText("------------------------------------------------ \n", 0);

            String s =  amount.replace("£", "").replace("\n","") + " GBP";
            mIminPrintUtils.setTextSize(35);
            mIminPrintUtils.sethaveBold(true);
            mIminPrintUtils.printText(""+s, 1);


            mIminPrintUtils.setTextSize(25);
            mIminPrintUtils.sethaveBold(false);
            mIminPrintUtils.setAlignment(0);
            mIminPrintUtils.printText(main_content + "\n");
            mIminPrintUtils.setAlignment(1);
            mIminPrintUtils.printText(date_final + "\n");
            mIminPrintUtils.printText(""+please, 1);
            mIminPrintUtils.sethaveBold(true);
            mIminPrintUtils.setTextSize(30);
            mIminPrintUtils.setAlignment(1);
            mIminPrintUtils.printText("------------------------------------------------\n", 0);
            mIminPrintUtils.setTextSize(25);
            mIminPrintUtils.printText(""+footer, 1);
            mIminPrintUtils.printText(footer1 + "\n", 1);
            mIminPrintUtils.printText("\n", 1);
            mIminPrintUtils.printAndFeedPaper(3);
            mIminPrintUtils.partialCut();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void printCardReaderReceipt(Bitmap tiffintomLogo,String rePrintTitle,String title, String header, String header1, String address, String actual_amount, String tip_amount, String grand_total, String main_content, String please, String final_date, String footer, String footer1) {

        if (tiffintomLogo != null) {

            mIminPrintUtils.setAlignment(1);
            mIminPrintUtils.printSingleBitmap(tiffintomLogo, 2500);
        }
        if(!Validators.isNullOrEmpty(header))
        {
            mIminPrintUtils.sethaveBold(true);
            mIminPrintUtils.printText(""+header, 1);
        }
        mIminPrintUtils.sethaveBold(true);
        if (!Validators.isNullOrEmpty(address)) {
            mIminPrintUtils.sethaveBold(true);
            mIminPrintUtils.printText(""+header1, 1);
            mIminPrintUtils.printText(address + "\n", 1);
        } else {
            mIminPrintUtils.printText(header1 + "\n", 1);
        }

        if(!Validators.isNullOrEmpty(rePrintTitle))
            mIminPrintUtils.printText(""+rePrintTitle,1);
            mIminPrintUtils.sethaveBold(true);
            mIminPrintUtils.setTextSize(35);
            mIminPrintUtils.printText(""+title, 1);
            mIminPrintUtils.setTextSize(30);
            mIminPrintUtils.sethaveBold(true);
            mIminPrintUtils.printText("------------------------------------------------ \n", 0);
        if(!Validators.isNullOrEmpty(tip_amount)){
            String s = actual_amount.replace("£","") + " GBP";
            mIminPrintUtils.setTextSize(35);
            mIminPrintUtils.sethaveBold(true);
            mIminPrintUtils.printText(""+s, 1);

            String s1 = tip_amount.replace("£","") + " GBP";
            mIminPrintUtils.setTextSize(35);
            mIminPrintUtils.sethaveBold(true);
            mIminPrintUtils.printText(""+s1, 1);

        }
        String s = grand_total.replace("£","") + " GBP";
        mIminPrintUtils.printText(""+s, 1);
            mIminPrintUtils.setTextSize(25);
            mIminPrintUtils.sethaveBold(false);
            mIminPrintUtils.setAlignment(0);
            mIminPrintUtils.printText(main_content + "\n");
        mIminPrintUtils.setAlignment(1);
        mIminPrintUtils.printText(""+please, 1);
            mIminPrintUtils.printText(final_date + "\n");
            mIminPrintUtils.sethaveBold(true);
            mIminPrintUtils.setTextSize(30);
            mIminPrintUtils.printText("------------------------------------------------\n", 0);
            mIminPrintUtils.setTextSize(25);
            mIminPrintUtils.printText(""+footer, 1);
            mIminPrintUtils.printText(footer1 + "\n", 1);
            mIminPrintUtils.printText("\n", 1);
            mIminPrintUtils.printAndFeedPaper(3);
            mIminPrintUtils.partialCut();
    }

    
}
