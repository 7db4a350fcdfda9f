/*
 * Drives the order screen through Robolectric, against the test server and the app's database.
 * Each test opens an order from the home screen that OrderFlowTest sets up, taps menu entries by
 * their text, and then checks both the rows the DAOs stored and the texts the cart shows. The
 * helpers find views by exact text. tap and tapIn click and then wait. editor returns the item
 * editor's window only while its dialog is showing, so awaiting it as non-null or null waits for
 * the editor to open or close. The first test frees table 1 at its end, and the third resets
 * sub_addon_status in a finally block, because other tests use the same server state.
 */
package com.garrotra.epos_2021;

import static com.garrotra.epos_2021.StartTest.await;
import static com.garrotra.epos_2021.StartTest.clickText;
import static com.garrotra.epos_2021.StartTest.next;
import static com.garrotra.epos_2021.StartTest.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.garrotra.R;
import com.garrotra.epos_2021.activities.NewOrderActivity;
import com.garrotra.epos_2021.daos.AppDatabase;
import com.garrotra.epos_2021.models.Order;
import com.garrotra.epos_2021.models.OrderItem;
import com.garrotra.epos_2021.models.OrderItemAddon;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The order screen's item editor (addons, sub-addons, ingredients) and its order options (discount, charges). */
@RunWith(RobolectricTestRunner.class)
public class CartItemEditTest {

    /** The socket services stop with the test, as in OrderFlowTest. */
    @After
    public void endProcess() throws Exception {
        // A fresh OrderFlowTest instance does the teardown, so both classes stop the services the
        // same way.
        new OrderFlowTest().endProcess();
    }

    /** Staff login, then a vacant table's tap and the new dine-in order's confirm: the table's order screen. */
    private static NewOrderActivity openTable(Activity home, String table) throws Exception {
        // Each await retries its condition until it holds: the Tables tab is clicked once it can
        // be found, and the table's label must show before it is tapped.
        await(() -> clickText(home.getWindow().getDecorView(), "Tables"));
        await(() -> visibleTexts(home).contains(table));
        clickText(home.getWindow().getDecorView(), table);
        // The first dialog holding a table number is the new-order prompt; its Confirm starts the
        // order screen, which next then returns from the home activity.
        OrderFlowTest.awaitDialogWith(R.id.tvTableNumber).findViewById(R.id.btnConfirm).performClick();
        NewOrderActivity newOrder = (NewOrderActivity) next(home);
        // Mains showing means the menu has loaded, so callers can tap categories straight away.
        await(() -> visibleTexts(newOrder).contains("Mains"));
        return newOrder;
    }

    /**
     * Clicks a view showing the text in the activity's window, retrying until one is found.
     */
    private static void tap(Activity activity, String text) throws InterruptedException {
        await(() -> clickText(activity.getWindow().getDecorView(), text));
        // The condition is already true, so this only lets await run once more after the click
        // before the caller goes on.
        await(() -> true);
    }

    /** The window of the item editor that the order screen shows, else null. */
    private static View editor(FragmentActivity activity) {
        // The editor is looked up by its fragment tag item_edit. Null comes back when there is no
        // such fragment, when it has no dialog yet, or when the dialog is hidden.
        DialogFragment editor = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("item_edit");
        return editor != null && editor.getDialog() != null && editor.getDialog().isShowing() ? editor.getDialog().getWindow().getDecorView() : null;
    }

    /**
     * Same as tap, but the search starts at the given root instead of the activity's window, since
     * the editor lives in its own dialog window.
     */
    private static void tapIn(View root, String text) throws InterruptedException {
        await(() -> clickText(root, text));
        await(() -> true);
    }

