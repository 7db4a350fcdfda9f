/*
 * Builds and edits one order kept in the local database. onCreate stores a new order or reloads a
 * stored one, adds the menu fragments and the cart list, and listens for EPOS_ORDER_UPDATE
 * broadcasts about the same order. Quantity changes, deletions, charges, broadcasts and returns
 * from the review all end in refreshCart(). It reloads the items, recomputes sub_total, percentage
 * charges, total and due_amount, and writes the order back. After a successful review the order is
 * printed as asked, uploaded, and the screen closes with the review's result.
 */
package com.garrotra.epos_2021.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.adapters.MenuAdapter;
import com.garrotra.epos_2021.adapters.OrderItemsAdapter;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.daos.AppDatabase;
import com.garrotra.epos_2021.fragment.CartProductEditDialogFragment;
import com.garrotra.epos_2021.fragment.CartProductEditDialogFragmentOldDesign;
import com.garrotra.epos_2021.fragment.DiscountDialogFragment;
import com.garrotra.epos_2021.fragment.ItemNotSendInKitchen;
import com.garrotra.epos_2021.fragment.MainCategoryFragment;
import com.garrotra.epos_2021.fragment.ProductAreaFragment;
import com.garrotra.epos_2021.merchant.models.DeliveryFee;
import com.garrotra.epos_2021.models.Category;
import com.garrotra.epos_2021.models.Customer;
import com.garrotra.epos_2021.models.ExclusionModel;
import com.garrotra.epos_2021.models.Order;
import com.garrotra.epos_2021.models.OrderItem;
import com.garrotra.epos_2021.models.Restaurant;
import com.garrotra.epos_2021.services.SingleOrderUploaderService;
import com.garrotra.epos_2021.socket_manage.RemoteDevicePrintHelper;
import com.garrotra.epos_2021.utils.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The order screen (cart) that tables, the several-orders dialog and the new-order dialog open with the extras
 * "order" (the order as JSON) and "destination". Left: the menu's top categories (MainCategoryFragment), middle: their
 * sub-categories and products (ProductAreaFragment, whose ProductsFragment puts tapped products in the cart), right: the
 * cart rows (OrderItemsAdapter) with the order total and Pay, which opens the order's review and payment.
 * A cart row's view (and a product that opens its addons itself) opens the item editor; the order options open
 * DiscountDialogFragment for a discount, a service charge or (delivery orders) a delivery charge.
 */
public class NewOrderActivity extends AppCompatActivity {

    /**
     * Order being edited. It is reassigned whenever it is reloaded from the database, so a
     * reference taken earlier can go stale.
     */
    public Order order;
    private AppDatabase appDatabase;
    private EditText etSearchMenu;
    private TextView tvTotal;
    /**
     * Cart rows as Objects for the adapter; cleared and refilled by every refreshCart.
     */
    private final ArrayList<Object> cartItems = new ArrayList<>();
    private OrderItemsAdapter orderItemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        order = new Gson().fromJson(getIntent().getStringExtra("order"), Order.class);
        setContentView(R.layout.fragment_new_order);
        MyApp myApp = MyApp.getInstance();
        appDatabase = myApp.appDatabase;
        // An _id of 0 means the order has no row yet. The insert's row id becomes the _id that the
        // fragments, the DAOs and the broadcast filter all key on.
        if (order._id == 0) {
            order._id = (int) appDatabase.orderDao().insert(order);
        } else {
            order = appDatabase.orderDao().view(order._id); // callers hand over the order's ids: its row is the order
        }
        // Categories are cached on MyApp and built only when that cache is empty.
        if (myApp.categories.isEmpty()) {
            loadCategories(myApp.categories);
        }

        etSearchMenu = findViewById(R.id.etSearchMenu);
        tvTotal = findViewById(R.id.tvTotal);
        RecyclerView rvCartItems = findViewById(R.id.rvCartItems);
        orderItemsAdapter = new OrderItemsAdapter(this, cartItems, false, (position, tag, object) -> {
            // Any tag starting with "quantity_modified" recomputes the row. For example, price
            // 4.50, quantity 2 and addons_price 1.00 give sub_total 9.00 and total 9.00 + 1.00 × 2
            // = 11.00.
            if (tag.startsWith("quantity_modified")) {
                OrderItem orderItem = (OrderItem) object;
                orderItem.sub_total = orderItem.price * orderItem.quantity;
                orderItem.total = orderItem.sub_total + (orderItem.addons_price + orderItem.ingredients_price + orderItem.instruction_price) * orderItem.quantity;
                appDatabase.orderItemDao().update(orderItem);
                refreshCart();
            } else if (tag.equals("view")) {
                openItemEditor((OrderItem) object);
            }
        }, (position, object) -> {
            // Deleting removes the row from the database; refreshCart then drops it from the list
            // and the totals.
            appDatabase.orderItemDao().delete((OrderItem) object);
            refreshCart();
        }, null);
        rvCartItems.setLayoutManager(new LinearLayoutManager(this));
        rvCartItems.setAdapter(orderItemsAdapter);

