/*
 * Prints a reservation list ticket through the helper's print functions as one suspending call, in
 * a fixed order: optional logo, header, optional title, separator, date-range line, separator, one
 * text block per list element, footers, a spacing line, saving the printed flag and cutting the
 * paper. Each element of allReservations is type-checked, and only Reservation and
 * OnlineReservation elements produce a block. A caught exception ends the sequence at the failing
 * call, so later steps, including saving the flag and cutting, do not run.
 */
package com.garrotra.epos_2021.comman.hcc_pos80c

import android.graphics.Bitmap

import com.garrotra.epos_2021.comman.CommonFunctions
import com.garrotra.epos_2021.comman.Validators
import com.garrotra.epos_2021.models.Reservation
import com.garrotra.epos_2021.online.models.OnlineReservation
import com.garrotra.epos_2021.storageutils.MyPreferences
import com.garrotra.epos_2021.utils.Constants

import kotlinx.coroutines.CoroutineScope

import java.util.Locale

/**
 * Prints the Reservations list
 *
 * @param tiffintomLogo   - Logo
 * @param helper          - Printer helper used for printing
 * @param headerAlignment - Alignment of the header
 * @param ticketHeader    - Header String
 * @param title           - Title
 * @param fromdate        - From Date
 * @param todate          - To Date
 * @param allReservations - List of all Reservations
 * @param footerA         - Footer A
 * @param footerB         - Footer B
 * @param myPreferences   - Preferences where the printed state is saved
 */