    /**
     * Depth-first search of the view tree for a TextView whose whole text equals the given one; a
     * partial match does not count, and a leaf that is not a TextView gives false.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void productAddonsSubAddonsAndIngredientSavedIntoCart() throws Exception {
        AppDatabase db = MyApp.getInstance().appDatabase;
        Activity home = OrderFlowTest.homeWithSocketService();
        // Table 1 is used here and freed again at the end of this test.
        NewOrderActivity newOrder = openTable(home, "1");
        tap(newOrder, "Mains");
        tap(newOrder, "Beef Burger");

        // the seeded Beef Burger opens its addons: Extras holds Extra cheese, Sauces the sub-addons Garlic mayo and Chilli sauce
        View editor = await(() -> editor(newOrder));
        tapIn(editor, "Extras (Optional)");
        tapIn(editor, "Extra cheese");
        tapIn(editor, "Sauces (Optional)");
        tapIn(editor, "Garlic mayo");
        tapIn(editor, "Chilli sauce");
        tapIn(editor, "Ingredients");
        // The ingredients list must hold exactly one row (Onion, as the saved ingredient shows)
        // before its plus control is clicked, which adds one extra of it at 0.75.
        ViewGroup ingredients = editor.findViewById(R.id.rvProductIngredients);
        await(() -> ingredients.getChildCount() == 1);
        ingredients.getChildAt(0).findViewById(R.id.rlPlusModified).performClick();
        tapIn(editor, "Confirm");
        await(() -> editor(newOrder) == null); // saved, then closed

        int orderId = newOrder.order._id;
        // The lambda yields null until exactly one item is stored, so await returns that single
        // item.
        OrderItem item = await(() -> db.orderItemDao().list(orderId).size() == 1 ? db.orderItemDao().list(orderId).get(0) : null);
        assertEquals("Beef Burger", item.product_name);
        // Worked total: burger 11.00, Extra cheese 1.00, Garlic mayo 0.50, Chilli sauce 0.50 and
        // one extra Onion 0.75 make 13.75; the Sauces group itself costs 0.00.
        assertEquals(11f + 1f + 0.5f + 0.5f + 0.75f, item.total, 0.001f);
        List<String> addons = new ArrayList<>();
        for (OrderItemAddon addon : db.orderItemAddonDao().list(item._id)) addons.add(addon.addon_name);
        // Each group is saved before its picks: Extras then Extra cheese, and Sauces then its two
        // sub-addons.
        assertEquals(List.of("Extras", "Extra cheese", "Sauces", "Garlic mayo", "Chilli sauce"), addons);
        assertEquals("Onion", db.orderItemIngredientDao().list(item._id).get(0).ingredient_name);
        // Waits until the cart shows the ingredient line, then keeps all visible texts joined by |
        // so that a failing assert prints them.
        String cart = await(() -> String.join("|", visibleTexts(newOrder)).contains("Onion") ? String.join("|", visibleTexts(newOrder)) : null);
        assertTrue(cart, cart.contains("Extra cheese: \u00a31.00\nSauces: \u00a30.00\nGarlic mayo: \u00a30.50\nChilli sauce: \u00a30.50\nExtra 1 Onion: \u00a30.75"));
        assertTrue(cart, cart.contains("\u00a313.75"));
        // The order's total equals the single item's total, as no charge or discount applies yet.
        assertEquals(13.75f, db.orderDao().view(orderId).total, 0.001f);

        // the cart row's view opens the item's editor again
        ViewGroup rows = newOrder.findViewById(R.id.rvCartItems);
        // llProduct in the first cart row is the burger's line.
        rows.getChildAt(0).findViewById(R.id.llProduct).performClick();
        View again = await(() -> editor(newOrder));
        // Sauces (Optional) showing means the editor reopened with the burger's addons.
        await(() -> shows(again, "Sauces (Optional)"));
        tapIn(again, "Back");
        await(() -> editor(newOrder) == null);

        // Fish and Chips needs one sauce: confirming without one is refused and nothing is added
        tap(newOrder, "Fish and Chips");
        View fish = await(() -> editor(newOrder));
        await(() -> shows(fish, "Sauces (Required)"));
        tapIn(fish, "Confirm");
        // The refusal is a separate dialog, the latest one Robolectric recorded, naming the
        // missing group.
        await(() -> ShadowDialog.getLatestDialog() != null && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Please select Sauces"));
        // Still only the burger: the refused confirm stored nothing.
        assertEquals(1, db.orderItemDao().list(orderId).size());
        tapIn(fish, "Back");
        await(() -> editor(newOrder) == null);

        // leaving with the burger not sent to the kitchen asks first
        newOrder.onBackPressed();
        // The leave prompt is recognised by its Leave text, and once it shows the lambda yields
        // the dialog itself.
        android.app.Dialog notSent = await(() -> ShadowDialog.getLatestDialog().isShowing() && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Leave") ? ShadowDialog.getLatestDialog() : null);
        assertTrue(shows(notSent.getWindow().getDecorView(), "Not sent to kitchen: \n  1x  Burger\n"));
        tapIn(notSent.getWindow().getDecorView(), "Leave");
        // Leave finishes the order screen without sending the item.
        assertTrue(newOrder.isFinishing());

        // the table is freed again for the other tests on this server: its order cancelled from the tables
        clickText(home.getWindow().getDecorView(), "Refresh");
        await(() -> clickText(home.getWindow().getDecorView(), "Cancel Order"));
        OrderFlowTest.awaitDialogWith(R.id.btnConfirm).findViewById(R.id.btnConfirm).performClick();
        // Waits until the local row of table 1 reads Vacant again.
        await(() -> "Vacant".equals(db.tableDao().view("1").status));
    }

    @Test
    public void discountServiceChargeAndDeliveryChargeChangeTheOrderTotal() throws Exception {
        AppDatabase db = MyApp.getInstance().appDatabase;
        Activity home = OrderFlowTest.homeWithSocketService();

        // a new delivery order of a customer 2.8 miles away (postcode looked up) gets the restaurant's 2-5 miles charge
        await(() -> clickText(home.getWindow().getDecorView(), "New order"));
        await(() -> clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delivery"));
        Dialog dialog = OrderFlowTest.awaitDialogWith(R.id.rgOrderType);
        ((EditText) dialog.findViewById(R.id.etName)).setText("Cara Dean");
        ((EditText) dialog.findViewById(R.id.etPhone)).setText("07700 900300");
        ((EditText) dialog.findViewById(R.id.etPostcode)).setText("LS12 3AB");
        dialog.findViewById(R.id.btnSearch).performClick();
        // Confirm waits until the looked-up distance shows in the dialog.
        await(() -> shows(dialog.getWindow().getDecorView(), "2.79 Miles Away"));
        dialog.findViewById(R.id.btnConfirm).performClick();
        NewOrderActivity delivery = (NewOrderActivity) next(home);
        await(() -> visibleTexts(delivery).contains("Starters"));
        tap(delivery, "Soup of the Day");
        Order deliverySaved = db.orderDao().view(delivery.order._id);
        assertEquals(2.5f, deliverySaved.delivery_charge, 0.001f);
        // 7.50 is the soup's 5.00 plus the 2.50 delivery charge.
        assertEquals(7.5f, deliverySaved.total, 0.001f);
        tap(delivery, "Order options");
        // Order options offers a Delivery Charge entry for this delivery order; the collection
        // order below must not show it.
        assertTrue(visibleTexts(delivery).contains("Delivery Charge"));

        // a collection order of 10.00: 10 % discount, then a flat service charge of 2.00
        await(() -> clickText(home.getWindow().getDecorView(), "New order"));
        await(() -> clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Collection"));
        Dialog collection = OrderFlowTest.awaitDialogWith(R.id.rgOrderType);
        ((EditText) collection.findViewById(R.id.etName)).setText("Dan Hill");
        ((EditText) collection.findViewById(R.id.etPhone)).setText("07700 900400");
        collection.findViewById(R.id.btnConfirm).performClick();
        NewOrderActivity newOrder = (NewOrderActivity) next(home);
        await(() -> visibleTexts(newOrder).contains("Starters"));
        tap(newOrder, "Soup of the Day");
        tap(newOrder, "Soup of the Day");
        int orderId = newOrder.order._id;
        // Two soups at 5.00 each make 10.00 before any discount or charge.
        assertEquals(10f, db.orderDao().view(orderId).total, 0.001f);
        tap(newOrder, "Order options");
        assertTrue(!visibleTexts(newOrder).contains("Delivery Charge"));
        tap(newOrder, "Discount");
        // 10 picks a 10 % discount: 10 % of 10.00 is 1.00.
        tap(newOrder, "10");
        tap(newOrder, "Apply Discount");
        tap(newOrder, "Order options");
        tap(newOrder, "Service Charge");
        tap(newOrder, "Flat");
        // a quick amount adds to the amount typed, to the cent
        for (int id : new int[]{R.id.btn1, R.id.btn1, R.id.btn5}) newOrder.findViewById(id).performClick();
        // Typed digits are read as pence, so 1, 1, 5 give 1.15, and the quick amount 5 adds 5.00
        // to make 6.15.
        newOrder.findViewById(R.id.btn5p).performClick();
        assertEquals("6.15", ((EditText) newOrder.findViewById(R.id.etAmount)).getText().toString());
        // Clear empties the amount, so 2, 0, 0 then reads as 2.00, the flat service charge.
        newOrder.findViewById(R.id.btnClear).performClick();
        for (int id : new int[]{R.id.btn2, R.id.btn0, R.id.btn0}) newOrder.findViewById(id).performClick();
        tap(newOrder, "Apply Service Charge");

        // Waits until the service charge is stored, then reads the whole order once.
        Order saved = await(() -> db.orderDao().view(orderId).service_charge > 0 ? db.orderDao().view(orderId) : null);
        assertEquals(1f, saved.discount, 0.001f);
        assertEquals(2f, saved.service_charge, 0.001f);
        // 10.00 less the 1.00 discount plus the 2.00 service charge gives 11.00.
        assertEquals(11f, saved.total, 0.001f);
        assertTrue(visibleTexts(newOrder).contains("\u00a311.00"));
    }

    @Test
    public void subAddonStatusSetOnTheServerOpensTheStepEditorWhichRefusesTheRequiredSauceUntilPicked() throws Exception {
        // The setting is switched on at the server before homeWithSocketService pulls the
        // settings.
        HomeTest.setServerSetting("sub_addon_status", "1");
        try {
            subAddonStatusOpensTheStepEditor();
        } finally {
            HomeTest.setServerSetting("sub_addon_status", "0"); // the other tests' editor
        }
    }

    /**
     * Same collection flow as the discount test, with the setting on: Fish and Chips' required
     * sauce must block Confirm until one is picked.
     */
    private void subAddonStatusOpensTheStepEditor() throws Exception {
        AppDatabase db = MyApp.getInstance().appDatabase;
        Activity home = OrderFlowTest.homeWithSocketService(); // its pull brings sub_addon_status 1
        assertEquals("1", MyApp.getInstance().findSetting("sub_addon_status").value);
        await(() -> clickText(home.getWindow().getDecorView(), "New order"));
        await(() -> clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Collection"));
        Dialog collection = OrderFlowTest.awaitDialogWith(R.id.rgOrderType);
        ((EditText) collection.findViewById(R.id.etName)).setText("Eve Park");
        ((EditText) collection.findViewById(R.id.etPhone)).setText("07700 900500");
        collection.findViewById(R.id.btnConfirm).performClick();
        NewOrderActivity newOrder = (NewOrderActivity) next(home);
        tap(newOrder, "Mains");
        tap(newOrder, "Fish and Chips");

        View editor = await(() -> editor(newOrder));
        await(() -> shows(editor, "Sauces (Required)"));
        tapIn(editor, "Confirm");
        await(() -> ShadowDialog.getLatestDialog() != null && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Please select Sauces"));
        // The warning is closed before the editor is used again.
        ShadowDialog.getLatestDialog().dismiss();
        tapIn(editor, "Garlic mayo");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the editor adds the tapped addon after 0.5 s
        // rvSelectedProductAddons lists what has been picked so far, and Garlic mayo must appear
        // there before Confirm.
        ViewGroup picked = editor.findViewById(R.id.rvSelectedProductAddons);
        await(() -> shows(picked, "Garlic mayo"));
        tapIn(editor, "Confirm");
        await(() -> editor(newOrder) == null);

        OrderItem item = db.orderItemDao().list(newOrder.order._id).get(0);
        assertEquals(12f + 0.5f, item.total, 0.001f); // collection (takeaway) prices
        List<String> addons = new ArrayList<>();
        for (OrderItemAddon addon : db.orderItemAddonDao().list(item._id)) addons.add(addon.addon_name);
        // Only the Sauces group and its one pick are saved.
        assertEquals(List.of("Sauces", "Garlic mayo"), addons);
    }
}
