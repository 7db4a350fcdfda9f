/*
 * Prints receipts, reports, vouchers and orders on a network printer by sending ESC/POS bytes over
 * TCP to port 9100. initPrinter stores the address. Each print job starts a coroutine on the IO
 * dispatcher and calls openConnection(), which opens the link once and keeps it in hccPos80Printer
 * until closeConnection(). Jobs are built from printTextHelper and printImageHelper, which set
 * alignment, bold, underline and size before each piece. The padding helpers lay text out for 48
 * columns at normal size. The jobs written out here end in printFooter, which cuts the paper, and
 * some then report back on the main thread.
 */
package com.garrotra.epos_2021.comman.hcc_pos80c

import android.content.Context
import android.graphics.Bitmap
import com.cydalin.common.CharsetHelper
import com.cydalin.port.TcpPort
import com.garrotra.epos_2021.MyApp
import com.garrotra.epos_2021.comman.Validators
import com.garrotra.epos_2021.comman.CommonFunctions
import com.garrotra.epos_2021.interfaces.DialogDismissListener
import com.garrotra.epos_2021.interfaces.PrinterConnected
import com.garrotra.epos_2021.models.Order
import com.garrotra.epos_2021.models.PrintSetting
import com.garrotra.epos_2021.models.PrintStructure
import com.garrotra.epos_2021.models.PrintStyle
import com.garrotra.epos_2021.models.ReportTextModel
import com.garrotra.epos_2021.models.SalesReport
import com.garrotra.epos_2021.models.TransactionSummary
import com.garrotra.epos_2021.models.Voucher
import com.garrotra.epos_2021.online.models.OrderDetail
import com.garrotra.epos_2021.storageutils.MyPreferences
import com.garrotra.epos_2021.utils.Constants
import com.garrotra.epos_2021.utils.LogUtils
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * HCC-POS80C network printer (ESC/POS at ip:9100). The print jobs run on the IO dispatcher as the
 * HccPos80PrinterHelper*Closure blocks; text and logos go through the helpers below.
 */
class HccPos80PrinterHelper {

    /** The open link to the printer: ESC/POS bytes over TCP. */
    class HccPos80Printer(private val ip: String) {
        private val port = TcpPort(ip, 9100)

        /**
         * TcpPort.open() returning 0 is treated as success; any other value as a failed
         * connection.
         */
        fun connect(): Boolean = port.open() == 0

        fun disconnect() {
            port.close()
        }

        fun sendData(data: ByteArray) {
            port.write(data)
        }

        /** GS V m n: m 65/66 feeds n dots then cuts. */
        fun cutPaper(mode: Int, feed: Int) {
            // printFooter uses mode 65 with feed 50, so the paper moves 50 dots past the last line
            // before the cut.
            sendData(byteArrayOf(0x1D, 0x56, mode.toByte(), feed.toByte()))
        }
    }

    /**
     * Non-null only while a link is open. Every send goes through it with ?., so text and images
     * sent with no link are dropped.
     */
    var hccPos80Printer: HccPos80Printer? = null
    private var ip: String? = null
    /**
     * Fixed to US symbols with pattern 0.00, so 2.5 prints as 2.50 with a point on any device
     * locale.
     */
    val formatter: DecimalFormat = (NumberFormat.getNumberInstance(Locale.US) as DecimalFormat).apply { applyPattern("0.00") }

    fun initPrinter(ip: String?, context: Context) {
        // Only the address is stored; the connection opens on the first job or through the
        // overload below.
        this.ip = ip
    }

    fun initPrinter(ip: String?, context: Context, printerConnected: PrinterConnected) {
        initPrinter(ip, context)
        // The callback runs on the IO thread, not the main thread, with the result of
        // openConnection().
        CoroutineScope(Dispatchers.IO).launch {
            val connected = openConnection()
            printerConnected.printerConnected(connected)
        }
    }

    fun openConnection(): Boolean {
        // An open link is reused even if initPrinter has since stored another address;
        // closeConnection() must run first for a new address to take effect.
        if (hccPos80Printer != null) return true
        if (Validators.isNullOrEmpty(ip)) return false
        val printer = HccPos80Printer(ip!!)
        if (!printer.connect()) {
            LogUtils.e("HCC-POS80C", "Printer connection failed $ip")
            return false
        }
        // Stored only after a successful connect, so a failed attempt leaves the helper free to
        // try again on the next job.
        hccPos80Printer = printer
        return true
    }

