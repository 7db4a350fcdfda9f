package com.garrotra.epos_2021.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.garrotra.R;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.adapters.OrderItemsAdapter;
import com.garrotra.epos_2021.daos.AppDatabase;
import com.garrotra.epos_2021.fragment.MainCategoryFragment;
import com.garrotra.epos_2021.fragment.ProductAreaFragment;
import com.garrotra.epos_2021.models.Category;
import com.garrotra.epos_2021.models.Order;
import com.garrotra.epos_2021.models.OrderItem;
import com.garrotra.epos_2021.services.SingleOrderUploaderService;

import java.util.ArrayList;

/**
 * The order screen (cart) that tables, the several-orders dialog and the new-order dialog open with the extras
 * "order" (the order as JSON) and "destination". Left: the menu's top categories (MainCategoryFragment), middle: their
 * sub-categories and products (ProductAreaFragment, whose ProductsFragment puts tapped products in the cart), right: the
 * cart rows (OrderItemsAdapter) with the order total and Pay, which opens the order's review and payment.
 */
public class NewOrderActivity extends AppCompatActivity {

    public Order order;
    private AppDatabase appDatabase;
    private EditText etSearchMenu;
    private TextView tvTotal;
    private final ArrayList<Object> cartItems = new ArrayList<>();
    private OrderItemsAdapter orderItemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        order = new Gson().fromJson(getIntent().getStringExtra("order"), Order.class);
        setContentView(R.layout.fragment_new_order);
        MyApp myApp = MyApp.getInstance();
        appDatabase = myApp.appDatabase;
        if (order._id == 0) {
            order._id = (int) appDatabase.orderDao().insert(order);
        }
        if (myApp.categories.isEmpty()) {
            loadCategories(myApp.categories);
        }

        etSearchMenu = findViewById(R.id.etSearchMenu);
        tvTotal = findViewById(R.id.tvTotal);
        RecyclerView rvCartItems = findViewById(R.id.rvCartItems);
        orderItemsAdapter = new OrderItemsAdapter(this, cartItems, false, (position, tag, object) -> {
            if (tag.startsWith("quantity_modified")) {
                OrderItem orderItem = (OrderItem) object;
                orderItem.sub_total = orderItem.price * orderItem.quantity;
                orderItem.total = orderItem.sub_total + orderItem.addons_price + orderItem.ingredients_price;
                appDatabase.orderItemDao().update(orderItem);
                refreshCart();
            }
        }, (position, object) -> {
            appDatabase.orderItemDao().delete((OrderItem) object);
            refreshCart();
        }, null);
        rvCartItems.setLayoutManager(new LinearLayoutManager(this));
        rvCartItems.setAdapter(orderItemsAdapter);

        Button btnPay = findViewById(R.id.btnPay);
        btnPay.setOnClickListener(v -> startActivityForResult(new Intent(this, OrderReviewActivity.class)
                .putExtra("_order_id", order._id).putExtra("order_total", order.total), 1));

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
        all.sort((a, b) -> Integer.compare(a.sequence, b.sequence));
        for (Category category : all) {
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

    /** Reloads the cart rows of the order from the database and updates the order's totals. */
    public void refreshCart() {
        cartItems.clear();
        float subTotal = 0;
        for (OrderItem orderItem : appDatabase.orderItemDao().list(order._id)) {
            cartItems.add(orderItem);
            if (!orderItem.is_delete) subTotal += orderItem.total;
        }
        order.sub_total = subTotal;
        order.total = subTotal + order.service_charge + order.delivery_charge + order.gratuity - order.discount;
        order.due_amount = order.total - order.total_paid;
        appDatabase.orderDao().update(order);
        orderItemsAdapter.notifyDataSetChanged();
        tvTotal.setText(MyApp.currencySymbol + MyApp.df.format(order.total));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // the reviewed (and paid) order goes to the other tills and the server; its table follows its status
            appDatabase.orderDao().updatePaidAmount(order._id);
            startService(new Intent(this, SingleOrderUploaderService.class).putExtra("_order_id", order._id));
            setResult(RESULT_OK, data);
            finish();
        } else {
            order = appDatabase.orderDao().view(order._id);
            refreshCart();
        }
    }
}
