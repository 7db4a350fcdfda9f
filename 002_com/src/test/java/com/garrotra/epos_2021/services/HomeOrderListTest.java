package com.garrotra.epos_2021.services;

import static org.junit.Assert.assertEquals;

import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.models.Header;
import com.garrotra.epos_2021.models.Order;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/** The home order lists of OrderSyncInDatabaseManager: today's running orders, paid ones only when asked for. */
@RunWith(RobolectricTestRunner.class)
public class HomeOrderListTest {

    @Test
    public void runningOrdersOfTheTypeAndPaidOnlyWhenAsked() throws Exception {
        MyApp app = MyApp.getInstance();
        String today = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        save(app, "taken", "2", "2", today);
        save(app, "paid", "2", "4", today);
        save(app, "delivery", "3", "2", today);
        save(app, "yesterday", "2", "2", "2000-01-01 10:00:00");
        BlockingQueue<List<Object>> lists = new LinkedBlockingQueue<>();

        app.orderSyncInDatabaseManager.updateHomePage("2", app, false, false, false, (list, failed) -> {
            lists.add(new ArrayList<>(list));
            return Unit.INSTANCE;
        });
        assertEquals("[taken]", uniqueIds(lists.poll(10, TimeUnit.SECONDS)));

        app.orderSyncInDatabaseManager.updateHomePage("2", app, true, false, false, (list, failed) -> {
            lists.add(new ArrayList<>(list));
            return Unit.INSTANCE;
        });
        assertEquals("[paid, taken]", uniqueIds(lists.poll(10, TimeUnit.SECONDS)));

        app.orderSyncInDatabaseManager.updateHomePageTheme4(app, false, false, false, list -> {
            lists.add(new ArrayList<>(list));
            return Unit.INSTANCE;
        });
        assertEquals("[#Delivery, delivery, #Collection, taken]", uniqueIds(lists.poll(10, TimeUnit.SECONDS)));
    }

    private static void save(MyApp app, String uniqueId, String typeId, String statusId, String createdAt) {
        Order order = new Order();
        order.unique_id = uniqueId;
        order.order_type_id = typeId;
        order.order_type = typeId.equals("2") ? "Collection" : "Delivery";
        order.order_status_id = statusId;
        order.created_at = createdAt;
        app.appDatabase.orderDao().insert(order);
    }

    private static String uniqueIds(List<Object> list) {
        List<String> ids = new ArrayList<>();
        for (Object o : list) ids.add(o instanceof Header ? "#" + ((Header) o).title : ((Order) o).unique_id);
        return ids.toString();
    }
}
