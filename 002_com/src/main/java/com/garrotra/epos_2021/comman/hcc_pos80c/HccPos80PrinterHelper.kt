package com.garrotra.epos_2021.comman.hcc_pos80c

import android.content.Context
import android.graphics.Bitmap
import com.cydalin.common.CharsetHelper
import com.cydalin.port.TcpPort
import com.garrotra.epos_2021.MyApp
import com.garrotra.epos_2021.comman.Validators
import com.garrotra.epos_2021.interfaces.PrinterConnected
import com.garrotra.epos_2021.models.PrintSetting
import com.garrotra.epos_2021.models.PrintStyle
import com.garrotra.epos_2021.online.models.OrderDetail
import com.garrotra.epos_2021.storageutils.MyPreferences
import com.garrotra.epos_2021.utils.LogUtils
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * HCC-POS80C network printer (ESC/POS at ip:9100). The print jobs run on the IO dispatcher as the
 * HccPos80PrinterHelper*Closure blocks; text and logos go through the helpers below.
 */
class HccPos80PrinterHelper {

    /** The open link to the printer: ESC/POS bytes over TCP. */
    class HccPos80Printer(private val ip: String) {
        private val port = TcpPort(ip, 9100)

        fun connect(): Boolean = port.open() == 0

        fun disconnect() {
            port.close()
        }

        fun sendData(data: ByteArray) {
            port.write(data)
        }

        /** GS V m n: m 65/66 feeds n dots then cuts. */
        fun cutPaper(mode: Int, feed: Int) {
            sendData(byteArrayOf(0x1D, 0x56, mode.toByte(), feed.toByte()))
        }
    }

    var hccPos80Printer: HccPos80Printer? = null
    private var ip: String? = null
    val formatter: DecimalFormat = (NumberFormat.getNumberInstance(Locale.US) as DecimalFormat).apply { applyPattern("0.00") }

    fun initPrinter(ip: String?, context: Context) {
        this.ip = ip
    }

    fun initPrinter(ip: String?, context: Context, printerConnected: PrinterConnected) {
        initPrinter(ip, context)
        CoroutineScope(Dispatchers.IO).launch {
            val connected = openConnection()
            printerConnected.printerConnected(connected)
        }
    }

    fun openConnection(): Boolean {
        if (hccPos80Printer != null) return true
        if (Validators.isNullOrEmpty(ip)) return false
        val printer = HccPos80Printer(ip!!)
        if (!printer.connect()) {
            LogUtils.e("HCC-POS80C", "Printer connection failed $ip")
            return false
        }
        hccPos80Printer = printer
        return true
    }

    fun closeConnection() {
        hccPos80Printer?.disconnect()
        hccPos80Printer = null
    }

    fun openCashDrawer() {
        CoroutineScope(Dispatchers.IO).launch {
            if (openConnection()) hccPos80Printer?.sendData(CharsetHelper.getCashboxCommand(0))
        }
    }

    fun printImageHelper(bitmap: Bitmap) {
        hccPos80Printer?.sendData(byteArrayOf(0x1B, 0x61, 1))
        hccPos80Printer?.sendData(CharsetHelper.getBitmapCommand(bitmap, 0))
        hccPos80Printer?.sendData(byteArrayOf(0x0A))
    }

    /** width/height 0 normal, 1 double, 2 triple; bold/underline 1 on; align 0 left, 1 centre, 2 right. */
    fun printTextHelper(text: String, width: Int, height: Int, bold: Int, underline: Int, align: Int) {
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
        printTextHelper(
            text, size, size,
            if (printStyle.style == "bold") 1 else 0,
            if (printStyle.style == "underline") 1 else 0,
            align
        )
    }

    fun printSeparator() {
        printTextHelper("------------------------------------------------\n", 0, 0, 0, 0, 0)
    }

