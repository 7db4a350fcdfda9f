/*
 * Drives a voucher sale on a logged-in home screen: the Voucher tile's list, then the New voucher
 * form, whose first save is refused for lack of an amount and whose second save stores a second
 * voucher, prints it and uploads it. The form is filled through its own dialogs (a date picker and
 * an amount dialog) and a checkbox list of order types. After each step the main looper is run so
 * the fragment transactions and clicks take effect. The checks read the local database, the text
 * caught by a print receiver and the test server's voucher record, each polled with await.
 */
package com.garrotra.epos_2021;

import static com.garrotra.epos_2021.StartTest.await;
import static com.garrotra.epos_2021.StartTest.clickText;
import static com.garrotra.epos_2021.StartTest.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotra.R;
import com.garrotra.epos_2021.fragment.VoucherFragment;
import com.garrotra.epos_2021.models.Voucher;
import com.garrotra.epos_2021.services.SingleVoucherUploadService;
import com.google.gson.JsonObject;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The Voucher tile lists the vouchers; "New voucher" sells one: without an amount it is refused, with one it is saved on
 * this device, printed on the default network printer and uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class VoucherTest {

    @Test
    public void voucherSoldFromTheVoucherTileIsSavedPrintedAndUploaded() throws Exception {
        // The cast to FragmentActivity is needed for the support fragment manager used to find the
        // voucher form and the date picker.
        FragmentActivity home = (FragmentActivity) HomeTest.loginStaff();
        MyApp app = MyApp.getInstance();
        // commit() writes the preference at once, so the default printer is set before the sale
        // reaches printing; the JSON marks it connected.
        app.getSharedPreferences("epos_preferences", Context.MODE_PRIVATE).edit().putString("default_printer",
                "{\"printer_model_name\":\"POS-80\",\"ip\":\"127.0.0.1\",\"isPrinterConnected\":true}").commit();
        await(() -> visibleTexts(home).contains("Voucher"));
        clickText(home.getWindow().getDecorView(), "Voucher");
        // Waits until the seeded voucher GIFT-0001 is listed, then prints the visible texts; a
        // null from the supplier keeps the wait going.
        System.out.println("Vouchers: " + await(() -> visibleTexts(home).contains("GIFT-0001") ? visibleTexts(home) : null));
        clickText(home.getWindow().getDecorView(), "New voucher");
        // Waits until a VoucherFragment is resumed, so its form views exist before the test fills
        // them in.
        VoucherFragment fragment = await(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof VoucherFragment && f.isResumed()) return (VoucherFragment) f;
            return null;
        });

        ((EditText) home.findViewById(R.id.etName)).setText("Ada Lovelace");
        // The tap opens a date picker under the tag "FromDatePickerDialog"; idling the looper runs
        // that fragment transaction so the find below returns it.
        home.findViewById(R.id.etValidFrom).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog from = (DatePickerDialog) home.getSupportFragmentManager().findFragmentByTag("FromDatePickerDialog");
        // Calls the picker's listener directly instead of tapping a day. The month argument is
        // zero-based, so 11 comes back as month 12 in the start date checked below.
        from.getOnDateSetListener().onDateSet(from, 2026, 11, 1);
        ((CheckBox) home.findViewById(R.id.chkNoExpiry)).setChecked(true);
        // This first save has no amount, so it must show the amount field's error and leave the
        // database holding only the seeded voucher.
        home.findViewById(R.id.btnUpdate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please enter voucher amount", String.valueOf(((EditText) home.findViewById(R.id.etVoucherAmount)).getError()));
        assertEquals(1, app.appDatabase.voucherDao().list().size());

        // Picking "Collection" is what makes the saved voucher's order_type_id equal "2" below.
        click(home.findViewById(R.id.rvOrderType), "Collection");
        enterAmount(fragment, R.id.etVoucherAmount, "15");
        enterAmount(fragment, R.id.etMinimumOrderAmount, "20");
        // the voucher is saved on a thread of its own, which then hands the print to the main thread: the receiver takes
        // the printout on its own thread while the test runs the main looper
        try (DeviceSettingsPrintTest.Receiver printer = new DeviceSettingsPrintTest.Receiver()) {
            home.findViewById(R.id.btnUpdate).performClick();
            // The list order is not assumed: of the two vouchers, the one whose code is not
            // GIFT-0001 is the new one; fewer than two yields null and keeps the wait going.
            Voucher voucher = await(() -> {
                List<Voucher> saved = app.appDatabase.voucherDao().list();
                return saved.size() == 2 ? (saved.get(0).voucher_code.equals("GIFT-0001") ? saved.get(1) : saved.get(0)) : null;
            });
            assertEquals("Ada Lovelace", voucher.customer_name);
            assertEquals(15f, voucher.voucher_amount, 0.001f);
            assertEquals(20f, voucher.minimum_order_value, 0.001f);
            assertEquals("2", voucher.order_type_id);
            assertTrue(voucher.start_date, voucher.start_date.startsWith("2026-12-01"));
            try {
                // On a timeout, the await's AssertionError is replaced by one that carries the
                // printed text, so a failure shows what was printed.
                await(() -> printer.text().contains(voucher.voucher_code) && printer.text().contains("15.00 GBP") && printer.text().contains("Ada Lovelace"));
            } catch (AssertionError timedOut) {
                throw new AssertionError("printed: " + printer.text());
            }

            // Runs the upload service the save started; without this the voucher would never reach
            // the test server.
            OrderFlowTest.runStartedService(SingleVoucherUploadService.class);
            JsonObject uploaded = await(() -> EposTestServer.SERVER.api.record("vouchers", "voucher_code", voucher.voucher_code));
            assertEquals(15f, uploaded.get("voucher_amount").getAsFloat(), 0.001f);
            assertEquals("Ada Lovelace", uploaded.getAsJsonObject("customer").get("name").getAsString());
            // Waits until the local row has an id, which the upload sets after the server accepts
            // the voucher.
            assertNotNull(await(() -> app.appDatabase.voucherDao().view(voucher._id).id));
            System.out.println("Vouchers after the sale: " + await(() -> visibleTexts(home).contains(voucher.voucher_code) ? visibleTexts(home) : null));
        }
    }

    /**
     * Both amount fields open the same dialog under the tag "voucher_amount" in the form's child
     * fragment manager. The method fills etAmount and confirms, idling before the lookup and after
     * the confirm.
     */
    private static void enterAmount(VoucherFragment fragment, int field, String amount) {
        fragment.requireActivity().findViewById(field).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("voucher_amount");
        ((EditText) dialog.requireView().findViewById(R.id.etAmount)).setText(amount);
        dialog.requireView().findViewById(R.id.btnConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each child of the order-type list is taken to be a CheckBox. performClick returns a Boolean,
     * which is never null, so the wait ends as soon as a matching row is clicked; null keeps it
     * polling while the rows bind.
     */
    private static void click(RecyclerView list, String text) throws Exception {
        await(() -> {
            for (int c = 0; c < list.getChildCount(); c++) {
                if (((CheckBox) list.getChildAt(c)).getText().toString().equals(text)) return list.getChildAt(c).performClick();
            }
            return null;
        });
        shadowOf(Looper.getMainLooper()).idle();
    }
}