internal class HccPos80PrinterHelperPrintReservationListClosure(
    private val tiffintomLogo: Bitmap?,
    private val helper: HccPos80PrinterHelper,
    private val headerAlignment: Int,
    private val ticketHeader: String,
    private val title: String,
    private val fromdate: String?,
    private val todate: String?,
    private val allReservations: ArrayList<Any>,
    private val footerA: String,
    private val footerB: String,
    private val myPreferences: MyPreferences
) : suspend (CoroutineScope) -> Unit {

    /**
     * The work runs inside with(helper), so unqualified calls such as printTextHelper,
     * printSeparator and hccPos80Printer resolve against the helper passed in.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        with(helper) {
            // If any print or format call throws, control jumps to the catch, so
            // saveIsPrintBill(true) and cutPaper run only after every earlier step has succeeded.
            try {
                tiffintomLogo?.let { printImageHelper(it) } // logo
                // A headerAlignment below 2 prints the header in one call using that alignment; 2
                // or more splits it into lines and prints each through padLeftSpace with width 35.
                if (headerAlignment < 2) {
                    val s = "$ticketHeader\n"
                    printTextHelper(s, 0, 0, 1, 0, headerAlignment)
                } else {
                    // dropLastWhile strips only trailing empty pieces, so "A\nB\n\n" gives ["A",
                    // "B"] while an empty line in the middle is still printed.
                    val list = ticketHeader.split("\n".toRegex()).dropLastWhile { it.isEmpty() }
                    for (s in list) {
                        printTextHelper(
                            "${padLeftSpace(s, 35)}\n",
                            0, 0,
                            1, 0,
                            headerAlignment
                        )
                    }
                }
                //Title
                if (!Validators.isNullOrEmpty(title)) printTextHelper("$title\n\n", 2, 2, 0, 0, 1)
                //Separator
                printSeparator()
                //Date Range
                val strDate = when (fromdate) {
                    // A null fromdate gives "All" whatever todate holds.
                    null -> {
                        "All"
                    }
                    else -> {
                        when {
                            // "Show All" needs both values to be "0"; `and` evaluates both sides,
                            // and a null todate makes the test false and renders as "null" in the
                            // range text.
                            fromdate.equals("0", ignoreCase = true) and todate.equals("0", ignoreCase = true) -> "Show All"
                            else -> "$fromdate - $todate"
                        }
                    }
                }
                // Prints the date-range line chosen above.
                printTextHelper("$strDate\n", 0, 0, 0, 0, 0)
                //Separator
                printSeparator()
                //Items
                for (allReservation in allReservations) {
                    //Order Info

                    var builderA = StringBuilder()

                    // Builds a Reservation block: the name and date on the first line, then the
                    // phone (or padding) and time, an optional table line, diners and status, and
                    // an optional special instruction.
                    if (allReservation is Reservation) {
                        builderA = StringBuilder()

                        // The name passes through padRightSpaces with width 30, and the date is
                        // appended on the same line after it.
                        builderA.append(padRightSpaces("Name: ${allReservation.customer_name}", 30))
                        // This date line always parses with "yyyy-MM-dd HH:mm:ss", even when the
                        // time lines below choose the Zulu pattern.
                        builderA.append(
                            CommonFunctions.formatUnknownDateTime(
                                allReservation.reservation_date_time,
                                "yyyy-MM-dd HH:mm:ss",
                                "dd/MM/yyyy"
                            )
                        )
                        // Four cases: phone present or absent, and a "z" anywhere in the
                        // lowercased date-time string or not. A "z" selects
                        // Constants.PHP_DATE_TIME_FORMAT_ZULU as the input pattern. Each case
                        // prints a 12-hour "hh:mm a" time.
                        if (!Validators.isNullOrEmpty(allReservation.telephone)) {
                            if (allReservation.reservation_date_time.lowercase(Locale.getDefault())
                                    .contains("z")
                            ) {
                                builderA.append("\n")
                                builderA.append(padRightSpaces("Number: ${allReservation.telephone}", 30))
                                builderA.append(
                                    CommonFunctions.formatUnknownDateTime(
                                        allReservation.reservation_date_time,
                                        Constants.PHP_DATE_TIME_FORMAT_ZULU,
                                        "hh:mm a"
                                    )
                                )
                            } else {
                                builderA.append("\n")
                                builderA.append(padRightSpaces("Number: ${allReservation.telephone}", 30))
                                builderA.append(
                                    CommonFunctions.formatUnknownDateTime(
                                        allReservation.reservation_date_time,
                                        "yyyy-MM-dd HH:mm:ss",
                                        "hh:mm a"
                                    )
                                )
                            }
                        } else {
                            if (allReservation.reservation_date_time.lowercase(Locale.getDefault())
                                    .contains("z")
                            ) {
                                builderA.append("\n")
                                // With no phone, the time follows padding of width 20 rather than
                                // the width 30 used for the "Number:" text.
                                builderA.append(padRightSpaces("", 20))
                                builderA.append(
                                    CommonFunctions.formatUnknownDateTime(
                                        allReservation.reservation_date_time,
                                        Constants.PHP_DATE_TIME_FORMAT_ZULU,
                                        "hh:mm a"
                                    )
                                )
                            } else {
                                builderA.append("\n")
                                builderA.append(padRightSpaces("", 20))
                                builderA.append(
                                    CommonFunctions.formatUnknownDateTime(
                                        allReservation.reservation_date_time,
                                        "yyyy-MM-dd HH:mm:ss",
                                        "hh:mm a"
                                    )
                                )
                            }
                        }

                        // A table line is added only when table_number is non-empty.
                        if (!Validators.isNullOrEmpty(allReservation.table_number)) {
                            builderA.append("\n").append("Table: ").append(allReservation.table_number)
                        }

                        builderA.append("\n")
                        // The "Dinner:" label carries the diners count, and the status follows on
                        // the same line.
                        builderA.append(padRightSpaces("Dinner: ${allReservation.diners}", 30))
                        builderA.append("Status: ").append(allReservation.reservation_status)

                        if (!Validators.isNullOrEmpty(allReservation.special_instruction)) {
                            builderA
                                .append("\n")
                                .append("Special Instruction: ")
                                .append(allReservation.special_instruction)
                        }
                    }

                    // Builds an OnlineReservation block. booking_date is parsed as "yyyy-MM-dd"
                    // and printed as "dd/MM/yyyy", while booking_time is appended as is, without
                    // formatting.
                    if (allReservation is OnlineReservation) {
                        builderA = StringBuilder()

                        builderA.append(padRightSpaces("Name: ${allReservation.customer_name}", 30))
                        builderA.append(
                            CommonFunctions.formatUnknownDateTime(
                                allReservation.booking_date,
                                "yyyy-MM-dd",
                                "dd/MM/yyyy"
                            )
                        )

                        if (!Validators.isNullOrEmpty(allReservation.booking_phone)) {
                            builderA
                                .append("\n")
                                .append(padRightSpaces("Number: ${allReservation.booking_phone}", 30))
                                .append(allReservation.booking_time)
                        } else {
                            // The trailing "\n" here, followed by the one at the next step, leaves
                            // a blank line before the Dinner line when there is no phone.
                            builderA
                                .append("\n")
                                .append(padRightSpaces("", 30))
                                .append(allReservation.booking_time)
                                .append("\n")
                        }

                        builderA.append("\n")
                        builderA.append(padRightSpaces("Dinner: ${allReservation.guest_count}", 30))
                        builderA.append("Status: ").append(allReservation.status)

                        // A cancel reason is shown only when status equals "cancel" (ignoring
                        // case) and the reason is non-empty.
                        if (allReservation.status.equals("cancel", true)) {
                            if (!Validators.isNullOrEmpty(allReservation.cancel_reason)) {
                                builderA.append("\n").append("Reason: ").append(allReservation.cancel_reason)
                            }
                        }

                        // The booking instruction is skipped for cancelled bookings, so a
                        // cancelled block shows the reason and any other block shows the
                        // instruction. `and` evaluates both conditions.
                        if (!Validators.isNullOrEmpty(allReservation.booking_instruction) and
                            !allReservation.status.equals("cancel", true)
                        ) {
                            builderA
                                .append("\n")
                                .append("Booking Instruction: ")
                                .append(allReservation.booking_instruction)
                        }
                    }


                    // Elements that are neither type leave the builder empty, so they print no
                    // text and no separator.
                    if (builderA.toString().isNotEmpty()) {
                        printTextHelper("${builderA}\n", 0, 0, 0, 0, 0)
                        printSeparator()
                    }
                }
                //Footer
                printTextHelper("$footerA\n", 0, 0, 0, 0, 1)
                printTextHelper("$footerB\n", 0, 0, 0, 0, 1)
                //Footer Space
                printTextHelper("\n", 1, 1, 0, 0, 0)
                // The printed flag is stored only after every line of the ticket has been sent
                // without an exception.
                myPreferences.saveIsPrintBill(true)
                // The safe call skips the cut when hccPos80Printer is null, but the flag has
                // already been saved.
                hccPos80Printer?.cutPaper(65, 50)

            } catch (e: Exception) {
                // Exceptions are only logged to the stack trace, and the caller of invoke is not
                // told that printing stopped.
                e.printStackTrace()
            }
        }
    }
}