    fun closeConnection() {
        hccPos80Printer?.disconnect()
        hccPos80Printer = null
    }

    fun openCashDrawer() {
        CoroutineScope(Dispatchers.IO).launch {
            // Connects first when needed; the drawer command is sent only if a link is open.
            if (openConnection()) hccPos80Printer?.sendData(CharsetHelper.getCashboxCommand(0))
        }
    }

    fun printImageHelper(bitmap: Bitmap) {
        // Centres the logo, sends it as a bitmap command, then feeds one line so following text
        // starts below it.
        hccPos80Printer?.sendData(byteArrayOf(0x1B, 0x61, 1))
        hccPos80Printer?.sendData(CharsetHelper.getBitmapCommand(bitmap, 0))
        hccPos80Printer?.sendData(byteArrayOf(0x0A))
    }

    /** width/height 0 normal, 1 double, 2 triple; bold/underline 1 on; align 0 left, 1 centre, 2 right. */
    fun printTextHelper(text: String, width: Int, height: Int, bold: Int, underline: Int, align: Int) {
        // The styles are sent in front of every piece of text, so each call fully sets its own
        // look. Alignment is clamped to 0..2, but width and height are not; width 1 and height 1
        // give the size byte 0x11.
        val command = byteArrayOf(
            0x1B, 0x61, align.coerceIn(0, 2).toByte(),
            0x1B, 0x45, bold.toByte(),
            0x1B, 0x2D, underline.toByte(),
            0x1D, 0x21, ((width shl 4) or height).toByte()
        )
        hccPos80Printer?.sendData(command + CharsetHelper.getTextBytes(text))
    }

    /** Prints the text in the style, size and alignment the print structure gives the field. */
    fun printTextHelper(printStyle: PrintStyle, text: String) {
        // Only size1 to size3 enlarge text; any other value, null included, prints at normal size.
        val size = when (printStyle.size) {
            "size1" -> 1
            "size2" -> 2
            "size3" -> 3
            else -> 0
        }
        val align = when (printStyle.alignment) {
            "center" -> 1
            "right" -> 2
            else -> 0
        }
        // Width and height both take the size value, so text grows evenly. A style is either bold
        // or underline, never both.
        printTextHelper(
            text, size, size,
            if (printStyle.style == "bold") 1 else 0,
            if (printStyle.style == "underline") 1 else 0,
            align
        )
    }

    fun printSeparator() {
        // 48 dashes fill one line at normal size, the same width calculateNumberOfLines uses.
        printTextHelper("------------------------------------------------\n", 0, 0, 0, 0, 0)
    }

    /** A total line: the title, then the amount at the end of the line (16: the double-width layout). */
    fun formatTotal(sizeType: Int, titleOfTotal: String, amount: Float): String {
        val finalPrice = MyApp.df.format(amount.toDouble())
        // Layout 16 pads the title to 16 characters for double-width text. Any other value pads to
        // 39 through getProductNameWithPad, leaving the price at the end of a 48-column line.
        return if (sizeType == 16) padRightSpaces(titleOfTotal, 16) + finalPrice
        else getProductNameWithPad(titleOfTotal, finalPrice, 39)
    }

    /** Wraps the words of name into lines (24 chars double width, else 48), each after the tb indent, price ending the first. */
    fun calculateNumberOfLines(name: String, price: String, size: Int, tb: String): String {
        // Two spaces keep the price apart from the last word on the first line.
        val finalPrice = "  " + price.trim()
        val itemLength = if (size == 0) 48 else 24
        val words = name.split(" ")
        val lines = ArrayList<String>()
        var line = tb
        for (word in words) {
            // The first line gives up room for the price. With size 1, the first line has 24 - 6 =
            // 18 characters when the price is "4.50".
            val room = if (lines.isEmpty()) itemLength - finalPrice.length else itemLength
            // A word starts a new line only if the current line already holds a word, so a word
            // longer than the room still lands on a line of its own. Example with size 1, no
            // indent and "Chicken Tikka Masala Large": " Chicken Tikka" (14) fits, but adding
            // Masala would make 21 > 18, so Masala starts the second line.
            if (line.length + 1 + word.length > room && line.length > tb.length) {
                lines.add(line)
                line = " ".repeat(tb.length)
            }
            line += " $word"
        }
        lines.add(line)
        // Only the first line is padded before the price. The example above gives " Chicken Tikka"
        // padded to 18 plus "  4.50", then " Masala Large".
        lines[0] = padRightSpaces(lines[0], itemLength - finalPrice.length) + finalPrice
        return lines.joinToString("\n")
    }