        Button btnPay = findViewById(R.id.btnPay);
        // Request code 1; the review's outcome comes back in onActivityResult.
        btnPay.setOnClickListener(v -> startActivityForResult(new Intent(this, OrderReviewActivity.class)
                .putExtra("_order_id", order._id).putExtra("order_total", order.total), 1));

        RecyclerView rvOrderOptions = findViewById(R.id.rvOrderOptions);
        ArrayList<ExclusionModel> options = new ArrayList<>();
        // Only order_type_id "3" lists the third, delivery-charge option.
        for (String name : "3".equals(order.order_type_id) ? new String[]{"Discount", "Service Charge", "Delivery Charge"} : new String[]{"Discount", "Service Charge"}) {
            ExclusionModel option = new ExclusionModel();
            option.name = name;
            options.add(option);
        }
        rvOrderOptions.setLayoutManager(new LinearLayoutManager(this));
        rvOrderOptions.setAdapter(new MenuAdapter(options, (position, option) -> openCharge(((ExclusionModel) option).name)));
        View llOrderOptions = findViewById(R.id.llOrderOptions);
        findViewById(R.id.btnOrderOptions).setOnClickListener(v ->
                llOrderOptions.setVisibility(llOrderOptions.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        // Registered here and unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(orderUpdateReceiver, new IntentFilter(Constants.EPOS_ORDER_UPDATE));
        // Only looked up when the caller asks and no charge is set yet. The value reaches the
        // database through the refreshCart at the end of onCreate.
        if (getIntent().getBooleanExtra("fetch_delivery_charge", false) && order.delivery_charge == 0) {
            order.delivery_charge = deliveryCharge();
        }

        // Fragments are added only on first creation. After a recreation the fragment manager
        // restores them, and adding them again would stack duplicates.
        if (savedInstanceState == null) {
            Bundle menu = new Bundle();
            menu.putString("order_type", order.order_type_id);
            MainCategoryFragment mainCategoryFragment = new MainCategoryFragment();
            mainCategoryFragment.setArguments(menu);
            Bundle area = new Bundle();
            area.putString("order", new Gson().toJson(order));
            area.putInt("_order_id", order._id);
            area.putString("order_id", order.id);
            ProductAreaFragment productAreaFragment = new ProductAreaFragment();
            productAreaFragment.setArguments(area);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_main_category, mainCategoryFragment)
                    .replace(R.id.flProductArea, productAreaFragment)
                    .commit();
        }
        refreshCart();
    }

    // top categories (no parent) with their children, in menu order
    private void loadCategories(ArrayList<Category> categories) {
        ArrayList<Category> all = new ArrayList<>(appDatabase.categoryDao().listAll());
        // Sorted by sequence first, so both the top list and each children list follow menu order.
        all.sort((a, b) -> Integer.compare(a.sequence, b.sequence));
        for (Category category : all) {
            // Any category with a non-empty parent_id appears only inside its parent's children,
            // not as a top entry.
            if (category.parent_id != null && !category.parent_id.isEmpty()) continue;
            category.children = new ArrayList<>();
            for (Category child : all) {
                if (category.id.equals(child.parent_id)) category.children.add(child);
            }
            categories.add(category);
        }
    }

    public void clearEditText() {
        if (etSearchMenu != null) etSearchMenu.setText("");
    }

    // the restaurant's delivery band (up to delivery_miles) that holds the customer's distance
    private float deliveryCharge() {
        Restaurant restaurant = MyApp.getInstance().myPreferences.getRestaurant();
        Customer customer = appDatabase.customerDao().view(order._customer_id);
        if (restaurant == null || restaurant.delivery_setting == null || customer == null || customer.distance == null) return 0;
        ArrayList<DeliveryFee> bands = new ArrayList<>(restaurant.delivery_setting);
        // Bands are sorted by ascending miles, so the first band whose limit reaches the distance
        // wins. With bands of 1, 3 and 5 miles, a distance of 2.5 takes the 3-mile charge; a
        // distance of 6 matches none and gives 0.
        bands.sort((a, b) -> Float.compare(Float.parseFloat(a.delivery_miles), Float.parseFloat(b.delivery_miles)));
        for (DeliveryFee band : bands) {
            if (Float.parseFloat(customer.distance) <= Float.parseFloat(band.delivery_miles)) return band.getDelivery_charge();
        }
        return 0;
    }

