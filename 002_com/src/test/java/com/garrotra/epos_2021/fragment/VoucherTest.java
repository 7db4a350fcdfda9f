package com.garrotra.epos_2021.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.models.Voucher;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.List;

/** A gift voucher made on the voucher screen is saved on this device and printed on the default network printer. */
@RunWith(RobolectricTestRunner.class)
public class VoucherTest {

    @Test
    public void newVoucherIsSavedLocallyAndPrinted() throws Exception {
        ZFullReportTest.api();
        MyApp app = MyApp.getInstance();
        app.getSharedPreferences("epos_preferences", Context.MODE_PRIVATE).edit().putString("default_printer",
                "{\"printer_model_name\":\"POS-80\",\"ip\":\"127.0.0.1\",\"isPrinterConnected\":true}").commit();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.Theme_Epos_2021);
        VoucherFragment fragment = new VoucherFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        click(activity.findViewById(R.id.rvOrderType), "Collection");
        ((EditText) activity.findViewById(R.id.etName)).setText("Ada Lovelace");
        enterAmount(fragment, R.id.etVoucherAmount, "15");
        enterAmount(fragment, R.id.etMinimumOrderAmount, "20");
        activity.findViewById(R.id.etValidFrom).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog from = (DatePickerDialog) activity.getSupportFragmentManager().findFragmentByTag("FromDatePickerDialog");
        from.getOnDateSetListener().onDateSet(from, 2026, 11, 1);
        ((CheckBox) activity.findViewById(R.id.chkNoExpiry)).setChecked(true);

        String printed;
        try (ServerSocket printer = new ServerSocket(9100, 1, InetAddress.getByName("127.0.0.1"))) {
            printer.setSoTimeout(10000);
            activity.findViewById(R.id.btnUpdate).performClick();
            List<Voucher> saved = null;
            for (int i = 0; i < 200 && (saved == null || saved.isEmpty()); i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
                saved = app.appDatabase.voucherDao().list();
            }
            assertEquals(1, saved.size());
            Voucher voucher = saved.get(0);
            assertEquals("Ada Lovelace", voucher.customer_name);
            assertEquals(15f, voucher.voucher_amount, 0.001f);
            assertEquals(20f, voucher.minimum_order_value, 0.001f);
            assertEquals("2", voucher.order_type_id);
            assertTrue(voucher.start_date, voucher.start_date.startsWith("2026-12-01"));
            for (int i = 0; i < 20; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            try (Socket link = printer.accept()) {
                link.setSoTimeout(10000);
                InputStream in = link.getInputStream();
                ByteArrayOutputStream received = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) received.write(buffer, 0, n);
                printed = new String(received.toByteArray(), Charset.forName("GBK"));
            }
            assertTrue(printed, printed.contains(voucher.voucher_code) && printed.contains("15.00 GBP") && printed.contains("Ada Lovelace"));
        }
    }

    private static void enterAmount(VoucherFragment fragment, int field, String amount) {
        fragment.requireActivity().findViewById(field).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("voucher_amount");
        ((EditText) dialog.requireView().findViewById(R.id.etAmount)).setText(amount);
        dialog.requireView().findViewById(R.id.btnConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(RecyclerView list, String text) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (int c = 0; c < list.getChildCount(); c++) {
                if (((CheckBox) list.getChildAt(c)).getText().toString().equals(text)) {
                    list.getChildAt(c).performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
            Thread.sleep(25);
        }
        throw new AssertionError("no " + text);
    }
}
