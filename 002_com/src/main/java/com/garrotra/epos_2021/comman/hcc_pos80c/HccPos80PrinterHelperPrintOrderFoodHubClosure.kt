/*
 * Prints one online order as a receipt on the POS80 printer through the HccPos80PrinterHelper it
 * is given, as a suspend block that takes a CoroutineScope. It prints a logo, then walks the
 * caller's list of PrintStyle entries in order, and each entry's key picks which part of the
 * OrderDetail is printed with that style. Each style's size sets the shared widthSize reference,
 * which the total formatting and item wrapping read later in the same pass. After the paper cut, a
 * kitchen receipt with a print count above one hands everything back to helper.printOrderFoodHub
 * for the next copy. Otherwise nextAction runs, and it also runs if an exception stops the pass
 * before it was called.
 */
package com.garrotra.epos_2021.comman.hcc_pos80c

import android.graphics.Bitmap
import android.util.Log
import com.garrotra.epos_2021.MyApp
import com.garrotra.epos_2021.comman.CommonFunctions
import com.garrotra.epos_2021.comman.Validators
import com.garrotra.epos_2021.models.PrintSetting
import com.garrotra.epos_2021.models.PrintStyle
import com.garrotra.epos_2021.models.SurChargesModel
import com.garrotra.epos_2021.online.models.OrderDetail
import com.garrotra.epos_2021.online.models.OrderProductDetail
import com.garrotra.epos_2021.storageutils.MyPreferences
import com.garrotra.epos_2021.utils.Constants
import com.garrotra.epos_2021.utils.LogUtils
import java.util.ArrayList
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

/**
 * Implementing suspend (CoroutineScope) -> Unit lets an instance be passed wherever a suspend
 * block with a CoroutineScope argument is expected, such as a launch call. widthSize and orderType
 * are shared AtomicReferences read with !!, so the caller must have set orderType before invoke.
 * onlineOrderPrintCount is a decimal string holding the number of copies still to print.
 * nextAction is the continuation that runs after printing.
 */
