package com.garrotra.epos_2021.comman.printer;

import android.graphics.Bitmap;
import android.util.Log;

import com.garrotra.epos_2021.MyApp;
import com.garrotra.epos_2021.comman.CommonFunctions;
import com.garrotra.epos_2021.comman.Validators;
import com.garrotra.epos_2021.models.PrintSetting;
import com.garrotra.epos_2021.models.PrintStructure;
import com.garrotra.epos_2021.models.SendOrderWifiModel;
import com.garrotra.epos_2021.models.SurChargesModel;
import com.garrotra.epos_2021.online.models.OrderDetail;
import com.garrotra.epos_2021.online.models.OrderProductDetail;
import com.garrotra.epos_2021.storageutils.MyPreferences;
import com.garrotra.epos_2021.utils.Constants;
import com.garrotra.epos_2021.utils.LogUtils;
import com.cydalin.CydaLin;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Callable;

public class ZoneRichPrinter {

    public CydaLin zonerich;
    DecimalFormat formatter = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);

    public void printOrder(PrintStructure printStructure,
                                   List<PrintSetting> printSettings,
                                   Bitmap tiffintomLogo,
                                   Bitmap regularlyLogo,
                                   OrderDetail orderDetailModel,
                                   boolean isKichen,
                                   MyPreferences myPreferences,
                                   boolean isJustEat,
                                   String onlineOrderPrintCount,
                                   String printerIp, Callable<Void> callableMethod) {
        int orderType = 0;
        if (!Validators.isNullOrEmpty(orderDetailModel.order_type))
            orderType = orderDetailModel.order_type.equalsIgnoreCase("delivery") ? 1 : orderDetailModel.order_type.equalsIgnoreCase("pickup") ? 2 : -1;
        formatter.applyPattern("0.00");
        try {
            if (!isJustEat) {
                if (tiffintomLogo != null) {
                    LogUtils.e("PRINT::", "Mealbox Logo printing");
                    zonerich.Prn_SetAlignment(1);
                    zonerich.Prn_PrintBitmap(tiffintomLogo, 0);
                    zonerich.Prn_PrintText("\n", 0, 0, 0);

                } else {
                    LogUtils.e("PRINT::", "Mealbox Logo null");

                }
            } else {
                if (regularlyLogo != null) {
                    LogUtils.e("PRINT::", "Mealbox Logo printing");
                    zonerich.Prn_SetAlignment(1);
                    zonerich.Prn_PrintBitmap(regularlyLogo, 0);
                    zonerich.Prn_PrintText("\n", 0, 0, 0);
                } else {
                    LogUtils.e("PRINT::", "Mealbox Logo null");

                }
            }
            if (printStructure.online_title.visibility) {

                int style = 0;
                int size = 0;
                int align = 0;
                switch (printStructure.online_title.style) {
                    case "default":
                        style = 0;
                        break;
                    case "bold":
                        style = 2;
                        break;
                    case "underline":
                        style = 4;
                        break;
                    case "reverse":
                        style = 8;
                        break;
                }
                switch (printStructure.online_title.size) {
                    case "size0":
                        size = 0;
                        break;
                    case "size1":
                        size = 16 | 1;
                        break;
                    case "size2":
                        size = 32 | 2;
                        break;
                    case "size3":
                        size = 48 | 3;
                        break;
                }
                switch (printStructure.online_title.alignment) {
                    case "left":
                        align = 0;
                        break;
                    case "center":
                        align = 1;
                        break;
                    case "right":
                        align = 2;
                        break;
                }
                if (!CommonFunctions.getCurrentTimeFormatted("dd-MM-yyyy").equalsIgnoreCase(CommonFunctions.formatUnknownDateTime(orderDetailModel.created, Constants.PHP_DATE_TIME_FORMAT_ZULU, "dd-MM-yyyy")))
                    zonerich.Prn_PrintText("This order is not for today\n", align, style,size);


            }
            if (printStructure.online_site.visibility) {

                int style = 0;
                int size = 0;
                int align = 0;
                switch (printStructure.online_site.style) {
                    case "default":
                        style = 0;
                        break;
                    case "bold":
                        style = 2;
                        break;
                    case "underline":
                        style = 4;
                        break;
                    case "reverse":
                        style = 8;
                        break;
                }
                switch (printStructure.online_site.size) {
                    case "size0":
                        size = 0;
                        break;
                    case "size1":
                        size = 16 | 1;
                        break;
                    case "size2":
                        size = 32 | 2;
                        break;
                    case "size3":
                        size = 48 | 3;
                        break;
                }
                switch (printStructure.online_site.alignment) {
                    case "left":
                        align = 0;
                        break;
                    case "center":
                        align = 1;
                        break;
                    case "right":
                        align = 2;
                        break;
                }
                if (orderDetailModel.user != null && orderDetailModel.user.role_id == Constants.GO_GRUBZ_ROLE_ID)
                    zonerich.Prn_PrintText("dishgo.example sent you order\n", align, style,size);
                else
                    zonerich.Prn_PrintText("mealbox.example sent you order\n", align, style,size);


            }
            if (printStructure.online_order_type.visibility) {

                int style = 0;
                int size = 0;
                int align = 0;
                switch (printStructure.online_order_type.style) {
                    case "default":
                        style = 0;
                        break;
                    case "bold":
                        style = 2;
                        break;
                    case "underline":
                        style = 4;
                        break;
                    case "reverse":
                        style = 8;
                        break;
                }
                switch (printStructure.online_order_type.size) {
                    case "size0":
                        size = 0;
                        break;
                    case "size1":
                        size = 16 | 1;
                        break;
                    case "size2":
                        size = 32 | 2;
                        break;
                    case "size3":
                        size = 48 | 3;
                        break;
                }
                switch (printStructure.online_order_type.alignment) {
                    case "left":
                        align = 0;
                        break;
                    case "center":
                        align = 1;
                        break;
                    case "right":
                        align = 2;
                        break;
                }
                zonerich.Prn_PrintText(CommonFunctions.getOnlineOrderType(orderType) + "\n", align, style,size);
                zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);

            }
            if (printStructure.online_order_no.visibility) {
                int style = 0;
                int size = 0;
                int align = 0;
                switch (printStructure.online_order_no.style) {
                    case "default":
                        style = 0;
                        break;
                    case "bold":
                        style = 2;
                        break;
                    case "underline":
                        style = 4;
                        break;
                    case "reverse":
                        style = 8;
                        break;
                }
                switch (printStructure.online_order_no.size) {
                    case "size0":
                        size = 0;
                        break;
                    case "size1":
                        size = 16 | 1;
                        break;
                    case "size2":
                        size = 32 | 2;
                        break;
                    case "size3":
                        size = 48 | 3;
                        break;
                }
                switch (printStructure.online_order_no.alignment) {
                    case "left":
                        align = 0;
                        break;
                    case "center":
                        align = 1;
                        break;
                    case "right":
                        align = 2;
                        break;
                }
                zonerich.Prn_PrintText("ORDER NO:" + orderDetailModel.order_number + "\n", align, style,size);
            }
            if (printStructure.online_order_date.visibility) {
                int style = 0;
                int size = 0;
                int align = 0;
                switch (printStructure.online_order_date.style) {
                    case "default":
                        style = 0;
                        break;
                    case "bold":
                        style = 2;
                        break;
                    case "underline":
                        style = 4;
                        break;
                    case "reverse":
                        style = 8;
                        break;
                }
                switch (printStructure.online_order_date.size) {
                    case "size0":
                        size = 0;
                        break;
                    case "size1":
                        size = 16 | 1;
                        break;
                    case "size2":
                        size = 32 | 2;
                        break;
                    case "size3":
                        size = 48 | 3;
                        break;
                }
                switch (printStructure.online_order_date.alignment) {
                    case "left":
                        align = 0;
                        break;
                    case "center":
                        align = 1;
                        break;
                    case "right":
                        align = 2;
                        break;
                }

                if (orderType > 0) {
                    if (!orderDetailModel.assoonas.equalsIgnoreCase("now"))
                        zonerich.Prn_PrintText(orderDetailModel.delivery_time + " " + CommonFunctions.formatUnknownDateTime(orderDetailModel.delivery_date, "yyyy-MM-dd", "dd-MM-yyyy") + "\n", align, style, size);
                    else
                        zonerich.Prn_PrintText("ASAP\n", align, style, size);
                    zonerich.Prn_PrintText("------------------------------------------------\n", 1, 0, 0);


                }
            }
            if (printStructure.online_items.visibility) {
                int style = 0;
                int size = 0;
                int align = 0;
                switch (printStructure.online_items.style) {
                    case "default":
                        style = 0;
                        break;
                    case "bold":
                        style = 2;
                        break;
                    case "underline":
                        style = 4;
                        break;
                    case "reverse":
                        style = 8;
                        break;
                }
                switch (printStructure.online_items.size) {
                    case "size0":
                        size = 0;
                        break;
                    case "size1":
                        size = 16 | 1;
                        break;
                    case "size2":
                        size = 32 | 2;
                        break;
                    case "size3":
                        size = 48 | 3;
                        break;
                }
                switch (printStructure.online_items.alignment) {
                    case "left":
                        align = 0;
                        break;
                    case "center":
                        align = 1;
                        break;
                    case "right":
                        align = 2;
                        break;
                }
                String kitchenBlockId = null;
                boolean isLastBlockPrint = false;
                int i = 0;
                for (OrderProductDetail orderFoodModel :
                        orderDetailModel.cart_view) {
                    i++;
                    int j = i;
                    if (kitchenBlockId == null)
                        kitchenBlockId = orderFoodModel.print_block_id;
                    if (kitchenBlockId != null && (orderFoodModel.print_block_id != null && !Objects.equals(kitchenBlockId, orderFoodModel.print_block_id))) {
                        kitchenBlockId = orderFoodModel.print_block_id;
                        if ((orderDetailModel.cart_view.size() - 1) == j)
                            isLastBlockPrint = true;
                        zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);


                    }

                    String menuName = orderFoodModel.menu_name;
                    if (isKichen && !Validators.isNullOrEmpty(orderFoodModel.short_name))
                        menuName = orderFoodModel.short_name;
                    String quantity = String.valueOf(orderFoodModel.quantity);
                    String price = "";
                    if (!isKichen) {
                        price = formatter.format(orderFoodModel.total_price);
                    }
                    if (!isKichen) {
                        menuName = getProductNameWithPad(menuName, price, 35);
                    }
                    if (quantity.length() <= 1) {
                        quantity = " " + quantity + " ";
                    } else if (quantity.length() <= 2) {
                        quantity = quantity + " ";
                    } else if (quantity.length() <= 3) {
                        quantity = quantity + " ";
                    } else if (quantity.length() <= 4) {
                        quantity = "" + quantity;
                    }
                    String quantiyAndName = quantity + menuName + "\n";
                    if (!isKichen)
                        zonerich.Prn_PrintText(quantiyAndName, align, style, size);
                    else
                        zonerich.Prn_PrintText(quantiyAndName, align, style, size);


                    if (!Validators.isNullOrEmpty(orderFoodModel.subaddons_name)) {
                        try {
                            String addons[] = orderFoodModel.subaddons_name.split(",");
                            for (String addon : addons) {
                                if (!isKichen) {
                                    String subaddon = getSubaddonWithPad(addon, 35);
                                    zonerich.Prn_PrintText(subaddon, align, style, size);
                                } else {
                                    String subaddon = getSubaddonWithPad(addon, 20);
                                    zonerich.Prn_PrintText(subaddon, align, style, size);
                                }
                            }
                        } catch (Exception e) {
                            Log.e("Addon_Error", e.getMessage());
                        }
                    }

                }
                if (!isLastBlockPrint)
                    zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);

            }
            if (printStructure.online_sub_total.visibility) {
                int style = 0;
                int size = 0;
                int align = 0;
                switch (printStructure.online_sub_total.style) {
                    case "default":
                        style = 0;
                        break;
                    case "bold":
                        style = 2;
                        break;
                    case "underline":
                        style = 4;
                        break;
                    case "reverse":
                        style = 8;
                        break;
                }
                switch (printStructure.online_sub_total.size) {
                    case "size0":
                        size = 0;
                        break;
                    case "size1":
                        size = 16 | 1;
                        break;
                    case "size2":
                        size = 32 | 2;
                        break;
                    case "size3":
                        size = 48 | 3;
                        break;
                }
                switch (printStructure.online_sub_total.alignment) {
                    case "left":
                        align = 0;
                        break;
                    case "center":
                        align = 1;
                        break;
                    case "right":
                        align = 2;
                        break;
                }
                zonerich.Prn_PrintText(padRightSpaces("SubTotal:", 20) + MyApp.df.format(orderDetailModel.order_sub_total) + "\n", align,style ,size);

            }
            if (printStructure.online_delivery_charge.visibility) {
                int style = 0;
                int size = 0;
                int align = 0;
                switch (printStructure.online_delivery_charge.style) {
                    case "default":
                        style = 0;
                        break;
                    case "bold":
                        style = 2;
                        break;
                    case "underline":
                        style = 4;
                        break;
                    case "reverse":
                        style = 8;
                        break;
                }
                switch (printStructure.online_delivery_charge.size) {
                    case "size0":
                        size = 0;
                        break;
                    case "size1":
                        size = 16 | 1;
                        break;
                    case "size2":
                        size = 32 | 2;
                        break;
                    case "size3":
                        size = 48 | 3;
                        break;
                }
                switch (printStructure.online_delivery_charge.alignment) {
                    case "left":
                        align = 0;
                        break;
                    case "center":
                        align = 1;
                        break;
                    case "right":
                        align = 2;
                        break;
                }
                if (orderDetailModel.delivery_charge > 0)
                    zonerich.Prn_PrintText(padRightSpaces("Delivery Charge:", 20) + MyApp.df.format(orderDetailModel.delivery_charge) + "\n", align,  style,size);

            }
            if (printStructure.online_service_charge.visibility) {
                int style = 0;
                int size = 0;
                int align = 0;
                switch (printStructure.online_service_charge.style) {
                    case "default":
                        style = 0;
                        break;
                    case "bold":
                        style = 2;
                        break;
                    case "underline":
                        style = 4;
                        break;
                    case "reverse":
                        style = 8;
                        break;
                }
                switch (printStructure.online_service_charge.size) {
                    case "size0":
                        size = 0;
                        break;
                    case "size1":
                        size = 16 | 1;
                        break;
                    case "size2":
                        size = 32 | 2;
                        break;
                    case "size3":
                        size = 48 | 3;
                        break;
                }
                switch (printStructure.online_service_charge.alignment) {
                    case "left":
                        align = 0;
                        break;
                    case "center":
                        align = 1;
                        break;
                    case "right":
                        align = 2;
                        break;
                }
                if (orderDetailModel.service_charge > 0 && !"no".equalsIgnoreCase(orderDetailModel.service_charge_status))
                    zonerich.Prn_PrintText(padRightSpaces("Service Charge:", 20) + MyApp.df.format(orderDetailModel.service_charge) + "\n", align,  style,size);

            }
            if (printStructure.online_driver_tip.visibility) {
                int style = 0;
                int size = 0;
                int align = 0;
                switch (printStructure.online_driver_tip.style) {
                    case "default":
                        style = 0;
                        break;
                    case "bold":
                        style = 2;
                        break;
                    case "underline":
                        style = 4;
                        break;
                    case "reverse":
                        style = 8;
                        break;
                }
                switch (printStructure.online_driver_tip.size) {
                    case "size0":
                        size = 0;
                        break;
                    case "size1":
                        size = 16 | 1;
                        break;
                    case "size2":
                        size = 32 | 2;
                        break;
                    case "size3":
                        size = 48 | 3;
                        break;
                }
                switch (printStructure.online_driver_tip.alignment) {
                    case "left":
                        align = 0;
                        break;
                    case "center":
                        align = 1;
                        break;
                    case "right":
                        align = 2;
                        break;
                }
                if (orderDetailModel.driver_tip > 0)
                    zonerich.Prn_PrintText(padRightSpaces("Driver Tip:", 20) + MyApp.df.format(orderDetailModel.driver_tip) + "\n", align,  style,size);

            }
            if (printStructure.online_loyalty.visibility) {
                int style = 0;
                int size = 0;
                int align = 0;
                switch (printStructure.online_loyalty.style) {
                    case "default":
                        style = 0;
                        break;
                    case "bold":
                        style = 2;
                        break;
                    case "underline":
                        style = 4;
                        break;
                    case "reverse":
                        style = 8;
                        break;
                }
                switch (printStructure.online_loyalty.size) {
                    case "size0":
                        size = 0;
                        break;
                    case "size1":
                        size = 16 | 1;
                        break;
                    case "size2":
                        size = 32 | 2;
                        break;
                    case "size3":
                        size = 48 | 3;
                        break;
                }
                switch (printStructure.online_loyalty.alignment) {
                    case "left":
                        align = 0;
                        break;
                    case "center":
                        align = 1;
                        break;
                    case "right":
                        align = 2;
                        break;
                }
                if (orderDetailModel.reward_offer > 0)
                    zonerich.Prn_PrintText(padRightSpaces("Loyalty Point Discount:", 20) + MyApp.df.format(orderDetailModel.reward_offer) + "\n", align,  style,size);

            }
            if (printStructure.online_offer.visibility) {
                int style = 0;
                int size = 0;
                int align = 0;
                switch (printStructure.online_offer.style) {
                    case "default":
                        style = 0;
                        break;
                    case "bold":
                        style = 2;
                        break;
                    case "underline":
                        style = 4;
                        break;
                    case "reverse":
                        style = 8;
                        break;
                }
                switch (printStructure.online_offer.size) {
                    case "size0":
                        size = 0;
                        break;
                    case "size1":
                        size = 16 | 1;
                        break;
                    case "size2":
                        size = 32 | 2;
                        break;
                    case "size3":
                        size = 48 | 3;
                        break;
                }
                switch (printStructure.online_offer.alignment) {
                    case "left":
                        align = 0;
                        break;
                    case "center":
                        align = 1;
                        break;
                    case "right":
                        align = 2;
                        break;
                }
                if (orderDetailModel.offer_amount > 0)
                    zonerich.Prn_PrintText(padRightSpaces("Offer:", 20) + MyApp.df.format(orderDetailModel.offer_amount) + "\n", align,  style,size);

            }
            if (printStructure.online_grand_total.visibility) {
                int style = 0;
                int size = 0;
                int align = 0;
                switch (printStructure.online_grand_total.style) {
                    case "default":
                        style = 0;
                        break;
                    case "bold":
                        style = 2;
                        break;
                    case "underline":
                        style = 4;
                        break;
                    case "reverse":
                        style = 8;
                        break;
                }
                switch (printStructure.online_grand_total.size) {
                    case "size0":
                        size = 0;
                        break;
                    case "size1":
                        size = 16 | 1;
                        break;
                    case "size2":
                        size = 32 | 2;
                        break;
                    case "size3":
                        size = 48 | 3;
                        break;
                }
                switch (printStructure.online_grand_total.alignment) {
                    case "left":
                        align = 0;
                        break;
                    case "center":
                        align = 1;
                        break;
                    case "right":
                        align = 2;
                        break;
                }
                if (orderDetailModel.surcharges != null && !orderDetailModel.surcharges.isEmpty()) {
                    for (SurChargesModel surChargesModel :
                            orderDetailModel.surcharges) {
                        if (surChargesModel.surcharge_amount > 0) {
                            zonerich.Prn_PrintText(surChargesModel.surcharge_name + ": " + MyApp.df.format(surChargesModel.surcharge_amount) + "\n", align, 0,size);
                        }
                    }}
                    zonerich.Prn_PrintText("Total: " + MyApp.df.format(orderDetailModel.order_grand_total) + "\n", align,style,size);
                    zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);

            }
            if (printStructure.online_comment.visibility) {
                int style = 0;
                int size = 0;
                int align = 0;
                switch (printStructure.online_comment.style) {
                    case "default":
                        style = 0;
                        break;
                    case "bold":
                        style = 2;
                        break;
                    case "underline":
                        style = 4;
                        break;
                    case "reverse":
                        style = 8;
                        break;
                }
                switch (printStructure.online_comment.size) {
                    case "size0":
                        size = 0;
                        break;
                    case "size1":
                        size = 16 | 1;
                        break;
                    case "size2":
                        size = 32 | 2;
                        break;
                    case "size3":
                        size = 48 | 3;
                        break;
                }
                switch (printStructure.online_comment.alignment) {
                    case "left":
                        align = 0;
                        break;
                    case "center":
                        align = 1;
                        break;
                    case "right":
                        align = 2;
                        break;
                }
                if (!Validators.isNullOrEmpty(orderDetailModel.order_description)) {
                    zonerich.Prn_PrintText("Comments: " + orderDetailModel.order_description + "\n", align, style,size);
                    zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);

                }
            }
            if (printStructure.online_delivery_instruction.visibility) {
                int style = 0;
                int size = 0;
                int align = 0;
                switch (printStructure.online_delivery_instruction.style) {
                    case "default":
                        style = 0;
                        break;
                    case "bold":
                        style = 2;
                        break;
                    case "underline":
                        style = 4;
                        break;
                    case "reverse":
                        style = 8;
                        break;
                }
                switch (printStructure.online_delivery_instruction.size) {
                    case "size0":
                        size = 0;
                        break;
                    case "size1":
                        size = 16 | 1;
                        break;
                    case "size2":
                        size = 32 | 2;
                        break;
                    case "size3":
                        size = 48 | 3;
                        break;
                }
                switch (printStructure.online_delivery_instruction.alignment) {
                    case "left":
                        align = 0;
                        break;
                    case "center":
                        align = 1;
                        break;
                    case "right":
                        align = 2;
                        break;
                }
                if (!Validators.isNullOrEmpty(orderDetailModel.delivery_instruction)) {
                    zonerich.Prn_PrintText("Delivery Instructions: " + orderDetailModel.delivery_instruction + "\n", align,  style,size);
                    zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);

                }
            }
            if (printStructure.online_customer_details.visibility) {
                int style = 0;
                int size = 0;
                int align = 0;
                switch (printStructure.online_customer_details.style) {
                    case "default":
                        style = 0;
                        break;
                    case "bold":
                        style = 2;
                        break;
                    case "underline":
                        style = 4;
                        break;
                    case "reverse":
                        style = 8;
                        break;
                }
                switch (printStructure.online_customer_details.size) {
                    case "size0":
                        size = 0;
                        break;
                    case "size1":
                        size = 16 | 1;
                        break;
                    case "size2":
                        size = 32 | 2;
                        break;
                    case "size3":
                        size = 48 | 3;
                        break;
                }
                switch (printStructure.online_customer_details.alignment) {
                    case "left":
                        align = 0;
                        break;
                    case "center":
                        align = 1;
                        break;
                    case "right":
                        align = 2;
                        break;
                }
                zonerich.Prn_PrintText("Cust Name:" + orderDetailModel.customer_name + "\n", align, style,size);
                if (!Validators.isNullOrEmpty(orderDetailModel.customer_phone)) {
                    zonerich.Prn_PrintText("Cust No:" + orderDetailModel.customer_phone + "\n", align, style,size);
                }
                zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);

            }
            if (printStructure.online_delivery_address.visibility) {
                int style = 0;
                int size = 0;
                int align = 0;
                switch (printStructure.online_delivery_address.style) {
                    case "default":
                        style = 0;
                        break;
                    case "bold":
                        style = 2;
                        break;
                    case "underline":
                        style = 4;
                        break;
                    case "reverse":
                        style = 8;
                        break;
                }
                switch (printStructure.online_delivery_address.size) {
                    case "size0":
                        size = 0;
                        break;
                    case "size1":
                        size = 16 | 1;
                        break;
                    case "size2":
                        size = 32 | 2;
                        break;
                    case "size3":
                        size = 48 | 3;
                        break;
                }
                switch (printStructure.online_delivery_address.alignment) {
                    case "left":
                        align = 0;
                        break;
                    case "center":
                        align = 1;
                        break;
                    case "right":
                        align = 2;
                        break;
                }
                if (orderType == 1) {

                    String finalAddress = orderDetailModel.address + "\n";
                    String addresses[] = finalAddress.split("[\\\\s,]+");
                    zonerich.Prn_PrintText("Del. address:" + finalAddress + "\n", align, style,size);
                    zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);

                }
            }
            if (printStructure.online_requested_for.visibility) {
                int style = 0;
                int size = 0;
                int align = 0;
                switch (printStructure.online_requested_for.style) {
                    case "default":
                        style = 0;
                        break;
                    case "bold":
                        style = 2;
                        break;
                    case "underline":
                        style = 4;
                        break;
                    case "reverse":
                        style = 8;
                        break;
                }
                switch (printStructure.online_requested_for.size) {
                    case "size0":
                        size = 0;
                        break;
                    case "size1":
                        size = 16 | 1;
                        break;
                    case "size2":
                        size = 32 | 2;
                        break;
                    case "size3":
                        size = 48 | 3;
                        break;
                }
                switch (printStructure.online_requested_for.alignment) {
                    case "left":
                        align = 0;
                        break;
                    case "center":
                        align = 1;
                        break;
                    case "right":
                        align = 2;
                        break;
                }
                if (orderType >= 0) {
                    zonerich.Prn_PrintText("Requested for:\n", align, style,size);
                    if (orderDetailModel.assoonas.equalsIgnoreCase("now")) {
                        zonerich.Prn_PrintText("ASAP\n", align, style,size);
                        zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);

                    } else {
                        zonerich.Prn_PrintText(orderDetailModel.delivery_time + " " + CommonFunctions.formatUnknownDateTime(orderDetailModel.delivery_date, "yyyy-MM-dd", "dd-MM-yyyy") + "\n", align, style,size);
                        zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);

                    }
                    if (orderDetailModel.status.equalsIgnoreCase("accepted") && !Validators.isNullOrEmpty(orderDetailModel.preparation)) {
                        zonerich.Prn_PrintText("Confirmed for:\n", align, style,size);
                        zonerich.Prn_PrintText(orderDetailModel.preparation + "\n", align, style,size);
                        zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);
                    }

                }
            }
            if (printStructure.online_payment_status.visibility) {
                int style = 0;
                int size = 0;
                int align = 0;
                switch (printStructure.online_payment_status.style) {
                    case "default":
                        style = 0;
                        break;
                    case "bold":
                        style = 2;
                        break;
                    case "underline":
                        style = 4;
                        break;
                    case "reverse":
                        style = 8;
                        break;
                }
                switch (printStructure.online_payment_status.size) {
                    case "size0":
                        size = 0;
                        break;
                    case "size1":
                        size = 16 | 1;
                        break;
                    case "size2":
                        size = 32 | 2;
                        break;
                    case "size3":
                        size = 48 | 3;
                        break;
                }
                switch (printStructure.online_payment_status.alignment) {
                    case "left":
                        align = 0;
                        break;
                    case "center":
                        align = 1;
                        break;
                    case "right":
                        align = 2;
                        break;
                }
                zonerich.Prn_PrintText("Order " + (orderDetailModel.payment_status.equalsIgnoreCase("np") ? "Unpaid" : "Paid") + "\n", align, style,size);
            }
            if (printStructure.online_payment_method.visibility) {
                int style = 0;
                int size = 0;
                int align = 0;
                switch (printStructure.online_payment_method.style) {
                    case "default":
                        style = 0;
                        break;
                    case "bold":
                        style = 2;
                        break;
                    case "underline":
                        style = 4;
                        break;
                    case "reverse":
                        style = 8;
                        break;
                }
                switch (printStructure.online_payment_method.size) {
                    case "size0":
                        size = 0;
                        break;
                    case "size1":
                        size = 16 | 1;
                        break;
                    case "size2":
                        size = 32 | 2;
                        break;
                    case "size3":
                        size = 48 | 3;
                        break;
                }
                switch (printStructure.online_payment_method.alignment) {
                    case "left":
                        align = 0;
                        break;
                    case "center":
                        align = 1;
                        break;
                    case "right":
                        align = 2;
                        break;
                }
                String paymentMethod = "";

                paymentMethod = orderDetailModel.payment_method.equalsIgnoreCase("stripe") ? "ONLINE" : "";
                paymentMethod = orderDetailModel.payment_method.equalsIgnoreCase("cod") ? "COD" : paymentMethod;
                paymentMethod = orderDetailModel.payment_method.equalsIgnoreCase("wallet") || orderDetailModel.payment_method.equalsIgnoreCase("credit") ? "WALLET" : paymentMethod;
                paymentMethod = orderDetailModel.payment_method.equalsIgnoreCase("paypal") ? "PAYPAL" : paymentMethod;
                zonerich.Prn_PrintText("Payment Type:  " + paymentMethod + "\n", align, style,size);
                zonerich.Prn_PrintText("------------------------------------------------\n", 0, 0, 0);

            }
            if (printStructure.online_receipt_time.visibility) {
                int style = 0;
                int size = 0;
                int align = 0;
                switch (printStructure.online_receipt_time.style) {
                    case "default":
                        style = 0;
                        break;
                    case "bold":
                        style = 2;
                        break;
                    case "underline":
                        style = 4;
                        break;
                    case "reverse":
                        style = 8;
                        break;
                }
                switch (printStructure.online_receipt_time.size) {
                    case "size0":
                        size = 0;
                        break;
                    case "size1":
                        size = 16 | 1;
                        break;
                    case "size2":
                        size = 32 | 2;
                        break;
                    case "size3":
                        size = 48 | 3;
                        break;
                }
                switch (printStructure.online_receipt_time.alignment) {
                    case "left":
                        align = 0;
                        break;
                    case "center":
                        align = 1;
                        break;
                    case "right":
                        align = 2;
                        break;
                }
                zonerich.Prn_PrintText("Receipt Time:\n", align,  style,size);
                zonerich.Prn_PrintText(CommonFunctions.getCurrentTimeFormatted("dd/MM/yyyy hh:mm a") + "\n", align, style,size);

            }
            if (printStructure.online_order_status.visibility) {
                int style = 0;
                int size = 0;
                int align = 0;
                switch (printStructure.online_order_status.style) {
                    case "default":
                        style = 0;
                        break;
                    case "bold":
                        style = 2;
                        break;
                    case "underline":
                        style = 4;
                        break;
                    case "reverse":
                        style = 8;
                        break;
                }
                switch (printStructure.online_order_status.size) {
                    case "size0":
                        size = 0;
                        break;
                    case "size1":
                        size = 16 | 1;
                        break;
                    case "size2":
                        size = 32 | 2;
                        break;
                    case "size3":
                        size = 48 | 3;
                        break;
                }
                switch (printStructure.online_order_status.alignment) {
                    case "left":
                        align = 0;
                        break;
                    case "center":
                        align = 1;
                        break;
                    case "right":
                        align = 2;
                        break;
                }
                zonerich.Prn_PrintText("Order status: " + (orderDetailModel.status) + "\n", align,  style,size);
            }
            if (printStructure.online_restaurant_address.visibility) {
                int style = 0;
                int size = 0;
                int align = 0;
                switch (printStructure.online_restaurant_address.style) {
                    case "default":
                        style = 0;
                        break;
                    case "bold":
                        style = 2;
                        break;
                    case "underline":
                        style = 4;
                        break;
                    case "reverse":
                        style = 8;
                        break;
                }
                switch (printStructure.online_restaurant_address.size) {
                    case "size0":
                        size = 0;
                        break;
                    case "size1":
                        size = 16 | 1;
                        break;
                    case "size2":
                        size = 32 | 2;
                        break;
                    case "size3":
                        size = 48 | 3;
                        break;
                }
                switch (printStructure.online_restaurant_address.alignment) {
                    case "left":
                        align = 0;
                        break;
                    case "center":
                        align = 1;
                        break;
                    case "right":
                        align = 2;
                        break;
                }
                zonerich.Prn_PrintText(MyApp.getInstance().myPreferences.getLoggedInAdmin().selected_business.name + ", " + MyApp.getInstance().myPreferences.getLoggedInAdmin().selected_business.address + "\n", align,  style,size);
            }
            if (printStructure.online_failed_reason.visibility) {
                int style = 0;
                int size = 0;
                int align = 0;
                switch (printStructure.online_failed_reason.style) {
                    case "default":
                        style = 0;
                        break;
                    case "bold":
                        style = 2;
                        break;
                    case "underline":
                        style = 4;
                        break;
                    case "reverse":
                        style = 8;
                        break;
                }
                switch (printStructure.online_failed_reason.size) {
                    case "size0":
                        size = 0;
                        break;
                    case "size1":
                        size = 16 | 1;
                        break;
                    case "size2":
                        size = 32 | 2;
                        break;
                    case "size3":
                        size = 48 | 3;
                        break;
                }
                switch (printStructure.online_failed_reason.alignment) {
                    case "left":
                        align = 0;
                        break;
                    case "center":
                        align = 1;
                        break;
                    case "right":
                        align = 2;
                        break;
                }
                if (orderDetailModel.status.equalsIgnoreCase("failed"))
                    zonerich.Prn_PrintText("Reason: " + orderDetailModel.failed_reason + "\n", align,  style,size);
            }
            if (printStructure.online_footer.visibility) {
                int style = 0;
                int size = 0;
                int align = 0;
                switch (printStructure.online_footer.style) {
                    case "default":
                        style = 0;
                        break;
                    case "bold":
                        style = 2;
                        break;
                    case "underline":
                        style = 4;
                        break;
                    case "reverse":
                        style = 8;
                        break;
                }
                switch (printStructure.online_footer.size) {
                    case "size0":
                        size = 0;
                        break;
                    case "size1":
                        size = 16 | 1;
                        break;
                    case "size2":
                        size = 32 | 2;
                        break;
                    case "size3":
                        size = 48 | 3;
                        break;
                }
                switch (printStructure.online_footer.alignment) {
                    case "left":
                        align = 0;
                        break;
                    case "center":
                        align = 1;
                        break;
                    case "right":
                        align = 2;
                        break;
                }
                zonerich.Prn_PrintText("Thanks!\n", align, style,size);
            }

            zonerich.Prn_PrintText("\n", 1, 0, 0);


            zonerich.Prn_LineFeed(3);

            setPrint(myPreferences, true);

            zonerich.Prn_CutPaper();

            zonerich.Prn_Disconnect();

            if (isKichen) {
                Log.e("onlineOrderPrintCount", "onlineOrderPrintCount " + onlineOrderPrintCount);
                if (!Validators.isNullOrEmpty(onlineOrderPrintCount) && Integer.parseInt(onlineOrderPrintCount) > 1) {
                    CommonFunctions.functionThatDelay(400);
                    connectPrinter(printerIp);
                    CommonFunctions.functionThatDelay(400);
                    printOrder(printStructure, printSettings, tiffintomLogo, regularlyLogo, orderDetailModel, isKichen,
                            myPreferences, isJustEat, String.valueOf(Integer.parseInt(onlineOrderPrintCount) - 1), printerIp, callableMethod);
                } else callableMethod.call();

            } else {
                callableMethod.call();
            }
            SendOrderWifiModel sendOrderWifiModel = new SendOrderWifiModel();
            sendOrderWifiModel.setOrderDetailModel(orderDetailModel);
            sendOrderWifiModel.setPrintSettings(printSettings);
            sendOrderWifiModel.setKitchen(isKichen);
            sendOrderWifiModel.setPrintMethodName(Constants.PRINTORDER);

            if (isKichen) {

                sendOrderToWifi(sendOrderWifiModel);

            }

        } catch (Exception e) {
            try {
                if (isKichen) {
                    Log.e("onlineOrderPrintCount", "onlineOrderPrintCount " + onlineOrderPrintCount);
                    if (!Validators.isNullOrEmpty(onlineOrderPrintCount) && Integer.parseInt(onlineOrderPrintCount) > 1) {
                        zonerich.Prn_Disconnect();
                        CommonFunctions.functionThatDelay(400);
                        connectPrinter(printerIp);
                        CommonFunctions.functionThatDelay(400);
                        printOrder(printStructure, printSettings, tiffintomLogo, regularlyLogo, orderDetailModel, isKichen,
                                myPreferences, isJustEat, String.valueOf(Integer.parseInt(onlineOrderPrintCount) - 1), printerIp, callableMethod);
                    } else {
                        zonerich.Prn_Disconnect();
                        callableMethod.call();
                    }
                    Log.e("onlineOrderPrintCount", "onlineOrderPrintCountisNullOrEmpty " + (!Validators.isNullOrEmpty(onlineOrderPrintCount) && Integer.parseInt(onlineOrderPrintCount) > 0));

                } else {
                    callableMethod.call();
                    zonerich.Prn_Disconnect();
                }

            } catch (Exception ee) {
                ee.printStackTrace();
            }
            SendOrderWifiModel sendOrderWifiModel = new SendOrderWifiModel();
            sendOrderWifiModel.setOrderDetailModel(orderDetailModel);
            sendOrderWifiModel.setPrintSettings(printSettings);
            sendOrderWifiModel.setKitchen(isKichen);
            sendOrderWifiModel.setPrintMethodName(Constants.PRINTORDER);

            if (isKichen) {

                sendOrderToWifi(sendOrderWifiModel);

            }
            System.out.println(e);
        }
    }
}