    fun getProductNameWithPad(productName: String, price: String, charactersInLine: Int): String {
        // A short name is padded to the line width and the price follows after one space. With 39
        // columns, the price starts at column 41.
        if (productName.length <= charactersInLine) return padRightSpaces(productName, charactersInLine) + " " + price
        val output = StringBuilder()
        // Longer names are cut every charactersInLine characters with no regard for words. The
        // first piece carries the price and a newline; later pieces are added indented by three
        // spaces and padded.
        productName.chunked(charactersInLine).forEachIndexed { index, part ->
            if (index == 0) output.append(part).append(" ").append(price).append("\n")
            else output.append("   ").append(padRightSpaces(part, charactersInLine))
        }
        return output.toString()
    }

    fun getSubaddonWithPad(fullString: String, charactersInLine: Int): String {
        // Only the text after the first colon is kept, behind " -": "Sauce:Mayo" prints as "
        // -Mayo".
        val name = if (fullString.contains(":")) " -" + fullString.substringAfter(":") else fullString
        return name.chunked(charactersInLine).joinToString("") { "   " + padRightSpaces(it.trim(), charactersInLine) + "\n" }
    }

    /**
     * A longer input is not cut; the result is then just the input.
     */
    fun padRightSpaces(inputString: String, length: Int): String = String.format("%1$-" + length + "s", inputString)

    fun padLeftSpace(inputString: String, length: Int): String = String.format("%1$" + length + "s", inputString)

    fun printOrderFoodHub(
        listPrintStructure: ArrayList<PrintStyle>, printSettingList: List<PrintSetting>, tiffintomLogo: Bitmap?,
        businessLogo: Bitmap?, orderDetail: OrderDetail, isKitchenReceiptPrint: Boolean, myPreferences: MyPreferences,
        orderTiffinTomLogo: Boolean, onlineOrderPrintCount: String, defaultIp: String, nextAction: Callable<Void>
    ) {
        // The codes 0 (also used when the type is missing), 1 delivery and 2 pickup match
        // CommonFunctions.getOnlineOrderType; any other type becomes -1.
        val orderType = AtomicReference<Int?>(
            when {
                Validators.isNullOrEmpty(orderDetail.order_type) -> 0
                orderDetail.order_type.equals("delivery", ignoreCase = true) -> 1
                orderDetail.order_type.equals("pickup", ignoreCase = true) -> 2
                else -> -1
            }
        )
        // The closure is built on the caller's thread and then run inside the IO coroutine, so it
        // prints over the link opened just before.
        val closure = HccPos80PrinterHelperPrintOrderFoodHubClosure(
            orderTiffinTomLogo, tiffintomLogo, this, businessLogo, listPrintStructure, AtomicReference(0), orderDetail,
            orderType, isKitchenReceiptPrint, onlineOrderPrintCount, printSettingList, myPreferences, defaultIp, nextAction
        )
        CoroutineScope(Dispatchers.IO).launch {
            // defaultIp is used only when initPrinter never stored an address.
            if (ip == null) ip = defaultIp
            // The result is not checked here; with no link, sends through hccPos80Printer are
            // dropped.
            openConnection()
            closure.invoke(this)
        }
    }

    fun printReservationList(
        tiffintomLogo: Bitmap?, headerAlignment: Int, ticketHeader: String, title: String, fromdate: String?,
        todate: String?, allReservations: ArrayList<Any>, footerA: String, footerB: String, myPreferences: MyPreferences
    ) {
        // Unlike printOrderFoodHub, no default address is applied, so this job relies on an
        // earlier initPrinter.
        val closure = HccPos80PrinterHelperPrintReservationListClosure(
            tiffintomLogo, this, headerAlignment, ticketHeader, title, fromdate, todate, allReservations, footerA,
            footerB, myPreferences
        )
        CoroutineScope(Dispatchers.IO).launch {
            openConnection()
            closure.invoke(this)
        }
    }

