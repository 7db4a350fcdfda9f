/*
 * Declares the order data-access contract that the rest of the program codes against. It covers
 * inserting orders, updating whole rows or single fields, and fetching one order, or an order with
 * its items, by an int or String key. It also covers listing orders filtered by date range, id
 * lists, search text and a paid flag, plus counting, archiving and deleting. The interface fixes
 * only the signatures; whatever class implements it decides the SQL and matching behind each
 * method.
 */
package com.garrotra.epos_2021.daos;

import com.garrotra.epos_2021.daos.relations.OrderWithItems;
import com.garrotra.epos_2021.models.Order;
import com.garrotra.epos_2021.models.OrderPartial;

import java.util.ArrayList;
import java.util.List;

public interface OrderDao {
    /**
     * insert and insertWOReplace return a long and update and updateReplace return an int, while
     * the single-field updates return nothing. Callers get a value back only from those four
     * writes.
     */
    long insert(Order order);

    long insertWOReplace(Order order);

    int updateReplace(Order order);

    int update(Order order);

    void updateSubTotal(String orderId, float subTotal);

    void updateIsUploadedOnServer(String onlineId);

    void updatePaidAmount(int orderId);

    void updateDisplayOrderId(int orderId, String displayOrderId);

    void updateOrderStatusInBulk(ArrayList<Integer> ids, String status);

    void updateCustomerId(String orderId, int customerId);

    /**
     * Several lookups are overloaded on int and String keys, and Java picks the overload from the
     * argument's static type. An Integer argument unboxes to the int version, and a null literal
     * can only select the String version.
     */
    OrderWithItems orderWithItems(int id);

    OrderWithItems orderWithItems(String id);

    void delete(Order order);

    Order viewByUniqueId(String orderId);

    Order view(int orderId);

    Order view(String orderId);

    OrderPartial viewDeliveryDiscount(String orderID);

    List<OrderWithItems> ordersWithItems();

    void nukeOrders();

    void resetOrderRelatedPrimaryKey();

    void resetPrimaryKey();

    List<Order> completed(String startDate, String endDate, List<String> ids,boolean isPaid);

    List<Order> historyList(List<String> orderIds);

    List<Order> historyList(String startDate, String endDate, List<String> orderTypeId, String search, boolean isPaid);

    List<Order> historyListCustomer(String startDate, String endDate, List<String> customerId, String search, boolean isPaid);

    List<Order> historyListWithoutDelivery(String startDate, String endDate, List<String> ids, boolean isPaid);

    List<Order> historyListFilterTableWise(String startDate, String endDate, List<String> ids, String search, boolean isPaid);

    List<Order> historyListWithDelivery(String startDate, String endDate, List<String> ids, boolean isPaid);

    List<Order> inprogress(String startDate, List<String> ids,boolean isPaid);

    List<Order> getRunningOrder(List<String> table_id);

    List<Order> allPendingOrders(String startDate, String endDate, List<String> ids,List<String> tableID, boolean includeDelivery);

    List<Order> allPendingOrders(String table_id, List<String> floorID,boolean includeDelivery);

    List<Order> activeOrders();

    List<Order> findLast2OrderOfTable(String tableId);

    Order findLastOrderOfTable(String tableId);

    float getItemSubTotal(int itemId);

    float getItemSubTotal(String itemId);

    List<Order> listWithOnlineIds(ArrayList<String> onlineIds);

    List<Order> listWithOnlineIdsWithUniqueId(List<String> onlineIds);

    List<String> onlineIds(ArrayList<Integer> orderIds);

    void archiveStatus(ArrayList<Integer> orderIds, boolean status);

    String lastUpdatedOrderTimeStamp();

    Order lastUpdatedOrder();

    Order lastUpdatedOrder(String unix_id);

    List<Order> failedOrderList();

    Integer failedOrder();

    void deleteMultiple(List<String> orderIds);

    int activeOrdersCount();

    int activeOrdersCount(String tableId);

    void deleteOtherIdsButNotThis(String skipOrderId, List<String> orderIds, boolean skipOrderId_);

    int customersTotalOrder(int customer_id);

    void deleteByUniqueId(String unique_id);

}
