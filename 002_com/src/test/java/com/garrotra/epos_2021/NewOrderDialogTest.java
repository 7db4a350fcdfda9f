package com.garrotra.epos_2021;

import static com.garrotra.epos_2021.StartTest.await;
import static com.garrotra.epos_2021.StartTest.clickText;
import static com.garrotra.epos_2021.StartTest.next;
import static com.garrotra.epos_2021.StartTest.visibleTexts;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import com.garrotra.R;
import com.garrotra.epos_2021.activities.NewOrderActivity;
import com.garrotra.epos_2021.daos.AppDatabase;
import com.garrotra.epos_2021.models.Order;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** The new-order dialog (NewOrderDialogFragment) with the seed's site settings: customer search, postcode lookup, the waiting menu. */
@RunWith(RobolectricTestRunner.class)
public class NewOrderDialogTest {

    @After
    public void endProcess() throws Exception {
        StartTest.endProcess();
    }

    /** Home's "New order", then the order type: the new-order dialog. */
    private static Dialog newOrder(Activity home, String type) throws Exception {
        await(() -> clickText(home.getWindow().getDecorView(), "New order"));
        // Picks the order type in the latest dialog; the new-order dialog is then the one that
        // holds rgOrderType.
        await(() -> clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), type));
        return OrderFlowTest.awaitDialogWith(R.id.rgOrderType);
    }

    /** Types into a customer field and returns the drop-down once it lists just the suggestion, as the field's filter leaves it. */
    private static ListView suggestion(Dialog dialog, int field, String typed, String suggestion) throws Exception {
        AutoCompleteTextView view = dialog.findViewById(field);
        view.requestFocus();
        view.setText(typed);
        // The drop-down is private to AutoCompleteTextView, so it is reached through its mPopup
        // field by reflection. This depends on the framework keeping that field name.
        Field popup = AutoCompleteTextView.class.getDeclaredField("mPopup");
        popup.setAccessible(true);
        ListPopupWindow dropDown = (ListPopupWindow) popup.get(view);
        return await(() -> {
            view.showDropDown(); // what the field does when its filter ends (Robolectric's dialog window is not shown for it)
            ListView list = dropDown.getListView();
            // A single row with the expected text means the filter has finished and narrowed the
            // list to that one suggestion.
            return list != null && list.getChildCount() == 1 && suggestion.contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.tvCustomer)).getText()) ? list : null;
        });
    }

    private static String text(Dialog dialog, int field) {
        return ((TextView) dialog.findViewById(field)).getText().toString();
    }

    @Test
    public void deliveryDialogSuggestsSeededCustomersByNameAndMobileAndLooksUpThePostcodeForTheDeliveryCharge() throws Exception {
        AppDatabase db = MyApp.getInstance().appDatabase;
        Activity home = HomeTest.loginStaff();
        Dialog dialog = newOrder(home, "Delivery");

        // by name: "Ali" suggests Alice Brown alone; her tap fills the customer
        ListView byName = suggestion(dialog, R.id.etName, "Ali", "Alice Brown (07700900100)");
        byName.performItemClick(byName.getChildAt(0), 0, 0);
        await(() -> "07700900100".equals(text(dialog, R.id.etPhone)));
        assertEquals("Alice Brown", text(dialog, R.id.etName));
        assertEquals("LS2 7AB", text(dialog, R.id.etPostcode));

        // by mobile: Bob Smith, then the postcode lookup fills his street, town and distance
        ListView byMobile = suggestion(dialog, R.id.etPhone, "0770090020", "Bob Smith (07700900200)");
        byMobile.performItemClick(byMobile.getChildAt(0), 0, 0);
        await(() -> "Bob Smith".equals(text(dialog, R.id.etName)));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btnSearch).getVisibility());
        dialog.findViewById(R.id.btnSearch).performClick();
        // The distance text appears only after the postcode lookup has answered; street and town
        // are filled by the same answer.
        await(() -> "2.79 Miles Away".equals(text(dialog, R.id.tvDistance)));
        assertEquals("Tong Road", text(dialog, R.id.etStreet));
        assertEquals("Leeds", text(dialog, R.id.etTown));

        // the order is the seeded customer's (no copy of him) and gets the 2-5 miles delivery charge
        dialog.findViewById(R.id.btnConfirm).performClick();
        NewOrderActivity delivery = (NewOrderActivity) next(home);
        await(() -> clickText(delivery.getWindow().getDecorView(), "Soup of the Day"));
        // A total above 0 means the tapped item has been saved to the order.
        Order saved = await(() -> db.orderDao().view(delivery.order._id).total > 0 ? db.orderDao().view(delivery.order._id) : null);
        // Customer id 3 is the seeded customer, so confirming did not create a copy of him.
        assertEquals("3", saved.customer_id);
        // 2.79 miles falls in the 2-5 miles band, which charges 2.5. The total is the soup's 5
        // plus 2.5, which makes 7.5.
        assertEquals(2.5f, saved.delivery_charge, 0.001f);
        assertEquals(5f + 2.5f, saved.total, 0.001f);

        // sent to the kitchen from its review, the order keeps the delivery charge in its total
        delivery.findViewById(R.id.btnPay).performClick();
        Activity review = next(delivery);
        await(() -> clickText(review.getWindow().getDecorView(), "Send order"));
        await(() -> clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Send full order"));
        // The review screen finishes once the full order has been sent, so the saved order is read
        // only after that.
        await(review::isFinishing);
        Order sent = db.orderDao().view(delivery.order._id);
        assertEquals(2.5f, sent.delivery_charge, 0.001f);
        assertEquals(5f + 2.5f, sent.total, 0.001f);
    }

    @Test
    public void waitingOrderShowsItsMenu() throws Exception {
        AppDatabase db = MyApp.getInstance().appDatabase;
        Activity home = HomeTest.loginStaff();
        Dialog dialog = newOrder(home, "Waiting");
        ((TextView) dialog.findViewById(R.id.etName)).setText("Wendy Wait");
        dialog.findViewById(R.id.btnConfirm).performClick();

        NewOrderActivity waiting = (NewOrderActivity) next(home);
        // Waiting orders are saved with order type 5.
        assertEquals("5", waiting.order.order_type_id);
        await(() -> visibleTexts(waiting).contains("Starters") && visibleTexts(waiting).contains("Mains"));
        await(() -> clickText(waiting.getWindow().getDecorView(), "Soup of the Day"));
        // The order holds one item, the soup at 5.
        assertEquals(5f, await(() -> db.orderItemDao().list(waiting.order._id).size() == 1 ? db.orderItemDao().list(waiting.order._id).get(0) : null).total, 0.001f);
    }
}
