package com.garrotra.epos_2021.comman.printer;

import android.graphics.Bitmap;
import android.util.Log;

import com.imin.printerlib.IminPrintUtils;
import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.comman.CommonFunctions;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.merchant.models.RestaurantUser;
import com.garrotra.epos_2021.models.SurChargesModel;
import com.garrotra.epos_2021.online.models.OrderDetail;
import com.garrotra.epos_2021.online.models.OrderProductDetail;
import com.garrotra.epos_2021.utils.Constants;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Callable;

public class IMinPrinterUtils {

    private RestaurantUser loggedInRestaurant;
    private IminPrintUtils mIminPrintUtils;

    /**
     * Prints a full order receipt, including items, addons, totals, customer details and payment information.
     * A kitchen copy is repeated as many times as the given print count says.
     */
    public void printOrder(Bitmap tiffintomLogo, Bitmap businessLogo, OrderDetail orderDetail, boolean printKot, boolean printlogo, String printOnlineOrderCount, Callable<Void> method) {
        IminPrintUtils mIminPrintUtils = this.mIminPrintUtils;
        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
        final int asap = 0;
        final int delivery = 1;
        final int pickup = 2;
        final int error = -1;
        String orderTypeString;
        int orderType;
        if (Validators.isNullOrEmpty(orderDetail.order_type)) {
            orderTypeString = "Dine in";
            orderType = asap;
        } else {
            if (orderDetail.order_type.equalsIgnoreCase("delivery")) {
                orderTypeString = "Delivery";
                orderType = delivery;
            } else if (orderDetail.order_type.equalsIgnoreCase("pickup")) {
                orderTypeString = "Pickup";
                orderType = pickup;
            } else {
                orderTypeString = "";
                orderType = error;
            }
        }
        decimalFormat.applyPattern("00.00");
        try {
            if (!printlogo) {
                if (tiffintomLogo != null) {
                    mIminPrintUtils.setAlignment(0);
                    mIminPrintUtils.printSingleBitmap(tiffintomLogo, 2500);
                }
            } else if (businessLogo != null) {
                mIminPrintUtils.setAlignment(0);
                mIminPrintUtils.printSingleBitmap(businessLogo, 2500);
            }
            String currentDate = CommonFunctions.getCurrentTimeFormatted("dd-MM-yyyy");
            String orderDate = CommonFunctions.formatUnknownDateTime(orderDetail.delivery_date, "yyyy-MM-dd", "dd-MM-yyyy");
            if (!currentDate.equalsIgnoreCase(orderDate)) {
                mIminPrintUtils.setTextSize(35);
                mIminPrintUtils.sethaveBold(true);
                mIminPrintUtils.setAlignment(1);
                mIminPrintUtils.printText("This order is not for today", 1);
            }
            mIminPrintUtils.setTextSize(25);
            mIminPrintUtils.sethaveBold(false);
            mIminPrintUtils.setAlignment(1);
            if (orderDetail.user != null && orderDetail.user.role_id == Constants.GO_GRUBZ_ROLE_ID) {
                mIminPrintUtils.printText("marketplace-two.example sent you order", 1);
            } else {
                mIminPrintUtils.printText("marketplace-one.example sent you order", 1);
            }

            // order type header
            mIminPrintUtils.sethaveBold(true);
            mIminPrintUtils.setAlignment(1);
            mIminPrintUtils.setTextSize(35);
            mIminPrintUtils.printText(orderTypeString, 1);

            mIminPrintUtils.setTextSize(30);
            mIminPrintUtils.setAlignment(1);
            mIminPrintUtils.sethaveBold(true);
            mIminPrintUtils.printText("------------------------------------------------", 1);

            // order No: header
            mIminPrintUtils.setAlignment(0);
            mIminPrintUtils.sethaveBold(true);
            mIminPrintUtils.setTextSize(30);
            mIminPrintUtils.sethaveBold(false);
            mIminPrintUtils.printText("ORDER NO:" + orderDetail.order_number, 1);
            mIminPrintUtils.setTextSize(25);
            mIminPrintUtils.sethaveBold(false);

            // order time date (delivery and pickup only)
            if (orderType > asap) {
                if (orderDetail.assoonas.equalsIgnoreCase("now")) {
                    mIminPrintUtils.printText("ASAP", 1);
                } else {
                    mIminPrintUtils.printText(orderDetail.delivery_time + " " + CommonFunctions.formatUnknownDateTime(orderDetail.delivery_date, "yyyy-MM-dd", "dd-MM-yyyy") + "\n", 1);
                }
                mIminPrintUtils.sethaveBold(true);
                mIminPrintUtils.setTextSize(30);
                mIminPrintUtils.setAlignment(1);
                mIminPrintUtils.printText("------------------------------------------------", 1);
            }

            boolean isAllItemsAdded = false;
            String currentPrintBlockId = null;
            int productCount = 0;
            for (OrderProductDetail op : orderDetail.cart_view) {
                productCount++;
                if (currentPrintBlockId == null) {
                    currentPrintBlockId = op.print_block_id;
                }
                if (op.print_block_id != null && !Objects.equals(currentPrintBlockId, op.print_block_id)) {
                    currentPrintBlockId = op.print_block_id;
                    if (orderDetail.cart_view.size() -1 == productCount) {
                        isAllItemsAdded = true;
                    }
                    printSeparator();
                }


                String itemprice;
                String item_name;
                if (printKot && !Validators.isNullOrEmpty(op.short_name)) {
                    item_name = op.short_name;
                } else {
                    item_name = op.menu_name;
                }
                String quantity_string = String.valueOf(op.quantity);
                if (!printKot) {
                    itemprice = decimalFormat.format(op.total_price);
                } else {
                    itemprice = "";
                }
                if (quantity_string.length() <= 1) {
                    quantity_string = " " + quantity_string + " ";
                } else if (quantity_string.length() <= 2) {
                    quantity_string = quantity_string + " ";
                } else if (quantity_string.length() <= 3) {
                    quantity_string = quantity_string + " ";
                } else if (quantity_string.length() <= 4) {
                    quantity_string = "" + quantity_string;
                }
                quantity_string = "" + quantity_string;


                if (!printKot) {
                    mIminPrintUtils.sethaveBold(false);
                    mIminPrintUtils.setAlignment(0);
                    mIminPrintUtils.setTextSize(25);
                    mIminPrintUtils.printColumnsText(new String[]{"", quantity_string + item_name, itemprice},
                            new int[]{0, 8, 2},
                            new int[]{0, 0, 2},
                            new int[]{26, 26, 26});
                } else {
                    quantity_string += item_name;
                    mIminPrintUtils.sethaveBold(true); // Strong

                    mIminPrintUtils.setAlignment(0);
                    mIminPrintUtils.setTextSize(35);

                    mIminPrintUtils.printText(quantity_string, 1);
                }
                // subaddon handling
                if (!Validators.isNullOrEmpty(op.subaddons_name)) {
                    try {
                        String[] lineItems = op.subaddons_name.split(","); // to get individual subaddons (addons separated by commas)
                        for (String subaddonlineItem : lineItems) {
                            if (!printKot) {
                                mIminPrintUtils.sethaveBold(true); // Strong
                                mIminPrintUtils.printText(getSubaddonWithPad(subaddonlineItem, 35), 1);
                            } else {
                                mIminPrintUtils.sethaveBold(true); // Strong
                                mIminPrintUtils.printText(getSubaddonWithPad(subaddonlineItem, 20), 1);
                            }

                        }
                    } catch (Exception e) {
                        Log.e("Addon_Error", e.getMessage());
                    }
                }
            }

            if (!isAllItemsAdded) {
                mIminPrintUtils.sethaveBold(true);
                mIminPrintUtils.setTextSize(30);
                mIminPrintUtils.setAlignment(1);
                mIminPrintUtils.printText("------------------------------------------------", 1);
            }

            // price subtotal
            mIminPrintUtils.setTextSize(25);
            mIminPrintUtils.setAlignment(0);
            mIminPrintUtils.sethaveBold(false);
            String subtotaltitle = "SubTotal:";
            String subtotalvalue = MyApp.df.format(orderDetail.order_sub_total);
            mIminPrintUtils.printText(padRightSpaces(subtotaltitle, 20) + subtotalvalue, 1);

            if (orderDetail.delivery_charge > 0) {
                // delivery charge
                String deliveryChargetitle = "Delivery Charge:";
                String deliveryCharge = MyApp.df.format(orderDetail.delivery_charge);
                mIminPrintUtils.printText(padRightSpaces(deliveryChargetitle, 20) + deliveryCharge, 1);

            }
            if (orderDetail.offer_amount > 0) {
                // offer amount
                String offertitle = "Offer:";
                String offer = MyApp.df.format(orderDetail.offer_amount);
                mIminPrintUtils.printText(padRightSpaces(offertitle, 20) + offer, 1);
            }
            if (orderDetail.service_charge > 0) {
                if (loggedInRestaurant != null && !Validators.isNullOrEmpty(loggedInRestaurant.service_charge_status) && !"no".equalsIgnoreCase(loggedInRestaurant.service_charge_status)) {
                    String serviceChargetitle = "Service Charge:";
                    String serviceCharge = MyApp.df.format(orderDetail.service_charge);
                    mIminPrintUtils.printText(padRightSpaces(serviceChargetitle, 20) + serviceCharge, 1);
                }
            }
            if (orderDetail.driver_tip > 0) {
                // driver tip
                String driverTiptitle = "Driver Tip::";
                String driverTip = MyApp.df.format(orderDetail.driver_tip);
                mIminPrintUtils.printText(padRightSpaces(driverTiptitle, 20) + driverTip, 1);
            }
            if (orderDetail.reward_offer > 0) {
                // reward offer
                String loyaltyPointDiscounttitle = "Loyalty Point Discount:";
                String loyaltyPointDiscount = MyApp.df.format(orderDetail.reward_offer);
                mIminPrintUtils.printText(padRightSpaces(loyaltyPointDiscounttitle, 20) + loyaltyPointDiscount, 1);
            }

            if (orderDetail.surcharges != null && !orderDetail.surcharges.isEmpty()) {
                for (SurChargesModel surChargesModel : orderDetail.surcharges) {
                    if (surChargesModel.surcharge_amount > 0) {
                        // surcharge
                        String loyaltyPointDiscounttitle = surChargesModel.surcharge_name;
                        String loyaltyPointDiscount = MyApp.df.format(surChargesModel.surcharge_amount);
                        mIminPrintUtils.printText(padRightSpaces(loyaltyPointDiscounttitle, 20) + loyaltyPointDiscount, 1);
                    }
                }
            }

            // total section
            mIminPrintUtils.setTextSize(35); // Big
            mIminPrintUtils.sethaveBold(true); // Strong
            String grandtotal_title = "Grand Total: " + MyApp.df.format(orderDetail.order_grand_total);
            mIminPrintUtils.printText(grandtotal_title, 1);

            mIminPrintUtils.sethaveBold(true);
            mIminPrintUtils.setTextSize(30);
            mIminPrintUtils.setAlignment(1);
            mIminPrintUtils.printText("------------------------------------------------", 1);
            mIminPrintUtils.setAlignment(0);

            //Comments
            if (!Validators.isNullOrEmpty(orderDetail.order_description)) {
                String commentsAdded = "" + orderDetail.order_description;
                mIminPrintUtils.printText("Comments:" + commentsAdded, 0);
                mIminPrintUtils.sethaveBold(true);
                mIminPrintUtils.setTextSize(30);
                mIminPrintUtils.printText("------------------------------------------------", 0);
            }

            // customer name
            mIminPrintUtils.setTextSize(25);
            mIminPrintUtils.sethaveBold(false);

            String customerName = "Cust Name:" + orderDetail.customer_name + "\n";
            mIminPrintUtils.printText(customerName, 0);

            // costumer number
            if (!Validators.isNullOrEmpty(orderDetail.customer_phone)) {
                String customerNumber = "Cust No:" + orderDetail.customer_phone + "\n";
                mIminPrintUtils.printText(customerNumber, 0);
            }

            // delivery address
            mIminPrintUtils.sethaveBold(true);
            mIminPrintUtils.setTextSize(30);
            mIminPrintUtils.setAlignment(1);
            mIminPrintUtils.printText("------------------------------------------------\n", 0);

            if ((orderType == delivery) && (!Validators.isNullOrEmpty(orderDetail.address))) {
                String FullAddress = orderDetail.address;
                String[] address = FullAddress.split("[\\\\s,]+");
                mIminPrintUtils.setTextSize(25);
                mIminPrintUtils.sethaveBold(false);
                mIminPrintUtils.printText("Del. address:" + FullAddress, 0);
                mIminPrintUtils.sethaveBold(true);
                mIminPrintUtils.setTextSize(30);
            }

            // collection time
            if ((orderType >= asap) && (orderDetail.status.equalsIgnoreCase("accepted")) && (!Validators.isNullOrEmpty(orderDetail.preparation))) {
                mIminPrintUtils.setTextSize(35);
                mIminPrintUtils.sethaveBold(false);
                mIminPrintUtils.printText("Confirmed for:", 0);
                mIminPrintUtils.sethaveBold(true);
                mIminPrintUtils.printText(orderDetail.preparation + "\n", 0);
                mIminPrintUtils.setTextSize(30);
                mIminPrintUtils.setAlignment(1);
                mIminPrintUtils.sethaveBold(true);
                mIminPrintUtils.printText("------------------------------------------------\n", 0);
            }

            String orderPayType;
            mIminPrintUtils.setAlignment(0);
            mIminPrintUtils.setTextSize(35);
            mIminPrintUtils.sethaveBold(true);
            if (orderDetail.payment_status.equalsIgnoreCase("np")) {
                orderPayType = "Order Unpaid" + "\n";
            } else {
                orderPayType = "Order Paid" + "\n";
            }
            mIminPrintUtils.printText(orderPayType, 0);
            // Payment type
            String paymentType = "";

            if (orderDetail.payment_method.equalsIgnoreCase("stripe")) {
                paymentType = "ONLINE";
            }

            if (orderDetail.payment_method.equalsIgnoreCase("cod")) {
                paymentType = "COD";
            }

            if (orderDetail.payment_method.equalsIgnoreCase("wallet") || orderDetail.payment_method.equalsIgnoreCase("credit")) {
                paymentType = "WALLET";
            }

            if (orderDetail.payment_method.equalsIgnoreCase("paypal")) {
                paymentType = "PAYPAL";

            }

            mIminPrintUtils.sethaveBold(false);
            mIminPrintUtils.setTextSize(25);
            mIminPrintUtils.printText("Payment Type:  " + paymentType, 0);

            // footer time section
            mIminPrintUtils.setTextSize(30);
            mIminPrintUtils.setAlignment(1);
            mIminPrintUtils.sethaveBold(true);
            mIminPrintUtils.printText("------------------------------------------------\n", 0);
            mIminPrintUtils.setAlignment(0);
            mIminPrintUtils.setTextSize(25);
            mIminPrintUtils.sethaveBold(true);
            mIminPrintUtils.printText("Receipt Time:", 0);
            mIminPrintUtils.sethaveBold(false);
            String time = CommonFunctions.getCurrentTimeFormatted("dd/MM/yyyy hh:mm a");
            time = time + "\n";
            mIminPrintUtils.printText(time, 0);

            mIminPrintUtils.printText("Order status: " + orderDetail.status + "\n", 0);
            if (orderDetail.status.equalsIgnoreCase("failed")) {
                mIminPrintUtils.printText("Reason: " + orderDetail.failed_reason + "\n", 0);
            }
            if (MyApp.getInstance().myPreferences.getLoggedInRestaurant() != null) {
                mIminPrintUtils.printText(MyApp.getInstance().myPreferences.getLoggedInRestaurant().restaurant_name + ", " + MyApp.getInstance().myPreferences.getLoggedInRestaurant().contact_address + "\n", 0);
            }

            mIminPrintUtils.printText("Thanks!\n", 0);

            mIminPrintUtils.printText("\n\n", 1);
            mIminPrintUtils.printAndFeedPaper(3);
            mIminPrintUtils.partialCut();

            if (printKot) {
                if (!Validators.isNullOrEmpty(printOnlineOrderCount) && Integer.parseInt(printOnlineOrderCount) > 1) {
                    printOrder(tiffintomLogo, businessLogo, orderDetail, printKot, printlogo, String.valueOf(Integer.parseInt(printOnlineOrderCount) - 1), method);
                } else {
                    if (method != null) {
                        method.call();
                    }
                }
            } else {
                if (method != null) {
                    method.call();
                }
            }
        } catch (Exception e) {
            System.out.println(e);
        }
    }
}
