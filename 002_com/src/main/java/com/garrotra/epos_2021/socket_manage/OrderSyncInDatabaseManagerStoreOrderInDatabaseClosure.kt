/*
 * Wraps a completion callback so that invoking this object just calls it.
 */
package com.garrotra.epos_2021.socket_manage

internal class OrderSyncInDatabaseManagerStoreOrderInDatabaseClosure(private val onStoreComplete: () -> Unit):()->Unit {
    override fun invoke() {
        onStoreComplete.invoke()
    }
}