    /** A cart item's item_unique_id, as the app numbers items: time in seconds, business, device and product. */
    public static String newItemUniqueId(String productId) {
        // Plain concatenation with no separators. It needs a device already registered in
        // preferences.
        return (System.currentTimeMillis() / 1000) + MyApp.getInstance().myPreferences.getBusinessId()
                + MyApp.getInstance().myPreferences.getRegisteredDevice().id + productId;
    }

    /** Opens the item editor of a cart item (or of a new item not yet in the cart); the site setting sub_addon_status picks its design. */
    public void openItemEditor(OrderItem orderItem) {
        if (orderItem.item_unique_id == null) { // the editor finds a cart item again by it
            orderItem.item_unique_id = newItemUniqueId(orderItem.product_id);
            // Stored only when the item already has a row (_id > 0). A new item carries the id to
            // the editor in memory.
            if (orderItem._id > 0) appDatabase.orderItemDao().update(orderItem);
        }
        Bundle bundle = new Bundle();
        bundle.putString("order_item", new Gson().toJson(orderItem));
        bundle.putString("order_type_id", order.order_type_id);
        DialogFragment editor = MyApp.getInstance().getSubAddonStatus() ? new CartProductEditDialogFragment() : new CartProductEditDialogFragmentOldDesign();
        editor.setArguments(bundle);
        // Only the old design is given a dismiss listener, which closes the dialog.
        if (editor instanceof CartProductEditDialogFragmentOldDesign) {
            ((CartProductEditDialogFragmentOldDesign) editor).setDialogDismissListener(object -> editor.dismiss());
        }
        editor.show(getSupportFragmentManager(), "item_edit");
    }

    // discount, service charge (title as shown) or delivery charge ("deliveryChargeType") of the order
    private void openCharge(String option) {
        findViewById(R.id.llOrderOptions).setVisibility(View.GONE);
        // The listener below branches on this title, so anything other than "Discount" or "Service
        // Charge" is treated as the delivery charge.
        String title = option.equals("Delivery Charge") ? "deliveryChargeType" : option;
        Bundle bundle = new Bundle();
        bundle.putInt("_order_id", order._id);
        bundle.putString("title", title);
        DiscountDialogFragment discountDialogFragment = new DiscountDialogFragment();
        discountDialogFragment.setArguments(bundle);
        discountDialogFragment.setDialogDismissListener((amount, type) -> {
            // For a percentage, discount is first set to the raw amount and then recomputed by
            // refreshCart. For example, 10 % on a sub_total of 20.00 stores discount 10 and then
            // 2.00.
            boolean percentage = Constants.PERCENTAGE.equals(type);
            if (title.equals("Discount")) {
                order.discount_type = type;
                order.percentage_discount = percentage ? amount : 0;
                order.discount = amount;
            } else if (title.equals("Service Charge")) {
                order.service_charge_type = type;
                order.percentage_service_charge = percentage ? amount : 0;
                order.service_charge = amount;
                // A service charge set by hand also sets is_auto_service_charge_remove on the
                // order.
                order.is_auto_service_charge_remove = true;
            } else {
                order.delivery_charge = amount;
            }
            refreshCart();
        });
        // Put on the back stack, so Back closes this option page before onBackPressed checks for
        // unsent items.
        getSupportFragmentManager().beginTransaction().replace(R.id.flOrderOption, discountDialogFragment)
                .addToBackStack("order_option").commit();
    }

