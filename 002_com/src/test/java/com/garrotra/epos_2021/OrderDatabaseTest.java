package com.garrotra.epos_2021;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garrotra.epos_2021.daos.AppDatabase;
import com.garrotra.epos_2021.daos.relations.OrderItemWithAddonsIngredients;
import com.garrotra.epos_2021.daos.relations.OrderWithItems;
import com.garrotra.epos_2021.models.Order;
import com.garrotra.epos_2021.models.OrderItem;
import com.garrotra.epos_2021.models.OrderItemAddon;
import com.garrotra.epos_2021.models.OrderItemIngredient;
import com.garrotra.epos_2021.models.OrderPayment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An order goes into MyApp's database the way the order screens put it there and comes back through their DAO methods. */
@RunWith(RobolectricTestRunner.class)
public class OrderDatabaseTest {

    private final AppDatabase db = ((MyApp) RuntimeEnvironment.getApplication()).appDatabase;

    private Order storeOrder() {
        Order order = new Order();
        order.order_type_id = "1";
        order.table_number = "T4";
        order.total = 12.5f;
        order._id = (int) db.orderDao().insert(order);

        OrderItem item = new OrderItem();
        item._order_id = order._id;
        item.product_name = "Burger";
        item.quantity = 2;
        item.total = 11f;
        item.sent_to_kitchen = true;
        item._id = (int) db.orderItemDao().insert(item);

        OrderItemAddon addon = new OrderItemAddon();
        addon._order_item_id = item._id;
        addon.addon_name = "Cheese";
        addon.price = 0.75f;
        db.orderItemAddonDao().insert(addon);

        OrderItemIngredient ingredient = new OrderItemIngredient();
        ingredient._order_item_id = item._id;
        ingredient.ingredient_name = "Onion";
        ingredient.without = true;
        db.orderItemIngredientDao().insert(ingredient);

        OrderPayment payment = new OrderPayment();
        payment._order_id = order._id;
        payment.payment_method_id = "1";
        payment.amount = 12.5f;
        db.orderPaymentDao().insert(payment);
        return order;
    }

    @Test
    public void orderWithItemsAddonsIngredientsAndPaymentReadsBack() {
        Order order = storeOrder();

        OrderWithItems stored = db.orderDao().orderWithItems(order._id);

        assertEquals("T4", stored.order.table_number);
        assertEquals(12.5f, stored.order.total, 0f);
        assertEquals(1, stored.orderItems.size());
        OrderItemWithAddonsIngredients row = stored.orderItems.get(0);
        assertEquals("Burger", row.orderItem.product_name);
        assertEquals(2, row.orderItem.quantity);
        assertTrue(row.orderItem.sent_to_kitchen);
        assertEquals("Cheese", row.orderItemAddons.get(0).addon_name);
        assertEquals(0.75f, row.orderItemAddons.get(0).price, 0f);
        assertEquals("Onion", row.orderItemIngredients.get(0).ingredient_name);
        assertTrue(row.orderItemIngredients.get(0).without);
        assertEquals(12.5f, stored.orderPayments.get(0).amount, 0f);
        assertEquals("1", stored.orderPayments.get(0).payment_method_id);
    }

    @Test
    public void deletingAnOrderDeletesItsItemsAndPayments() {
        Order order = storeOrder();

        db.orderDao().delete(order);

        assertEquals(0, db.orderItemDao().list(order._id).size());
        assertEquals(0, db.orderPaymentDao().list(order._id).size());
    }
}
