/*
 * A suspending callback that ignores its scope argument and calls printerConnected(true) on the
 * PrinterConnected listener it was given.
 */
package com.garrotra.epos_2021.comman.hcc_pos80c

import com.garrotra.epos_2021.interfaces.PrinterConnected

import kotlinx.coroutines.CoroutineScope

internal class HccPos80PrinterHelperOrderPrintedClosure(
    private val printerConnected: PrinterConnected
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        printerConnected.printerConnected(true)
    }
}