    private final BroadcastReceiver orderUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts for other orders are ignored.
            if (intent.getIntExtra("_order_id", 0) != order._id) return;
            // Reloaded before refreshing, so changes made elsewhere to the order row are not
            // overwritten by this screen's stale copy.
            order = appDatabase.orderDao().view(order._id);
            refreshCart();
        }
    };

    /** Reloads the cart rows of the order from the database and updates the order's totals. */
    public void refreshCart() {
        cartItems.clear();
        float subTotal = 0;
        for (OrderItem orderItem : appDatabase.orderItemDao().list(order._id)) {
            orderItem.order_item_addons = new ArrayList<>(appDatabase.orderItemAddonDao().list(orderItem._id));
            orderItem.order_item_ingredients = new ArrayList<>(appDatabase.orderItemIngredientDao().list(orderItem._id));
            cartItems.add(orderItem);
            // Items marked is_delete stay in the list but add nothing to the sub_total.
            if (!orderItem.is_delete) subTotal += orderItem.total;
        }
        order.sub_total = subTotal;
        // Percentage charges follow the current sub_total on every refresh; fixed amounts keep the
        // value set in openCharge.
        if (order.percentage_discount > 0) order.discount = MyApp.getInstance().roundTo(subTotal * order.percentage_discount / 100);
        if (order.percentage_service_charge > 0) order.service_charge = MyApp.getInstance().roundTo(subTotal * order.percentage_service_charge / 100);
        // For example, sub_total 20.00, service charge 2.00, delivery 3.00, no gratuity and
        // discount 2.00 give total 23.00. With 10.00 already paid, due_amount is 13.00.
        order.total = subTotal + order.service_charge + order.delivery_charge + order.gratuity - order.discount;
        order.due_amount = order.total - order.total_paid;
        // Totals are written back on every refresh, so the stored order always matches the screen.
        appDatabase.orderDao().update(order);
        orderItemsAdapter.notifyDataSetChanged();
        tvTotal.setText(MyApp.currencySymbol + MyApp.df.format(order.total));
        if (MyApp.getInstance().presentation != null) MyApp.getInstance().presentation.showOrder(order, cartItems);
    }

    // leaving with items not yet sent to the kitchen asks first
    @Override
    public void onBackPressed() {
        List<OrderItem> notSent = new ArrayList<>();
        for (Object item : cartItems) {
            OrderItem orderItem = (OrderItem) item;
            if (!orderItem.is_delete && !orderItem.sent_to_kitchen) notSent.add(orderItem);
        }
        // An open option page is popped first, and with nothing left unsent the screen closes at
        // once; otherwise the unsent items are listed for confirmation.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0 || notSent.isEmpty()) {
            super.onBackPressed();
            return;
        }
        HashMap<String, List<OrderItem>> items = new HashMap<>();
        items.put("Not sent to kitchen", notSent);
        Bundle bundle = new Bundle();
        bundle.putString("title", "Items not sent to kitchen");
        bundle.putString("info", "1");
        bundle.putString("item_detail_text", new Gson().toJson(items));
        ItemNotSendInKitchen itemNotSendInKitchen = new ItemNotSendInKitchen();
        itemNotSendInKitchen.setArguments(bundle);
        itemNotSendInKitchen.setDialogDismissListener(result -> {
            // Any result other than "cancel" closes the order screen.
            if (!"cancel".equals(result)) finish();
        });
        itemNotSendInKitchen.show(getSupportFragmentManager(), "item_not_send");
    }

    // the customer's second display goes back to its home view for the next order
    @Override
    public void finish() {
        if (MyApp.getInstance().presentation != null) MyApp.getInstance().presentation.showHome();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(orderUpdateReceiver);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The paid amount is updated before printing and uploading, because both read the order
        // again from the database.
        if (resultCode == RESULT_OK) {
            // the reviewed (and paid) order goes to the other tills and the server; its table follows its status
            appDatabase.orderDao().updatePaidAmount(order._id);
            // data may be null when the review sets no result intent; then nothing is printed.
            printOrderAction(data == null ? null : data.getStringExtra("order_action"));
            startService(new Intent(this, SingleOrderUploaderService.class).putExtra("_order_id", order._id));
            // Passes the review's result on to whichever screen opened this one.
            setResult(RESULT_OK, data);
            finish();
        } else {
            // The review may have changed the order, so it is reloaded before the cart is rebuilt.
            order = appDatabase.orderDao().view(order._id);
            refreshCart();
        }
    }

    // what the review asked to print: a send's kitchen copies, "print_bill" the bill, "print_all" both; with
    // remote-device printing on, the upload hands the order to the local till instead (print_id, getIsPrintBill)
    private void printOrderAction(String orderAction) {
        MyApp myApp = MyApp.getInstance();
        if (myApp.needToPrint && !Validators.isNullOrEmpty(orderAction) && !myApp.myPreferences.getRemoteDeviceEnableStatus()) {
            new RemoteDevicePrintHelper(myApp, appDatabase.orderDao().view(order._id), !"print_bill".equals(orderAction), orderAction.startsWith("print_"));
        }
        // Cleared whatever happened above, so a later result prints only if needToPrint is set
        // again.
        myApp.needToPrint = false;
    }
}
