package com.garrotra.epos_2021.comman;

import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garrotra.R;
import com.garrotra.epos_2021.utils.Constants;
import com.garrotra.epos_2021.utils.InternetUtils;
import com.garrotra.epos_2021.utils.ToastUtils;

import java.io.File;
import java.io.FileWriter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class CommonFunctions {

    /**
     * The date formats of the server ending in a literal 'Z' (Constants.PHP_DATE_TIME_FORMAT_ZULU) are UTC times;
     * every other format is the device's local time.
     */
    private static SimpleDateFormat dateFormat(String format) {
        // A new formatter is made on every call because SimpleDateFormat is not thread-safe.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
        if (format.endsWith("'Z'")) {
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        return sdf;
    }

    private static Date parse(String dateTime, String format) {
        if (dateTime == null || format == null) {
            return null;
        }
        try {
            return dateFormat(format).parse(dateTime);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Converts a date text from inputFormat to outputFormat. Where the text is not in inputFormat (a local order
     * holds a UTC time where a pulled one holds a plain server time), the server's other formats are tried;
     * a text in none of them is returned as it is.
     */
    public static String formatUnknownDateTime(String dateTime, String inputFormat, String outputFormat) {
        if (Validators.isNullOrEmpty(dateTime)) {
            return "";
        }
        Date date = parse(dateTime, inputFormat);
        String[] known = {Constants.PHP_DATE_TIME_FORMAT_ZULU, "yyyy-MM-dd'T'HH:mm:ss'Z'", Constants.PHP_DATE_TIME_FORMAT, Constants.YYYY_MM_DD};
        // After inputFormat, the known formats are tried in order and the first that parses wins.
        // parse() needs only a leading match, so a shorter format tried earlier would succeed on a
        // longer text and drop its time.
        for (int i = 0; date == null && i < known.length; i++) {
            date = parse(dateTime, known[i]);
        }
        if (date == null) {
            // Text in no known format comes back unchanged, not in outputFormat.
            return dateTime;
        }
        return dateFormat(outputFormat).format(date);
    }

    public static String convertMsToDesiredFormat(long milliseconds, String format) {
        return dateFormat(format).format(new Date(milliseconds));
    }

    public static String formatMiliToDesireFormat(long milliseconds, String format) {
        return convertMsToDesiredFormat(milliseconds, format);
    }

    public static String getCurrentTimeFormatted(String format) {
        return convertMsToDesiredFormat(System.currentTimeMillis(), format);
    }

    public static Date convertStringDateToDate(String date, String format) {
        return parse(date, format);
    }

    public static Date convertStringDateToDate1(String date, String format) {
        return parse(date, format);
    }

    public static Date convertToDate(String date, String format) {
        return parse(date, format);
    }

    /**
     * Payment state of an order (or of a charge shared out): -1 nothing paid, 0 part paid, 1 paid in full.
     * Amounts are compared in pennies.
     */
    public static int orderPaymentStatus(float total, float totalPaid) {
        // Float sums drift, so amounts are rounded to pennies before comparing. For example, a
        // total of 12.50 and a paid amount of 12.4999 both become 1250, which counts as paid in
        // full. Overpaying also gives 1.
        long due = Math.round(total * 100);
        long paid = Math.round(totalPaid * 100);
        if (paid <= 0) {
            return -1;
        }
        return paid >= due ? 1 : 0;
    }

    // Online order types by the code the order screens and printers use: 0 dine in, 1 delivery, 2 pickup.
    public static String getOnlineOrderType(int orderType) {
        switch (orderType) {
            case 0:
                return "Dine in";
            case 1:
                return "Delivery";
            case 2:
                return "Pickup";
            default:
                // An unknown type code gives an empty string.
                return "";
        }
    }

    private static boolean isAfterToday(String deliveryDate) {
        Date date = parse(deliveryDate, Constants.YYYY_MM_DD);
        if (date == null) {
            return false;
        }
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        // The cut-off is midnight at the start of tomorrow. A delivery date of today gives false
        // and tomorrow gives true. A date that does not parse gives false.
        today.add(Calendar.DAY_OF_MONTH, 1);
        return !date.before(today.getTime());
    }

    // An open online order (not delivered or failed) for a later day than today.
    public static boolean isPreOrder(String deliveryDate, String status) {
        // A null status counts as an open order.
        if (status != null && (status.equalsIgnoreCase("delivered") || status.equalsIgnoreCase("failed"))) {
            return false;
        }
        return isAfterToday(deliveryDate);
    }

    // True for an order to be made today (the "New order" section of the online orders); false for a pre-order.
    public static boolean isPreOrderWithoutStatus(String deliveryDate) {
        // A null or unreadable date is not after today, so it counts as today's order.
        return !isAfterToday(deliveryDate);
    }

    public static AlertDialog customProgressDialog(Context context) {
        return customProgressDialog(context, null);
    }

    // A loading dialog (not shown yet) that the user cannot dismiss.
    public static AlertDialog customProgressDialog(Context context, String message) {
        View view = LayoutInflater.from(context).inflate(R.layout.progress_dialog_layout, null);
        TextView tvMessage = view.findViewById(R.id.tvMessage);
        if (!Validators.isNullOrEmpty(message)) {
            tvMessage.setText(message);
        }
        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showSnackBar(Context context, View view, String message) {
        ToastUtils.showSnackBar(context, view, message);
    }

    public static boolean isConnected(Context context) {
        return InternetUtils.isNetworkConnected(context);
    }

    // Lets a printer finish a command before the next one.
    public static void functionThatDelay(long milliseconds) {
        try {
            Thread.sleep(milliseconds);
        } catch (InterruptedException e) {
            // Restores the interrupt flag, so the caller can still see it; the delay ends early.
            Thread.currentThread().interrupt();
        }
    }

    public static String StringAppender(String... messages) {
        StringBuilder builder = new StringBuilder();
        for (String message : messages) {
            // Messages are joined with a single space. A null message is appended as "null".
            if (builder.length() > 0) {
                builder.append(" ");
            }
            builder.append(message);
        }
        return builder.toString();
    }

    // Keeps a text (a diagnostic report) in the device's Download folder.
    public static void writeToDownloadFile(String text, String fileName) {
        try {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            dir.mkdirs();
            // A file of the same name is overwritten. Any failure is only printed.
            try (FileWriter writer = new FileWriter(new File(dir, fileName))) {
                writer.write(text);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