    private fun printHeader(bitmap: Bitmap?, header: String?, headerAlignment: Int) {
        // The logo is printed even when there is no header text.
        bitmap?.let { printImageHelper(it) }
        if (Validators.isNullOrEmpty(header)) return
        // Each header line prints bold. The alignment is capped at 2 here, and printTextHelper
        // also raises negative values to 0.
        for (line in header!!.split("\n")) printTextHelper("$line\n", 0, 0, 1, 0, headerAlignment.coerceAtMost(2))
    }

    private fun printFooter(footerA: String?, footerB: String?, myPreferences: MyPreferences?) {
        if (!Validators.isNullOrEmpty(footerA)) printTextHelper("$footerA\n", 0, 0, 0, 0, 1)
        if (!Validators.isNullOrEmpty(footerB)) printTextHelper("$footerB\n", 0, 0, 0, 0, 1)
        // A blank line at double size gives extra space before the cut.
        printTextHelper("\n", 1, 1, 0, 0, 0)
        // Only jobs that pass preferences record that a bill was printed; the card and merchant
        // receipts pass null.
        myPreferences?.saveIsPrintBill(true)
        hccPos80Printer?.cutPaper(65, 50)
    }

    fun printFoodHubFullReport(
        bitmap: Bitmap?, header: String?, alignment: Int, title: String?, dateLabel: String?, userName: String?,
        content: ArrayList<Any>, footerA: String?, footerB: String?, myPreferences: MyPreferences,
        onPrintCompleted: DialogDismissListener
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            openConnection()
            printHeader(bitmap, header, alignment)
            // The title prints at double size and centred; a null or empty title is skipped.
            if (!Validators.isNullOrEmpty(title)) printTextHelper("$title\n", 1, 1, 1, 0, 1)
            printSeparator()
            if (!Validators.isNullOrEmpty(dateLabel)) printTextHelper("$dateLabel\n", 0, 0, 1, 0, 1)
            if (!Validators.isNullOrEmpty(userName)) printTextHelper("User name: $userName\n", 0, 0, 1, 0, 0)
            printSeparator()
            // Items other than ReportTextModel and SalesReport are skipped.
            for (item in content) {
                if (item is ReportTextModel) {
                    // Header rows print bold on their own. Value rows put the value at the end of
                    // a 35-column title.
                    if (item.isHeader) printTextHelper("${item.title}\n", 0, 0, 1, 0, 0)
                    else printTextHelper(getProductNameWithPad(item.title ?: "", item.value ?: "", 35) + "\n", 0, 0, 0, 0, 0)
                } else if (item is SalesReport) {
                    // Falls back to the category name when the product name is empty, and prints
                    // the count after the name, for example "Coffeex(3)".
                    val name = if (Validators.isNullOrEmpty(item.product_name)) item.category_name else item.product_name
                    printTextHelper(getProductNameWithPad("${name}x(${item.count})", item.total ?: "", 35) + "\n", 0, 0, 0, 0, 0)
                }
            }
            printSeparator()
            printFooter(footerA, footerB, myPreferences)
            // The completion closure runs on the main thread only after the cut command has been
            // sent.
            withContext(Dispatchers.Main) { HccPos80PrinterHelperReportPrintedClosure(onPrintCompleted).invoke(this) }
        }
    }

    fun printVoucher(
        bitmap: Bitmap?, title: String, ticketHeader: String?, headerAlignment: Int, voucher: Voucher,
        footerA: String?, footerB: String?, myPreferences: MyPreferences
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            openConnection()
            printHeader(bitmap, ticketHeader, headerAlignment)
            printTextHelper("$title\n", 1, 1, 1, 0, 1)
            printSeparator()
            printTextHelper("Voucher Code: ${voucher.voucher_code}\n", 1, 1, 1, 0, 1)
            // Amounts use layout 0, so each is aligned at the end of the line.
            printTextHelper(formatTotal(0, "Amount:", voucher.voucher_amount) + "\n", 0, 0, 0, 0, 0)
            // The minimum order line appears only when it is above zero.
            if (voucher.minimum_order_value > 0) printTextHelper(formatTotal(0, "Minimum order:", voucher.minimum_order_value) + "\n", 0, 0, 0, 0, 0)
            printTextHelper("Valid: ${voucher.start_date} - ${voucher.end_date}\n", 0, 0, 0, 0, 0)
            printSeparator()
            printFooter(footerA, footerB, myPreferences)
        }
    }

    /** A card payment receipt (merchant or customer copy, MerchantTransactionsFragment); onPrinted runs once it is printed. */
    fun printCardReaderReceipt(
        bitmap: Bitmap?, action: String?, copyType: String?, headerA: String?, headerB: String?, headerAlignment: Int,
        amount: String?, tipAmount: String?, grandTotal: String?, body: String?, please: String?, dateTime: String?,
        footerA: String?, footerB: String?, onPrinted: () -> Unit?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            openConnection()
            printHeader(bitmap, headerA, headerAlignment)
            // The second header block repeats the header layout without a logo.
            printHeader(null, headerB, headerAlignment)
            if (!Validators.isNullOrEmpty(action)) printTextHelper("$action\n", 1, 1, 1, 0, 1)
            if (!Validators.isNullOrEmpty(copyType)) printTextHelper("$copyType\n", 0, 0, 0, 0, 1)
            printSeparator()
            printTextHelper(getProductNameWithPad("Amount:", amount ?: "", 35) + "\n", 0, 0, 0, 0, 0)
            // The tip line appears only when a tip text is given.
            if (!Validators.isNullOrEmpty(tipAmount)) printTextHelper(getProductNameWithPad("Tip:", tipAmount!!, 35) + "\n", 0, 0, 0, 0, 0)
            printTextHelper(getProductNameWithPad("Total:", grandTotal ?: "", 35) + "\n", 0, 0, 1, 0, 0)
            printSeparator()
            if (!Validators.isNullOrEmpty(body)) printTextHelper("$body\n", 0, 0, 0, 0, 0)
            if (!Validators.isNullOrEmpty(please)) printTextHelper("$please\n", 0, 0, 0, 0, 1)
            if (!Validators.isNullOrEmpty(dateTime)) printTextHelper("$dateTime\n", 0, 0, 0, 0, 1)
            printFooter(footerA, footerB, null)
            // Runs on the main thread after the footer and cut.
            withContext(Dispatchers.Main) { onPrinted() }
        }
    }

    fun printMerchantPaymentReport(
        transaction: TransactionSummary, bitmap: Bitmap?, headerA: String?, headerB: String?, footerA: String?, footerB: String?
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            openConnection()
            // Header lines here are always centred.
            printHeader(bitmap, headerA, 1)
            printHeader(null, headerB, 1)
            if (!Validators.isNullOrEmpty(transaction.date_range)) printTextHelper("${transaction.date_range}\n", 0, 0, 1, 0, 1)
            printSeparator()
            // The labels are padded with spaces so the colons line up in one column.
            printTextHelper("Total Transaction              :${transaction.totalTransaction}\n", 0, 0, 0, 0, 0)
            printTextHelper("Total Refund Amount            :${MyApp.df.format(transaction.totalRefundAmount.toDouble())} GBP\n", 0, 0, 0, 0, 0)
            printTextHelper("Total Refund Transactions      :${transaction.totalRefundTransactions}\n", 0, 0, 0, 0, 0)
            printTextHelper("Total Successful Amount        :${MyApp.df.format(transaction.totalSuccessfulAmount.toDouble())} GBP\n", 0, 0, 0, 0, 0)
            printTextHelper("Total Successful Transactions  :${transaction.totalSuccessfulTransactions}\n", 0, 0, 0, 0, 0)
            printSeparator()
            printFooter(footerA, footerB, null)
        }
    }

    /** An EPOS order (bill, or kitchen copy with short names and no prices); printerConnected hears true when it is printed. */
    fun printOrderEposFoodHubSeqeunce(
        bitmap: Bitmap?, title: String?, ticketHeader: String?, headerAlignment: Int, dateTimeMode: String?,
        printTotalInPrint: Boolean, order: Order, printStructure: PrintStructure?, listPrintStructure: ArrayList<PrintStyle>?,
        footerA: String?, footerB: String?, orderTypeHeading: String?, settingsMap: HashMap<String, String>?,
        kitchenCopy: Boolean, myPreferences: MyPreferences, voucherPaymentDoneAmount: Float, printerConnected: PrinterConnected
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // Unlike the other jobs, this one stops when no link opens and reports false on the
            // main thread, with nothing printed.
            if (!openConnection()) {
                withContext(Dispatchers.Main) { printerConnected.printerConnected(false) }
                return@launch
            }
            // A kitchen copy starts with the order type heading at double size instead of the logo
            // and header.
            if (kitchenCopy) printTextHelper("** $orderTypeHeading **\n", 1, 1, 1, 0, 1)
            else printHeader(bitmap, ticketHeader, headerAlignment)
            if (!Validators.isNullOrEmpty(title)) printTextHelper("$title\n", 0, 0, 1, 0, 1)
            printSeparator()
            if (!Validators.isNullOrEmpty(order.table_number)) printTextHelper("Table No: ${order.table_number}\n", 0, 0, 1, 0, 0)
            // Falls back to the local _id when the order has no id.
            printTextHelper("Order ID: ${if (Validators.isNullOrEmpty(order.id)) order._id.toString() else order.id}\n", 0, 0, 0, 0, 0)
            if (!Validators.isNullOrEmpty(dateTimeMode)) {
                val format = when (dateTimeMode) { "time" -> "hh:mm a"; "date" -> "dd-MM-yyyy"; else -> "dd-MM-yyyy hh:mm a" }
                // created_at is read first as a UTC time; formatUnknownDateTime falls back to the
                // other server formats, or returns the text unchanged when none fits.
                printTextHelper("Order Date Time: " + CommonFunctions.formatUnknownDateTime(order.created_at, Constants.PHP_DATE_TIME_FORMAT_ZULU, format) + "\n", 0, 0, 0, 0, 0)
            }
            printSeparator()
            for (item in order.order_items) {
                // Kitchen copies use the short name when there is one.
                val name = if (kitchenCopy && !Validators.isNullOrEmpty(item.product_short_name)) item.product_short_name else item.product_name
                val line = "${item.quantity} $name"
                // Kitchen lines print bold with no price. Bill lines show the item total minus its
                // add-ons, which then print with their own prices.
                printTextHelper((if (kitchenCopy) line else getProductNameWithPad(line, formatter.format((item.total - item.addons_price).toDouble()), 39)) + "\n", 0, 0, if (kitchenCopy) 1 else 0, 0, 0)
                item.order_item_addons?.forEach {
                    val addon = "  ${it.quantity} ${it.addon_name}"
                    // Add-ons with a total of zero or less print without a price.
                    printTextHelper((if (kitchenCopy || it.total <= 0) addon else getProductNameWithPad(addon, formatter.format(it.total.toDouble()), 39)) + "\n", 0, 0, 0, 0, 0)
                }
                item.order_item_ingredients?.forEach {
                    // A removed ingredient prints as "No" plus the name; an added one prints as
                    // its quantity plus "Extra".
                    printTextHelper((if (it.without) "  No " + it.ingredient_name else "  ${it.quantity} Extra ${it.ingredient_name}") + "\n", 0, 0, 0, 0, 0)
                }
                if (!Validators.isNullOrEmpty(item.special_instruction)) printTextHelper("  Instruction: ${item.special_instruction}\n", 0, 0, 0, 0, 0)
            }
            // The totals block prints only when asked for. Service charge, discount and voucher
            // lines appear only when above zero, and the grand total prints bold.
            if (printTotalInPrint) {
                printSeparator()
                printTextHelper(formatTotal(0, "SubTotal:", order.sub_total) + "\n", 0, 0, 0, 0, 0)
                if (order.service_charge > 0) printTextHelper(formatTotal(0, "Service charge:", order.service_charge) + "\n", 0, 0, 0, 0, 0)
                if (order.discount > 0) printTextHelper(formatTotal(0, "Discount:", order.discount) + "\n", 0, 0, 0, 0, 0)
                if (voucherPaymentDoneAmount > 0) printTextHelper(formatTotal(0, "Voucher:", voucherPaymentDoneAmount) + "\n", 0, 0, 0, 0, 0)
                printTextHelper(formatTotal(0, "Grand Total:", order.total) + "\n", 0, 0, 1, 0, 0)
            }
            printSeparator()
            if (!Validators.isNullOrEmpty(order.comment)) printTextHelper("Comment: ${order.comment}\n", 0, 0, 0, 0, 0)
            printFooter(footerA, footerB, myPreferences)
            // After the cut, the closure reports on the main thread with the same printerConnected
            // callback used for a failed connection.
            withContext(Dispatchers.Main) { HccPos80PrinterHelperOrderPrintedClosure(printerConnected).invoke(this) }
        }
    }
}