internal class HccPos80PrinterHelperPrintOrderFoodHubClosure(
    private val orderTiffinTomLogo: Boolean,
    private val tiffintomLogo: Bitmap?,
    private val helper: HccPos80PrinterHelper,
    private val businessLogo: Bitmap?,
    private val listPrintStructure: ArrayList<PrintStyle>,
    private val widthSize: AtomicReference<Int?>,
    private val orderDetail: OrderDetail,
    private val orderType: AtomicReference<Int?>,
    private val isKitchenReceiptPrint: Boolean,
    private val onlineOrderPrintCount: String,
    private val printSettingList: List<PrintSetting>,
    private val myPreferences: MyPreferences,
    private val defaultIp: String,
    private val nextAction: Callable<Void>
) : suspend (CoroutineScope) -> Unit {

    /**
     * Control runs in a fixed order: logo, styled sections, trailing newline and paper cut, then
     * either another copy or nextAction.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Set just before each direct nextAction.call(), so the catch block calls nextAction only
        // if no branch reached it. This also keeps nextAction from running twice when nextAction
        // itself throws.
        var nextActionCalled = false
        try {
            // The flag picks the logo: false prints the bitmap passed as the second constructor
            // argument, true prints the one passed as the fourth. A null bitmap is only logged,
            // and the receipt goes on without an image.
            if (!orderTiffinTomLogo) {
                if (tiffintomLogo != null) {
                    LogUtils.e(
                        "PRINT::",
                        "Tiffintom Logo printing"
                    )
                    helper.printImageHelper(tiffintomLogo)
                } else {
                    LogUtils.e(
                        "PRINT::",
                        "Tiffintom Logo null"
                    )
                }
            } else {
                if (businessLogo != null) {
                    LogUtils.e(
                        "PRINT::",
                        "Tiffintom Logo printing"
                    )
                    helper.printImageHelper(businessLogo)
                } else {
                    LogUtils.e(
                        "PRINT::",
                        "Tiffintom Logo null"
                    )
                }
            }

            // The receipt layout is the order of this list. A style whose key matches no branch
            // below prints nothing, but it still overwrites widthSize.
            for (printStyle in listPrintStructure) {
                val key = printStyle.key
                Log.e("listPrintStructure", "listPrintStructure " + printStyle.style + " size " + printStyle.toString())
                // Maps the style size to a width: "size1" gives 16, "size2" gives 32, "size3"
                // gives 48, and any other value gives 0. Widths 16 and 0 select the word-wrapping
                // item layout further down.
                when (printStyle.size) {
                    "size1" -> {
                        widthSize.set(16)
                    }
                    "size2" -> {
                        widthSize.set(32)
                    }
                    "size3" -> {
                        widthSize.set(48)
                    }
                    else -> {
                        widthSize.set(0)
                    }
                }
                // separator adds one line after a section, and all_separator adds lines between
                // cart items. price decides whether item prices appear at all.
                val isSeparatorAvailable = printStyle.separator
                val isAllSeparatorAvailable = printStyle.all_separator
                val isItemPriceAvailable = printStyle.price
                when (key) {
                    "online_comment" -> {
                        // Prints the customer comment only when order_description is not null or
                        // empty, and only then adds its separator.
                        if (!Validators.isNullOrEmpty(orderDetail.order_description)) {
                            helper.printTextHelper(
                                printStyle,
                                "Comments: " + orderDetail.order_description + "\n"
                            )
                            if (isSeparatorAvailable) {
                                helper.printSeparator()
                            }
                        }
                    }
                    "online_delivery_instruction" -> {
                        if (!Validators.isNullOrEmpty(orderDetail.delivery_instruction)) {
                            helper.printTextHelper(
                                printStyle,
                                "Delivery Instructions: " + orderDetail.delivery_instruction + "\n"
                            )
                            if (isSeparatorAvailable) {
                                helper.printSeparator()
                            }
                        }
                    }
                    "online_offer" -> {
                        // The offer line and its separator are skipped when offer_amount is zero
                        // or negative. The same "> 0" rule applies to delivery charge, loyalty
                        // discount and driver tip.
                        if (orderDetail.offer_amount > 0.0f) {
                            helper.printTextHelper(
                                printStyle,
                                helper.formatTotal(
                                    widthSize.get()!!,
                                    "Offer:",
                                    orderDetail.offer_amount
                                ) + "\n"
                            )
                            if (isSeparatorAvailable) {
                                helper.printSeparator()
                            }
                        }
                    }
                    "online_sub_total" -> {
                        // SubTotal is printed unconditionally, even when it is zero.
                        helper.printTextHelper(
                            printStyle,
                            helper.formatTotal(
                                widthSize.get()!!,
                                "SubTotal:",
                                orderDetail.order_sub_total
                            ) + "\n"
                        )
                        if (isSeparatorAvailable) {
                            helper.printSeparator()
                        }
                    }
                    "online_delivery_charge" -> {
                        if (orderDetail.delivery_charge > 0.0f) {
                            helper.printTextHelper(
                                printStyle,
                                helper.formatTotal(
                                    widthSize.get()!!,
                                    "Delivery Charge:",
                                    orderDetail.delivery_charge
                                ) + "\n"
                            )
                            if (isSeparatorAvailable) {
                                helper.printSeparator()
                            }
                        }
                    }
                    "online_loyalty" -> {
                        if (orderDetail.reward_offer > 0.0f) {
                            helper.printTextHelper(
                                printStyle,
                                helper.formatTotal(
                                    widthSize.get()!!,
                                    "Loyalty Point Discount:",
                                    orderDetail.reward_offer
                                ) + "\n"
                            )
                            if (isSeparatorAvailable) {
                                helper.printSeparator()
                            }
                        }
                    }
                    "online_service_charge" -> {
                        if (orderDetail.service_charge > 0.0f) {
                            // A positive service charge is printed unless service_charge_status
                            // equals "no" in any case. A null status compares as not equal, so it
                            // prints.
                            if (!"no".equals(
                                    orderDetail.service_charge_status,
                                    ignoreCase = true
                                )
                            ) {
                                helper.printTextHelper(
                                    printStyle,
                                    helper.formatTotal(
                                        widthSize.get()!!,
                                        "Service Charge:",
                                        orderDetail.service_charge
                                    ) + "\n"
                                )
                                if (isSeparatorAvailable) {
                                    helper.printSeparator()
                                }
                            }
                        }
                    }
                    "online_grand_total" -> {
                        // Each positive surcharge gets its own line, with no separators between
                        // them, directly above Total. Only one separator follows the whole block.
                        val orderGrandtotal: Float
                        val surCharges = orderDetail.surcharges
                        if (!surCharges.isNullOrEmpty()) {
                            for (surCharge: SurChargesModel in surCharges) {
                                if (surCharge.surcharge_amount > 0f) {
                                    helper.printTextHelper(
                                        printStyle,
                                        helper.formatTotal(
                                            widthSize.get()!!,
                                            surCharge.surcharge_name + ": ",
                                            surCharge.surcharge_amount
                                        ) + "\n"
                                    )
                                }
                            }
                        }
                        orderGrandtotal = orderDetail.order_grand_total
                        helper.printTextHelper(
                            printStyle,
                            helper.formatTotal(
                                widthSize.get()!!,
                                "Total: ",
                                orderGrandtotal
                            ) + "\n"
                        )
                        if (isSeparatorAvailable) {
                            helper.printSeparator()
                        }
                    }
                    "online_payment_method" -> {
                        // Each assignment below overrides the previous one only on its own match,
                        // so the result depends on the method alone. For example, "Stripe" gives
                        // ONLINE, "COD" gives COD, "credit" or "wallet" gives WALLET and "paypal"
                        // gives PAYPAL. Any other value, including null, leaves an empty string
                        // after "Payment Type:".
                        var payment_method = if ("stripe".equals(orderDetail.payment_method, ignoreCase = true)) "ONLINE" else ""
                        payment_method = if ("cod".equals(orderDetail.payment_method, ignoreCase = true)) "COD" else payment_method
                        payment_method =
                            if ("wallet".equals(orderDetail.payment_method, ignoreCase = true)
                                || "credit".equals(orderDetail.payment_method, ignoreCase = true)
                            ) "WALLET" else payment_method
                        payment_method =
                            if ("paypal".equals(orderDetail.payment_method, ignoreCase = true)) "PAYPAL" else payment_method
                        helper.printTextHelper(
                            printStyle,
                            "Payment Type:  $payment_method\n"
                        )
                        if (isSeparatorAvailable) {
                            helper.printSeparator()
                        }
                    }
                    "online_payment_status" -> {
                        // Only a payment_status equal to "np" in any case prints UNPAID. Every
                        // other value, null included, prints PAID.
                        helper.printTextHelper(
                            printStyle,
                            (if ("np".equals(orderDetail.payment_status, ignoreCase = true)) "UNPAID" else "PAID") + "\n"
                        )
                        if (isSeparatorAvailable) {
                            helper.printSeparator()
                        }
                    }
                    "online_footer" -> if (!isKitchenReceiptPrint) {
                        helper.printTextHelper(
                            printStyle,
                            "Thanks!\n"
                        )
                        if (isSeparatorAvailable) {
                            helper.printSeparator()
                        }
                    }
                    "online_title" -> {
                        // Both dates are reduced to dd-MM-yyyy so the comparison ignores time. For
                        // example, an order created on the previous day prints the not-for-today
                        // warning. The separator is printed even when no warning is.
                        val todayDate = CommonFunctions.getCurrentTimeFormatted("dd-MM-yyyy")
                        val upbackDate = CommonFunctions.formatUnknownDateTime(
                            orderDetail.created,
                            Constants.PHP_DATE_TIME_FORMAT_ZULU,
                            "dd-MM-yyyy"
                        )
                        if (!todayDate.equals(upbackDate, ignoreCase = true)) {
                            helper.printTextHelper(printStyle, "This order is not for today\n")
                        }
                        if (isSeparatorAvailable) {
                            helper.printSeparator()
                        }
                    }
                    "online_requested_for" -> if (orderType.get()!! >= 0) {
                        // An assoonas value of "now" prints ASAP. Otherwise delivery_date is
                        // converted from yyyy-MM-dd to dd-MM-yyyy, so "2024-03-05" with time
                        // "18:30" would print "Requested for: 18:30 05-03-2024".
                        if ("now".equals(orderDetail.assoonas, ignoreCase = true)) {
                            helper.printTextHelper(printStyle, "Requested for: ASAP\n")
                        } else {
                            helper.printTextHelper(
                                printStyle,
                                "Requested for: " + orderDetail.delivery_time + " " + CommonFunctions.formatUnknownDateTime(
                                    orderDetail.delivery_date,
                                    "yyyy-MM-dd",
                                    "dd-MM-yyyy"
                                ) + "\n"
                            )
                        }
                        // The confirmed preparation time is printed only for accepted orders that
                        // have a non-empty preparation value.
                        if ("accepted".equals(orderDetail.status, ignoreCase = true)) {
                            if (!Validators.isNullOrEmpty(orderDetail.preparation)) {
                                helper.printTextHelper(
                                    printStyle,
                                    "Confirmed for: " + orderDetail.preparation + "\n"
                                )
                            }
                        }
                        if (isSeparatorAvailable) {
                            helper.printSeparator()
                        }
                    }
                    "online_receipt_time" -> {
                        // Prints the time of printing, not any time stored on the order.
                        helper.printTextHelper(printStyle, "Receipt Time:\n")
                        helper.printTextHelper(
                            printStyle,
                            CommonFunctions.getCurrentTimeFormatted("dd/MM/yyyy hh:mm a") + "\n"
                        )
                        if (isSeparatorAvailable) {
                            helper.printSeparator()
                        }
                    }
                    "online_driver_tip" -> if (orderDetail.driver_tip > 0.0f) {
                        helper.printTextHelper(
                            printStyle,
                            helper.formatTotal(
                                widthSize.get()!!,
                                "Driver Tip:",
                                orderDetail.driver_tip
                            ) + "\n"
                        )
                        if (isSeparatorAvailable) {
                            helper.printSeparator()
                        }
                    }
                    "online_site" -> {
                        // Chooses between two fixed site lines. The first is used only when the
                        // order has a user whose role_id equals Constants.GO_GRUBZ_ROLE_ID. Unlike
                        // the other sections, this one never prints a separator.
                        if (orderDetail.user != null && orderDetail.user.role_id == Constants.GO_GRUBZ_ROLE_ID) {
                            helper.printTextHelper(
                                printStyle,
                                "Gogrubz.com sent you order\n"
                            )
                        } else {
                            helper.printTextHelper(
                                printStyle,
                                "Tiffintom.com sent you order\n"
                            )
                        }
                    }
                    "online_customer_details" -> {
                        // The customer name is always printed, and the phone line only when a
                        // phone number is present.
                        helper.printTextHelper(printStyle, orderDetail.customer_name + "\n")
                        if (!Validators.isNullOrEmpty(orderDetail.customer_phone)) {
                            helper.printTextHelper(printStyle, orderDetail.customer_phone + "\n")
                        }
                        if (isSeparatorAvailable) {
                            helper.printSeparator()
                        }
                    }
                    "online_order_no" -> {
                        helper.printTextHelper(
                            printStyle,
                            "ORDER NO:" + orderDetail.order_number + "\n"
                        )
                        if (isSeparatorAvailable) {
                            helper.printSeparator()
                        }
                    }
                    "online_order_type" -> {
                        // The label text comes from CommonFunctions.getOnlineOrderType for the
                        // current orderType value.
                        helper.printTextHelper(
                            printStyle,
                            CommonFunctions.getOnlineOrderType(orderType.get()!!) + "\n"
                        )
                        if (isSeparatorAvailable) {
                            helper.printSeparator()
                        }
                    }
                    "online_failed_reason" -> {
                        // The reason line and its separator appear only when status equals
                        // "failed", ignoring case.
                        if (orderDetail.status.equals("failed", ignoreCase = true)) {
                            helper.printTextHelper(
                                printStyle,
                                "Reason: " + orderDetail.failed_reason + "\n"
                            )
                            if (isSeparatorAvailable) {
                                helper.printSeparator()
                            }
                        }
                    }
                    "online_restaurant_address" -> if (!isKitchenReceiptPrint) {
                        // The address comes from the selected business of the logged-in admin in
                        // the app's preferences, not from the order, and it is printed only on
                        // customer receipts.
                        val businessModel = MyApp.getInstance().myPreferences.loggedInAdmin.selected_business
                        helper.printTextHelper(
                            printStyle,
                            businessModel.name + ", " + businessModel.address + "\n"
                        )
                        if (isSeparatorAvailable) {
                            helper.printSeparator()
                        }
                    }
                    "online_items" -> {
                        // groupBy holds the print_block_id of the current group, and i counts the
                        // items printed so far, so the in-between separators can skip the last
                        // item.
                        var groupBy: String? = null
                        var i = 0
                        for (orderProductModel: OrderProductDetail in orderDetail.cart_view) {
                            i++
                            // A change of print block starts a new separated group
                            if (groupBy == null) {
                                // While groupBy is still null, the next item's id is adopted
                                // without a separator. An item with a null id later on leaves the
                                // current group unchanged.
                                groupBy = orderProductModel.print_block_id
                            } else {
                                if (groupBy != null && orderProductModel.print_block_id != null) {
                                    if (groupBy != orderProductModel.print_block_id) {
                                        groupBy = orderProductModel.print_block_id
                                        helper.printSeparator()
                                    }
                                }
                            }
                            // Kitchen receipts use short_name when it is present. Customer
                            // receipts always use menu_name.
                            var menu_name =
                                if (isKitchenReceiptPrint && !Validators.isNullOrEmpty(orderProductModel.short_name)) orderProductModel.short_name else orderProductModel.menu_name
                            var qty = orderProductModel.quantity.toString()
                            // Pads the quantity to a fixed lead-in: 3 becomes " 3x ", 12 becomes
                            // "12x " and 123 becomes "123x ". 1234 becomes "1234x", and five or
                            // more digits stay bare with no "x".
                            qty =
                                if (qty.length <= 1) " $qty" + "x " else if (qty.length <= 2) "$qty" + "x " else if (qty.length <= 3) "$qty" + "x " else if (qty.length <= 4) "$qty" + "x" else qty
                            val itemPrice = orderProductModel.total_price
                            // Without price printing, finalPrice is empty, so the price slot below
                            // shrinks to two spaces.
                            val finalPrice =
                                if (isItemPriceAvailable) helper.formatter.format(itemPrice.toDouble()) else ""
                            // At widths 16 and 0 the name is wrapped here by hand. Any other width
                            // uses the helper's fixed 35-column name-and-price padding.
                            if (widthSize.get() == 16 || widthSize.get() == 0) {
                                var firstLine = ""
                                var secondLine = qty
                                val splittedString: Array<String> =
                                    menu_name.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                // The price is right-aligned at the end of the first line only.
                                // Continuation lines carry name words, indented by the width of
                                // the quantity.
                                val priceSlot = "  " + finalPrice.trim { it <= ' ' }
                                // Width 16 wraps at 24 characters and width 0 wraps at 48.
                                var lenString = 24
                                if (widthSize.get() == 0) {
                                    lenString = 48
                                }
                                // Wrap the name word by word into lines of lenString chars,
                                // placing the price at the end of the first line
                                var z = 1
                                var count = 0
                                for (str in splittedString) {
                                    count++
                                    Log.e(
                                        "finalPrice",
                                        "secondLine $secondLine string to apend $menu_name"
                                    )
                                    // Line z ends once the total string length reaches z *
                                    // lenString, measured over the whole accumulated text.
                                    if (secondLine.length < z * lenString) {
                                        // Wraps before a word that, with the price slot, would
                                        // pass the limit. For example, " 2x  Chicken Tikka" is 18
                                        // characters, and adding " Masala" and "  7.50" makes 31,
                                        // which is more than 24. So the 6 remaining columns are
                                        // filled with the price slot, and "Masala" moves to the
                                        // next line.
                                        if ((secondLine + " " + str + priceSlot).length > z * lenString) {
                                            val remaining = z * lenString - secondLine.length
                                            // Only the first line gets the price. Later lines are
                                            // just padded to the limit before the newline.
                                            if (z == 1) {
                                                for (pad in 0 until remaining - priceSlot.length) {
                                                    secondLine += " "
                                                }
                                                secondLine += priceSlot
                                            } else {
                                                for (pad in 0 until remaining) {
                                                    secondLine += " "
                                                }
                                            }
                                            // After z increases, the new line starts with spaces
                                            // as wide as qty, so the name stays aligned under the
                                            // first word.
                                            z++
                                            secondLine += "\n"
                                            for (pad in qty.indices) {
                                                secondLine += " "
                                            }
                                        }
                                    } else {
                                        // This branch is reached when the text is already at or
                                        // past the limit; it starts a new line without padding.
                                        z++
                                        secondLine += "\n"
                                        for (pad in qty.indices) {
                                            secondLine += " "
                                        }
                                    }
                                    secondLine += " $str"
                                    // A name that fits on one line gets its price after the last
                                    // word. For example, " 1x " plus " Naan" is 9 characters, so 9
                                    // spaces are added and then "  2.00", giving 24 in total.
                                    if (splittedString.size == count && z == 1) {
                                        if (secondLine.length < z * lenString) {
                                            for (pad in 0 until lenString - secondLine.length - priceSlot.length) {
                                                secondLine += " "
                                            }
                                            secondLine += priceSlot
                                        }
                                    }
                                }
                                firstLine = secondLine
                                menu_name = firstLine
                            } else {
                                // Formats the name and price through the helper with 35 as the
                                // width.
                                menu_name = helper.getProductNameWithPad(menu_name, finalPrice, 35)
                            }
                            menu_name += "\n"
                            Log.e("printItemprintItem", "printItem $menu_name")
                            helper.printTextHelper(printStyle, menu_name)
                            // Sub-addons are a comma-separated list. Each entry is printed on its
                            // own line in the same style as the item.
                            if (!Validators.isNullOrEmpty(orderProductModel.subaddons_name)) {
                                try {
                                    val sub_ad = orderProductModel.subaddons_name
                                    val sub_ads = sub_ad.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                    for (newSubAddon in sub_ads) {
                                        var subdomainPrintText = ""
                                        if (widthSize.get() == 16 || widthSize.get() == 0) {
                                            // For an entry written as "group:value", only the text
                                            // after the first colon is printed. An entry such as
                                            // "Size:" splits into a single part, so the index
                                            // throws. The catch below then logs the error and
                                            // skips the remaining sub-addons of this item.
                                            subdomainPrintText = if (newSubAddon.contains(":")) {
                                                val splits =
                                                    newSubAddon.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                                val splitByPipe = splits[1].trim { it <= ' ' }
                                                // Wraps the sub-addon text to the current width with
                                                // a "  - " prefix.
                                                helper.calculateNumberOfLines(
                                                    splitByPipe,
                                                    "",
                                                    widthSize.get()!!,
                                                    "  - "
                                                ) + "\n"
                                            } else {
                                                helper.calculateNumberOfLines(
                                                    newSubAddon.trim { it <= ' ' },
                                                    "",
                                                    widthSize.get()!!,
                                                    "  - "
                                                ) + "\n"
                                            }
                                        } else {
                                            // At the wider sizes, the helper pads the dashed
                                            // sub-addon text using 20 as the width.
                                            subdomainPrintText = helper.getSubaddonWithPad(" - $newSubAddon", 20)
                                        }
                                        Log.e("printItemprintItem", "subdomainPrintText $newSubAddon")
                                        helper.printTextHelper(
                                            printStyle,
                                            subdomainPrintText
                                        )
                                    }
                                } catch (e: Exception) {
                                    Log.e("Addon_Error", e.message!!)
                                }
                            }
                            // With all_separator set, a line goes between items but not after the
                            // last one. For example, with 3 items, separators follow items 1 and 2
                            // only.
                            if (isAllSeparatorAvailable) {
                                if (orderDetail.cart_view.size > i) {
                                    helper.printSeparator()
                                }
                            }
                        }
                        // The section separator comes after every item, so with both flags set the
                        // last item is followed by exactly one separator.
                        if (isSeparatorAvailable) {
                            helper.printSeparator()
                        }
                    }
                    "online_order_status" -> {
                        // The raw status text is printed as it is stored on the order.
                        helper.printTextHelper(
                            printStyle,
                            "Order status: " + orderDetail.status + "\n"
                        )
                        if (isSeparatorAvailable) {
                            helper.printSeparator()
                        }
                    }
                    "online_order_date" -> {
                        // A date is shown only for an orderType above 0, and the separator is
                        // printed only inside that case.
                        if (orderType.get()!! > 0) {
                            if ("now".equals(orderDetail.assoonas, ignoreCase = true)) {
                                helper.printTextHelper(printStyle, "ASAP\n")
                            } else {
                                helper.printTextHelper(
                                    printStyle,
                                    orderDetail.delivery_time + " " + CommonFunctions.formatUnknownDateTime(
                                        orderDetail.delivery_date,
                                        "yyyy-MM-dd",
                                        "dd-MM-yyyy"
                                    ) + "\n"
                                )
                            }
                            if (isSeparatorAvailable) {
                                helper.printSeparator()
                            }
                        }
                    }
                    "online_delivery_address" -> if (orderType.get() == 1) {
                        // The raw string ends in a line break, so the address closes its own line
                        // before any separator.
                        val deliveryAddress =
                            """${orderDetail.address}
"""
                        run {
                            val addressParts: Array<String> =
                                deliveryAddress.split("[\\\\s,]+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                            for (addressPart in addressParts) {
                            }
                            if (!Validators.isNullOrEmpty(deliveryAddress)) {
                                helper.printTextHelper(
                                    printStyle,
                                    "" + deliveryAddress
                                )
                                if (isSeparatorAvailable) {
                                    helper.printSeparator()
                                }
                            }
                        }
                    }
                }
            }
            // Feeds one blank line through the helper's explicit-argument overload before the cut.
            helper.printTextHelper("\n", 1, 1, 0, 0, 0)
            // The cut is skipped when the helper has no printer instance, and the flow still
            // continues to the copy logic.
            helper.hccPos80Printer?.cutPaper(65, 50)
            // Only kitchen receipts repeat. A customer receipt always goes straight to nextAction.
            if (isKitchenReceiptPrint) {
                Log.e("onlineOrderPrintCount", "onlineOrderPrintCount $onlineOrderPrintCount")
                if (!Validators.isNullOrEmpty(onlineOrderPrintCount)) {
                    // A count such as "3" prints this copy, then calls printOrderFoodHub with "2"
                    // and the same inputs, handing over nextAction instead of calling it here. A
                    // non-numeric count throws NumberFormatException, and the catch then runs
                    // nextAction.
                    if (onlineOrderPrintCount.toInt() > 1) {
                        // Calls CommonFunctions.functionThatDelay with 400 ms before the next copy
                        // starts.
                        CommonFunctions.functionThatDelay(400L)
                        helper.printOrderFoodHub(
                            listPrintStructure,
                            printSettingList,
                            tiffintomLogo,
                            businessLogo,
                            orderDetail,
                            isKitchenReceiptPrint,
                            myPreferences,
                            orderTiffinTomLogo,
                            (onlineOrderPrintCount.toInt() - 1).toString(),
                            defaultIp,
                            nextAction
                        )
                    } else {
                        // A count of 1 or less ends the copies here.
                        nextActionCalled = true
                        nextAction.call()
                    }
                } else {
                    // An empty or null count is treated as a single copy.
                    nextActionCalled = true
                    nextAction.call()
                }
            } else {
                nextActionCalled = true
                nextAction.call()
            }
        } catch (e: Exception) {
            println(e)
            if (!nextActionCalled) nextAction.call()
        }
    }
}