    /** A total line: the title, then the amount at the end of the line (16: the double-width layout). */
    fun formatTotal(sizeType: Int, titleOfTotal: String, amount: Float): String {
        val finalPrice = MyApp.df.format(amount.toDouble())
        return if (sizeType == 16) padRightSpaces(titleOfTotal, 16) + finalPrice
        else getProductNameWithPad(titleOfTotal, finalPrice, 39)
    }

    /** Wraps the words of name into lines (24 chars double width, else 48), each after the tb indent, price ending the first. */
    fun calculateNumberOfLines(name: String, price: String, size: Int, tb: String): String {
        val finalPrice = "  " + price.trim()
        val itemLength = if (size == 0) 48 else 24
        val words = name.split(" ")
        val lines = ArrayList<String>()
        var line = tb
        for (word in words) {
            val room = if (lines.isEmpty()) itemLength - finalPrice.length else itemLength
            if (line.length + 1 + word.length > room && line.length > tb.length) {
                lines.add(line)
                line = " ".repeat(tb.length)
            }
            line += " $word"
        }
        lines.add(line)
        lines[0] = padRightSpaces(lines[0], itemLength - finalPrice.length) + finalPrice
        return lines.joinToString("\n")
    }

    fun getProductNameWithPad(productName: String, price: String, charactersInLine: Int): String {
        if (productName.length <= charactersInLine) return padRightSpaces(productName, charactersInLine) + " " + price
        val output = StringBuilder()
        productName.chunked(charactersInLine).forEachIndexed { index, part ->
            if (index == 0) output.append(part).append(" ").append(price).append("\n")
            else output.append("   ").append(padRightSpaces(part, charactersInLine))
        }
        return output.toString()
    }

    fun getSubaddonWithPad(fullString: String, charactersInLine: Int): String {
        val name = if (fullString.contains(":")) " -" + fullString.substringAfter(":") else fullString
        return name.chunked(charactersInLine).joinToString("") { "   " + padRightSpaces(it.trim(), charactersInLine) + "\n" }
    }

    fun padRightSpaces(inputString: String, length: Int): String = String.format("%1$-" + length + "s", inputString)

    fun padLeftSpace(inputString: String, length: Int): String = String.format("%1$" + length + "s", inputString)

    fun printOrderFoodHub(
        listPrintStructure: ArrayList<PrintStyle>, printSettingList: List<PrintSetting>, tiffintomLogo: Bitmap?,
        businessLogo: Bitmap?, orderDetail: OrderDetail, isKitchenReceiptPrint: Boolean, myPreferences: MyPreferences,
        orderTiffinTomLogo: Boolean, onlineOrderPrintCount: String, defaultIp: String, nextAction: Callable<Void>
    ) {
        val orderType = AtomicReference<Int?>(
            when {
                Validators.isNullOrEmpty(orderDetail.order_type) -> 0
                orderDetail.order_type.equals("delivery", ignoreCase = true) -> 1
                orderDetail.order_type.equals("pickup", ignoreCase = true) -> 2
                else -> -1
            }
        )
        val closure = HccPos80PrinterHelperPrintOrderFoodHubClosure(
            orderTiffinTomLogo, tiffintomLogo, this, businessLogo, listPrintStructure, AtomicReference(0), orderDetail,
            orderType, isKitchenReceiptPrint, onlineOrderPrintCount, printSettingList, myPreferences, defaultIp, nextAction
        )
        CoroutineScope(Dispatchers.IO).launch {
            if (ip == null) ip = defaultIp
            openConnection()
            closure.invoke(this)
        }
    }

    fun printReservationList(
        tiffintomLogo: Bitmap?, headerAlignment: Int, ticketHeader: String, title: String, fromdate: String?,
        todate: String?, allReservations: ArrayList<Any>, footerA: String, footerB: String, myPreferences: MyPreferences
    ) {
        val closure = HccPos80PrinterHelperPrintReservationListClosure(
            tiffintomLogo, this, headerAlignment, ticketHeader, title, fromdate, todate, allReservations, footerA,
            footerB, myPreferences
        )
        CoroutineScope(Dispatchers.IO).launch {
            openConnection()
            closure.invoke(this)
        }
    }
}
