/*
 * A suspending callback that ignores its scope argument and calls onDialogDismiss with an empty
 * string on the given listener.
 */
package com.garrotra.epos_2021.comman.hcc_pos80c

import com.garrotra.epos_2021.interfaces.DialogDismissListener

import kotlinx.coroutines.CoroutineScope

internal class HccPos80PrinterHelperReportPrintedClosure(
    private val onPrintCompleted: DialogDismissListener
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        onPrintCompleted.onDialogDismiss("")
    }
}
