/*
 * Groups every value a single ticket print needs into one mutable holder: text for header and
 * footer, layout settings, printer address and model, totals, a cash-drawer flag, and an order
 * given either as an Order or as the OrderDetail model from the online package.
 */
package com.garrotra.epos_2021.models

import com.garrotra.epos_2021.online.models.OrderDetail

/**
 * Every property has a default, so callers can fill only some fields. Each construction evaluates
 * the HashMap and list defaults again, so instances do not share them. printSettings is declared
 * as a read-only List even though its default is mutable.
 */
data class SendOrderWifiModel(
    var businessLogo: String? = null,
    var title: String? = null,
    var ticketHeaderSetting: String? = null,
    var dateTimeModeInPrint: String = "",
    var orderDetail: Order? = null,
    var orderDetailModel: OrderDetail? = null,
    var footerA: String? = null,
    var footerB: String? = null,
    var orderTypeHeading: String? = null,
    var printStructure: PrintStructure? = null,
    var headerAlignment: Int = 0,
    var printTotalInPrint: Boolean = false,
    var isKitchen: Boolean = false,
    var settingsMap: HashMap<String, String> = HashMap(),
    var printBlockBill: SiteSetting = SiteSetting(),
    var printSettings: List<PrintSetting> = mutableListOf(),
    var loginUserName: String = "",
    var printMethodName: String = "",
    var tableNumberOrderIdMode: String = "",
    var printerModelName: String = "",
    var printerIp: String = "",
    var isCashDrawerOpen: Boolean = false,
    var amount: String? = null,
    var main_content:String?= null,
    var please:String?= null,
    var tip_amount:String?= null,
    var grand_total:String?= null
)
